package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds a single string field, rtx, at tag 0.
 */
public final class SAdminLoginInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String rtx;

    public SAdminLoginInfo() {
        this.rtx = "";
    }

    public SAdminLoginInfo(String rtx) {
        this.rtx = "";
        this.rtx = rtx;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // When rtx is null, nothing at all is written for this struct.
        if (this.rtx != null) {
            baseAdapterPlugin.O000000o(this.rtx, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.rtx = baseData.O000000o(0, false);
    }
}
