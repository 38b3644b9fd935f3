/*
 * Builds a request for the second-level replies of a comment. It carries a nested
 * STCommentFromDetail struct, postId and commentId strings, and three ints (index, levelSize,
 * isNeedDetail) at tags 0 to 5. writeTo skips the struct and the strings when they are null, and
 * readFrom treats every tag as optional. The nested struct is decoded through a static template
 * instance, just as the list fields are elsewhere in this package.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSecondCommentInFlatReq extends JceStruct {
    /**
     * commentFrom starts null, so only an instance from the no-argument constructor, or one given
     * null, is written without tag 0.
     */
    public STCommentFromDetail commentFrom = null;
    public String postId = "";
    public String commentId = "";
    public int index = 0;
    public int levelSize = 0;
    public int isNeedDetail = 0;
    public GetSecondCommentInFlatReq() {
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom) {
        this.commentFrom = commentFrom;
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom, String postId) {
        this.commentFrom = commentFrom;
        this.postId = postId;
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom, String postId, String commentId) {
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.commentId = commentId;
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom, String postId, String commentId, int index) {
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.commentId = commentId;
        this.index = index;
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom, String postId, String commentId, int index, int levelSize) {
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.commentId = commentId;
        this.index = index;
        this.levelSize = levelSize;
    }
    public GetSecondCommentInFlatReq(STCommentFromDetail commentFrom, String postId, String commentId, int index, int levelSize, int isNeedDetail) {
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.commentId = commentId;
        this.index = index;
        this.levelSize = levelSize;
        this.isNeedDetail = isNeedDetail;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commentFrom != null) {
            os.write(this.commentFrom, 0);
        }
        if (this.postId != null) {
            os.write(this.postId, 1);
        }
        if (this.commentId != null) {
            os.write(this.commentId, 2);
        }
        // The three ints are always written, even when they are 0, so a reader always sees tags 3
        // to 5 from this writer.
        os.write(this.index, 3);
        os.write(this.levelSize, 4);
        os.write(this.isNeedDetail, 5);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // The nested read uses cache_commentFrom as its template for decoding tag 0 and casts the
        // result back to STCommentFromDetail.
        this.commentFrom = (STCommentFromDetail)is.read(cache_commentFrom, 0, false);
        this.postId = is.readString(1, false);
        this.commentId = is.readString(2, false);
        this.index = is.read(this.index, 3, false);
        this.levelSize = is.read(this.levelSize, 4, false);
        this.isNeedDetail = is.read(this.isNeedDetail, 5, false);
    }
    /**
     * Created once at class load as a default STCommentFromDetail and shared by every readFrom
     * call.
     */
    static STCommentFromDetail cache_commentFrom;
    static {
        cache_commentFrom = new STCommentFromDetail();
    }
    private static final long serialVersionUID = 0;
}
