package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Data holder for one feed item. Every field is public and mutable. No constructor checks,
 * converts or copies its arguments, so the only guarantees are the field defaults. Only
 * argument-taking constructors are declared, so Java gives this class no no-argument constructor.
 */
public final class SFeeds extends O0000Oo0 {

    /**
     * 用户id
     */
    public long author = 0;

    /**
     * 用户名称
     */
    public String nickname = "";

    /**
     * 用户头像
     */
    public String head = "";

    /**
     * This and the other int flags, such as isFollow, isPrise, isRecommend, isBoutique and isHot,
     * are plain ints. Nothing in this class limits them to 0 or 1.
     */
    public int sex = 0;

    public int userFlag = 0;

    /**
     * 是否已关注Author
     */
    public int isFollow = 0;

    /**
     * 是否已赞
     */
    public int isPrise = 0;

    /**
     * 内容id
     */
    public String id = "";

    /**
     * 内容标题
     */
    public String title = "";

    /**
     * 内容简要描述
     */
    public String content = "";

    /**
     * 扩展字段
     */
    public String extInfo = "";

    /**
     * 发布时间
     */
    public long createTime = 0;

    /**
     * dataType, type, category and status are four adjacent int parameters in every constructor,
     * so a caller can swap them without a compile error.
     */
    public int dataType = 0;

    public int type = 0;

    public int category = 0;

    public int status = 0;

    /**
     * 图片列表
     */
    public SPhotoList photoList = null;

    /**
     * 视频列表
     */
    public SVideoList videoList = null;

    /**
     * 标签列表
     */
    public STagList tagList = null;

    /**
     * 评论目标ID
     */
    public String commentTargetId = "";

    /**
     * 点赞数
     */
    public long priseCount = 0;

    /**
     * 评论数
     */
    public long commentCount = 0;

    /**
     * 阅读数
     */
    public long readCount = 0;

    /**
     * priseCount, commentCount, readCount, serialId and score are five adjacent long parameters,
     * so an argument swap among them also compiles silently.
     */
    public long serialId = 0;

    /**
     * 评分
     */
    public long score = 0;

    /**
     * 是否标记为推荐
     */
    public int isRecommend = 0;

    /**
     * 语音列表
     */
    public SAudioList audioList = null;

    public int isFamous = 0;

    /**
     * 是否精品
     */
    public int isBoutique = 0;

    /**
     * 是否热点
     */
    public int isHot = 0;

    public int topStatus = 0;

    public String url = "";

    /**
     * 是否为黑名单用户
     */
    public int isBlackUser = 0;

    /**
     * 游戏列表
     */
    public SGameList gameList = null;

    public int topAppType = 0;

    /**
     * Kept exactly as passed. Nothing here escapes or parses it.
     */
    public String rawHtml = "";

    public int topicSource = 0;

    /**
     * 公司信息
     */
    public String company = "";

    /**
     * 精彩评论
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;

    public String statusDesc = "";

    /**
     * Same as boutiqueComment: it is null unless a caller supplies a list, and it is stored by
     * reference.
     */
    public ArrayList<RelatedOriginal> relatedOriginals = null;

    /**
     * Set by every constructor except the 41-argument one, which leaves it at 0.
     */
    public int relatedOriginalsType = 0;

    /**
     * Left at 0 by the 41- and 42-argument constructors.
     */
    public int isTagShow = 0;

    /**
     * Stays null unless a constructor with 44 or more arguments is used, or the field is assigned
     * directly.
     */
    public FeedsUserMedal medal_info = null;

    /**
     * Left at 0 by every constructor with fewer than 45 arguments.
     */
    public int sourcePlat = 0;

    /**
     * Left at 0 by every constructor with fewer than 46 arguments.
     */
    public long serialSeq = 0;

    /**
     * 评论跳转url
     */
    public String commentJumpUrl = "";

    /**
     * 配音扩展信息
     */
    public DubProductExtInfo stDubExtInfo = null;

    /**
     * The shortest form, with 41 arguments in field declaration order, ending at relatedOriginals.
     * Later fields keep their declared defaults: relatedOriginalsType, isTagShow, sourcePlat and
     * serialSeq stay 0, commentJumpUrl stays "", and medal_info and stDubExtInfo stay null. Each
     * later overload repeats this parameter list and adds exactly one trailing parameter.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals) {
        this.author = author;
        // A null argument for any String field replaces its "" default, and nothing here turns it
        // back into "".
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
        // photoList, videoList, tagList, audioList and gameList are kept by reference. The caller
        // and this object share the same instances, so later changes on either side are visible to
        // both.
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
        // The list itself is stored, not a copy, so adding or removing elements through the
        // caller's reference changes this feed's content.
        this.boutiqueComment = boutiqueComment;
        this.statusDesc = statusDesc;
        this.relatedOriginals = relatedOriginals;
    }

    /**
     * 42 arguments: the 41-argument form plus relatedOriginalsType. isTagShow, sourcePlat and
     * serialSeq stay 0, commentJumpUrl stays "", and medal_info and stDubExtInfo stay null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType) {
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
    }

    /**
     * 43 arguments: adds isTagShow. medal_info and stDubExtInfo stay null, sourcePlat and
     * serialSeq stay 0, and commentJumpUrl stays "".
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow) {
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
    }

    /**
     * 44 arguments: adds medal_info, which may be passed as null. sourcePlat and serialSeq stay 0,
     * commentJumpUrl stays "", and stDubExtInfo stays null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info) {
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
    }

    /**
     * 45 arguments: adds sourcePlat. serialSeq stays 0, commentJumpUrl stays "", and stDubExtInfo
     * stays null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat) {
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
    }

    /**
     * 46 arguments: adds serialSeq. It is a long placed right after the int sourcePlat, so an int
     * argument passed here is widened without complaint. commentJumpUrl stays "" and stDubExtInfo
     * stays null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq) {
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
    }

    /**
     * 47 arguments: adds commentJumpUrl. Only stDubExtInfo is left at its null default.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl) {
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
    }

    /**
     * The only constructor that sets every declared field, with 48 arguments in declaration order.
     * A new field added to the class would need a new overload, or direct assignment, before any
     * constructor could set it. Fields declared with a non-null default but given null here lose
     * that default.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo) {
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
    }
}
