/*
 * Carries an int reason code and two URL strings through the JCE codec under tags 0, 1 and 2.
 * writeTo always writes the int but skips either string when it is null. readFrom reads the tags
 * back in the same order, and none of them is required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsNfbInfo extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iNfbReason, 0);
        // A null URL is left out of the output, so the peer sees tag 1 or 2 as absent rather than
        // empty.
        if (this.sGdtNbfUrl != null) {
            baseAdapterPlugin.write(this.sGdtNbfUrl, 1);
        }
        if (this.sThirdNbfUrl != null) {
            baseAdapterPlugin.write(this.sThirdNbfUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The current value is passed as the fallback, so a missing tag 0 leaves iNfbReason
        // unchanged, for example 0 on a fresh object.
        this.iNfbReason = baseData.read(this.iNfbReason, 0, false);
        this.sGdtNbfUrl = baseData.readString(1, false);
        this.sThirdNbfUrl = baseData.readString(2, false);
    }
}
