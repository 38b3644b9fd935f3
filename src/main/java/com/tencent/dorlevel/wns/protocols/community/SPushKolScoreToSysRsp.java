/*
 * Response struct pairing an int result code at tag 0 with a message string at tag 1; readFrom
 * reads the tags back in the same ascending order writeTo emits them.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushKolScoreToSysRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errMsg = "";
    public int ret = 0;

    public SPushKolScoreToSysRsp(int ret) {
        this.ret = ret;
    }

    public SPushKolScoreToSysRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SPushKolScoreToSysRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null message leaves tag 1 out of the stream, while ret is always written.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
    }
}
