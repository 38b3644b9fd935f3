/*
 * Request struct with two string ids encoded under tags 0 and 1. Both are skipped on write when
 * null and read as optional, so with both null the encoding is empty.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicReadCouponReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicId = "";
    public String sectionId = "";

    public SQueryComicReadCouponReq() {

    }

    public SQueryComicReadCouponReq(String comicId) {
        this.comicId = comicId;
    }

    public SQueryComicReadCouponReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.comicId != null) {
            outputStream.write(this.comicId, 0);
        }
        if (this.sectionId != null) {
            outputStream.write(this.sectionId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Unlike the detail request, comicId is optional here, so a stream lacking tag 0 still
        // decodes.
        this.comicId = inputStream.readString(0, false);
        this.sectionId = inputStream.readString(1, false);
    }
}
