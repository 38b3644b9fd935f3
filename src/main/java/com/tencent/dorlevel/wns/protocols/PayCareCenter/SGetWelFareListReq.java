package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetWelFareListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * lastid goes out as number 0 and count as 1, whatever the declaration order. Both are written
     * even when 0.
     */
    public int count = 0;
    public int lastid = 0;

    public SGetWelFareListReq() {
    }

    public SGetWelFareListReq(int lastid) {
        this.lastid = lastid;
    }

    public SGetWelFareListReq(int lastid, int count) {
        this.lastid = lastid;
        this.count = count;
    }

    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.lastid, 0);
        os.O000000o(this.count, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.lastid = is.O000000o(this.lastid, 0, false);
        this.count = is.O000000o(this.count, 1, false);
    }
}
