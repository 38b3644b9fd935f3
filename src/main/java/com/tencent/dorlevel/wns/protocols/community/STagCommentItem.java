/*
 * Carries one comment entry and maps it onto JCE tags 0 to 9: its id, time, text, image list, like
 * and reply counts, two flags, author details and origin details. writeTo emits every primitive
 * but skips any reference field that is null, and readFrom reads each tag as optional. The static
 * cache objects are built once at class load and act as type samples for the reader. They must
 * exist before any readFrom call, and all instances share them.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentFromDetail;
import com.tencent.dorlevel.wns.protocols.comic_center.STUserInfoDetail;

import java.util.ArrayList;

public final class STagCommentItem extends JceStruct {
    /**
     * Sample list whose single string element gives the reader the entry type for tag 3.
     */
    static ArrayList<String> cache_imgList = new ArrayList<>();
    static STCommentFromDetail cache_commentFrom;
    static STUserInfoDetail cache_userInfo;
    private static final long serialVersionUID = 0L;

    static {
        // The static block fills the samples before any instance can call readFrom, because class
        // initialization runs first.
        cache_imgList.add("");
        cache_userInfo = new STUserInfoDetail();
        cache_commentFrom = new STCommentFromDetail();
    }

    public String commentId = "";
    public long commentTime = 0;
    public String content = "";
    public int isLike = 0;
    public int isSelf = 0;
    public long likeNum = 0;
    public long replyNum = 0;
    /**
     * Reference fields default to null, not to empty objects, so writeTo omits them until a caller
     * sets them.
     */
    public ArrayList<String> imgList = null;
    public STUserInfoDetail userInfo = null;
    public STCommentFromDetail commentFrom = null;

    public STagCommentItem() {
    }

    /**
     * Each longer constructor sets the same fields as the previous one plus one more, roughly in
     * tag order. Fields that are not passed keep their declared defaults.
     */
    public STagCommentItem(String commentId) {
        this.commentId = commentId;
    }

    public STagCommentItem(String commentId, long commentTime) {
        this.commentId = commentId;
        this.commentTime = commentTime;
    }

    public STagCommentItem(String commentId, long commentTime, String content) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike, int isSelf) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
        this.isSelf = isSelf;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike, int isSelf, long likeNum) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
        this.isSelf = isSelf;
        this.likeNum = likeNum;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike, int isSelf, long likeNum, long replyNum) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
        this.isSelf = isSelf;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike, int isSelf, long likeNum, long replyNum, STUserInfoDetail userInfo) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
        this.isSelf = isSelf;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.userInfo = userInfo;
    }

    public STagCommentItem(String commentId, long commentTime, String content, ArrayList<String> imgList, int isLike, int isSelf, long likeNum, long replyNum, STUserInfoDetail userInfo, STCommentFromDetail commentFrom) {
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.content = content;
        this.imgList = imgList;
        this.isLike = isLike;
        this.isSelf = isSelf;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.userInfo = userInfo;
        this.commentFrom = commentFrom;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Null strings are skipped instead of written, while the primitives at tags 1 and 4 to 7
        // are always written, even when zero.
        if (this.commentId != null) {
            _os.write(this.commentId, 0);
        }
        _os.write(this.commentTime, 1);
        if (this.content != null) {
            _os.write(this.content, 2);
        }
        if (this.imgList != null) {
            _os.write(this.imgList, 3);
        }
        _os.write(this.isLike, 4);
        _os.write(this.isSelf, 5);
        _os.write(this.likeNum, 6);
        _os.write(this.replyNum, 7);
        if (this.userInfo != null) {
            _os.write(this.userInfo, 8);
        }
        if (this.commentFrom != null) {
            _os.write(this.commentFrom, 9);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.commentId = _is.readString(0, false);
        // The field's current value is the fallback, so an absent tag leaves it unchanged; for a
        // freshly built object that value is 0.
        this.commentTime = _is.read(this.commentTime, 1, false);
        this.content = _is.readString(2, false);
        // The list sample supplies the element type, and the raw cast stores whatever list the
        // reader returns.
        this.imgList = (ArrayList) _is.read((Object) cache_imgList, 3, false);
        this.isLike = _is.read(this.isLike, 4, false);
        this.isSelf = _is.read(this.isSelf, 5, false);
        this.likeNum = _is.read(this.likeNum, 6, false);
        this.replyNum = _is.read(this.replyNum, 7, false);
        // Struct samples are passed the same way: the reader decodes tags 8 and 9 into objects of
        // the sample's type, and the results are then cast back.
        this.userInfo = (STUserInfoDetail) _is.read(cache_userInfo, 8, false);
        this.commentFrom = (STCommentFromDetail) _is.read(cache_commentFrom, 9, false);
    }
}
