package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with bill_no, uin and id under numbers 0, 1 and 2. writeTo and readFrom must give each
 * field the same number.
 */
public final class SRetryPresentVoucherReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public String id = "";
    public long uin = 0;

    public SRetryPresentVoucherReq() {
    }

    public SRetryPresentVoucherReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SRetryPresentVoucherReq(String bill_no, long uin) {
        this.bill_no = bill_no;
        this.uin = uin;
    }

    public SRetryPresentVoucherReq(String bill_no, long uin, String id) {
        this.bill_no = bill_no;
        this.uin = uin;
        this.id = id;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null string is skipped, not written. uin is always written, even when 0.
        if (this.bill_no != null) {
            _os.O000000o(this.bill_no, 0);
        }
        _os.O000000o(this.uin, 1);
        if (this.id != null) {
            _os.O000000o(this.id, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.bill_no = _is.O000000o(0, false);
        this.uin = _is.O000000o(this.uin, 1, false);
        this.id = _is.O000000o(2, false);
    }
}
