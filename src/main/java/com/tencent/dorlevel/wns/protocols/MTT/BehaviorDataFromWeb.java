/*
 * Holds one record of flat public fields and converts it to and from the JCE tagged binary format
 * through the JceStruct hooks writeTo and readFrom. Each field owns a fixed tag from 0 to 27, and
 * writeTo and readFrom walk those tags in the same ascending order, so the tag numbers, not the
 * declaration order, define the wire layout. The no-argument constructor sets every string to ""
 * and every int to 0. Each longer constructor first calls it, then fills a leading run of fields
 * in tag order, leaving the rest at those defaults. Strings are written only when non-null, ints
 * always, and every tag is read as optional, so a record encoded with fewer tags still decodes.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Every field is public, so callers can set any field directly after construction instead of
 * picking the constructor whose parameter count reaches it; instances share no state.
 */
public final class BehaviorDataFromWeb extends JceStruct {
   /**
    * Fixed at zero for Java serialization; writeTo and readFrom below do not refer to it.
    */
   private static final long serialVersionUID = 0L;
   /**
    * Wire tag 24. Fields are declared alphabetically rather than by tag, so the tag of each field
    * is only visible in writeTo and readFrom; int fields like this one are written on every
    * encode, zero included.
    */
   public int iAdSecondType;
   /**
    * Wire tag 17; an int, so always written, even when 0.
    */
   public int iPlatform;
   /**
    * Wire tag 14, the first int in tag order; always written.
    */
   public int iResource;
   /**
    * Wire tag 18; always written.
    */
   public int iVersion;
   /**
    * Wire tag 21; the constructors fill it from the parameter named cpc. Skipped by writeTo when
    * null.
    */
   public String sADCPC;
   /**
    * Wire tag 20; the constructors fill it from the parameter named policy. Skipped by writeTo
    * when null.
    */
   public String sADPolicy;
   /**
    * Wire tag 16; the constructor parameter carrying it is named APN. Skipped by writeTo when
    * null.
    */
   public String sAPN;
   /**
    * Wire tag 23; skipped by writeTo when null.
    */
   public String sAdCharge;
   /**
    * Wire tag 22; skipped by writeTo when null.
    */
   public String sAdId;
   /**
    * Wire tag 0, the first value written and read, and the only input of the one-argument
    * constructor.
    */
   public String sBookName;
   /**
    * Wire tag 10; skipped by writeTo when null.
    */
   public String sBookUrl;
   /**
    * Wire tag 3; skipped by writeTo when null.
    */
   public String sChannelId;
   /**
    * Wire tag 15; skipped by writeTo when null.
    */
   public String sCity;
   /**
    * Wire tag 19; the constructors fill it from the parameter named click.
    */
   public String sClick;
   /**
    * Wire tag 13, the last string before the first int tag.
    */
   public String sContentId;
   /**
    * Wire tag 26; skipped by writeTo when null.
    */
   public String sExternalPosId;
   /**
    * Wire tag 1; skipped by writeTo when null.
    */
   public String sGuid;
   /**
    * Wire tag 27, the highest tag in the record and the last parameter of the longest constructor.
    */
   public String sIp;
   /**
    * Wire tag 12; stored as a string, not an int or boolean, so it follows the string null rule.
    */
   public String sIsPush;
   /**
    * Wire tag 11; also a string, so null means the tag is omitted on write.
    */
   public String sIsRemind;
   /**
    * Wire tag 25; the constructors fill it from the parameter named keyword.
    */
   public String sKeyWord;
   /**
    * Wire tag 5; skipped by writeTo when null.
    */
   public String sMtId;
   /**
    * Wire tag 6; skipped by writeTo when null.
    */
   public String sOriginalUrl;
   /**
    * Wire tag 7; skipped by writeTo when null.
    */
   public String sPosId;
   /**
    * Wire tag 8; skipped by writeTo when null.
    */
   public String sPosName;
   /**
    * Wire tag 2; skipped by writeTo when null.
    */
   public String sQua;
   /**
    * Wire tag 4; skipped by writeTo when null.
    */
   public String sSourceId;
   /**
    * Wire tag 9; skipped by writeTo when null.
    */
   public String sTimeStampRand;

   /**
    * Assigns all 28 fields, every string to "" and every int to 0, so a fresh record has no null
    * strings and writeTo emits all 28 tags. Every other constructor calls this first, so any field
    * it does not take keeps these defaults.
    */
   public BehaviorDataFromWeb() {
      this.sBookName = "";
      this.sGuid = "";
      this.sQua = "";
      this.sChannelId = "";
      this.sSourceId = "";
      this.sMtId = "";
      this.sOriginalUrl = "";
      this.sPosId = "";
      this.sPosName = "";
      this.sTimeStampRand = "";
      this.sBookUrl = "";
      this.sIsRemind = "";
      this.sIsPush = "";
      this.sContentId = "";
      this.iResource = 0;
      this.sCity = "";
      this.sAPN = "";
      this.iPlatform = 0;
      this.iVersion = 0;
      this.sClick = "";
      this.sADPolicy = "";
      this.sADCPC = "";
      this.sAdId = "";
      this.sAdCharge = "";
      this.iAdSecondType = 0;
      this.sKeyWord = "";
      this.sExternalPosId = "";
      this.sIp = "";
   }

   /**
    * Fills tag 0 only; tags 1 to 27 keep the defaults. Passing null here leaves sBookName null, so
    * writeTo omits tag 0.
    */
   public BehaviorDataFromWeb(String bookName) {
      this();
      this.sBookName = bookName;
   }

   /**
    * Fills tags 0 and 1; everything from tag 2 on stays "" or 0.
    */
   public BehaviorDataFromWeb(String bookName, String guid) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
   }

   /**
    * Fills tags 0 to 2. For example, ("a", "b", null) leaves sQua null, so writeTo skips tag 2 but
    * still writes tags 0, 1 and 3 to 27 as empty strings and zeros.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
   }

   /**
    * Fills tags 0 to 3; the parameter order follows the tag order.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
   }

   /**
    * Fills tags 0 to 4; later tags keep the defaults.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
   }

   /**
    * Fills tags 0 to 5.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
   }

   /**
    * Fills tags 0 to 6.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
   }

   /**
    * Fills tags 0 to 7.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
   }

   /**
    * Fills tags 0 to 8.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
   }

   /**
    * Fills tags 0 to 9.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
   }

   /**
    * Fills tags 0 to 10.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
   }

   /**
    * Fills tags 0 to 11.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
   }

   /**
    * Fills tags 0 to 12.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
   }

   /**
    * Fills tags 0 to 13, the longest variant that takes only strings; iResource and every later
    * field stay at 0 or "".
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
   }

   /**
    * Fills tags 0 to 14. This is the first variant with an int parameter, and that parameter
    * shares the field's name, so the assignment needs this. to reach the field.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
   }

   /**
    * Fills tags 0 to 15; city goes to sCity.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
   }

   /**
    * Fills tags 0 to 16; the APN parameter goes to sAPN.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
   }

   /**
    * Fills tags 0 to 17; iPlatform shadows its field as iResource does.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
   }

   /**
    * Fills tags 0 to 18; all three leading int tags are now caller-supplied, and iAdSecondType
    * remains 0.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
   }

   /**
    * Fills tags 0 to 19; click goes to sClick.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
   }

   /**
    * Fills tags 0 to 20; the parameter policy lands in sADPolicy, whose name differs.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
   }

   /**
    * Fills tags 0 to 21; cpc lands in sADCPC.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
   }

   /**
    * Fills tags 0 to 22; adId goes to sAdId.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
   }

   /**
    * Fills tags 0 to 23; adCharge goes to sAdCharge.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId, String adCharge) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
      this.sAdCharge = adCharge;
   }

   /**
    * Fills tags 0 to 24, including the last int field.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId, String adCharge, int iAdSecondType) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
      this.sAdCharge = adCharge;
      this.iAdSecondType = iAdSecondType;
   }

   /**
    * Fills tags 0 to 25; keyword goes to sKeyWord.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId, String adCharge, int iAdSecondType, String keyword) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
      this.sAdCharge = adCharge;
      this.iAdSecondType = iAdSecondType;
      this.sKeyWord = keyword;
   }

   /**
    * Fills tags 0 to 26; only sIp keeps its "" default.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId, String adCharge, int iAdSecondType, String keyword, String externalPosId) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
      this.sAdCharge = adCharge;
      this.iAdSecondType = iAdSecondType;
      this.sKeyWord = keyword;
      this.sExternalPosId = externalPosId;
   }

   /**
    * Fills every tag from 0 to 27. The call to this() leaves no lasting value here, because every
    * field is reassigned right after it.
    */
   public BehaviorDataFromWeb(String bookName, String guid, String qua, String channelId, String sourceId, String mtId, String originalUrl, String posId, String posName, String timeStampRand, String bookUrl, String isRemind, String isPush, String contentId, int iResource, String city, String APN, int iPlatform, int iVersion, String click, String policy, String cpc, String adId, String adCharge, int iAdSecondType, String keyword, String externalPosId, String ip) {
      this();
      this.sBookName = bookName;
      this.sGuid = guid;
      this.sQua = qua;
      this.sChannelId = channelId;
      this.sSourceId = sourceId;
      this.sMtId = mtId;
      this.sOriginalUrl = originalUrl;
      this.sPosId = posId;
      this.sPosName = posName;
      this.sTimeStampRand = timeStampRand;
      this.sBookUrl = bookUrl;
      this.sIsRemind = isRemind;
      this.sIsPush = isPush;
      this.sContentId = contentId;
      this.iResource = iResource;
      this.sCity = city;
      this.sAPN = APN;
      this.iPlatform = iPlatform;
      this.iVersion = iVersion;
      this.sClick = click;
      this.sADPolicy = policy;
      this.sADCPC = cpc;
      this.sAdId = adId;
      this.sAdCharge = adCharge;
      this.iAdSecondType = iAdSecondType;
      this.sKeyWord = keyword;
      this.sExternalPosId = externalPosId;
      this.sIp = ip;
   }

   /**
    * Emits the fields in ascending tag order from 0 to 27. Each string write sits behind a null
    * check, so a null field leaves its tag out of the stream, while "" still produces the tag. The
    * four int fields have no guard and are always written. Any tag changed here without the same
    * change in readFrom makes the two methods disagree on the layout.
    */
   @Override
   public void writeTo(JceOutputStream _os) {
      // Tag 0 comes first; each later string write repeats this null check with the next tag
      // number.
      if (this.sBookName != null) {
         _os.write(this.sBookName, 0);
      }

      if (this.sGuid != null) {
         _os.write(this.sGuid, 1);
      }

      if (this.sQua != null) {
         _os.write(this.sQua, 2);
      }

      if (this.sChannelId != null) {
         _os.write(this.sChannelId, 3);
      }

      if (this.sSourceId != null) {
         _os.write(this.sSourceId, 4);
      }

      if (this.sMtId != null) {
         _os.write(this.sMtId, 5);
      }

      if (this.sOriginalUrl != null) {
         _os.write(this.sOriginalUrl, 6);
      }

      if (this.sPosId != null) {
         _os.write(this.sPosId, 7);
      }

      if (this.sPosName != null) {
         _os.write(this.sPosName, 8);
      }

      if (this.sTimeStampRand != null) {
         _os.write(this.sTimeStampRand, 9);
      }

      if (this.sBookUrl != null) {
         _os.write(this.sBookUrl, 10);
      }

      if (this.sIsRemind != null) {
         _os.write(this.sIsRemind, 11);
      }

      if (this.sIsPush != null) {
         _os.write(this.sIsPush, 12);
      }

      if (this.sContentId != null) {
         _os.write(this.sContentId, 13);
      }

      // iResource is a primitive and cannot be null, so tag 14 is written with no check, even when
      // it is 0.
      _os.write(this.iResource, 14);
      if (this.sCity != null) {
         _os.write(this.sCity, 15);
      }

      if (this.sAPN != null) {
         _os.write(this.sAPN, 16);
      }

      // Tags 17 and 18 are both unconditional int writes; the string writes around them keep their
      // null guards.
      _os.write(this.iPlatform, 17);
      _os.write(this.iVersion, 18);
      if (this.sClick != null) {
         _os.write(this.sClick, 19);
      }

      if (this.sADPolicy != null) {
         _os.write(this.sADPolicy, 20);
      }

      if (this.sADCPC != null) {
         _os.write(this.sADCPC, 21);
      }

      if (this.sAdId != null) {
         _os.write(this.sAdId, 22);
      }

      if (this.sAdCharge != null) {
         _os.write(this.sAdCharge, 23);
      }

      // Tag 24, the last int, is written every time like the other three.
      _os.write(this.iAdSecondType, 24);
      if (this.sKeyWord != null) {
         _os.write(this.sKeyWord, 25);
      }

      if (this.sExternalPosId != null) {
         _os.write(this.sExternalPosId, 26);
      }

      // Tag 27 is the highest tag emitted; nothing is written after it.
      if (this.sIp != null) {
         _os.write(this.sIp, 27);
      }

   }

   /**
    * Reads tags 0 to 27 in the order writeTo uses, each with the required flag false, so an absent
    * tag does not stop the decode. Each string field is overwritten with the result of readString,
    * so string defaults from the constructor are not kept. Each int passes its current value as
    * the fallback, so an absent int tag leaves that field unchanged.
    */
   @Override
   public void readFrom(JceInputStream _is) {
      this.sBookName = _is.readString(0, false);
      this.sGuid = _is.readString(1, false);
      this.sQua = _is.readString(2, false);
      this.sChannelId = _is.readString(3, false);
      this.sSourceId = _is.readString(4, false);
      this.sMtId = _is.readString(5, false);
      this.sOriginalUrl = _is.readString(6, false);
      this.sPosId = _is.readString(7, false);
      this.sPosName = _is.readString(8, false);
      this.sTimeStampRand = _is.readString(9, false);
      this.sBookUrl = _is.readString(10, false);
      this.sIsRemind = _is.readString(11, false);
      this.sIsPush = _is.readString(12, false);
      this.sContentId = _is.readString(13, false);
      // The current iResource is the fallback. For example, a record built with iResource 5 and
      // decoded from data lacking tag 14 keeps 5.
      this.iResource = _is.read(this.iResource, 14, false);
      this.sCity = _is.readString(15, false);
      this.sAPN = _is.readString(16, false);
      // Tags 17 and 18 follow the same fallback rule, keeping iPlatform and iVersion when their
      // tags are absent.
      this.iPlatform = _is.read(this.iPlatform, 17, false);
      this.iVersion = _is.read(this.iVersion, 18, false);
      this.sClick = _is.readString(19, false);
      this.sADPolicy = _is.readString(20, false);
      this.sADCPC = _is.readString(21, false);
      this.sAdId = _is.readString(22, false);
      this.sAdCharge = _is.readString(23, false);
      // Tag 24 follows the same rule: an absent tag keeps the existing iAdSecondType.
      this.iAdSecondType = _is.read(this.iAdSecondType, 24, false);
      this.sKeyWord = _is.readString(25, false);
      this.sExternalPosId = _is.readString(26, false);
      // Last read; no field here takes a tag above 27 from the input.
      this.sIp = _is.readString(27, false);
   }
}
