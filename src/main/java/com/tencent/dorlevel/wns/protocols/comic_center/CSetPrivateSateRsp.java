/*
 * Carries a result code and a message under tags 0 and 1. Both are optional on read, and errmsg is
 * left out of the stream when it is null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSetPrivateSateRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    public int               ret              = 0;
    public String            errmsg           = "";

    public CSetPrivateSateRsp() {
    }

    public CSetPrivateSateRsp(int ret) {
        this.ret = ret;
    }

    public CSetPrivateSateRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(ret, 0);
        if (errmsg != null) {
            os.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // A missing tag 0 keeps the current ret as its default, which is zero for a fresh
        // instance.
        ret = is.read(ret, 0, false);
        errmsg = is.readString(1, false);
    }

}
