package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Sort key ordered by app id, then position id, then keyword.
 */
public final class AdsPosKey extends O0000Oo0 implements Comparable<AdsPosKey> {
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
        // Comparing with null throws NullPointerException, because the argument's fields are read
        // directly.
        int[] results = new int[]{O0000Oo.O00000Oo(this.iAppId, adsPosKey.iAppId), O0000Oo.O00000Oo(this.iPosId, adsPosKey.iPosId), O0000Oo.O000000o(this.sKeyWord, adsPosKey.sKeyWord)};
        // The first nonzero result decides, and 0 comes back only when all three parts compare
        // equal. For example, keys (1, 5, "a") and (1, 7, "b") differ at the position id, so the
        // keyword result is ignored.
        for (int i = 0; i < results.length; ++i) {
            if (results[i] == 0) continue;
            return results[i];
        }
        return 0;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iAppId, 0);
        baseAdapterPlugin.O000000o(this.iPosId, 1);
        if (this.sKeyWord != null) {
            baseAdapterPlugin.O000000o(this.sKeyWord, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iAppId = baseData.O000000o(this.iAppId, 0, false);
        this.iPosId = baseData.O000000o(this.iPosId, 1, false);
        this.sKeyWord = baseData.O000000o(2, false);
    }
}
