/*
 * Carries a status code and a message as JCE tags 0 and 1. Both are written unconditionally and
 * both are required when decoding.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRemoveRecentReadRsp extends JceStruct {

    public int ret = 0;

    /**
     * 返回消息
     */
    public String errmsg = "";

    public SRemoveRecentReadRsp() {
    }

    public SRemoveRecentReadRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ret, 0);
        jceOutputStream.write(errmsg, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A stream without tag 0 or tag 1 makes decoding throw rather than fall back to defaults.
        ret = jceInputStream.read(ret, 0, true);
        errmsg = jceInputStream.readString(1, true);
    }
}
