/*
 * Encodes a banner entry as a JCE struct with a numeric id at tag 0, title, image and link strings
 * at tags 1 to 3, and a numeric type at tag 4. writeTo always writes both longs and skips null
 * strings. readFrom reads the same tags in the same order, all as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicBannerItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String sImg = "";
    public String sLink = "";
    public String sTitle = "";
    /**
     * iId is declared after the strings, yet it is tag 0 and leads both the encoding and every
     * constructor's parameter list.
     */
    public long iId = 0;
    public long iType = 0;

    public SComicBannerItem() {
    }

    public SComicBannerItem(long iId) {
        this.iId = iId;
    }

    public SComicBannerItem(long iId, String sTitle) {
        this.iId = iId;
        this.sTitle = sTitle;
    }

    public SComicBannerItem(long iId, String sTitle, String sImg) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
    }

    public SComicBannerItem(long iId, String sTitle, String sImg, String sLink) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
    }

    public SComicBannerItem(long iId, String sTitle, String sImg, String sLink, long iType) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
        this.iType = iType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iId, 0);
        if (this.sTitle != null) {
            out.write(this.sTitle, 1);
        }
        if (this.sImg != null) {
            out.write(this.sImg, 2);
        }
        if (this.sLink != null) {
            out.write(this.sLink, 3);
        }
        out.write(this.iType, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iId = in.read(this.iId, 0, false);
        this.sTitle = in.readString(1, false);
        this.sImg = in.readString(2, false);
        this.sLink = in.readString(3, false);
        // A missing tag 4 leaves iType at its current value, since that value is passed in as the
        // default.
        this.iType = in.read(this.iType, 4, false);
    }
}
