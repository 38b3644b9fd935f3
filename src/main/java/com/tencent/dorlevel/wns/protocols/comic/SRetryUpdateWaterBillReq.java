package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with bill_no, ext and status under numbers 0, 1 and 2. Changing a number in writeTo
 * without changing readFrom breaks reading the written data back.
 */
public final class SRetryUpdateWaterBillReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public String ext = "";
    public int status = 0;

    public SRetryUpdateWaterBillReq() {
    }

    public SRetryUpdateWaterBillReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SRetryUpdateWaterBillReq(String bill_no, String ext) {
        this.bill_no = bill_no;
        this.ext = ext;
    }

    public SRetryUpdateWaterBillReq(String bill_no, String ext, int status) {
        this.bill_no = bill_no;
        this.ext = ext;
        this.status = status;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // Null strings are skipped. status is always written, even when 0.
        if (this.bill_no != null) {
            _os.O000000o(this.bill_no, 0);
        }
        if (this.ext != null) {
            _os.O000000o(this.ext, 1);
        }
        _os.O000000o(this.status, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.bill_no = _is.O000000o(0, false);
        this.ext = _is.O000000o(1, false);
        this.status = _is.O000000o(this.status, 2, false);
    }
}
