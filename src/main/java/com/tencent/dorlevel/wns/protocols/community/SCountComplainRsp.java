/*
 * Response record for the count-complaint call, pairing an int under tag 0 with a string under tag
 * 1 in both writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountComplainRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";

    public SCountComplainRsp() {
    }

    public SCountComplainRsp(int ret) {
        this.ret = ret;
    }

    public SCountComplainRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // Only errMsg can be left out, when it is null; ret is always written, so tag 0 appears in
        // every encoding this class produces.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
    }
}
