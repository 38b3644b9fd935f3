/*
 * Request that carries a guid string and a URL string as JCE tags 0 and 1. Both start as empty
 * strings, are written only when non-null and are read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsDecodeStatUrlReq extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.sGuid != null) {
            baseAdapterPlugin.write(this.sGuid, 0);
        }
        if (this.sUrl != null) {
            baseAdapterPlugin.write(this.sUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // These reads take no fallback argument. The empty-string initializers therefore only
        // matter for instances that are built and written, not for ones that are read.
        this.sGuid = baseData.readString(0, false);
        this.sUrl = baseData.readString(1, false);
    }
}
