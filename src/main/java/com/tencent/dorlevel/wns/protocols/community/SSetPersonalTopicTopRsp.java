/*
 * Holds the reply to the personal-topic request as an int result at JCE tag 0 and an errMsg string
 * at tag 1. The message tag is left out of the output when errMsg is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetPersonalTopicTopRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errMsg;
    public int ret;

    public SSetPersonalTopicTopRsp() {
        this.ret = 0;
        this.errMsg = "";
    }

    /**
     * Every constructor begins with ret 0 and an empty errMsg, so a reply built with no arguments
     * encodes as code 0 with an empty message.
     */
    public SSetPersonalTopicTopRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
    }

    public SSetPersonalTopicTopRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        String errMsg = this.errMsg;
        if (errMsg != null) {
            out.write(errMsg, 1);
        }
    }
}
