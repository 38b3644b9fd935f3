/*
 * Serializes a response holding an int code under JCE tag 0 and a message string under tag 1. The
 * code is required when read, so a response without tag 0 fails to decode, while the message may
 * be missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetPushOpenStateRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret_code;

    public SetPushOpenStateRsp() {
        this.ret_code = 0;
        this.errmsg = "";
    }

    public SetPushOpenStateRsp(int ret_code) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
    }

    public SetPushOpenStateRsp(int ret_code, String errmsg) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // The code is always written. The message is skipped when null, which readFrom accepts
        // because it treats tag 1 as optional.
        output.write(this.ret_code, 0);
        String message = this.errmsg;
        if (message != null) {
            output.write(message, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // true makes a missing tag 0 an error rather than leaving ret_code at its current value.
        this.ret_code = input.read(this.ret_code, 0, true);
        this.errmsg = input.readString(1, false);
    }
}
