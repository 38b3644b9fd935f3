/*
 * Keys ad flow records by a hash string and an ad type code, encodes them as JCE tags 0 and 1, and
 * orders keys by hash first and type second.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;
import com.qq.taf.jce.JceStruct;

public final class AdsFlowDbKey extends JceStruct implements Comparable<AdsFlowDbKey> {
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
        // Both field comparisons are computed up front, and the loop below then returns the first
        // nonzero one. Example: keys with equal hash strings and types 1 and 2 give results {0,
        // negative}, so the key with type 1 sorts first.
        int[] results = new int[]{JceUtil.compareTo(this.sHashKey, adsFlowDbKey.sHashKey), JceUtil.compareTo(this.eAdFirstType, adsFlowDbKey.eAdFirstType)};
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
        // A null hash string writes no tag 0, while the type code is always written.
        String str = this.sHashKey;
        if (str != null) {
            baseAdapterPlugin.write(str, 0);
        }
        baseAdapterPlugin.write(this.eAdFirstType, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The hash string is replaced by whatever readString returns, since that call takes no
        // default; only the type falls back to its current value.
        this.sHashKey = baseData.readString(0, false);
        this.eAdFirstType = baseData.read(this.eAdFirstType, 1, false);
    }
}
