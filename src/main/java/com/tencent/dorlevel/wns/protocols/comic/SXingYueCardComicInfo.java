/*
 * Holds three strings and three longs and encodes them under JCE tags 0 to 5 in writeTo, then
 * reads the same tags back in readFrom. Null strings are left out of the encoding, while the longs
 * are always written, and every tag is optional when read.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXingYueCardComicInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public String id = "";
    public String name = "";
    public String coverImg = "";
    public long sectionCount = 0L;
    public long uiOriginStatus = 0L;
    public long uiStatus = 0L;

    public SXingYueCardComicInfo() {

    }

    /**
     * Each constructor fills a leading run of id, name, coverImg, sectionCount, uiOriginStatus and
     * uiStatus in that order. The rest keep their initializers, so a two-argument instance still
     * writes 0 for tags 3 to 5.
     */
    public SXingYueCardComicInfo(String id) {
        this.id = id;
    }

    public SXingYueCardComicInfo(String id, String name) {

        this.id = id;
        this.name = name;
    }

    public SXingYueCardComicInfo(String id, String name, String coverImg) {

        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
    }

    public SXingYueCardComicInfo(String id, String name, String coverImg, long sectionCount) {

        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
    }

    public SXingYueCardComicInfo(String id, String name, String coverImg, long sectionCount, long uiOriginStatus) {

        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
    }

    public SXingYueCardComicInfo(String id, String name, String coverImg, long sectionCount, long uiOriginStatus, long uiStatus) {

        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
    }

    /**
     * sectionCount is a long here, unlike the int field of the same name in SWebWorkItem. Copying
     * a value from this struct into that one needs a narrowing cast.
     */
    @Override
    public void writeTo(JceOutputStream output) {

        if (null != this.id) {
            output.write(this.id, 0);
        }
        if (null != this.name) {
            output.write(this.name, 1);
        }
        if (null != this.coverImg) {
            output.write(this.coverImg, 2);
        }
        output.write(this.sectionCount, 3);
        output.write(this.uiOriginStatus, 4);
        output.write(this.uiStatus, 5);
    }

    /**
     * The long reads pass the current value, so an absent tag 3, 4 or 5 keeps whatever the field
     * held before the call.
     */
    @Override
    public void readFrom(JceInputStream input) {

        this.id = input.readString(0, false);
        this.name = input.readString(1, false);
        this.coverImg = input.readString(2, false);
        this.sectionCount = input.read(this.sectionCount, 3, false);
        this.uiOriginStatus = input.read(this.uiOriginStatus, 4, false);
        this.uiStatus = input.read(this.uiStatus, 5, false);
    }
}
