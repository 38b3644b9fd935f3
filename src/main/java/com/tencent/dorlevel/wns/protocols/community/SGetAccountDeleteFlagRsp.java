/*
 * Response to the delete-flag request: a status code, an error message, a flag and a long
 * timestamp, written by writeTo and read by readFrom as JCE tags 0 to 3 in ascending order, each
 * one optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 注销状态
 */
public final class SGetAccountDeleteFlagRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int accountDeleteFlag = 0;
    public long accountDeleteTs = 0;
    public String errMsg = "";
    public int ret = 0;

    public SGetAccountDeleteFlagRsp() {
    }

    public SGetAccountDeleteFlagRsp(int ret) {
        this.ret = ret;
    }

    public SGetAccountDeleteFlagRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetAccountDeleteFlagRsp(int ret, String errMsg, int accountDeleteFlag) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.accountDeleteFlag = accountDeleteFlag;
    }

    public SGetAccountDeleteFlagRsp(int ret, String errMsg, int accountDeleteFlag, long accountDeleteTs) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.accountDeleteFlag = accountDeleteFlag;
        this.accountDeleteTs = accountDeleteTs;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        String message = this.errMsg;
        // A null message is left out of the stream, so tag 1 is simply absent; for example, new
        // SGetAccountDeleteFlagRsp(0, null, 1) writes tags 0, 2 and 3, with accountDeleteTs sent
        // as 0.
        if (message != null) {
            os.write(message, 1);
        }
        os.write(this.accountDeleteFlag, 2);
        os.write(this.accountDeleteTs, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Passing the current value as the fallback keeps the field's initial value when the tag
        // is missing, while errMsg comes straight from readString with no fallback.
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
        this.accountDeleteFlag = is.read(this.accountDeleteFlag, 2, false);
        this.accountDeleteTs = is.read(this.accountDeleteTs, 3, false);
    }
}
