/*
 * Pairs an ad first-type value with a rule id as a two-field key that is serialized under JCE tags
 * 0 and 1 and ordered by compareTo.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AdsRealtimeStaticKey extends JceStruct implements Comparable<AdsRealtimeStaticKey> {
    static int cache_eAdsFirstType = 0;
    private static final long serialVersionUID = 0;
    public int eAdsFirstType = 0;
    public int iRuleId = 0;

    public AdsRealtimeStaticKey() {
    }

    public AdsRealtimeStaticKey(int eAdsFirstType) {
        this.eAdsFirstType = eAdsFirstType;
    }

    public AdsRealtimeStaticKey(int eAdsFirstType, int iRuleId) {
        this.eAdsFirstType = eAdsFirstType;
        this.iRuleId = iRuleId;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.eAdsFirstType = inputStream.read(this.eAdsFirstType, 0, false);
        this.iRuleId = inputStream.read(this.iRuleId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.eAdsFirstType, 0);
        outputStream.write(this.iRuleId, 1);
    }

    @Override
    public int compareTo(AdsRealtimeStaticKey adsRealtimeStaticKey) {
        // Both comparisons are computed up front and the first non-zero one is returned, so
        // ordering is by eAdsFirstType and then by iRuleId; for example, (2, 7) against (2, 9)
        // ties on the first field, and the second decides with a negative result.
        int[] results = {JceUtil.compareTo(this.eAdsFirstType, adsRealtimeStaticKey.eAdsFirstType), JceUtil.compareTo(this.iRuleId, adsRealtimeStaticKey.iRuleId)};
        for (int i = 0; i < results.length; i++) {
            if (results[i] != 0) {
                return results[i];
            }
        }
        // Zero is reached only when both fields compare equal.
        return 0;
    }
}
