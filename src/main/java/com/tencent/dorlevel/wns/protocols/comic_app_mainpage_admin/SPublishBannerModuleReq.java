/*
 * Request to publish banner modules, carrying a single int type at tag 0. If tag 0 is absent,
 * readFrom keeps the current type.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishBannerModuleReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;

    public SPublishBannerModuleReq() {
    }

    public SPublishBannerModuleReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.type = is.read(this.type, 0, false);
    }
}
