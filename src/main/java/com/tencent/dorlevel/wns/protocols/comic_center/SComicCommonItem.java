/*
 * Holds a long id and four strings at tags 0 to 4 as a JCE struct, and serves as the element type
 * of the list and map structs in this package. Constructors take a prefix of the fields in tag
 * order and set the rest to 0 or an empty string.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicCommonItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public long iId;
    public String sTitle;
    public String sImg;
    public String sLink;
    public String sOneWord;

    public SComicCommonItem() {
        this.iId = 0;
        this.sTitle = "";
        this.sImg = "";
        this.sLink = "";
        this.sOneWord = "";
    }

    public SComicCommonItem(long iId) {
        this.sTitle = "";
        this.sImg = "";
        this.sLink = "";
        this.sOneWord = "";
        this.iId = iId;
    }

    public SComicCommonItem(long iId, String sTitle) {
        this.sImg = "";
        this.sLink = "";
        this.sOneWord = "";
        this.iId = iId;
        this.sTitle = sTitle;
    }

    public SComicCommonItem(long iId, String sTitle, String sImg) {
        this.sLink = "";
        this.sOneWord = "";
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
    }

    public SComicCommonItem(long iId, String sTitle, String sImg, String sLink) {
        this.sOneWord = "";
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
    }

    public SComicCommonItem(long iId, String sTitle, String sImg, String sLink, String sOneWord) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
        this.sOneWord = sOneWord;
    }

    /**
     * iId is written unconditionally at tag 0. Each string tag is written only when its field is
     * non-null, so a null sLink drops tag 3 while "" keeps it.
     */
    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        oOutputStream.write(this.iId, 0);
        if (this.sTitle != null) {
            oOutputStream.write(this.sTitle, 1);
        }
        if (this.sImg != null) {
            oOutputStream.write(this.sImg, 2);
        }
        if (this.sLink != null) {
            oOutputStream.write(this.sLink, 3);
        }
        if (this.sOneWord != null) {
            oOutputStream.write(this.sOneWord, 4);
        }
    }

    /**
     * All tags are optional. iId passes its current value as the default kept when tag 0 is
     * missing, so an instance built with id 7 stays 7 if the stream lacks that tag.
     */
    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.iId = oInputStream.read(this.iId, 0, false);
        this.sTitle = oInputStream.readString(1, false);
        this.sImg = oInputStream.readString(2, false);
        this.sLink = oInputStream.readString(3, false);
        this.sOneWord = oInputStream.readString(4, false);
    }
}
