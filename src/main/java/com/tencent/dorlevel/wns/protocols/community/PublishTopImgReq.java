/*
 * Holds a request with an int type on tag 0 and an operator string on tag 1. writeTo serializes
 * them and readFrom rebuilds them in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishTopImgReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int type;
    
    public String opr_user;
    
    public PublishTopImgReq() {
        this.type = 0;
        this.opr_user = "";
    }

    public PublishTopImgReq(int type) {
        this.type = 0;
        this.opr_user = "";
        this.type = type;
    }
    
    public PublishTopImgReq(int type, String opr_user) {
        this.type = 0;
        this.opr_user = "";
        this.type = type;
        this.opr_user = opr_user;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.type, 0);
        // opr_user is written unconditionally and read back as a required tag, so every message is
        // expected to carry this string.
        output.write(this.opr_user, 1);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.type = input.read(this.type, 0, false);
        this.opr_user = input.readString(1, true);
    }
}
