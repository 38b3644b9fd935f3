/*
 * A single-field JCE request: type is written under tag 0, and read back with its current value as
 * the fallback when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBannerModuleReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;

    public SGetBannerModuleReq() {
    }

    public SGetBannerModuleReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // With the required flag false, a missing tag 0 leaves type at its prior value, 0 on a
        // fresh instance.
        this.type = baseData.read(this.type, 0, false);
    }
}
