/*
 * Holds one record of 48 values and converts it to and from the JCE tagged binary format. writeTo
 * emits every field under a fixed tag, from 0 for sAdName through 47 for iAdImageSize, in
 * declaration order, and readFrom reads the same tags back in the same order with none of them
 * marked required. Strings, the nested AdsAppInfo and the vBackupUrls list are left out of the
 * output when null, while every numeric field is written each time. Two static templates built in
 * the static block tell readFrom which types to decode at tags 13 and 31. The constructors each
 * fill a leading run of fields in tag order and leave the rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extending JceStruct is what lets JCE streams encode and decode an instance through the writeTo
 * and readFrom overrides at the end of the class. Every field is public and non-final, so any
 * value can change between construction and a call to writeTo, and the tag layout in those two
 * methods is the whole encoding.
 */
public final class AdsADataVal extends JceStruct {
    /**
     * Fixed at 0 for Java serialization; a serialized instance only loads when the stored value
     * matches, so changing it stops instances serialized under the old value from loading.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Template handed to readFrom for tag 13 so the stream knows which struct class to decode. It
     * is created once in the static block and shared by all instances rather than belonging to any
     * one of them.
     */
    static AdsAppInfo cache_stAdsAppInfo;
    static int cache_eAdSecondType;
    /**
     * Template for tag 31, filled in the static block with a single empty string. readFrom passes
     * it to the stream as a type sample for the list, not as the field's own value.
     */
    static ArrayList<String> cache_vBackupUrls;
    /**
     * Tags 0 to 4 are five strings that start as empty strings rather than null, so an instance
     * built with no arguments still writes all five tags, each carrying empty text.
     */
    public String sAdName = "";
    public String sAdType = "";
    public String sAdLinkUrl = "";
    public String sAdImgUrl = "";
    public String sAdWording = "";
    /**
     * Tag 5, a long. Like every numeric field here it has no null state, so writeTo sends it even
     * at 0, and readFrom keeps the current value when the tag is missing from the input.
     */
    public long iTimeStamp = 0L;
    /**
     * Tag 6, read and written through the int overloads of the JCE stream classes.
     */
    public int iLimit = 0;
    /**
     * Tags 7 and 8 are shorts, so constructor callers must pass short values: an int literal such
     * as 3 needs a cast, (short) 3, because Java does not narrow arguments in method calls.
     */
    public short iADPolicy = 0;
    public short iADCPC = 0;
    /**
     * Tag 9, a long; a value such as 5000000000L lies outside the int range and survives encoding
     * whole only because both the field and the stream overload it selects are long.
     */
    public long iAdID = 0L;
    /**
     * Tag 10, the only string between the numeric tags 9 and 11, so it is the one field in that
     * stretch that writeTo can skip.
     */
    public String sAdCharge = "";
    /**
     * Tag 11, a plain int read and written with the int overloads, so it is always present in the
     * output.
     */
    public int eAdSecondType = 0;
    public String sAdDownloadUrl = "";
    /**
     * Tag 13; starts null, so an instance that is never given one writes no tag 13, and readFrom
     * decodes this tag through cache_stAdsAppInfo rather than through the field's current value.
     */
    public AdsAppInfo stAdsAppInfo = null;
    public String sAdVideoUrl = "";
    /**
     * Tag 15, a long like iAdID, written every time.
     */
    public long iAderId = 0L;
    public String sAdExShowUrl = "";
    /**
     * Tag 17, a float; a value such as 0.1F is carried as a 32-bit float, so it round-trips only
     * to float precision, not double.
     */
    public float fAdPrice = 0.0F;
    public String sDownloadInfo = "";
    /**
     * Tag 19, an int; since sAppName begins at tag 20, the 20-argument constructor stops exactly
     * at this field.
     */
    public int iScore = 0;
    public String sAppName = "";
    /**
     * Tags 21 and 22 are strings rather than numbers, so they carry whatever text the caller
     * supplies and writeTo skips them only when they are null.
     */
    public String sImageWidth = "";
    public String sImageHeight = "";
    /**
     * Tags 23 and 24, two strings written one after the other, each omitted when null.
     */
    public String sQBVid = "";
    public String sTCVid = "";
    /**
     * Tag 25, a string like its neighbours at 24 and 26, so every tag from 20 through 30 is an
     * optional string.
     */
    public String sAppid = "";
    public String sAdSize = "";
    public String sAdMd5 = "";
    public String sAdVerCode = "";
    public String sAdVerName = "";
    public String sIconUrl = "";
    /**
     * Tag 31; unlike the strings it starts as null, so a default instance writes no tag 31,
     * whereas a non-null empty list is still written, with a count of 0.
     */
    public ArrayList<String> vBackupUrls = null;
    /**
     * Tag 32, the first always-written numeric field after the list.
     */
    public int iAttr = 0;
    /**
     * Tag 33, a string skipped by writeTo only when null.
     */
    public String sAdRealLinkUrl = "";
    public int iShowMode = 0;
    /**
     * Tag 35, one of four long fields together with iTimeStamp, iAdID and iAderId.
     */
    public long lGoodsId = 0L;
    /**
     * Tags 36 and 37 are consecutive optional strings.
     */
    public String sAderName = "";
    public String sSubType = "";
    /**
     * Tag 38, an int always written.
     */
    public int iShowSecond = 0;
    public String sSkipButtonTxt = "";
    /**
     * Tags 40 and 41 are consecutive ints written back to back with no null check between them.
     */
    public int iFastLinkAppid = 0;
    public int iAdsMaterialType = 0;
    /**
     * Tag 42, an optional string followed by the always-written int at tag 43.
     */
    public String sNeedMatchDomain = "";
    public int iDomainMatchType = 0;
    /**
     * Tag 44, the last string field; every tag after it is an int.
     */
    public String sRenderUrl = "";
    /**
     * Tags 45 and 46 are ints, written unconditionally like tag 47.
     */
    public int iShowNum = 0;
    public int iShowInterval = 0;
    /**
     * Tag 47, the highest; only the 48-argument constructor sets it, so every shorter constructor
     * leaves it at 0, which writeTo still emits.
     */
    public int iAdImageSize = 0;

    static {
        // Runs once when the class is initialized, which happens before any instance can exist, so
        // both templates are in place before the first readFrom call uses them.
        cache_stAdsAppInfo = new AdsAppInfo();
        cache_eAdSecondType = 0;
        // The single empty-string element matters because generic type arguments are erased at run
        // time: the element, not the declared ArrayList<String> type, is what shows the stream
        // that list items are strings.
        cache_vBackupUrls = new ArrayList();
        cache_vBackupUrls.add("");
    }

    /**
     * Sets all 48 fields, parameter n going to tag n-1 in order. References are stored as given
     * and not copied, so a list passed for vBackupUrls or an AdsAppInfo passed for stAdsAppInfo is
     * the very object writeTo later encodes, and any later change the caller makes to it shows up
     * in the output.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain, int iDomainMatchType, String sRenderUrl, int iShowNum, int iShowInterval, int iAdImageSize) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
        this.iDomainMatchType = iDomainMatchType;
        this.sRenderUrl = sRenderUrl;
        this.iShowNum = iShowNum;
        this.iShowInterval = iShowInterval;
        this.iAdImageSize = iAdImageSize;
    }

    /**
     * Takes the first 47 values; iAdImageSize stays 0, and because writeTo writes numeric fields
     * unconditionally, tag 47 still goes out carrying that 0.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain, int iDomainMatchType, String sRenderUrl, int iShowNum, int iShowInterval) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
        this.iDomainMatchType = iDomainMatchType;
        this.sRenderUrl = sRenderUrl;
        this.iShowNum = iShowNum;
        this.iShowInterval = iShowInterval;
    }

    /**
     * Takes 46 values, stopping at iShowNum; iShowInterval and iAdImageSize stay 0, and tags 46
     * and 47 are still sent with those zeros.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain, int iDomainMatchType, String sRenderUrl, int iShowNum) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
        this.iDomainMatchType = iDomainMatchType;
        this.sRenderUrl = sRenderUrl;
        this.iShowNum = iShowNum;
    }

    /**
     * Takes 45 values, ending with sRenderUrl at tag 44; the three trailing ints at tags 45 to 47
     * keep 0, so the encoding of this form has the same 48-tag layout as the full form whenever
     * every string argument is non-null.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain, int iDomainMatchType, String sRenderUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
        this.iDomainMatchType = iDomainMatchType;
        this.sRenderUrl = sRenderUrl;
    }

    /**
     * Takes 44 values, ending with iDomainMatchType; sRenderUrl stays an empty string, which is
     * not null and so is written under tag 44 as empty text.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain, int iDomainMatchType) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
        this.iDomainMatchType = iDomainMatchType;
    }

    /**
     * Takes 43 values, ending with sNeedMatchDomain at tag 42; iDomainMatchType and every later
     * field keep their defaults of 0 or an empty string.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType, String sNeedMatchDomain) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
        this.sNeedMatchDomain = sNeedMatchDomain;
    }

    /**
     * Takes 42 values, ending with iAdsMaterialType at tag 41; from sNeedMatchDomain onward the
     * fields keep the declared defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid, int iAdsMaterialType) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
        this.iAdsMaterialType = iAdsMaterialType;
    }

    /**
     * Takes 41 values, ending with iFastLinkAppid at tag 40; iAdsMaterialType and everything after
     * it stay at 0 or an empty string.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt, int iFastLinkAppid) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
        this.iFastLinkAppid = iFastLinkAppid;
    }

    /**
     * Takes 40 values, ending with sSkipButtonTxt at tag 39; passing null for it makes writeTo
     * leave tag 39 out entirely instead of writing an empty string.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond, String sSkipButtonTxt) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
        this.sSkipButtonTxt = sSkipButtonTxt;
    }

    /**
     * Takes 39 values, ending with iShowSecond at tag 38; sSkipButtonTxt stays an empty string and
     * is written as such.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType, int iShowSecond) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
        this.iShowSecond = iShowSecond;
    }

    /**
     * Takes 38 values, ending with sSubType at tag 37; from iShowSecond onward the fields are
     * defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName, String sSubType) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
        this.sSubType = sSubType;
    }

    /**
     * Takes 37 values, ending with sAderName at tag 36; sSubType and all later fields keep their
     * defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId, String sAderName) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
        this.sAderName = sAderName;
    }

    /**
     * Takes 36 values, ending with lGoodsId at tag 35; since that parameter is a long, an int
     * argument widens to it without a cast.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode, long lGoodsId) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
        this.lGoodsId = lGoodsId;
    }

    /**
     * Takes 35 values, ending with iShowMode at tag 34; lGoodsId stays 0L and is still written
     * under tag 35.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl, int iShowMode) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
        this.iShowMode = iShowMode;
    }

    /**
     * Takes 34 values, ending with sAdRealLinkUrl at tag 33; iShowMode and all later fields are
     * defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr, String sAdRealLinkUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
        this.sAdRealLinkUrl = sAdRealLinkUrl;
    }

    /**
     * Takes 33 values, ending with iAttr at tag 32, the first numeric field after the vBackupUrls
     * list.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls, int iAttr) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
        this.iAttr = iAttr;
    }

    /**
     * Takes 32 values, ending with vBackupUrls at tag 31; the list is stored by reference, and a
     * null argument leaves tag 31 out of the output.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl, ArrayList<String> vBackupUrls) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
        this.vBackupUrls = vBackupUrls;
    }

    /**
     * Takes 31 values, ending with sIconUrl at tag 30; vBackupUrls stays null, so writeTo omits
     * tag 31 unless the field is assigned later.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName, String sIconUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
        this.sIconUrl = sIconUrl;
    }

    /**
     * Takes 30 values, ending with sAdVerName at tag 29; sIconUrl stays empty and vBackupUrls
     * stays null.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode, String sAdVerName) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
        this.sAdVerName = sAdVerName;
    }

    /**
     * Takes 29 values, ending with sAdVerCode at tag 28; sAdVerName and later fields are defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5, String sAdVerCode) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
        this.sAdVerCode = sAdVerCode;
    }

    /**
     * Takes 28 values, ending with sAdMd5 at tag 27; sAdVerCode and later fields are defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize, String sAdMd5) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
        this.sAdMd5 = sAdMd5;
    }

    /**
     * Takes 27 values, ending with sAdSize at tag 26, a string parameter, so a numeric value is
     * passed as text, for example "1024" rather than 1024.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid, String sAdSize) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
        this.sAdSize = sAdSize;
    }

    /**
     * Takes 26 values, ending with sAppid at tag 25; sAdSize onward keep their defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid, String sAppid) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sAppid = sAppid;
    }

    /**
     * Takes 25 values, ending with sTCVid at tag 24; sAppid stays an empty string and is still
     * written under tag 25.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid, String sTCVid) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
    }

    /**
     * Takes 24 values, ending with sQBVid at tag 23; sTCVid onward keep their defaults.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight, String sQBVid) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
        this.sQBVid = sQBVid;
    }

    /**
     * Takes 23 values, ending with sImageHeight at tag 22; sImageWidth and sImageHeight are both
     * strings, so a number such as 640 is passed as "640".
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth, String sImageHeight) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
        this.sImageHeight = sImageHeight;
    }

    /**
     * Takes 22 values, ending with sImageWidth at tag 21; sImageHeight stays an empty string.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName, String sImageWidth) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sImageWidth = sImageWidth;
    }

    /**
     * Takes 21 values, ending with sAppName at tag 20, the first of the run of optional strings at
     * tags 20 to 30.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore, String sAppName) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
    }

    /**
     * Takes 20 values, ending with iScore at tag 19; from sAppName on, every later field keeps its
     * default.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo, int iScore) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
    }

    /**
     * Takes 19 values, ending with sDownloadInfo at tag 18; iScore stays 0.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice, String sDownloadInfo) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
        this.sDownloadInfo = sDownloadInfo;
    }

    /**
     * Takes 18 values, ending with fAdPrice at tag 17; the parameter is a float, so a literal such
     * as 2.5 needs the F suffix, 2.5F, because a double argument does not narrow to float.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl, float fAdPrice) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
        this.fAdPrice = fAdPrice;
    }

    /**
     * Takes 17 values, ending with sAdExShowUrl at tag 16; fAdPrice stays 0.0F and is still
     * written under tag 17.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId, String sAdExShowUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
        this.sAdExShowUrl = sAdExShowUrl;
    }

    /**
     * Takes 16 values, ending with iAderId at tag 15; an int such as 42 widens to the long
     * parameter automatically.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl, long iAderId) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
        this.iAderId = iAderId;
    }

    /**
     * Takes 15 values, ending with sAdVideoUrl at tag 14; iAderId stays 0L.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo, String sAdVideoUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
        this.sAdVideoUrl = sAdVideoUrl;
    }

    /**
     * Takes 14 values, ending with stAdsAppInfo at tag 13; the struct is kept by reference, and
     * null is accepted, in which case writeTo omits tag 13.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl, AdsAppInfo stAdsAppInfo) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.stAdsAppInfo = stAdsAppInfo;
    }

    /**
     * Takes 13 values, ending with sAdDownloadUrl at tag 12; stAdsAppInfo stays null, so no tag 13
     * is written.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType, String sAdDownloadUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
        this.sAdDownloadUrl = sAdDownloadUrl;
    }

    /**
     * Takes 12 values, ending with eAdSecondType at tag 11; sAdDownloadUrl stays empty and is
     * written under tag 12.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge, int eAdSecondType) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
        this.eAdSecondType = eAdSecondType;
    }

    /**
     * Takes 11 values, ending with sAdCharge at tag 10; eAdSecondType stays 0.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID, String sAdCharge) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
        this.sAdCharge = sAdCharge;
    }

    /**
     * Takes 10 values, ending with iAdID at tag 9; this is the shortest form that sets all five
     * numeric fields at tags 5 to 9.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC, long iAdID) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
        this.iAdID = iAdID;
    }

    /**
     * Takes 9 values, ending with iADCPC at tag 8; like iADPolicy it is a short, so both arguments
     * must be short values.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy, short iADCPC) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
        this.iADCPC = iADCPC;
    }

    /**
     * Takes 8 values, ending with iADPolicy at tag 7; a call such as new AdsADataVal("a", "b",
     * "c", "d", "e", 0L, 1, (short) 2) compiles only with the cast, since with an int in the last
     * place no eight-parameter constructor matches.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit, short iADPolicy) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
        this.iADPolicy = iADPolicy;
    }

    /**
     * Takes 7 values, ending with iLimit at tag 6; iADPolicy and iADCPC stay 0.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp, int iLimit) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
        this.iLimit = iLimit;
    }

    /**
     * Takes 6 values: the five leading strings and iTimeStamp at tag 5.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording, long iTimeStamp) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
        this.iTimeStamp = iTimeStamp;
    }

    /**
     * Takes the five strings for tags 0 to 4; every numeric field stays 0 and is still written by
     * writeTo.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl, String sAdWording) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
        this.sAdWording = sAdWording;
    }

    /**
     * Takes the first four strings; sAdWording stays an empty string and is written as such under
     * tag 4.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl, String sAdImgUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
        this.sAdImgUrl = sAdImgUrl;
    }

    /**
     * Takes the strings for tags 0 to 2; null for any of them drops that tag from the output.
     */
    public AdsADataVal(String sAdName, String sAdType, String sAdLinkUrl) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
        this.sAdLinkUrl = sAdLinkUrl;
    }

    /**
     * Takes the strings for tags 0 and 1.
     */
    public AdsADataVal(String sAdName, String sAdType) {
        this.sAdName = sAdName;
        this.sAdType = sAdType;
    }

    /**
     * Sets only sAdName at tag 0; passing null means writeTo emits no tag 0 at all.
     */
    public AdsADataVal(String sAdName) {
        this.sAdName = sAdName;
    }

    /**
     * Leaves every field at its declared default and is the form to create before readFrom fills
     * the fields from a stream; it is also the only constructor usable through reflective
     * no-argument creation.
     */
    public AdsADataVal() {
    }

    /**
     * Writes the fields in ascending tag order, 0 through 47, the same order readFrom reads them.
     * Each tag number is bound to one field, so giving a field a different number here without the
     * same change in readFrom would make the two methods disagree about which value sits under
     * which tag.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // A null string produces no output for its tag, so the field is simply absent from the
        // encoding; an empty string is not null and is written with zero length. The same check
        // guards every string and reference field below.
        if (this.sAdName != null) {
            out.write(this.sAdName, 0);
        }
        if (this.sAdType != null) {
            out.write(this.sAdType, 1);
        }
        if (this.sAdLinkUrl != null) {
            out.write(this.sAdLinkUrl, 2);
        }
        if (this.sAdImgUrl != null) {
            out.write(this.sAdImgUrl, 3);
        }
        if (this.sAdWording != null) {
            out.write(this.sAdWording, 4);
        }
        // Tags 5 to 9 are primitives with no null state, so they are written unconditionally; a
        // default instance sends 0 under each.
        out.write(this.iTimeStamp, 5);
        out.write(this.iLimit, 6);
        // iADPolicy and iADCPC resolve to the short overload of write because the fields are
        // declared short.
        out.write(this.iADPolicy, 7);
        out.write(this.iADCPC, 8);
        out.write(this.iAdID, 9);
        // Tag 10 goes back to the null check used for strings.
        if (this.sAdCharge != null) {
            out.write(this.sAdCharge, 10);
        }
        // eAdSecondType is always written, 0 included.
        out.write(this.eAdSecondType, 11);
        if (this.sAdDownloadUrl != null) {
            out.write(this.sAdDownloadUrl, 12);
        }
        // The nested struct goes out under tag 13 only when set; JCE encodes it as its own tagged
        // body nested inside this one.
        if (this.stAdsAppInfo != null) {
            out.write(this.stAdsAppInfo, 13);
        }
        if (this.sAdVideoUrl != null) {
            out.write(this.sAdVideoUrl, 14);
        }
        // iAderId resolves to the long overload, like tags 5 and 9.
        out.write(this.iAderId, 15);
        if (this.sAdExShowUrl != null) {
            out.write(this.sAdExShowUrl, 16);
        }
        // fAdPrice resolves to the float overload, so the value is stored at float precision.
        out.write(this.fAdPrice, 17);
        if (this.sDownloadInfo != null) {
            out.write(this.sDownloadInfo, 18);
        }
        // iScore is unconditional; the next eleven tags, 20 through 30, are all optional strings.
        out.write(this.iScore, 19);
        if (this.sAppName != null) {
            out.write(this.sAppName, 20);
        }
        if (this.sImageWidth != null) {
            out.write(this.sImageWidth, 21);
        }
        if (this.sImageHeight != null) {
            out.write(this.sImageHeight, 22);
        }
        if (this.sQBVid != null) {
            out.write(this.sQBVid, 23);
        }
        if (this.sTCVid != null) {
            out.write(this.sTCVid, 24);
        }
        if (this.sAppid != null) {
            out.write(this.sAppid, 25);
        }
        if (this.sAdSize != null) {
            out.write(this.sAdSize, 26);
        }
        if (this.sAdMd5 != null) {
            out.write(this.sAdMd5, 27);
        }
        if (this.sAdVerCode != null) {
            out.write(this.sAdVerCode, 28);
        }
        if (this.sAdVerName != null) {
            out.write(this.sAdVerName, 29);
        }
        if (this.sIconUrl != null) {
            out.write(this.sIconUrl, 30);
        }
        // A null list is skipped, but an empty non-null list is still written, with a count of 0,
        // so a reader sees tag 31 present in one case and absent in the other.
        if (this.vBackupUrls != null) {
            out.write(this.vBackupUrls, 31);
        }
        // iAttr at tag 32 is unconditional.
        out.write(this.iAttr, 32);
        if (this.sAdRealLinkUrl != null) {
            out.write(this.sAdRealLinkUrl, 33);
        }
        // iShowMode and lGoodsId are written unconditionally, lGoodsId through the long overload.
        out.write(this.iShowMode, 34);
        out.write(this.lGoodsId, 35);
        if (this.sAderName != null) {
            out.write(this.sAderName, 36);
        }
        if (this.sSubType != null) {
            out.write(this.sSubType, 37);
        }
        // iShowSecond at tag 38 is unconditional.
        out.write(this.iShowSecond, 38);
        if (this.sSkipButtonTxt != null) {
            out.write(this.sSkipButtonTxt, 39);
        }
        // Tags 40 and 41 are both unconditional ints.
        out.write(this.iFastLinkAppid, 40);
        out.write(this.iAdsMaterialType, 41);
        if (this.sNeedMatchDomain != null) {
            out.write(this.sNeedMatchDomain, 42);
        }
        // Tag 43 is unconditional, between the optional strings at tags 42 and 44.
        out.write(this.iDomainMatchType, 43);
        if (this.sRenderUrl != null) {
            out.write(this.sRenderUrl, 44);
        }
        // The last three tags, 45 to 47, are unconditional; an instance from a constructor that
        // stopped earlier still sends zeros here, so a 45-argument construction writes 0 for all
        // three.
        out.write(this.iShowNum, 45);
        out.write(this.iShowInterval, 46);
        out.write(this.iAdImageSize, 47);
    }

    /**
     * Refills every field from the stream, looking each tag up with the required flag false, so a
     * tag missing from the input is not an error. The numeric reads pass the field's current value
     * as the fallback returned when the tag is absent, so such a field keeps whatever it held;
     * reading into a fresh no-argument instance gives 0 for every missing number.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // readString takes no fallback value, so for each string tag the result replaces the field
        // outright and the field's prior value plays no part in it.
        this.sAdName = in.readString(0, false);
        this.sAdType = in.readString(1, false);
        this.sAdLinkUrl = in.readString(2, false);
        this.sAdImgUrl = in.readString(3, false);
        this.sAdWording = in.readString(4, false);
        // For example, if tag 5 is absent from the input, iTimeStamp keeps its prior value: 0 on a
        // fresh instance, or whatever a constructor or an earlier readFrom left in it.
        this.iTimeStamp = in.read(this.iTimeStamp, 5, false);
        this.iLimit = in.read(this.iLimit, 6, false);
        // The short overloads here match the short writes at tags 7 and 8.
        this.iADPolicy = in.read(this.iADPolicy, 7, false);
        this.iADCPC = in.read(this.iADCPC, 8, false);
        this.iAdID = in.read(this.iAdID, 9, false);
        this.sAdCharge = in.readString(10, false);
        // eAdSecondType falls back to its own current value when tag 11 is missing.
        this.eAdSecondType = in.read(this.eAdSecondType, 11, false);
        this.sAdDownloadUrl = in.readString(12, false);
        // The template supplies the struct class to decode and the result is cast back to
        // AdsAppInfo; as with the string reads, the field's previous value is not passed in, so an
        // existing stAdsAppInfo is not what remains when tag 13 is absent.
        this.stAdsAppInfo = (AdsAppInfo) in.read(cache_stAdsAppInfo, 13, false);
        this.sAdVideoUrl = in.readString(14, false);
        // iAderId is read through the long overload, matching the long write at tag 15.
        this.iAderId = in.read(this.iAderId, 15, false);
        this.sAdExShowUrl = in.readString(16, false);
        // The float read matches writeTo's float at tag 17.
        this.fAdPrice = in.read(this.fAdPrice, 17, false);
        this.sDownloadInfo = in.readString(18, false);
        this.iScore = in.read(this.iScore, 19, false);
        // Tags 20 to 30 are read as strings in one run, mirroring the eleven guarded writes in
        // writeTo.
        this.sAppName = in.readString(20, false);
        this.sImageWidth = in.readString(21, false);
        this.sImageHeight = in.readString(22, false);
        this.sQBVid = in.readString(23, false);
        this.sTCVid = in.readString(24, false);
        this.sAppid = in.readString(25, false);
        this.sAdSize = in.readString(26, false);
        this.sAdMd5 = in.readString(27, false);
        this.sAdVerCode = in.readString(28, false);
        this.sAdVerName = in.readString(29, false);
        this.sIconUrl = in.readString(30, false);
        // The shared list template supplies the element type and the result is cast to ArrayList;
        // as at tag 13, the field's prior list is not the fallback for an absent tag.
        this.vBackupUrls = (ArrayList) in.read((Object) cache_vBackupUrls, 31, false);
        this.iAttr = in.read(this.iAttr, 32, false);
        this.sAdRealLinkUrl = in.readString(33, false);
        this.iShowMode = in.read(this.iShowMode, 34, false);
        // lGoodsId is read with the long overload, matching the long write at tag 35.
        this.lGoodsId = in.read(this.lGoodsId, 35, false);
        this.sAderName = in.readString(36, false);
        this.sSubType = in.readString(37, false);
        this.iShowSecond = in.read(this.iShowSecond, 38, false);
        this.sSkipButtonTxt = in.readString(39, false);
        // Tags 40 and 41 are read as ints, each falling back to its own current value.
        this.iFastLinkAppid = in.read(this.iFastLinkAppid, 40, false);
        this.iAdsMaterialType = in.read(this.iAdsMaterialType, 41, false);
        this.sNeedMatchDomain = in.readString(42, false);
        this.iDomainMatchType = in.read(this.iDomainMatchType, 43, false);
        this.sRenderUrl = in.readString(44, false);
        this.iShowNum = in.read(this.iShowNum, 45, false);
        this.iShowInterval = in.read(this.iShowInterval, 46, false);
        // Tag 47 is the last; an input that ends before it leaves iAdImageSize at its prior value.
        this.iAdImageSize = in.read(this.iAdImageSize, 47, false);
    }
}
