/*
 * JCE response with a video's summary: a result code and message, counters, status and type codes,
 * an update timestamp, text fields, a category list and a source code, each bound to a fixed tag
 * from 0 to 18. writeTo emits the tags in ascending order, always for int fields and only for
 * non-null strings and category. readFrom reads them back in the same order, because
 * JceInputStream only scans forward. Only ret and errmsg are required. The static cache_category
 * supplies the element prototype for decoding tag 17. Each constructor sets a leading run of
 * fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.player;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取视频相关数据
 *
 */
public final class GetVideoSummaryInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Prototype list for decoding tag 17: its single VideoCategory, added in the static block,
     * tells JceInputStream what type each list element has. It is static and shared by every
     * instance.
     */
    static ArrayList<VideoCategory> cache_category = new ArrayList<VideoCategory>();

    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 错误信息
     */
    @Nullable
    public String errmsg = "";

    /**
     * 收藏数
     */
    public int collectCount = 0;

    /**
     * 阅读数
     */
    public int readPicCount = 0;

    /**
     * 回数
     */
    public int sectionCount = 0;

    /**
     * 状态
     */
    public int status = 0;

    /**
     * 视频类型
     */
    public int type = 0;

    /**
     * 更新时间戳
     */
    public int updateTime = 0;

    /**
     * Travels at tag 8, between updateTime and bgImgStyle; like the other ints, it is always
     * written and keeps its current value when the tag is absent on decode.
     */
    public int omgVideoStatus = 0;

    /**
     * 背景图片样式
     */
    public int bgImgStyle = 0;

    /**
     * 评论对应的最新cmtID(弹幕、评论共用)
     */
    @Nullable
    public String commentTargetId = "";

    /**
     * 作者
     */
    @Nullable
    public String author = "";

    /**
     * 封面
     */
    @Nullable
    public String coverImg = "";

    /**
     * 视频简介
     */
    @Nullable
    public String desc = "";

    /**
     * 首回ID
     */
    @Nullable
    public String firstSectionId = "";

    /**
     * 视频ID
     */
    @Nullable
    public String id = "";

    /**
     * 视频名称
     */
    @Nullable
    public String name = "";

    /**
     * 视频分类
     */
    @Nullable
    public ArrayList<VideoCategory> category = null;

    /**
     * 视频来源
     */
    public int videoSource = 0;

    /**
     * Leaves every field at its initial value: zeros for ints, empty strings, and a null category
     * list.
     */
    public GetVideoSummaryInfoRsp() {
    }

    /**
     * Sets only the result code; errmsg stays empty and every field from collectCount to
     * videoSource keeps its default.
     */
    public GetVideoSummaryInfoRsp(int ret) {
        this.ret = ret;
    }

    /**
     * Sets ret and errmsg, the two tags readFrom requires; all other fields keep their defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Adds collectCount at tag 2; readPicCount through videoSource stay at 0, empty or null.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
    }

    /**
     * Sets tags 0 to 3; sectionCount and every later field keep their defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
    }

    /**
     * Sets tags 0 to 4, ending with sectionCount; status, type and the later fields stay at their
     * defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
    }

    /**
     * Sets tags 0 to 5; type, updateTime and all later fields keep their defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
    }

    /**
     * Sets tags 0 to 6; every field from updateTime on keeps its default.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
    }

    /**
     * Sets tags 0 to 7; omgVideoStatus is left at 0, so a caller that needs it must use a longer
     * constructor or assign the field.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.collectCount = collectCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
    }

    /**
     * Sets tags 0 to 8, including omgVideoStatus; bgImgStyle and all string fields keep their
     * defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus) {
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

    /**
     * Covers every int tag up to 9; the string fields from commentTargetId on stay empty and
     * category stays null.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle) {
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

    /**
     * Sets tags 0 to 10; author, coverImg, desc, firstSectionId, id and name keep empty strings.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId) {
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

    /**
     * Sets tags 0 to 11; a null author passed here is skipped by writeTo rather than written.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author) {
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

    /**
     * Sets tags 0 to 12, ending with coverImg; desc and the later fields keep their defaults.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg) {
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

    /**
     * Sets tags 0 to 13; firstSectionId, id and name stay empty, category stays null and
     * videoSource stays 0.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc) {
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

    /**
     * Sets tags 0 to 14; id and name remain empty strings and category remains null.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc,
                                  String firstSectionId) {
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

    /**
     * Sets tags 0 to 15; name stays empty, category null and videoSource 0.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc,
                                  String firstSectionId, String id) {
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

    /**
     * Sets tags 0 to 16; category stays null, so writeTo omits tag 17, and videoSource stays 0.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc,
                                  String firstSectionId, String id, String name) {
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
     * Sets tags 0 to 17; the list is stored by reference, so later changes to it show up when the
     * object is written.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc,
                                  String firstSectionId, String id, String name, ArrayList<VideoCategory> category) {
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

    /**
     * Sets all nineteen fields, tags 0 to 18, in the same order writeTo emits them.
     */
    public GetVideoSummaryInfoRsp(int ret, String errmsg, int collectCount, int readPicCount, int sectionCount,
                                  int status, int type, int updateTime, int omgVideoStatus, int bgImgStyle,
                                  String commentTargetId, String author, String coverImg, String desc,
                                  String firstSectionId, String id, String name, ArrayList<VideoCategory> category,
                                  int videoSource) {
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

    /**
     * Writes in ascending tag order. Int fields always go out, even when 0, while each string and
     * the category list are written only when non-null. Example: with ret=0 and errmsg="ok" and
     * the rest at their defaults, tags 0 to 16 are written, with tags 10 to 16 as empty strings,
     * tag 17 is skipped because category is null, and tag 18 is written.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.ret, 0);
        // The peer's readFrom requires tag 1, so it is written on every call, with no null check.
        stream.write(this.errmsg, 1);
        stream.write(this.collectCount, 2);
        stream.write(this.readPicCount, 3);
        stream.write(this.sectionCount, 4);
        stream.write(this.status, 5);
        stream.write(this.type, 6);
        stream.write(this.updateTime, 7);
        stream.write(this.omgVideoStatus, 8);
        stream.write(this.bgImgStyle, 9);
        // From tag 10 to tag 16, a null string is left out, and the peer's readFrom then gets null
        // for that field.
        if (null != this.commentTargetId) {
            stream.write(this.commentTargetId, 10);
        }
        if (null != this.author) {
            stream.write(this.author, 11);
        }
        if (null != this.coverImg) {
            stream.write(this.coverImg, 12);
        }
        if (null != this.desc) {
            stream.write(this.desc, 13);
        }
        if (null != this.firstSectionId) {
            stream.write(this.firstSectionId, 14);
        }
        if (null != this.id) {
            stream.write(this.id, 15);
        }
        if (null != this.name) {
            stream.write(this.name, 16);
        }
        // A null category omits tag 17, while an empty list is still written.
        if (null != this.category) {
            stream.write(this.category, 17);
        }
        // videoSource comes last at tag 18, after the optional list, so the tag order stays
        // ascending.
        stream.write(this.videoSource, 18);
    }

    /**
     * Reads the tags in ascending order to match writeTo, since JceInputStream scans forward to
     * each tag. Optional ints take the field's current value as their default, while optional
     * strings become null when absent. So on a reused instance, a missing tag 4 keeps the old
     * sectionCount, but a missing tag 11 sets author to null.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // ret and errmsg are read as required, so a stream that lacks tag 0 or tag 1 fails to
        // decode.
        this.ret = stream.read(this.ret, 0, true);
        this.errmsg = stream.readString(1, true);
        this.collectCount = stream.read(this.collectCount, 2, false);
        this.readPicCount = stream.read(this.readPicCount, 3, false);
        this.sectionCount = stream.read(this.sectionCount, 4, false);
        this.status = stream.read(this.status, 5, false);
        this.type = stream.read(this.type, 6, false);
        this.updateTime = stream.read(this.updateTime, 7, false);
        this.omgVideoStatus = stream.read(this.omgVideoStatus, 8, false);
        this.bgImgStyle = stream.read(this.bgImgStyle, 9, false);
        // These optional string reads account for the @Nullable marks: an absent tag leaves the
        // field null, not an empty string.
        this.commentTargetId = stream.readString(10, false);
        this.author = stream.readString(11, false);
        this.coverImg = stream.readString(12, false);
        this.desc = stream.readString(13, false);
        this.firstSectionId = stream.readString(14, false);
        this.id = stream.readString(15, false);
        this.name = stream.readString(16, false);
        // Uses cache_category as the element prototype; a missing tag 17 yields null, not an empty
        // list.
        this.category = (ArrayList<VideoCategory>) stream.read(cache_category, 17, false);
        this.videoSource = stream.read(this.videoSource, 18, false);
    }

    static {
        // Runs once when the class loads, before any readFrom, and gives cache_category its single
        // prototype element; an empty prototype list would leave the decoder no element to take
        // the type from.
        VideoCategory vi = new VideoCategory();
        GetVideoSummaryInfoRsp.cache_category.add(vi);
    }
}
