package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Comic information struct: static caches used as templates for nested values, the data fields
// and the constructors that fill the leading fields in order.
public final class SComicInfo
  extends JceStruct
{
  /**
   * Fixed at zero. Changing it makes Java serialization reject objects written with the old value.
   */
  private static final long serialVersionUID = 0L;
  /**
   * These templates are static, so one object serves every SComicInfo. Changing a field on one
   * changes what every later reader of that cache sees. The shown code never assigns any of them
   * to the instance fields below.
   */
  static SComicChapterList cache_stChapters = new SComicChapterList();
  static SComicSectionList cache_stSections = new SComicSectionList();
  static SRelateList cache_stRelateList = new SRelateList();
  /**
   * This list is shared by every instance and thread. Adding to it or clearing it changes it for
   * all users of the class. After class initialization it holds exactly one entry, an empty
   * string.
   */
  static ArrayList<String> cache_vecSectionId = new ArrayList<>();
  /**
   * This field has no initializer and is set in the static block below. It is null only while
   * class initialization is still running.
   */
  static SOuterComicInfoPlugin cache_outerInfo;
  /**
   * Every field is public and mutable, and nothing checks the values stored. Negative numbers and
   * any string are kept exactly as assigned, whether set directly or through a constructor.
   */
  public short iPermission = 0;
  public int iStatus = 0;
  public int iOperatingStatus = 0;
  public int iShowSectionName = 0;
  public int iCoverImgType = 0;
  public int iBgImgStyle = 0;
  public int iScore = 0;
  public int iCategory1 = 0;
  public int iCategory2 = 0;
  public int iCategory3 = 0;
  public int iCategory4 = 0;
  public int iCategory5 = 0;
  public int iSpecialVersion = 0;
  public int iRecommendVersion = 0;
  public int iType = 0;
  public int iMaxHeight = 0;
  public int iMaxWidth = 0;
  public long uiUpdateTs = 0L;
  public long uiIegPv = 0L;
  public long uiIegUv = 0L;
  public long uiPv = 0L;
  public long uiUv = 0L;
  public long uiSupportCount = 0L;
  public long uiCollectCount = 0L;
  public long uiChapterCount = 0L;
  public long uiSectionCount = 0L;
  public long uiLowTotalSize = 0L;
  public long uiHightTotalSize = 0L;
  /**
   * String fields start as "" rather than null. A freshly built object can have length() or
   * equals() called on them without a null check.
   */
  public String sVideoId = "";
  public String sOneWord = "";
  public String sAuthor = "";
  public String sName = "";
  public String sDesc = "";
  public String sCoverImg = "";
  public String sBgImg = "";
  public String sId = "";
  public String sTag = "";
  public String sBlogId = "";
  public String sIssuer = "";
  public String sTargetId = "";
  /**
   * stChapters, stSections, stRelateList, vecSectionId and outerInfo stay null unless assigned
   * directly, since no constructor takes them. Code reading them must handle null, unlike the
   * String fields, which start as empty strings.
   */
  public SComicChapterList stChapters = null;
  public SComicSectionList stSections = null;
  public SRelateList stRelateList = null;
  public long lModifyTs = 0L;
  public int ieg_vipfreestate = 0;
  public ArrayList<String> vecSectionId = null;
  public int iSource = 0;
  public int iProcStatus = 0;
  public int iPinkState = 0;
  public int iRightState = 0;
  public String sNewTag = "";
  public String sCpid = "";
  public long iPartRate = 0L;
  public int iNationState = 0;
  public String popularUpdateCoverImg = "";
  public long uiFirstOnlineTs = 0L;
  public long uiLastOnlineTs = 0L;
  public long materialStatus = 0L;
  public long contentStatus = 0L;
  public long statusModifyTs = 0L;
  public long authStatus = 0L;
  public String sTopic = "";
  public int signingState = 0;
  public int iFirstState = 0;
  public int iSoleState = 0;
  public SOuterComicInfoPlugin outerInfo = null;
  public String sTagLib = "";
  public int iWaitDay = 0;
  
  static
  {
    // Static initializers run in textual order, so cache_vecSectionId is already built when this
    // block runs. Moving the block above that declaration would throw a NullPointerException
    // during class initialization. Generic type arguments are erased, so an empty list has no
    // element from which a String type could be seen at runtime. The single empty string gives the
    // list that one element.
    cache_vecSectionId.add("");
    cache_outerInfo = new SOuterComicInfoPlugin();
  }
  
  /**
   * Leaves every field at its declared default: numbers are zero, strings are empty, and the
   * nested structs and the list are null.
   */
  public SComicInfo() {}
  
  /**
   * Each constructor below takes one more argument than the one before it. Each assigns a prefix
   * of the fields in declaration order, starting at iPermission. The constructors differ only in
   * arity, so the argument count alone picks the overload. iPermission is a short, so an int
   * literal must be cast, as in new SComicInfo((short) 1). Method invocation does not narrow
   * constants the way assignment does.
   */
  public SComicInfo(short iPermission)
  {
    this.iPermission = iPermission;
  }
  
  public SComicInfo(short iPermission, int iStatus)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
  }
  
  /**
   * From here on the added parameters are long. An int argument widens to long implicitly, so a
   * call with 18 arguments whose last one is the int literal 0 still resolves to this overload.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
    this.uiIegUv = uiIegUv;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
    this.uiIegUv = uiIegUv;
    this.uiPv = uiPv;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
    this.uiIegUv = uiIegUv;
    this.uiPv = uiPv;
    this.uiUv = uiUv;
  }
  
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
    this.uiIegUv = uiIegUv;
    this.uiPv = uiPv;
    this.uiUv = uiUv;
    this.uiSupportCount = uiSupportCount;
  }
  
  /**
   * The longest constructor stops at uiCollectCount. uiChapterCount and every field after it can
   * only be set by assigning the public field after construction.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
    this.iScore = iScore;
    this.iCategory1 = iCategory1;
    this.iCategory2 = iCategory2;
    this.iCategory3 = iCategory3;
    this.iCategory4 = iCategory4;
    this.iCategory5 = iCategory5;
    this.iSpecialVersion = iSpecialVersion;
    this.iRecommendVersion = iRecommendVersion;
    this.iType = iType;
    this.iMaxHeight = iMaxHeight;
    this.iMaxWidth = iMaxWidth;
    this.uiUpdateTs = uiUpdateTs;
    this.uiIegPv = uiIegPv;
    this.uiIegUv = uiIegUv;
    this.uiPv = uiPv;
    this.uiUv = uiUv;
    this.uiSupportCount = uiSupportCount;
    this.uiCollectCount = uiCollectCount;
  }
}
