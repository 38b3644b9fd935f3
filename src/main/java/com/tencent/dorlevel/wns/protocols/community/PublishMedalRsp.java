/*
 * Holds a response code at tag 0 and an optional error message at tag 1 as a JCE struct, which
 * writeTo and readFrom map in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishMedalRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";

    public PublishMedalRsp() {
    }

    public PublishMedalRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishMedalRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret_code, 0);
        // Only a non-null message is written, so a response built with the one-argument
        // constructor always sends tag 1 as "".
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Decoding throws without tag 0. Without tag 1, errmsg becomes null rather than "".
        this.ret_code = in.read(this.ret_code, 0, true);
        this.errmsg = in.readString(1, false);
    }
}
