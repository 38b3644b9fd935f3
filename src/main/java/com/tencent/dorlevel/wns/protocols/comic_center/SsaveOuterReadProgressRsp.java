package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SsaveOuterReadProgressRsp extends O0000Oo0 {
    public int ret = 0;
    public String errmsg = "";

    public SsaveOuterReadProgressRsp() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        // Both fields are written on every call, which is why readFrom reads each with the flag
        // true. Keep numbers 0 and 1 in step between the two methods.
        paramBaseAdapterPlugin.O000000o(this.ret, 0);
        paramBaseAdapterPlugin.O000000o(this.errmsg, 1);
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadProgressRsp(int ret) {
        this.ret = ret;
    }

    public SsaveOuterReadProgressRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        this.ret = paramBaseData.O000000o(this.ret, 0, true);
        this.errmsg = paramBaseData.O000000o(1, true);
    }
}
