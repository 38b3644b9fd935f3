package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * errmsg is declared before ret_code, but the tags decide the layout: ret_code is at 0 and errmsg
 * at 1.
 */
public final class PublishModRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret_code = 0;

    public PublishModRsp() {
    }

    public PublishModRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishModRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret_code, 0);
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // ret_code passes true as the last argument and errmsg passes false, as in the other medal
        // and mod responses.
        this.ret_code = in.O000000o(this.ret_code, 0, true);
        this.errmsg = in.O000000o(1, false);
    }
}
