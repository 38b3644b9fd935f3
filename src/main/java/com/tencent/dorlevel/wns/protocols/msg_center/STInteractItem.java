/*
 * Carries one interaction record through the JCE tagged binary format: ids linking it to a parent,
 * a target, two comment levels and a post, plus its text, time, author, liking users, origin,
 * medal and link. writeTo emits fields in tag order 0 to 18 and readFrom reads the same tags back,
 * so both methods must keep the same tag for each field. Nested structures and the list are
 * decoded through static template instances shared by every object of the class.
 */
package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STInteractItem extends JceStruct {

    /**
     * Static templates passed to readFrom only to tell the stream which structure type to decode
     * for tags 10, 13 and 17; every instance shares them.
     */
    static STUserInfo cache_userInfo = new STUserInfo();
    static ArrayList<STUserInfo> cache_likeUserList = new ArrayList();
    static STCommentFrom cache_commentFrom = new STCommentFrom();
    static SFeedsUserMedal cache_medal_info = new SFeedsUserMedal();

    static {
        // The single element only tells the stream the element type of the tag-11 list.
        cache_likeUserList.add(new STUserInfo());
    }

    public String id = "";
    public int isDeleted = 0;
    public String parentId = "";
    public String targetId = "";
    public String oneLevelCommentId = "";
    public String twoLevelCommentId = "";
    public String postId = "";
    public long time = 0L;
    public String content = "";
    public int type = 0;
    /**
     * Reference fields start as null, so a default-constructed item writes none of tags 10, 11, 13
     * and 17 until they are set.
     */
    public STUserInfo userInfo = null;
    public ArrayList<STUserInfo> likeUserList = null;
    public int likeUserCount = 0;
    public STCommentFrom commentFrom = null;
    public long postUin = 0L;
    public int dataType = 0;
    public long sequence = 0L;
    public SFeedsUserMedal medal_info = null;
    public String url = "";

    public STInteractItem() {
    }

    public STInteractItem(String id, int isDeleted, String parentId, String targetId, String oneLevelCommentId,
            String twoLevelCommentId, String postId, long time, String content, int type, STUserInfo userInfo,
            ArrayList<STUserInfo> likeUserList, int likeUserCount, STCommentFrom commentFrom, long postUin,
            int dataType, long sequence, SFeedsUserMedal medal_info, String url) {
        // The given references are stored as they are, without copying, and a null passed here
        // makes writeTo leave out that tag.
        this.id = id;
        this.isDeleted = isDeleted;
        this.parentId = parentId;
        this.targetId = targetId;
        this.oneLevelCommentId = oneLevelCommentId;
        this.twoLevelCommentId = twoLevelCommentId;
        this.postId = postId;
        this.time = time;
        this.content = content;
        this.type = type;
        this.userInfo = userInfo;
        this.likeUserList = likeUserList;
        this.likeUserCount = likeUserCount;
        this.commentFrom = commentFrom;
        this.postUin = postUin;
        this.dataType = dataType;
        this.sequence = sequence;
        this.medal_info = medal_info;
        this.url = url;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every String and structure field is written only when non-null, while the int and long
        // fields at tags 1, 7, 9, 12, 14, 15 and 16 are always written, even when zero.
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        jceOutputStream.write(this.isDeleted, 1);
        if (this.parentId != null) {
            jceOutputStream.write(this.parentId, 2);
        }
        if (this.targetId != null) {
            jceOutputStream.write(this.targetId, 3);
        }
        if (this.oneLevelCommentId != null) {
            jceOutputStream.write(this.oneLevelCommentId, 4);
        }
        if (this.twoLevelCommentId != null) {
            jceOutputStream.write(this.twoLevelCommentId, 5);
        }
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 6);
        }
        jceOutputStream.write(this.time, 7);
        if (this.content != null) {
            jceOutputStream.write(this.content, 8);
        }
        jceOutputStream.write(this.type, 9);
        if (this.userInfo != null) {
            jceOutputStream.write(this.userInfo, 10);
        }
        if (this.likeUserList != null) {
            jceOutputStream.write(this.likeUserList, 11);
        }
        // likeUserCount is written separately from likeUserList, and nothing in this class keeps
        // the count equal to the list length.
        jceOutputStream.write(this.likeUserCount, 12);
        if (this.commentFrom != null) {
            jceOutputStream.write(this.commentFrom, 13);
        }
        jceOutputStream.write(this.postUin, 14);
        jceOutputStream.write(this.dataType, 15);
        jceOutputStream.write(this.sequence, 16);
        if (this.medal_info != null) {
            jceOutputStream.write(this.medal_info, 17);
        }
        if (this.url != null) {
            jceOutputStream.write(this.url, 18);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as optional, so a stream that lacks a tag does not fail; for primitive
        // reads the current field value is passed as the default that is kept when the tag is
        // missing.
        this.id = jceInputStream.readString(0, false);
        this.isDeleted = jceInputStream.read(this.isDeleted, 1, false);
        this.parentId = jceInputStream.readString(2, false);
        this.targetId = jceInputStream.readString(3, false);
        this.oneLevelCommentId = jceInputStream.readString(4, false);
        this.twoLevelCommentId = jceInputStream.readString(5, false);
        this.postId = jceInputStream.readString(6, false);
        this.time = jceInputStream.read(this.time, 7, false);
        this.content = jceInputStream.readString(8, false);
        this.type = jceInputStream.read(this.type, 9, false);
        // The cast is needed because a read with a template returns the general type; the
        // template's type decides what gets decoded.
        this.userInfo = (STUserInfo) jceInputStream.read(cache_userInfo, 10, false);
        this.likeUserList = (ArrayList) jceInputStream.read(cache_likeUserList, 11, false);
        this.likeUserCount = jceInputStream.read(this.likeUserCount, 12, false);
        this.commentFrom = (STCommentFrom) jceInputStream.read(cache_commentFrom, 13, false);
        this.postUin = jceInputStream.read(this.postUin, 14, false);
        this.dataType = jceInputStream.read(this.dataType, 15, false);
        this.sequence = jceInputStream.read(this.sequence, 16, false);
        this.medal_info = (SFeedsUserMedal) jceInputStream.read(cache_medal_info, 17, false);
        this.url = jceInputStream.readString(18, false);
    }
}
