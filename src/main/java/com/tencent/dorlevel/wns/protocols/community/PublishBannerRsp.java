/*
 * Response with a return code at tag 0, which is always written and required on read. The error
 * message at tag 1 is written only when non-null and is optional on read, coming back null when
 * absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishBannerRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int ret_code = 0;

    public String errmsg = "";

    public PublishBannerRsp() {
    }

    public PublishBannerRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishBannerRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.ret_code, 0);
        if (this.errmsg != null) {
            bap.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.ret_code = bd.read(this.ret_code, 0, true);
        this.errmsg = bd.readString(1, false);
    }
}
