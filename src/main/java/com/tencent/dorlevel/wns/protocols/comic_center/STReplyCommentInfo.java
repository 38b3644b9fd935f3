/*
 * Carries one reply record with fifteen tagged fields and converts it to and from JCE tagged
 * binary. Among the fields are two nested STUserInfoDetail structs and a string-keyed map of
 * STComicPicDetail values. writeTo emits tags 0 to 14 in order and skips any reference field that
 * is null, while readFrom decodes every tag as optional. The nested and map fields are decoded
 * through static prototypes set up once at class initialization, two at their declarations and the
 * rest in the static block at the end. Constructors only assign fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class STReplyCommentInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype values used by the stream to decode nested fields.
    static STUserInfoDetail cache_userInfo = new STUserInfoDetail();
    /**
     * Created empty here. The static block at the bottom adds the single entry whose key and value
     * types tell the stream how to decode tag 11.
     */
    static Map<String, STComicPicDetail> cache_comicPic = new HashMap();
    /**
     * Left unassigned here; it receives its instance in the static block at the end of the class.
     */
    static STUserInfoDetail cache_parentUserInfo;
    /**
     * Strings start as empty and nested fields as null, so a default instance writes every string
     * tag but omits tags 7, 11 and 13.
     */
    public String commentId = "";
    public String parentId = "";
    public String grandparentId = "";
    public String content = "";
    public long time = 0L;
    /**
     * isSelf, isLike and isAuthorLike are plain ints written unconditionally; the code does not
     * restrict them to 0 or 1.
     */
    public int isSelf = 0;
    public int isLike = 0;
    public STUserInfoDetail userInfo = null;
    public String parentNick = "";
    public int likeNum = 0;
    public int replyNum = 0;
    public Map<String, STComicPicDetail> comicPic = null;
    public int isAuthorLike = 0;
    public STUserInfoDetail parentUserInfo = null;
    public String postId = "";

    /**
     * Writes in ascending tag order. Reference fields (the strings, the two user structs and the
     * map) are written only when non-null, so setting one to null drops its tag. The ints and the
     * long time are always written, including when they are zero. A non-null map is written even
     * when it is empty.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.commentId != null) {
            out.write(this.commentId, 0);
        }

        if (this.parentId != null) {
            out.write(this.parentId, 1);
        }

        if (this.grandparentId != null) {
            out.write(this.grandparentId, 2);
        }

        if (this.content != null) {
            out.write(this.content, 3);
        }

        out.write(this.time, 4);
        out.write(this.isSelf, 5);
        out.write(this.isLike, 6);
        if (this.userInfo != null) {
            out.write(this.userInfo, 7);
        }

        if (this.parentNick != null) {
            out.write(this.parentNick, 8);
        }

        out.write(this.likeNum, 9);
        out.write(this.replyNum, 10);
        if (this.comicPic != null) {
            out.write(this.comicPic, 11);
        }

        out.write(this.isAuthorLike, 12);
        if (this.parentUserInfo != null) {
            out.write(this.parentUserInfo, 13);
        }

        if (this.postId != null) {
            out.write(this.postId, 14);
        }

    }

    /**
     * Every tag is optional. Numeric fields pass their current value as the fallback, so they
     * survive a missing tag. Strings, the two user structs and the map are replaced by whatever
     * the stream yields, because only a tag number and a prototype are passed for them. For
     * example, decoding a stream that carries only tags 0 and 4 into a fresh instance leaves
     * likeNum at 0. In the same case, parentId and the other strings take the stream's result for
     * a missing tag.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.commentId = in.readString(0, false);
        this.parentId = in.readString(1, false);
        this.grandparentId = in.readString(2, false);
        this.content = in.readString(3, false);
        this.time = in.read(this.time, 4, false);
        this.isSelf = in.read(this.isSelf, 5, false);
        this.isLike = in.read(this.isLike, 6, false);
        // userInfo (tag 7) and parentUserInfo (tag 13) share a type but use separate prototypes,
        // cache_userInfo and cache_parentUserInfo.
        this.userInfo = (STUserInfoDetail) in.read(cache_userInfo, 7, false);
        this.parentNick = in.readString(8, false);
        this.likeNum = in.read(this.likeNum, 9, false);
        this.replyNum = in.read(this.replyNum, 10, false);
        // Decoded against the one-entry prototype map, whose single entry shows the stream the key
        // and value types.
        this.comicPic = (Map) in.read((Object) cache_comicPic, 11, false);
        this.isAuthorLike = in.read(this.isAuthorLike, 12, false);
        this.parentUserInfo = (STUserInfoDetail) in.read(cache_parentUserInfo, 13, false);
        this.postId = in.readString(14, false);
    }

    /**
     * The constructors telescope from all fifteen fields down to none, each shorter one dropping
     * the highest tag. Omitted fields keep their initializers: STReplyCommentInfo("c1", "p1")
     * leaves time at 0 and userInfo null, so writeTo skips tags 7, 11 and 13 for it. References
     * are stored as given, so a map or user struct passed in is shared with the caller.
     */
    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, String postId) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.comicPic = comicPic;
        this.isAuthorLike = isAuthorLike;
        this.parentUserInfo = parentUserInfo;
        this.postId = postId;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.comicPic = comicPic;
        this.isAuthorLike = isAuthorLike;
        this.parentUserInfo = parentUserInfo;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.comicPic = comicPic;
        this.isAuthorLike = isAuthorLike;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.comicPic = comicPic;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
        this.likeNum = likeNum;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
        this.parentNick = parentNick;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content, long time) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId, String content) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
    }

    public STReplyCommentInfo(String commentId, String parentId, String grandparentId) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
    }

    public STReplyCommentInfo(String commentId, String parentId) {
        this.commentId = commentId;
        this.parentId = parentId;
    }

    public STReplyCommentInfo(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Leaves all fields at their initializers; the nested and map fields stay null until they are
     * assigned or decoded.
     */
    public STReplyCommentInfo() {
    }

    static {
        // Fills the prototypes for tags 11 and 13: one default entry in cache_comicPic and the
        // parentUserInfo prototype. Because this runs in the class's static initializer, it
        // completes before readFrom can run on any instance.
        STComicPicDetail detail = new STComicPicDetail();
        cache_comicPic.put("", detail);
        cache_parentUserInfo = new STUserInfoDetail();
    }
}
