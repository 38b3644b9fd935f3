/*
 * A response holding a status code, a message and a boolean flag, written under tags 0, 1 and 2
 * and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiFirstMergedInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    /**
     * The default is true, and readFrom uses the current value as the fallback for optional tag 2,
     * so decoding a stream without it on a fresh object yields true, not false.
     */
    public boolean isFirstMerged = true;
    public int ret = 0;

    public SGetMultiFirstMergedInfoRsp(int ret, String errmsg, boolean isFirstMerged) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isFirstMerged = isFirstMerged;
    }

    public SGetMultiFirstMergedInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetMultiFirstMergedInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetMultiFirstMergedInfoRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
        jceOutputStream.write(this.isFirstMerged, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // ret and errmsg are flagged required, so decoding a stream that lacks tag 0 or 1 fails
        // instead of falling back to the defaults.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
        this.isFirstMerged = jceInputStream.read(this.isFirstMerged, 2, false);
    }
}
