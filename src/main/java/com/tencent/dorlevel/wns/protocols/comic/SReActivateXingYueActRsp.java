package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SReActivateXingYueActRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SReActivateXingYueActRsp() {
    }

    public SReActivateXingYueActRsp(int ret) {
        this.ret = ret;
    }

    public SReActivateXingYueActRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // ret goes under 0 every time. errmsg goes under 1 only when not null, so a null message
        // leaves just ret in the output.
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
