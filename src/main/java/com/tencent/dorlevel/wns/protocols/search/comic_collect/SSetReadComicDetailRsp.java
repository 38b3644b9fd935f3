/*
 * Response struct with a result code at tag 0 and a message at tag 1. Unlike the matching request,
 * readFrom marks both tags required, so decoding a stream that lacks either one fails inside the
 * JCE input stream.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetReadComicDetailRsp extends JceStruct {
    public String errmsg = "";
    public int ret = 0;

    public SSetReadComicDetailRsp() {
    }

    public SSetReadComicDetailRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
    }
}
