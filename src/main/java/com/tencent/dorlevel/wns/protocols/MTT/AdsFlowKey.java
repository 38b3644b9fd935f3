/*
 * Identifies an ad flow by rule id and ad type code, serializes them as JCE tags 0 and 1, and
 * sorts keys by rule id, then type. AdsFlowReq sends a list of these keys, and each AdsFlowInfo
 * carries one.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;
import com.qq.taf.jce.JceStruct;

public final class AdsFlowKey extends JceStruct implements Comparable<AdsFlowKey> {
    static int cache_eAdFirstType = 0;
    private static final long serialVersionUID = 0;
    /**
     * A key built without a type gets 512 rather than 0, and readFrom keeps 512 when tag 1 is
     * absent on a new instance.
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
        // Example: rule ids 7 and 7 compare equal, so the type comparison decides; types 512 and 0
        // make the result positive, and this key sorts after the other.
        int[] results = new int[]{JceUtil.compareTo(this.iRuleId, adsFlowKey.iRuleId), JceUtil.compareTo(this.eAdFirstType, adsFlowKey.eAdFirstType)};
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iRuleId, 0);
        baseAdapterPlugin.write(this.eAdFirstType, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iRuleId = baseData.read(this.iRuleId, 0, false);
        this.eAdFirstType = baseData.read(this.eAdFirstType, 1, false);
    }
}
