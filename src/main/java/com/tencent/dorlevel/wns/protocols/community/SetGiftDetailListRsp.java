/*
 * Serializes a response holding an int result under JCE tag 0 and a message string under tag 1.
 * Both tags are optional when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetGiftDetailListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int ret;

    public SetGiftDetailListRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SetGiftDetailListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SetGiftDetailListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // ret is always written. errmsg is written only when it is non-null, so a null message
        // drops tag 1 entirely.
        output.write(this.ret, 0);
        String message = this.errmsg;
        if (message != null) {
            output.write(message, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // If tag 0 is absent, ret keeps its current value, which is 0 after the no-argument
        // constructor.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
    }
}
