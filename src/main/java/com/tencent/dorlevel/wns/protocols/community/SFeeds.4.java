package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Plain data holder: every field is public and mutable, and nothing in this class checks or
 * normalises a value. Strings start as "", object and list fields start as null, and numeric
 * fields start as 0, except report_feed_type.
 */
public final class SFeeds extends O0000Oo0 {

    public long author = 0;

    public String nickname = "";

    public String head = "";

    public int sex = 0;

    public int userFlag = 0;

    public int isFollow = 0;

    public int isPrise = 0;

    /**
     * id and commentTargetId are separate fields and are assigned independently. No constructor
     * derives one from the other.
     */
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
     * Media and tag containers are null unless a constructor argument or a later assignment sets
     * them. Readers must handle null as well as an empty container.
     */
    public SPhotoList photoList = null;

    public SVideoList videoList = null;

    public STagList tagList = null;

    public String commentTargetId = "";

    /**
     * priseCount, commentCount and readCount are longs. Callers assigning them to an int will
     * narrow them silently.
     */
    public long priseCount = 0;

    public long commentCount = 0;

    public long readCount = 0;

    public long serialId = 0;

    public long score = 0;

    public int isRecommend = 0;

    public SAudioList audioList = null;

    public int isFamous = 0;

    public int isBoutique = 0;

    public int isHot = 0;

    public int topStatus = 0;

    public String url = "";

    public int isBlackUser = 0;

    public SGameList gameList = null;

    public int topAppType = 0;

    public String rawHtml = "";

    public int topicSource = 0;

    public String company = "";

    /**
     * Lists are stored by reference in every constructor. A caller that keeps and later changes
     * the list it passed will see the change here too.
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;

    public String statusDesc = "";

    public ArrayList<RelatedOriginal> relatedOriginals = null;

    public int relatedOriginalsType = 0;

    public int isTagShow = 0;

    public FeedsUserMedal medal_info = null;

    public int sourcePlat = 0;

    public long serialSeq = 0;

    public String commentJumpUrl = "";

    public DubProductExtInfo stDubExtInfo = null;

    public int kolType = 0;

    public SLevelList levelList = null;

    public SReasonList reasonList = null;

    public int topicType = 0;

    public int isAlgorithmRec = 0;

    public int immersiveFeedsFlag = 0;

    public int videoType = 0;

    /**
     * The only field whose initial value is not zero. Every constructor shown here overwrites it
     * with its report_feed_type argument, so callers of these constructors do not get this 1
     * unless they pass it.
     */
    public int report_feed_type = 1;

    public STagLibList tagLibList = null;

    public int classification_id = 0;

    /**
     * A single long. No bits are interpreted in this class, so any packing is defined by whoever
     * writes and reads it.
     */
    public long boolAttributes = 0;

    public ArrayList<TitleInfo> vecTitleInfo = null;

    public ArrayList<STagsClassification> vecTagClassifications = null;

    public int sensitive = 0;

    public int editFlag = 0;

    public int fansNum = 0;

    public int isCollected = 0;

    public long collectedCount = 0;

    /**
     * Takes 62 arguments, from author through sensitive, in field order. editFlag, fansNum,
     * isCollected and collectedCount are not taken and stay 0. Many neighbouring parameters share
     * a type (long, int, String), so swapping two of them compiles without complaint and only
     * shows up as wrong data. Example: isFamous, isBoutique, isHot and topStatus are four ints in
     * a row.
     */
    public SFeeds(
            long author, String nickname, String head, int sex, int userFlag, int isFollow,
            int isPrise, String id, String title, String content, String extInfo, long createTime,
            int dataType, int type, int category, int status, SPhotoList photoList,
            SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
            long commentCount, long readCount, long serialId, long score, int isRecommend,
            SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus,
            String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml,
            int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
            String statusDesc, ArrayList<RelatedOriginal> relatedOriginals,
            int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat,
            long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType,
            SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec,
            int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList,
            int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo,
            ArrayList<STagsClassification> vecTagClassifications, int sensitive) {
        // Field initialisers run before this body, so each assignment replaces the default.
        // Passing null for a String field leaves it null rather than "", and passing null for a
        // list leaves it null rather than empty.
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
    }

    /**
     * Same as the 62-argument form plus a trailing editFlag, 63 arguments in all. Each overload
     * differs only in arity, so the argument count alone selects which trailing fields are set. A
     * call meant to set fansNum, but with one argument too few, binds the last value to editFlag
     * instead.
     */
    public SFeeds(
            long author, String nickname, String head, int sex, int userFlag, int isFollow,
            int isPrise, String id, String title, String content, String extInfo, long createTime,
            int dataType, int type, int category, int status, SPhotoList photoList,
            SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
            long commentCount, long readCount, long serialId, long score, int isRecommend,
            SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus,
            String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml,
            int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
            String statusDesc, ArrayList<RelatedOriginal> relatedOriginals,
            int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat,
            long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType,
            SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec,
            int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList,
            int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo,
            ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag) {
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
        // The only assignment this overload adds to the 62-argument body. fansNum, isCollected and
        // collectedCount keep 0.
        this.editFlag = editFlag;
    }

    /**
     * Adds fansNum after editFlag, 64 arguments. editFlag must be supplied to reach fansNum,
     * because the trailing fields are positional and cannot be skipped.
     */
    public SFeeds(
            long author, String nickname, String head, int sex, int userFlag, int isFollow,
            int isPrise, String id, String title, String content, String extInfo, long createTime,
            int dataType, int type, int category, int status, SPhotoList photoList,
            SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
            long commentCount, long readCount, long serialId, long score, int isRecommend,
            SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus,
            String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml,
            int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
            String statusDesc, ArrayList<RelatedOriginal> relatedOriginals,
            int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat,
            long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType,
            SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec,
            int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList,
            int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo,
            ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag,
            int fansNum) {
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
        // isCollected and collectedCount are left at 0 by this overload.
        this.fansNum = fansNum;
    }

    /**
     * Adds isCollected after fansNum, 65 arguments. collectedCount is the only field this class
     * declares that the overload does not set, so it stays 0.
     */
    public SFeeds(
            long author, String nickname, String head, int sex, int userFlag, int isFollow,
            int isPrise, String id, String title, String content, String extInfo, long createTime,
            int dataType, int type, int category, int status, SPhotoList photoList,
            SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
            long commentCount, long readCount, long serialId, long score, int isRecommend,
            SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus,
            String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml,
            int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
            String statusDesc, ArrayList<RelatedOriginal> relatedOriginals,
            int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat,
            long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType,
            SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec,
            int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList,
            int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo,
            ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag,
            int fansNum, int isCollected) {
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
    }

    /**
     * The widest overload, 66 arguments, and the only one that sets every field declared in this
     * class. A new trailing field would need another overload, or a change to this one, because
     * none of the shorter forms can reach it. The JVM caps a method at 255 parameter slots,
     * counting this as one and each long as two. Here that is 66 + 10 longs + 1 = 77 slots,
     * against 62 + 9 + 1 = 72 for the first form, so there is room, but it grows with every added
     * field.
     */
    public SFeeds(
            long author, String nickname, String head, int sex, int userFlag, int isFollow,
            int isPrise, String id, String title, String content, String extInfo, long createTime,
            int dataType, int type, int category, int status, SPhotoList photoList,
            SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
            long commentCount, long readCount, long serialId, long score, int isRecommend,
            SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus,
            String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml,
            int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment,
            String statusDesc, ArrayList<RelatedOriginal> relatedOriginals,
            int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat,
            long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType,
            SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec,
            int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList,
            int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo,
            ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag,
            int fansNum, int isCollected, long collectedCount) {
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
        // collectedCount is a long, while fansNum and the other int fields above are not. A value
        // passed here that does not fit in an int is kept whole.
        this.collectedCount = collectedCount;
    }
}
