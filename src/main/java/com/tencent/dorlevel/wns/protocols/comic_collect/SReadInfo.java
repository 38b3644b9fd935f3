/*
 * Holds a flat record of 29 fields and converts it to and from the JCE tagged binary form, with
 * each field bound to a fixed tag number from 0 to 28. A caller either builds it through a chain
 * of constructors whose parameters follow that tag order, or starts from the no-argument
 * constructor and lets readFrom fill it from a JceInputStream. writeTo emits the same tags in
 * ascending order, skipping any null string, struct or list so that a reader sees that tag as
 * absent, while every primitive is always written. The static cache objects are shared by all
 * instances and serve only as type templates when readFrom decodes the nested struct at tag 25,
 * the struct at tag 26 and the list at tag 27.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SWebWelfareItem;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.SWelfareInfo;

import java.util.ArrayList;

public final class SReadInfo
  extends JceStruct
{
  /**
   * Shared template handed to the stream when reading tag 25, so the decoder knows which struct
   * type to build there; it is static and belongs to no single instance.
   */
  static SAppExclusiveInfo cache_appExclusiveInfo = new SAppExclusiveInfo();
  /**
   * Shared template for tag 26, used the same way as the one above but for the welfare info
   * struct.
   */
  static SWelfareInfo cache_welfareInfo = new SWelfareInfo();
  /**
   * Shared template for the list at tag 27; the static block below puts one element in it before
   * any read can use it.
   */
  static ArrayList<SWebWelfareItem> cache_welfarelist = new ArrayList<>();
  static int cache_report_feed_type;
  private static final long serialVersionUID = 0L;
  /**
   * Field declaration order here does not match wire order; the tag number used in readFrom and
   * writeTo decides where each field is placed, so renaming or reordering these lines does not
   * change the encoding, but changing a tag number does.
   */
  public int bgImgStyle = 0;
  /**
   * Starts as null, so writeTo leaves tag 25 out until a constructor or readFrom sets it.
   */
  public SAppExclusiveInfo appExclusiveInfo = null;
  public long opTs = 0L;
  public String cloudUrl = "";
  /**
   * Bound to tag 0; it is the only field every constructor except the no-argument one sets.
   */
  public String id = "";
  public int source = 0;
  public String categoryType = "";
  public long updateTs = 0L;
  public String jumpUrl = "";
  public int comicSource = 0;
  public long maxTs = 0L;
  public long uiOriginStatus = 0L;
  public String sectionId = "";
  public String pageId = "";
  public int player = 0;
  public String sectionName = "";
  /**
   * Starts as null, so writeTo leaves tag 27 out until a constructor or readFrom supplies a list.
   */
  public ArrayList<SWebWelfareItem> welfarelist = null;
  public String coverImg = "";
  public int isCollect = 0;
  /**
   * Despite the name this is a long, encoded as a number at tag 13, not as a boolean.
   */
  public long isPrivate = 0L;
  /**
   * The only field whose declared default is not zero, empty or null: a fresh instance writes 3 at
   * tag 28, and readFrom keeps that 3 when the stream has no tag 28.
   */
  public int report_feed_type = 3;
  public SWelfareInfo welfareInfo = null;
  public long pageOffset = 0L;
  public String sourceName = "";
  public long type = 0L;
  public long uiStatus = 0L;
  public String quickJumpUrl = "";
  public int sectionCount = 0;
  public String name = "";
  
  static
  {
    // An ArrayList carries no element type at run time, so this one sample element is what tells
    // the decoder to build SWebWelfareItem entries when it reads the list at tag 27.
    cache_welfarelist.add(new SWebWelfareItem());
    cache_report_feed_type = 0;
  }
  
  /**
   * Leaves every field at its declared initial value, with the nested structs and the list null
   * and report_feed_type at 3; this is the usual starting point before calling readFrom.
   */
  public SReadInfo() {}
  
  /**
   * Each longer constructor below repeats the previous one's assignments and adds the next field
   * in tag order, so the first n parameters always map to tags 0 through n-1, and every field past
   * the last parameter keeps its declared initial value.
   */
  public SReadInfo(String id)
  {
    this.id = id;
  }
  
  /**
   * Example: with two arguments only tags 0 and 1 are set, yet writeTo still emits type as 0 at
   * tag 2, isCollect as 0 at tag 4 and report_feed_type as 3 at tag 28, because primitives are
   * written unconditionally.
   */
  public SReadInfo(String id, String name)
  {
    this.id = id;
    this.name = name;
  }
  
  /**
   * The third parameter is tag 2, read and written as a long.
   */
  public SReadInfo(String id, String name, long type)
  {
    this.id = id;
    this.name = name;
    this.type = type;
  }
  
  /**
   * Adds tag 3; passing null here means writeTo will leave tag 3 out instead of writing a string.
   */
  public SReadInfo(String id, String name, long type, String coverImg)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
  }
  
  /**
   * Adds tag 4 as an int; it is always written, so a value of 0 still appears on the wire.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
  }
  
  /**
   * Adds sectionCount as tag 6, the first of a run of primitives at tags 6 through 11 that writeTo
   * emits without null checks.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
  }
  
  /**
   * Adds tag 7; uiOriginStatus and the uiStatus added next are separate long fields at tags 7 and
   * 8.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
  }
  
  /**
   * Adds maxTs at tag 9; the updateTs added next follows at tag 10.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
  }
  
  /**
   * Adds sourceName at tag 12; a null passed here is stored as given and then causes writeTo to
   * skip tag 12.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
  }
  
  /**
   * Adds isPrivate at tag 13, taken as a long, so any numeric value is stored and written without
   * range checks.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
  }
  
  /**
   * Adds sectionId at tag 14; it and sectionName and pageId in the next constructors are strings
   * that writeTo null-checks.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
  }
  
  /**
   * Adds pageOffset at tag 17 as a long, written even when it is 0.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
  }
  
  /**
   * Adds player at tag 18, an int written unconditionally.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
  }
  
  /**
   * Adds cloudUrl at tag 19; the jumpUrl added next sits at tag 20, and both are skipped on write
   * when null.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
  }
  
  /**
   * Adds bgImgStyle at tag 21; comicSource follows at tag 22 in the next constructor.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
  }
  
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
  }
  
  /**
   * Adds quickJumpUrl at tag 23, the last string tag in the struct.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
  }
  
  /**
   * Adds opTs at tag 24, the last primitive before the struct and list tags at 25 to 27.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl, long opTs)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
    this.opTs = opTs;
  }
  
  /**
   * Adds tag 25; the reference is stored as given, not copied, so later changes the caller makes
   * to that object show up here and in writeTo.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl, long opTs, SAppExclusiveInfo appExclusiveInfo)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
    this.opTs = opTs;
    this.appExclusiveInfo = appExclusiveInfo;
  }
  
  /**
   * Adds welfareInfo at tag 26, also stored by reference.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl, long opTs, SAppExclusiveInfo appExclusiveInfo, SWelfareInfo welfareInfo)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
    this.opTs = opTs;
    this.appExclusiveInfo = appExclusiveInfo;
    this.welfareInfo = welfareInfo;
  }
  
  /**
   * Adds the list at tag 27 by reference, so this instance and the caller share one ArrayList and
   * additions by either are seen by both.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl, long opTs, SAppExclusiveInfo appExclusiveInfo, SWelfareInfo welfareInfo, ArrayList<SWebWelfareItem> welfarelist)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
    this.opTs = opTs;
    this.appExclusiveInfo = appExclusiveInfo;
    this.welfareInfo = welfareInfo;
    this.welfarelist = welfarelist;
  }
  
  /**
   * The only constructor that sets every tag from 0 to 28, and the only one that can set
   * report_feed_type; all shorter constructors leave it at 3.
   */
  public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl, long opTs, SAppExclusiveInfo appExclusiveInfo, SWelfareInfo welfareInfo, ArrayList<SWebWelfareItem> welfarelist, int report_feed_type)
  {
    this.id = id;
    this.name = name;
    this.type = type;
    this.coverImg = coverImg;
    this.isCollect = isCollect;
    this.categoryType = categoryType;
    this.sectionCount = sectionCount;
    this.uiOriginStatus = uiOriginStatus;
    this.uiStatus = uiStatus;
    this.maxTs = maxTs;
    this.updateTs = updateTs;
    this.source = source;
    this.sourceName = sourceName;
    this.isPrivate = isPrivate;
    this.sectionId = sectionId;
    this.sectionName = sectionName;
    this.pageId = pageId;
    this.pageOffset = pageOffset;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.jumpUrl = jumpUrl;
    this.bgImgStyle = bgImgStyle;
    this.comicSource = comicSource;
    this.quickJumpUrl = quickJumpUrl;
    this.opTs = opTs;
    this.appExclusiveInfo = appExclusiveInfo;
    this.welfareInfo = welfareInfo;
    this.welfarelist = welfarelist;
    this.report_feed_type = report_feed_type;
  }
  
  /**
   * Fills this object from the stream tag by tag, passing false for every read so that a missing
   * tag is not treated as an error; each read locates its tag by number, so the field order here
   * matches the ascending order writeTo uses.
   */
  @Override
  public void readFrom(JceInputStream input)
  {
    // String reads take no fallback value, so the field is replaced by whatever the read returns
    // even when tag 0 is absent, unlike the primitive reads that pass in the current value.
    this.id = input.readString(0, false);
    this.name = input.readString(1, false);
    // Primitive reads pass the current value in and JCE returns it unchanged when the tag is
    // missing; for example, a fresh object keeps type at 0, while a reused object keeps whatever
    // value it held before.
    this.type = input.read(this.type, 2, false);
    this.coverImg = input.readString(3, false);
    // Same fallback pattern as tag 2; a stream without tag 4 leaves isCollect as it was.
    this.isCollect = input.read(this.isCollect, 4, false);
    this.categoryType = input.readString(5, false);
    this.sectionCount = input.read(this.sectionCount, 6, false);
    this.uiOriginStatus = input.read(this.uiOriginStatus, 7, false);
    this.uiStatus = input.read(this.uiStatus, 8, false);
    this.maxTs = input.read(this.maxTs, 9, false);
    this.updateTs = input.read(this.updateTs, 10, false);
    this.source = input.read(this.source, 11, false);
    this.sourceName = input.readString(12, false);
    this.isPrivate = input.read(this.isPrivate, 13, false);
    this.sectionId = input.readString(14, false);
    this.sectionName = input.readString(15, false);
    this.pageId = input.readString(16, false);
    this.pageOffset = input.read(this.pageOffset, 17, false);
    this.player = input.read(this.player, 18, false);
    this.cloudUrl = input.readString(19, false);
    this.jumpUrl = input.readString(20, false);
    this.bgImgStyle = input.read(this.bgImgStyle, 21, false);
    this.comicSource = input.read(this.comicSource, 22, false);
    this.quickJumpUrl = input.readString(23, false);
    this.opTs = input.read(this.opTs, 24, false);
    // The shared template only tells the stream which struct type to decode at tag 25; the cast
    // then narrows the returned object to the field's type.
    this.appExclusiveInfo = ((SAppExclusiveInfo)input.read(cache_appExclusiveInfo, 25, false));
    // Same template-based read for tag 26, narrowed to SWelfareInfo.
    this.welfareInfo = ((SWelfareInfo)input.read(cache_welfareInfo, 26, false));
    // The sample element placed in the shared list by the static block tells the decoder the
    // element type for tag 27; the raw ArrayList cast is needed because the generic element type
    // is erased at run time.
    this.welfarelist = ((ArrayList)input.read((Object)cache_welfarelist, 27, false));
    // Last tag; with no tag 28 in the stream a fresh object keeps 3, so an encoder that omits this
    // tag yields 3 here rather than 0.
    this.report_feed_type = input.read(this.report_feed_type, 28, false);
  }
  
  /**
   * Writes tags 0 through 28 in ascending order, the same numbering readFrom expects; strings,
   * structs and the list are written only when non-null, while every primitive is always written.
   */
  @Override
  public void writeTo(JceOutputStream output)
  {
    // A null reference is left out entirely rather than written, which a reader then sees as an
    // absent tag 0.
    if (this.id != null) {
      output.write(this.id, 0);
    }
    if (this.name != null) {
      output.write(this.name, 1);
    }
    // Primitives go out even when zero, so a reader always finds tag 2 in output from this method.
    output.write(this.type, 2);
    if (this.coverImg != null) {
      output.write(this.coverImg, 3);
    }
    output.write(this.isCollect, 4);
    if (this.categoryType != null) {
      output.write(this.categoryType, 5);
    }
    // Tags 6 through 11 are all primitives and are written one after another with no checks.
    output.write(this.sectionCount, 6);
    output.write(this.uiOriginStatus, 7);
    output.write(this.uiStatus, 8);
    output.write(this.maxTs, 9);
    output.write(this.updateTs, 10);
    output.write(this.source, 11);
    if (this.sourceName != null) {
      output.write(this.sourceName, 12);
    }
    // isPrivate is written as a long at tag 13, between the two null-checked strings at tags 12
    // and 14.
    output.write(this.isPrivate, 13);
    if (this.sectionId != null) {
      output.write(this.sectionId, 14);
    }
    if (this.sectionName != null) {
      output.write(this.sectionName, 15);
    }
    if (this.pageId != null) {
      output.write(this.pageId, 16);
    }
    // pageOffset and player at tags 17 and 18 are always present in the output.
    output.write(this.pageOffset, 17);
    output.write(this.player, 18);
    if (this.cloudUrl != null) {
      output.write(this.cloudUrl, 19);
    }
    if (this.jumpUrl != null) {
      output.write(this.jumpUrl, 20);
    }
    output.write(this.bgImgStyle, 21);
    output.write(this.comicSource, 22);
    if (this.quickJumpUrl != null) {
      output.write(this.quickJumpUrl, 23);
    }
    output.write(this.opTs, 24);
    // The nested struct is written only when set, so an instance built by a short constructor
    // produces no tag 25 at all.
    if (this.appExclusiveInfo != null) {
      output.write(this.appExclusiveInfo, 25);
    }
    if (this.welfareInfo != null) {
      output.write(this.welfareInfo, 26);
    }
    // A null list leaves tag 27 out; a non-null empty list is still written, since only null is
    // checked here.
    if (this.welfarelist != null) {
      output.write(this.welfarelist, 27);
    }
    // Always written, so with the default value the output carries 3 at tag 28 even when no
    // constructor set it.
    output.write(this.report_feed_type, 28);
  }
}
