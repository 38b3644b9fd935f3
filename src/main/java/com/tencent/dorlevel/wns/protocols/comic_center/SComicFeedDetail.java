/*
 * Holds one comic feed entry as a JCE struct and converts it to and from the tagged binary form.
 * writeTo emits each field under a fixed tag from 0 to 23 in declaration order, and readFrom reads
 * the same tags back in the same ascending order. Every constructor first resets all fields to
 * their defaults and then copies in a leading run of arguments, so callers can fill any prefix of
 * the field list. Null reference fields are left out of the output, while numeric and boolean
 * fields are written on every call. Static prototype objects tell the list and nested-struct reads
 * which element types to build.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Field order matches the tag numbers used in writeTo and readFrom, from id at 0 to authorName at
 * 23. A new field would need the next unused tag in both methods, and in any peer that decodes
 * this struct by those numbers.
 */
public final class SComicFeedDetail extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Prototype list passed to the tag 11 read. The static block below gives it a single
     * empty-string element, which marks the decoded elements as strings.
     */
    static ArrayList<String> cacheImgList = new ArrayList();
    /**
     * Prototype for the tag 14 read. It holds one default STagInfo, so the stream decodes each
     * element as that struct.
     */
    static ArrayList<STagInfo> cacheTags = new ArrayList();
    /**
     * Prototype handed to the tag 18 read. Because it is static, it is shared by every instance
     * and every readFrom call.
     */
    static SAppExclusiveInfo cacheAppExclusiveInfo = new SAppExclusiveInfo();
    public String id;
    public int index;
    public int type;
    public String title;
    public boolean clicked;
    public String desc;
    public String comicId;
    public String comicName;
    public int comicType;
    public String comicSectionId;
    public String comicSectionIndex;
    public ArrayList<String> imgList;
    public String imgUrl;
    public int showType;
    public ArrayList<STagInfo> tags;
    public int boostType;
    public int sensitive;
    public int isAlgorithm;
    public SAppExclusiveInfo appExclusiveInfo;
    public long readCount;
    public int bgImgStyle;
    public String coverImg;
    public int report_feed_type;
    public String authorName;

    static {
        cacheImgList.add("");
        STagInfo tagInfo = new STagInfo();
        cacheTags.add(tagInfo);
    }

    static int cacheReportFeedType = 0;

    /**
     * Gives every field its default. The ten strings become empty, the int fields and readCount
     * become zero except report_feed_type, clicked is true, and the two lists and appExclusiveInfo
     * are null. Written as is, this object produces tags 0 to 10, 12, 13, 15 to 17 and 19 to 23,
     * with 11, 14 and 18 absent.
     */
    public SComicFeedDetail() {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        // clicked is the only boolean and defaults to true. A freshly built entry is therefore
        // encoded with tag 4 set to true unless a caller passes or assigns false.
        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        // Null rather than an empty list, so writeTo leaves out tag 11 altogether. A non-null
        // empty list would pass the null check and be handed to the stream.
        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        // report_feed_type is the only int field whose default is not zero. An instance that never
        // sets it still writes 4 under tag 22.
        this.report_feed_type = 4;

        this.authorName = "";
    }

    /**
     * Overrides only id; every other field keeps the default assigned in the lines before it.
     */
    public SComicFeedDetail(String id) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        // The argument is assigned after the defaults. Passing null therefore replaces the empty
        // string, and writeTo then skips tag 0 instead of writing an empty id.
        this.id = id;
    }

    /**
     * Fills id and index. For example, ("f1", 3) yields tag 0 "f1", tag 1 3 and tag 2 0, since
     * type stays at its default.
     */
    public SComicFeedDetail(String id, int index) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
    }

    /**
     * Fills the first three fields: id, index and type. Title onward keep their defaults, so title
     * is written as an empty string under tag 3.
     */
    public SComicFeedDetail(String id, int index, int type) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
    }

    /**
     * Adds title as the fourth argument. Each overload in this run takes one more leading field,
     * in the same order as the tag numbers.
     */
    public SComicFeedDetail(String id, int index, int type, String title) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
    }

    /**
     * Overloads with fewer arguments always leave clicked true. This is the shortest one that can
     * set it to false at construction.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
    }

    /**
     * Adds desc. The string is stored as given and written under tag 5 as long as it is not null.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
    }

    /**
     * Adds comicId, encoded under tag 6. The fields from comicId to comicSectionIndex occupy tags
     * 6 through 10.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
    }

    /**
     * Adds comicName. With eight arguments, everything from comicType (tag 8) onward is still at
     * its default.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    /**
     * Adds comicType, the first int argument after clicked. Its value is written under tag 8 on
     * every writeTo call, including zero.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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

    /**
     * Adds comicSectionId. Like the following comicSectionIndex, it is a string, so both travel as
     * text under tags 9 and 10.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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

    /**
     * Adds comicSectionIndex. imgList stays null, so objects from this overload still omit tag 11.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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

    /**
     * Adds imgList and stores the caller's list object itself, not a copy. Changes the caller
     * makes to that list before writeTo are what gets encoded under tag 11.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
    }

    /**
     * Adds imgUrl, a single string under tag 12 that is written independently of whether imgList
     * is set.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
    }

    /**
     * Adds showType, tag 13. tags remains null here, so tag 14 is still omitted.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
    }

    /**
     * Adds tags, kept by reference like imgList. A null argument keeps tag 14 out of the output.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
    }

    /**
     * Adds boostType. The three int fields from tag 15 through 17, boostType, sensitive and
     * isAlgorithm, are written on every call, zero included.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
    }

    /**
     * Adds sensitive; isAlgorithm and everything after it remain at their defaults.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
    }

    /**
     * Adds isAlgorithm as an int under tag 17. appExclusiveInfo remains null, so the nested struct
     * at tag 18 is still skipped.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
    }

    /**
     * Adds appExclusiveInfo, a nested struct written under tag 18 when non-null. The reference is
     * stored as given.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
    }

    /**
     * Adds readCount, the only long field. It is written under tag 19 through the long overload of
     * the stream write.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo, long readCount) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
        this.readCount = readCount;
    }

    /**
     * Adds bgImgStyle, tag 20. coverImg, report_feed_type and authorName keep "", 4 and "".
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo, long readCount, int bgImgStyle) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
        this.readCount = readCount;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * Adds coverImg. report_feed_type still defaults to 4 here, so a caller wanting another value
     * needs the next overload or a direct assignment.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo, long readCount, int bgImgStyle, String coverImg) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
        this.readCount = readCount;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
    }

    /**
     * Adds report_feed_type, replacing the default 4. Passing 0 is written as 0 under tag 22, not
     * skipped.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo, long readCount, int bgImgStyle, String coverImg, int report_feed_type) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
        this.readCount = readCount;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Sets all 24 fields from arguments, so every default above is overwritten. A null string,
     * list or struct argument still leads writeTo to omit that tag.
     */
    public SComicFeedDetail(String id, int index, int type, String title, boolean clicked, String desc, String comicId, String comicName, int comicType, String comicSectionId, String comicSectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int boostType, int sensitive, int isAlgorithm, SAppExclusiveInfo appExclusiveInfo, long readCount, int bgImgStyle, String coverImg, int report_feed_type, String authorName) {
        this.id = "";

        this.index = 0;

        this.type = 0;

        this.title = "";

        this.clicked = true;

        this.desc = "";

        this.comicId = "";

        this.comicName = "";

        this.comicType = 0;

        this.comicSectionId = "";

        this.comicSectionIndex = "";

        this.imgList = null;

        this.imgUrl = "";

        this.showType = 0;

        this.tags = null;

        this.boostType = 0;

        this.sensitive = 0;

        this.isAlgorithm = 0;
        this.appExclusiveInfo = null;
        this.readCount = 0L;
        this.bgImgStyle = 0;
        this.coverImg = "";
        this.report_feed_type = 4;

        this.authorName = "";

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
        this.imgList = imgList;
        this.imgUrl = imgUrl;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.appExclusiveInfo = appExclusiveInfo;
        this.readCount = readCount;
        this.bgImgStyle = bgImgStyle;
        this.coverImg = coverImg;
        this.report_feed_type = report_feed_type;
        this.authorName = authorName;
    }

    /**
     * Writes each field under its fixed tag in ascending order, 0 to 23. Numeric and boolean
     * fields are written on every call. Each string, list or nested struct is written only when
     * non-null, so a reader sees its tag as absent.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // With the defaults this field is an empty string, which passes the null check and is
        // still emitted.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        // index and type are ints and are written unconditionally, so zero is sent explicitly.
        _os.write(this.index, 1);
        _os.write(this.type, 2);
        if (this.title != null) {
            _os.write(this.title, 3);
        }
        // clicked is encoded as a boolean under tag 4 on every call.
        _os.write(this.clicked, 4);
        if (this.desc != null) {
            _os.write(this.desc, 5);
        }
        if (this.comicId != null) {
            _os.write(this.comicId, 6);
        }
        if (this.comicName != null) {
            _os.write(this.comicName, 7);
        }
        _os.write(this.comicType, 8);
        if (this.comicSectionId != null) {
            _os.write(this.comicSectionId, 9);
        }
        if (this.comicSectionIndex != null) {
            _os.write(this.comicSectionIndex, 10);
        }
        // The whole list is passed to the stream. With the default null, tag 11 is simply missing.
        if (this.imgList != null) {
            _os.write(this.imgList, 11);
        }
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 12);
        }
        _os.write(this.showType, 13);
        // Same null rule as imgList. tags defaults to null, so only instances given a list emit
        // tag 14.
        if (this.tags != null) {
            _os.write(this.tags, 14);
        }
        _os.write(this.boostType, 15);
        _os.write(this.sensitive, 16);
        _os.write(this.isAlgorithm, 17);
        // appExclusiveInfo is written as a nested struct, whose own fields are encoded by its
        // writeTo.
        if (this.appExclusiveInfo != null) {
            _os.write(this.appExclusiveInfo, 18);
        }
        // readCount uses the long overload, matching the long read under tag 19.
        _os.write(this.readCount, 19);
        _os.write(this.bgImgStyle, 20);
        if (this.coverImg != null) {
            _os.write(this.coverImg, 21);
        }
        // report_feed_type is always written, so its default of 4 is encoded even when never set.
        _os.write(this.report_feed_type, 22);
        // authorName carries the highest tag, 23, and is the last field emitted.
        if (this.authorName != null)
            _os.write(this.authorName, 23);
    }

    /**
     * Reads tags 0 to 23 in the same ascending order writeTo emits them, each marked not required,
     * so input that lacks a tag does not fail on that field. It overwrites the fields of this
     * object in place rather than building a new one.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String fields are read without a fallback value, so a missing tag gives whatever
        // readString returns in that case. If that is null, a later writeTo skips the tag.
        this.id = _is.readString(0, false);

        // For primitives, the current field value is passed as the fallback, so a missing tag
        // leaves the field unchanged. On a default object, a missing tag 1 keeps index at 0.
        this.index = _is.read(this.index, 1, false);

        this.type = _is.read(this.type, 2, false);

        this.title = _is.readString(3, false);

        // Same fallback rule for the boolean: a missing tag 4 keeps clicked at its current value,
        // which is true on a default-constructed object.
        this.clicked = _is.read(this.clicked, 4, false);

        this.desc = _is.readString(5, false);

        this.comicId = _is.readString(6, false);

        this.comicName = _is.readString(7, false);

        this.comicType = _is.read(this.comicType, 8, false);

        this.comicSectionId = _is.readString(9, false);

        this.comicSectionIndex = _is.readString(10, false);

        // Uses the static prototype to learn the element type, then casts the returned object to
        // ArrayList. The cast is unchecked, so the element type rests on the prototype holding a
        // String.
        this.imgList = (ArrayList) _is.read((Object) cacheImgList, 11, false);

        this.imgUrl = _is.readString(12, false);

        this.showType = _is.read(this.showType, 13, false);

        // Same pattern as tag 11, using the STagInfo prototype for tag 14.
        this.tags = (ArrayList) _is.read((Object) cacheTags, 14, false);

        this.boostType = _is.read(this.boostType, 15, false);

        this.sensitive = _is.read(this.sensitive, 16, false);

        this.isAlgorithm = _is.read(this.isAlgorithm, 17, false);
        // Nested struct read for tag 18, using the shared prototype to know which struct type to
        // decode.
        this.appExclusiveInfo = ((SAppExclusiveInfo) _is.read(cacheAppExclusiveInfo, 18, false));
        // Long read paired with the long write under tag 19.
        this.readCount = _is.read(this.readCount, 19, false);
        this.bgImgStyle = _is.read(this.bgImgStyle, 20, false);
        this.coverImg = _is.readString(21, false);
        // A missing tag 22 keeps the current report_feed_type, so a default-constructed object
        // ends up with 4 rather than 0.
        this.report_feed_type = _is.read(this.report_feed_type, 22, false);
        // This is the last read, matching the final tag written. Any tags above 23 in the input
        // are not read by this method.
        this.authorName = _is.readString(23, false);
    }
}
