/*
 * Defines a JCE wire struct that carries a last-read reply for one comic: the record fields, a
 * status code with a message, an optional list of SSectionReaded entries and an optional
 * SAppExclusiveInfo. Callers either fill public fields directly or use one of the telescoping
 * constructors, whose parameters follow wire tags 0 through 24 in order. The JCE runtime calls
 * writeTo to encode the fields under numeric tags and readFrom to decode them back in the same tag
 * order. The static cache_ objects are shared by every instance and act only as type templates
 * during decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;

import java.util.ArrayList;

public final class SGetLastReadInfoRsp
  extends JceStruct
{
  /**
   * Fixed serialization version; changing it makes previously serialized instances incompatible
   * under Java serialization rules.
   */
  private static final long serialVersionUID = 0L;
  /**
   * Template for decoding tag 9; the JCE reader reads a list's element type from the first element
   * of the prototype it is given, so this list must keep exactly one SSectionReaded in it.
   */
  static ArrayList<SSectionReaded> cache_sectionReaded;
  /**
   * Template instance handed to the reader for tag 20 so it knows which struct class to build; it
   * is shared by all instances and should not be filled with real data.
   */
  static SAppExclusiveInfo cache_appExclusiveInfo;
  static int cache_loginType;
  /**
   * Declaration order does not match wire order: newStatus, lUin and loginType are declared first
   * but travel under the last tags, 22, 23 and 24, so always check readFrom and writeTo rather
   * than field position when adding or moving a field.
   */
  public int newStatus = 0;
  public long lUin = 0L;
  public int loginType = 0;
  /**
   * Strings start as "" rather than null so that writeTo emits them by default; a default-built
   * instance therefore sends tags 0 to 4 as empty strings.
   */
  public String comicId = "";
  public String comicName = "";
  public String comicSectionId = "";
  public String comicSectionName = "";
  public String comicPicId = "";
  public int offset_y = 0;
  public long readTs = 0L;
  public int picSeq = 0;
  public int type = 0;
  /**
   * Null by default, which makes writeTo leave tag 9 out entirely instead of sending an empty
   * list.
   */
  public ArrayList<SSectionReaded> sectionReaded = null;
  /**
   * Paired with errmsg at tag 11; the struct itself never interprets this code, it only carries
   * it.
   */
  public int ret = 0;
  public String errmsg = "";
  public int sectionSeq = 0;
  public String author = "";
  public String coverImg = "";
  public long sectionCount = 0L;
  public int isReaded = 0;
  public int player = 0;
  public String cloudUrl = "";
  public String sectionImgUrl = "";
  /**
   * Null by default, so tag 20 is absent from the output unless a caller assigns an instance.
   */
  public SAppExclusiveInfo appExclusiveInfo = null;
  public String desc = "";
  
  /**
   * Builds the shared decoding templates once at class load, before any readFrom call can use
   * them.
   */
  static
  {
    cache_sectionReaded = new ArrayList();
    // The single placeholder element is what tells the reader the list's element type; an empty
    // template would leave it nothing to go on.
    cache_sectionReaded.add(new SSectionReaded());
    cache_appExclusiveInfo = new SAppExclusiveInfo();
    cache_loginType = 0;
  }
  
  /**
   * Leaves every field at its declared default; this is the form the JCE runtime needs to create
   * an instance before calling readFrom on it.
   */
  public SGetLastReadInfoRsp() {}
  
  /**
   * The constructors grow one argument at a time in tag order, so each one sets a prefix of tags 0
   * to 24 and leaves the rest at their declared defaults; this first one sets only tag 0.
   */
  public SGetLastReadInfoRsp(String comicId)
  {
    this.comicId = comicId;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName)
  {
    this.comicId = comicId;
    this.comicName = comicName;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
  }
  
  /**
   * First overload that reaches a numeric field: offset_y takes tag 5, and every later overload
   * keeps the same leading parameters before adding the next tag.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
  }
  
  /**
   * The caller's list is stored by reference, not copied, so any changes the caller makes to it
   * later show up in the next writeTo.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
  }
  
  /**
   * From here on the status code is part of the arguments; with this overload errmsg stays "" and
   * is still written under tag 11.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
  }
  
  /**
   * Adds author for tag 13; sectionCount, isReaded and the rest keep their zero or empty defaults
   * until a longer overload or direct assignment sets them.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
  }
  
  /**
   * The SAppExclusiveInfo argument is kept by reference like the list; passing null keeps tag 20
   * out of the encoded output.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl, SAppExclusiveInfo appExclusiveInfo)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
    this.appExclusiveInfo = appExclusiveInfo;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl, SAppExclusiveInfo appExclusiveInfo, String desc)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
    this.appExclusiveInfo = appExclusiveInfo;
    this.desc = desc;
  }
  
  /**
   * The last three overloads append the fields declared first in the class, matching their tags
   * 22, 23 and 24 rather than their declaration position.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl, SAppExclusiveInfo appExclusiveInfo, String desc, int newStatus)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
    this.appExclusiveInfo = appExclusiveInfo;
    this.desc = desc;
    this.newStatus = newStatus;
  }
  
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl, SAppExclusiveInfo appExclusiveInfo, String desc, int newStatus, long lUin)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
    this.appExclusiveInfo = appExclusiveInfo;
    this.desc = desc;
    this.newStatus = newStatus;
    this.lUin = lUin;
  }
  
  /**
   * Full form covering all 25 tags; it is the only constructor that sets loginType, so shorter
   * overloads always leave it at 0.
   */
  public SGetLastReadInfoRsp(String comicId, String comicName, String comicSectionId, String comicSectionName, String comicPicId, int offset_y, long readTs, int picSeq, int type, ArrayList<SSectionReaded> sectionReaded, int ret, String errmsg, int sectionSeq, String author, String coverImg, long sectionCount, int isReaded, int player, String cloudUrl, String sectionImgUrl, SAppExclusiveInfo appExclusiveInfo, String desc, int newStatus, long lUin, int loginType)
  {
    this.comicId = comicId;
    this.comicName = comicName;
    this.comicSectionId = comicSectionId;
    this.comicSectionName = comicSectionName;
    this.comicPicId = comicPicId;
    this.offset_y = offset_y;
    this.readTs = readTs;
    this.picSeq = picSeq;
    this.type = type;
    this.sectionReaded = sectionReaded;
    this.ret = ret;
    this.errmsg = errmsg;
    this.sectionSeq = sectionSeq;
    this.author = author;
    this.coverImg = coverImg;
    this.sectionCount = sectionCount;
    this.isReaded = isReaded;
    this.player = player;
    this.cloudUrl = cloudUrl;
    this.sectionImgUrl = sectionImgUrl;
    this.appExclusiveInfo = appExclusiveInfo;
    this.desc = desc;
    this.newStatus = newStatus;
    this.lUin = lUin;
    this.loginType = loginType;
  }
  
  /**
   * Decodes the fields by tag number in ascending order from 0 to 24, overwriting this instance's
   * fields; every read passes false for the required flag, so a sender that omits a tag does not
   * cause an error for that field.
   */
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // These string reads are given no fallback value, so unlike the numeric fields the "" defaults
    // are not passed in and do not act as fallbacks for a missing tag.
    this.comicId = inputStream.readString(0, false);
    this.comicName = inputStream.readString(1, false);
    this.comicSectionId = inputStream.readString(2, false);
    this.comicSectionName = inputStream.readString(3, false);
    this.comicPicId = inputStream.readString(4, false);
    // For numeric tags the current field value is passed as the fallback, so when tag 5 is absent
    // offset_y keeps whatever it held before the call, for example 0 on a freshly built instance.
    this.offset_y = inputStream.read(this.offset_y, 5, false);
    // readTs and, later, sectionCount and lUin are read as longs; the long overload is picked
    // because the fallback argument is a long.
    this.readTs = inputStream.read(this.readTs, 6, false);
    this.picSeq = inputStream.read(this.picSeq, 7, false);
    this.type = inputStream.read(this.type, 8, false);
    // The shared one-element template supplies the element type; the generic result is cast back
    // to ArrayList, which is why the template's class matters here.
    this.sectionReaded = ((ArrayList)inputStream.read(cache_sectionReaded, 9, false));
    this.ret = inputStream.read(this.ret, 10, false);
    this.errmsg = inputStream.readString(11, false);
    // Tag 12 follows errmsg at 11, so decoding order here matches constructor parameter order even
    // though the field is declared further down.
    this.sectionSeq = inputStream.read(this.sectionSeq, 12, false);
    this.author = inputStream.readString(13, false);
    this.coverImg = inputStream.readString(14, false);
    this.sectionCount = inputStream.read(this.sectionCount, 15, false);
    this.isReaded = inputStream.read(this.isReaded, 16, false);
    this.player = inputStream.read(this.player, 17, false);
    this.cloudUrl = inputStream.readString(18, false);
    this.sectionImgUrl = inputStream.readString(19, false);
    // The cast depends on the template in cache_appExclusiveInfo being an SAppExclusiveInfo;
    // swapping the template type would break this line at run time.
    this.appExclusiveInfo = ((SAppExclusiveInfo)inputStream.read(cache_appExclusiveInfo, 20, false));
    this.desc = inputStream.readString(21, false);
    // Tags 22 to 24 are read last even though their fields are declared first; keeping ascending
    // tag order in both readFrom and writeTo matters when fields are added.
    this.newStatus = inputStream.read(this.newStatus, 22, false);
    this.lUin = inputStream.read(this.lUin, 23, false);
    // loginType is decoded with its own current value as the fallback; the static cache_loginType
    // is not consulted here.
    this.loginType = inputStream.read(this.loginType, 24, false);
  }
  
  /**
   * Encodes each field under the same tag readFrom expects; object fields are written only when
   * non-null, while primitive fields are written every time.
   */
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // A null string would not be encodable, so null fields are skipped and the tag is simply
    // absent; with the constructor-style defaults of "" the tag is sent with an empty value.
    if (this.comicId != null) {
      outputStream.write(this.comicId, 0);
    }
    if (this.comicName != null) {
      outputStream.write(this.comicName, 1);
    }
    if (this.comicSectionId != null) {
      outputStream.write(this.comicSectionId, 2);
    }
    if (this.comicSectionName != null) {
      outputStream.write(this.comicSectionName, 3);
    }
    if (this.comicPicId != null) {
      outputStream.write(this.comicPicId, 4);
    }
    // Primitives have no null state, so tags 5 to 8 are always emitted; a freshly built instance
    // sends 0 for each of them.
    outputStream.write(this.offset_y, 5);
    outputStream.write(this.readTs, 6);
    outputStream.write(this.picSeq, 7);
    outputStream.write(this.type, 8);
    // With the default null list, tag 9 is left out; an empty but non-null list is still written,
    // so the receiver can tell the two cases apart.
    if (this.sectionReaded != null) {
      outputStream.write(this.sectionReaded, 9);
    }
    // ret sits between two optional tags and is always present in the output, even when errmsg at
    // tag 11 is null and skipped.
    outputStream.write(this.ret, 10);
    if (this.errmsg != null) {
      outputStream.write(this.errmsg, 11);
    }
    outputStream.write(this.sectionSeq, 12);
    if (this.author != null) {
      outputStream.write(this.author, 13);
    }
    if (this.coverImg != null) {
      outputStream.write(this.coverImg, 14);
    }
    // Tags 15 to 17 are all primitives and are always written, whatever the string fields around
    // them hold.
    outputStream.write(this.sectionCount, 15);
    outputStream.write(this.isReaded, 16);
    outputStream.write(this.player, 17);
    if (this.cloudUrl != null) {
      outputStream.write(this.cloudUrl, 18);
    }
    if (this.sectionImgUrl != null) {
      outputStream.write(this.sectionImgUrl, 19);
    }
    // Only a non-null nested struct is encoded; the nested object writes its own fields under tag
    // 20.
    if (this.appExclusiveInfo != null) {
      outputStream.write(this.appExclusiveInfo, 20);
    }
    if (this.desc != null) {
      outputStream.write(this.desc, 21);
    }
    // The trailing tags 22 to 24 are primitives and so always emitted; for example, a struct built
    // with the one-argument constructor still sends 0 for newStatus, lUin and loginType here.
    outputStream.write(this.newStatus, 22);
    outputStream.write(this.lUin, 23);
    outputStream.write(this.loginType, 24);
  }
}
