/*
 * Holds the fields of a comment-list request: postId, commentId, isNeedDetail, index,
 * twoLevelsSize, threeLevelsSize and lastCommentId, encoded as JCE tags 0 to 6. Each constructor
 * takes a leading run of these fields in tag order and sets the rest to 0 or an empty string.
 * writeTo writes the four ints every time and the three strings only when non-null, and readFrom
 * reads all seven tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSecondLevelCommentListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String commentId;
    public int index;
    public int isNeedDetail;
    public String lastCommentId;
    public String postId;
    public int threeLevelsSize;
    public int twoLevelsSize;

    /**
     * Every field starts at 0 or an empty string, so a request sent unchanged writes all seven
     * tags with those values.
     */
    public SGetSecondLevelCommentListReq() {
        this.postId = "";
        this.commentId = "";
        this.isNeedDetail = 0;
        this.index = 0;
        this.twoLevelsSize = 0;
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
    }

    public SGetSecondLevelCommentListReq(String postId) {
        this.commentId = "";
        this.isNeedDetail = 0;
        this.index = 0;
        this.twoLevelsSize = 0;
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
        this.postId = postId;
    }

    public SGetSecondLevelCommentListReq(String postId, String commentId) {
        this.isNeedDetail = 0;
        this.index = 0;
        this.twoLevelsSize = 0;
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.commentId = commentId;
    }

    public SGetSecondLevelCommentListReq(String postId, String commentId, int isNeedDetail) {
        this.index = 0;
        this.twoLevelsSize = 0;
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.commentId = commentId;
        this.isNeedDetail = isNeedDetail;
    }

    public SGetSecondLevelCommentListReq(String postId, String commentId, int isNeedDetail, int index) {
        this.twoLevelsSize = 0;
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.commentId = commentId;
        this.isNeedDetail = isNeedDetail;
        this.index = index;
    }

    /**
     * For example, new SGetSecondLevelCommentListReq("p", "c", 1, 0, 10) sets twoLevelsSize to 10
     * and leaves threeLevelsSize at 0 and lastCommentId empty.
     */
    public SGetSecondLevelCommentListReq(String postId, String commentId, int isNeedDetail, int index, int twoLevelsSize) {
        this.threeLevelsSize = 0;
        this.lastCommentId = "";
        this.postId = postId;
        this.commentId = commentId;
        this.isNeedDetail = isNeedDetail;
        this.index = index;
        this.twoLevelsSize = twoLevelsSize;
    }

    public SGetSecondLevelCommentListReq(String postId, String commentId, int isNeedDetail, int index, int twoLevelsSize, int threeLevelsSize) {
        this.lastCommentId = "";
        this.postId = postId;
        this.commentId = commentId;
        this.isNeedDetail = isNeedDetail;
        this.index = index;
        this.twoLevelsSize = twoLevelsSize;
        this.threeLevelsSize = threeLevelsSize;
    }

    /**
     * This is the only constructor that sets lastCommentId; every shorter one leaves it as an
     * empty string.
     */
    public SGetSecondLevelCommentListReq(String postId, String commentId, int isNeedDetail, int index, int twoLevelsSize, int threeLevelsSize, String lastCommentId) {
        this.postId = postId;
        this.commentId = commentId;
        this.isNeedDetail = isNeedDetail;
        this.index = index;
        this.twoLevelsSize = twoLevelsSize;
        this.threeLevelsSize = threeLevelsSize;
        this.lastCommentId = lastCommentId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so a null postId leaves tag 0 absent while
        // tags 2 to 5 still go out.
        if (this.postId != null) {
            _os.write(this.postId, 0);
        }
        if (this.commentId != null) {
            _os.write(this.commentId, 1);
        }
        // The ints at tags 2 to 5 sit between the optional strings, and their tag numbers must
        // match the reads in readFrom.
        _os.write(this.isNeedDetail, 2);
        _os.write(this.index, 3);
        _os.write(this.twoLevelsSize, 4);
        _os.write(this.threeLevelsSize, 5);
        if (this.lastCommentId != null) {
            _os.write(this.lastCommentId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read with readString and ints with read, each int passing its current value
        // as the fallback, so on a fresh instance a missing int tag leaves that field at 0.
        this.postId = _is.readString(0, false);
        this.commentId = _is.readString(1, false);
        this.isNeedDetail = _is.read(this.isNeedDetail, 2, false);
        this.index = _is.read(this.index, 3, false);
        this.twoLevelsSize = _is.read(this.twoLevelsSize, 4, false);
        this.threeLevelsSize = _is.read(this.threeLevelsSize, 5, false);
        this.lastCommentId = _is.readString(6, false);
    }
}
