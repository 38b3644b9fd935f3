package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Numbers 0 and 1 must stay aligned between writeTo and readFrom.
 */
public final class SetCollectStatusRsp extends O0000Oo0 {
    public int ret = 0;
    public String errmsg = "";

    public SetCollectStatusRsp() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.O000000o(this.ret, 0);
        paramBaseAdapterPlugin.O000000o(this.errmsg, 1);
    }

    private static final long serialVersionUID = 0L;

    public SetCollectStatusRsp(int ret) {
        this.ret = ret;
    }

    public SetCollectStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        // Both fields are read with the flag true, matching writeTo, which writes ret and errmsg
        // with no null check.
        this.ret = paramBaseData.O000000o(this.ret, 0, true);
        this.errmsg = paramBaseData.O000000o(1, true);
    }
}
