/*
 * Holds a richer banner entry made only of strings: title image, cover image, background image,
 * link, title, comic id and text, at JCE tags 0 through 6. writeTo writes each non-null string
 * under its tag and skips nulls, so a field set to null is simply absent from the encoded form.
 * readFrom reads the seven tags back as optional strings in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicBannerItem2 extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared alphabetically, not in tag order. The tag order is the one fixed in
     * writeTo and readFrom, and the constructor parameters mirror it.
     */
    public String sBgImg = "";
    public String sComicId = "";
    public String sCoverImg = "";
    public String sLink = "";
    public String sText = "";
    public String sTitle = "";
    public String sTitleImg = "";

    public SComicBannerItem2() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order, starting at sTitleImg, and leaves
     * the rest as empty strings. For example, the three-argument form fills tags 0 to 2 and keeps
     * sLink, sTitle, sComicId and sText empty.
     */
    public SComicBannerItem2(String sTitleImg) {
        this.sTitleImg = sTitleImg;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg, String sBgImg) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg, String sBgImg, String sLink) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sLink = sLink;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg, String sBgImg, String sLink, String sTitle) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg, String sBgImg, String sLink, String sTitle, String sComicId) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sComicId = sComicId;
    }

    public SComicBannerItem2(String sTitleImg, String sCoverImg, String sBgImg, String sLink, String sTitle, String sComicId, String sText) {
        this.sTitleImg = sTitleImg;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sComicId = sComicId;
        this.sText = sText;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sTitleImg != null) {
            out.write(this.sTitleImg, 0);
        }
        if (this.sCoverImg != null) {
            out.write(this.sCoverImg, 1);
        }
        if (this.sBgImg != null) {
            out.write(this.sBgImg, 2);
        }
        if (this.sLink != null) {
            out.write(this.sLink, 3);
        }
        if (this.sTitle != null) {
            out.write(this.sTitle, 4);
        }
        if (this.sComicId != null) {
            out.write(this.sComicId, 5);
        }
        // sText uses tag 6, the highest here, so a new field needs a tag number not already used
        // in writeTo and readFrom.
        if (this.sText != null) {
            out.write(this.sText, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sTitleImg = in.readString(0, false);
        this.sCoverImg = in.readString(1, false);
        this.sBgImg = in.readString(2, false);
        this.sLink = in.readString(3, false);
        this.sTitle = in.readString(4, false);
        this.sComicId = in.readString(5, false);
        this.sText = in.readString(6, false);
    }
}
