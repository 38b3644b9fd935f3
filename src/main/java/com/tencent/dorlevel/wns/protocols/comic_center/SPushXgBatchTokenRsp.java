/*
 * Holds an int ret and a String errmsg and serialises them with JCE. ret goes under tag 0 and is
 * always written, while errmsg goes under tag 1 only when it is not null. readFrom reads both tags
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushXgBatchTokenRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SPushXgBatchTokenRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SPushXgBatchTokenRsp(int ret) {
        this.ret = ret;
    }

    public SPushXgBatchTokenRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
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
