package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Flat record for one feed item, with public mutable fields and no checks on any value. Primitive
 * fields start at 0, String fields at "", and object and list fields at null, except
 * report_feed_type. So a reader must treat every list or nested object as possibly absent unless a
 * constructor filled it.
 */
public final class SFeeds extends O0000Oo0 {
    public long author = 0L;
    public long boolAttributes = 0L;
    /**
     * Stays null unless a constructor receives a list. The constructors store the given ArrayList
     * reference itself, so later changes by the caller show up here too.
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;
    public int category = 0;
    public int classification_id = 0;
    public long collectedCount = 0L;
    /**
     * String fields default to "" rather than null. A constructor given null overwrites that
     * default, so code that relies on "" is only protected for instances nobody has passed a
     * String into.
     */
    public String commentJumpUrl = "";
    public long commentCount = 0L;
    public String commentTargetId = "";
    public String company = "";
    public String content = "";
    public long createTime = 0L;
    public long curPowerValue = 0L;
    /**
     * Left at 0 by the 67- and 68-argument constructors. Only the overloads taking 69 or more
     * arguments set it.
     */
    public long danmakuNum = 0L;
    public int dataType = 0;
    public int editFlag = 0;
    public DubProductExtInfo stDubExtInfo = null;
    public SAudioList audioList = null;
    public int fansNum = 0;
    public String extInfo = "";
    public String head = "";
    public String id = "";
    public int immersiveFeedsFlag = 0;
    public int isAlgorithmRec = 0;
    public int isBlackUser = 0;
    public int isCollected = 0;
    public int isBoutique = 0;
    /**
     * Left at 0 by the 67-argument constructor. Only the overloads taking 68 or more arguments set
     * it.
     */
    public int isChargedPower = 0;
    public int isFamous = 0;
    public int isFollow = 0;
    public int isHot = 0;
    public int isPrise = 0;
    public int isRecommend = 0;
    public int isTagShow = 0;
    public int kolType = 0;
    public FeedsUserMedal medal_info = null;
    public String nickname = "";
    public int sourcePlat = 0;
    public long priseCount = 0L;
    public SPhotoList photoList = null;
    public long readCount = 0L;
    public String rawHtml = "";
    public SReasonList reasonList = null;
    public int relatedOriginalsType = 0;
    public ArrayList<RelatedOriginal> relatedOriginals = null;
    /**
     * The one field whose declared default is not 0, "" or null. Every shown constructor
     * overwrites it with its report_feed_type argument, so passing 0 there yields 0, not this 1.
     */
    public int report_feed_type = 1;
    public long score = 0L;
    public int sensitive = 0;
    public long serialId = 0L;
    public long serialSeq = 0L;
    public int sex = 0;
    public int status = 0;
    public String statusDesc = "";
    public STagLibList tagLibList = null;
    public SLevelList levelList = null;
    public SGameList gameList = null;
    public STagList tagList = null;
    public String title = "";
    public int topAppType = 0;
    public int topStatus = 0;
    /**
     * Left at 0 unless the 70- or 71-argument constructor is used.
     */
    public long topicEditTime = 0L;
    public int topicSource = 0;
    public int topicType = 0;
    public int type = 0;
    public String url = "";
    public int userFlag = 0;
    /**
     * Only the 71-argument constructor sets this. Every shorter overload leaves it at 0.
     */
    public int userLevel = 0;
    public ArrayList<STagsClassification> vecTagClassifications = null;
    public ArrayList<TitleInfo> vecTitleInfo = null;
    public SVideoList videoList = null;
    public int videoType = 0;

    /**
     * Fills 67 of the 71 fields, in this fixed positional order, which differs from the order of
     * the field declarations. isChargedPower, danmakuNum, topicEditTime and userLevel keep their
     * defaults of 0. Many neighbouring parameters share a type, such as runs of int flags or long
     * counters. Swapping two of them still compiles and quietly stores values in the wrong fields,
     * so match arguments by position against this list.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue) {
        // Plain assignment in parameter order with no validation. Negative counts, empty ids and
        // null lists are all stored exactly as given.
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
        this.content = content;
        this.extInfo = extInfo;
        this.createTime = createTime;
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.commentTargetId = commentTargetId;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.serialId = serialId;
        this.score = score;
        this.isRecommend = isRecommend;
        this.audioList = audioList;
        this.isFamous = isFamous;
        this.isBoutique = isBoutique;
        this.isHot = isHot;
        this.topStatus = topStatus;
        this.url = url;
        this.isBlackUser = isBlackUser;
        this.gameList = gameList;
        this.topAppType = topAppType;
        this.rawHtml = rawHtml;
        this.topicSource = topicSource;
        this.company = company;
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
        this.relatedOriginalsType = relatedOriginalsType;
        this.isTagShow = isTagShow;
        this.medal_info = medal_info;
        this.sourcePlat = sourcePlat;
        this.serialSeq = serialSeq;
        this.commentJumpUrl = commentJumpUrl;
        this.stDubExtInfo = stDubExtInfo;
        this.kolType = kolType;
        this.levelList = levelList;
        this.reasonList = reasonList;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.immersiveFeedsFlag = immersiveFeedsFlag;
        this.videoType = videoType;
        // This overwrites the field default of 1 with the argument, so callers that want the
        // default must pass 1 explicitly.
        this.report_feed_type = report_feed_type;
        this.tagLibList = tagLibList;
        this.classification_id = classification_id;
        this.boolAttributes = boolAttributes;
        this.vecTitleInfo = vecTitleInfo;
        this.vecTagClassifications = vecTagClassifications;
        this.sensitive = sensitive;
        this.editFlag = editFlag;
        this.fansNum = fansNum;
        this.isCollected = isCollected;
        this.collectedCount = collectedCount;
        this.curPowerValue = curPowerValue;
    }

    /**
     * Same parameter list and order as the 67-argument constructor, plus a trailing
     * isChargedPower. That makes 68 arguments, and danmakuNum, topicEditTime and userLevel stay 0.
     * The overloads differ only by trailing parameters. For example, adding danmakuNum after
     * isChargedPower gives the 69-argument form. A new field therefore belongs at the end of a
     * new, longer overload, so every existing positional call keeps its meaning.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
        this.content = content;
        this.extInfo = extInfo;
        this.createTime = createTime;
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.commentTargetId = commentTargetId;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.serialId = serialId;
        this.score = score;
        this.isRecommend = isRecommend;
        this.audioList = audioList;
        this.isFamous = isFamous;
        this.isBoutique = isBoutique;
        this.isHot = isHot;
        this.topStatus = topStatus;
        this.url = url;
        this.isBlackUser = isBlackUser;
        this.gameList = gameList;
        this.topAppType = topAppType;
        this.rawHtml = rawHtml;
        this.topicSource = topicSource;
        this.company = company;
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
        this.relatedOriginalsType = relatedOriginalsType;
        this.isTagShow = isTagShow;
        this.medal_info = medal_info;
        this.sourcePlat = sourcePlat;
        this.serialSeq = serialSeq;
        this.commentJumpUrl = commentJumpUrl;
        this.stDubExtInfo = stDubExtInfo;
        this.kolType = kolType;
        this.levelList = levelList;
        this.reasonList = reasonList;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.immersiveFeedsFlag = immersiveFeedsFlag;
        this.videoType = videoType;
        this.report_feed_type = report_feed_type;
        this.tagLibList = tagLibList;
        this.classification_id = classification_id;
        this.boolAttributes = boolAttributes;
        this.vecTitleInfo = vecTitleInfo;
        this.vecTagClassifications = vecTagClassifications;
        this.sensitive = sensitive;
        this.editFlag = editFlag;
        this.fansNum = fansNum;
        this.isCollected = isCollected;
        this.collectedCount = collectedCount;
        this.curPowerValue = curPowerValue;
        // The only assignment not present in the 67-argument form. Everything above it must stay
        // in the same order as in that constructor.
        this.isChargedPower = isChargedPower;
    }

    /**
     * The 68-argument list plus a trailing danmakuNum, which makes 69. topicEditTime and userLevel
     * keep their default of 0.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower, long danmakuNum) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
        this.content = content;
        this.extInfo = extInfo;
        this.createTime = createTime;
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.commentTargetId = commentTargetId;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.serialId = serialId;
        this.score = score;
        this.isRecommend = isRecommend;
        this.audioList = audioList;
        this.isFamous = isFamous;
        this.isBoutique = isBoutique;
        this.isHot = isHot;
        this.topStatus = topStatus;
        this.url = url;
        this.isBlackUser = isBlackUser;
        this.gameList = gameList;
        this.topAppType = topAppType;
        this.rawHtml = rawHtml;
        this.topicSource = topicSource;
        this.company = company;
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
        this.relatedOriginalsType = relatedOriginalsType;
        this.isTagShow = isTagShow;
        this.medal_info = medal_info;
        this.sourcePlat = sourcePlat;
        this.serialSeq = serialSeq;
        this.commentJumpUrl = commentJumpUrl;
        this.stDubExtInfo = stDubExtInfo;
        this.kolType = kolType;
        this.levelList = levelList;
        this.reasonList = reasonList;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.immersiveFeedsFlag = immersiveFeedsFlag;
        this.videoType = videoType;
        this.report_feed_type = report_feed_type;
        this.tagLibList = tagLibList;
        this.classification_id = classification_id;
        this.boolAttributes = boolAttributes;
        this.vecTitleInfo = vecTitleInfo;
        this.vecTagClassifications = vecTagClassifications;
        this.sensitive = sensitive;
        this.editFlag = editFlag;
        this.fansNum = fansNum;
        this.isCollected = isCollected;
        this.collectedCount = collectedCount;
        this.curPowerValue = curPowerValue;
        this.isChargedPower = isChargedPower;
        // The only assignment added over the 68-argument form.
        this.danmakuNum = danmakuNum;
    }

    /**
     * The 69-argument list plus a trailing topicEditTime, which makes 70. Only userLevel is left
     * at its default of 0.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower, long danmakuNum, long topicEditTime) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
        this.content = content;
        this.extInfo = extInfo;
        this.createTime = createTime;
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.commentTargetId = commentTargetId;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.serialId = serialId;
        this.score = score;
        this.isRecommend = isRecommend;
        this.audioList = audioList;
        this.isFamous = isFamous;
        this.isBoutique = isBoutique;
        this.isHot = isHot;
        this.topStatus = topStatus;
        this.url = url;
        this.isBlackUser = isBlackUser;
        this.gameList = gameList;
        this.topAppType = topAppType;
        this.rawHtml = rawHtml;
        this.topicSource = topicSource;
        this.company = company;
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
        this.relatedOriginalsType = relatedOriginalsType;
        this.isTagShow = isTagShow;
        this.medal_info = medal_info;
        this.sourcePlat = sourcePlat;
        this.serialSeq = serialSeq;
        this.commentJumpUrl = commentJumpUrl;
        this.stDubExtInfo = stDubExtInfo;
        this.kolType = kolType;
        this.levelList = levelList;
        this.reasonList = reasonList;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.immersiveFeedsFlag = immersiveFeedsFlag;
        this.videoType = videoType;
        this.report_feed_type = report_feed_type;
        this.tagLibList = tagLibList;
        this.classification_id = classification_id;
        this.boolAttributes = boolAttributes;
        this.vecTitleInfo = vecTitleInfo;
        this.vecTagClassifications = vecTagClassifications;
        this.sensitive = sensitive;
        this.editFlag = editFlag;
        this.fansNum = fansNum;
        this.isCollected = isCollected;
        this.collectedCount = collectedCount;
        this.curPowerValue = curPowerValue;
        this.isChargedPower = isChargedPower;
        this.danmakuNum = danmakuNum;
        // The only assignment added over the 69-argument form.
        this.topicEditTime = topicEditTime;
    }

    /**
     * The 70-argument list plus a trailing userLevel, which makes 71, one per declared field. This
     * is the only overload that leaves no field at its declared default. Even here,
     * report_feed_type and the String fields take whatever the caller passes.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower, long danmakuNum, long topicEditTime, int userLevel) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
        this.content = content;
        this.extInfo = extInfo;
        this.createTime = createTime;
        this.dataType = dataType;
        this.type = type;
        this.category = category;
        this.status = status;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.commentTargetId = commentTargetId;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.readCount = readCount;
        this.serialId = serialId;
        this.score = score;
        this.isRecommend = isRecommend;
        this.audioList = audioList;
        this.isFamous = isFamous;
        this.isBoutique = isBoutique;
        this.isHot = isHot;
        this.topStatus = topStatus;
        this.url = url;
        this.isBlackUser = isBlackUser;
        this.gameList = gameList;
        this.topAppType = topAppType;
        this.rawHtml = rawHtml;
        this.topicSource = topicSource;
        this.company = company;
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
        this.relatedOriginalsType = relatedOriginalsType;
        this.isTagShow = isTagShow;
        this.medal_info = medal_info;
        this.sourcePlat = sourcePlat;
        this.serialSeq = serialSeq;
        this.commentJumpUrl = commentJumpUrl;
        this.stDubExtInfo = stDubExtInfo;
        this.kolType = kolType;
        this.levelList = levelList;
        this.reasonList = reasonList;
        this.topicType = topicType;
        this.isAlgorithmRec = isAlgorithmRec;
        this.immersiveFeedsFlag = immersiveFeedsFlag;
        this.videoType = videoType;
        this.report_feed_type = report_feed_type;
        this.tagLibList = tagLibList;
        this.classification_id = classification_id;
        this.boolAttributes = boolAttributes;
        this.vecTitleInfo = vecTitleInfo;
        this.vecTagClassifications = vecTagClassifications;
        this.sensitive = sensitive;
        this.editFlag = editFlag;
        this.fansNum = fansNum;
        this.isCollected = isCollected;
        this.collectedCount = collectedCount;
        this.curPowerValue = curPowerValue;
        this.isChargedPower = isChargedPower;
        this.danmakuNum = danmakuNum;
        this.topicEditTime = topicEditTime;
        // The only assignment added over the 70-argument form. With it, all 71 declared fields
        // come from arguments.
        this.userLevel = userLevel;
    }
}
