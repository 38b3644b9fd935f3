/*
 * Carries a JCE reply of an int status under tag 0 and an optional message under tag 1, encoded
 * and decoded under the same tags in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLikeCommentRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int ret;
    public String errmsg;

    public SLikeCommentRsp() {
        this.ret = 0;
        this.errmsg = "";
    }

    /**
     * Constructors reset both fields to 0 and "" before applying their arguments, so new
     * SLikeCommentRsp(-1) keeps errmsg as "" and still writes tag 1.
     */
    public SLikeCommentRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
    }

    public SLikeCommentRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errmsg = jceInputStream.readString(1, false);
    }
}
