/*
 * A response with a status code, a message and an int open flag under tags 0, 1 and 2, all
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPubUpdateMsgStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int isOpen = 0;
    public int ret = 0;

    public SGetPubUpdateMsgStatusRsp(int ret, String errmsg, int isOpen) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isOpen = isOpen;
    }

    public SGetPubUpdateMsgStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetPubUpdateMsgStatusRsp(int ret) {
        this.ret = ret;
    }

    public SGetPubUpdateMsgStatusRsp() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // A null errmsg omits tag 1, but ret and isOpen are always written, so isOpen still
        // reaches the reader when errmsg is null.
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        jceOutputStream.write(this.isOpen, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as its fallback, so an absent tag 2 on a new object
        // gives isOpen 0.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
        this.isOpen = jceInputStream.read(this.isOpen, 2, false);
    }
}
