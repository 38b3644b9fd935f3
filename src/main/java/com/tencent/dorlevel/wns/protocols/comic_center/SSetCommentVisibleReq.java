/*
 * Holds a request naming a post and a comment, a nested STCommentFromDetail record, an integer
 * visibility value and a long account number at tags 0 to 4, encoded with JCE. writeTo omits null
 * references and always writes the two numbers, and readFrom treats all five tags as optional. The
 * nested record is decoded through the shared static template cache_commentFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetCommentVisibleReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * A single shared instance handed to the stream as a type template when decoding tag 2; the
     * decoded record is what gets stored in commentFrom.
     */
    static STCommentFromDetail cache_commentFrom = new STCommentFromDetail();
    public String postId = "";
    public String commentId = "";
    /**
     * Null by default, so unless a constructor supplies it, tag 2 is left out of the encoded
     * output.
     */
    public STCommentFromDetail commentFrom = null;
    public int iVisible = 0;
    public long lUin = 0;

    public SSetCommentVisibleReq() {
    }

    public SSetCommentVisibleReq(String postId) {
        this.postId = postId;
    }

    public SSetCommentVisibleReq(String postId, String commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }

    public SSetCommentVisibleReq(String postId, String commentId, STCommentFromDetail commentFrom) {
        this.postId = postId;
        this.commentId = commentId;
        this.commentFrom = commentFrom;
    }

    public SSetCommentVisibleReq(String postId, String commentId, STCommentFromDetail commentFrom, int iVisible) {
        this.postId = postId;
        this.commentId = commentId;
        this.commentFrom = commentFrom;
        this.iVisible = iVisible;
    }

    public SSetCommentVisibleReq(String postId, String commentId, STCommentFromDetail commentFrom, int iVisible, long lUin) {
        this.postId = postId;
        this.commentId = commentId;
        this.commentFrom = commentFrom;
        this.iVisible = iVisible;
        this.lUin = lUin;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String post = this.postId;
        if (post != null) {
            output.write(post, 0);
        }
        String comment = this.commentId;
        if (comment != null) {
            output.write(comment, 1);
        }
        STCommentFromDetail from = this.commentFrom;
        if (from != null) {
            output.write(from, 2);
        }
        // The int and long fields are primitives and are written every time, with 0 sent when
        // unset.
        output.write(this.iVisible, 3);
        output.write(this.lUin, 4);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.postId = input.readString(0, false);
        this.commentId = input.readString(1, false);
        // The read result is cast to STCommentFromDetail on the basis of the template's type;
        // since the tag is optional, commentFrom can end up without a decoded value when tag 2 is
        // absent.
        this.commentFrom = (STCommentFromDetail) input.read(cache_commentFrom, 2, false);
        this.iVisible = input.read(this.iVisible, 3, false);
        this.lUin = input.read(this.lUin, 4, false);
    }
}
