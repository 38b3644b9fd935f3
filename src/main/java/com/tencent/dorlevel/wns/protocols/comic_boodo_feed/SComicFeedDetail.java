/*
 * Holds one feed record as a JCE struct and turns it to and from the tagged binary form read and
 * written by the JCE stream classes. Each of the 28 public fields is bound to a fixed numeric tag
 * from 0 to 27. readFrom and writeTo visit those tags in the same ascending order, so the two
 * methods must be changed together whenever a field is added or its tag moves. The static cache_
 * fields are built once, when the class is initialized, and readFrom passes them to the decoder as
 * type prototypes for the list and nested-struct fields. The constructors each fill a prefix of
 * the fields in tag order and leave the rest at their initializer defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;
import com.tencent.dorlevel.wns.protocols.community.STagLibList;

import java.util.ArrayList;

/**
 * Field declarations are sorted alphabetically, not by wire tag. The tag of each field is defined
 * only by the numbers used in readFrom and writeTo, so use those two methods when looking up a
 * field's position.
 */
public final class SComicFeedDetail
  extends JceStruct
{
  /**
   * Empty SAppExclusiveInfo that readFrom passes for tag 25. It tells the stream which struct type
   * to decode, and it is never assigned to an instance field by this class.
   */
  static SAppExclusiveInfo cache_appExclusiveInfo;
  /**
   * Prototype for the string list at tag 11. The single empty-string element it receives in the
   * static block is what marks the element type as String.
   */
  static ArrayList<String> cache_imgList;
  static int cache_report_feed_type;
  /**
   * Empty STagLibList that readFrom passes for tag 26, so the stream knows which struct type to
   * decode there.
   */
  static STagLibList cache_tagLibList;
  /**
   * Prototype for the tag 14 list. Its single STagInfo element, added in the static block, gives
   * the decoder the element type.
   */
  static ArrayList<STagInfo> cache_tags;
  private static final long serialVersionUID = 0L;
  /**
   * Object-valued fields start as null, while String fields start as "" and numeric fields as 0
   * (report_feed_type excepted). Because writeTo skips only null references, a default-built
   * instance emits every string tag but none of the list or struct tags.
   */
  public SAppExclusiveInfo appExclusiveInfo = null;
  public String authorName = "";
  public int bgImgStyle = 0;
  public String comicCoverUrl = "";
  public String comicId = "";
  public String comicName = "";
  public int comicType = 0;
  public String commentHead = "";
  public String commentNick = "";
  public String commentUin = "";
  public String desc = "";
  public String id = "";
  /**
   * Null unless set by a constructor or by readFrom. While it stays null, tag 11 is left out of
   * the output entirely, rather than written as an empty list.
   */
  public ArrayList<String> imgList = null;
  public String imgUrl = "";
  public int index = 0;
  public int isAlgorithm = 0;
  public String jumpUrl = "";
  /**
   * The only 64-bit field. It is encoded through the long overloads of read and write at tag 23,
   * so values beyond the int range survive a round trip.
   */
  public long readCount = 0L;
  public String recommendReason = "";
  public int recommendType = 0;
  /**
   * The only numeric field whose initializer is not 0. A fresh instance therefore writes 4 at tag
   * 24 unless a caller or a decoded stream changes it.
   */
  public int report_feed_type = 4;
  public String sectionId = "";
  public String sectionIndex = "";
  public int sensitive = 0;
  public int showType = 0;
  public STagLibList tagLibList = null;
  /**
   * List of STagInfo written at tag 14. Like imgList, it is null by default and then omitted from
   * the output.
   */
  public ArrayList<STagInfo> tags = null;
  public String title = "";
  
  // Prototype instances telling the decoder which element types to read
  static
  {
    // The list gets exactly one element so the decoder can inspect a sample value. An empty
    // prototype list would carry no element type.
    ArrayList<String> imgCache = new ArrayList<>();
    cache_imgList = imgCache;
    imgCache.add("");
    // Same pattern as the string list: one sample STagInfo makes the element type of tag 14
    // visible to the decoder.
    cache_tags = new ArrayList<>();
    STagInfo tagInfo = new STagInfo();
    cache_tags.add(tagInfo);
    cache_report_feed_type = 0;
    // Struct prototypes need no contents. Only their runtime type matters when readFrom hands them
    // to the stream.
    cache_appExclusiveInfo = new SAppExclusiveInfo();
    cache_tagLibList = new STagLibList();
  }
  
  /**
   * Gives every field its initializer default: empty strings, zeros, report_feed_type of 4 and
   * null lists and structs. This is the state an instance starts from before readFrom overwrites
   * the fields it reads.
   */
  public SComicFeedDetail() {}
  
  /**
   * Each constructor from here on takes the first N fields in tag order, starting at id (tag 0),
   * and leaves all later fields at their defaults. A caller that needs a late field such as
   * authorName must use the longest form or assign the field afterwards.
   */
  public SComicFeedDetail(String id)
  {
    this.id = id;
  }
  
  /**
   * Adds index (tag 1). Every later constructor repeats all earlier assignments instead of
   * delegating with this(...). A new field therefore has to be added to every longer constructor
   * by hand.
   */
  public SComicFeedDetail(String id, int index)
  {
    this.id = id;
    this.index = index;
  }
  
  public SComicFeedDetail(String id, int index, String title)
  {
    this.id = id;
    this.index = index;
    this.title = title;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
  }
  
  /**
   * First constructor that takes a list. The reference is stored as given, so later changes the
   * caller makes to that ArrayList show up in this instance and in what writeTo emits.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
  }
  
  /**
   * The tags list is stored by reference, as with imgList. Passing null here keeps tag 14 out of
   * the output.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
  }
  
  /**
   * A null String argument is accepted and stored. writeTo then drops that tag instead of writing
   * an empty string. For example, a null commentUin means tag 16 is absent from the encoded bytes.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm, long readCount)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
    this.readCount = readCount;
  }
  
  /**
   * First constructor that sets report_feed_type explicitly. Every shorter constructor leaves it
   * at 4, its initializer value.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm, long readCount, int report_feed_type)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
    this.readCount = readCount;
    this.report_feed_type = report_feed_type;
  }
  
  /**
   * appExclusiveInfo is stored by reference. When it is null, tag 25 is omitted on write.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm, long readCount, int report_feed_type, SAppExclusiveInfo appExclusiveInfo)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
    this.readCount = readCount;
    this.report_feed_type = report_feed_type;
    this.appExclusiveInfo = appExclusiveInfo;
  }
  
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm, long readCount, int report_feed_type, SAppExclusiveInfo appExclusiveInfo, STagLibList tagLibList)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
    this.readCount = readCount;
    this.report_feed_type = report_feed_type;
    this.appExclusiveInfo = appExclusiveInfo;
    this.tagLibList = tagLibList;
  }
  
  /**
   * Longest form, covering all 28 fields from tag 0 through tag 27. Its parameter order is exactly
   * the wire tag order, which makes it the easiest reference for which tag belongs to which field.
   */
  public SComicFeedDetail(String id, int index, String title, String desc, int recommendType, String recommendReason, String comicId, String comicName, int comicType, String sectionId, String sectionIndex, ArrayList<String> imgList, String imgUrl, int showType, ArrayList<STagInfo> tags, int sensitive, String commentUin, String commentNick, String commentHead, String jumpUrl, int bgImgStyle, String comicCoverUrl, int isAlgorithm, long readCount, int report_feed_type, SAppExclusiveInfo appExclusiveInfo, STagLibList tagLibList, String authorName)
  {
    this.id = id;
    this.index = index;
    this.title = title;
    this.desc = desc;
    this.recommendType = recommendType;
    this.recommendReason = recommendReason;
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicType = comicType;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    this.imgList = imgList;
    this.imgUrl = imgUrl;
    this.showType = showType;
    this.tags = tags;
    this.sensitive = sensitive;
    this.commentUin = commentUin;
    this.commentNick = commentNick;
    this.commentHead = commentHead;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicCoverUrl = comicCoverUrl;
    this.isAlgorithm = isAlgorithm;
    this.readCount = readCount;
    this.report_feed_type = report_feed_type;
    this.appExclusiveInfo = appExclusiveInfo;
    this.tagLibList = tagLibList;
    this.authorName = authorName;
  }
  
  /**
   * Decodes the fields from the stream one by one in ascending tag order, the same order writeTo
   * produces. Every tag is read as optional (false), so a stream that lacks a tag does not cause
   * this method to throw for that field. Each of the 28 fields is assigned, whether or not its tag
   * was present.
   */
  @Override
  public void readFrom(JceInputStream input)
  {
    // String reads offer no fallback value. Unlike the numeric reads below, the field is
    // overwritten with whatever readString returns, even when tag 0 is not in the stream.
    this.id = input.readString(0, false);
    // Numeric reads pass the field's current value as the fallback for a missing tag. For example,
    // reading tag 1 from a stream that lacks it leaves index at its previous value, 0 for a fresh
    // instance.
    this.index = input.read(this.index, 1, false);
    this.title = input.readString(2, false);
    this.desc = input.readString(3, false);
    this.recommendType = input.read(this.recommendType, 4, false);
    this.recommendReason = input.readString(5, false);
    this.comicId = input.readString(6, false);
    this.comicName = input.readString(7, false);
    this.comicType = input.read(this.comicType, 8, false);
    this.sectionId = input.readString(9, false);
    this.sectionIndex = input.readString(10, false);
    // The cached list is passed only as a type template. The result is cast back to ArrayList and
    // stored, and it is not cache_imgList itself.
    this.imgList = ((ArrayList)input.read((Object)cache_imgList, 11, false));
    this.imgUrl = input.readString(12, false);
    this.showType = input.read(this.showType, 13, false);
    // Same template read for tag 14, where the sample STagInfo inside cache_tags tells the stream
    // how to decode each element.
    this.tags = ((ArrayList)input.read((Object)cache_tags, 14, false));
    this.sensitive = input.read(this.sensitive, 15, false);
    this.commentUin = input.readString(16, false);
    this.commentNick = input.readString(17, false);
    this.commentHead = input.readString(18, false);
    this.jumpUrl = input.readString(19, false);
    this.bgImgStyle = input.read(this.bgImgStyle, 20, false);
    this.comicCoverUrl = input.readString(21, false);
    this.isAlgorithm = input.read(this.isAlgorithm, 22, false);
    // Uses the long overload because readCount is passed as a long. The fallback is the current
    // readCount value, and the result keeps the full 64-bit range.
    this.readCount = input.read(this.readCount, 23, false);
    // If tag 24 is missing, the field keeps its current value. Example: new SComicFeedDetail()
    // followed by readFrom on a stream without tag 24 leaves report_feed_type at 4, not 0.
    this.report_feed_type = input.read(this.report_feed_type, 24, false);
    // Nested struct at tag 25. cache_appExclusiveInfo only selects the type, and the decoded
    // result is cast and stored in appExclusiveInfo.
    this.appExclusiveInfo = ((SAppExclusiveInfo)input.read(cache_appExclusiveInfo, 25, false));
    // Same approach for the nested STagLibList at tag 26, using the cached empty instance as the
    // type prototype.
    this.tagLibList = ((STagLibList)input.read(cache_tagLibList, 26, false));
    // Tag 27 is the highest tag. A new field would take tag 28 and would need a matching write at
    // the end of writeTo.
    this.authorName = input.readString(27, false);
  }
  
  /**
   * Writes the fields in ascending tag order from 0 to 27. References are written only when they
   * are non-null. The int and long fields are always written, whatever their value.
   */
  @Override
  public void writeTo(JceOutputStream output)
  {
    // The null check keeps tag 0 out of the output instead of passing null to the stream. Every
    // String, list and struct field below follows the same pattern.
    if (this.id != null) {
      output.write(this.id, 0);
    }
    // Numeric fields have no absent state, so tag 1 is emitted even when index is 0.
    output.write(this.index, 1);
    if (this.title != null) {
      output.write(this.title, 2);
    }
    if (this.desc != null) {
      output.write(this.desc, 3);
    }
    output.write(this.recommendType, 4);
    if (this.recommendReason != null) {
      output.write(this.recommendReason, 5);
    }
    if (this.comicId != null) {
      output.write(this.comicId, 6);
    }
    if (this.comicName != null) {
      output.write(this.comicName, 7);
    }
    output.write(this.comicType, 8);
    if (this.sectionId != null) {
      output.write(this.sectionId, 9);
    }
    if (this.sectionIndex != null) {
      output.write(this.sectionIndex, 10);
    }
    // The list is written only when the reference is non-null. An empty but non-null list is still
    // written at tag 11, while a null list leaves the tag out.
    if (this.imgList != null) {
      output.write(this.imgList, 11);
    }
    if (this.imgUrl != null) {
      output.write(this.imgUrl, 12);
    }
    output.write(this.showType, 13);
    if (this.tags != null) {
      output.write(this.tags, 14);
    }
    output.write(this.sensitive, 15);
    if (this.commentUin != null) {
      output.write(this.commentUin, 16);
    }
    if (this.commentNick != null) {
      output.write(this.commentNick, 17);
    }
    if (this.commentHead != null) {
      output.write(this.commentHead, 18);
    }
    if (this.jumpUrl != null) {
      output.write(this.jumpUrl, 19);
    }
    output.write(this.bgImgStyle, 20);
    if (this.comicCoverUrl != null) {
      output.write(this.comicCoverUrl, 21);
    }
    // isAlgorithm, readCount and report_feed_type are written one after another with no checks. A
    // default instance therefore carries 0, 0 and 4 in tags 22 to 24.
    output.write(this.isAlgorithm, 22);
    output.write(this.readCount, 23);
    output.write(this.report_feed_type, 24);
    // Nested structs follow the reference rule. A null appExclusiveInfo omits tag 25, and the
    // reader then gets whatever its optional struct read returns for a missing tag.
    if (this.appExclusiveInfo != null) {
      output.write(this.appExclusiveInfo, 25);
    }
    if (this.tagLibList != null) {
      output.write(this.tagLibList, 26);
    }
    // authorName at tag 27 is the last field written, matching the final read in readFrom. The two
    // methods must keep the same tag numbers so that an encoded instance decodes back to the same
    // field values.
    if (this.authorName != null) {
      output.write(this.authorName, 27);
    }
  }
}
