/*
 * Response with an int ret at tag 0 and an errmsg string at tag 1, encoded with JCE; ret is always
 * written and errmsg only when non-null. The field is spelled errmsg here and errMsg in some
 * sibling responses, which affects only Java access, since writeTo and readFrom use the tag
 * numbers alone.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SMergeRsp(int ret) {
        this.ret = ret;
    }

    public SMergeRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SMergeRsp() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
    }
}
