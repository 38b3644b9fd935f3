/*
 * Holds one chapter's id, name, title, background image, list of section strings and image
 * version, and converts them to and from a JCE stream under tags 0 to 5. The constructors fill a
 * growing prefix of these fields in tag order and leave the rest at their defaults. writeTo and
 * readFrom walk the tags in the same ascending order. The static cache_vecSection list, holding
 * one empty string, tells the reader to decode tag 4 as a list of strings.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoChapterItem extends JceStruct {
    static ArrayList<String> cache_vecSection;
    private static final long serialVersionUID = 0;
    /**
     * Unlike the string and list fields, this long is written on every call, even when it is 0.
     */
    public long iImgVersion = 0;
    public String sChapterBackgroundImg = "";
    public String sChapterId = "";
    public String sChapterName = "";
    public String sChapterTitle = "";
    public ArrayList<String> vecSection = null;

    public SVideoChapterItem() {
    }

    public SVideoChapterItem(String sChapterId) {
        this.sChapterId = sChapterId;
    }

    public SVideoChapterItem(String sChapterId, String sChapterName) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
    }

    public SVideoChapterItem(String sChapterId, String sChapterName, String sChapterTitle) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
    }

    public SVideoChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
    }

    public SVideoChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg, ArrayList<String> vecSection) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
        this.vecSection = vecSection;
    }

    public SVideoChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg, ArrayList<String> vecSection, long iImgVersion) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
        this.vecSection = vecSection;
        this.iImgVersion = iImgVersion;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Each reference field is copied to a local and written only when non-null, so a null
        // field drops its tag from the output; for example, a null sChapterTitle yields only tags
        // 0, 1, 3, 4 and 5.
        String chapterId = this.sChapterId;
        if (chapterId != null) {
            os.write(chapterId, 0);
        }
        String chapterName = this.sChapterName;
        if (chapterName != null) {
            os.write(chapterName, 1);
        }
        String chapterTitle = this.sChapterTitle;
        if (chapterTitle != null) {
            os.write(chapterTitle, 2);
        }
        String chapterBackgroundImg = this.sChapterBackgroundImg;
        if (chapterBackgroundImg != null) {
            os.write(chapterBackgroundImg, 3);
        }
        ArrayList<String> sections = this.vecSection;
        if (sections != null) {
            os.write(sections, 4);
        }
        // Tag 5 is always present because a primitive long has no null state to skip.
        os.write(this.iImgVersion, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Every tag is read as optional, so a stream that lacks any of them still decodes.
        this.sChapterId = is.readString(0, false);
        this.sChapterName = is.readString(1, false);
        this.sChapterTitle = is.readString(2, false);
        this.sChapterBackgroundImg = is.readString(3, false);
        this.vecSection = (ArrayList) is.read((Object) cache_vecSection, 4, false);
        // The current value is passed as the default, so a missing tag 5 leaves iImgVersion
        // unchanged, for example 0 on a freshly built object.
        this.iImgVersion = is.read(this.iImgVersion, 5, false);
    }

    static {
        ArrayList<String> list = new ArrayList<>();
        cache_vecSection = list;
        list.add("");
    }
}
