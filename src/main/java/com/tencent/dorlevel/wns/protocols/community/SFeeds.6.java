package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.STCommentInfo;

import java.util.ArrayList;

/**
 * Wire form of one feed entry in the JCE tagged format. Each field owns a fixed tag from 0 to 72.
 * writeTo and readFrom must agree on every tag and on its value type, and so must both peers of
 * the protocol, or fields decode into the wrong slot or fail to decode.
 */
public final class SFeeds extends JceStruct {

  /**
   * Static instances shared by every SFeeds. readFrom passes them to the stream as the shape to
   * decode the nested struct tags into. Because they are shared, they must not hold data for any
   * one object.
   */
  static SPhotoList cache_photoList = new SPhotoList();

  static SVideoList cache_videoList = new SVideoList();

  static STagList cache_tagList = new STagList();

  static SAudioList cache_audioList = new SAudioList();

  static SGameList cache_gameList = new SGameList();

  static ArrayList<STCommentInfo> cache_boutiqueComment = new ArrayList<>();

  static ArrayList<RelatedOriginal> cache_relatedOriginals;

  static FeedsUserMedal cache_medal_info;

  static DubProductExtInfo cache_stDubExtInfo;

  static SLevelList cache_levelList;

  static SReasonList cache_reasonList;

  static STagLibList cache_tagLibList;

  static ArrayList<TitleInfo> cache_vecTitleInfo;

  static ArrayList<STagsClassification> cache_vecTagClassifications;

  public long author = 0;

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

  public SPhotoList photoList = null;

  public SVideoList videoList = null;

  public STagList tagList = null;

  public String commentTargetId = "";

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
   * The only field whose initializer is neither zero nor empty. Both constructors overwrite it, so
   * the 1 appears only where a field keeps its initial value.
   */
  public int report_feed_type = 1;

  public STagLibList tagLibList = null;

  public int classification_id = 0;

  public long boolAttributes = 0;

  public ArrayList<TitleInfo> vecTitleInfo = null;

  public ArrayList<STagsClassification> vecTagClassifications = null;

  public int sensitive = 0;

  public int editFlag = 0;

  public int fansNum = 0;

  public int isCollected = 0;

  public long collectedCount = 0;

  public long curPowerValue = 0;

  public int isChargedPower = 0;

  public long danmakuNum = 0;

  public long topicEditTime = 0;

  public int userLevel = 0;

  public String userLevelName = "";

  public int isPassExam = 0;

  /**
   * Sets every field except isPassExam, which keeps its initializer value 0 and is still written
   * as 0 under tag 72. Lists and nested structs are stored by reference, so later changes made by
   * the caller show up here and in what writeTo emits.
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
   * Same as the other constructor, plus isPassExam. Parameters follow tag order, so a call that
   * swaps two neighbouring values of the same type, such as two int flags, still compiles and
   * silently puts each value under the other's tag.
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
   * Emits fields in ascending tag order, 0 through 72. Primitive fields are always written, even
   * when 0. String, list and nested struct fields are written only when non-null, so a null leaves
   * its tag out of the output instead of writing an empty value.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    // Each tag's Java type here must match the type read back in readFrom (author is a long in
    // both). Changing one side alone, or changing it without the peers, breaks decoding of that
    // tag.
    _os.write(this.author, 0);
    if (null != this.nickname) {
      _os.write(this.nickname, 1);
    }
    if (null != this.head) {
      _os.write(this.head, 2);
    }
    _os.write(this.sex, 3);
    _os.write(this.userFlag, 4);
    _os.write(this.isFollow, 5);
    _os.write(this.isPrise, 6);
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
    _os.write(this.createTime, 11);
    _os.write(this.dataType, 12);
    _os.write(this.type, 13);
    _os.write(this.category, 14);
    _os.write(this.status, 15);
    // A null nested struct is skipped entirely, so readers see no tag 16. readFrom copes by
    // reading every tag as optional.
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
    _os.write(this.priseCount, 20);
    _os.write(this.commentCount, 21);
    _os.write(this.readCount, 22);
    _os.write(this.serialId, 23);
    _os.write(this.score, 24);
    _os.write(this.isRecommend, 25);
    if (this.audioList != null) {
      _os.write(this.audioList, 26);
    }
    _os.write(this.isFamous, 27);
    _os.write(this.isBoutique, 28);
    _os.write(this.isHot, 29);
    _os.write(this.topStatus, 30);
    if (null != this.url) {
      _os.write(this.url, 31);
    }
    _os.write(this.isBlackUser, 32);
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
    if (this.boutiqueComment != null) {
      _os.write(this.boutiqueComment, 38);
    }
    if (null != this.statusDesc) {
      _os.write(this.statusDesc, 39);
    }
    if (this.relatedOriginals != null) {
      _os.write(this.relatedOriginals, 40);
    }
    _os.write(this.relatedOriginalsType, 41);
    _os.write(this.isTagShow, 42);
    if (this.medal_info != null) {
      _os.write(this.medal_info, 43);
    }
    _os.write(this.sourcePlat, 44);
    _os.write(this.serialSeq, 45);
    if (null != this.commentJumpUrl) {
      _os.write(this.commentJumpUrl, 46);
    }
    if (this.stDubExtInfo != null) {
      _os.write(this.stDubExtInfo, 47);
    }
    _os.write(this.kolType, 48);
    if (this.levelList != null) {
      _os.write(this.levelList, 49);
    }
    if (this.reasonList != null) {
      _os.write(this.reasonList, 50);
    }
    _os.write(this.topicType, 51);
    _os.write(this.isAlgorithmRec, 52);
    _os.write(this.immersiveFeedsFlag, 53);
    _os.write(this.videoType, 54);
    _os.write(this.report_feed_type, 55);
    if (this.tagLibList != null) {
      _os.write(this.tagLibList, 56);
    }
    _os.write(this.classification_id, 57);
    _os.write(this.boolAttributes, 58);
    if (this.vecTitleInfo != null) {
      _os.write(this.vecTitleInfo, 59);
    }
    if (this.vecTagClassifications != null) {
      _os.write(this.vecTagClassifications, 60);
    }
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
    if (null != this.userLevelName) {
      _os.write(this.userLevelName, 71);
    }
    // Last tag written. A new field needs a fresh tag above 72, appended here and at the end of
    // readFrom. The existing tags 0 to 72 stay unchanged for peers that already use them.
    _os.write(this.isPassExam, 72);
  }

  /**
   * Reads tags in the same ascending order writeTo uses. Every read passes false for "required",
   * so any tag may be absent from the input without stopping the decode.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    // Primitive reads pass the field's current value as the fallback. When the tag is absent, the
    // field keeps whatever the constructor or an earlier readFrom set. For example, a stream
    // without tag 55 leaves report_feed_type unchanged.
    this.author = _is.read(this.author, 0, false);
    // String reads take no fallback value, so the field's previous value is not carried over. The
    // field is always replaced by what readString returns for tag 1.
    this.nickname = _is.readString(1, false);
    this.head = _is.readString(2, false);
    this.sex = _is.read(this.sex, 3, false);
    this.userFlag = _is.read(this.userFlag, 4, false);
    this.isFollow = _is.read(this.isFollow, 5, false);
    this.isPrise = _is.read(this.isPrise, 6, false);
    this.id = _is.readString(7, false);
    this.title = _is.readString(8, false);
    this.content = _is.readString(9, false);
    this.extInfo = _is.readString(10, false);
    this.createTime = _is.read(this.createTime, 11, false);
    this.dataType = _is.read(this.dataType, 12, false);
    this.type = _is.read(this.type, 13, false);
    this.category = _is.read(this.category, 14, false);
    this.status = _is.read(this.status, 15, false);
    // Nested structs are decoded against the static prototype for their tag, not against
    // this.photoList. The existing value is always replaced by the result of the read.
    this.photoList = (SPhotoList) _is.read(cache_photoList, 16, false);
    this.videoList = (SVideoList) _is.read(cache_videoList, 17, false);
    this.tagList = (STagList) _is.read(cache_tagList, 18, false);
    this.commentTargetId = _is.readString(19, false);
    this.priseCount = _is.read(this.priseCount, 20, false);
    this.commentCount = _is.read(this.commentCount, 21, false);
    this.readCount = _is.read(this.readCount, 22, false);
    this.serialId = _is.read(this.serialId, 23, false);
    this.score = _is.read(this.score, 24, false);
    this.isRecommend = _is.read(this.isRecommend, 25, false);
    this.audioList = (SAudioList) _is.read(cache_audioList, 26, false);
    this.isFamous = _is.read(this.isFamous, 27, false);
    this.isBoutique = _is.read(this.isBoutique, 28, false);
    this.isHot = _is.read(this.isHot, 29, false);
    this.topStatus = _is.read(this.topStatus, 30, false);
    this.url = _is.readString(31, false);
    this.isBlackUser = _is.read(this.isBlackUser, 32, false);
    this.gameList = (SGameList) _is.read(cache_gameList, 33, false);
    this.topAppType = _is.read(this.topAppType, 34, false);
    this.rawHtml = _is.readString(35, false);
    this.topicSource = _is.read(this.topicSource, 36, false);
    this.company = _is.readString(37, false);
    // The cast is unchecked. The generic element type is not verified at runtime, so a mismatch
    // surfaces only when the list's elements are used.
    this.boutiqueComment = (ArrayList<STCommentInfo>) _is.read((Object) cache_boutiqueComment, 38, false);
    this.statusDesc = _is.readString(39, false);
    this.relatedOriginals = (ArrayList<RelatedOriginal>) _is.read((Object) cache_relatedOriginals, 40, false);
    this.relatedOriginalsType = _is.read(this.relatedOriginalsType, 41, false);
    this.isTagShow = _is.read(this.isTagShow, 42, false);
    this.medal_info = (FeedsUserMedal) _is.read(cache_medal_info, 43, false);
    this.sourcePlat = _is.read(this.sourcePlat, 44, false);
    this.serialSeq = _is.read(this.serialSeq, 45, false);
    this.commentJumpUrl = _is.readString(46, false);
    this.stDubExtInfo = (DubProductExtInfo) _is.read(cache_stDubExtInfo, 47, false);
    this.kolType = _is.read(this.kolType, 48, false);
    this.levelList = (SLevelList) _is.read(cache_levelList, 49, false);
    this.reasonList = (SReasonList) _is.read(cache_reasonList, 50, false);
    this.topicType = _is.read(this.topicType, 51, false);
    this.isAlgorithmRec = _is.read(this.isAlgorithmRec, 52, false);
    this.immersiveFeedsFlag = _is.read(this.immersiveFeedsFlag, 53, false);
    this.videoType = _is.read(this.videoType, 54, false);
    this.report_feed_type = _is.read(this.report_feed_type, 55, false);
    this.tagLibList = (STagLibList) _is.read(cache_tagLibList, 56, false);
    this.classification_id = _is.read(this.classification_id, 57, false);
    this.boolAttributes = _is.read(this.boolAttributes, 58, false);
    this.vecTitleInfo = (ArrayList<TitleInfo>) _is.read((Object) cache_vecTitleInfo, 59, false);
    this.vecTagClassifications = (ArrayList<STagsClassification>) _is.read((Object) cache_vecTagClassifications, 60, false);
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
    this.userLevelName = _is.readString(71, false);
    // Final tag, matching the last write in writeTo. Keep any new reads after this one so the
    // ascending order is preserved.
    this.isPassExam = _is.read(this.isPassExam, 72, false);
  }
}
