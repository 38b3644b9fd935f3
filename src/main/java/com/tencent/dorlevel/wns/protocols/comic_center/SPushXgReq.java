package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Wraps a single SXGMessage4Mq at tag 0. The no-argument constructor leaves it null, and then
 * writeTo writes no field at all.
 */
public final class SPushXgReq extends O0000Oo0 {
    static SXGMessage4Mq cache_xgMsg4Mq = new SXGMessage4Mq();
    private static final long serialVersionUID = 0;
    public SXGMessage4Mq xgMsg4Mq = null;

    public SPushXgReq(SXGMessage4Mq xgMsg4Mq) {
        this.xgMsg4Mq = xgMsg4Mq;
    }

    public SPushXgReq() {
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.xgMsg4Mq != null) {
            out.O000000o(this.xgMsg4Mq, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // cache_xgMsg4Mq is one shared instance passed on every read, so it must not be modified.
        this.xgMsg4Mq = (SXGMessage4Mq) in.O000000o(cache_xgMsg4Mq, 0, false);
    }
}
