/*
 * Holds the server's answer to a video summary request and converts it to and from the JCE tagged
 * binary format. readFrom fills every field from numbered tags 0 to 21, and writeTo emits them
 * under the same numbers. Both methods and the peer's schema must therefore agree on each tag
 * number and value type. The static cache_category list serves as a type template when tag 17 is
 * decoded. The many constructors only preset a leading run of fields before encoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The message is made of mutable public fields. To encode, set them directly or through a
 * constructor and then call writeTo; to decode, create an empty instance and call readFrom.
 */
public final class GetVideoSummaryInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Template list for decoding tag 17: the JCE reader looks at its one VideoCategory element to
     * learn what kind of object to build for each list entry. It is static and shared, so emptying
     * or changing it would change how every instance decodes tag 17.
     */
    static ArrayList<VideoCategory> cache_category;
    static int cache_report_feed_type;
    /**
     * Status code on tag 0. It and errmsg are the only fields that readFrom marks as required.
     */
    public int ret = 0;
    public String errmsg = "";
    public int collectCount = 0;
    public int readPicCount = 0;
    public int sectionCount = 0;
    public int status = 0;
    public int type = 0;
    public int updateTime = 0;
    public int omgVideoStatus = 0;
    public int bgImgStyle = 0;
    public String commentTargetId = "";
    public String author = "";
    public String coverImg = "";
    public String desc = "";
    public String firstSectionId = "";
    public String id = "";
    public String name = "";
    /**
     * Starts as null rather than as an empty list, so writeTo leaves out tag 17 unless a list has
     * been assigned.
     */
    public ArrayList<VideoCategory> category = null;
    public int videoSource = 0;
    public int newVideoStatus = 0;
    public int showType = 0;
    /**
     * Unlike the other ints, this one defaults to 3. Because readFrom passes the current value as
     * the fallback, a fresh instance that decodes a message without tag 21 keeps 3.
     */
    public int report_feed_type = 3;

    static {
        // Static initialisation finishes before the class is first used, so the template is ready
        // before any readFrom call. The single placeholder element is what lets the list act as a
        // type template.
        ArrayList categoryCache = new ArrayList();
        cache_category = categoryCache;
        categoryCache.add(new VideoCategory());
        cache_report_feed_type = 0;
    }

    /**
     * The no-argument form leaves every field at its declared default and is the usual starting
     * point for readFrom.
     */
    public GetVideoSummaryInfoRsp() {
    }

    /**
     * Each constructor from here on takes one more field than the last, in tag order, and leaves
     * the rest at their declared defaults. For example, new GetVideoSummaryInfoRsp(0, "ok", 5)
     * sets ret 0, errmsg "ok" and collectCount 5, while readPicCount stays 0, category stays null
     * and report_feed_type stays 3.
     */
    public GetVideoSummaryInfoRsp(int ret) {
        this.ret = ret;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
    }

    /**
     * The category list is stored by reference, not copied, so later changes the caller makes to
     * it show up when writeTo encodes tag 17.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name, ArrayList<VideoCategory> category) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name, ArrayList<VideoCategory> category, int videoSource) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
        this.category = category;
        this.videoSource = videoSource;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name, ArrayList<VideoCategory> category, int videoSource, int newVideoStatus) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
        this.category = category;
        this.videoSource = videoSource;
        this.newVideoStatus = newVideoStatus;
    }

    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name, ArrayList<VideoCategory> category, int videoSource, int newVideoStatus, int showType) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
        this.category = category;
        this.videoSource = videoSource;
        this.newVideoStatus = newVideoStatus;
        this.showType = showType;
    }

    /**
     * The full form sets all 22 fields, matching tags 0 through 21 one for one.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount, int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle, String commentTargetId, String author, String coverImg, String desc, String firstSectionId, String id, String name, ArrayList<VideoCategory> category, int videoSource, int newVideoStatus, int showType, int report_feed_type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.omgVideoStatus = omgVideoStatus;
        this.bgImgStyle = bgImgStyle;
        this.commentTargetId = commentTargetId;
        this.author = author;
        this.coverImg = coverImg;
        this.desc = desc;
        this.firstSectionId = firstSectionId;
        this.id = id;
        this.name = name;
        this.category = category;
        this.videoSource = videoSource;
        this.newVideoStatus = newVideoStatus;
        this.showType = showType;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Decoding is done by tag number, not by the order of the statements. Each call's tag must
     * match the one used by writeTo and by the sender, or values land in the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // Passing true makes tag 0 mandatory, so a message without it fails to decode instead of
        // falling back to the current value.
        this.ret = inputStream.read(this.ret, 0, true);
        // Also mandatory. Unlike the int reads, readString takes no fallback value, so the field's
        // initial "" does not carry over.
        this.errmsg = inputStream.readString(1, true);
        // Optional int reads pass the field's current value as the fallback, so an absent tag
        // leaves the field unchanged. Decoding into a reused instance therefore keeps the old
        // value of any int tag the new message lacks.
        this.collectCount = inputStream.read(this.collectCount, 2, false);
        this.readPicCount = inputStream.read(this.readPicCount, 3, false);
        this.sectionCount = inputStream.read(this.sectionCount, 4, false);
        this.status = inputStream.read(this.status, 5, false);
        this.type = inputStream.read(this.type, 6, false);
        this.updateTime = inputStream.read(this.updateTime, 7, false);
        this.omgVideoStatus = inputStream.read(this.omgVideoStatus, 8, false);
        this.bgImgStyle = inputStream.read(this.bgImgStyle, 9, false);
        // The optional string reads have no fallback argument, so the field takes whatever the
        // stream returns for a missing tag rather than keeping "".
        this.commentTargetId = inputStream.readString(10, false);
        this.author = inputStream.readString(11, false);
        this.coverImg = inputStream.readString(12, false);
        this.desc = inputStream.readString(13, false);
        this.firstSectionId = inputStream.readString(14, false);
        this.id = inputStream.readString(15, false);
        this.name = inputStream.readString(16, false);
        // Reads tag 17 as a list whose element type comes from the placeholder in cache_category.
        // The cast is unchecked, so the element type relies on that template matching what the
        // sender wrote.
        this.category = (ArrayList) inputStream.read((Object) cache_category, 17, false);
        this.videoSource = inputStream.read(this.videoSource, 18, false);
        this.newVideoStatus = inputStream.read(this.newVideoStatus, 19, false);
        this.showType = inputStream.read(this.showType, 20, false);
        // Example: if the message stops at tag 20, report_feed_type keeps its previous value,
        // which is 3 on a fresh instance.
        this.report_feed_type = inputStream.read(this.report_feed_type, 21, false);
    }

    /**
     * Writes tags in the same ascending order, 0 to 21, that readFrom reads them.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Ints are written every time, zero included, so the output always carries tags 0 to 9 and
        // 18 to 21.
        outputStream.write(this.ret, 0);
        // Written without a check because the reading side requires tag 1.
        outputStream.write(this.errmsg, 1);
        outputStream.write(this.collectCount, 2);
        outputStream.write(this.readPicCount, 3);
        outputStream.write(this.sectionCount, 4);
        outputStream.write(this.status, 5);
        outputStream.write(this.type, 6);
        outputStream.write(this.updateTime, 7);
        outputStream.write(this.omgVideoStatus, 8);
        outputStream.write(this.bgImgStyle, 9);
        // Null string fields are skipped, so their tags are missing from the output and the reader
        // falls back as readFrom describes.
        if (this.commentTargetId != null) {
            outputStream.write(this.commentTargetId, 10);
        }
        if (this.author != null) {
            outputStream.write(this.author, 11);
        }
        if (this.coverImg != null) {
            outputStream.write(this.coverImg, 12);
        }
        if (this.desc != null) {
            outputStream.write(this.desc, 13);
        }
        if (this.firstSectionId != null) {
            outputStream.write(this.firstSectionId, 14);
        }
        if (this.id != null) {
            outputStream.write(this.id, 15);
        }
        if (this.name != null) {
            outputStream.write(this.name, 16);
        }
        // With the default null category, tag 17 is left out entirely, while an empty list would
        // still be written.
        if (this.category != null) {
            outputStream.write(this.category, 17);
        }
        // Tags 18 to 21 follow whether or not tag 17 was written; the tag numbers, not positions,
        // keep them aligned on the reading side.
        outputStream.write(this.videoSource, 18);
        outputStream.write(this.newVideoStatus, 19);
        outputStream.write(this.showType, 20);
        outputStream.write(this.report_feed_type, 21);
    }
}
