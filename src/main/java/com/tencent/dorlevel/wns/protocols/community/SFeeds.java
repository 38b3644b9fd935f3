/*
 * Holds one feed record as a set of public fields and converts it to and from the tagged binary
 * format of the JceStruct library. writeTo emits tags 0 through 72 in ascending order, skipping
 * any String, struct or list field that is null, and readFrom pulls the same tags back in the same
 * order, so a field's tag number is its identity on the wire and must not be reused or renumbered.
 * Struct and list fields are decoded against static prototype objects built once while the class
 * initializes. The long chain of constructors only prefills a leading run of fields in tag order;
 * every other field keeps its declared default.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * A final JceStruct subclass: the library drives encoding and decoding through the overridden
 * writeTo and readFrom, and apart from those two methods the class only stores fields and offers
 * constructors. Every field is public and mutable, so callers may set any field directly after
 * construction instead of choosing a longer constructor.
 */
public final class SFeeds extends JceStruct {

    /**
     * An explicit Java serialization version, fixed at 0, so the value does not come from a hash
     * computed over the class shape, which would change each time a field is added to this struct.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag 0, a long that starts at 0. writeTo always emits it because a primitive has no null
     * case, and readFrom passes the current value as the fallback, so a stream without tag 0
     * leaves the previous value in place.
     */
    public long author = 0L;

    /**
     * Tag 1. Starts as the empty string, which writeTo still emits; only a null, set through a
     * constructor or by direct assignment, makes writeTo leave the tag out. readFrom replaces it
     * with whatever readString returns, without passing the current value as a fallback.
     */
    public String nickname = "";

    /**
     * Tag 2, a String handled like the other string fields: written only when non-null, and
     * replaced on decode by the readString result instead of keeping its old value.
     */
    public String head = "";

    /**
     * Tag 3, an int written unconditionally. On decode the current value doubles as the fallback,
     * so a fresh object that meets a stream lacking tag 3 keeps 0.
     */
    public int sex = 0;

    /**
     * Tag 4, an int. The five-argument constructor is the shortest one that sets it; shorter
     * constructors leave it at 0.
     */
    public int userFlag = 0;

    /**
     * Tag 5, an int written every time, zero included, since only reference fields are guarded
     * against null in writeTo.
     */
    public int isFollow = 0;

    /**
     * Tag 6, an int. It is the last field covered by the seven-argument constructor; id and
     * everything after it keep their defaults there.
     */
    public int isPrise = 0;

    /**
     * Tag 7, a String. If a caller passes null for id through a constructor, the record is still
     * encoded, but tag 7 is simply absent from the output.
     */
    public String id = "";

    /**
     * Tag 8, a String, written only when non-null and read back through readString.
     */
    public String title = "";

    /**
     * Tag 9, a String, handled the same way as title: left out of the stream when null.
     */
    public String content = "";

    /**
     * Tag 10, a String. It is the last string before the first long counter-style field, and like
     * every string here it is replaced wholesale on decode.
     */
    public String extInfo = "";

    /**
     * Tag 11, a long written unconditionally; the twelve-argument constructor is the first to set
     * it.
     */
    public long createTime = 0L;

    /**
     * Tag 12, an int. Being primitive, it can never be missing from writeTo output.
     */
    public int dataType = 0;

    /**
     * Tag 13, an int. Note that the name type is only a field name; nothing here interprets its
     * value.
     */
    public int type = 0;

    /**
     * Tag 14, an int written and read like the other plain ints.
     */
    public int category = 0;

    /**
     * Tag 15, an int. This is the last primitive before the first struct field, photoList.
     */
    public int status = 0;

    /**
     * Tag 16, a struct reference that starts as null, so a record built by the no-argument
     * constructor carries no tag 16 until one is assigned. On decode it is rebuilt using
     * cache_photoList as the type prototype, and the returned object is cast back to SPhotoList.
     */
    public SPhotoList photoList = null;

    /**
     * Tag 17, a struct reference, null by default; writeTo skips it when null and readFrom decodes
     * it against cache_videoList.
     */
    public SVideoList videoList = null;

    /**
     * Tag 18, a struct reference, null by default; decoded against cache_tagList. A
     * nineteen-argument constructor is the first to set it.
     */
    public STagList tagList = null;

    /**
     * Tag 19, a String, written only when non-null.
     */
    public String commentTargetId = "";

    /**
     * Tag 20, a long. Starting from here the twentieth through twenty-fifth fields are all longs,
     * each written unconditionally.
     */
    public long priseCount = 0L;

    /**
     * Tag 21, a long that falls back to its current value when the stream lacks the tag.
     */
    public long commentCount = 0L;

    /**
     * Tag 22, a long handled the same way as its neighbours.
     */
    public long readCount = 0L;

    /**
     * Tag 23, a long. It is distinct from serialSeq, which sits at tag 45.
     */
    public long serialId = 0L;

    /**
     * Tag 24, a long, the last of the run of longs that began at tag 20.
     */
    public long score = 0L;

    /**
     * Tag 25, an int written every time.
     */
    public int isRecommend = 0;

    /**
     * Tag 26, a struct reference, null by default and decoded against cache_audioList.
     */
    public SAudioList audioList = null;

    /**
     * Tag 27, an int. It is the last field reachable through the constructors that add one
     * parameter at a time; the next longer constructor adds thirteen fields at once.
     */
    public int isFamous = 0;

    /**
     * Tag 28, an int, and the first of the thirteen fields, tags 28 to 40, that only the
     * 41-argument and longer constructors set.
     */
    public int isBoutique = 0;

    /**
     * Tag 29, an int written unconditionally.
     */
    public int isHot = 0;

    /**
     * Tag 30, an int written unconditionally.
     */
    public int topStatus = 0;

    /**
     * Tag 31, a String, written only when non-null.
     */
    public String url = "";

    /**
     * Tag 32, an int written unconditionally and read with its current value as the fallback.
     */
    public int isBlackUser = 0;

    /**
     * Tag 33, a struct reference, null by default and decoded against cache_gameList.
     */
    public SGameList gameList = null;

    /**
     * Tag 34, an int.
     */
    public int topAppType = 0;

    /**
     * Tag 35, a String written only when non-null. Its content is stored and transmitted as is;
     * nothing in this class parses or checks it.
     */
    public String rawHtml = "";

    /**
     * Tag 36, an int.
     */
    public int topicSource = 0;

    /**
     * Tag 37, a String written only when non-null.
     */
    public String company = "";

    /**
     * Tag 38, a list of STCommentInfo, null by default. Constructors store the caller's list
     * reference directly, so later changes to that list show up in this record and in what writeTo
     * emits. An empty but non-null list passes the null guard and is still written.
     */
    public ArrayList<STCommentInfo> boutiqueComment = null;

    /**
     * Tag 39, a String written only when non-null.
     */
    public String statusDesc = "";

    /**
     * Tag 40, a list of RelatedOriginal, null by default; like boutiqueComment it is stored by
     * reference and decoded against a one-element prototype list.
     */
    public ArrayList<RelatedOriginal> relatedOriginals = null;

    /**
     * Tag 41, an int written unconditionally; the 42-argument constructor is the first to set it.
     */
    public int relatedOriginalsType = 0;

    /**
     * Tag 42, an int.
     */
    public int isTagShow = 0;

    /**
     * Tag 43, a struct reference, null by default and decoded against cache_medal_info.
     */
    public FeedsUserMedal medal_info = null;

    /**
     * Tag 44, an int.
     */
    public int sourcePlat = 0;

    /**
     * Tag 45, a long written unconditionally.
     */
    public long serialSeq = 0L;

    /**
     * Tag 46, a String written only when non-null.
     */
    public String commentJumpUrl = "";

    /**
     * Tag 47, a struct reference, null by default and decoded against cache_stDubExtInfo. It is
     * the last field of the 48-argument constructor; the next longer constructor adds eight fields
     * at once.
     */
    public DubProductExtInfo stDubExtInfo = null;

    /**
     * Tag 48, an int, and the first of the eight fields, tags 48 to 55, that only the 56-argument
     * and longer constructors set.
     */
    public int kolType = 0;

    /**
     * Tag 49, a struct reference, null by default and decoded against cache_levelList.
     */
    public SLevelList levelList = null;

    /**
     * Tag 50, a struct reference, null by default and decoded against cache_reasonList.
     */
    public SReasonList reasonList = null;

    /**
     * Tag 51, an int.
     */
    public int topicType = 0;

    /**
     * Tag 52, an int written every time.
     */
    public int isAlgorithmRec = 0;

    /**
     * Tag 53, an int.
     */
    public int immersiveFeedsFlag = 0;

    /**
     * Tag 54, an int.
     */
    public int videoType = 0;

    /**
     * Tag 55. The only field whose declared default is not zero, an empty string or null. For
     * example, new SFeeds().writeTo writes 1 under tag 55, and readFrom on a fresh object whose
     * stream lacks tag 55 keeps 1 because the current value is the fallback; only constructors
     * with 56 or more arguments overwrite it.
     */
    public int report_feed_type = 1;

    /**
     * Tag 56, a struct reference, null by default and decoded against cache_tagLibList.
     */
    public STagLibList tagLibList = null;

    /**
     * Tag 57, an int.
     */
    public int classification_id = 0;

    /**
     * Tag 58, a long written unconditionally; the value is stored and sent unchanged, with no bit
     * handling in this class.
     */
    public long boolAttributes = 0L;

    /**
     * Tag 59, a list of TitleInfo, null by default, stored by reference and decoded against a
     * one-element prototype list.
     */
    public ArrayList<TitleInfo> vecTitleInfo = null;

    /**
     * Tag 60, a list of STagsClassification, handled like vecTitleInfo.
     */
    public ArrayList<STagsClassification> vecTagClassifications = null;

    /**
     * Tag 61, an int; the 62-argument constructor is the first to set it.
     */
    public int sensitive = 0;

    /**
     * Tag 62, an int.
     */
    public int editFlag = 0;

    /**
     * Tag 63, an int.
     */
    public int fansNum = 0;

    /**
     * Tag 64, an int.
     */
    public int isCollected = 0;

    /**
     * Tag 65, a long.
     */
    public long collectedCount = 0L;

    /**
     * Tag 66, a long.
     */
    public long curPowerValue = 0L;

    /**
     * Tag 67, an int.
     */
    public int isChargedPower = 0;

    /**
     * Tag 68, a long.
     */
    public long danmakuNum = 0L;

    /**
     * Tag 69, a long.
     */
    public long topicEditTime = 0L;

    /**
     * Tag 70, an int.
     */
    public int userLevel = 0;

    /**
     * Tag 71, a String, written only when non-null; it is the last string field.
     */
    public String userLevelName = "";

    /**
     * Tag 72, an int, the highest tag in use. A new field would take tag 73 or above, and its
     * write and read would go after this one so both methods stay in ascending tag order.
     */
    public int isPassExam = 0;

    /**
     * Static prototype passed to the input stream when tag 16 is read, telling the decoder which
     * struct type to build. Being static, one object serves every SFeeds instance and every
     * readFrom call.
     */
    static SPhotoList cache_photoList = new SPhotoList();

    /**
     * Static prototype for decoding tag 17 into an SVideoList; shared by all instances.
     */
    static SVideoList cache_videoList = new SVideoList();

    /**
     * Static prototype for decoding tag 18 into an STagList.
     */
    static STagList cache_tagList = new STagList();

    /**
     * Static prototype for decoding tag 26 into an SAudioList.
     */
    static SAudioList cache_audioList = new SAudioList();

    /**
     * Static prototype for decoding tag 33 into an SGameList.
     */
    static SGameList cache_gameList = new SGameList();

    /**
     * Prototype list for tag 38. It is created empty here and gets its single sample element in
     * the first static block, which runs after this initializer because static initializers
     * execute in source order.
     */
    static ArrayList<STCommentInfo> cache_boutiqueComment = new ArrayList<STCommentInfo>();

    /**
     * Prototype list for tag 40; declared without a value and filled in by a static block, which
     * completes before any instance method such as readFrom can run.
     */
    static ArrayList<RelatedOriginal> cache_relatedOriginals;

    /**
     * Prototype for decoding tag 43, assigned in a static block.
     */
    static FeedsUserMedal cache_medal_info;

    /**
     * Prototype for decoding tag 47, assigned in a static block.
     */
    static DubProductExtInfo cache_stDubExtInfo;

    /**
     * Prototype for decoding tag 49, assigned in a static block.
     */
    static SLevelList cache_levelList;

    /**
     * Prototype for decoding tag 50, assigned in a static block.
     */
    static SReasonList cache_reasonList;

    static int cache_report_feed_type;

    /**
     * Prototype for decoding tag 56, assigned in a static block.
     */
    static STagLibList cache_tagLibList;

    /**
     * Prototype list for tag 59, given one sample TitleInfo in a static block.
     */
    static ArrayList<TitleInfo> cache_vecTitleInfo;

    /**
     * Prototype list for tag 60, given one sample STagsClassification in a static block.
     */
    static ArrayList<STagsClassification> cache_vecTagClassifications;

    static {
        // The list prototype needs one blank element because generic type parameters are erased at
        // runtime, so the list itself cannot say what element type to build; the sample element
        // supplies it.
        STCommentInfo info = new STCommentInfo();
        cache_boutiqueComment.add(info);
    }

    static {
        // Built here rather than at the declaration; either way it exists before readFrom first
        // uses it, since class initialization finishes before any instance is created.
        cache_relatedOriginals = new ArrayList<RelatedOriginal>();
        // One default-constructed element is enough; only its type matters for decoding tag 40.
        RelatedOriginal original = new RelatedOriginal();
        cache_relatedOriginals.add(original);
    }

    static {
        // Single default instance used only as the tag 43 prototype.
        cache_medal_info = new FeedsUserMedal();
    }

    static {
        // Single default instance used only as the tag 47 prototype.
        cache_stDubExtInfo = new DubProductExtInfo();
    }

    static {
        // Single default instance used only as the tag 49 prototype.
        cache_levelList = new SLevelList();
    }

    static {
        // Single default instance used only as the tag 50 prototype.
        cache_reasonList = new SReasonList();
    }

    static {
        cache_report_feed_type = 0;
    }

    static {
        // Single default instance used only as the tag 56 prototype.
        cache_tagLibList = new STagLibList();
    }

    static {
        // Same sample-element arrangement as the other list prototypes, here for tag 59.
        cache_vecTitleInfo = new ArrayList<TitleInfo>();
        TitleInfo titleInfo = new TitleInfo();
        cache_vecTitleInfo.add(titleInfo);
    }

    static {
        // Same sample-element arrangement, here for tag 60.
        cache_vecTagClassifications = new ArrayList<STagsClassification>();
        STagsClassification classification = new STagsClassification();
        cache_vecTagClassifications.add(classification);
    }

    /**
     * Leaves every field at its declared default: zeros, empty strings, null structs and lists,
     * and 1 for report_feed_type. Such an object written out carries every primitive and string
     * tag but no struct or list tag, because only the reference fields default to null.
     */
    public SFeeds() {
    }

    /**
     * Sets tag 0 only. Every constructor that follows takes a leading run of fields in tag order,
     * so a caller's arguments always map to tags 0 through n minus 1 for an n-argument
     * constructor.
     */
    public SFeeds(long author) {
        this.author = author;
    }

    /**
     * Sets tags 0 and 1. For example, new SFeeds(5L, "a") has head "" and photoList null, so
     * writeTo emits tag 2 as an empty string and no tag 16.
     */
    public SFeeds(long author, String nickname) {
        this.author = author;
        this.nickname = nickname;
    }

    /**
     * Sets tags 0 to 2; a null head here suppresses tag 2 on output rather than failing.
     */
    public SFeeds(long author, String nickname, String head) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
    }

    /**
     * Sets tags 0 to 3; all later fields keep their defaults.
     */
    public SFeeds(long author, String nickname, String head, int sex) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
    }

    /**
     * Sets tags 0 to 4.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
    }

    /**
     * Sets tags 0 to 5.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow) {
        this.author = author;
        this.nickname = nickname;
        this.head = head;
        this.sex = sex;
        this.userFlag = userFlag;
        this.isFollow = isFollow;
    }

    /**
     * Sets tags 0 to 6, ending with isPrise.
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
     * Sets tags 0 to 7, adding id.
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

    /**
     * Sets tags 0 to 8, adding title.
     */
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

    /**
     * Sets tags 0 to 9, adding content.
     */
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

    /**
     * Sets tags 0 to 10, adding extInfo; this is the last constructor whose parameters are all
     * strings or ints after author.
     */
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
     * Sets tags 0 to 11, adding createTime as a long.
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

    /**
     * Sets tags 0 to 12, adding dataType.
     */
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

    /**
     * Sets tags 0 to 13, adding type.
     */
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

    /**
     * Sets tags 0 to 14, adding category.
     */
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

    /**
     * Sets tags 0 to 15, adding status; every struct field is still null afterwards.
     */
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
     * Sets tags 0 to 16, adding photoList. The reference is stored as passed, so the caller and
     * this record share the same SPhotoList object.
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

    /**
     * Sets tags 0 to 17, adding videoList, also stored by reference.
     */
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

    /**
     * Sets tags 0 to 18, adding tagList.
     */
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

    /**
     * Sets tags 0 to 19, adding commentTargetId.
     */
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
     * Sets tags 0 to 20, adding priseCount.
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

    /**
     * Sets tags 0 to 21, adding commentCount.
     */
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

    /**
     * Sets tags 0 to 22, adding readCount.
     */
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

    /**
     * Sets tags 0 to 23, adding serialId.
     */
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

    /**
     * Sets tags 0 to 24, adding score.
     */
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

    /**
     * Sets tags 0 to 25, adding isRecommend.
     */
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

    /**
     * Sets tags 0 to 26, adding audioList, stored by reference.
     */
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
     * Sets tags 0 to 27, ending with isFamous. There is no constructor with 29 to 40 parameters,
     * so a caller who needs isBoutique must either use the 41-argument form or assign the public
     * field after construction.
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


    /**
     * Sets tags 0 to 40 in one step, adding the thirteen fields from isBoutique to
     * relatedOriginals. Both lists are kept by reference; passing null for either leaves tags 38
     * or 40 out of the encoded stream.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals) {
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
    }

    /**
     * Sets tags 0 to 41, adding relatedOriginalsType.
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
     * Sets tags 0 to 42, adding isTagShow.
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
     * Sets tags 0 to 43, adding medal_info by reference.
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
     * Sets tags 0 to 44, adding sourcePlat.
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
     * Sets tags 0 to 45, adding serialSeq.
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
     * Sets tags 0 to 46, adding commentJumpUrl.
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
     * Sets tags 0 to 47, adding stDubExtInfo. report_feed_type still keeps its default of 1 with
     * this and every shorter constructor.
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

    /**
     * Sets tags 0 to 55, adding eight fields at once from kolType to report_feed_type, so the
     * default of 1 for report_feed_type is replaced by the argument. The fully qualified parameter
     * types name the same classes in this package as the short names used elsewhere.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, com.tencent.dorlevel.wns.protocols.community.SPhotoList photoList, com.tencent.dorlevel.wns.protocols.community.SVideoList videoList, com.tencent.dorlevel.wns.protocols.community.STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, com.tencent.dorlevel.wns.protocols.community.SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, com.tencent.dorlevel.wns.protocols.community.SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<com.tencent.dorlevel.wns.protocols.community.RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, com.tencent.dorlevel.wns.protocols.community.SLevelList levelList, com.tencent.dorlevel.wns.protocols.community.SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type) {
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
     * Sets tags 0 to 56, adding tagLibList.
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
     * Sets tags 0 to 57, adding classification_id.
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
     * Sets tags 0 to 58, adding boolAttributes.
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
     * Sets tags 0 to 59, adding vecTitleInfo, stored by reference.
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
     * Sets tags 0 to 60, adding vecTagClassifications, stored by reference.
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
    }

    /**
     * Sets tags 0 to 61, adding sensitive.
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
     * Sets tags 0 to 62, adding editFlag.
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
        this.editFlag = editFlag;
    }

    /**
     * Sets tags 0 to 63, adding fansNum.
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
        this.fansNum = fansNum;
    }

    /**
     * Sets tags 0 to 64, adding isCollected.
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
     * Sets tags 0 to 65, adding collectedCount.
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
        this.collectedCount = collectedCount;
    }

    /**
     * Sets tags 0 to 66, adding curPowerValue.
     */
    public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow, int isPrise, String id, String title, String content, String extInfo, long createTime, int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList, STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount, long serialId, long score, int isRecommend, SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource, String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc, ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow, FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl, DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList, int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType, int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes, ArrayList<TitleInfo> vecTitleInfo, ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag, int fansNum, int isCollected, long collectedCount, long curPowerValue) {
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
    }

    /**
     * Sets tags 0 to 67, adding isChargedPower.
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
        this.isChargedPower = isChargedPower;
    }

    /**
     * Sets tags 0 to 68, adding danmakuNum.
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
        this.danmakuNum = danmakuNum;
    }

    /**
     * Sets tags 0 to 69, adding topicEditTime.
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
        this.topicEditTime = topicEditTime;
    }

    /**
     * Sets tags 0 to 70, adding userLevel.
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
        this.userLevel = userLevel;
    }

  /**
   * Sets tags 0 to 71, adding userLevelName.
   */
  public SFeeds(long author, String nickname, String head, int sex, int userFlag,
      int isFollow, int isPrise, String id, String title, String content, String extInfo,
      long createTime, int dataType, int type, int category, int status, SPhotoList photoList,
      SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
      long commentCount, long readCount, long serialId, long score, int isRecommend,
      SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url,
      int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource,
      String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc,
      ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow,
      FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl,
      DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList,
      int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType,
      int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes,
      ArrayList<TitleInfo> vecTitleInfo,
      ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag,
      int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower,
      long danmakuNum, long topicEditTime, int userLevel, String userLevelName) {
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
    this.userLevel = userLevel;
    this.userLevelName = userLevelName;
  }

  /**
   * Sets all 73 fields, tags 0 to 72, so no field is left at its default. A new field would need
   * another constructor of this kind or direct assignment, plus matching lines in writeTo and
   * readFrom.
   */
  public SFeeds(long author, String nickname, String head, int sex, int userFlag,
      int isFollow, int isPrise, String id, String title, String content, String extInfo,
      long createTime, int dataType, int type, int category, int status, SPhotoList photoList,
      SVideoList videoList, STagList tagList, String commentTargetId, long priseCount,
      long commentCount, long readCount, long serialId, long score, int isRecommend,
      SAudioList audioList, int isFamous, int isBoutique, int isHot, int topStatus, String url,
      int isBlackUser, SGameList gameList, int topAppType, String rawHtml, int topicSource,
      String company, ArrayList<STCommentInfo> boutiqueComment, String statusDesc,
      ArrayList<RelatedOriginal> relatedOriginals, int relatedOriginalsType, int isTagShow,
      FeedsUserMedal medal_info, int sourcePlat, long serialSeq, String commentJumpUrl,
      DubProductExtInfo stDubExtInfo, int kolType, SLevelList levelList, SReasonList reasonList,
      int topicType, int isAlgorithmRec, int immersiveFeedsFlag, int videoType,
      int report_feed_type, STagLibList tagLibList, int classification_id, long boolAttributes,
      ArrayList<TitleInfo> vecTitleInfo,
      ArrayList<STagsClassification> vecTagClassifications, int sensitive, int editFlag,
      int fansNum, int isCollected, long collectedCount, long curPowerValue, int isChargedPower,
      long danmakuNum, long topicEditTime, int userLevel, String userLevelName, int isPassExam) {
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
    this.userLevel = userLevel;
    this.userLevelName = userLevelName;
    this.isPassExam = isPassExam;
  }

  /**
   * Serializes each field under its fixed tag, in ascending order from 0 to 72. Primitives are
   * always written, zeros included; String, struct and list fields are written only when non-null,
   * so a null field reaches a reader as a missing tag rather than as an empty value.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    // Tag 0 goes first with no guard; with author set to 42, the stream starts with a long of 42
    // under tag 0.
    _os.write(this.author, 0);
    // The null guard is the only thing that differs from the primitive writes: with nickname null,
    // tag 1 is absent from the output and the next thing written is tag 2 or tag 3.
    if (null != this.nickname) {
      _os.write(this.nickname, 1);
    }
    if (null != this.head) {
      _os.write(this.head, 2);
    }
    // Tags 3 to 6 are ints written back to back without guards.
    _os.write(this.sex, 3);
    _os.write(this.userFlag, 4);
    _os.write(this.isFollow, 5);
    _os.write(this.isPrise, 6);
    // Tags 7 to 10 are strings, each guarded on its own, so any subset of them can be missing from
    // one encoded record.
    if (null != this.id) {
      _os.write(this.id, 7);
    }
    if (null != this.title) {
      _os.write(this.title, 8);
    }
    if (null != this.content) {
      _os.write(this.content, 9);
    }
    if (null != this.extInfo) {
      _os.write(this.extInfo, 10);
    }
    // Tags 11 to 15 are primitives and are always present in the output.
    _os.write(this.createTime, 11);
    _os.write(this.dataType, 12);
    _os.write(this.type, 13);
    _os.write(this.category, 14);
    _os.write(this.status, 15);
    // Struct fields default to null, so a record built with fewer than 17 constructor arguments
    // emits no tag 16 unless photoList is assigned afterwards.
    if (this.photoList != null) {
      _os.write(this.photoList, 16);
    }
    if (this.videoList != null) {
      _os.write(this.videoList, 17);
    }
    if (this.tagList != null) {
      _os.write(this.tagList, 18);
    }
    if (null != this.commentTargetId) {
      _os.write(this.commentTargetId, 19);
    }
    // Tags 20 to 25 are unguarded primitives; zero values are still written.
    _os.write(this.priseCount, 20);
    _os.write(this.commentCount, 21);
    _os.write(this.readCount, 22);
    _os.write(this.serialId, 23);
    _os.write(this.score, 24);
    _os.write(this.isRecommend, 25);
    // Tag 26 is emitted only when an SAudioList has been set.
    if (this.audioList != null) {
      _os.write(this.audioList, 26);
    }
    _os.write(this.isFamous, 27);
    _os.write(this.isBoutique, 28);
    _os.write(this.isHot, 29);
    _os.write(this.topStatus, 30);
    // Tag 31 follows the string rule: present only when non-null, even when it is the empty
    // string.
    if (null != this.url) {
      _os.write(this.url, 31);
    }
    _os.write(this.isBlackUser, 32);
    // Tag 33, guarded like every other struct field.
    if (this.gameList != null) {
      _os.write(this.gameList, 33);
    }
    _os.write(this.topAppType, 34);
    if (null != this.rawHtml) {
      _os.write(this.rawHtml, 35);
    }
    _os.write(this.topicSource, 36);
    if (null != this.company) {
      _os.write(this.company, 37);
    }
    // A non-null list is written in full under tag 38; an empty but non-null list still passes
    // this guard and is written.
    if (this.boutiqueComment != null) {
      _os.write(this.boutiqueComment, 38);
    }
    if (null != this.statusDesc) {
      _os.write(this.statusDesc, 39);
    }
    // Tag 40 follows the same list rule as tag 38.
    if (this.relatedOriginals != null) {
      _os.write(this.relatedOriginals, 40);
    }
    // Tags 41 and 42 are unguarded ints.
    _os.write(this.relatedOriginalsType, 41);
    _os.write(this.isTagShow, 42);
    // Tag 43 is written only when a medal struct is present.
    if (this.medal_info != null) {
      _os.write(this.medal_info, 43);
    }
    _os.write(this.sourcePlat, 44);
    _os.write(this.serialSeq, 45);
    if (null != this.commentJumpUrl) {
      _os.write(this.commentJumpUrl, 46);
    }
    // Tag 47 is written only when the struct is present.
    if (this.stDubExtInfo != null) {
      _os.write(this.stDubExtInfo, 47);
    }
    _os.write(this.kolType, 48);
    // Tags 49 and 50 are separate guarded structs; either can be absent without the other.
    if (this.levelList != null) {
      _os.write(this.levelList, 49);
    }
    if (this.reasonList != null) {
      _os.write(this.reasonList, 50);
    }
    // Tags 51 to 55 are always written, so report_feed_type goes out as 1 for any record that
    // never had it set.
    _os.write(this.topicType, 51);
    _os.write(this.isAlgorithmRec, 52);
    _os.write(this.immersiveFeedsFlag, 53);
    _os.write(this.videoType, 54);
    _os.write(this.report_feed_type, 55);
    // Tag 56 is guarded; the two list tags that follow, 59 and 60, are guarded too.
    if (this.tagLibList != null) {
      _os.write(this.tagLibList, 56);
    }
    // Tags 57 and 58 are always written; tag 58 is a long.
    _os.write(this.classification_id, 57);
    _os.write(this.boolAttributes, 58);
    if (this.vecTitleInfo != null) {
      _os.write(this.vecTitleInfo, 59);
    }
    if (this.vecTagClassifications != null) {
      _os.write(this.vecTagClassifications, 60);
    }
    // Tags 61 to 70 are all primitives and are always present in the output.
    _os.write(this.sensitive, 61);
    _os.write(this.editFlag, 62);
    _os.write(this.fansNum, 63);
    _os.write(this.isCollected, 64);
    _os.write(this.collectedCount, 65);
    _os.write(this.curPowerValue, 66);
    _os.write(this.isChargedPower, 67);
    _os.write(this.danmakuNum, 68);
    _os.write(this.topicEditTime, 69);
    _os.write(this.userLevel, 70);
    // Tag 71 is the last guarded field.
    if (null != this.userLevelName) {
      _os.write(this.userLevelName, 71);
    }
    // Tag 72 closes the record; any new field must be written after this line to keep ascending
    // tag order.
    _os.write(this.isPassExam, 72);
  }

  /**
   * Overwrites fields from a stream in the same ascending tag order that writeTo uses. Every read
   * passes false for the required flag, so any tag may be absent. Primitive reads pass the current
   * field value as the fallback, while String, struct and list reads pass no current value, so
   * those fields take whatever the stream call returns. Reusing one object for several decodes can
   * therefore keep old primitive values wherever a later stream lacks their tags.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    // Worked case: a stream that carries only tag 0 with value 7, read into a fresh object, sets
    // author to 7, leaves sex at 0 and report_feed_type at 1, and sets every string field to
    // whatever readString returns for a missing tag.
    this.author = _is.read(this.author, 0, false);
    // readString takes no fallback argument, so the empty-string default from the field
    // declaration does not survive this assignment.
    this.nickname = _is.readString(1, false);
    this.head = _is.readString(2, false);
    // Tags 3 to 6 use the current value as the fallback, like every primitive read.
    this.sex = _is.read(this.sex, 3, false);
    this.userFlag = _is.read(this.userFlag, 4, false);
    this.isFollow = _is.read(this.isFollow, 5, false);
    this.isPrise = _is.read(this.isPrise, 6, false);
    // Tags 7 to 10 are read with readString, one call per tag, in the order they were written.
    this.id = _is.readString(7, false);
    this.title = _is.readString(8, false);
    this.content = _is.readString(9, false);
    this.extInfo = _is.readString(10, false);
    // Tags 11 to 15 are primitive reads.
    this.createTime = _is.read(this.createTime, 11, false);
    this.dataType = _is.read(this.dataType, 12, false);
    this.type = _is.read(this.type, 13, false);
    this.category = _is.read(this.category, 14, false);
    this.status = _is.read(this.status, 15, false);
    // The static prototype tells the stream which struct type to build for tag 16, and the cast
    // restores the static type; the field is replaced by whatever the call returns.
    this.photoList = (SPhotoList) _is.read(cache_photoList, 16, false);
    this.videoList = (SVideoList) _is.read(cache_videoList, 17, false);
    this.tagList = (STagList) _is.read(cache_tagList, 18, false);
    // Tag 19 is a string read placed between the struct reads and the run of longs, matching its
    // position in writeTo.
    this.commentTargetId = _is.readString(19, false);
    // Tags 20 to 24 are long reads with the current values as fallbacks.
    this.priseCount = _is.read(this.priseCount, 20, false);
    this.commentCount = _is.read(this.commentCount, 21, false);
    this.readCount = _is.read(this.readCount, 22, false);
    this.serialId = _is.read(this.serialId, 23, false);
    this.score = _is.read(this.score, 24, false);
    this.isRecommend = _is.read(this.isRecommend, 25, false);
    // Tag 26 is decoded against cache_audioList.
    this.audioList = (SAudioList) _is.read(cache_audioList, 26, false);
    this.isFamous = _is.read(this.isFamous, 27, false);
    this.isBoutique = _is.read(this.isBoutique, 28, false);
    this.isHot = _is.read(this.isHot, 29, false);
    this.topStatus = _is.read(this.topStatus, 30, false);
    // Tag 31 is read as a string.
    this.url = _is.readString(31, false);
    this.isBlackUser = _is.read(this.isBlackUser, 32, false);
    // Tag 33 is decoded against cache_gameList.
    this.gameList = (SGameList) _is.read(cache_gameList, 33, false);
    this.topAppType = _is.read(this.topAppType, 34, false);
    // Tag 35 is read as a string and stored as is.
    this.rawHtml = _is.readString(35, false);
    this.topicSource = _is.read(this.topicSource, 36, false);
    this.company = _is.readString(37, false);
    // The cast to Object routes the call to the generic read overload, which decodes the list
    // using the sample element in cache_boutiqueComment; the result is cast back to a typed list
    // without any runtime check on its elements.
    this.boutiqueComment = (ArrayList<STCommentInfo>) _is.read((Object) cache_boutiqueComment, 38, false);
    this.statusDesc = _is.readString(39, false);
    // Tag 40 is decoded the same way, using the one-element cache_relatedOriginals.
    this.relatedOriginals = (ArrayList<RelatedOriginal>) _is.read((Object) cache_relatedOriginals, 40, false);
    this.relatedOriginalsType = _is.read(this.relatedOriginalsType, 41, false);
    this.isTagShow = _is.read(this.isTagShow, 42, false);
    // Tag 43 is decoded against cache_medal_info.
    this.medal_info = (FeedsUserMedal) _is.read(cache_medal_info, 43, false);
    this.sourcePlat = _is.read(this.sourcePlat, 44, false);
    this.serialSeq = _is.read(this.serialSeq, 45, false);
    this.commentJumpUrl = _is.readString(46, false);
    // Tag 47 is decoded against cache_stDubExtInfo.
    this.stDubExtInfo = (DubProductExtInfo) _is.read(cache_stDubExtInfo, 47, false);
    this.kolType = _is.read(this.kolType, 48, false);
    // Tags 49 and 50 are decoded against their own prototypes, one read each.
    this.levelList = (SLevelList) _is.read(cache_levelList, 49, false);
    this.reasonList = (SReasonList) _is.read(cache_reasonList, 50, false);
    this.topicType = _is.read(this.topicType, 51, false);
    this.isAlgorithmRec = _is.read(this.isAlgorithmRec, 52, false);
    this.immersiveFeedsFlag = _is.read(this.immersiveFeedsFlag, 53, false);
    this.videoType = _is.read(this.videoType, 54, false);
    // With the current value as the fallback, a fresh object keeps 1 here when the stream has no
    // tag 55.
    this.report_feed_type = _is.read(this.report_feed_type, 55, false);
    // Tag 56 is decoded against cache_tagLibList.
    this.tagLibList = (STagLibList) _is.read(cache_tagLibList, 56, false);
    this.classification_id = _is.read(this.classification_id, 57, false);
    this.boolAttributes = _is.read(this.boolAttributes, 58, false);
    // Tags 59 and 60 use the same Object-cast list read as tag 38, each with its own one-element
    // prototype.
    this.vecTitleInfo = (ArrayList<TitleInfo>) _is.read((Object) cache_vecTitleInfo, 59, false);
    this.vecTagClassifications = (ArrayList<STagsClassification>) _is.read((Object) cache_vecTagClassifications, 60, false);
    // Tags 61 to 70 are primitive reads, each falling back to the current value.
    this.sensitive = _is.read(this.sensitive, 61, false);
    this.editFlag = _is.read(this.editFlag, 62, false);
    this.fansNum = _is.read(this.fansNum, 63, false);
    this.isCollected = _is.read(this.isCollected, 64, false);
    this.collectedCount = _is.read(this.collectedCount, 65, false);
    this.curPowerValue = _is.read(this.curPowerValue, 66, false);
    this.isChargedPower = _is.read(this.isChargedPower, 67, false);
    this.danmakuNum = _is.read(this.danmakuNum, 68, false);
    this.topicEditTime = _is.read(this.topicEditTime, 69, false);
    this.userLevel = _is.read(this.userLevel, 70, false);
    // Tag 71 is the last string read.
    this.userLevelName = _is.readString(71, false);
    // Tag 72 is the final read; a new field belongs after this line, under the same tag number
    // that writeTo uses for it.
    this.isPassExam = _is.read(this.isPassExam, 72, false);
  }
}
