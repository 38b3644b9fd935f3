package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Flat data holder for one feed entry: every field is public and mutable, and no constructor
 * checks its arguments. Reference fields hold exactly the object passed in, so the caller and this
 * struct share it afterwards.
 */
public final class SFeeds extends JceStruct {
    public long author = 0;

    /**
     * Text fields start as empty strings rather than null. A constructor that is passed null
     * stores null and so drops that default, so code reading these fields cannot assume they are
     * non-null once a constructor has run.
     */
    public String nickname = "";

    public String head = "";

    public int sex = 0;

    public int userFlag = 0;

    public int isFollow = 0;

    public int isPrise = 0;

    public String id = "";

    public String title = "";

    public String content = "";

    public String extInfo = "";

    public long createTime = 0;

    public int dataType = 0;

    public int type = 0;

    public int category = 0;

    public int status = 0;

    /**
     * Nested structs such as this one start as null, and no constructor substitutes an empty
     * instance. Readers must check for null before reaching into photoList, videoList, tagList and
     * the other nested lists.
     */
    public com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList = null;

    public com.tencent.dorlevel.wns.protocols.community.SVideoList videoList = null;

    public com.tencent.dorlevel.wns.protocols.community.STagList tagList = null;

    public String commentTargetId = "";

    /**
     * Counters are long, so large totals do not wrap the way an int would past about 2.1 billion.
     */
    public long priseCount = 0;

    public long commentCount = 0;

    public long readCount = 0;

    public long serialId = 0;

    public long score = 0;

    public int isRecommend = 0;

    public com.tencent.dorlevel.wns.protocols.community.SAudioList audioList = null;

    public int isFamous = 0;

    public int isBoutique = 0;

    public int isHot = 0;

    public int topStatus = 0;

    public String url = "";

    public int isBlackUser = 0;

    public com.tencent.dorlevel.wns.protocols.community.SGameList gameList = null;

    public int topAppType = 0;

    public String rawHtml = "";

    public int topicSource = 0;

    public String company = "";

    /**
     * List fields start as null, not as empty lists. An absent list and an empty list are
     * therefore different states, and the constructors keep whichever one the caller passes.
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;

    public String statusDesc = "";

    public ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals = null;

    public int relatedOriginalsType = 0;

    public int isTagShow = 0;

    public FeedsUserMedal medal_info = null;

    public int sourcePlat = 0;

    public long serialSeq = 0;

    public String commentJumpUrl = "";

    public DubProductExtInfo stDubExtInfo = null;

    public int kolType = 0;

    public com.tencent.dorlevel.wns.protocols.community.SLevelList levelList = null;

    public com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList = null;

    public int topicType = 0;

    public int isAlgorithmRec = 0;

    public int immersiveFeedsFlag = 0;

    public int videoType = 0;

    /**
     * This is the only int field whose initializer is 1 instead of 0. Every constructor below
     * takes report_feed_type and assigns it after the initializers run. A constructed instance
     * therefore holds the argument, and the 1 never survives construction.
     */
    public int report_feed_type = 1;

    public com.tencent.dorlevel.wns.protocols.community.STagLibList tagLibList = null;

    public int classification_id = 0;
    /**
     * A single long holding up to 64 independent flags. Only the four longest constructors accept
     * it; the others leave it at 0, meaning no bit is set.
     */
    public long boolAttributes = 0;
    public ArrayList<TitleInfo> vecTitleInfo = null;
    public ArrayList<STagsClassification> vecTagClassifications = null;

    /**
     * Shortest constructor, ending at report_feed_type. tagLibList, classification_id,
     * boolAttributes, vecTitleInfo and vecTagClassifications keep their initializer values: null,
     * 0, 0, null, null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type) {
        // The field initializers have already run at this point, so each assignment below replaces
        // a default. Any field not assigned here keeps its declared default.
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
    }

    /**
     * Same as the constructor above plus a trailing tagLibList. Each overload adds exactly one
     * parameter at the end, so Java picks among them purely by argument count. A new field should
     * get a new overload with one more trailing parameter, leaving the existing signatures
     * unchanged for current callers.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, com.tencent.dorlevel.wns.protocols.community.STagLibList tagLibList) {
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
    }

    /**
     * Adds classification_id after tagLibList. boolAttributes and both trailing lists stay at 0,
     * null and null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, com.tencent.dorlevel.wns.protocols.community.STagLibList tagLibList, int classification_id) {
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
    }

    /**
     * Adds boolAttributes, the first overload able to set any flag bit. vecTitleInfo and
     * vecTagClassifications remain null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, com.tencent.dorlevel.wns.protocols.community.STagLibList tagLibList, int classification_id, long boolAttributes) {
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
    }

    /**
     * Adds vecTitleInfo, stored as the caller's list rather than a copy. Adding to or clearing
     * that list later changes what this struct holds. vecTagClassifications stays null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, com.tencent.dorlevel.wns.protocols.community.STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo) {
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
    }

    /**
     * Full constructor covering every field. The short type names here resolve to the same classes
     * of this package that the other overloads spell out in full, so its first 62 parameters match
     * theirs exactly. Both list arguments are shared with the caller, not copied.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow,
                  int isPrise, String id, String title, String content, String extInfo,
                  long createTime, int dataType, int type, int category, int status,
                  SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId,
                  long priseCount, long commentCount, long readCount, long serialId, long score,
                  int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot,
                  int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType,
                  String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
                  String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType,
                  int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl,
                  DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList,
                  int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType,
                  int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes,
                  ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications) {
        // The assignment order matches the parameter order, and both follow the field declaration
        // order. Keeping the three aligned makes it easy to check that a newly added field is
        // assigned in every overload that takes it.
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
        // Last field assigned. No overload reads or validates any argument, so invariants such as
        // non-null strings or non-empty lists are up to the caller.
        this.vecTagClassifications = vecTagClassifications;
    }
}
