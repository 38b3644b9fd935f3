/*
 * Holds one record of 28 public fields and converts it to and from the JCE tagged binary format,
 * binding each field to a fixed tag from 0 to 27. writeTo walks the fields in tag order and skips
 * some object fields when they are null. readFrom reads the same tags back in the same order and
 * marks each one as required or optional. Static prototype objects, filled once at class load and
 * shared by every instance, are passed to the input stream so it knows which list elements and
 * nested struct to build.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * JceStruct supplies the writeTo/readFrom contract that the JCE streams drive; the two overrides
 * below must keep identical tag numbers, or data written by one side decodes into the wrong fields
 * on the other.
 */
public final class SFeedDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This prototype is created with its declaration, while cache_tags and cache_gameInfo are
     * created in the static block; Java runs both before any instance method, so every readFrom
     * sees all three filled. They are shared across all instances and are only handed to the
     * stream in readFrom.
     */
    static ArrayList<String> cache_imgList = new ArrayList<>();
    static ArrayList<STagInfo> cache_tags;
    /**
     * Template for tag 26: readFrom passes it so the stream can build an SGameInfo, and then casts
     * the result back to that type.
     */
    static SGameInfo cache_gameInfo;
    static int cache_report_feed_type;
    public String id = "";
    /**
     * Tag 1 is always written but read as optional, so a decoded object whose data lacks tag 1
     * keeps the index it held before readFrom, which is 0 on a fresh instance.
     */
    public int index = 0;
    public int type = 0;
    public String title = "";
    /**
     * Defaults to true rather than false, but readFrom reads tag 4 as required. This default
     * therefore only survives on objects built with the no-argument constructor or with one taking
     * four or fewer parameters.
     */
    public boolean clicked = true;
    public String desc = "";
    public int comicId = 0;
    public String comicName = "";
    public int comicType = 0;
    public String comicSectionId = "";
    public String comicSectionIndex = "";
    /**
     * First of eight fields that writeTo guards with a null check; leaving it null, or passing
     * null through a constructor, simply drops tag 11 from the output.
     */
    public String imgUrl = "";
    /**
     * Starts null, so tag 12 is left out of the encoding until a list is assigned; readFrom reads
     * tag 12 as optional.
     */
    public ArrayList<String> imgList = null;
    public String url = "";
    public int showType = 0;
    /**
     * Starts null like imgList, but writeTo writes tag 15 without a null check and readFrom treats
     * tag 15 as required.
     */
    public ArrayList<STagInfo> tags = null;
    public int boostType = 0;
    public int sensitive = 0;
    public String vid = "";
    public String snapshotImg = "";
    public String videoName = "";
    public int duration = 0;
    public String videoId = "";
    public String coverImg = "";
    public int videoStatus = 0;
    public int videoSections = 0;
    /**
     * Nested struct at tag 26; it stays null unless set, and in that case writeTo omits the tag.
     */
    public SGameInfo gameInfo = null;
    /**
     * Defaults to 4, and readFrom passes the current value for optional tag 27. Example: new
     * SFeedDetail() followed by readFrom on bytes holding only tags 0 to 26 leaves
     * report_feed_type at 4.
     */
    public int report_feed_type = 4;

    // Prototype values used by the reader to know the element types of list and struct fields
    static {
        cache_imgList.add("");
        cache_tags = new ArrayList<>();
        STagInfo tagInfo = new STagInfo();
        cache_tags.add(tagInfo);
        cache_gameInfo = new SGameInfo();
        cache_report_feed_type = 0;
    }

    /**
     * Leaves every field at its initializer value: empty strings, zeros, clicked true,
     * report_feed_type 4, and null for imgList, tags and gameInfo. This is a blank target that
     * readFrom then fills in.
     */
    public SFeedDetail() {
    }

    /**
     * The constructors grow one parameter at a time in tag order: the one with n parameters sets
     * the fields for tags 0 to n-1 and leaves the rest at their initializer values. For example,
     * new SFeedDetail("a", 3) gives id "a", index 3, type 0, clicked true, imgList null and
     * report_feed_type 4.
     */
    public SFeedDetail(String id) {
        this.id = id;
    }

    public SFeedDetail(String id, int index) {
        this.id = id;
        this.index = index;
    }

    public SFeedDetail(String id, int index, int type) {
        this.id = id;
        this.index = index;
        this.type = type;
    }

    public SFeedDetail(String id, int index, int type, String title) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
    }

    /**
     * First constructor that can set clicked; all shorter ones leave it true.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
    }

    /**
     * The caller's list is stored by reference, not copied, so later changes to that list show up
     * in this object and in whatever writeTo encodes afterwards.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
    }

    /**
     * tags is also stored by reference; every constructor with fewer than sixteen parameters
     * leaves it null.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
    }

    /**
     * A null vid is accepted here, and writeTo then leaves tag 18 out rather than writing it.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId, String coverImg) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
        this.coverImg = coverImg;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId, String coverImg, int videoStatus) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
    }

    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId, String coverImg, int videoStatus, int videoSections) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
    }

    /**
     * gameInfo is kept by reference, and a null argument means tag 26 is omitted on write.
     * Constructors with fewer than 27 parameters leave it null.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId, String coverImg, int videoStatus, int videoSections, SGameInfo gameInfo) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.gameInfo = gameInfo;
    }

    /**
     * Only this form sets all 28 fields; every shorter form leaves report_feed_type at 4.
     */
    public SFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, int comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, String imgUrl, ArrayList<String> imgList, String url, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, String vid, String snapshotImg, String videoName, int duration, String videoId, String coverImg, int videoStatus, int videoSections, SGameInfo gameInfo, int report_feed_type) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.imgUrl = imgUrl;
        this.imgList = imgList;
        this.url = url;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.videoName = videoName;
        this.duration = duration;
        this.videoId = videoId;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.gameInfo = gameInfo;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Emits every field under its own tag in ascending order from 0 to 27, with a null check
     * before eight object fields. Adding, removing or renumbering a write here needs the matching
     * change in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        // Tags 0 to 10 are written without null checks, and readFrom reads all of them as required
        // except tag 1.
        output.write(this.id, 0);
        output.write(this.index, 1);
        output.write(this.type, 2);
        output.write(this.title, 3);
        output.write(this.clicked, 4);
        output.write(this.desc, 5);
        output.write(this.comicId, 6);
        output.write(this.comicName, 7);
        output.write(this.comicType, 8);
        output.write(this.comicSectionId, 9);
        output.write(this.comicSectionIndex, 10);
        // Object fields are guarded only at tags 11, 12, 18, 19, 20, 22, 23 and 26. readFrom reads
        // each of those tags as optional, so a tag skipped here always lines up with a tag the
        // reader does not require.
        if (this.imgUrl != null) {
            output.write(this.imgUrl, 11);
        }
        if (this.imgList != null) {
            output.write(this.imgList, 12);
        }
        // url at tag 13 and tags at tag 15 are written unguarded, and readFrom requires both of
        // them along with showType at tag 14.
        output.write(this.url, 13);
        output.write(this.showType, 14);
        output.write(this.tags, 15);
        output.write(this.boostType, 16);
        output.write(this.sensitive, 17);
        if (this.vid != null) {
            output.write(this.vid, 18);
        }
        if (this.snapshotImg != null) {
            output.write(this.snapshotImg, 19);
        }
        if (this.videoName != null) {
            output.write(this.videoName, 20);
        }
        // Primitive fields cannot be null, so duration, videoStatus, videoSections and
        // report_feed_type are written every time, even though readFrom treats their tags as
        // optional.
        output.write(this.duration, 21);
        if (this.videoId != null) {
            output.write(this.videoId, 22);
        }
        if (this.coverImg != null) {
            output.write(this.coverImg, 23);
        }
        output.write(this.videoStatus, 24);
        output.write(this.videoSections, 25);
        if (this.gameInfo != null) {
            output.write(this.gameInfo, 26);
        }
        // Highest tag in use; a new field would take the next free number here and get a matching
        // read at the end of readFrom, since both methods rely on the same numbering.
        output.write(this.report_feed_type, 27);
    }

    /**
     * Reads tags 0 to 27 in the same ascending order writeTo uses and assigns each result directly
     * to its field. When an optional int or boolean tag is absent, that field keeps the value it
     * had before the call.
     */
    @Override
    public void readFrom(JceInputStream input) {
        // readString takes no current value, so string fields have no existing content to fall
        // back on; the true flag marks tag 0 as required.
        this.id = input.readString(0, true);
        // For int and boolean reads, the current field value is passed in as the default that the
        // stream returns when an optional tag is absent. Tag 1 is the only one among tags 0 to 10
        // read as optional.
        this.index = input.read(this.index, 1, false);
        this.type = input.read(this.type, 2, true);
        this.title = input.readString(3, true);
        this.clicked = input.read(this.clicked, 4, true);
        this.desc = input.readString(5, true);
        this.comicId = input.read(this.comicId, 6, true);
        this.comicName = input.readString(7, true);
        this.comicType = input.read(this.comicType, 8, true);
        this.comicSectionId = input.readString(9, true);
        this.comicSectionIndex = input.readString(10, true);
        // From tag 11 onward, most tags are optional; only tags 13, 14 and 15 are read as
        // required.
        this.imgUrl = input.readString(11, false);
        // The prototype list tells the stream to decode tag 12 as a list of strings, and the raw
        // ArrayList cast turns the Object result back into the field's type.
        this.imgList = (ArrayList) input.read((Object) cache_imgList, 12, false);
        this.url = input.readString(13, true);
        // showType is required on read even though writeTo treats it like every other int.
        this.showType = input.read(this.showType, 14, true);
        // Tag 15 is decoded as a list of STagInfo, using cache_tags as the element template, and
        // it is required.
        this.tags = (ArrayList) input.read((Object) cache_tags, 15, true);
        this.boostType = input.read(this.boostType, 16, false);
        this.sensitive = input.read(this.sensitive, 17, false);
        this.vid = input.readString(18, false);
        this.snapshotImg = input.readString(19, false);
        this.videoName = input.readString(20, false);
        // duration keeps its value if tag 21 is missing: an object built with duration 90 and then
        // decoded from data without tag 21 still has duration 90.
        this.duration = input.read(this.duration, 21, false);
        this.videoId = input.readString(22, false);
        this.coverImg = input.readString(23, false);
        this.videoStatus = input.read(this.videoStatus, 24, false);
        this.videoSections = input.read(this.videoSections, 25, false);
        // cache_gameInfo gives the stream the nested struct type for tag 26, and the Object result
        // is cast to SGameInfo.
        this.gameInfo = (SGameInfo) input.read(cache_gameInfo, 26, false);
        // Read last, matching the position of tag 27 in writeTo.
        this.report_feed_type = input.read(this.report_feed_type, 27, false);
    }
}
