/*
 * Holds one reply record for the JCE binary encoding, with forty-five instance fields each bound
 * to a fixed numeric tag from 0 to 44. writeTo encodes the fields and readFrom decodes them, and
 * both walk the tags in the same ascending order. An instance is filled in one of two ways:
 * through the chain of constructors, where the n-parameter form sets tags 0 to n-1, or by readFrom
 * from an incoming stream. writeTo always writes every int field but writes a string or list field
 * only when it is non-null, and readFrom treats every tag as optional. The six static cache lists
 * are shared by all instances and are used only as element-type samples when readFrom decodes the
 * list fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SWebWelfareItem;

import java.util.ArrayList;

/**
 * Extends JceStruct, which declares the writeTo/readFrom pair overridden at the end of the class.
 * The class is final, so no subclass can append its own tags after 44.
 */
public final class SGetSectionPayInfoRsp extends JceStruct
{
  /**
   * Sample list for the tag-15 decode in readFrom. It is left null at declaration and is assigned,
   * with its single SSectionName entry, in the static block. It is shared by every instance, so
   * adding, removing or replacing its entry changes how every instance decodes tag 15.
   */
  static ArrayList<SSectionName> cache_sectionName;
  /**
   * Sample list for tag 19. It is created here and given one SSectionPriceInfo in the static
   * block. readFrom hands it to the stream only to show the element type and never stores it in a
   * field.
   */
  static ArrayList<SSectionPriceInfo> cache_afterSection = new ArrayList();
  /**
   * Sample list for tag 31, filled with one ComicDiscountType in the static block. Like the other
   * caches it is static, so it is built once per class load rather than once per object.
   */
  static ArrayList<ComicDiscountType> cache_comicDiscouts = new ArrayList();
  static ArrayList<SWebWelfareItem> cache_payCareItem;
  /**
   * Sample list for tag 14. Static initializers run in source order, so this initializer runs
   * before the static block further down, and the block can add to the list without a null check.
   */
  static ArrayList<String> cache_sectionList = new ArrayList();
  /**
   * Sample list for tag 18. It is assigned and filled in the static block, in the same way as
   * cache_sectionName.
   */
  static ArrayList<String> cache_leftIds;
  private static final long serialVersionUID = 0L;
  /**
   * Tag 19. Field declaration order here does not follow tag order; only the tag numbers in
   * writeTo and readFrom decide the wire layout. The field starts null, so writeTo leaves tag 19
   * out until a list is assigned.
   */
  public ArrayList<SSectionPriceInfo> afterSection = null;
  /**
   * Tag 37. The empty-string default is non-null, so writeTo emits this tag even on an object
   * where it was never set. It is first settable through the 38-parameter constructor.
   */
  public String buttonText = "";
  /**
   * Tag 34, always written. A plain int cannot be null, so the default 0 goes onto the wire as a
   * real value.
   */
  public int comicvoucher = 0;
  /**
   * Tag 31. It is null until assigned; while null, writeTo omits the tag. The spelling of the
   * field is kept as is because the constructors use it.
   */
  public ArrayList<ComicDiscountType> comicDiscouts = null;
  /**
   * Tag 33, always written. It is first settable through the 34-parameter constructor.
   */
  public int commvoucher = 0;
  /**
   * Tag 30; the empty-string default means writeTo emits it unless it is set to null.
   */
  public String discountText = "";
  /**
   * Tag 2, written unconditionally. It is the first field after errmsg in every constructor except
   * the one- and two-parameter forms.
   */
  public int disCoin = 0;
  /**
   * Tag 5, written unconditionally.
   */
  public int discount = 0;
  /**
   * Tag 3, written unconditionally.
   */
  public int disNum = 0;
  /**
   * Tag 4, written unconditionally.
   */
  public int disPrice = 0;
  /**
   * Tag 1. It is the only string among the first fourteen tags, so it is the only one of them
   * whose write depends on a null check.
   */
  public String errmsg = "";
  /**
   * Tag 29. It is non-null by default, so it is emitted as an empty string unless a caller passes
   * null.
   */
  public String firstChargeText = "";
  /**
   * Tag 35, emitted whenever non-null.
   */
  public String guideText = "";
  /**
   * Tag 36, emitted whenever non-null.
   */
  public String guideUrl = "";
  /**
   * Tag 18. It is null by default and written only after a list is assigned, either by a
   * constructor with at least 19 parameters or by readFrom.
   */
  public ArrayList<String> leftIds = null;
  /**
   * Tag 38, emitted whenever non-null.
   */
  public String popText = "";
  /**
   * Tag 15, a list of SSectionName values. It is omitted from output while null.
   */
  public ArrayList<SSectionName> sectionName = null;
  /**
   * Tag 14, a list of strings. This is the earliest list tag, reached by the 15-parameter
   * constructor.
   */
  public ArrayList<String> sectionList = null;
  /**
   * Tag 17, written unconditionally.
   */
  public int viptype = 0;
  /**
   * Tag 26, written unconditionally.
   */
  public int voucherBuyed = 0;
  /**
   * Tag 32, a list of SWebWelfareItem values. It is omitted while null.
   */
  public ArrayList<SWebWelfareItem> payCareItem = null;
  /**
   * Tag 6, written unconditionally. The name is used as it stands throughout the constructors and
   * the codec.
   */
  public int ieg_vipfreestate = 0;
  /**
   * Tag 23, written unconditionally.
   */
  public int advTime = 0;
  /**
   * Tag 21, written unconditionally.
   */
  public int remainBb = 0;
  /**
   * Tag 41, emitted whenever non-null.
   */
  public String jumpUrl = "";
  /**
   * Tag 42, emitted whenever non-null.
   */
  public String jumpLink = "";
  /**
   * Tag 43, emitted whenever non-null.
   */
  public String photoLink = "";
  /**
   * Tag 25, written unconditionally.
   */
  public int advRemain = 0;
  /**
   * Tag 16, written unconditionally. It sits between the two list tags 15 and 18 in the
   * constructor order.
   */
  public int subCount = 0;
  /**
   * Tag 28, written unconditionally.
   */
  public int payActType = 0;
  /**
   * Tag 8, written unconditionally.
   */
  public int isComicVip = 0;
  /**
   * Tag 13, the last int before the first list tag.
   */
  public int remainCoupon = 0;
  /**
   * Tag 27. It is emitted whenever non-null, so an empty string still produces a tag on the wire.
   */
  public String payWording = "";
  /**
   * Tag 40, emitted whenever non-null.
   */
  public String jumpButtonText = "";
  /**
   * Tag 9, written unconditionally.
   */
  public int limitType = 0;
  /**
   * Tag 10, written unconditionally.
   */
  public int orgPrice = 0;
  /**
   * Tag 11, written unconditionally.
   */
  public int payCoupon = 0;
  /**
   * Tag 12, written unconditionally.
   */
  public int remainCoin = 0;
  /**
   * Tag 39, emitted whenever non-null.
   */
  public String popImg = "";
  /**
   * Tag 24, written unconditionally.
   */
  public int advTotal = 0;
  /**
   * Tag 0, the first value written and read. Every constructor with parameters sets it first.
   */
  public int ret = 0;
  /**
   * Tag 7, written unconditionally.
   */
  public int isAutoPay = 0;
  /**
   * Tag 20, written unconditionally.
   */
  public int payBb = 0;
  /**
   * Tag 22. It is the first string after the list tags and is emitted whenever non-null.
   */
  public String disText = "";
  /**
   * Tag 44, the highest tag. Only the 45-parameter constructor sets it directly.
   */
  public String firstChargeUrl = "";

  /**
   * Gives each of the six sample lists exactly one element. readFrom relies on that entry to know
   * what kind of element to build for each list tag, so a sample left empty would no longer
   * describe its element type. The samples are never read for their content.
   */
  static
  {
    // A single empty string is enough to mark tag 14 as a list of strings. The content of the
    // string is never used.
    cache_sectionList.add("");
    // cache_sectionName has no initializer at its declaration, so it must be created here before
    // anything is added to it.
    cache_sectionName = new ArrayList();
    // The default-constructed entry only stands for the element type of tag 15; its field values
    // never reach a decoded result through this list.
    SSectionName sectionNameItem = new SSectionName();
    cache_sectionName.add(sectionNameItem);
    // Created here for the same reason as cache_sectionName, since its declaration has no
    // initializer.
    cache_leftIds = new ArrayList();
    // One empty string marks tag 18 as a list of strings, matching the sample for tag 14.
    cache_leftIds.add("");
    // Adds the element-type sample for tag 19 to the list created at its declaration.
    cache_afterSection.add(new SSectionPriceInfo());
    // Adds the element-type sample for tag 31.
    cache_comicDiscouts.add(new ComicDiscountType());
    // The last cache without an initializer at its declaration, created just before its sample
    // entry is added.
    cache_payCareItem = new ArrayList();
    // Adds the element-type sample for tag 32, a type imported from another package.
    cache_payCareItem.add(new SWebWelfareItem());
  }

  /**
   * Leaves every field at its declared default: ints 0, strings empty, lists null. Called on such
   * an object, writeTo emits the 23 int tags as 0 and the 16 string tags as empty strings, but
   * none of the 6 list tags.
   */
  public SGetSectionPayInfoRsp() {}

  /**
   * Sets only tag 0. From here on, each constructor takes the previous one's parameters plus the
   * field of the next tag, so the form with n parameters fills tags 0 to n-1 and leaves every
   * higher tag at its default.
   */
  public SGetSectionPayInfoRsp(int ret)
  {
    this.ret = ret;
  }

  /**
   * Adds tag 1. Passing null for errmsg is accepted and makes writeTo skip tag 1 entirely rather
   * than write an empty string.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }

  /**
   * Fills tags 0 to 2. Example: new SGetSectionPayInfoRsp(0, "ok", 5) gives ret 0, errmsg "ok",
   * disCoin 5. writeTo then also writes 0 for every other int, "" for every other string, and no
   * list.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
  }

  /**
   * Fills tags 0 to 3; disNum is the parameter it adds to the previous form.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
  }

  /**
   * Fills tags 0 to 4, adding disPrice.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
  }

  /**
   * Fills tags 0 to 5, adding discount. The parameter order is tag order, not the order in which
   * the fields are declared.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
  }

  /**
   * Fills tags 0 to 6, adding ieg_vipfreestate.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
  }

  /**
   * Fills tags 0 to 7, adding isAutoPay.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
  }

  /**
   * Fills tags 0 to 8, adding isComicVip.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
  }

  /**
   * Fills tags 0 to 9, adding limitType.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
  }

  /**
   * Fills tags 0 to 10, adding orgPrice.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
  }

  /**
   * Fills tags 0 to 11, adding payCoupon.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
  }

  /**
   * Fills tags 0 to 12, adding remainCoin.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
  }

  /**
   * Fills tags 0 to 13, adding remainCoupon. It is the longest form that sets only ints and
   * strings, so the lists stay null and none of them is encoded.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
  }

  /**
   * Fills tags 0 to 14 and is the first form that takes a list. The list reference is stored
   * directly, so changes the caller makes to it afterwards appear in the next writeTo. Passing
   * null leaves tag 14 out of the output.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
  }

  /**
   * Fills tags 0 to 15, adding sectionName, which is stored by reference in the same way as
   * sectionList.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
  }

  /**
   * Fills tags 0 to 16, adding subCount.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
  }

  /**
   * Fills tags 0 to 17, adding viptype.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
  }

  /**
   * Fills tags 0 to 18, adding the leftIds list, stored by reference; null keeps tag 18 out of the
   * output.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
  }

  /**
   * Fills tags 0 to 19, adding afterSection. With this form all of tags 14, 15, 18 and 19 can be
   * supplied, while tags 31 and 32 remain null.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
  }

  /**
   * Fills tags 0 to 20, adding payBb.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
  }

  /**
   * Fills tags 0 to 21, adding remainBb.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
  }

  /**
   * Fills tags 0 to 22, adding disText; null here suppresses tag 22 on write.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
  }

  /**
   * Fills tags 0 to 23, adding advTime.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
  }

  /**
   * Fills tags 0 to 24, adding advTotal.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
  }

  /**
   * Fills tags 0 to 25, adding advRemain.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
  }

  /**
   * Fills tags 0 to 26, adding voucherBuyed.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
  }

  /**
   * Fills tags 0 to 27, adding payWording.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
  }

  /**
   * Fills tags 0 to 28, adding payActType.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
  }

  /**
   * Fills tags 0 to 29, adding firstChargeText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
  }

  /**
   * Fills tags 0 to 30, adding discountText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
  }

  /**
   * Fills tags 0 to 31, adding the comicDiscouts list by reference; null leaves tag 31 unwritten.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
  }

  /**
   * Fills tags 0 to 32, adding payCareItem. This is the first form through which all six list
   * fields can be set.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
  }

  /**
   * Fills tags 0 to 33, adding commvoucher.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
  }

  /**
   * Fills tags 0 to 34, adding comicvoucher. From tag 35 upward every remaining field is a string.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
  }

  /**
   * Fills tags 0 to 35, adding guideText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
  }

  /**
   * Fills tags 0 to 36, adding guideUrl.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
  }

  /**
   * Fills tags 0 to 37, adding buttonText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
  }

  /**
   * Fills tags 0 to 38, adding popText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
  }

  /**
   * Fills tags 0 to 39, adding popImg.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
  }

  /**
   * Fills tags 0 to 40, adding jumpButtonText.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg, String jumpButtonText)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
    this.jumpButtonText = jumpButtonText;
  }

  /**
   * Fills tags 0 to 41, adding jumpUrl.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg, String jumpButtonText, String jumpUrl)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
    this.jumpButtonText = jumpButtonText;
    this.jumpUrl = jumpUrl;
  }

  /**
   * Fills tags 0 to 42, adding jumpLink.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg, String jumpButtonText, String jumpUrl, String jumpLink)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
    this.jumpButtonText = jumpButtonText;
    this.jumpUrl = jumpUrl;
    this.jumpLink = jumpLink;
  }

  /**
   * Fills tags 0 to 43, adding photoLink.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg, String jumpButtonText, String jumpUrl, String jumpLink, String photoLink)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
    this.jumpButtonText = jumpButtonText;
    this.jumpUrl = jumpUrl;
    this.jumpLink = jumpLink;
    this.photoLink = photoLink;
  }

  /**
   * Sets every one of the 45 tagged fields, so no field is left at its default. A new tag would
   * need a new field, a longer constructor in this chain, and matching lines at the end of both
   * writeTo and readFrom.
   */
  public SGetSectionPayInfoRsp(int ret, String errmsg, int disCoin, int disNum, int disPrice, int discount, int ieg_vipfreestate, int isAutoPay, int isComicVip, int limitType, int orgPrice, int payCoupon, int remainCoin, int remainCoupon, ArrayList<String> sectionList, ArrayList<SSectionName> sectionName, int subCount, int viptype, ArrayList<String> leftIds, ArrayList<SSectionPriceInfo> afterSection, int payBb, int remainBb, String disText, int advTime, int advTotal, int advRemain, int voucherBuyed, String payWording, int payActType, String firstChargeText, String discountText, ArrayList<ComicDiscountType> comicDiscouts, ArrayList<SWebWelfareItem> payCareItem, int commvoucher, int comicvoucher, String guideText, String guideUrl, String buttonText, String popText, String popImg, String jumpButtonText, String jumpUrl, String jumpLink, String photoLink, String firstChargeUrl)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.disCoin = disCoin;
    this.disNum = disNum;
    this.disPrice = disPrice;
    this.discount = discount;
    this.ieg_vipfreestate = ieg_vipfreestate;
    this.isAutoPay = isAutoPay;
    this.isComicVip = isComicVip;
    this.limitType = limitType;
    this.orgPrice = orgPrice;
    this.payCoupon = payCoupon;
    this.remainCoin = remainCoin;
    this.remainCoupon = remainCoupon;
    this.sectionList = sectionList;
    this.sectionName = sectionName;
    this.subCount = subCount;
    this.viptype = viptype;
    this.leftIds = leftIds;
    this.afterSection = afterSection;
    this.payBb = payBb;
    this.remainBb = remainBb;
    this.disText = disText;
    this.advTime = advTime;
    this.advTotal = advTotal;
    this.advRemain = advRemain;
    this.voucherBuyed = voucherBuyed;
    this.payWording = payWording;
    this.payActType = payActType;
    this.firstChargeText = firstChargeText;
    this.discountText = discountText;
    this.comicDiscouts = comicDiscouts;
    this.payCareItem = payCareItem;
    this.commvoucher = commvoucher;
    this.comicvoucher = comicvoucher;
    this.guideText = guideText;
    this.guideUrl = guideUrl;
    this.buttonText = buttonText;
    this.popText = popText;
    this.popImg = popImg;
    this.jumpButtonText = jumpButtonText;
    this.jumpUrl = jumpUrl;
    this.jumpLink = jumpLink;
    this.photoLink = photoLink;
    this.firstChargeUrl = firstChargeUrl;
  }

  /**
   * Writes each field under its tag in ascending order from 0 to 44, which is the order readFrom
   * reads them back in. All 23 int fields are written whatever their value. The 16 strings and 6
   * lists are written only when non-null, so a null field produces no tag at all on the wire.
   */
  @Override
  public void writeTo(JceOutputStream out)
  {
    // ret is a primitive, so it is written even when it is 0; a reader therefore always finds tag
    // 0 in this writer's output.
    out.write(this.ret, 0);
    // errmsg can be null after readFrom or after a constructor given null. In that case tag 1 is
    // skipped instead of being written as empty.
    if (this.errmsg != null) {
      out.write(this.errmsg, 1);
    }
    // Tags 2 to 13 are all ints and are written with no condition, one call per tag.
    out.write(this.disCoin, 2);
    out.write(this.disNum, 3);
    out.write(this.disPrice, 4);
    out.write(this.discount, 5);
    out.write(this.ieg_vipfreestate, 6);
    out.write(this.isAutoPay, 7);
    out.write(this.isComicVip, 8);
    out.write(this.limitType, 9);
    out.write(this.orgPrice, 10);
    out.write(this.payCoupon, 11);
    out.write(this.remainCoin, 12);
    out.write(this.remainCoupon, 13);
    // A null list skips tag 14, while an empty list is still written. A reader can therefore tell
    // "absent" from "present but empty".
    if (this.sectionList != null) {
      out.write(this.sectionList, 14);
    }
    // The same null rule applies to tag 15. The SSectionName elements are encoded by the stream;
    // this method does nothing per element.
    if (this.sectionName != null) {
      out.write(this.sectionName, 15);
    }
    // Tags 16 and 17 are ints and are written unconditionally between the list tags 15 and 18.
    out.write(this.subCount, 16);
    out.write(this.viptype, 17);
    // Tag 18 is written only when leftIds is non-null.
    if (this.leftIds != null) {
      out.write(this.leftIds, 18);
    }
    // Tag 19 is written only when afterSection is non-null.
    if (this.afterSection != null) {
      out.write(this.afterSection, 19);
    }
    // Tags 20 and 21 are ints and are always written.
    out.write(this.payBb, 20);
    out.write(this.remainBb, 21);
    // Tag 22 depends on disText being non-null. With the "" default it is written as an empty
    // string.
    if (this.disText != null) {
      out.write(this.disText, 22);
    }
    // Tags 23 to 26 are ints and are always written in this order.
    out.write(this.advTime, 23);
    out.write(this.advTotal, 24);
    out.write(this.advRemain, 25);
    out.write(this.voucherBuyed, 26);
    // Tag 27 is written whenever payWording is non-null.
    if (this.payWording != null) {
      out.write(this.payWording, 27);
    }
    // Tag 28 is an int and is always written.
    out.write(this.payActType, 28);
    // Tags 29 and 30 are strings, each guarded on its own, so either can be absent while the other
    // is present.
    if (this.firstChargeText != null) {
      out.write(this.firstChargeText, 29);
    }
    if (this.discountText != null) {
      out.write(this.discountText, 30);
    }
    // Tag 31 is written only when comicDiscouts is non-null.
    if (this.comicDiscouts != null) {
      out.write(this.comicDiscouts, 31);
    }
    // Tag 32 is written only when payCareItem is non-null; it is the last list tag.
    if (this.payCareItem != null) {
      out.write(this.payCareItem, 32);
    }
    // Tags 33 and 34 are the last two ints and are always written.
    out.write(this.commvoucher, 33);
    out.write(this.comicvoucher, 34);
    // From here on, tags 35 to 44 are all strings and each is guarded by its own null check. Only
    // the string fields that are non-null appear in the output.
    if (this.guideText != null) {
      out.write(this.guideText, 35);
    }
    // Tag 36 follows the same null rule as tag 35.
    if (this.guideUrl != null) {
      out.write(this.guideUrl, 36);
    }
    // Tag 37 follows the same null rule.
    if (this.buttonText != null) {
      out.write(this.buttonText, 37);
    }
    // Tag 38 follows the same null rule.
    if (this.popText != null) {
      out.write(this.popText, 38);
    }
    // Tag 39 follows the same null rule.
    if (this.popImg != null) {
      out.write(this.popImg, 39);
    }
    // Tag 40 follows the same null rule.
    if (this.jumpButtonText != null) {
      out.write(this.jumpButtonText, 40);
    }
    // Tag 41 follows the same null rule.
    if (this.jumpUrl != null) {
      out.write(this.jumpUrl, 41);
    }
    // Tag 42 follows the same null rule.
    if (this.jumpLink != null) {
      out.write(this.jumpLink, 42);
    }
    // Tag 43 follows the same null rule.
    if (this.photoLink != null) {
      out.write(this.photoLink, 43);
    }
    // Tag 44 is the last tag written. Anything appended after it must use tag 45 or higher to keep
    // the ascending order that readFrom follows.
    if (this.firstChargeUrl != null) {
      out.write(this.firstChargeUrl, 44);
    }
  }

  /**
   * Reads tags 0 to 44 in the same ascending order used by writeTo, every one with the required
   * flag set to false, so a stream missing any tag is accepted. Int reads pass the field's current
   * value as the fallback. On an object reused for a second message, an int absent from that
   * message therefore keeps the value from the first one rather than resetting to 0.
   */
  @Override
  public void readFrom(JceInputStream in)
  {
    // The current ret is passed as the fallback for a missing tag 0. On a freshly constructed
    // object that fallback is 0.
    this.ret = in.read(this.ret, 0, false);
    // String reads take no fallback argument, so the "" default is not offered when tag 1 is
    // missing. The field is overwritten with whatever the stream returns for an absent tag.
    this.errmsg = in.readString(1, false);
    // Tags 2 to 13 are read as ints, each passing its own current value as the fallback, in tag
    // order.
    this.disCoin = in.read(this.disCoin, 2, false);
    this.disNum = in.read(this.disNum, 3, false);
    this.disPrice = in.read(this.disPrice, 4, false);
    this.discount = in.read(this.discount, 5, false);
    this.ieg_vipfreestate = in.read(this.ieg_vipfreestate, 6, false);
    this.isAutoPay = in.read(this.isAutoPay, 7, false);
    this.isComicVip = in.read(this.isComicVip, 8, false);
    this.limitType = in.read(this.limitType, 9, false);
    this.orgPrice = in.read(this.orgPrice, 10, false);
    this.payCoupon = in.read(this.payCoupon, 11, false);
    this.remainCoin = in.read(this.remainCoin, 12, false);
    this.remainCoupon = in.read(this.remainCoupon, 13, false);
    // The shared cache list only tells the stream which element type to build; the result is a
    // separate list. The raw ArrayList cast is unchecked, so a tag holding a different element
    // type would surface later as a ClassCastException when an element is used.
    this.sectionList = (ArrayList) in.read((Object) cache_sectionList, 14, false);
    // Tag 15 is decoded with the SSectionName sample and is cast the same unchecked way as tag 14.
    this.sectionName = (ArrayList) in.read((Object) cache_sectionName, 15, false);
    // Tags 16 and 17 are ints placed between the list tags, read with their current values as
    // fallbacks.
    this.subCount = in.read(this.subCount, 16, false);
    this.viptype = in.read(this.viptype, 17, false);
    // Tag 18 uses the string sample, like tag 14.
    this.leftIds = (ArrayList) in.read((Object) cache_leftIds, 18, false);
    // Tag 19 uses the SSectionPriceInfo sample. Reading it after tag 18 keeps the tags ascending.
    this.afterSection = (ArrayList) in.read((Object) cache_afterSection, 19, false);
    // Tags 20 and 21 are ints and keep their current values when absent.
    this.payBb = in.read(this.payBb, 20, false);
    this.remainBb = in.read(this.remainBb, 21, false);
    // Tag 22 is a string with no fallback, read in the same way as tag 1.
    this.disText = in.readString(22, false);
    // Tags 23 to 26 are ints, read in tag order.
    this.advTime = in.read(this.advTime, 23, false);
    this.advTotal = in.read(this.advTotal, 24, false);
    this.advRemain = in.read(this.advRemain, 25, false);
    this.voucherBuyed = in.read(this.voucherBuyed, 26, false);
    // Tag 27 is read as a string with no fallback.
    this.payWording = in.readString(27, false);
    // Tag 28 is an int with its current value as the fallback.
    this.payActType = in.read(this.payActType, 28, false);
    // Tags 29 and 30 are read as strings, each independent of the other.
    this.firstChargeText = in.readString(29, false);
    this.discountText = in.readString(30, false);
    // Tag 31 is decoded with the ComicDiscountType sample.
    this.comicDiscouts = (ArrayList) in.read((Object) cache_comicDiscouts, 31, false);
    // Tag 32 is decoded with the SWebWelfareItem sample, the last list in the record.
    this.payCareItem = (ArrayList) in.read((Object) cache_payCareItem, 32, false);
    // Tags 33 and 34 are the last int reads.
    this.commvoucher = in.read(this.commvoucher, 33, false);
    this.comicvoucher = in.read(this.comicvoucher, 34, false);
    // Tags 35 to 44 are all string reads with no fallback. For each tag missing from the stream,
    // the field takes what the stream returns for an absent tag, not its declared "".
    this.guideText = in.readString(35, false);
    this.guideUrl = in.readString(36, false);
    this.buttonText = in.readString(37, false);
    this.popText = in.readString(38, false);
    this.popImg = in.readString(39, false);
    this.jumpButtonText = in.readString(40, false);
    this.jumpUrl = in.readString(41, false);
    this.jumpLink = in.readString(42, false);
    this.photoLink = in.readString(43, false);
    // Tag 44 is the last tag read. A new field must be appended after it here and in writeTo under
    // the same new tag number.
    this.firstChargeUrl = in.readString(44, false);
  }
}
