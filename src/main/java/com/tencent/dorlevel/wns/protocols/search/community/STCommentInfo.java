/*
 * Groups the fields of a comment-style record and encodes them under JCE tags 0 to 18. These
 * include ids for the record and its parent and grandparent, text and time, like and reply
 * counters, two STUserInfo structs, a map of comic picture details, nested reply entries, an
 * origin and a type. writeTo emits every primitive field, and each object field only when it is
 * non-null; readFrom reads the same tags back in the same order. Nested structs, the map and the
 * reply list are decoded through the static cache_ prototypes, which the static block fills once.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class STCommentInfo extends JceStruct {
    /**
     * The cache_ prototypes are shared by all instances. cache_userInfo and cache_parentUserInfo
     * are separate objects, even though both serve as STUserInfo templates for tags 7 and 13.
     */
    static STUserInfo cache_userInfo;
    static Map<String, STComicPicDetail> cache_comicPic;
    static STUserInfo cache_parentUserInfo;
    static ArrayList<STReplyCommentInfo> cache_replyList;
    static STCommentFrom cache_commentFrom;
    static STCommentOriginInfo cache_originInfo;
    static int cache_type;

    public String commentId = "";
    public String parentId = "";
    public String grandparentId = "";
    public String content = "";
    public long time = 0L;
    public int isSelf = 0;
    public int isLike = 0;
    public STUserInfo userInfo = null;
    public String parentNick = "";
    public int likeNum = 0;
    public int replyNum = 0;
    /**
     * Maps String keys to STComicPicDetail structs. The whole map is sent under tag 11, and its
     * size is not limited here.
     */
    public Map<String, STComicPicDetail> comicPic = null;
    public int isAuthorLike = 0;
    public STUserInfo parentUserInfo = null;
    /**
     * Holds STReplyCommentInfo entries, while replyNum is a separate int. The code does not tie
     * the two together, so replyNum may differ from the list size.
     */
    public ArrayList<STReplyCommentInfo> replyList = null;
    public STCommentFrom commentFrom = null;
    public String postId = "";
    public STCommentOriginInfo originInfo = null;
    public int type = 0;

    public STCommentInfo() {
    }

    public STCommentInfo(String commentId, String parentId, String grandparentId, String content, long time, int isSelf, int isLike, STUserInfo userInfo, String parentNick, int likeNum, int replyNum, Map<String, STComicPicDetail> comicPic, int isAuthorLike, STUserInfo parentUserInfo, ArrayList<STReplyCommentInfo> replyList, STCommentFrom commentFrom, String postId, STCommentOriginInfo originInfo, int type) {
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

    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.commentId != null) {
            jos.write(this.commentId, 0);
        }
        if (this.parentId != null) {
            jos.write(this.parentId, 1);
        }
        if (this.grandparentId != null) {
            jos.write(this.grandparentId, 2);
        }
        if (this.content != null) {
            jos.write(this.content, 3);
        }
        jos.write(this.time, 4);
        jos.write(this.isSelf, 5);
        jos.write(this.isLike, 6);
        if (this.userInfo != null) {
            jos.write(this.userInfo, 7);
        }
        if (this.parentNick != null) {
            jos.write(this.parentNick, 8);
        }
        jos.write(this.likeNum, 9);
        jos.write(this.replyNum, 10);
        if (this.comicPic != null) {
            jos.write(this.comicPic, 11);
        }
        jos.write(this.isAuthorLike, 12);
        if (this.parentUserInfo != null) {
            jos.write(this.parentUserInfo, 13);
        }
        if (this.replyList != null) {
            jos.write(this.replyList, 14);
        }
        if (this.commentFrom != null) {
            jos.write(this.commentFrom, 15);
        }
        if (this.postId != null) {
            jos.write(this.postId, 16);
        }
        if (this.originInfo != null) {
            jos.write(this.originInfo, 17);
        }
        jos.write(this.type, 18);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // String fields use readString with no fallback, so unlike the ints they do not keep their
        // initial values when their tag is missing.
        this.commentId = jis.readString(0, false);
        this.parentId = jis.readString(1, false);
        this.grandparentId = jis.readString(2, false);
        this.content = jis.readString(3, false);
        this.time = jis.read(this.time, 4, false);
        this.isSelf = jis.read(this.isSelf, 5, false);
        this.isLike = jis.read(this.isLike, 6, false);
        this.userInfo = (STUserInfo) jis.read(cache_userInfo, 7, false);
        this.parentNick = jis.readString(8, false);
        this.likeNum = jis.read(this.likeNum, 9, false);
        this.replyNum = jis.read(this.replyNum, 10, false);
        // The raw Map cast is unchecked. The key and value types come from the single entry in
        // cache_comicPic: a String key mapped to an empty STComicPicDetail.
        this.comicPic = (Map) jis.read(cache_comicPic, 11, false);
        this.isAuthorLike = jis.read(this.isAuthorLike, 12, false);
        this.parentUserInfo = (STUserInfo) jis.read(cache_parentUserInfo, 13, false);
        this.replyList = (ArrayList) jis.read(cache_replyList, 14, false);
        this.commentFrom = (STCommentFrom) jis.read(cache_commentFrom, 15, false);
        this.postId = jis.readString(16, false);
        this.originInfo = (STCommentOriginInfo) jis.read(cache_originInfo, 17, false);
        this.type = jis.read(this.type, 18, false);
    }

    static {
        cache_userInfo = new STUserInfo();
        cache_comicPic = new HashMap<>();
        STComicPicDetail stComicPicDetail = new STComicPicDetail();
        // This entry exists so the stream learns the String key type and the STComicPicDetail
        // value type; this class uses the entry for nothing else.
        cache_comicPic.put("", stComicPicDetail);
        cache_parentUserInfo = new STUserInfo();
        cache_replyList = new ArrayList<>();
        cache_replyList.add(new STReplyCommentInfo());
        cache_commentFrom = new STCommentFrom();
        cache_originInfo = new STCommentOriginInfo();
        cache_type = 0;
    }
}
