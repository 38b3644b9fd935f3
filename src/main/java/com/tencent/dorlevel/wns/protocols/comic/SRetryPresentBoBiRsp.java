/*
 * A response holding only a result code at Jce tag 0 and an optional error message at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRetryPresentBoBiRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SRetryPresentBoBiRsp() {
    }

    public SRetryPresentBoBiRsp(int ret) {
        this.ret = ret;
    }

    public SRetryPresentBoBiRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret is written unconditionally, while errmsg is skipped when null. readFrom expects
        // neither tag to be present.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
