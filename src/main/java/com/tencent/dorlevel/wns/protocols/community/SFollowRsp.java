/*
 * Answers a follow request with an int return code under JCE tag 0 and an error message under tag
 * 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";

    public SFollowRsp() {
    }

    public SFollowRsp(int ret) {
        this.ret = ret;
    }

    public SFollowRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.ret, 0);
        // A null errMsg is not written; on read, the string comes straight from readString, while
        // ret keeps its current value if tag 0 is missing.
        if (this.errMsg != null) {
            plugin.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errMsg = baseData.readString(1, false);
    }
}
