/*
 * Reply carrying an int result code under tag 0 and an optional message string under tag 1,
 * encoded with JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCkvRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String err_msg = "";
    public int ret_code = 0;

    public SetCkvRsp() {
    }

    public SetCkvRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public SetCkvRsp(int ret_code, String err_msg) {
        this.ret_code = ret_code;
        this.err_msg = err_msg;
    }

    /**
     * ret_code is always written, even when it is 0, whereas err_msg is skipped when null.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret_code, 0);
        if (this.err_msg != null) {
            outputStream.write(this.err_msg, 1);
        }
    }

    /**
     * Both tags are optional on read. For ret_code, the current field value is passed as the
     * fallback when tag 0 is missing.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ret_code = inputStream.read(this.ret_code, 0, false);
        this.err_msg = inputStream.readString(1, false);
    }
}
