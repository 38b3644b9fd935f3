package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with a return code at field 0 and a message at field 1. Both are optional when read.
 */
public final class SetGiftDetailListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SetGiftDetailListRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SetGiftDetailListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SetGiftDetailListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        output.O000000o(this.ret, 0);
        String message = this.errmsg;
        // A null message is omitted, while ret is always written.
        if (message != null) {
            output.O000000o(message, 1);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.ret = input.O000000o(this.ret, 0, false);
        this.errmsg = input.O000000o(1, false);
    }
}
