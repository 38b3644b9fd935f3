package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Field numbers 0 to 2 follow the constructor parameter order, not the declaration order.
 */
public final class AdsNfbInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String sGdtNbfUrl = "";
    public String sThirdNbfUrl = "";
    public int iNfbReason = 0;

    public AdsNfbInfo() {
    }

    public AdsNfbInfo(int iNfbReason) {
        this.iNfbReason = iNfbReason;
    }

    public AdsNfbInfo(int iNfbReason, String sGdtNbfUrl) {
        this.iNfbReason = iNfbReason;
        this.sGdtNbfUrl = sGdtNbfUrl;
    }

    public AdsNfbInfo(int iNfbReason, String sGdtNbfUrl, String sThirdNbfUrl) {
        this.iNfbReason = iNfbReason;
        this.sGdtNbfUrl = sGdtNbfUrl;
        this.sThirdNbfUrl = sThirdNbfUrl;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // The int is always written. Only the two strings are skipped when null.
        baseAdapterPlugin.O000000o(this.iNfbReason, 0);
        if (this.sGdtNbfUrl != null) {
            baseAdapterPlugin.O000000o(this.sGdtNbfUrl, 1);
        }
        if (this.sThirdNbfUrl != null) {
            baseAdapterPlugin.O000000o(this.sThirdNbfUrl, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iNfbReason = baseData.O000000o(this.iNfbReason, 0, false);
        // Strings are assigned on every read, so the empty-string defaults hold only until the
        // first readFrom.
        this.sGdtNbfUrl = baseData.O000000o(1, false);
        this.sThirdNbfUrl = baseData.O000000o(2, false);
    }
}
