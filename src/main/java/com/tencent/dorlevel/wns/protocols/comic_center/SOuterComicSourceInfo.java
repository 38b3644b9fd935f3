/*
 * Records a comic source's section and source names, four int fields and a URL string as a JCE
 * struct under tags 0 to 6. writeTo and readFrom share the tag numbering, so a field's tag cannot
 * be changed on one side only. The constructors set a prefix of the fields in declaration order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterComicSourceInfo extends JceStruct {
    public String sectionName = "";

    public String sourceName = "";

    public int updateTime = 0;

    public int totalSection = 0;

    public int source = 0;

    public int cleanLevel = 0;

    public String rulerUrl = "";

    /**
     * Keeps all defaults: empty strings and zero ints.
     */
    public SOuterComicSourceInfo() {
    }

    public SOuterComicSourceInfo(String sectionName) {
        this.sectionName = sectionName;
    }

    public SOuterComicSourceInfo(String sectionName, String sourceName) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
    }

    public SOuterComicSourceInfo(String sectionName, String sourceName, int updateTime) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
        this.updateTime = updateTime;
    }

    public SOuterComicSourceInfo(String sectionName, String sourceName, int updateTime, int totalSection) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
        this.updateTime = updateTime;
        this.totalSection = totalSection;
    }

    public SOuterComicSourceInfo(String sectionName, String sourceName, int updateTime, int totalSection, int source) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
        this.updateTime = updateTime;
        this.totalSection = totalSection;
        this.source = source;
    }

    public SOuterComicSourceInfo(String sectionName, String sourceName, int updateTime, int totalSection, int source, int cleanLevel) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
        this.updateTime = updateTime;
        this.totalSection = totalSection;
        this.source = source;
        this.cleanLevel = cleanLevel;
    }

    /**
     * The shorter constructors stop after one to six of these parameters, leaving later ints at 0
     * and later strings at the empty string.
     */
    public SOuterComicSourceInfo(String sectionName, String sourceName, int updateTime, int totalSection, int source, int cleanLevel, String rulerUrl) {
        this.sectionName = sectionName;
        this.sourceName = sourceName;
        this.updateTime = updateTime;
        this.totalSection = totalSection;
        this.source = source;
        this.cleanLevel = cleanLevel;
        this.rulerUrl = rulerUrl;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Only the three strings are null-checked; tags 2 to 5 are written every time. With
        // sectionName set to null, for example, the output holds tags 1 through 6 and no tag 0.
        if (null != this.sectionName) {
            outputStream.write(this.sectionName, 0);
        }
        if (null != this.sourceName) {
            outputStream.write(this.sourceName, 1);
        }
        outputStream.write(this.updateTime, 2);
        outputStream.write(this.totalSection, 3);
        outputStream.write(this.source, 4);
        outputStream.write(this.cleanLevel, 5);
        if (null != this.rulerUrl) {
            outputStream.write(this.rulerUrl, 6);
        }

    }

    static int cache_cleanLevel = 0;

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Strings are read as optional fields, in the same tag order as writeTo.
        this.sectionName = inputStream.readString(0, false);

        this.sourceName = inputStream.readString(1, false);

        // Each int read passes in the field's present value as the default for an absent tag, so
        // reading a message without tag 3 keeps totalSection as it was before the call.
        this.updateTime = inputStream.read(this.updateTime, 2, false);

        this.totalSection = inputStream.read(this.totalSection, 3, false);

        this.source = inputStream.read(this.source, 4, false);

        this.cleanLevel = inputStream.read(this.cleanLevel, 5, false);

        this.rulerUrl = inputStream.readString(6, false);


    }

}
