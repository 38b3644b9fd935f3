/*
 * Reply carrying ret (tag 0), errmsg (tag 1) and leftBb (tag 2) as a JCE struct. readFrom decodes
 * the same tags in the same order that writeTo emits them.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCouponNumRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int leftBb = 0;
    public int ret = 0;

    public SGetCouponNumRsp() {
    }

    public SGetCouponNumRsp(int ret) {
        this.ret = ret;
    }

    public SGetCouponNumRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCouponNumRsp(int ret, String errmsg, int leftBb) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.leftBb = leftBb;
    }

    public void writeTo(JceOutputStream bodyWriter) {
        // ret and leftBb are ints and are always written. errmsg is written only when non-null.
        bodyWriter.write(this.ret, 0);
        if (this.errmsg != null) {
            bodyWriter.write(this.errmsg, 1);
        }
        bodyWriter.write(this.leftBb, 2);
    }

    public void readFrom(JceInputStream bodyReader) {
        // If tag 0 or tag 2 is absent, ret or leftBb keeps its current value, because that value
        // is passed as the default.
        this.ret = bodyReader.read(this.ret, 0, false);
        this.errmsg = bodyReader.readString(1, false);
        this.leftBb = bodyReader.read(this.leftBb, 2, false);
    }
}
