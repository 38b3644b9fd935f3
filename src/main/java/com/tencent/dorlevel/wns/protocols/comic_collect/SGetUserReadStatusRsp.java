/*
 * A response with a status code, a message and an int flag under tags 0 to 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserReadStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int isHistoryChanged = 0;
    public int ret = 0;

    public SGetUserReadStatusRsp(int ret, String errmsg, int isHistoryChanged) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isHistoryChanged = isHistoryChanged;
    }

    public SGetUserReadStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetUserReadStatusRsp(int ret) {
        this.ret = ret;
    }

    public SGetUserReadStatusRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes all three tags in ascending order, matching the tag numbers readFrom expects.
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errmsg, 1);
        jceOutputStream.write(this.isHistoryChanged, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 are required, so decoding fails on a stream missing either; tag 2 is
        // optional and falls back to the field's current value, 0 on a new instance.
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errmsg = jceInputStream.readString(1, true);
        this.isHistoryChanged = jceInputStream.read(this.isHistoryChanged, 2, false);
    }
}
