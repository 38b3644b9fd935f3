package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Key ordered by iRuleId, then eAdFirstType; both go out under tags 0 and 1 on every write.
 */
public final class AdsFlowKey extends O0000Oo0 implements Comparable<AdsFlowKey> {
    static int cache_eAdFirstType = 0;
    private static final long serialVersionUID = 0;
    /**
     * A fresh key starts at 512 while cache_eAdFirstType is 0, so new AdsFlowKey(5) and new
     * AdsFlowKey(5, 0) compare unequal.
     */
    public int eAdFirstType = 512;
    public int iRuleId = 0;

    public AdsFlowKey() {
    }

    public AdsFlowKey(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public AdsFlowKey(int iRuleId, int eAdFirstType) {
        this.iRuleId = iRuleId;
        this.eAdFirstType = eAdFirstType;
    }

    @Override
    public int compareTo(AdsFlowKey adsFlowKey) {
        int index = 0;
        // The rule id comes first in the array, so it takes precedence over the type.
        int[] results = new int[]{O0000Oo.O00000Oo(this.iRuleId, adsFlowKey.iRuleId), O0000Oo.O00000Oo(this.eAdFirstType, adsFlowKey.eAdFirstType)};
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
        return result;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iRuleId, 0);
        baseAdapterPlugin.O000000o(this.eAdFirstType, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iRuleId = baseData.O000000o(this.iRuleId, 0, false);
        this.eAdFirstType = baseData.O000000o(this.eAdFirstType, 1, false);
    }
}
