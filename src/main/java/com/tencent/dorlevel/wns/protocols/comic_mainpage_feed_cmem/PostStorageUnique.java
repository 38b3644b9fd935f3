/*
 * Carries one feed post as a JCE struct and converts it to and from a tagged binary stream.
 * writeTo emits each field under a fixed numeric tag between 0 and 22 and skips object fields that
 * are null. readFrom pulls the same tags back in the same ascending order and treats every one as
 * optional. Nested values go through the photo, video, tag, expose and audio structs, which encode
 * themselves the same way. The static cache_ fields are shared, pre-built samples that readFrom
 * hands to the stream so it knows which type to decode for each nested or list field.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Instances are mutable, with public fields and no synchronization, and callers set fields
 * directly before writeTo or after readFrom. A value survives a round trip only if its tag number
 * is the same in both methods. To add a field, pick a tag neither method uses and add it to both
 * methods at the matching position in ascending order.
 */
public final class PostStorageUnique extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0 is written on every writeTo because an int has no null case, so output from this class
     * carries it even when it is 0.
     */
    public int uniqueId;
    public String title;
    public String content;
    public String postId;
    public int dataType;
    /**
     * This is the only long field in the struct, so tag 5 is written and read through the long
     * overloads, while every other numeric field here is an int.
     */
    public long author;
    /**
     * Every constructor that does not take this argument leaves it null. While it is null, writeTo
     * leaves tag 6 out entirely rather than writing an empty list; videoList and tagList behave
     * the same way for tags 7 and 8.
     */
    public SPhotoList photoList;
    public SVideoList videoList;
    public STagList tagList;
    public int status;
    public int boostType;
    public int boostPosition;
    public int beginTime;
    public int endTime;
    public int unixtime;
    public int firstOnlineTime;
    public int lastStatusChangedTime;
    public String nickname;
    /**
     * Nested struct under tag 18. It is null by default and left out of the output while null.
     */
    public ExposeFeedsStorageUnique exposeInfo;
    /**
     * List of longs under tag 19, and a null value means the tag is omitted on write. readFrom
     * reassigns this field to whatever the stream returns; it does not add elements to the list
     * currently held.
     */
    public ArrayList<Long> previewList;
    public int previewSetTime;
    /**
     * Nested struct under tag 22, the highest tag in this class. No field uses tag 21.
     */
    public SAudioLists audioList;
    /**
     * These samples are shared by every instance, and no instance method assigns them. readFrom
     * passes them to the stream so it knows which struct type to build for tags 6, 7, 8 and 18.
     */
    static SPhotoList cache_photoList = new SPhotoList();
    static SVideoList cache_videoList = new SVideoList();
    static STagList cache_tagList = new STagList();
    static ExposeFeedsStorageUnique cache_exposeInfo = new ExposeFeedsStorageUnique();
    /**
     * Sample for tag 19. It holds the single Long added in the static block so the stream has an
     * element from which to take the element type. Every instance's readFrom depends on this one
     * shared list, so emptying or changing it affects decoding everywhere.
     */
    static ArrayList<Long> cache_previewList = new ArrayList();
    /**
     * Declared without an initializer and assigned in the static block below. Static
     * initialization runs when the class is initialized, so it is set before any readFrom can pass
     * it to the stream.
     */
    static SAudioLists cache_audioList;

    static {
        // The value 0 only gives the list an element of the right type. This class never reads
        // that number back as data.
        cache_previewList.add(Long.valueOf(0));
        cache_audioList = new SAudioLists();
    }

    /**
     * Numbers start at 0, strings at the empty string, and the nested structs and the list at
     * null. A fresh instance's writeTo therefore emits tags 0 to 5, 9 to 17 and 20, and nothing
     * for 6, 7, 8, 18, 19 or 22.
     */
    public PostStorageUnique() {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
    }

    /**
     * Each overload first resets every field to the same defaults as the no-argument form, then
     * overwrites its leading fields in declaration order. This one overwrites only uniqueId.
     */
    public PostStorageUnique(int uniqueId) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
    }

    /**
     * Example: new PostStorageUnique(5, "t") sets uniqueId to 5 and title to "t". content stays ""
     * and photoList stays null, so writeTo emits tag 1 with "t" and tag 2 with an empty string but
     * nothing for tag 6.
     */
    public PostStorageUnique(int uniqueId, String title) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
    }

    /**
     * Arguments are stored as given, with no checks. Passing null for content leaves it null, and
     * writeTo then omits tag 2 instead of writing an empty string.
     */
    public PostStorageUnique(int uniqueId, String title, String content) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
    }

    /**
     * The photo list object is stored by reference, so later changes the caller makes to it show
     * up in this instance's next writeTo.
     */
    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
    }

    /**
     * With nine arguments, photoList, videoList and tagList are all taken from the caller. Every
     * field from status onward keeps its 0, empty-string or null default.
     */
    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
    }

    /**
     * Time values are stored exactly as passed. No check relates them to each other, so for
     * example beginTime 200 with endTime 100 is accepted and written unchanged under tags 12 and
     * 13.
     */
    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, String nickname) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.nickname = nickname;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, String nickname, ExposeFeedsStorageUnique exposeInfo) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.nickname = nickname;
        this.exposeInfo = exposeInfo;
    }

    /**
     * previewList is kept by reference, like the nested structs. This overload still leaves
     * previewSetTime at 0 and audioList null.
     */
    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, String nickname, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.nickname = nickname;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
    }

    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, String nickname, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.nickname = nickname;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
    }

    /**
     * In the full form, parameter order follows field declaration order and ascending tag order.
     * No parameter corresponds to tag 21, which neither method uses.
     */
    public PostStorageUnique(int uniqueId, String title, String content, String postId, int dataType, long author, SPhotoList photoList, SVideoList videoList, STagList tagList, int status, int boostType, int boostPosition, int beginTime, int endTime, int unixtime, int firstOnlineTime, int lastStatusChangedTime, String nickname, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime, SAudioLists audioList) {
        this.uniqueId = 0;
        this.title = "";
        this.content = "";
        this.postId = "";
        this.dataType = 0;
        this.author = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.status = 0;
        this.boostType = 0;
        this.boostPosition = 0;
        this.beginTime = 0;
        this.endTime = 0;
        this.unixtime = 0;
        this.firstOnlineTime = 0;
        this.lastStatusChangedTime = 0;
        this.nickname = "";
        this.exposeInfo = null;
        this.previewList = null;
        this.previewSetTime = 0;
        this.audioList = null;
        this.uniqueId = uniqueId;
        this.title = title;
        this.content = content;
        this.postId = postId;
        this.dataType = dataType;
        this.author = author;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.status = status;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.unixtime = unixtime;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.nickname = nickname;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
        this.audioList = audioList;
    }

    /**
     * Writes each field under its tag in ascending order from 0 to 22. Primitive fields are
     * written unconditionally. Each String, struct or list is written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.uniqueId, 0);
        // A null title writes nothing for tag 1, so a reader sees the tag as absent rather than as
        // an empty string. The empty-string default does get written.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.content != null) {
            out.write(this.content, 2);
        }
        if (this.postId != null) {
            out.write(this.postId, 3);
        }
        // dataType and author need no null check because primitives always hold a value. Tag 5
        // goes through the long write because author is a long.
        out.write(this.dataType, 4);
        out.write(this.author, 5);
        // A nested struct is written as a sub-struct under its tag through its own writeTo. The
        // list inside SPhotoList therefore ends up encoded inside tag 6.
        if (this.photoList != null) {
            out.write(this.photoList, 6);
        }
        if (this.videoList != null) {
            out.write(this.videoList, 7);
        }
        if (this.tagList != null) {
            out.write(this.tagList, 8);
        }
        // Tags 9 to 16 are eight consecutive int fields, each written on every call even when 0.
        out.write(this.status, 9);
        out.write(this.boostType, 10);
        out.write(this.boostPosition, 11);
        out.write(this.beginTime, 12);
        out.write(this.endTime, 13);
        out.write(this.unixtime, 14);
        out.write(this.firstOnlineTime, 15);
        out.write(this.lastStatusChangedTime, 16);
        if (this.nickname != null) {
            out.write(this.nickname, 17);
        }
        if (this.exposeInfo != null) {
            out.write(this.exposeInfo, 18);
        }
        // An empty but non-null list is still written under tag 19. Only null leaves the tag out.
        if (this.previewList != null) {
            out.write(this.previewList, 19);
        }
        // previewSetTime is written even when previewList is null, so a reader can find tag 20
        // without tag 19.
        out.write(this.previewSetTime, 20);
        // audioList uses tag 22, and tag 21 is not used. readFrom has to keep reading it from 22
        // for the value to survive a round trip.
        if (this.audioList != null) {
            out.write(this.audioList, 22);
        }
    }

    /**
     * Reads every tag as optional, so a stream that lacks any of them still decodes without an
     * error. The reads follow the same ascending tag order as writeTo. For primitives, the current
     * field value is passed as the fallback, so a missing tag keeps it: if status is 3 and tag 9
     * is absent, status stays 3. String and struct reads pass no current value, so those fields
     * are reassigned from whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // On a fresh instance the fallback is 0, so a stream without tag 0 yields uniqueId 0.
        this.uniqueId = in.read(this.uniqueId, 0, false);
        this.title = in.readString(1, false);
        this.content = in.readString(2, false);
        this.postId = in.readString(3, false);
        this.dataType = in.read(this.dataType, 4, false);
        this.author = in.read(this.author, 5, false);
        // Passes the shared cache_photoList as the sample of the struct type to decode for tag 6,
        // then casts the returned object to SPhotoList. Tags 7, 8, 18 and 22 follow the same
        // pattern with their own samples.
        this.photoList = (SPhotoList) in.read(cache_photoList, 6, false);
        this.videoList = (SVideoList) in.read(cache_videoList, 7, false);
        this.tagList = (STagList) in.read(cache_tagList, 8, false);
        this.status = in.read(this.status, 9, false);
        this.boostType = in.read(this.boostType, 10, false);
        this.boostPosition = in.read(this.boostPosition, 11, false);
        this.beginTime = in.read(this.beginTime, 12, false);
        this.endTime = in.read(this.endTime, 13, false);
        this.unixtime = in.read(this.unixtime, 14, false);
        this.firstOnlineTime = in.read(this.firstOnlineTime, 15, false);
        this.lastStatusChangedTime = in.read(this.lastStatusChangedTime, 16, false);
        this.nickname = in.readString(17, false);
        this.exposeInfo = (ExposeFeedsStorageUnique) in.read(cache_exposeInfo, 18, false);
        // Passes cache_previewList as the list sample so tag 19 is decoded as a list whose element
        // type comes from the sample's single Long.
        this.previewList = (ArrayList) in.read((Object) cache_previewList, 19, false);
        this.previewSetTime = in.read(this.previewSetTime, 20, false);
        // Reads tag 22 to match writeTo. Anything the stream carries under tag 21 is not stored in
        // any field.
        this.audioList = (SAudioLists) in.read(cache_audioList, 22, false);
    }
}
