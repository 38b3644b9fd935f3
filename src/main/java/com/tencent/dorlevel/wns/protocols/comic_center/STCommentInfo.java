/*
 * Holds one comment record for the comic_center protocol and converts it to and from the JCE
 * tagged binary format. Each field has a fixed tag from 0 to 18. writeTo emits the fields in
 * ascending tag order, and readFrom reads them back in the same order. The static prototype
 * objects, built once when the class loads, are passed to the input stream during reading so it
 * knows what type to build for each nested struct, map and list. Instances are plain mutable
 * holders with public fields, filled either by a constructor or by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class STCommentInfo extends JceStruct {
    /**
     * Type templates shared by every instance: readFrom passes them to the stream at tags 7, 11,
     * 13, 14, 15 and 17, and the stream uses them to decide what to decode. No code here assigns
     * them to an instance field directly, so treat them as read-only.
     */
    static STUserInfoDetail cache_userInfo;
    static Map<String, STComicPicDetail> cache_comicPic;
    static STUserInfoDetail cache_parentUserInfo;
    static ArrayList<STReplyCommentInfo> cache_replyList;
    static STCommentFromDetail cache_commentFrom;
    static STCommentOriginInfo cache_originInfo;
    static int cache_type;

    /**
     * 
     * 评论ID
     *
     */
    public String commentId = "";

    /**
     * 
     * 父评论ID
     *
     */
    public String parentId = "";

    /**
     * 
     * 评论所属主评论ID
     *
     */
    public String grandparentId = "";

    /**
     * 
     * 评论内容
     *
     */
    public String content = "";

    /**
     * 
     * 评论时间
     *
     */
    public long time = 0;

    /**
     * 
     * 是否是自己发的
     *
     */
    public int isSelf = 0;

    /**
     * 
     * 是否已点赞
     *
     */
    public int isLike = 0;

    /**
     * 
     * 评论主的信息
     *
     */
    public STUserInfoDetail userInfo = null;

    /**
     * 
     * 父评论别名
     *
     */
    public String parentNick = "";

    /**
     * 
     * 评论点赞数
     *
     */
    public int likeNum = 0;

    /**
     * 
     * 回复数
     *
     */
    public int replyNum = 0;

    /**
     * 
     * 评论的图片信息
     *
     */
    public Map<String, STComicPicDetail> comicPic = null;

    /**
     * 
     * 作者是否点赞
     *
     */
    public int isAuthorLike = 0;

    /**
     * 
     * 父评论主的信息
     *
     */
    public STUserInfoDetail parentUserInfo = null;

    /**
     * 
     * 回复列表
     *
     */
    public ArrayList<STReplyCommentInfo> replyList = null;

    /**
     * 
     * 评论来源信息
     *
     */
    public STCommentFromDetail commentFrom = null;

    /**
     * 
     * 动态ID
     *
     */
    public String postId = "";

    /**
     * 
     * 本条评论所属原始评论信息
     *
     */
    public STCommentOriginInfo originInfo = null;

    /**
     * 
     * 类型
     *
     */
    public int type = 0;

    /**
     * Used when the object is to be filled by readFrom. Every string field starts at its declared
     * default, and every struct, map and list field starts null, so writeTo skips those tags until
     * they are set.
     */
    public STCommentInfo() {

    }

    /**
     * First of a chain of constructors, each taking one more field than the last, in tag order.
     * Any field past the last argument keeps its declared default, and the caller's objects are
     * stored by reference.
     */
    public STCommentInfo(String commentId) {
        this.commentId = commentId;
    }

    public STCommentInfo(String commentId, String parentId) {
        this.commentId = commentId;
        this.parentId = parentId;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo) {
        this.commentId = commentId;
        this.parentId = parentId;
        this.grandparentId = grandparentId;
        this.content = content;
        this.time = time;
        this.isSelf = isSelf;
        this.isLike = isLike;
        this.userInfo = userInfo;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo) {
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

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, ArrayList<STReplyCommentInfo> replyList) {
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
        this.replyList = replyList;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, ArrayList<STReplyCommentInfo> replyList, STCommentFromDetail commentFrom) {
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
        this.replyList = replyList;
        this.commentFrom = commentFrom;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, ArrayList<STReplyCommentInfo> replyList, STCommentFromDetail commentFrom, String postId) {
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
        this.replyList = replyList;
        this.commentFrom = commentFrom;
        this.postId = postId;
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, ArrayList<STReplyCommentInfo> replyList, STCommentFromDetail commentFrom, String postId, STCommentOriginInfo originInfo) {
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
        this.replyList = replyList;
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.originInfo = originInfo;
    }

    /**
     * Sets every field, tags 0 to 18, directly from the arguments. Null is accepted for any
     * reference argument, and writeTo then leaves that tag out instead of failing.
     */
    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfoDetail userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfoDetail parentUserInfo, ArrayList<STReplyCommentInfo> replyList, STCommentFromDetail commentFrom, String postId, STCommentOriginInfo originInfo, int type) {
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
        this.replyList = replyList;
        this.commentFrom = commentFrom;
        this.postId = postId;
        this.originInfo = originInfo;
        this.type = type;
    }

    /**
     * Writes each field under its fixed tag in ascending order, which readFrom and the peer depend
     * on. Null references are skipped, but the numeric fields are always written. For example, an
     * object built with only commentId and parentId writes tags 0 to 6, 8, 9, 10, 12, 16 and 18.
     * Its string fields still hold their non-null defaults, while tags 7, 11, 13, 14, 15 and 17
     * are left out because those fields are null.
     */
    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        if (null != this.commentId) {
            baseOutputStream.write(this.commentId, 0);
        }
        if (null != this.parentId) {
            baseOutputStream.write(this.parentId, 1);
        }
        if (null != this.grandparentId) {
            baseOutputStream.write(this.grandparentId, 2);
        }
        if (null != this.content) {
            baseOutputStream.write(this.content, 3);
        }
        // Primitive fields cannot be null, so tags 4, 5, 6, 9, 10, 12 and 18 appear in every
        // encoded record, even when their value is zero.
        baseOutputStream.write(this.time, 4);
        baseOutputStream.write(this.isSelf, 5);
        baseOutputStream.write(this.isLike, 6);
        // Nested structs and collections are written only when set, so a receiver must handle tags
        // 7, 11, 13, 14, 15 and 17 being absent.
        if (null != this.userInfo) {
            baseOutputStream.write(this.userInfo, 7);
        }
        if (null != this.parentNick) {
            baseOutputStream.write(this.parentNick, 8);
        }
        baseOutputStream.write(this.likeNum, 9);
        baseOutputStream.write(this.replyNum, 10);
        if (null != this.comicPic) {
            baseOutputStream.write(this.comicPic, 11);
        }
        baseOutputStream.write(this.isAuthorLike, 12);
        if (null != this.parentUserInfo) {
            baseOutputStream.write(this.parentUserInfo, 13);
        }
        if (null != this.replyList) {
            baseOutputStream.write(this.replyList, 14);
        }
        if (null != this.commentFrom) {
            baseOutputStream.write(this.commentFrom, 15);
        }
        if (null != this.postId) {
            baseOutputStream.write(this.postId, 16);
        }
        if (null != this.originInfo) {
            baseOutputStream.write(this.originInfo, 17);
        }
        baseOutputStream.write(this.type, 18);
    }

    /**
     * Reads the tags in the same ascending order that writeTo uses, because the stream scans
     * forward for each tag. Every read passes false for required, so a payload missing any tag is
     * accepted instead of raising an error. Reassigning, reordering or adding tags must be done
     * here and in writeTo together to stay compatible with the sender.
     */
    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.commentId = baseInputStream.readString(0, false);
        this.parentId = baseInputStream.readString(1, false);
        this.grandparentId = baseInputStream.readString(2, false);
        this.content = baseInputStream.readString(3, false);
        // For numeric fields the current value is passed as the fallback, so if tag 4 is absent,
        // time keeps whatever the object held before the call, such as 0 on a new instance.
        this.time = baseInputStream.read(this.time, 4, false);
        this.isSelf = baseInputStream.read(this.isSelf, 5, false);
        this.isLike = baseInputStream.read(this.isLike, 6, false);
        // The prototype tells the stream to decode tag 7 as an STUserInfoDetail. The result comes
        // back as Object, hence the cast.
        this.userInfo = (STUserInfoDetail)baseInputStream.read(cache_userInfo, 7, false);
        this.parentNick = baseInputStream.readString(8, false);
        this.likeNum = baseInputStream.read(this.likeNum, 9, false);
        this.replyNum = baseInputStream.read(this.replyNum, 10, false);
        // The map prototype holds one sample entry, and its key and value types tell the stream
        // how to decode the entries under tag 11. The raw cast is what assigns the result to the
        // generic field.
        this.comicPic = (Map)baseInputStream.read((Object) cache_comicPic, 11, false);
        this.isAuthorLike = baseInputStream.read(this.isAuthorLike, 12, false);
        this.parentUserInfo = (STUserInfoDetail)baseInputStream.read(cache_parentUserInfo, 13, false);
        // Works like the map read above: the single STReplyCommentInfo in the list prototype gives
        // the element type for tag 14.
        this.replyList = (ArrayList)baseInputStream.read((Object) cache_replyList, 14, false);
        this.commentFrom = (STCommentFromDetail)baseInputStream.read(cache_commentFrom, 15, false);
        this.postId = baseInputStream.readString(16, false);
        this.originInfo = (STCommentOriginInfo)baseInputStream.read(cache_originInfo, 17, false);
        this.type = baseInputStream.read(this.type, 18, false);
    }

    static {
        // Builds the decoding templates once, when the class loads. The map and the list each get
        // one sample entry because their reads take the element types from it, so removing those
        // entries would break decoding of tags 11 and 14.
        cache_userInfo = new STUserInfoDetail();

        cache_comicPic = new HashMap<String, STComicPicDetail>();
        STComicPicDetail comicPic = new STComicPicDetail();
        cache_comicPic.put("", comicPic);

        cache_parentUserInfo = new STUserInfoDetail();

        cache_replyList = new ArrayList<STReplyCommentInfo>();
        STReplyCommentInfo replyComment = new STReplyCommentInfo();
        cache_replyList.add(replyComment);

        cache_commentFrom = new STCommentFromDetail();

        cache_originInfo = new STCommentOriginInfo();

        cache_type = 0;
    }

    private static final long serialVersionUID = 0;
}
