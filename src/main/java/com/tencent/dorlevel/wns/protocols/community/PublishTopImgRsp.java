/*
 * Holds a reply made of a result code on tag 0 and an error message on tag 1. The code is required
 * when decoding, while the message is written only when non-null and is read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishTopImgRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret_code;
    
    public String errmsg;
    
    public PublishTopImgRsp() {
        this.ret_code = 0;
        this.errmsg = "";
    }
    
    public PublishTopImgRsp(int ret_code, String errmsg) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret_code, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.ret_code = input.read(this.ret_code, 0, true);
        this.errmsg = input.readString(1, false);
    }
    
    /**
     * Sets only the code. errmsg stays empty rather than null, so writeTo still emits tag 1 as an
     * empty string.
     */
    public PublishTopImgRsp(int ret_code) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
    }
}
