/*
 * Describes a JCE request with six tagged fields: two strings under tags 0 and 1, an int type
 * under 2, an optional nested STCommentFromDetail under 3, and busId and sceneId under 4 and 5.
 * Seven constructors each take a longer prefix of that tag order and fall back to "", "", 0, null,
 * 1 and 100 for the rest. writeTo and readFrom share the tag numbers, and readFrom decodes the
 * nested struct through the static cache_commentFrom instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLikeCommentReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * This prototype is passed to the stream in readFrom so tag 3 can be decoded as an
     * STCommentFromDetail; the static block at the end of the class creates it at class
     * initialisation, before any instance method runs.
     */
    static STCommentFromDetail cache_commentFrom;
    public String postId;
    public String commentId;
    public int type;
    public STCommentFromDetail commentFrom;
    public int busId;
    public int sceneId;

    /**
     * busId and sceneId start at 1 and 100 rather than 0, so an instance built without them still
     * writes those values under tags 4 and 5.
     */
    public SLikeCommentReq() {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
    }

    public SLikeCommentReq(String postId) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
    }

    /**
     * Example: new SLikeCommentReq("p1", "c1") writes "p1" under tag 0, "c1" under tag 1 and 0
     * under tag 2, skips tag 3 because commentFrom is null, then writes 1 under tag 4 and 100
     * under tag 5.
     */
    public SLikeCommentReq(String postId, String commentId) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
        this.commentId = commentId;
    }

    public SLikeCommentReq(String postId, String commentId, int type) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
        this.commentId = commentId;
        this.type = type;
    }

    public SLikeCommentReq(String postId, String commentId, int type, STCommentFromDetail commentFrom) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
        this.commentId = commentId;
        this.type = type;
        this.commentFrom = commentFrom;
    }

    public SLikeCommentReq(String postId, String commentId, int type, STCommentFromDetail commentFrom, int busId) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
        this.commentId = commentId;
        this.type = type;
        this.commentFrom = commentFrom;
        this.busId = busId;
    }

    public SLikeCommentReq(String postId, String commentId, int type, STCommentFromDetail commentFrom, int busId, int sceneId) {
        this.postId = "";
        this.commentId = "";
        this.type = 0;
        this.commentFrom = null;
        this.busId = 1;
        this.sceneId = 100;
        this.postId = postId;
        this.commentId = commentId;
        this.type = type;
        this.commentFrom = commentFrom;
        this.busId = busId;
        this.sceneId = sceneId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 0);
        }
        if (this.commentId != null) {
            jceOutputStream.write(this.commentId, 1);
        }
        jceOutputStream.write(this.type, 2);
        // Among the nullable fields only commentFrom defaults to null, so tag 3 stays absent
        // unless a caller sets it.
        if (this.commentFrom != null) {
            jceOutputStream.write((JceStruct) this.commentFrom, 3);
        }
        jceOutputStream.write(this.busId, 4);
        jceOutputStream.write(this.sceneId, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.postId = jceInputStream.readString(0, false);
        this.commentId = jceInputStream.readString(1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.commentFrom = (STCommentFromDetail) jceInputStream.read((JceStruct) cache_commentFrom, 3, false);
        this.busId = jceInputStream.read(this.busId, 4, false);
        this.sceneId = jceInputStream.read(this.sceneId, 5, false);
    }

    static {
        cache_commentFrom = new STCommentFromDetail();
    }
}
