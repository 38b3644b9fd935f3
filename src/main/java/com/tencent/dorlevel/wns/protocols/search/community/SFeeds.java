/*
 * Models one feed post returned by search as a JCE struct with tags 0 to 39: author details, text,
 * counters, status flags and nested media, tag, game and comment lists. writeTo walks the fields
 * in tag order, writes every number, and skips any string, struct or list that is null. readFrom
 * mirrors writeTo tag for tag, passing the static cache objects so the decoder knows which type
 * each nested tag holds. SAudioList and SGameList use the same scheme internally, so decoding
 * recurses down into each audio entry and each game bubble.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 一条搜索的Feeds信息
 */
public final class SFeeds
    extends JceStruct {

  /**
   * Prototype instances for the nested struct tags 16, 17, 18, 26 and 33. readFrom passes them so
   * the decoder picks the class to build. They are shared statics, so changing one affects
   * decoding for every feed.
   */
  static SPhotoList cache_photoList = new SPhotoList();
  static SVideoList cache_videoList = new SVideoList();
  static STagList cache_tagList = new STagList();
  static SAudioList cache_audioList = new SAudioList();
  static SGameList cache_gameList = new SGameList();
  /**
   * Receives one empty STCommentInfo in the static block. That element is the template telling the
   * decoder what tag 38's list holds.
   */
  static ArrayList<STCommentInfo> cache_boutiqueComment = new ArrayList<STCommentInfo>();
  /**
   * 用户的作者uin
   */
  public long author = 0;
  /**
   * 用户的作者名字
   */
  public String nickname = "";
  /**
   * 用户头像
   */
  public String head = "";
  /**
   * 0女，1男
   */
  public int sex = 0;
  /**
   * 用户标识
   */
  public int userFlag = 0;
  /**
   * 是否关注 1表示已关注
   */
  public int isFollow = 0;
  /**
   * 是否点赞 1表示已点赞
   */
  public int isPrise = 0;
  /**
   * 内容id
   */
  public String id = "";
  /**
   * 内容的标题
   */
  public String title = "";
  /**
   * 内容的描述
   */
  public String content = "";
  /**
   * 扩展信息
   */
  public String extInfo = "";
  /**
   * 创建时间
   */
  public long createTime = 0;
  /**
   * 数据来源 0表示默认，1站内，2表示追漫 3:表示相似推荐
   */
  public int dataType = 0;
  /**
   * 分类
   */
  public int type = 0;
  /**
   * 二级分类
   */
  public int category = 0;
  /**
   * 帖子状态
   */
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
   * tag列表
   */
  public STagList tagList = null;
  /**
   * 评论targetId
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
   * 浏览数
   */
  public long readCount = 0;
  /**
   * 类目二级id
   */
  public long serialId = 0;
  /**
   * 分数，用于精选排序
   */
  public long score = 0;
  /**
   * 是否是推荐(1 是 0 否)
   */
  public int isRecommend = 0;
  /**
   * 音频列表
   */
  public SAudioList audioList = null;
  /**
   * 是否是名人 1是 0否
   */
  public int isFamous = 0;
  /**
   * 是否是精选(1 是 0 否)
   */
  public int isBoutique = 0;
  /**
   * 是否是热门(1 是 0 否)
   */
  public int isHot = 0;
  /**
   * 置顶信息 1置顶热门 2置顶精选 3置顶最新 0不置顶
   */
  public int topStatus = 0;
  public String url = "";
  /**
   * 是否是管制用户
   */
  public int isBlackUser = 0;
  /**
   * 游戏列表
   */
  public SGameList gameList = null;
  /**
   * 置顶app跳转类型
   */
  public int topAppType = 0;
  /**
   * 原始html
   */
  public String rawHtml = "";
  /**
   * 话题来源 1-Q话题 2-企鹅号  不为2的当话题帖处理 
   */
  public int topicSource = 0;
  /**
   * 帖子来源名
   */
  public String company = "";
  /**
   * 评论
   */
  public ArrayList<STCommentInfo> boutiqueComment = null;
  /**
   * 帖子状态描述
   */
  public String statusDesc = "";

  /**
   * Leaves strings empty, numbers at zero, and every nested list and struct null.
   */
  public SFeeds() {
  }

  /**
   * Stores each argument exactly as given, including the nested lists, without copying them. Later
   * changes the caller makes to those lists will show up when this feed is written.
   */
  public SFeeds(long author, String nickname, String head, int sex, int userFlag, int isFollow,
      int isPrise, String id, String title, String content, String extInfo, long createTime,
      int dataType, int type, int category, int status, SPhotoList photoList, SVideoList videoList,
      STagList tagList, String commentTargetId, long priseCount, long commentCount, long readCount,
      long serialId, long score, int isRecommend, SAudioList audioList, int isFamous,
      int isBoutique, int isHot, int topStatus, String url, int isBlackUser, SGameList gameList,
      int topAppType, String rawHtml, int topicSource, String company,
      ArrayList<STCommentInfo> boutiqueComment, String statusDesc) {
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
  }

  /**
   * Tags follow declaration order and must match readFrom exactly. Renumbering any tag would shift
   * the decoding of every later field for a peer still using the old numbers.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.author, 0);
    if (this.nickname != null) {
      _os.write(this.nickname, 1);
    }
    if (this.head != null) {
      _os.write(this.head, 2);
    }
    _os.write(this.sex, 3);
    _os.write(this.userFlag, 4);
    _os.write(this.isFollow, 5);
    _os.write(this.isPrise, 6);
    if (this.id != null) {
      _os.write(this.id, 7);
    }
    if (this.title != null) {
      _os.write(this.title, 8);
    }
    if (this.content != null) {
      _os.write(this.content, 9);
    }
    if (this.extInfo != null) {
      _os.write(this.extInfo, 10);
    }
    // createTime and the dataType, type, category and status codes are always written. A receiver
    // therefore cannot tell an unset 0 from a real 0.
    _os.write(this.createTime, 11);
    _os.write(this.dataType, 12);
    _os.write(this.type, 13);
    _os.write(this.category, 14);
    _os.write(this.status, 15);
    // The nested lists are written only when present. A post with no photos, videos or tags
    // therefore has no tags 16 to 18, and the reader gets those fields back as null rather than as
    // empty wrappers.
    if (this.photoList != null) {
      _os.write(this.photoList, 16);
    }
    if (this.videoList != null) {
      _os.write(this.videoList, 17);
    }
    if (this.tagList != null) {
      _os.write(this.tagList, 18);
    }
    if (this.commentTargetId != null) {
      _os.write(this.commentTargetId, 19);
    }
    // The counters are longs and are always written, so a post with zero likes still sends
    // priseCount as 0 under tag 20.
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
    if (this.url != null) {
      _os.write(this.url, 31);
    }
    // isBlackUser and topAppType sit on either side of an optional field, yet their tags stay 32
    // and 34 whether or not gameList at tag 33 is present.
    _os.write(this.isBlackUser, 32);
    if (this.gameList != null) {
      _os.write(this.gameList, 33);
    }
    _os.write(this.topAppType, 34);
    if (this.rawHtml != null) {
      _os.write(this.rawHtml, 35);
    }
    _os.write(this.topicSource, 36);
    if (this.company != null) {
      _os.write(this.company, 37);
    }
    // A null comment list is omitted, whereas an empty list is still written under tag 38.
    if (this.boutiqueComment != null) {
      _os.write(this.boutiqueComment, 38);
    }
    if (this.statusDesc != null) {
      _os.write(this.statusDesc, 39);
    }
  }

  /**
   * Every tag is read with required set to false, so any of them may be missing. Numbers then keep
   * their previous value, strings become null, and nested structs and lists come back null.
   */
  public void readFrom(JceInputStream _is) {
    this.author = (long) (_is.read(this.author, 0, false));
    this.nickname = _is.readString(1, false);
    this.head = _is.readString(2, false);
    this.sex = (int) (_is.read(this.sex, 3, false));
    this.userFlag = (int) (_is.read(this.userFlag, 4, false));
    this.isFollow = (int) (_is.read(this.isFollow, 5, false));
    this.isPrise = (int) (_is.read(this.isPrise, 6, false));
    this.id = _is.readString(7, false);
    this.title = _is.readString(8, false);
    this.content = _is.readString(9, false);
    this.extInfo = _is.readString(10, false);
    this.createTime = (long) (_is.read(this.createTime, 11, false));
    this.dataType = (int) (_is.read(this.dataType, 12, false));
    this.type = (int) (_is.read(this.type, 13, false));
    this.category = (int) (_is.read(this.category, 14, false));
    this.status = (int) (_is.read(this.status, 15, false));
    // The cast relies on cache_photoList being an SPhotoList, because the decoded value takes the
    // cache object's class. Pairing the wrong cache with a field would raise ClassCastException
    // here.
    this.photoList = ((SPhotoList) _is
        .read((JceStruct) cache_photoList, 16, false));
    this.videoList = ((SVideoList) _is
        .read((JceStruct) cache_videoList, 17, false));
    this.tagList = ((STagList) _is.read((JceStruct) cache_tagList, 18, false));
    this.commentTargetId = _is.readString(19, false);
    this.priseCount = (long) (_is.read(this.priseCount, 20, false));
    this.commentCount = (long) (_is.read(this.commentCount, 21, false));
    this.readCount = (long) (_is.read(this.readCount, 22, false));
    this.serialId = (long) (_is.read(this.serialId, 23, false));
    this.score = (long) (_is.read(this.score, 24, false));
    this.isRecommend = (int) (_is.read(this.isRecommend, 25, false));
    this.audioList = ((SAudioList) _is
        .read((JceStruct) cache_audioList, 26, false));
    this.isFamous = (int) (_is.read(this.isFamous, 27, false));
    this.isBoutique = (int) (_is.read(this.isBoutique, 28, false));
    this.isHot = (int) (_is.read(this.isHot, 29, false));
    this.topStatus = (int) (_is.read(this.topStatus, 30, false));
    this.url = _is.readString(31, false);
    this.isBlackUser = (int) (_is.read(this.isBlackUser, 32, false));
    this.gameList = ((SGameList) _is
        .read((JceStruct) cache_gameList, 33, false));
    this.topAppType = (int) (_is.read(this.topAppType, 34, false));
    this.rawHtml = _is.readString(35, false);
    this.topicSource = (int) (_is.read(this.topicSource, 36, false));
    this.company = _is.readString(37, false);
    // The list is decoded element by element, using the single STCommentInfo in
    // cache_boutiqueComment as its element type.
    this.boutiqueComment = ((ArrayList<STCommentInfo>) _is
        .read((Object) cache_boutiqueComment, 38, false));
    this.statusDesc = _is.readString(39, false);
  }

  static {
    // Runs once when the class loads, before any readFrom can execute, so the comment template is
    // already filled when tag 38 is decoded.
    STCommentInfo info = new STCommentInfo();
    cache_boutiqueComment.add(info);
  }
}
