/*
 * Holds 35 public fields as one JCE record and converts them to and from the JCE tagged binary
 * format through writeTo and readFrom. Each field owns a fixed numeric tag from 0 to 35, with 22
 * left unused. Both methods walk the tags in the same ascending order, so any change to one must
 * be mirrored in the other. Each constructor fills a leading run of fields in that same tag order
 * and gives the rest defaults, with -1 for eWinningType as the one unusual default. Static cache_
 * objects, built once when the class loads, serve readFrom as type prototypes for the nested
 * structs and for the AdsExpItem list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extends JceStruct so the JCE streams can drive writeTo and readFrom. The class is final and
 * every data field is public, so callers read and set fields directly and no setter enforces any
 * rule.
 */
public final class AdsStatCommInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_eAdFirstType = 0;
    static int cache_eAdSecondType = 0;
    static int cache_eAction = 0;
    /**
     * Prototype that readFrom hands to the stream for tag 14. It names the struct type to decode,
     * and the result is cast back to AdsNfbInfo.
     */
    static AdsNfbInfo cache_stAdsNfbInfo = new AdsNfbInfo();
    /**
     * Prototype that readFrom uses for tag 15. It plays the same role for AdsAppInfo that the tag
     * 14 prototype plays for AdsNfbInfo.
     */
    static AdsAppInfo cache_stAdsAppInfo = new AdsAppInfo();
    /**
     * Prototype list for tag 23. Generic type erasure leaves an ArrayList with no element type the
     * stream could inspect, so the static block gives it one AdsExpItem to serve as the sample
     * entry.
     */
    static ArrayList<AdsExpItem> cache_vAdsExpItem = new ArrayList();
    static int cache_eAdChargeType;
    static int cache_eWinningType;
    /**
     * Declared without an initializer and assigned in the static block. Class initialization
     * finishes before any instance exists, so readFrom always finds this tag 30 prototype set.
     */
    static AdsQualityInfo cache_stAdsQualityInfo;
    /**
     * Tag 31 prototype, also assigned in the static block rather than at its declaration.
     */
    static AdsIndustry cache_stAdsIndustry;
    /**
     * Tag 35 prototype for the last field readFrom decodes; it is assigned in the static block
     * like the two before it.
     */
    static RmpStatExInfo cache_stRmpStatExInfo;
    /**
     * Tag 11 int with default 0. writeTo sends it on every call, whether or not a caller set it.
     */
    public int flag;
    /**
     * Tag 26 boolean with default false. It is always written, and on read an absent tag leaves
     * the current value in place.
     */
    public boolean bActionFinish;
    /**
     * Tag 25 double with default 0.0, written unconditionally.
     */
    public double dAdPrice;
    /**
     * Tag 28 double with default 0.0. It is set only by the constructors that take 28 or more
     * arguments.
     */
    public double dCtrScore;
    /**
     * Tag 34 double with default 0.0. It is the last numeric tag and is set only by the 34- and
     * 35-argument constructors.
     */
    public double dCvrScore;
    /**
     * Tag 8 int with default 0; it is the ninth constructor parameter.
     */
    public int eAction;
    /**
     * Tag 27 int with default 0; it is the twenty-seventh constructor parameter.
     */
    public int eAdChargeType;
    /**
     * Tag 2 int with default 0; it is the third constructor parameter.
     */
    public int eAdFirstType;
    /**
     * Tag 3 int with default 0; it is the fourth constructor parameter.
     */
    public int eAdSecondType;
    /**
     * Tag 29 int and the only int field whose default is -1 rather than 0. A record built with
     * fewer than 29 constructor arguments carries -1 here, and so does a fresh instance decoded
     * from a stream without tag 29.
     */
    public int eWinningType;
    /**
     * Tag 0 int with default 0. It is the first constructor parameter and the first value writeTo
     * emits.
     */
    public int iAppId;
    /**
     * Tag 12 int with default 0.
     */
    public int iPageId;
    /**
     * Tag 1 int with default 0; it is the second constructor parameter.
     */
    public int iPosId;
    /**
     * Tag 13 int with default 0. It closes the run of numeric tags that begins at tag 8.
     */
    public int iProfileId;
    /**
     * Tag 10 int with default 0.
     */
    public int iRuleId;
    /**
     * Tag 9 and the only long field, with default 0. Passing it through the long overloads keeps
     * the full 64-bit value.
     */
    public long lGenTime;
    /**
     * Tag 5 string with default "". writeTo leaves it out when it is null.
     */
    public String sAdId;
    /**
     * Tag 6 string with default "", omitted from output when null.
     */
    public String sAdName;
    /**
     * Tag 21 string with default "". It is the last field before the unused tag 22.
     */
    public String sActionValue;
    /**
     * Tag 16 string with default "", omitted when null.
     */
    public String sExternalClickUrl;
    /**
     * Tag 7 string with default "". It closes the run of strings at tags 4 to 7.
     */
    public String sExternalPosId;
    /**
     * Tag 4 string with default "". It is the first string written and the fifth constructor
     * parameter.
     */
    public String sKeyWord;
    /**
     * Tag 19 string with default "", omitted when null.
     */
    public String sProfile;
    /**
     * Tag 33 string with default "", omitted when null.
     */
    public String sRequestId;
    /**
     * Tag 20 string with default "", omitted when null.
     */
    public String sSoftAdGDTInfo;
    /**
     * Tag 32 string with default "", omitted when null.
     */
    public String sStatCId;
    /**
     * Tag 24 string with default "". It is written right after the list at tag 23.
     */
    public String sSubRuleId;
    /**
     * Tag 18 string with default "", omitted when null.
     */
    public String sThirdStatClickUrl;
    /**
     * Tag 17 string with default "", omitted when null.
     */
    public String sThirdStatShowUrl;
    /**
     * Tag 15 nested struct with default null. It is written only once a caller sets it.
     */
    public AdsAppInfo stAdsAppInfo;
    /**
     * Tag 31 nested struct with default null, written only when set.
     */
    public AdsIndustry stAdsIndustry;
    /**
     * Tag 14 nested struct with default null. It is the first field that a default-built record
     * does not write.
     */
    public AdsNfbInfo stAdsNfbInfo;
    /**
     * Tag 30 nested struct with default null, written only when set.
     */
    public AdsQualityInfo stAdsQualityInfo;
    /**
     * Tag 35 nested struct with default null. It holds the highest tag, so it is the last thing
     * both writeTo and readFrom handle.
     */
    public RmpStatExInfo stRmpStatExInfo;
    /**
     * Tag 23 list with default null. A constructor keeps the caller's list object itself, so later
     * changes to that list show up in what writeTo sends.
     */
    public ArrayList<AdsExpItem> vAdsExpItem;

    static {
        // Gives the tag 23 prototype one sample element, whose type the generic list read uses for
        // each decoded entry.
        cache_vAdsExpItem.add(new AdsExpItem());
        cache_eAdChargeType = 0;
        cache_eWinningType = 0;
        // Builds the remaining struct prototypes after those initialized at their declarations.
        // None of them depends on another, so their order here does not matter.
        cache_stAdsQualityInfo = new AdsQualityInfo();
        cache_stAdsIndustry = new AdsIndustry();
        cache_stRmpStatExInfo = new RmpStatExInfo();
    }

    /**
     * Gives every field its default: 0 for numbers, false for the boolean, "" for strings, null
     * for nested structs and the list, and -1 for eWinningType. This is also the state readFrom
     * falls back to for absent numeric tags when decoding into a fresh instance.
     */
    public AdsStatCommInfo() {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        // This -1 is what writeTo emits at tag 29 for any record that never had eWinningType
        // assigned.
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
    }

    /**
     * First resets all 35 fields to the no-argument defaults, then sets iAppId. Every longer
     * constructor repeats that reset and takes one more parameter, always the next field in tag
     * order. Example: new AdsStatCommInfo(5) yields iAppId 5, iPosId 0, sKeyWord "" and
     * eWinningType -1.
     */
    public AdsStatCommInfo(int iAppId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        // Comes after the reset block, so the argument replaces the 0 set at the top. Placed
        // before the reset, it would be overwritten.
        this.iAppId = iAppId;
    }

    /**
     * Sets iAppId at tag 0 and iPosId at tag 1. Both are ints that writeTo always emits, so even a
     * default 0 appears in the output. Example: (3, 9) produces a stream that begins with tag 0 =
     * 3 and tag 1 = 9, followed by tag 2 = 0 and tag 3 = 0.
     */
    public AdsStatCommInfo(int iAppId, int iPosId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
    }

    /**
     * Adds eAdFirstType at tag 2. There is no range check, so any int, including a negative one,
     * passes straight through to the stream.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
    }

    /**
     * Adds eAdSecondType at tag 3. The first four parameters are all ints, so swapped arguments
     * still compile. Example: (1, 2, 3, 4) puts 3 in eAdFirstType and 4 in eAdSecondType.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
    }

    /**
     * Adds sKeyWord at tag 4, the first String parameter. A null argument is accepted, and writeTo
     * then leaves tag 4 out entirely instead of writing an empty string, so a reader sees the tag
     * as missing.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
    }

    /**
     * Adds sAdId at tag 5. Passing "" and passing null behave differently. "" is still written as
     * an empty string at tag 5, while null produces no bytes for that tag.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
    }

    /**
     * Adds sAdName at tag 6. Like the other strings it is stored as given, with no trimming or
     * null replacement.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
    }

    /**
     * Adds sExternalPosId at tag 7, which completes the run of string tags 4 to 7. Any of these
     * four may be null independently, and writeTo skips only the null ones.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
    }

    /**
     * Adds eAction at tag 8, where the numeric fields resume after the four strings. Example: with
     * eAction 2, writeTo emits tag 8 = 2 whatever the strings hold.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
    }

    /**
     * Adds lGenTime at tag 9. An int argument widens to long automatically, so an int literal in
     * this position compiles and is stored exactly.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
    }

    /**
     * Adds iRuleId at tag 10. Fields beyond this parameter keep their reset defaults, for example
     * flag 0 and sProfile "".
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
    }

    /**
     * Adds flag at tag 11. It is stored and sent as a plain int, and nothing here reads individual
     * bits.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
    }

    /**
     * Adds iPageId at tag 12. Every parameter so far is a primitive or a String, so the record
     * built here holds no nested objects yet.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
    }

    /**
     * Adds iProfileId at tag 13, the last of the leading numeric run. A record from this
     * constructor writes tags 0 to 13 and skips 14 and 15, because those nested structs are still
     * null.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
    }

    /**
     * Adds stAdsNfbInfo at tag 14, the first object parameter. The reference is stored as passed,
     * not copied. Passing null keeps tag 14 out of the output.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
    }

    /**
     * Adds stAdsAppInfo at tag 15. Both nested structs can be null independently. Example: a null
     * first struct with a non-null second one writes tag 15 and not tag 14.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
    }

    /**
     * Adds sExternalClickUrl at tag 16. It is stored as given, with no format check.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
    }

    /**
     * Adds sThirdStatShowUrl at tag 17. It is a separate field from the click string at tag 18, so
     * setting one leaves the other at "".
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
    }

    /**
     * Adds sThirdStatClickUrl at tag 18. With this parameter all three strings at tags 16 to 18
     * can be set from a constructor.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
    }

    /**
     * Adds sProfile at tag 19. It is distinct from the int iProfileId at tag 13, and each is
     * written under its own tag.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
    }

    /**
     * Adds sSoftAdGDTInfo at tag 20, stored as an opaque string.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
    }

    /**
     * Adds sActionValue at tag 21. So far each parameter's tag has been one less than its
     * position. Tag 22 is unused, so from the next parameter on the position and the tag number
     * are equal.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
    }

    /**
     * Adds vAdsExpItem at tag 23, keeping the caller's list object. An empty list is still
     * non-null and gets written as an empty list, so null and empty stay distinct on the wire.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
    }

    /**
     * Adds sSubRuleId at tag 24, which writeTo and readFrom handle immediately after the list.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
    }

    /**
     * Adds dAdPrice at tag 25, a double written on every call. Example: 0.0 and 1.5 both appear in
     * the stream, since no value is treated as absent.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
    }

    /**
     * Adds bActionFinish at tag 26. Because booleans are always written, false is sent explicitly
     * and not left out.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
    }

    /**
     * Adds eAdChargeType at tag 27. It has no range check, and the value is sent as the int given.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
    }

    /**
     * Adds dCtrScore at tag 28. Like the other doubles it is stored as given, with no clamping.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
    }

    /**
     * Adds eWinningType at tag 29. This is the shortest constructor that can replace the -1
     * default. Example: passing 0 here gives 0, while every shorter constructor leaves -1.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
    }

    /**
     * Adds stAdsQualityInfo at tag 30, stored by reference. Null keeps tag 30 out of the output.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
    }

    /**
     * Adds stAdsIndustry at tag 31. Like the struct at tag 30 it is written only when non-null.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo, AdsIndustry stAdsIndustry) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.stAdsIndustry = stAdsIndustry;
    }

    /**
     * Adds sStatCId at tag 32. It is stored as given and omitted from output only when null.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo, AdsIndustry stAdsIndustry, String sStatCId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.stAdsIndustry = stAdsIndustry;
        this.sStatCId = sStatCId;
    }

    /**
     * Adds sRequestId at tag 33. It is the last string field in tag order.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo, AdsIndustry stAdsIndustry, String sStatCId, String sRequestId) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.stAdsIndustry = stAdsIndustry;
        this.sStatCId = sStatCId;
        this.sRequestId = sRequestId;
    }

    /**
     * Adds dCvrScore at tag 34. It is always written, even though it sits between two optional
     * tags.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo, AdsIndustry stAdsIndustry, String sStatCId, String sRequestId, double dCvrScore) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.stAdsIndustry = stAdsIndustry;
        this.sStatCId = sStatCId;
        this.sRequestId = sRequestId;
        this.dCvrScore = dCvrScore;
    }

    /**
     * Takes every field. Each of the 35 defaults from the reset block is replaced by an argument,
     * so the result depends only on what the caller passes.
     */
    public AdsStatCommInfo(int iAppId, int iPosId, int eAdFirstType, int eAdSecondType, String sKeyWord, String sAdId, String sAdName, String sExternalPosId, int eAction, long lGenTime, int iRuleId, int flag, int iPageId, int iProfileId, AdsNfbInfo stAdsNfbInfo, AdsAppInfo stAdsAppInfo, String sExternalClickUrl, String sThirdStatShowUrl, String sThirdStatClickUrl, String sProfile, String sSoftAdGDTInfo, String sActionValue, ArrayList<AdsExpItem> vAdsExpItem, String sSubRuleId, double dAdPrice, boolean bActionFinish, int eAdChargeType, double dCtrScore, int eWinningType, AdsQualityInfo stAdsQualityInfo, AdsIndustry stAdsIndustry, String sStatCId, String sRequestId, double dCvrScore, RmpStatExInfo stRmpStatExInfo) {
        this.iAppId = 0;
        this.iPosId = 0;
        this.eAdFirstType = 0;
        this.eAdSecondType = 0;
        this.sKeyWord = "";
        this.sAdId = "";
        this.sAdName = "";
        this.sExternalPosId = "";
        this.eAction = 0;
        this.lGenTime = 0;
        this.iRuleId = 0;
        this.flag = 0;
        this.iPageId = 0;
        this.iProfileId = 0;
        this.stAdsNfbInfo = null;
        this.stAdsAppInfo = null;
        this.sExternalClickUrl = "";
        this.sThirdStatShowUrl = "";
        this.sThirdStatClickUrl = "";
        this.sProfile = "";
        this.sSoftAdGDTInfo = "";
        this.sActionValue = "";
        this.vAdsExpItem = null;
        this.sSubRuleId = "";
        this.dAdPrice = 0.0d;
        this.bActionFinish = false;
        this.eAdChargeType = 0;
        this.dCtrScore = 0.0d;
        this.eWinningType = -1;
        this.stAdsQualityInfo = null;
        this.stAdsIndustry = null;
        this.sStatCId = "";
        this.sRequestId = "";
        this.dCvrScore = 0.0d;
        this.stRmpStatExInfo = null;
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.eAdFirstType = eAdFirstType;
        this.eAdSecondType = eAdSecondType;
        this.sKeyWord = sKeyWord;
        this.sAdId = sAdId;
        this.sAdName = sAdName;
        this.sExternalPosId = sExternalPosId;
        this.eAction = eAction;
        this.lGenTime = lGenTime;
        this.iRuleId = iRuleId;
        this.flag = flag;
        this.iPageId = iPageId;
        this.iProfileId = iProfileId;
        this.stAdsNfbInfo = stAdsNfbInfo;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sExternalClickUrl = sExternalClickUrl;
        this.sThirdStatShowUrl = sThirdStatShowUrl;
        this.sThirdStatClickUrl = sThirdStatClickUrl;
        this.sProfile = sProfile;
        this.sSoftAdGDTInfo = sSoftAdGDTInfo;
        this.sActionValue = sActionValue;
        this.vAdsExpItem = vAdsExpItem;
        this.sSubRuleId = sSubRuleId;
        this.dAdPrice = dAdPrice;
        this.bActionFinish = bActionFinish;
        this.eAdChargeType = eAdChargeType;
        this.dCtrScore = dCtrScore;
        this.eWinningType = eWinningType;
        this.stAdsQualityInfo = stAdsQualityInfo;
        this.stAdsIndustry = stAdsIndustry;
        this.sStatCId = sStatCId;
        this.sRequestId = sRequestId;
        this.dCvrScore = dCvrScore;
        // This last assignment fills tag 35; after it no field still holds its reset value unless
        // the caller passed that same value.
        this.stRmpStatExInfo = stRmpStatExInfo;
    }

    /**
     * Emits each field under its fixed tag in ascending order. Numeric and boolean fields are
     * written unconditionally, while each String, nested struct and the list is written only when
     * non-null. Example: a record from the no-argument constructor writes tags 0 to 13, 16 to 21,
     * 24 to 29 and 32 to 34. Tags 14, 15, 23, 30, 31 and 35 are not written, because those fields
     * start null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are ints with no guard, so a default 0 is still sent and a reader cannot
        // tell it apart from an explicit 0.
        _os.write(this.iAppId, 0);
        _os.write(this.iPosId, 1);
        _os.write(this.eAdFirstType, 2);
        _os.write(this.eAdSecondType, 3);
        // The null check keeps a null string away from the stream write. The tag is skipped, and a
        // receiver sees tag 4 as absent rather than empty.
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 4);
        }
        if (this.sAdId != null) {
            _os.write(this.sAdId, 5);
        }
        if (this.sAdName != null) {
            _os.write(this.sAdName, 6);
        }
        if (this.sExternalPosId != null) {
            _os.write(this.sExternalPosId, 7);
        }
        // Tags 8 to 13 resume the unconditional numeric writes. lGenTime at tag 9 goes through the
        // long overload.
        _os.write(this.eAction, 8);
        _os.write(this.lGenTime, 9);
        _os.write(this.iRuleId, 10);
        _os.write(this.flag, 11);
        _os.write(this.iPageId, 12);
        _os.write(this.iProfileId, 13);
        // Nested structs go out under their tag only when present, and the stream encodes the
        // child through the child's own writeTo.
        if (this.stAdsNfbInfo != null) {
            _os.write(this.stAdsNfbInfo, 14);
        }
        if (this.stAdsAppInfo != null) {
            _os.write(this.stAdsAppInfo, 15);
        }
        // Strings at tags 16 to 21 follow the same rule as tags 4 to 7: each is written when
        // non-null and skipped when null.
        if (this.sExternalClickUrl != null) {
            _os.write(this.sExternalClickUrl, 16);
        }
        if (this.sThirdStatShowUrl != null) {
            _os.write(this.sThirdStatShowUrl, 17);
        }
        if (this.sThirdStatClickUrl != null) {
            _os.write(this.sThirdStatClickUrl, 18);
        }
        if (this.sProfile != null) {
            _os.write(this.sProfile, 19);
        }
        if (this.sSoftAdGDTInfo != null) {
            _os.write(this.sSoftAdGDTInfo, 20);
        }
        if (this.sActionValue != null) {
            _os.write(this.sActionValue, 21);
        }
        // No field is written under tag 22; output goes from tag 21 straight to tag 23. Any new
        // field needs a tag not used here and a matching read in readFrom under the same number.
        if (this.vAdsExpItem != null) {
            _os.write(this.vAdsExpItem, 23);
        }
        if (this.sSubRuleId != null) {
            _os.write(this.sSubRuleId, 24);
        }
        // Tags 25 to 29 are written unconditionally. eWinningType at tag 29 goes out as -1 unless
        // a caller changed it.
        _os.write(this.dAdPrice, 25);
        _os.write(this.bActionFinish, 26);
        _os.write(this.eAdChargeType, 27);
        _os.write(this.dCtrScore, 28);
        _os.write(this.eWinningType, 29);
        // The two structs at tags 30 and 31 are optional, like those at tags 14 and 15.
        if (this.stAdsQualityInfo != null) {
            _os.write(this.stAdsQualityInfo, 30);
        }
        if (this.stAdsIndustry != null) {
            _os.write(this.stAdsIndustry, 31);
        }
        // Strings at tags 32 and 33 are null-checked like every other String field.
        if (this.sStatCId != null) {
            _os.write(this.sStatCId, 32);
        }
        if (this.sRequestId != null) {
            _os.write(this.sRequestId, 33);
        }
        // dCvrScore at tag 34 is always written, between the optional tag 33 and the optional tag
        // 35.
        _os.write(this.dCvrScore, 34);
        // Tag 35 is the highest tag and the last one written.
        if (this.stRmpStatExInfo != null) {
            _os.write(this.stRmpStatExInfo, 35);
        }
    }

    /**
     * Rebuilds the fields by reading tags in the same ascending order writeTo uses. Every tag is
     * marked optional, so a stream that lacks any of them does not fail. Each numeric read passes
     * the field's current value as its fallback, so an absent tag keeps whatever the instance
     * held: the constructor default on a fresh instance, or the previous data on a reused one.
     * Example: decoding a stream without tag 29 into new AdsStatCommInfo() leaves eWinningType at
     * -1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The returned value always replaces the field, even when it is just the fallback that was
        // passed in.
        this.iAppId = _is.read(this.iAppId, 0, false);
        this.iPosId = _is.read(this.iPosId, 1, false);
        this.eAdFirstType = _is.read(this.eAdFirstType, 2, false);
        this.eAdSecondType = _is.read(this.eAdSecondType, 3, false);
        // readString takes no fallback argument. Unlike the numeric reads, it cannot carry the
        // field's previous string forward when tag 4 is missing.
        this.sKeyWord = _is.readString(4, false);
        this.sAdId = _is.readString(5, false);
        this.sAdName = _is.readString(6, false);
        this.sExternalPosId = _is.readString(7, false);
        this.eAction = _is.read(this.eAction, 8, false);
        // The long argument selects the long overload, so tag 9 is read as a 64-bit value.
        this.lGenTime = _is.read(this.lGenTime, 9, false);
        this.iRuleId = _is.read(this.iRuleId, 10, false);
        this.flag = _is.read(this.flag, 11, false);
        this.iPageId = _is.read(this.iPageId, 12, false);
        this.iProfileId = _is.read(this.iProfileId, 13, false);
        // Passes the static prototype to name the struct type to decode. The result comes back as
        // a general reference and is cast to AdsNfbInfo.
        this.stAdsNfbInfo = (AdsNfbInfo) _is.read(cache_stAdsNfbInfo, 14, false);
        this.stAdsAppInfo = (AdsAppInfo) _is.read(cache_stAdsAppInfo, 15, false);
        // Tags 16 to 21 are read as strings without fallbacks, like tags 4 to 7.
        this.sExternalClickUrl = _is.readString(16, false);
        this.sThirdStatShowUrl = _is.readString(17, false);
        this.sThirdStatClickUrl = _is.readString(18, false);
        this.sProfile = _is.readString(19, false);
        this.sSoftAdGDTInfo = _is.readString(20, false);
        this.sActionValue = _is.readString(21, false);
        // The (Object) cast makes Java choose the read overload that takes Object. The returned
        // raw ArrayList is cast without checking element types, and entries are decoded using the
        // sample AdsExpItem held in cache_vAdsExpItem.
        this.vAdsExpItem = (ArrayList) _is.read((Object) cache_vAdsExpItem, 23, false);
        // This read moves from tag 23 to tag 24, and tag 22 is never requested, which matches
        // writeTo.
        this.sSubRuleId = _is.readString(24, false);
        // The double overload is chosen from the argument type. An absent tag 25 keeps the current
        // price.
        this.dAdPrice = _is.read(this.dAdPrice, 25, false);
        // An absent tag 26 leaves bActionFinish as it was, false on a fresh instance.
        this.bActionFinish = _is.read(this.bActionFinish, 26, false);
        this.eAdChargeType = _is.read(this.eAdChargeType, 27, false);
        this.dCtrScore = _is.read(this.dCtrScore, 28, false);
        // Here the -1 default matters: it is the fallback on a fresh instance whenever tag 29 is
        // missing.
        this.eWinningType = _is.read(this.eWinningType, 29, false);
        // The prototypes for tags 30 and 31 come from the static block, which has run by the time
        // any instance exists.
        this.stAdsQualityInfo = (AdsQualityInfo) _is.read(cache_stAdsQualityInfo, 30, false);
        this.stAdsIndustry = (AdsIndustry) _is.read(cache_stAdsIndustry, 31, false);
        // The strings at tags 32 and 33 have no fallback, like every other string read here.
        this.sStatCId = _is.readString(32, false);
        this.sRequestId = _is.readString(33, false);
        // An absent tag 34 keeps the current dCvrScore, 0.0 on a fresh instance.
        this.dCvrScore = _is.read(this.dCvrScore, 34, false);
        // Decodes the final tag, 35, using the prototype assigned in the static block; it is the
        // last read in the method.
        this.stRmpStatExInfo = (RmpStatExInfo) _is.read(cache_stRmpStatExInfo, 35, false);
    }
}
