package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds a single int, iRet. It is written at tag 0 on every call, even when it is 0.
 */
public final class AdvertisingFeedbackRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int iRet;

    public AdvertisingFeedbackRsp() {
        this.iRet = 0;
    }

    public AdvertisingFeedbackRsp(int iRet) {
        this.iRet = 0;
        this.iRet = iRet;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.iRet, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 payload) {
        this.iRet = payload.O000000o(this.iRet, 0, false);
    }
}
