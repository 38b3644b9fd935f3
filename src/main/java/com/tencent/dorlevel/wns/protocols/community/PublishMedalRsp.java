package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Same layout as PublishMedalLvlRsp: ret_code at tag 0, and errmsg at tag 1 only when it is
 * non-null.
 */
public final class PublishMedalRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";

    public PublishMedalRsp() {
    }

    public PublishMedalRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishMedalRsp(int ret_code, String errmsg) {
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
        // errmsg takes whatever the read call returns for tag 1. No default is passed, unlike
        // ret_code.
        this.ret_code = in.O000000o(this.ret_code, 0, true);
        this.errmsg = in.O000000o(1, false);
    }
}
