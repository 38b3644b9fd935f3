package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Refund request: comicId under number 0 and strSerialNo under number 1. Both are read with the
 * flag set to false.
 */
public final class SRefundComicVoucherReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String strSerialNo = "";

    public SRefundComicVoucherReq() {
    }

    public SRefundComicVoucherReq(String comicId) {
        this.comicId = comicId;
    }

    public SRefundComicVoucherReq(String comicId, String strSerialNo) {
        this.comicId = comicId;
        this.strSerialNo = strSerialNo;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null string is skipped on write, while the default empty string is still written.
        if (this.comicId != null) {
            output.O000000o(this.comicId, 0);
        }
        if (this.strSerialNo != null) {
            output.O000000o(this.strSerialNo, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.comicId = input.O000000o(0, false);
        this.strSerialNo = input.O000000o(1, false);
    }
}
