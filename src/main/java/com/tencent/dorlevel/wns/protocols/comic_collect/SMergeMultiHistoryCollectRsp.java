/*
 * A response with only a status code and a message, under tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeMultiHistoryCollectRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SMergeMultiHistoryCollectRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SMergeMultiHistoryCollectRsp(int ret) {
        this.ret = ret;
    }

    public SMergeMultiHistoryCollectRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are flagged required, so decoding a stream missing either fails instead of
        // keeping the defaults of 0 and an empty string.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
    }
}
