package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Both fields are strings. Each is left out on write when null and read back with false.
 */
public final class SQueryComicReadCouponReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String comicId = "";
    public String sectionId = "";

    public SQueryComicReadCouponReq() {

    }

    public SQueryComicReadCouponReq(String comicId) {
        this.comicId = comicId;
    }

    /**
     * The arguments are stored as given. A null sectionId leaves tag 1 out of the output.
     */
    public SQueryComicReadCouponReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(O0000OOo outputStream) {
        if (this.comicId != null) {
            outputStream.O000000o(this.comicId, 0);
        }
        if (this.sectionId != null) {
            outputStream.O000000o(this.sectionId, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 inputStream) {
        this.comicId = inputStream.O000000o(0, false);
        this.sectionId = inputStream.O000000o(1, false);
    }
}
