/*
 * Holds the reply to a publish-gray request: a ret code at tag 0 and an errmsg string at tag 1.
 * writeTo encodes them and readFrom decodes them with the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishGrayRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SPublishGrayRsp() {
    }

    public SPublishGrayRsp(int ret) {
        this.ret = ret;
    }

    public SPublishGrayRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // A null errmsg is left out of the stream, while ret is always written.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // ret keeps its current value when tag 0 is absent, because that value is passed as the
        // default.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
    }
}
