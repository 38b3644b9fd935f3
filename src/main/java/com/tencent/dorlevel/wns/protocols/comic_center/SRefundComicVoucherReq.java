/*
 * Request struct carrying a comic id and a serial number as JCE strings at tags 0 and 1. Each is
 * written only when non-null, so a null field leaves its tag out of the stream, and readFrom reads
 * both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRefundComicVoucherReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String strSerialNo = "";

    public SRefundComicVoucherReq() {
    }

    public SRefundComicVoucherReq(String comicId) {
        this.comicId = comicId;
    }

    /**
     * Arguments follow tag order, so the one-argument form leaves strSerialNo at its "" default.
     */
    public SRefundComicVoucherReq(String comicId, String strSerialNo) {
        this.comicId = comicId;
        this.strSerialNo = strSerialNo;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.comicId != null) {
            output.write(this.comicId, 0);
        }
        if (this.strSerialNo != null) {
            output.write(this.strSerialNo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.comicId = input.readString(0, false);
        this.strSerialNo = input.readString(1, false);
    }
}
