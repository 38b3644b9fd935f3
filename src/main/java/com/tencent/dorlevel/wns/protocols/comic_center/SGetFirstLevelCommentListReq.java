/*
 * Carries a paged request for first-level comments under a post as a JCE struct, written by
 * writeTo and read back by readFrom using tags 0 to 4 in field order. The static commentFrom
 * prototype only tells readFrom which struct type to build for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * *一级评论反馈请求（分页）*
 */
public final class SGetFirstLevelCommentListReq extends JceStruct {

    public String postId = "";
    /**
     * Null by default, in which case writeTo leaves tag 1 out entirely.
     */
    public STCommentFromDetail commentFrom = null;
    public int sort = 0;
    public int size = 0;
    public String lastCommentId = "";

    public SGetFirstLevelCommentListReq() {
    }

    public SGetFirstLevelCommentListReq(String postId) {
        this.postId = postId;
    }

    public SGetFirstLevelCommentListReq(String postId, STCommentFromDetail commentFrom) {
        this.postId = postId;
        this.commentFrom = commentFrom;
    }

    public SGetFirstLevelCommentListReq(String postId, STCommentFromDetail commentFrom, int sort) {
        this.postId = postId;
        this.commentFrom = commentFrom;
        this.sort = sort;
    }

    public SGetFirstLevelCommentListReq(String postId, STCommentFromDetail commentFrom, int sort, int size) {
        this.postId = postId;
        this.commentFrom = commentFrom;
        this.sort = sort;
        this.size = size;
    }

    public SGetFirstLevelCommentListReq(String postId, STCommentFromDetail commentFrom, int sort, int size, String lastCommentId) {
        this.postId = postId;
        this.commentFrom = commentFrom;
        this.sort = sort;
        this.size = size;
        this.lastCommentId = lastCommentId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.postId) {
            _os.write(this.postId, 0);
        }
        if (null != this.commentFrom) {
            _os.write(this.commentFrom, 1);
        }
        // sort and size are written even when zero, since primitives have no null case to skip.
        _os.write(this.sort, 2);
        _os.write(this.size, 3);
        if (null != this.lastCommentId) {
            _os.write(this.lastCommentId, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A string read of an absent tag can yield null, which is why writeTo guards each string
        // before writing it.
        this.postId = _is.readString(0, false);
        this.commentFrom = (STCommentFromDetail) _is.read(cache_commentFrom, 1, false);
        this.sort = _is.read(this.sort, 2, false);
        this.size = _is.read(this.size, 3, false);
        this.lastCommentId = _is.readString(4, false);

    }

    static STCommentFromDetail cache_commentFrom;

    static {
        // Built once at class load and shared by all instances; readFrom uses it only as a type
        // template.
        cache_commentFrom = new STCommentFromDetail();
    }

    private static final long serialVersionUID = 0L;
}
