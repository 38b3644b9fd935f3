/*
 * Holds the reply to a publish-module request: a ret code at tag 0 and an errmsg at tag 1,
 * serialized through the JceStruct writeTo and readFrom pair.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishModuleRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SPublishModuleRsp() {
    }

    public SPublishModuleRsp(int ret) {
        this.ret = ret;
    }

    public SPublishModuleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // errmsg is omitted when null. ret needs no such guard because an int cannot be null.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Both reads pass false as the required flag, and ret falls back to its current value.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
    }
}
