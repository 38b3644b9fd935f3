/*
 * Pairs a nested STCommentFromDetail (tag 0) with a postId string (tag 1) and a long totalNum (tag
 * 2) for JCE encoding. writeTo skips the two reference fields when they are null, and readFrom
 * decodes the nested struct through the static prototype instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STPostItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype instance used by the stream to decode the nested struct.
    static STCommentFromDetail cache_commentFrom = new STCommentFromDetail();
    public STCommentFromDetail commentFrom = null;
    public String postId = "";
    public long totalNum = 0L;

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.commentFrom != null) {
            out.write(this.commentFrom, 0);
        }

        if (this.postId != null) {
            out.write(this.postId, 1);
        }

        out.write(this.totalNum, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All three tags are optional. Only totalNum keeps its prior value when its tag is
        // missing, because it alone passes the current value as the fallback.
        this.commentFrom = (STCommentFromDetail) in.read(cache_commentFrom, 0, false);
        this.postId = in.readString(1, false);
        this.totalNum = in.read(this.totalNum, 2, false);
    }

    public STPostItem(STCommentFromDetail commentFrom, String postId, long totalNum) {
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.totalNum = totalNum;
    }

    public STPostItem(STCommentFromDetail commentFrom, String postId) {
        this.commentFrom = commentFrom;
        this.postId = postId;
    }

    public STPostItem(STCommentFromDetail commentFrom) {
        this.commentFrom = commentFrom;
    }

    public STPostItem() {
    }
}
