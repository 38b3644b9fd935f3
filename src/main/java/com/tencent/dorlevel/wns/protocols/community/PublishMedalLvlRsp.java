package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret_code at tag 0 and errmsg at tag 1.
 */
public final class PublishMedalLvlRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";

    public PublishMedalLvlRsp() {
    }

    public PublishMedalLvlRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishMedalLvlRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret_code, 0);
        // A null errmsg is left out, so only tag 0 is written.
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // ret_code passes true as the last argument and errmsg passes false.
        this.ret_code = in.O000000o(this.ret_code, 0, true);
        this.errmsg = in.O000000o(1, false);
    }
}
