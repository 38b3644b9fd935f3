package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_collect.SReadInfo;

public final class SOriginHistory extends O0000Oo0 {
    public long timestamp;
    public SReadInfo data;
    /**
     * This shared instance is passed to readFrom for number 1, and the result is cast to
     * SReadInfo.
     */
    static SReadInfo cache_data = new SReadInfo();
    private static final long serialVersionUID = 0L;

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.timestamp, 0);
        if (this.data != null) {
            baseAdapterPlugin.O000000o(this.data, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.timestamp = baseData.O000000o(this.timestamp, 0, false);
        this.data = (SReadInfo) baseData.O000000o(cache_data, 1, false);
    }

    /**
     * data defaults to null, so a default instance writes only timestamp, under number 0.
     */
    public SOriginHistory() {
        this.timestamp = 0;
        this.data = null;
    }

    public SOriginHistory(long timestamp) {
        this.timestamp = 0;
        this.data = null;
        this.timestamp = timestamp;
    }

    public SOriginHistory(long timestamp, SReadInfo data) {
        this.timestamp = 0;
        this.data = null;
        this.timestamp = timestamp;
        this.data = data;
    }
}
