/*
 * Holds one comic record as flat public fields and converts it to and from the tagged binary JCE
 * format. writeTo emits each field under a fixed numeric tag from 0 to 67, and readFrom pulls
 * those same tags back into the same fields. The tag paired with a field is therefore the only
 * link between bytes and data, and it must match in both methods. Instances are filled either
 * positionally through the constructors or by assigning fields directly. The static template
 * objects are shared by all instances and are consulted only while readFrom decodes the nested
 * structs and the string list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Comic information struct: static caches used as templates for nested values, the data fields
// and the constructors that fill the leading fields in order.
public final class SComicInfo
  extends JceStruct
{
  /**
   * Fixed at zero. The tagged encoding in writeTo and readFrom never consults it, so it has no
   * bearing on wire compatibility; the tag numbers do.
   */
  private static final long serialVersionUID = 0L;
  /**
   * Template for tag 40 in readFrom, shared by every instance because it is static. It is passed
   * to the stream only to name the struct type to decode, and no code here writes it out or reads
   * its fields. Reassigning it to null or to another object would change how tag 40 decodes for
   * every instance at once.
   */
  static SComicChapterList cache_stChapters = new SComicChapterList();
  /**
   * Template for tag 41, in the same role as the chapter template. It is one static object shared
   * by every thread that decodes this class, so it is meant to be left untouched after class
   * loading.
   */
  static SComicSectionList cache_stSections = new SComicSectionList();
  /**
   * Template for tag 42, used the same way. It is built eagerly at class load, so the first
   * readFrom call needs no setup.
   */
  static SRelateList cache_stRelateList = new SRelateList();
  /**
   * Template for tag 45. It starts empty here and receives one element in the static block below.
   * The list reader takes the element type from that entry, so the template must keep a String in
   * it.
   */
  static ArrayList<String> cache_vecSectionId = new ArrayList<>();
  /**
   * Template for tag 65. Unlike the other templates it has no initializer and is assigned in the
   * static block. It is therefore null only while the class is still being initialized, before any
   * instance can call readFrom.
   */
  static SOuterComicInfoPlugin cache_outerInfo;
  /**
   * The only short-typed field. writeTo writes it at tag 0 through the short overload, and
   * readFrom passes it back in so the short overload is chosen again. Every constructor takes it
   * as the first argument, so callers must cast an int literal, as in new SComicInfo((short) 1).
   */
  public short iPermission = 0;
  /**
   * Tags 1 through 16 hold ints in this declared order. Each defaults to zero, and because writeTo
   * writes primitives unconditionally, a zero value still occupies its tag in the output.
   */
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
  /**
   * Tags 17 through 27 are longs, read and written with the long overloads, so values beyond the
   * int range survive a round trip. For example, uiHightTotalSize set to 5000000000 is written at
   * tag 27 and read back unchanged.
   */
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
   * Tags 28 through 39 are strings. They start as empty strings, so a fresh instance writes all
   * twelve of these tags. After readFrom any of them can be null, because a missing string tag
   * decodes to null, and writeTo then leaves that tag out.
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
   * Nested structs at tags 40, 41 and 42. They default to null, so an instance built with the
   * no-arg constructor writes none of these tags. readFrom also yields null for each of them that
   * is missing from the stream.
   */
  public SComicChapterList stChapters = null;
  public SComicSectionList stSections = null;
  public SRelateList stRelateList = null;
  /**
   * Long at tag 43, which comes after the three nested structs on the wire.
   */
  public long lModifyTs = 0L;
  /**
   * Int at tag 44. Like the other primitives it is written unconditionally, zero included.
   */
  public int ieg_vipfreestate = 0;
  /**
   * String list at tag 45. It is null by default and so stays absent from the output until set.
   * The constructors store the caller's list reference directly, so later changes the caller makes
   * to that list show up in the next writeTo.
   */
  public ArrayList<String> vecSectionId = null;
  /**
   * Ints at tags 46 through 49, each defaulting to zero and each always written.
   */
  public int iSource = 0;
  public int iProcStatus = 0;
  public int iPinkState = 0;
  public int iRightState = 0;
  /**
   * Strings at tags 50 and 51. Like the earlier strings, writeTo skips them when they are null.
   */
  public String sNewTag = "";
  public String sCpid = "";
  /**
   * A long at tag 52, sitting between int-typed tags. It is encoded with the long overload, and
   * reading it into an int variable needs an explicit narrowing cast.
   */
  public long iPartRate = 0L;
  /**
   * Int at tag 53.
   */
  public int iNationState = 0;
  /**
   * String at tag 54. It is followed by six longs at tags 55 through 60, all written
   * unconditionally.
   */
  public String popularUpdateCoverImg = "";
  public long uiFirstOnlineTs = 0L;
  public long uiLastOnlineTs = 0L;
  public long materialStatus = 0L;
  public long contentStatus = 0L;
  public long statusModifyTs = 0L;
  public long authStatus = 0L;
  /**
   * String at tag 61. It is followed by three ints at tags 62 through 64.
   */
  public String sTopic = "";
  public int signingState = 0;
  public int iFirstState = 0;
  public int iSoleState = 0;
  /**
   * Nested struct at tag 65, null by default. readFrom decodes it against the template created in
   * the static block.
   */
  public SOuterComicInfoPlugin outerInfo = null;
  /**
   * String at tag 66, null-guarded in writeTo like the other strings.
   */
  public String sTagLib = "";
  /**
   * Int at tag 67, the highest tag in use. A new field would take tag 68 and be appended at the
   * ends of both writeTo and readFrom.
   */
  public int iWaitDay = 0;
  
  /**
   * Runs once when the class is initialized. It comes after the static field initializers above it
   * in source order, so the template list already exists when the element is added.
   */
  static
  {
    // This single element is what the list reader inspects to learn the element type; only its
    // being a String matters, not its content. Without it the template would carry no element type
    // for tag 45.
    cache_vecSectionId.add("");
    // Creates the tag-65 template. Because it is static, it is built once and then reused by every
    // readFrom call.
    cache_outerInfo = new SOuterComicInfoPlugin();
  }
  
  /**
   * Leaves every field at its initializer: ints and longs zero, strings empty, and the structs and
   * the list null. A decoder can create an instance this way and then call readFrom on it. The
   * primitives then keep zero for any tag the stream lacks.
   */
  public SComicInfo() {}
  
  /**
   * Sets only tag 0, and new SComicInfo(1) does not compile without a short cast. Every other
   * field keeps its default, so writeTo still emits all tags except 40, 41, 42, 45 and 65, which
   * hold null.
   */
  public SComicInfo(short iPermission)
  {
    this.iPermission = iPermission;
  }
  
  /**
   * Sets tags 0 and 1 positionally. For example, new SComicInfo((short) 3, 7) gives iPermission 3
   * and iStatus 7, which writeTo emits at tags 0 and 1, before the defaulted zeros from tag 2
   * onward.
   */
  public SComicInfo(short iPermission, int iStatus)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
  }
  
  /**
   * Adds iOperatingStatus at tag 2. Each constructor in this chain repeats all the earlier
   * assignments instead of delegating with this(...). A change to how one field is stored must
   * therefore be made in every constructor that sets it.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
  }
  
  /**
   * Adds iShowSectionName, tag 3. Every argument after the first is an int, so swapping two of
   * them still compiles. The argument order must follow the declared field order.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
  }
  
  /**
   * Adds iCoverImgType, tag 4. With five arguments, tags 5 through 16 stay zero and are still
   * written as zeros.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
  }
  
  /**
   * Adds iBgImgStyle, tag 5. Nothing is validated: any int, including a negative one, is stored
   * and later written exactly as given.
   */
  public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle)
  {
    this.iPermission = iPermission;
    this.iStatus = iStatus;
    this.iOperatingStatus = iOperatingStatus;
    this.iShowSectionName = iShowSectionName;
    this.iCoverImgType = iCoverImgType;
    this.iBgImgStyle = iBgImgStyle;
  }
  
  /**
   * Adds iScore, tag 6. There are seven positional arguments, the first still a short, and tags 7
   * through 16 stay zero.
   */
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
  
  /**
   * Adds iCategory1 at tag 7. It is the first of five consecutive category ints that the next four
   * constructors fill in one at a time.
   */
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
  
  /**
   * Adds iCategory2, tag 8. It is the ninth argument, directly after iCategory1, and the two have
   * the same type, so only position tells them apart.
   */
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
  
  /**
   * Adds iCategory3, tag 9. With ten arguments, iCategory4 and iCategory5 remain zero.
   */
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
  
  /**
   * Adds iCategory4, tag 10. Only iCategory5 among the category ints is still left at zero.
   */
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
  
  /**
   * Adds iCategory5, tag 11, completing the five category fields. All twelve leading values are
   * now under the caller's control.
   */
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
  
  /**
   * Adds iSpecialVersion at tag 12. Tags 13 through 16 keep their zero defaults.
   */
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
  
  /**
   * Adds iRecommendVersion, tag 13. With fourteen arguments, iType, iMaxHeight and iMaxWidth stay
   * zero.
   */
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
  
  /**
   * Adds iType, tag 14. iMaxHeight and iMaxWidth at tags 15 and 16 stay zero.
   */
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
  
  /**
   * Adds iMaxHeight, tag 15. iMaxWidth is still left at zero, so a caller supplying a height alone
   * encodes a width of zero.
   */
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
  
  /**
   * Adds iMaxWidth, tag 16, the last int of the leading block. Every constructor after this one
   * also takes long arguments.
   */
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
   * Adds uiUpdateTs, the first long parameter, at tag 17. An int argument widens to long
   * automatically, so a plain int literal compiles here without a cast, unlike the leading short.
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
  
  /**
   * Adds uiIegPv, tag 18, as the nineteenth argument. Tags 19 through 27 stay zero and are still
   * written.
   */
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
  
  /**
   * Adds uiIegUv, tag 19. The neighbouring long parameters share one type, so their order is
   * checked only by position.
   */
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
  
  /**
   * Adds uiPv, tag 20. With 21 arguments, tags 21 through 27 remain zero.
   */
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
  
  /**
   * Adds uiUv, tag 21. It directly follows uiPv in both the parameter list and the tag sequence.
   */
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
  
  /**
   * Adds uiSupportCount, tag 22, with 23 arguments in all.
   */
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
   * Adds uiCollectCount, tag 23. This is the longest constructor that stops inside the long block.
   * Tags 24 through 27 are set only by the constructors below, which run on through the strings.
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


    /**
     * Takes 36 arguments covering tags 0 through 35: the 28 numeric fields, then the strings
     * sVideoId through sId. A null string argument is stored as null and makes writeTo skip that
     * tag. The default empty string, by contrast, is written.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
    }

    /**
     * Adds sTag, tag 36. The trailing nine parameters are all Strings, so a swapped pair compiles
     * silently and is encoded under the wrong tags.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
    }

    /**
     * Adds sBlogId, tag 37. sIssuer and sTargetId keep their empty-string defaults and are still
     * written.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
    }

    /**
     * Adds sIssuer, tag 38. Only sTargetId among the strings keeps its default.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
    }

    /**
     * Adds sTargetId, tag 39, completing the string block. With these 40 arguments, tags 40 onward
     * keep their defaults, so writeTo still omits the three struct tags.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
    }

    /**
     * Adds stChapters at tag 40. The struct is stored by reference, and passing null keeps tag 40
     * out of the output, just as the default does.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
    }

    /**
     * Adds stSections, tag 41, stored by reference like stChapters. Later changes to the passed
     * object are seen by writeTo.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
    }

    /**
     * Adds stRelateList, tag 42. With 43 arguments, every struct tag can now be written when the
     * caller supplies non-null values.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
    }	



	/**
	 * Adds lModifyTs, tag 43, a long that follows the three structs. It is written even when the
	 * structs before it are null.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
	}
	/**
	 * Adds ieg_vipfreestate, tag 44, with 45 arguments in all.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
	}
	/**
	 * Adds vecSectionId, tag 45. The list is kept by reference, so a caller that adds to it after
	 * construction changes what writeTo emits. An empty list is still written; only null omits the
	 * tag.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
	}

	/**
	 * Adds iSource, tag 46. Tags 47 onward keep their defaults.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
	 }
	/**
	 * Adds iProcStatus, tag 47, with 48 arguments.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
	}
	/**
	 * Adds iPinkState, tag 48. iRightState at tag 49 stays zero.
	 */
	public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus,int iPinkState){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
		this.iPinkState = iPinkState;
	}
		/**
		 * Adds iRightState, tag 49, for 50 arguments in all. The strings at tags 50 and 51 remain
		 * empty and are still written.
		 */
		public SComicInfo(short iPermission,int iStatus,int iOperatingStatus,int iShowSectionName,int iCoverImgType,int iBgImgStyle,int iScore,int iCategory1,int iCategory2,int iCategory3,int iCategory4,int iCategory5,int iSpecialVersion,int iRecommendVersion,int iType,int iMaxHeight,int iMaxWidth,long uiUpdateTs,long uiIegPv,long uiIegUv,long uiPv,long uiUv,long uiSupportCount,long uiCollectCount,long uiChapterCount,long uiSectionCount,long uiLowTotalSize,long uiHightTotalSize,String sVideoId,String sOneWord,String sAuthor,String sName,String sDesc,String sCoverImg,String sBgImg,String sId,String sTag,String sBlogId,String sIssuer,String sTargetId,SComicChapterList stChapters,SComicSectionList stSections,SRelateList stRelateList,long lModifyTs,int ieg_vipfreestate,ArrayList<String> vecSectionId,int iSource,int iProcStatus,int iPinkState,int iRightState){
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
		this.uiChapterCount = uiChapterCount;
		this.uiSectionCount = uiSectionCount;
		this.uiLowTotalSize = uiLowTotalSize;
		this.uiHightTotalSize = uiHightTotalSize;
		this.sVideoId = sVideoId;
		this.sOneWord = sOneWord;
		this.sAuthor = sAuthor;
		this.sName = sName;
		this.sDesc = sDesc;
		this.sCoverImg = sCoverImg;
		this.sBgImg = sBgImg;
		this.sId = sId;
		this.sTag = sTag;
		this.sBlogId = sBlogId;
		this.sIssuer = sIssuer;
		this.sTargetId = sTargetId;
		this.stChapters = stChapters;
		this.stSections = stSections;
		this.stRelateList = stRelateList;
		this.lModifyTs = lModifyTs;
		this.ieg_vipfreestate = ieg_vipfreestate;
		this.vecSectionId = vecSectionId;
		this.iSource = iSource;
		this.iProcStatus = iProcStatus;
		this.iPinkState = iPinkState;
		this.iRightState = iRightState;
	}


    /**
     * Takes 62 arguments covering tags 0 through 61. After iRightState it sets sNewTag and sCpid,
     * the long iPartRate, the int iNationState, popularUpdateCoverImg, six longs for tags 55 to
     * 60, and finally sTopic. An int literal given for iPartRate widens to long.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
    }

    /**
     * Adds signingState, tag 62. iFirstState and iSoleState stay zero.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
    }

    /**
     * Adds iFirstState, tag 63, with 64 arguments.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState, int iFirstState) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
        this.iFirstState = iFirstState;
    }

    /**
     * Adds iSoleState, tag 64. outerInfo stays null, so tag 65 is still omitted.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState, int iFirstState, int iSoleState) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
        this.iFirstState = iFirstState;
        this.iSoleState = iSoleState;
    }

    /**
     * Adds outerInfo, tag 65, stored by reference. Passing null keeps the tag out of the output.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState, int iFirstState, int iSoleState, SOuterComicInfoPlugin outerInfo) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
        this.iFirstState = iFirstState;
        this.iSoleState = iSoleState;
        this.outerInfo = outerInfo;
    }

    /**
     * Adds sTagLib, tag 66. iWaitDay alone stays at its zero default.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState, int iFirstState, int iSoleState, SOuterComicInfoPlugin outerInfo, String sTagLib) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
        this.iFirstState = iFirstState;
        this.iSoleState = iSoleState;
        this.outerInfo = outerInfo;
        this.sTagLib = sTagLib;
    }

    /**
     * Takes one argument per field, 68 in all, and so fixes every tag from 0 to 67. It is the only
     * constructor that sets iWaitDay. A newly added field would extend this list with its argument
     * last.
     */
    public SComicInfo(short iPermission, int iStatus, int iOperatingStatus, int iShowSectionName, int iCoverImgType, int iBgImgStyle, int iScore, int iCategory1, int iCategory2, int iCategory3, int iCategory4, int iCategory5, int iSpecialVersion, int iRecommendVersion, int iType, int iMaxHeight, int iMaxWidth, long uiUpdateTs, long uiIegPv, long uiIegUv, long uiPv, long uiUv, long uiSupportCount, long uiCollectCount, long uiChapterCount, long uiSectionCount, long uiLowTotalSize, long uiHightTotalSize, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sBlogId, String sIssuer, String sTargetId, SComicChapterList stChapters, SComicSectionList stSections, SRelateList stRelateList, long lModifyTs, int ieg_vipfreestate, ArrayList<String> vecSectionId, int iSource, int iProcStatus, int iPinkState, int iRightState, String sNewTag, String sCpid, long iPartRate, int iNationState, String popularUpdateCoverImg, long uiFirstOnlineTs, long uiLastOnlineTs, long materialStatus, long contentStatus, long statusModifyTs, long authStatus, String sTopic, int signingState, int iFirstState, int iSoleState, SOuterComicInfoPlugin outerInfo, String sTagLib, int iWaitDay) {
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
        this.uiChapterCount = uiChapterCount;
        this.uiSectionCount = uiSectionCount;
        this.uiLowTotalSize = uiLowTotalSize;
        this.uiHightTotalSize = uiHightTotalSize;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.vecSectionId = vecSectionId;
        this.iSource = iSource;
        this.iProcStatus = iProcStatus;
        this.iPinkState = iPinkState;
        this.iRightState = iRightState;
        this.sNewTag = sNewTag;
        this.sCpid = sCpid;
        this.iPartRate = iPartRate;
        this.iNationState = iNationState;
        this.popularUpdateCoverImg = popularUpdateCoverImg;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.materialStatus = materialStatus;
        this.contentStatus = contentStatus;
        this.statusModifyTs = statusModifyTs;
        this.authStatus = authStatus;
        this.sTopic = sTopic;
        this.signingState = signingState;
        this.iFirstState = iFirstState;
        this.iSoleState = iSoleState;
        this.outerInfo = outerInfo;
        this.sTagLib = sTagLib;
        this.iWaitDay = iWaitDay;
    }

    /**
     * Encodes the instance as tags 0 to 67 in ascending order, the same order readFrom consumes
     * them. Primitives are written unconditionally, so a zero count or state still appears on the
     * wire. Strings, nested structs and the list are written only when non-null, which makes null
     * the way to leave a tag out. A fresh no-arg instance thus writes every tag except 40, 41, 42,
     * 45 and 65. A tag must never be renumbered or reused; a new field takes the next unused tag
     * in both methods.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 goes through the short overload, and readFrom reads it back through the matching
        // short read. If the field type ever changes, both must change together.
        _os.write(this.iPermission, 0);
        // Ints at tags 1 to 16 follow, one per field in declared order, each written even when
        // zero.
        _os.write(this.iStatus, 1);
        _os.write(this.iOperatingStatus, 2);
        _os.write(this.iShowSectionName, 3);
        _os.write(this.iCoverImgType, 4);
        _os.write(this.iBgImgStyle, 5);
        _os.write(this.iScore, 6);
        _os.write(this.iCategory1, 7);
        _os.write(this.iCategory2, 8);
        _os.write(this.iCategory3, 9);
        _os.write(this.iCategory4, 10);
        _os.write(this.iCategory5, 11);
        _os.write(this.iSpecialVersion, 12);
        _os.write(this.iRecommendVersion, 13);
        _os.write(this.iType, 14);
        _os.write(this.iMaxHeight, 15);
        _os.write(this.iMaxWidth, 16);
        // Longs occupy tags 17 to 27. Counts such as uiChapterCount at tag 24 are not tied to the
        // size of stChapters or any other field here, so they are written exactly as set.
        _os.write(this.uiUpdateTs, 17);
        _os.write(this.uiIegPv, 18);
        _os.write(this.uiIegUv, 19);
        _os.write(this.uiPv, 20);
        _os.write(this.uiUv, 21);
        _os.write(this.uiSupportCount, 22);
        _os.write(this.uiCollectCount, 23);
        _os.write(this.uiChapterCount, 24);
        _os.write(this.uiSectionCount, 25);
        _os.write(this.uiLowTotalSize, 26);
        _os.write(this.uiHightTotalSize, 27);
        // Strings start out empty but can become null, either through assignment or after readFrom
        // on a stream lacking the tag. Null skips the tag, while an empty string is still written.
        if (this.sVideoId != null) {
            _os.write(this.sVideoId, 28);
        }
        if (this.sOneWord != null) {
            _os.write(this.sOneWord, 29);
        }
        if (this.sAuthor != null) {
            _os.write(this.sAuthor, 30);
        }
        if (this.sName != null) {
            _os.write(this.sName, 31);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 32);
        }
        if (this.sCoverImg != null) {
            _os.write(this.sCoverImg, 33);
        }
        if (this.sBgImg != null) {
            _os.write(this.sBgImg, 34);
        }
        if (this.sId != null) {
            _os.write(this.sId, 35);
        }
        // Tags 36 to 39 use the same null check, so only null marks a string as absent.
        if (this.sTag != null) {
            _os.write(this.sTag, 36);
        }
        if (this.sBlogId != null) {
            _os.write(this.sBlogId, 37);
        }
        if (this.sIssuer != null) {
            _os.write(this.sIssuer, 38);
        }
        if (this.sTargetId != null) {
            _os.write(this.sTargetId, 39);
        }
        // stChapters is written as a nested struct under tag 40 when present. It defaults to null,
        // so it appears only after a constructor or caller supplies one.
        if (this.stChapters != null) {
            _os.write(this.stChapters, 40);
        }
        // stSections at tag 41, skipped when null in the same way.
        if (this.stSections != null) {
            _os.write(this.stSections, 41);
        }
        // stRelateList at tag 42, the last of the three null-guarded structs.
        if (this.stRelateList != null) {
            _os.write(this.stRelateList, 42);
        }
        // Back to unconditional primitives: lModifyTs at tag 43 and ieg_vipfreestate at tag 44 are
        // written whether or not the structs before them were.
        _os.write(this.lModifyTs, 43);
        _os.write(this.ieg_vipfreestate, 44);
        // Writes the string list at tag 45 only when non-null. An empty list is still emitted as
        // an empty list, which readFrom then decodes as a list rather than as null.
        if (this.vecSectionId != null) {
            _os.write(this.vecSectionId, 45);
        }
        // Ints at tags 46 to 49, always written.
        _os.write(this.iSource, 46);
        _os.write(this.iProcStatus, 47);
        _os.write(this.iPinkState, 48);
        _os.write(this.iRightState, 49);
        // Strings at tags 50 and 51, null-guarded like the earlier strings.
        if (this.sNewTag != null) {
            _os.write(this.sNewTag, 50);
        }
        if (this.sCpid != null) {
            _os.write(this.sCpid, 51);
        }
        // iPartRate at tag 52 goes out through the long overload because the field is declared
        // long.
        _os.write(this.iPartRate, 52);
        _os.write(this.iNationState, 53);
        // popularUpdateCoverImg at tag 54, skipped when null.
        if (this.popularUpdateCoverImg != null) {
            _os.write(this.popularUpdateCoverImg, 54);
        }
        // Six longs at tags 55 to 60, always written.
        _os.write(this.uiFirstOnlineTs, 55);
        _os.write(this.uiLastOnlineTs, 56);
        _os.write(this.materialStatus, 57);
        _os.write(this.contentStatus, 58);
        _os.write(this.statusModifyTs, 59);
        _os.write(this.authStatus, 60);
        // sTopic at tag 61, skipped when null.
        if (this.sTopic != null) {
            _os.write(this.sTopic, 61);
        }
        // Ints at tags 62 to 64, always written.
        _os.write(this.signingState, 62);
        _os.write(this.iFirstState, 63);
        _os.write(this.iSoleState, 64);
        // outerInfo at tag 65, written as a nested struct only when present.
        if (this.outerInfo != null) {
            _os.write(this.outerInfo, 65);
        }
        // sTagLib at tag 66, skipped when null.
        if (this.sTagLib != null) {
            _os.write(this.sTagLib, 66);
        }
        // iWaitDay at tag 67 is the final write. Anything appended after it must use a higher tag
        // and get a matching read at the end of readFrom.
        _os.write(this.iWaitDay, 67);
    }

    /**
     * Decodes tags 0 to 67 into this instance, in the same ascending order writeTo uses. Every
     * read passes false as the required flag, so a stream lacking a tag does not fail. Primitive
     * reads then return the value passed in, the field's current value, while string, struct and
     * list reads return null. For example, a stream holding only tags 0 and 31 sets iPermission
     * and sName, nulls the other strings, and leaves iStatus as it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current short both picks the short overload and supplies the fallback
        // returned when tag 0 is absent.
        this.iPermission = _is.read(this.iPermission, 0, false);
        // Ints at tags 1 to 16, each falling back to its current value when the tag is missing.
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.iOperatingStatus = _is.read(this.iOperatingStatus, 2, false);
        this.iShowSectionName = _is.read(this.iShowSectionName, 3, false);
        this.iCoverImgType = _is.read(this.iCoverImgType, 4, false);
        this.iBgImgStyle = _is.read(this.iBgImgStyle, 5, false);
        this.iScore = _is.read(this.iScore, 6, false);
        this.iCategory1 = _is.read(this.iCategory1, 7, false);
        this.iCategory2 = _is.read(this.iCategory2, 8, false);
        this.iCategory3 = _is.read(this.iCategory3, 9, false);
        this.iCategory4 = _is.read(this.iCategory4, 10, false);
        this.iCategory5 = _is.read(this.iCategory5, 11, false);
        this.iSpecialVersion = _is.read(this.iSpecialVersion, 12, false);
        this.iRecommendVersion = _is.read(this.iRecommendVersion, 13, false);
        this.iType = _is.read(this.iType, 14, false);
        this.iMaxHeight = _is.read(this.iMaxHeight, 15, false);
        this.iMaxWidth = _is.read(this.iMaxWidth, 16, false);
        // Longs at tags 17 to 27 are read with the long overload, matching how writeTo wrote them.
        this.uiUpdateTs = _is.read(this.uiUpdateTs, 17, false);
        this.uiIegPv = _is.read(this.uiIegPv, 18, false);
        this.uiIegUv = _is.read(this.uiIegUv, 19, false);
        this.uiPv = _is.read(this.uiPv, 20, false);
        this.uiUv = _is.read(this.uiUv, 21, false);
        this.uiSupportCount = _is.read(this.uiSupportCount, 22, false);
        this.uiCollectCount = _is.read(this.uiCollectCount, 23, false);
        this.uiChapterCount = _is.read(this.uiChapterCount, 24, false);
        this.uiSectionCount = _is.read(this.uiSectionCount, 25, false);
        this.uiLowTotalSize = _is.read(this.uiLowTotalSize, 26, false);
        this.uiHightTotalSize = _is.read(this.uiHightTotalSize, 27, false);
        // readString has no fallback argument, so a missing tag replaces the empty-string
        // initializer with null. writeTo then omits that tag on a later encode.
        this.sVideoId = _is.readString(28, false);
        this.sOneWord = _is.readString(29, false);
        this.sAuthor = _is.readString(30, false);
        this.sName = _is.readString(31, false);
        this.sDesc = _is.readString(32, false);
        this.sCoverImg = _is.readString(33, false);
        this.sBgImg = _is.readString(34, false);
        this.sId = _is.readString(35, false);
        this.sTag = _is.readString(36, false);
        this.sBlogId = _is.readString(37, false);
        this.sIssuer = _is.readString(38, false);
        this.sTargetId = _is.readString(39, false);
        // The static template tells the stream which struct type to build for tag 40. The generic
        // read returns a JceStruct, hence the cast, and a missing tag yields null.
        this.stChapters = (SComicChapterList) _is.read(cache_stChapters, 40, false);
        // Tag 41 is decoded the same way against its own template.
        this.stSections = (SComicSectionList) _is.read(cache_stSections, 41, false);
        // Tag 42 is decoded against the stRelateList template, with null when the tag is absent.
        this.stRelateList = (SRelateList) _is.read(cache_stRelateList, 42, false);
        // lModifyTs and ieg_vipfreestate return to primitive reads with current-value fallbacks.
        this.lModifyTs = _is.read(this.lModifyTs, 43, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 44, false);
        // The cast to Object selects the generic read, which decodes a list shaped like the
        // template. The raw ArrayList cast is unchecked, so the elements are Strings only because
        // the template element is one. A missing tag gives null.
        this.vecSectionId = (ArrayList) _is.read((Object) cache_vecSectionId, 45, false);
        // Ints at tags 46 to 49, keeping their current values when absent.
        this.iSource = _is.read(this.iSource, 46, false);
        this.iProcStatus = _is.read(this.iProcStatus, 47, false);
        this.iPinkState = _is.read(this.iPinkState, 48, false);
        this.iRightState = _is.read(this.iRightState, 49, false);
        // Strings at tags 50 and 51, null when missing.
        this.sNewTag = _is.readString(50, false);
        this.sCpid = _is.readString(51, false);
        // iPartRate is read as a long at tag 52, the same width writeTo used.
        this.iPartRate = _is.read(this.iPartRate, 52, false);
        this.iNationState = _is.read(this.iNationState, 53, false);
        // popularUpdateCoverImg at tag 54, null when missing.
        this.popularUpdateCoverImg = _is.readString(54, false);
        // Six longs at tags 55 to 60, each keeping its current value when absent.
        this.uiFirstOnlineTs = _is.read(this.uiFirstOnlineTs, 55, false);
        this.uiLastOnlineTs = _is.read(this.uiLastOnlineTs, 56, false);
        this.materialStatus = _is.read(this.materialStatus, 57, false);
        this.contentStatus = _is.read(this.contentStatus, 58, false);
        this.statusModifyTs = _is.read(this.statusModifyTs, 59, false);
        this.authStatus = _is.read(this.authStatus, 60, false);
        // sTopic at tag 61, null when missing.
        this.sTopic = _is.readString(61, false);
        // Ints at tags 62 to 64, with current-value fallbacks.
        this.signingState = _is.read(this.signingState, 62, false);
        this.iFirstState = _is.read(this.iFirstState, 63, false);
        this.iSoleState = _is.read(this.iSoleState, 64, false);
        // outerInfo is decoded against the template built in the static block. The cast mirrors
        // the other struct reads, and a missing tag gives null.
        this.outerInfo = (SOuterComicInfoPlugin) _is.read(cache_outerInfo, 65, false);
        // sTagLib at tag 66, null when missing.
        this.sTagLib = _is.readString(66, false);
        // The final read at tag 67. iWaitDay keeps its current value when the stream stops before
        // this tag.
        this.iWaitDay = _is.read(this.iWaitDay, 67, false);
    }
}
