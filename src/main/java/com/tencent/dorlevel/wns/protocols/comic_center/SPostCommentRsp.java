/*
 * A JCE struct of three tagged fields, an int ret at tag 0, an errmsg string at tag 1 and an
 * STCommentInfo struct at tag 2, which writeTo writes in that order and readFrom reads back in the
 * same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPostCommentRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * This static template, shared by all instances, is passed to the stream when readFrom decodes
     * tag 2.
     */
    static STCommentInfo cache_commentInfo = new STCommentInfo();
    public int ret;
    public String errmsg;
    public STCommentInfo commentInfo;

    public SPostCommentRsp() {
        this.ret = 0;
        this.errmsg = "";
        // commentInfo defaults to null, so a default instance writes only tags 0 and 1. On read,
        // ret keeps its current value when tag 0 is missing, while errmsg and commentInfo are
        // always replaced.
        this.commentInfo = null;
    }

    public SPostCommentRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
    }

    public SPostCommentRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SPostCommentRsp(int ret, String errmsg, STCommentInfo commentInfo) {
        this.ret = 0;
        this.errmsg = "";
        this.commentInfo = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.commentInfo = commentInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        if (this.commentInfo != null) {
            _os.write(this.commentInfo, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.commentInfo = (STCommentInfo) _is.read(cache_commentInfo, 2, false);
    }
}
