/*
 * Holds one video feed entry as a tagged JCE struct with thirty fields, and converts it to and
 * from the JCE binary form. writeTo emits each field under a fixed tag from 0 to 29 in ascending
 * order, and readFrom reads the same tags back in the same order, so each field's tag number is
 * the wire contract shared with whatever peer encodes or decodes this message. Strings, the tag
 * list and the two nested structs are written only when non-null, while primitive fields are
 * always written. Static objects serve readFrom as type templates for the list and nested struct
 * tags. The telescoping constructors fill a prefix of the fields in tag order and leave the rest
 * at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;
import com.tencent.dorlevel.wns.protocols.community.STagLibList;

import java.util.ArrayList;

/**
 * Extends JceStruct so that JCE streams can nest this struct inside other messages and call
 * writeTo and readFrom on it; callers read and set the public fields directly, with no accessors
 * or validation in between.
 */
public final class SVideoFeedDetail extends JceStruct {
    /**
     * Pins the Java serialization version id so the serialized class form stays stable; it has no
     * effect on the JCE encoding, which is driven only by the tags in writeTo and readFrom.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0. Starts as an empty string, but readFrom replaces it with whatever readString returns
     * for tag 0, so after decoding a message that lacks this tag it can be null rather than empty.
     */
    public String id = "";
    /**
     * Tag 1. Int fields like this are always written, so a value of 0 is sent as an explicit 0 and
     * looks the same to a receiver as a sender that never set it.
     */
    public int index = 0;
    public String title = "";
    public String desc = "";
    public int recommendType = 0;
    public String recommendReason = "";
    public String videoId = "";
    public String videoName = "";
    public int comicType = 0;
    public String sectionId = "";
    /**
     * Tag 10, carried as a string unlike the int fields index and sectionSize, so any numeric use
     * needs parsing by the caller.
     */
    public String sectionIndex = "";
    public int sectionSize = 0;
    public String coverImg = "";
    public String vid = "";
    public String snapshotImg = "";
    public int duration = 0;
    public int showType = 0;
    /**
     * Null by default, so a newly built instance writes no tag 17 at all; assigning an empty list
     * instead sends the tag with zero elements.
     */
    public ArrayList<STagInfo> tags = null;
    public int sensitive = 0;
    public int isOrigin = 0;
    public String cloudUrl = "";
    public String jumpUrl = "";
    public String videoCoverUrl = "";
    public int isAlgorithm = 0;
    /**
     * Tag 24 and the only 64-bit field in the struct; it is written and read through the long
     * overloads of the JCE streams.
     */
    public long readCount = 0;
    public int isShortVideo = 0;
    public int player = 0;
    /**
     * Defaults to 4 rather than 0, unlike every other int field here; because readFrom passes the
     * current value as the fallback for tag 27, a new instance that decodes a message without tag
     * 27 keeps 4.
     */
    public int report_feed_type = 4;
    /**
     * Nested struct under tag 28; null by default, which makes writeTo omit the tag.
     */
    public SAppExclusiveInfo appExclusiveInfo = null;
    /**
     * Nested struct under tag 29, the highest tag in this message; null by default and then not
     * written.
     */
    public STagLibList tagLibList = null;

    /**
     * Leaves every field at its declared default; this is the form to create before calling
     * readFrom, which then overwrites each field from the stream.
     */
    public SVideoFeedDetail() {
    }

    /**
     * Each constructor in this chain takes one more field than the one before, in tag order, and
     * assigns only those; every field it does not name keeps its declared default, so here
     * report_feed_type stays 4 and tags stays null.
     */
    public SVideoFeedDetail(String id) {
        this.id = id;
    }

    public SVideoFeedDetail(String id, int index) {
        this.id = id;
        this.index = index;
    }

    public SVideoFeedDetail(String id, int index, String title) {
        this.id = id;
        this.index = index;
        this.title = title;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
    }

    /**
     * First constructor that accepts the tag list; it stores the caller's list reference as is, so
     * later changes the caller makes to that list show up in what writeTo sends.
     */
    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount, int isShortVideo) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.isShortVideo = isShortVideo;
    }

    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount, int isShortVideo, int player) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.isShortVideo = isShortVideo;
        this.player = player;
    }

    /**
     * Taking report_feed_type as a parameter overrides its default of 4; passing 0, for example,
     * makes writeTo send 0 under tag 27.
     */
    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount, int isShortVideo, int player, int report_feed_type) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.isShortVideo = isShortVideo;
        this.player = player;
        this.report_feed_type = report_feed_type;
    }

    /**
     * The parameter sAppExclusiveInfo is assigned to appExclusiveInfo by reference, like the list;
     * passing null means writeTo omits tag 28.
     */
    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount, int isShortVideo, int player, int report_feed_type, SAppExclusiveInfo sAppExclusiveInfo) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.isShortVideo = isShortVideo;
        this.player = player;
        this.report_feed_type = report_feed_type;
        this.appExclusiveInfo = sAppExclusiveInfo;
    }

    /**
     * Sets all thirty fields, with arguments in the same order as tags 0 to 29 in writeTo and
     * readFrom, so the nth argument fills the field carried under tag n minus one; for example the
     * eighteenth argument, tags, goes out under tag 17.
     */
    public SVideoFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String videoId, String videoName, int comicType, String sectionId, String sectionIndex, int sectionSize, String coverImg, String vid, String snapshotImg, int duration, int showType, ArrayList<STagInfo> tags, int sensitive, int isOrigin, String cloudUrl, String jumpUrl, String videoCoverUrl, int isAlgorithm, long readCount, int isShortVideo, int player, int report_feed_type, SAppExclusiveInfo sAppExclusiveInfo, STagLibList sTagLibList) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.desc = desc;
        this.recommendType = recommendType;
        this.recommendReason = recommendReason;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.sectionId = sectionId;
        this.sectionIndex = sectionIndex;
        this.sectionSize = sectionSize;
        this.coverImg = coverImg;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.showType = showType;
        this.tags = tags;
        this.sensitive = sensitive;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.videoCoverUrl = videoCoverUrl;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.isShortVideo = isShortVideo;
        this.player = player;
        this.report_feed_type = report_feed_type;
        this.appExclusiveInfo = sAppExclusiveInfo;
        this.tagLibList = sTagLibList;
    }

    /**
     * Template for decoding tag 17: JCE reads a list by decoding each element with the type of the
     * template's first element, which is why the static block below puts one STagInfo into it. It
     * is shared by every instance and must keep that element, or readFrom would have no element
     * type for tag 17.
     */
    static ArrayList<STagInfo> cache_tags = new ArrayList();

    static {
        // One element is enough to give the element type; its field values play no part in
        // decoding.
        STagInfo sTagInfo = new STagInfo();
        cache_tags.add(sTagInfo);
    }

    static int cache_report_feed_type = 0;
    /**
     * Prototype shared by all instances that tells readFrom which struct type to decode under tag
     * 28; the decoded value is what gets stored, not this object.
     */
    static SAppExclusiveInfo cache_appExclusiveInfo = new SAppExclusiveInfo();
    /**
     * Same role for tag 29, naming STagLibList as the type to decode.
     */
    static STagLibList cache_tagLibList = new STagLibList();

    /**
     * Writes each field under its tag in ascending order from 0 to 29, matching the order in which
     * readFrom reads them. Each reference field is copied to a local before the null check and the
     * write, so one read of the field decides both; null strings, a null tags list and null nested
     * structs produce no entry, while the twelve int fields and the long are always written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // If id is null, nothing is written for tag 0 and the output starts with tag 1; a reader
        // then gets null back for id, so null survives a round trip, while an empty string is
        // written and read back as an empty string.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        // Ints are written whatever their value, so an index of 0 still produces a tag 1 entry.
        jceOutputStream.write(this.index, 1);
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 3);
        }
        jceOutputStream.write(this.recommendType, 4);
        String recommendReason = this.recommendReason;
        if (recommendReason != null) {
            jceOutputStream.write(recommendReason, 5);
        }
        String videoId = this.videoId;
        if (videoId != null) {
            jceOutputStream.write(videoId, 6);
        }
        String videoName = this.videoName;
        if (videoName != null) {
            jceOutputStream.write(videoName, 7);
        }
        jceOutputStream.write(this.comicType, 8);
        String sectionId = this.sectionId;
        if (sectionId != null) {
            jceOutputStream.write(sectionId, 9);
        }
        String sectionIndex = this.sectionIndex;
        if (sectionIndex != null) {
            jceOutputStream.write(sectionIndex, 10);
        }
        jceOutputStream.write(this.sectionSize, 11);
        String coverImg = this.coverImg;
        if (coverImg != null) {
            jceOutputStream.write(coverImg, 12);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 13);
        }
        String snapshotImg = this.snapshotImg;
        if (snapshotImg != null) {
            jceOutputStream.write(snapshotImg, 14);
        }
        // duration and showType follow directly under tags 15 and 16; as primitives they need no
        // null check.
        jceOutputStream.write(this.duration, 15);
        jceOutputStream.write(this.showType, 16);
        // The list is written as one entry under tag 17, with each STagInfo encoded as its own
        // struct inside it; a non-null empty list still writes the tag with zero elements.
        ArrayList<STagInfo> tags = this.tags;
        if (tags != null) {
            jceOutputStream.write(tags, 17);
        }
        jceOutputStream.write(this.sensitive, 18);
        jceOutputStream.write(this.isOrigin, 19);
        String cloudUrl = this.cloudUrl;
        if (cloudUrl != null) {
            jceOutputStream.write(cloudUrl, 20);
        }
        String jumpUrl = this.jumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 21);
        }
        String videoCoverUrl = this.videoCoverUrl;
        if (videoCoverUrl != null) {
            jceOutputStream.write(videoCoverUrl, 22);
        }
        jceOutputStream.write(this.isAlgorithm, 23);
        // The long overload keeps values beyond the int range intact, and the matching read in
        // readFrom passes a long fallback.
        jceOutputStream.write(this.readCount, 24);
        jceOutputStream.write(this.isShortVideo, 25);
        jceOutputStream.write(this.player, 26);
        // Sent even when still at its default of 4, so a receiver always gets an explicit tag 27
        // from this class.
        jceOutputStream.write(this.report_feed_type, 27);
        // Written only when set; the stream calls the nested struct's own writeTo to encode its
        // fields inside this tag 28 entry.
        SAppExclusiveInfo sAppExclusiveInfo = this.appExclusiveInfo;
        if (sAppExclusiveInfo != null) {
            jceOutputStream.write(sAppExclusiveInfo, 28);
        }
        // Tag 29 is the highest tag and is written last, keeping the ascending order that readFrom
        // relies on.
        STagLibList sTagLibList = this.tagLibList;
        if (sTagLibList != null) {
            jceOutputStream.write(sTagLibList, 29);
        }
    }

    /**
     * Reads tags 0 to 29 in the same ascending order writeTo used, each with the required flag
     * false, so a missing tag does not throw. Missing string, list and struct tags come back as
     * null and overwrite the field, while for int and long tags the current field value is passed
     * as the fallback and so survives.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the int reads, this passes no old value: a message without tag 0 turns an id of
        // "" into null, so code that uses id after decoding should handle null, and the same holds
        // for every string tag below.
        this.id = jceInputStream.readString(0, false);
        // The current index is the fallback: decoding a message without tag 1 into a new instance
        // leaves index at 0, and into a reused instance leaves whatever value it had before.
        this.index = jceInputStream.read(this.index, 1, false);
        this.title = jceInputStream.readString(2, false);
        this.desc = jceInputStream.readString(3, false);
        this.recommendType = jceInputStream.read(this.recommendType, 4, false);
        this.recommendReason = jceInputStream.readString(5, false);
        this.videoId = jceInputStream.readString(6, false);
        this.videoName = jceInputStream.readString(7, false);
        this.comicType = jceInputStream.read(this.comicType, 8, false);
        this.sectionId = jceInputStream.readString(9, false);
        this.sectionIndex = jceInputStream.readString(10, false);
        this.sectionSize = jceInputStream.read(this.sectionSize, 11, false);
        this.coverImg = jceInputStream.readString(12, false);
        this.vid = jceInputStream.readString(13, false);
        this.snapshotImg = jceInputStream.readString(14, false);
        this.duration = jceInputStream.read(this.duration, 15, false);
        this.showType = jceInputStream.read(this.showType, 16, false);
        // Passes cache_tags only as a type template; the result is cast to ArrayList and stored,
        // so tags holds the decoded list, or null when tag 17 is absent.
        this.tags = (ArrayList) jceInputStream.read((Object) cache_tags, 17, false);
        this.sensitive = jceInputStream.read(this.sensitive, 18, false);
        this.isOrigin = jceInputStream.read(this.isOrigin, 19, false);
        this.cloudUrl = jceInputStream.readString(20, false);
        this.jumpUrl = jceInputStream.readString(21, false);
        this.videoCoverUrl = jceInputStream.readString(22, false);
        this.isAlgorithm = jceInputStream.read(this.isAlgorithm, 23, false);
        // Long read with this.readCount as the fallback, matching the long written under tag 24.
        this.readCount = jceInputStream.read(this.readCount, 24, false);
        this.isShortVideo = jceInputStream.read(this.isShortVideo, 25, false);
        this.player = jceInputStream.read(this.player, 26, false);
        // With the current value as fallback, a fresh instance keeps its default of 4 rather than
        // 0 when tag 27 is missing.
        this.report_feed_type = jceInputStream.read(this.report_feed_type, 27, false);
        // The shared prototype only names the type to decode; the returned value is cast and
        // assigned, so appExclusiveInfo becomes null when tag 28 is missing.
        this.appExclusiveInfo = (SAppExclusiveInfo) jceInputStream.read(cache_appExclusiveInfo, 28, false);
        // Same pattern for the final tag, 29, using the STagLibList template, which completes the
        // read in the same order writeTo wrote.
        this.tagLibList = (STagLibList) jceInputStream.read(cache_tagLibList, 29, false);
    }
}
