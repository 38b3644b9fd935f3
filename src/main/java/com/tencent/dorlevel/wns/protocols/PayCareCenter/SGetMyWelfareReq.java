package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetMyWelfareReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Numbers follow constructor argument order: lastid 0, count 1, type 2. Arguments left out
     * stay 0.
     */
    public int count = 0;
    public int lastid = 0;
    public int type = 0;

    public SGetMyWelfareReq() {
    }

    public SGetMyWelfareReq(int lastid) {
        this.lastid = lastid;
    }

    public SGetMyWelfareReq(int lastid, int count) {
        this.lastid = lastid;
        this.count = count;
    }

    public SGetMyWelfareReq(int lastid, int count, int type) {
        this.lastid = lastid;
        this.count = count;
        this.type = type;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // All three ints are written every time, zeros included.
        os.O000000o(this.lastid, 0);
        os.O000000o(this.count, 1);
        os.O000000o(this.type, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.lastid = is.O000000o(this.lastid, 0, false);
        this.count = is.O000000o(this.count, 1, false);
        this.type = is.O000000o(this.type, 2, false);
    }
}
