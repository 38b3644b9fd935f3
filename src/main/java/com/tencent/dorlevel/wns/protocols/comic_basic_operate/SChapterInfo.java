/*
 * Describes a chapter with several string fields and a string list, sectionInclude, and converts
 * it to and from the JCE tagged format on tags 0 to 6. readFrom and writeTo use the same tag
 * numbers. Every tag is optional on both sides: reads accept a missing tag, and writes skip null
 * fields. The static cache_sectionInclude list serves as a decoding template for tag 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SChapterInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Its single empty-string element tells the JCE reader that tag 3 holds a list of strings. It
     * is static and shared, so changing it would change decoding for every instance.
     */
    static ArrayList<String> cache_sectionInclude;
    public String chapterID = "";
    public String chapterName = "";
    public String chapterTitle = "";
    /**
     * Null by default, so tag 3 is written only after a list is assigned.
     */
    public ArrayList<String> sectionInclude = null;
    public String imgVersion = "";
    /**
     * chapterId and chapterID are separate fields on tags 5 and 0. Each is read and written on its
     * own, so setting one leaves the other untouched. The same holds for chaterTitle on tag 6 and
     * chapterTitle on tag 2.
     */
    public String chapterId = "";
    public String chaterTitle = "";

    static {
        ArrayList sectionCache = new ArrayList();
        cache_sectionInclude = sectionCache;
        sectionCache.add("");
    }

    /**
     * Constructors set a leading run of fields in tag order. For example, the three-argument form
     * leaves sectionInclude null and imgVersion, chapterId and chaterTitle at "".
     */
    public SChapterInfo() {
    }

    public SChapterInfo(String chapterID) {
        this.chapterID = chapterID;
    }

    public SChapterInfo(String chapterID, String chapterName) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
    }

    public SChapterInfo(String chapterID, String chapterName, String chapterTitle) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
    }

    public SChapterInfo(String chapterID, String chapterName, String chapterTitle, ArrayList<String> sectionInclude) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.sectionInclude = sectionInclude;
    }

    public SChapterInfo(String chapterID, String chapterName, String chapterTitle, ArrayList<String> sectionInclude, String imgVersion) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.sectionInclude = sectionInclude;
        this.imgVersion = imgVersion;
    }

    public SChapterInfo(String chapterID, String chapterName, String chapterTitle, ArrayList<String> sectionInclude, String imgVersion, String chapterId) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.sectionInclude = sectionInclude;
        this.imgVersion = imgVersion;
        this.chapterId = chapterId;
    }

    public SChapterInfo(String chapterID, String chapterName, String chapterTitle, ArrayList<String> sectionInclude, String imgVersion, String chapterId, String chaterTitle) {
        this.chapterID = chapterID;
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.sectionInclude = sectionInclude;
        this.imgVersion = imgVersion;
        this.chapterId = chapterId;
        this.chaterTitle = chaterTitle;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // No read here is required, so a message carrying only some of tags 0 to 6 still decodes.
        this.chapterID = inputStream.readString(0, false);
        this.chapterName = inputStream.readString(1, false);
        this.chapterTitle = inputStream.readString(2, false);
        // The element type comes from the cache_sectionInclude template; the cast to ArrayList is
        // unchecked.
        this.sectionInclude = (ArrayList) inputStream.read((Object) cache_sectionInclude, 3, false);
        this.imgVersion = inputStream.readString(4, false);
        this.chapterId = inputStream.readString(5, false);
        this.chaterTitle = inputStream.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Null fields are left out, so the receiver sees those tags as absent and applies its own
        // defaults.
        if (this.chapterID != null) {
            outputStream.write(this.chapterID, 0);
        }
        if (this.chapterName != null) {
            outputStream.write(this.chapterName, 1);
        }
        if (this.chapterTitle != null) {
            outputStream.write(this.chapterTitle, 2);
        }
        if (this.sectionInclude != null) {
            outputStream.write(this.sectionInclude, 3);
        }
        if (this.imgVersion != null) {
            outputStream.write(this.imgVersion, 4);
        }
        if (this.chapterId != null) {
            outputStream.write(this.chapterId, 5);
        }
        if (this.chaterTitle != null) {
            outputStream.write(this.chaterTitle, 6);
        }
    }
}
