package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response pairing ret (number 0) with errmsg (number 1). writeTo and readFrom must keep these
 * numbers identical.
 */
public final class SRetryUpdateWaterBillRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SRetryUpdateWaterBillRsp() {
    }

    public SRetryUpdateWaterBillRsp(int ret) {
        this.ret = ret;
    }

    public SRetryUpdateWaterBillRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // A null errmsg is left out of the output entirely.
        if (this.errmsg != null) {
            _os.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errmsg = _is.O000000o(1, false);
    }
}
