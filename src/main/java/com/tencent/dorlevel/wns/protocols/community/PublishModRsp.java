/*
 * Holds a response code and an optional error message as a JCE struct. The tags follow ret_code at
 * 0 and errmsg at 1, not the order in which the fields are declared.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishModRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret_code = 0;

    public PublishModRsp() {
    }

    public PublishModRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishModRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret_code, 0);
        // A null errmsg is dropped from the output.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 must be present or decoding throws. An absent tag 1 leaves errmsg null.
        this.ret_code = in.read(this.ret_code, 0, true);
        this.errmsg = in.readString(1, false);
    }
}
