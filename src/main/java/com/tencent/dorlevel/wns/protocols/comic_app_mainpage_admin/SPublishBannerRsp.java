/*
 * Response to publishing banners: a return code at tag 0 and an error message at tag 1. The
 * message is written only when non-null, and readFrom takes whatever the reader returns for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishBannerRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SPublishBannerRsp() {
    }

    public SPublishBannerRsp(int ret) {
        this.ret = ret;
    }

    public SPublishBannerRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
    }
}
