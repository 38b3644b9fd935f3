/*
 * Carries the parameters of a third-level comment list request and serializes them with JCE tags 0
 * through 5 in field order. The string fields identify the post and the comment chain, and index,
 * size and lastCommentId travel alongside them. Any paging rules for those three fields are left
 * to the receiver, because this class only encodes them. writeTo and readFrom must agree on every
 * tag number, and instances share no state.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetThirdLevelCommentListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String postId;
    public String rootCommentId;
    public String parentId;
    public int index;
    public int size;
    public String lastCommentId;

    /**
     * Strings default to the empty string rather than null, so a default-built request writes all
     * six tags.
     */
    public SGetThirdLevelCommentListReq() {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
    }

    /**
     * Every overload repeats the full default assignments before applying its arguments. Passing
     * null for a string here makes writeTo omit that tag.
     */
    public SGetThirdLevelCommentListReq(String postId) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
    }

    public SGetThirdLevelCommentListReq(String postId, String rootCommentId) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.rootCommentId = rootCommentId;
    }

    public SGetThirdLevelCommentListReq(String postId, String rootCommentId, String parentId) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.rootCommentId = rootCommentId;
        this.parentId = parentId;
    }

    public SGetThirdLevelCommentListReq(String postId, String rootCommentId, String parentId, int index) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.rootCommentId = rootCommentId;
        this.parentId = parentId;
        this.index = index;
    }

    public SGetThirdLevelCommentListReq(String postId, String rootCommentId, String parentId, int index, int size) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.rootCommentId = rootCommentId;
        this.parentId = parentId;
        this.index = index;
        this.size = size;
    }

    public SGetThirdLevelCommentListReq(String postId, String rootCommentId, String parentId, int index, int size, String lastCommentId) {
        this.postId = "";
        this.rootCommentId = "";
        this.parentId = "";
        this.index = 0;
        this.size = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.rootCommentId = rootCommentId;
        this.parentId = parentId;
        this.index = index;
        this.size = size;
        this.lastCommentId = lastCommentId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so a null postId leaves tag 0 out of the
        // stream entirely.
        if (this.postId != null) {
            _os.write(this.postId, 0);
        }

        if (this.rootCommentId != null) {
            _os.write(this.rootCommentId, 1);
        }

        if (this.parentId != null) {
            _os.write(this.parentId, 2);
        }

        // index and size are primitives and are written unconditionally, so a zero value still
        // occupies tags 3 and 4.
        _os.write(this.index, 3);
        _os.write(this.size, 4);
        if (this.lastCommentId != null) {
            _os.write(this.lastCommentId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString gets no fallback value, so unlike the int reads below, a missing tag's result
        // does not come from the field's previous value.
        this.postId = _is.readString(0, false);
        this.rootCommentId = _is.readString(1, false);
        this.parentId = _is.readString(2, false);
        // The existing index acts as the fallback when tag 3 is missing; for a fresh instance that
        // is 0.
        this.index = _is.read(this.index, 3, false);
        this.size = _is.read(this.size, 4, false);
        this.lastCommentId = _is.readString(5, false);
    }
}
