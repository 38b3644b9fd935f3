package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret and errmsg, spelled with a lowercase m unlike the other responses. ret is
 * always written; errmsg is written only when it is non-null.
 */
public final class SDelRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SDelRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SDelRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SDelRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
    }
}
