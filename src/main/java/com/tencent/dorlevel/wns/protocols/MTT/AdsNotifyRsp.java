package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A single int result at field 0. writeTo always writes it, including the default 0.
 */
public final class AdsNotifyRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iRet = 0;

    public AdsNotifyRsp() {
    }

    public AdsNotifyRsp(int iRet) {
        this.iRet = iRet;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iRet, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iRet = baseData.O000000o(this.iRet, 0, false);
    }
}
