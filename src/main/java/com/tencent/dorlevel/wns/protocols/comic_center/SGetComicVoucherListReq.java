/*
 * Request carrying one string at JCE tag 0, written only when non-null and read back as an
 * optional field.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicVoucherListReq extends JceStruct {
    public String context;
    private static final long serialVersionUID = 0L;

    public SGetComicVoucherListReq() {
        context = "";
    }

    public SGetComicVoucherListReq(String paramString) {
        context = "";
        context = paramString;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (context != null) {
            baseAdapterPlugin.write(context, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // readString takes no fallback argument, unlike the numeric reads, so the constructor's
        // empty default is not passed along when tag 0 is absent.
        context = baseData.readString(0, false);
    }
}
