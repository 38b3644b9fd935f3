/*
 * Response carrying an integer result code at tag 0 and an error message at tag 1, encoded and
 * decoded with JCE. Its layout on the wire matches SResult; only the message field's name differs.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRevertAccountDeleteRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    public int ret = 0;
    public String errMsg = "";

    public SRevertAccountDeleteRsp() {
    }

    public SRevertAccountDeleteRsp(int ret) {
        this.ret = ret;
    }

    public SRevertAccountDeleteRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // Null messages are left out, so tag 1 is absent.
        if (null != this.errMsg) {
            os.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current ret is passed as the fallback, so input without tag 0 leaves it unchanged.
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
    }

}
