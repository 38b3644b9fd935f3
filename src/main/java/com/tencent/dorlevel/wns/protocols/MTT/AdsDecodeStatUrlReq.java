package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with sGuid at tag 0 and sUrl at tag 1. Both start as "", so a default instance writes
 * both tags.
 */
public final class AdsDecodeStatUrlReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String sGuid = "";
    public String sUrl = "";

    public AdsDecodeStatUrlReq() {
    }

    public AdsDecodeStatUrlReq(String sGuid) {
        this.sGuid = sGuid;
    }

    public AdsDecodeStatUrlReq(String sGuid, String sUrl) {
        this.sGuid = sGuid;
        this.sUrl = sUrl;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.sGuid != null) {
            baseAdapterPlugin.O000000o(this.sGuid, 0);
        }
        // A null sUrl passed to a constructor is left out rather than written.
        if (this.sUrl != null) {
            baseAdapterPlugin.O000000o(this.sUrl, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.sGuid = baseData.O000000o(0, false);
        this.sUrl = baseData.O000000o(1, false);
    }
}
