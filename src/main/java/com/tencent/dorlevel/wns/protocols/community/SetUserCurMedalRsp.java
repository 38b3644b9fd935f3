/*
 * Serializes a response holding an int code under JCE tag 1 and a message string under tag 2, with
 * tag 0 unused. Both tags are optional when read. When written, the code is always present and the
 * message only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetUserCurMedalRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String err_msg;
    public int ret_code;

    public SetUserCurMedalRsp() {
        this.ret_code = 0;
        this.err_msg = "";
    }

    public SetUserCurMedalRsp(int ret_code) {
        this.ret_code = 0;
        this.err_msg = "";
        this.ret_code = ret_code;
    }

    public SetUserCurMedalRsp(int ret_code, String err_msg) {
        this.ret_code = 0;
        this.err_msg = "";
        this.ret_code = ret_code;
        this.err_msg = err_msg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // The tags start at 1, matching readFrom. Shifting either side alone would make the peer
        // read the wrong field or find nothing.
        output.write(this.ret_code, 1);
        String message = this.err_msg;
        if (message != null) {
            output.write(message, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // If tag 1 is absent, ret_code keeps its prior value, for example 0 from the no-argument
        // constructor, so a missing code decodes the same as a zero code.
        this.ret_code = input.read(this.ret_code, 1, false);
        this.err_msg = input.readString(2, false);
    }
}
