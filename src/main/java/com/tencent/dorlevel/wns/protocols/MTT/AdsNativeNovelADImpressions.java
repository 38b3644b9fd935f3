package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Message with a single map at field 0. The map stays null until it is set or read.
 */
public final class AdsNativeNovelADImpressions extends O0000Oo0 {
    /**
     * One shared instance is passed to every readFrom call, so it must not be changed at runtime.
     */
    static Map<String, Integer> cache_mNovelAD = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<String, Integer> mNovelAD = null;

    static {
        cache_mNovelAD.put("", Integer.valueOf(0));
    }

    public AdsNativeNovelADImpressions() {
    }

    public AdsNativeNovelADImpressions(Map<String, Integer> mNovelAD) {
        this.mNovelAD = mNovelAD;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // A null map writes nothing, which leaves field 0 out of the output.
        if (this.mNovelAD != null) {
            baseAdapterPlugin.O000000o(this.mNovelAD, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.mNovelAD = (Map) baseData.O000000o((Object) cache_mNovelAD, 0, false);
    }
}
