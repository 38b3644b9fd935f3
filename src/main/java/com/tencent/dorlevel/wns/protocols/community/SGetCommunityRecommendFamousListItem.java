/*
 * Holds one recommended user entry: an id, profile strings, several int flags and counts, a list
 * of tag strings, a list of posts and a feed type. These are encoded as JCE tags 0 to 11 in field
 * order. Each constructor resets all twelve fields and then assigns a leading run of its
 * arguments, so a later field cannot be set without passing all the earlier ones. writeTo always
 * writes the numeric fields and skips null strings and lists. readFrom reads the same tags in the
 * same order and gets the element types for tags 6 and 9 from two static prototype lists.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityRecommendFamousListItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype lists that tell the decoder which element types to read.
    static java.util.ArrayList<String> cache_tagList = new java.util.ArrayList<>();
    /**
     * Built in the static block, after the cache_tagList initializer has run, so both prototypes
     * exist before any decode.
     */
    static java.util.ArrayList<SFeeds> cache_userPostList;
    static int cache_report_feed_type;
    /**
     * uin is a long at tag 0 and is always written, even when zero.
     */
    public long uin;
    public String nick;
    public String head;
    public int userFlag;
    public int isFollow;
    public long totalFans;
    /**
     * Null by default, so a default item leaves out tag 6 entirely rather than sending an empty
     * list.
     */
    public java.util.ArrayList<String> tagList;
    public String recommendWords;
    public int isQQFriend;
    public java.util.ArrayList<SFeeds> userPostList;
    /**
     * Every constructor sets this to 2, unlike the other ints, which default to 0; only the last
     * two overloads can change it.
     */
    public int report_feed_type;
    public int likeCount;

    static {
        // The single empty string marks the tag list's element type as String for the decoder.
        cache_tagList.add("");
        cache_userPostList = new java.util.ArrayList<>();
        // One default SFeeds serves as the element prototype for the post list at tag 9.
        SFeeds feeds = new SFeeds();
        cache_userPostList.add(feeds);
        cache_report_feed_type = 0;
    }

    /**
     * A default item has zero numbers, empty strings, null lists and report_feed_type 2, so
     * encoding it writes every tag except 6 and 9.
     */
    public SGetCommunityRecommendFamousListItem() {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
    }

    /**
     * Every overload follows one pattern: a full reset, then its arguments assigned in field
     * order. (100L, "n") gives uin 100, nick "n", report_feed_type 2 and null lists.
     */
    public SGetCommunityRecommendFamousListItem(long uin) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it afterwards show up in the
     * next writeTo.
     */
    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList, String recommendWords) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
        this.recommendWords = recommendWords;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList, String recommendWords, int isQQFriend) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
        this.recommendWords = recommendWords;
        this.isQQFriend = isQQFriend;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList, String recommendWords, int isQQFriend, java.util.ArrayList<SFeeds> userPostList) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
        this.recommendWords = recommendWords;
        this.isQQFriend = isQQFriend;
        this.userPostList = userPostList;
    }

    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList, String recommendWords, int isQQFriend, java.util.ArrayList<SFeeds> userPostList, int report_feed_type) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
        this.recommendWords = recommendWords;
        this.isQQFriend = isQQFriend;
        this.userPostList = userPostList;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Sets every field. Nulls for strings or lists make writeTo drop those tags.
     */
    public SGetCommunityRecommendFamousListItem(long uin, String nick, String head, int userFlag, int isFollow, long totalFans, java.util.ArrayList<String> tagList, String recommendWords, int isQQFriend, java.util.ArrayList<SFeeds> userPostList, int report_feed_type, int likeCount) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.userFlag = 0;
        this.isFollow = 0;
        this.totalFans = 0;
        this.tagList = null;
        this.recommendWords = "";
        this.isQQFriend = 0;
        this.userPostList = null;
        this.report_feed_type = 2;
        this.likeCount = 0;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.totalFans = totalFans;
        this.tagList = tagList;
        this.recommendWords = recommendWords;
        this.isQQFriend = isQQFriend;
        this.userPostList = userPostList;
        this.report_feed_type = report_feed_type;
        this.likeCount = likeCount;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags run from 0 to 11 in field order, and readFrom must keep the same numbers and the
        // same ascending order.
        out.write(this.uin, 0);
        if (this.nick != null) {
            out.write(this.nick, 1);
        }
        if (this.head != null) {
            out.write(this.head, 2);
        }
        out.write(this.userFlag, 3);
        out.write(this.isFollow, 4);
        // totalFans is a long at tag 5, so readFrom reads it back as a long.
        out.write(this.totalFans, 5);
        if (this.tagList != null) {
            out.write((java.util.Collection) this.tagList, 6);
        }
        if (this.recommendWords != null) {
            out.write(this.recommendWords, 7);
        }
        out.write(this.isQQFriend, 8);
        if (this.userPostList != null) {
            out.write((java.util.Collection) this.userPostList, 9);
        }
        // Both are ints and always written, so a receiver always finds tags 10 and 11.
        out.write(this.report_feed_type, 10);
        out.write(this.likeCount, 11);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Numeric reads pass the current field as the fallback, so with required set to false an
        // absent tag leaves the field as it was.
        this.uin = in.read(this.uin, 0, false);
        // nick and head take readString's result, so a missing tag does not keep the constructor's
        // empty string.
        this.nick = in.readString(1, false);
        this.head = in.readString(2, false);
        this.userFlag = in.read(this.userFlag, 3, false);
        this.isFollow = in.read(this.isFollow, 4, false);
        this.totalFans = in.read(this.totalFans, 5, false);
        // The field is replaced by the decoder's result; the prototype list is passed only to give
        // the element type.
        this.tagList = (java.util.ArrayList) in.read((Object) cache_tagList, 6, false);
        this.recommendWords = in.readString(7, false);
        this.isQQFriend = in.read(this.isQQFriend, 8, false);
        // Tag 9 is decoded with SFeeds as the element type, taken from cache_userPostList.
        this.userPostList = (java.util.ArrayList) in.read((Object) cache_userPostList, 9, false);
        // On an instance from the default constructor, a stream without tag 10 leaves
        // report_feed_type at 2.
        this.report_feed_type = in.read(this.report_feed_type, 10, false);
        this.likeCount = in.read(this.likeCount, 11, false);
    }
}
