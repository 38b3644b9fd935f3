/*
 * Holds one advertisement record as thirty public fields and converts it to and from the tagged
 * JCE binary encoding. Each field is bound to a fixed tag from 0 to 29, and the tags follow the
 * order in which the fields appear in the constructor parameter lists. writeTo emits the tags in
 * ascending order and skips null strings, null lists, a null map and a null nested struct, while
 * numbers and the boolean are emitted every time. readFrom walks the same tags in the same order
 * and uses the static prototype objects to learn the element, key and nested types of tags 14, 15,
 * 20 and 21. The thirty constructors differ only in how many leading fields they take, and every
 * other field keeps its default.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * All instance fields are public, and callers read and write them directly. Nothing in the class
 * checks lengths, ranges or nulls before encoding, apart from the null checks in writeTo, so any
 * value a caller stores is the value that gets encoded.
 */
public final class AdsAdDataComm
  extends JceStruct
{
  static int cache_eAdChargeType;
  static int cache_eAdSource;
  static int cache_eAdUIType;
  /**
   * The static block below fills this map once, mapping key 0 to a one-element list. That sample
   * entry is how readFrom knows that tag 20 holds Integer keys with lists of strings as values.
   */
  static Map<Integer, ArrayList<String>> cache_mStatUrl;
  /**
   * An empty AdsIndustry instance that is used only as the decode template for tag 21. It is a
   * static, so every readFrom call on every instance shares this one object.
   */
  static AdsIndustry cache_stAdsIndustry;
  /**
   * Both list prototypes hold a single empty string. The reader uses only the element type of that
   * entry, not its content, and the same two lists serve every instance.
   */
  static ArrayList<String> cache_vClickUrl;
  static ArrayList<String> cache_vShowUrl;
  private static final long serialVersionUID = 0L;
  /**
   * Defaults to false. Because it is a primitive, writeTo always emits it under tag 19, even on an
   * object where it was never set.
   */
  public boolean bAppInvoke;
  /**
   * Tag 10. Defaults to 0 and is written on every writeTo call.
   */
  public int eAdChargeType;
  /**
   * eAdSource and eAdUIType start at -1 in every constructor, not at 0. That -1 is what goes out
   * under tags 2 and 3 when a caller supplies no value for them.
   */
  public int eAdSource;
  public int eAdUIType;
  /**
   * Written as a float under tag 11 and defaults to 0.0F. No rounding or scaling happens anywhere
   * in this class.
   */
  public float fAdPrice;
  public int iBizcat;
  /**
   * A 64-bit value under tag 16. Constructors that do not take it leave it at 0, and that 0 is
   * still encoded.
   */
  public long iExpiredTime;
  /**
   * Tag 26, a long that defaults to 0 and is always written.
   */
  public long lGoodsId;
  /**
   * Null by default, so tag 20 is left out of the encoding until a map is assigned. Both the field
   * initializer and every constructor set it to null.
   */
  public Map<Integer, ArrayList<String>> mStatUrl = null;
  /**
   * Every String field starts as the empty string, not null, so a default instance still writes
   * all eighteen of its string tags. Only an explicit null makes writeTo skip one of them.
   */
  public String sAdID;
  public String sAdImgUrl;
  public String sAdLinkUrl;
  public String sAdName;
  public String sAdNfbUrl;
  public String sAdRealLinkDomain;
  public String sAdShowUrl;
  public String sAdWording;
  public String sAdsStatCommInfo;
  public String sAderIconUrl;
  public String sAderId;
  public String sAderName;
  public String sAttachDesc;
  public String sButtonText;
  public String sImageHeight;
  public String sImageWidth;
  public String sSchemeUrl;
  public String sSubType;
  /**
   * The nested struct under tag 21. It is null by default and then omitted from the output.
   */
  public AdsIndustry stAdsIndustry = null;
  /**
   * The lists for tags 15 and 14. Both are null by default, so neither tag is written until a list
   * is assigned; once assigned, even an empty list is written.
   */
  public ArrayList<String> vClickUrl = null;
  public ArrayList<String> vShowUrl = null;
  
  // Prototype values that tell the reader which types to decode
  static
  {
    // The lists and the map built here are mutable and shared. Adding or replacing their entries
    // would change what every later readFrom expects under tags 14, 15 and 20.
    cache_vShowUrl = new ArrayList();
    cache_vShowUrl.add("");
    cache_vClickUrl = new ArrayList();
    cache_vClickUrl.add("");
    cache_mStatUrl = new HashMap();
    // Key 0 and the one-element list are here only so that the map is non-empty. The decoder needs
    // a sample entry to learn both the key type and the value type.
    Integer key = Integer.valueOf(0);
    ArrayList defaultUrls = new ArrayList();
    defaultUrls.add("");
    cache_mStatUrl.put(key, defaultUrls);
    cache_stAdsIndustry = new AdsIndustry();
  }
  
  /**
   * Sets every field to its default. Strings become the empty string, the two fields at tags 2 and
   * 3 become -1, the other numbers become 0, the boolean becomes false, and the lists, map and
   * nested struct become null. An object built this way and passed to readFrom keeps these numeric
   * defaults for any numeric tag that is absent from the input.
   */
  public AdsAdDataComm()
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
  }
  
  /**
   * Each overload below first repeats the full default block and only then assigns its parameters.
   * Fields past the last parameter therefore end with the same values as in the no-argument
   * constructor. Here only tag 0 changes, and passing null leaves sAdID null, so writeTo then
   * omits tag 0.
   */
  public AdsAdDataComm(String sAdID)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
  }
  
  /**
   * Adds sAderId. For example, new AdsAdDataComm("a", "b") encodes "a" at tag 0, "b" at tag 1, -1
   * at tags 2 and 3, and the defaults for every tag after that.
   */
  public AdsAdDataComm(String sAdID, String sAderId)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
  }
  
  /**
   * Adds eAdSource. The -1 assigned first is overwritten by the argument, so the final value is
   * exactly what the caller passed, including any negative number.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
  }
  
  /**
   * Adds eAdUIType, the second of the two fields whose default is -1. From this overload on, every
   * constructor takes both, so neither -1 default survives unless a caller passes it in.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
  }
  
  /**
   * Adds sAdName at tag 4. Parameters are assigned in the same order as their tags, so an overload
   * with n parameters fills exactly tags 0 to n-1; this one, with five, fills tags 0 to 4.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
  }
  
  /**
   * Adds sAdWording at tag 5. With six parameters, tags 0 through 5 come from the caller and tags
   * 6 through 29 come from the defaults.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
  }
  
  /**
   * Adds sAdImgUrl at tag 6. Any string argument may be null, and the constructor does not check;
   * the tag simply disappears from the encoded output.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
  }
  
  /**
   * Adds sAdLinkUrl at tag 7. The value is stored as given, with no trimming and no URL checks.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
  }
  
  /**
   * Adds sAdShowUrl at tag 8. This single string is encoded separately from the vShowUrl list at
   * tag 14, and nothing here keeps the two in step.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
  }
  
  /**
   * Adds sAdNfbUrl at tag 9, the last string before the numeric charge and price fields at tags 10
   * and 11.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
  }
  
  /**
   * Adds eAdChargeType at tag 10. Its default is 0, unlike the -1 of tags 2 and 3, so an object
   * built with any shorter overload encodes 0 here.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
  }
  
  /**
   * Adds fAdPrice at tag 11. The float is stored and encoded unchanged; passing 1.5F, for example,
   * writes 1.5F.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
  }
  
  /**
   * Adds sImageWidth at tag 12. The width is held as a string, not as a number, so no parsing or
   * range check happens here.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
  }
  
  /**
   * Adds sImageHeight at tag 13. It has the same string form as the width and is just as
   * unchecked.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
  }
  
  /**
   * Adds vShowUrl at tag 14. The caller's own list object is assigned, so any changes the caller
   * makes to it afterwards appear in the next writeTo. Passing null keeps tag 14 out of the
   * output.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
  }
  
  /**
   * Adds vClickUrl at tag 15, stored by reference like vShowUrl. An empty list is not null, so it
   * is still written.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
  }
  
  /**
   * Adds iExpiredTime at tag 16 as a long. Objects built with shorter overloads encode 0 for it.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
  }
  
  /**
   * Adds sAdsStatCommInfo at tag 17, a string this class passes through to the encoding without
   * reading it.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
  }
  
  /**
   * Adds sAdRealLinkDomain at tag 18. This class keeps it independent of sAdLinkUrl and never
   * derives one from the other.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
  }
  
  /**
   * Adds bAppInvoke at tag 19. The false left by shorter overloads is still encoded, because
   * writeTo has no null check for booleans.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
  }
  
  /**
   * Adds mStatUrl at tag 20. The map is kept by reference, and its shape must match
   * cache_mStatUrl, with Integer keys and lists of strings as values, for readFrom to decode it
   * the same way.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
  }
  
  /**
   * Adds stAdsIndustry at tag 21, kept by reference. writeTo hands it to the output stream as a
   * nested struct.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
  }
  
  /**
   * Adds sAderIconUrl at tag 22, the first of the string fields that come after the nested struct.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
  }
  
  /**
   * Adds sAttachDesc at tag 23. With 24 parameters, only tags 24 to 29 keep their defaults.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
  }
  
  /**
   * Adds sButtonText at tag 24. An object built with any shorter overload encodes an empty string
   * here, not an absent tag.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
  }
  
  /**
   * Adds sSchemeUrl at tag 25. On the wire, only the null check in writeTo tells an empty value
   * apart from a missing one.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText, String sSchemeUrl)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
    this.sSchemeUrl = sSchemeUrl;
  }
  
  /**
   * Adds lGoodsId at tag 26, a long that defaults to 0 and is always encoded.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText, String sSchemeUrl, long lGoodsId)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
    this.sSchemeUrl = sSchemeUrl;
    this.lGoodsId = lGoodsId;
  }
  
  /**
   * Adds sAderName at tag 27, which is separate from sAderId at tag 1. The constructor does not
   * tie the two together.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText, String sSchemeUrl, long lGoodsId, String sAderName)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
    this.sSchemeUrl = sSchemeUrl;
    this.lGoodsId = lGoodsId;
    this.sAderName = sAderName;
  }
  
  /**
   * Adds iBizcat at tag 28, an int that defaults to 0 and is always written.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText, String sSchemeUrl, long lGoodsId, String sAderName, int iBizcat)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
    this.sSchemeUrl = sSchemeUrl;
    this.lGoodsId = lGoodsId;
    this.sAderName = sAderName;
    this.iBizcat = iBizcat;
  }
  
  /**
   * Takes all thirty fields in tag order from 0 to 29, which makes it the only overload that sets
   * sSubType. Every default assigned above is overwritten, so the default block has no effect on
   * the result here.
   */
  public AdsAdDataComm(String sAdID, String sAderId, int eAdSource, int eAdUIType, String sAdName, String sAdWording, String sAdImgUrl, String sAdLinkUrl, String sAdShowUrl, String sAdNfbUrl, int eAdChargeType, float fAdPrice, String sImageWidth, String sImageHeight, ArrayList<String> vShowUrl, ArrayList<String> vClickUrl, long iExpiredTime, String sAdsStatCommInfo, String sAdRealLinkDomain, boolean bAppInvoke, Map<Integer, ArrayList<String>> mStatUrl, AdsIndustry stAdsIndustry, String sAderIconUrl, String sAttachDesc, String sButtonText, String sSchemeUrl, long lGoodsId, String sAderName, int iBizcat, String sSubType)
  {
    this.sAdID = "";
    this.sAderId = "";
    this.eAdSource = -1;
    this.eAdUIType = -1;
    this.sAdName = "";
    this.sAdWording = "";
    this.sAdImgUrl = "";
    this.sAdLinkUrl = "";
    this.sAdShowUrl = "";
    this.sAdNfbUrl = "";
    this.eAdChargeType = 0;
    this.fAdPrice = 0.0F;
    this.sImageWidth = "";
    this.sImageHeight = "";
    this.vShowUrl = null;
    this.vClickUrl = null;
    this.iExpiredTime = 0L;
    this.sAdsStatCommInfo = "";
    this.sAdRealLinkDomain = "";
    this.bAppInvoke = false;
    this.mStatUrl = null;
    this.stAdsIndustry = null;
    this.sAderIconUrl = "";
    this.sAttachDesc = "";
    this.sButtonText = "";
    this.sSchemeUrl = "";
    this.lGoodsId = 0L;
    this.sAderName = "";
    this.iBizcat = 0;
    this.sSubType = "";
    this.sAdID = sAdID;
    this.sAderId = sAderId;
    this.eAdSource = eAdSource;
    this.eAdUIType = eAdUIType;
    this.sAdName = sAdName;
    this.sAdWording = sAdWording;
    this.sAdImgUrl = sAdImgUrl;
    this.sAdLinkUrl = sAdLinkUrl;
    this.sAdShowUrl = sAdShowUrl;
    this.sAdNfbUrl = sAdNfbUrl;
    this.eAdChargeType = eAdChargeType;
    this.fAdPrice = fAdPrice;
    this.sImageWidth = sImageWidth;
    this.sImageHeight = sImageHeight;
    this.vShowUrl = vShowUrl;
    this.vClickUrl = vClickUrl;
    this.iExpiredTime = iExpiredTime;
    this.sAdsStatCommInfo = sAdsStatCommInfo;
    this.sAdRealLinkDomain = sAdRealLinkDomain;
    this.bAppInvoke = bAppInvoke;
    this.mStatUrl = mStatUrl;
    this.stAdsIndustry = stAdsIndustry;
    this.sAderIconUrl = sAderIconUrl;
    this.sAttachDesc = sAttachDesc;
    this.sButtonText = sButtonText;
    this.sSchemeUrl = sSchemeUrl;
    this.lGoodsId = lGoodsId;
    this.sAderName = sAderName;
    this.iBizcat = iBizcat;
    this.sSubType = sSubType;
  }
  
  /**
   * Emits the fields in ascending tag order from 0 to 29, the same order readFrom uses. Reference
   * fields are written only when non-null and primitives every time, so a default instance writes
   * 26 tags and skips 14, 15, 20 and 21. Changing a tag number here without the same change in
   * readFrom, and in any peer that decodes this struct, makes values land in the wrong fields.
   */
  @Override
  public void writeTo(JceOutputStream os)
  {
    // Strings at tags 0 and 1 are guarded, so a null identifier simply leaves its tag out instead
    // of being written.
    if (this.sAdID != null) {
      os.write(this.sAdID, 0);
    }
    if (this.sAderId != null) {
      os.write(this.sAderId, 1);
    }
    // eAdSource and eAdUIType are ints, so they are written even at their -1 default.
    os.write(this.eAdSource, 2);
    os.write(this.eAdUIType, 3);
    if (this.sAdName != null) {
      os.write(this.sAdName, 4);
    }
    if (this.sAdWording != null) {
      os.write(this.sAdWording, 5);
    }
    if (this.sAdImgUrl != null) {
      os.write(this.sAdImgUrl, 6);
    }
    if (this.sAdLinkUrl != null) {
      os.write(this.sAdLinkUrl, 7);
    }
    if (this.sAdShowUrl != null) {
      os.write(this.sAdShowUrl, 8);
    }
    if (this.sAdNfbUrl != null) {
      os.write(this.sAdNfbUrl, 9);
    }
    os.write(this.eAdChargeType, 10);
    // The price is written as a float under tag 11, right after the charge type at tag 10.
    os.write(this.fAdPrice, 11);
    if (this.sImageWidth != null) {
      os.write(this.sImageWidth, 12);
    }
    if (this.sImageHeight != null) {
      os.write(this.sImageHeight, 13);
    }
    // A null list is skipped. A non-null list is written with all of its elements, even when it is
    // empty.
    if (this.vShowUrl != null) {
      os.write(this.vShowUrl, 14);
    }
    if (this.vClickUrl != null) {
      os.write(this.vClickUrl, 15);
    }
    // The long at tag 16 is written unconditionally, so a decoder always finds it, even when it
    // holds 0.
    os.write(this.iExpiredTime, 16);
    if (this.sAdsStatCommInfo != null) {
      os.write(this.sAdsStatCommInfo, 17);
    }
    if (this.sAdRealLinkDomain != null) {
      os.write(this.sAdRealLinkDomain, 18);
    }
    // The boolean is always written, so a false value is still sent.
    os.write(this.bAppInvoke, 19);
    // The map at tag 20 and the struct at tag 21 are the only references here besides strings and
    // lists, and both are skipped when null.
    if (this.mStatUrl != null) {
      os.write(this.mStatUrl, 20);
    }
    if (this.stAdsIndustry != null) {
      os.write(this.stAdsIndustry, 21);
    }
    if (this.sAderIconUrl != null) {
      os.write(this.sAderIconUrl, 22);
    }
    if (this.sAttachDesc != null) {
      os.write(this.sAttachDesc, 23);
    }
    if (this.sButtonText != null) {
      os.write(this.sButtonText, 24);
    }
    if (this.sSchemeUrl != null) {
      os.write(this.sSchemeUrl, 25);
    }
    // lGoodsId and iBizcat, at tags 26 and 28, sit between nullable strings and are always
    // written. As a result, tags 27 and 29 may be absent while tags 26 and 28 are present.
    os.write(this.lGoodsId, 26);
    if (this.sAderName != null) {
      os.write(this.sAderName, 27);
    }
    os.write(this.iBizcat, 28);
    // Tag 29 is the highest tag in use, and every tag below it is already taken by a field above.
    if (this.sSubType != null) {
      os.write(this.sSubType, 29);
    }
  }
  
  /**
   * Replaces all thirty fields from the stream, reading tags 0 to 29 in the order writeTo wrote
   * them and marking each one optional by passing false. Numeric and boolean reads pass the
   * field's current value in as the fallback, while string, list, map and struct reads do not. On
   * an absent tag, the numbers therefore keep what the object held before, and the reference
   * fields take whatever the stream returns.
   */
  @Override
  public void readFrom(JceInputStream is)
  {
    // Strings are read without a fallback argument, so the result replaces sAdID outright, even on
    // an object that already held a value.
    this.sAdID = is.readString(0, false);
    this.sAderId = is.readString(1, false);
    // The current value goes in as the default. On a freshly constructed object with no tag 2 in
    // the input, eAdSource stays -1.
    this.eAdSource = is.read(this.eAdSource, 2, false);
    this.eAdUIType = is.read(this.eAdUIType, 3, false);
    this.sAdName = is.readString(4, false);
    this.sAdWording = is.readString(5, false);
    this.sAdImgUrl = is.readString(6, false);
    this.sAdLinkUrl = is.readString(7, false);
    this.sAdShowUrl = is.readString(8, false);
    this.sAdNfbUrl = is.readString(9, false);
    // The same fallback pattern covers the charge type and the price: a missing tag 10 or 11
    // leaves 0 or 0.0F on a default object.
    this.eAdChargeType = is.read(this.eAdChargeType, 10, false);
    this.fAdPrice = is.read(this.fAdPrice, 11, false);
    this.sImageWidth = is.readString(12, false);
    this.sImageHeight = is.readString(13, false);
    // The shared list prototype tells the stream to decode tag 14 as a list of strings, and the
    // cast to ArrayList relies on that.
    this.vShowUrl = (ArrayList)is.read((Object)cache_vShowUrl, 14, false);
    this.vClickUrl = ((ArrayList)is.read((Object)cache_vClickUrl, 15, false));
    // Long fallback: when tag 16 is missing, iExpiredTime keeps its prior value.
    this.iExpiredTime = is.read(this.iExpiredTime, 16, false);
    this.sAdsStatCommInfo = is.readString(17, false);
    this.sAdRealLinkDomain = is.readString(18, false);
    // The boolean uses its current value as the fallback, so a missing tag 19 leaves bAppInvoke
    // unchanged rather than resetting it.
    this.bAppInvoke = is.read(this.bAppInvoke, 19, false);
    // Decoded against cache_mStatUrl, so tag 20 is read as Integer keys mapped to lists of
    // strings.
    this.mStatUrl = ((Map)is.read((Object)cache_mStatUrl, 20, false));
    // Tag 21 is decoded with cache_stAdsIndustry as the template, and the result is cast back to
    // AdsIndustry.
    this.stAdsIndustry = ((AdsIndustry)is.read(cache_stAdsIndustry, 21, false));
    this.sAderIconUrl = is.readString(22, false);
    this.sAttachDesc = is.readString(23, false);
    this.sButtonText = is.readString(24, false);
    this.sSchemeUrl = is.readString(25, false);
    // Long fallback again: a missing tag 26 leaves lGoodsId as it was, for example 0 after the
    // no-argument constructor.
    this.lGoodsId = is.read(this.lGoodsId, 26, false);
    this.sAderName = is.readString(27, false);
    // When tag 28 is missing, iBizcat keeps its current value, as with the other ints.
    this.iBizcat = is.read(this.iBizcat, 28, false);
    // The last read, tag 29, mirrors the final write in writeTo.
    this.sSubType = is.readString(29, false);
  }
}
