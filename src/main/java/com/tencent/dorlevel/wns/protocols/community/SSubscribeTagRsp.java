package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSubscribeTagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errMsg;
    public int ret;

    public SSubscribeTagRsp() {
        this.ret = 0;
        this.errMsg = "";
    }

    public SSubscribeTagRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.ret = ret;
    }

    public SSubscribeTagRsp(int ret, String errMsg) {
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
