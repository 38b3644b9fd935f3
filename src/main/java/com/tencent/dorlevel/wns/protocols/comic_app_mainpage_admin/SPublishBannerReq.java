/*
 * Request to publish banners, with an int type at tag 0 and an int fromMultiChannel at tag 1. Both
 * are always written, and each read falls back to the field's current value when its tag is
 * missing.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishBannerReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public int fromMultiChannel = 0;

    public SPublishBannerReq() {
    }

    public SPublishBannerReq(int type) {
        this.type = type;
    }

    public SPublishBannerReq(int type, int fromMultiChannel) {
        this.type = type;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        os.write(this.fromMultiChannel, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.type = is.read(this.type, 0, false);
        this.fromMultiChannel = is.read(this.fromMultiChannel, 1, false);
    }
}
