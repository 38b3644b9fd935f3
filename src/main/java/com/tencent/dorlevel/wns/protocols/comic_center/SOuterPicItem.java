/*
 * Describes one picture as a JCE struct: an id string, width and height ints, and a URL string,
 * under tags 0 to 3 in that order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOuterPicItem extends JceStruct {
    public String sPicId = "";

    public int iPicWidth = 0;

    public int iPicHeight = 0;

    public String sPicUrl = "";

    public SOuterPicItem() {
    }

    public SOuterPicItem(String sPicId) {
        this.sPicId = sPicId;
    }

    public SOuterPicItem(String sPicId, int iPicWidth) {
        this.sPicId = sPicId;
        this.iPicWidth = iPicWidth;
    }

    public SOuterPicItem(String sPicId, int iPicWidth, int iPicHeight) {
        this.sPicId = sPicId;
        this.iPicWidth = iPicWidth;
        this.iPicHeight = iPicHeight;
    }

    /**
     * The shorter constructors set the id, then the width, then the height, leaving later fields
     * at 0 or at the empty string.
     */
    public SOuterPicItem(String sPicId, int iPicWidth, int iPicHeight, String sPicUrl) {
        this.sPicId = sPicId;
        this.iPicWidth = iPicWidth;
        this.iPicHeight = iPicHeight;
        this.sPicUrl = sPicUrl;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.sPicId) {
            outputStream.write(this.sPicId, 0);
        }
        // Width and height are written unconditionally, so a picture with unknown size still
        // encodes tags 1 and 2 with value 0.
        outputStream.write(this.iPicWidth, 1);
        outputStream.write(this.iPicHeight, 2);
        if (null != this.sPicUrl) {
            outputStream.write(this.sPicUrl, 3);
        }

    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sPicId = inputStream.readString(0, false);

        // Width and height are read with their current values as fallbacks, so they stay unchanged
        // when a sender left those tags out.
        this.iPicWidth = inputStream.read(this.iPicWidth, 1, false);

        this.iPicHeight = inputStream.read(this.iPicHeight, 2, false);

        this.sPicUrl = inputStream.readString(3, false);


    }

}
