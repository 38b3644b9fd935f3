/*
 * Carries a share reply as a JCE struct: an int return code, an error message and a 64-bit share
 * count, written and read under tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsShareRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    public long share_num = 0;

    public SFeedsShareRsp() {
    }

    public SFeedsShareRsp(int ret) {
        this.ret = ret;
    }

    public SFeedsShareRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SFeedsShareRsp(int ret, String errMsg, long share_num) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.share_num = share_num;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.ret, 0);
        // A null errMsg is left out of the stream rather than written, so a reader then finds no
        // tag 1.
        if (this.errMsg != null) {
            plugin.write(this.errMsg, 1);
        }
        plugin.write(this.share_num, 2);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        // Unlike the numeric reads, which pass the current value as the fallback for an absent
        // tag, the string is replaced by whatever readString returns.
        this.errMsg = baseData.readString(1, false);
        this.share_num = baseData.read(this.share_num, 2, false);
    }
}
