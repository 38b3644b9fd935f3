/*
 * Holds a response code at tag 0 and an optional error message at tag 1 as a JCE struct. writeTo
 * and readFrom use the same two tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishMedalLvlRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret_code = 0;
    public String errmsg = "";

    public PublishMedalLvlRsp() {
    }

    public PublishMedalLvlRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public PublishMedalLvlRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret_code, 0);
        // A null errmsg is skipped rather than encoded.
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The code is required, so a stream without tag 0 fails to decode. A missing tag 1 sets
        // errmsg to null, and writeTo then omits that tag when the object is encoded again.
        this.ret_code = in.read(this.ret_code, 0, true);
        this.errmsg = in.readString(1, false);
    }
}
