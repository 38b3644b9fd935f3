/*
 * Encodes a request of an int type at tag 0 and an operator user string at tag 1 as a JCE struct.
 * writeTo writes both fields on every call.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishModReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String opr_user = "";

    public PublishModReq() {
    }

    public PublishModReq(int type) {
        this.type = type;
    }

    public PublishModReq(int type, String opr_user) {
        this.type = type;
        this.opr_user = opr_user;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        out.write(this.opr_user, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The type tag is optional and the user tag is required, so only a stream lacking tag 1
        // makes decoding fail.
        this.type = in.read(this.type, 0, false);
        this.opr_user = in.readString(1, true);
    }
}
