package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for a dub ranking list, with tags 0 to 2. activityName is the only field that can be
 * left out, and only when it is null.
 */
public final class SGetDubRankListReq extends O0000Oo0 {

    private static final long serialVersionUID = 0;
    static int cache_type = 0;
    public String activityName;
    public int type;
    public int length;

    public SGetDubRankListReq() {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
    }

    public SGetDubRankListReq(String activityName) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
    }

    public SGetDubRankListReq(String activityName, int type) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
        this.type = type;
    }

    public SGetDubRankListReq(String activityName, int type, int length) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
        this.type = type;
        this.length = length;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.activityName != null) {
            out.O000000o(this.activityName, 0);
        }

        // type and length are always written. A shorter constructor therefore sends their zero
        // defaults.
        out.O000000o(this.type, 1);
        out.O000000o(this.length, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.activityName = in.O000000o(0, false);
        this.type = in.O000000o(this.type, 1, false);
        this.length = in.O000000o(this.length, 2, false);
    }
}
