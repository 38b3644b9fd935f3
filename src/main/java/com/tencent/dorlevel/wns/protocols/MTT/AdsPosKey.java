/*
 * Key made of an app id, a position id and a keyword, encoded at JCE tags 0 to 2. compareTo gives
 * it an ordering, so instances can be sorted or used in ordered collections.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;
import com.qq.taf.jce.JceStruct;

public final class AdsPosKey extends JceStruct implements Comparable<AdsPosKey> {
    private static final long serialVersionUID = 0;
    public int iAppId = 0;
    public int iPosId = 0;
    public String sKeyWord = "";

    public AdsPosKey() {
    }

    public AdsPosKey(int iAppId) {
        this.iAppId = iAppId;
    }

    public AdsPosKey(int iAppId, int iPosId) {
        this.iAppId = iAppId;
        this.iPosId = iPosId;
    }

    public AdsPosKey(int iAppId, int iPosId, String sKeyWord) {
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.sKeyWord = sKeyWord;
    }

    @Override
    public int compareTo(AdsPosKey adsPosKey) {
        // All three field comparisons are computed up front, and the loop returns the first
        // nonzero one. This checks app id first, then position id, then keyword. For example, (1,
        // 5, "a") against (1, 3, "z") gives 0 for app id and a positive result for position id, so
        // the keyword result is ignored.
        int[] results = new int[]{JceUtil.compareTo(this.iAppId, adsPosKey.iAppId), JceUtil.compareTo(this.iPosId, adsPosKey.iPosId), JceUtil.compareTo(this.sKeyWord, adsPosKey.sKeyWord)};
        for (int i = 0; i < results.length; ++i) {
            if (results[i] == 0) continue;
            return results[i];
        }
        // Zero is returned only when all three fields compare equal.
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iAppId, 0);
        baseAdapterPlugin.write(this.iPosId, 1);
        // Only the keyword can be null, so it is the only field that can be missing from the
        // output.
        if (this.sKeyWord != null) {
            baseAdapterPlugin.write(this.sKeyWord, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iAppId = baseData.read(this.iAppId, 0, false);
        this.iPosId = baseData.read(this.iPosId, 1, false);
        this.sKeyWord = baseData.readString(2, false);
    }
}
