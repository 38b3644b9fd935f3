package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with a single string, context, under tag 0.
 */
public final class SGetComicVoucherListReq extends O0000Oo0 {
    public String context;
    private static final long serialVersionUID = 0L;

    public SGetComicVoucherListReq() {
        // The default "" is written under tag 0. Only a null context leaves tag 0 out, which gives
        // an empty encoded request.
        context = "";
    }

    public SGetComicVoucherListReq(String paramString) {
        context = "";
        context = paramString;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (context != null) {
            baseAdapterPlugin.O000000o(context, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        context = baseData.O000000o(0, false);
    }
}
