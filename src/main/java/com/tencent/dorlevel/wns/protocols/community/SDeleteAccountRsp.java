package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret and errMsg. ret is always written and errMsg only when non-null. readFrom
 * passes ret's current value to the reader but not errMsg's.
 */
public final class SDeleteAccountRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errMsg;
    public int ret;

    public SDeleteAccountRsp() {
        this.ret = 0;
        this.errMsg = "";
    }

    public SDeleteAccountRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
    }

    public SDeleteAccountRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            out.O000000o(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errMsg = in.O000000o(1, false);
    }
}
