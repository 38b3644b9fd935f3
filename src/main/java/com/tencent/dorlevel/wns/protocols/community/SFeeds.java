package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Feed record carried as a JceStruct. Every field is public and mutable, and nothing here
 * synchronizes access, so an instance shared across threads needs outside coordination when it is
 * written.
 */
public final class SFeeds extends JceStruct {

    private static final long serialVersionUID = 0L;

    public long author = 0L;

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

    public long createTime = 0L;

    public int dataType = 0;

    public int type = 0;

    public int category = 0;

    public int status = 0;

    /**
     * Nested struct fields start as null, unlike the string fields, which start as "". Callers
     * must check for null before dereferencing photoList, videoList, tagList and the other
     * struct-typed fields.
     */
    public SPhotoList photoList = null;

    public SVideoList videoList = null;

    public STagList tagList = null;

    public String commentTargetId = "";

    public long priseCount = 0L;

    public long commentCount = 0L;

    public long readCount = 0L;

    public long serialId = 0L;

    public long score = 0L;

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
     * List fields also start as null, not as empty lists. A feed with no boutique comments can
     * therefore hold either null or an empty list, and readers must handle both.
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;

    public String statusDesc = "";

    public ArrayList<RelatedOriginal> relatedOriginals = null;

    public int relatedOriginalsType = 0;

    public int isTagShow = 0;

    public FeedsUserMedal medal_info = null;

    public int sourcePlat = 0;

    public long serialSeq = 0L;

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
     * This is the only numeric field whose default is not 0. A new SFeeds carries 1 here, even
     * though cache_report_feed_type is set to 0 in its static block.
     */
    public int report_feed_type = 1;

    public STagLibList tagLibList = null;

    public int classification_id = 0;

    /**
     * This field is stored and defaulted as a plain long, and nothing in this class reads or
     * interprets its bits.
     */
    public long boolAttributes = 0L;

    public ArrayList<TitleInfo> vecTitleInfo = null;

    public ArrayList<STagsClassification> vecTagClassifications = null;

    public int sensitive = 0;

    public int editFlag = 0;

    public int fansNum = 0;

    public int isCollected = 0;

    public long collectedCount = 0L;

    public long curPowerValue = 0L;

    public int isChargedPower = 0;

    public long danmakuNum = 0L;

    public long topicEditTime = 0L;

    public int userLevel = 0;

    public String userLevelName = "";

    public int isPassExam = 0;

    /**
     * These static instances are built once, when the class is initialized, and every SFeeds
     * shares them. Any change made to one of them is seen wherever it is read, so they should be
     * treated as read-only.
     */
    static SPhotoList cache_photoList = new SPhotoList();

    static SVideoList cache_videoList = new SVideoList();

    static STagList cache_tagList = new STagList();

    static SAudioList cache_audioList = new SAudioList();

    static SGameList cache_gameList = new SGameList();

    /**
     * This list is created here, at its declaration, because the static block below adds to it.
     * Java runs static field initializers and static blocks in textual order, so moving this
     * initializer below that block would make the add throw NullPointerException.
     */
    static ArrayList<STCommentInfo> cache_boutiqueComment = new ArrayList<STCommentInfo>();

    /**
     * These have no initializer; the static blocks below assign them. Class initialization runs
     * every block before it completes, so these fields are already non-null when SFeeds is first
     * used.
     */
    static ArrayList<RelatedOriginal> cache_relatedOriginals;

    static FeedsUserMedal cache_medal_info;

    static DubProductExtInfo cache_stDubExtInfo;

    static SLevelList cache_levelList;

    static SReasonList cache_reasonList;

    static int cache_report_feed_type;

    static STagLibList cache_tagLibList;

    static ArrayList<TitleInfo> cache_vecTitleInfo;

    static ArrayList<STagsClassification> cache_vecTagClassifications;

    static {
        // After this block the shared list holds exactly one default element. The blocks for
        // cache_relatedOriginals, cache_vecTitleInfo and cache_vecTagClassifications follow the
        // same rule.
        STCommentInfo info = new STCommentInfo();
        cache_boutiqueComment.add(info);
    }

    static {
        cache_relatedOriginals = new ArrayList<RelatedOriginal>();
        RelatedOriginal original = new RelatedOriginal();
        cache_relatedOriginals.add(original);
    }

    static {
        cache_medal_info = new FeedsUserMedal();
    }

    static {
        cache_stDubExtInfo = new DubProductExtInfo();
    }

    static {
        cache_levelList = new SLevelList();
    }

    static {
        cache_reasonList = new SReasonList();
    }

    static {
        // The shared value is 0, which differs from the instance default of 1 for
        // report_feed_type.
        cache_report_feed_type = 0;
    }

    static {
        cache_tagLibList = new STagLibList();
    }

    static {
        cache_vecTitleInfo = new ArrayList<TitleInfo>();
        TitleInfo titleInfo = new TitleInfo();
        cache_vecTitleInfo.add(titleInfo);
    }

    static {
        cache_vecTagClassifications = new ArrayList<STagsClassification>();
        STagsClassification classification = new STagsClassification();
        cache_vecTagClassifications.add(classification);
    }

    /**
     * Every field keeps its initializer value. Strings start as "", numbers as 0, nested structs
     * and lists as null, and report_feed_type as 1.
     */
    public SFeeds() {
    }

    /**
     * Each constructor in this chain takes one more parameter than the previous one and sets the
     * first N fields in declaration order. Every field after the last parameter keeps its
     * initializer value. For example, SFeeds(author, nickname, head) leaves sex at 0, photoList at
     * null and report_feed_type at 1.
     */
    public SFeeds(long author) {
        this.author = author;
    }

    public SFeeds(long author, String nickname) {
        this.author = author;
        this.nickname = nickname;
    }

    public SFeeds(long author, String nickname, String head) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
    }

    public SFeeds(long author, String nickname, String head, int sex) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
    }

    /**
     * sex, userFlag, isFollow and isPrise are adjacent int parameters, so swapping two of them
     * still compiles and silently stores each value in the wrong field. The later long run
     * (priseCount, commentCount, readCount, serialId, score) has the same risk.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
    }

    /**
     * String arguments are assigned exactly as passed. Passing null replaces the "" default with
     * null, so readers of these fields cannot assume they are non-null.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
        this.isPrise = isPrise;
        this.id = id;
        this.title = title;
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo) {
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
    }

    /**
     * createTime is stored unchanged as a long, and no conversion or range check is applied here.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status) {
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
    }

    /**
     * Nested objects are stored by reference, not copied. Changes the caller later makes to the
     * passed SPhotoList, or to any other list argument, show through this instance.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId) {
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
    }

    /**
     * The count fields are plain longs with no lower bound enforced here, so a negative value
     * passed in is kept as given.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend) {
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
    }

    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList) {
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
    }

    /**
     * This is the longest constructor, and it stops at isFamous. The remaining 45 fields,
     * isBoutique through isPassExam, can only be set by assigning the public fields directly. With
     * 28 parameters here, the class has 73 fields in all.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous) {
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
    }
}
