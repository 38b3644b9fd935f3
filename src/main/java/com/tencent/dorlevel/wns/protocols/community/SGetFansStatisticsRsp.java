package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds one optional SFansStatistics under tag 0. When it is null, writeTo writes nothing at all.
 */
public final class SGetFansStatisticsRsp extends O0000Oo0 {

    static SFansStatistics cache_fans_statistics = new SFansStatistics();
    private static final long serialVersionUID = 0;
    public SFansStatistics fans_statistics;

    public SGetFansStatisticsRsp() {
        this.fans_statistics = null;
    }

    public SGetFansStatisticsRsp(SFansStatistics fans_statistics) {
        this.fans_statistics = null;
        this.fans_statistics = fans_statistics;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.fans_statistics != null) {
            out.O000000o(this.fans_statistics, 0);
        }

    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The shared static cache_fans_statistics is what is passed to the reader for tag 0.
        this.fans_statistics = (SFansStatistics) in.O000000o(cache_fans_statistics, 0, false);
    }
}
