package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Key ordered by sHashKey first, then eAdFirstType; it writes the hash under tag 0 and the type
 * under tag 1.
 */
public final class AdsFlowDbKey extends O0000Oo0 implements Comparable<AdsFlowDbKey> {
    static int cache_eAdFirstType = 0;
    private static final long serialVersionUID = 0;
    public int eAdFirstType = 0;
    public String sHashKey = "";

    public AdsFlowDbKey() {
    }

    public AdsFlowDbKey(String sHashKey) {
        this.sHashKey = sHashKey;
    }

    public AdsFlowDbKey(String sHashKey, int eAdFirstType) {
        this.sHashKey = sHashKey;
        this.eAdFirstType = eAdFirstType;
    }

    @Override
    public int compareTo(AdsFlowDbKey adsFlowDbKey) {
        int index = 0;
        // Both comparisons are computed up front, even when the first already decides the result.
        int[] results = new int[]{O0000Oo.O000000o(this.sHashKey, adsFlowDbKey.sHashKey), O0000Oo.O00000Oo(this.eAdFirstType, adsFlowDbKey.eAdFirstType)};
        int length = results.length;
        int result = 0;
        // The first field that differs decides the order
        while (index < length) {
            if (results[index] != 0) {
                result = results[index];
                break;
            }
            index++;
        }
        // Zero only when every field compares equal; for ("a", 1) against ("a", 2) the type
        // comparison decides.
        return result;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        String str = this.sHashKey;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 0);
        }
        baseAdapterPlugin.O000000o(this.eAdFirstType, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.sHashKey = baseData.O000000o(0, false);
        this.eAdFirstType = baseData.O000000o(this.eAdFirstType, 1, false);
    }
}
