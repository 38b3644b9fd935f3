/*
 * Request body for fetching the daily voucher list, serialized as a JCE struct with the reserved
 * string at tag 0 and new_style at tag 1. writeTo and readFrom must use the same tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDailyVoucherListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String reserved = "";
    public int new_style = 0;

    public SGetDailyVoucherListReq() {
    }

    public SGetDailyVoucherListReq(String sReserved) {
        this.reserved = sReserved;
    }

    public SGetDailyVoucherListReq(String sReserved, int iNew_style) {
        this.reserved = sReserved;
        this.new_style = iNew_style;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reserved string is skipped, so tag 0 is left out of the output instead of
        // failing.
        if (this.reserved != null) {
            _os.write(this.reserved, 0);
        }
        _os.write(this.new_style, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reserved = _is.readString(0, false);
        this.new_style = _is.read(this.new_style, 1, false);
    }
}
