package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Result code at tag 0 and message at tag 1. A null errMsg is not written.
 */
public final class SFollowRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";

    public SFollowRsp() {
    }

    public SFollowRsp(int ret) {
        this.ret = ret;
    }

    public SFollowRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        plugin.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            plugin.O000000o(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.ret = baseData.O000000o(this.ret, 0, false);
        this.errMsg = baseData.O000000o(1, false);
    }
}
