/*
 * Reply struct with a result code at tag 0 and an error message at tag 1, encoded and decoded with
 * JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportCancelUninterestTopicRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg;
    public int ret;

    public SReportCancelUninterestTopicRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    public SReportCancelUninterestTopicRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SReportCancelUninterestTopicRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null errmsg is left out, so the peer sees no tag 1.
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // ret keeps its prior value if tag 0 is absent, while errmsg always takes the reader's
        // result.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
    }
}
