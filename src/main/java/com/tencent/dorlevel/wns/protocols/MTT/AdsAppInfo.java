/*
 * Holds one app-download ad record as a JCE struct with eighteen public fields: identifier
 * strings, a primary download URL and a list of backup URLs, package and version details, display
 * text, an int score and an int business-type code. Callers fill the fields, either directly or
 * through the telescoping constructors. writeTo then encodes them under tags 0 through 17 in field
 * order, and readFrom decodes the same tags back into the same fields. The static cache list gives
 * the decoder a sample element, so it knows that the backup URL list holds strings. Writer and
 * reader must agree on every tag number, so renumbering a tag breaks data already encoded with the
 * old numbers.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Every field is public and mutable, and the struct enforces no relation between fields. Strings
 * default to the empty string, the backup list to null, iScore to -1 and eAppBusinessType to 2.
 */
public final class AdsAppInfo extends JceStruct
{
    /**
     * Prototype list passed to the decoder in readFrom for tag 5. Its single empty-string element,
     * added in the static block, is the sample from which the element type is taken. It is static,
     * so it is shared by every instance and every decode call.
     */
    static ArrayList<String> cache_vBackupUrls;
    static int cache_eAppBusinessType;
    /**
     * Fixed Java serialization version. Changing it makes instances that were Java-serialized with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag 0. Like every string field here, it starts as "" rather than null, so a default instance
     * still writes this tag, as an empty string, instead of omitting it.
     */
    public String sTraceId;
    public String sAppId;
    public String sChanelId;
    public String sPkgName;
    public String sAdDownloadUrl;
    /**
     * Tag 5. It is the only field that starts as null, so a default instance leaves tag 5 out of
     * the encoding entirely until a list is assigned.
     */
    public ArrayList<String> vBackupUrls;
    public String sPkgSize;
    public String sPkgMD5;
    public String sDownloadInfo;
    /**
     * Tag 9. It defaults to -1 rather than 0. Being a primitive, it is always written, so -1 goes
     * into the encoding when nothing sets it.
     */
    public int iScore;
    public String sAppName;
    public String sVerName;
    public String sVerCode;
    public String sExt;
    public String sAppLogo;
    public String sAppReportDomain;
    /**
     * Tag 16. It defaults to 2 and, like iScore, is written unconditionally.
     */
    public int eAppBusinessType;
    /**
     * Tag 17, the highest tag and the last one both written and read.
     */
    public String sExtTxt;
    
    /**
     * Every constructor below first assigns all eighteen defaults and only then copies its
     * arguments. Any field that is not in a constructor's parameter list therefore keeps its
     * default.
     */
    public AdsAppInfo() {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
    }
    
    /**
     * Sets only tag 0. A null argument is stored as null, not replaced by "", and writeTo then
     * omits tag 0 rather than writing an empty string.
     */
    public AdsAppInfo(final String sTraceId) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        // This assignment runs after the default block, so the argument wins over the "" written a
        // few lines above.
        this.sTraceId = sTraceId;
    }
    
    /**
     * Takes the fields in tag order: a constructor with k arguments sets tags 0 to k-1. Here k is
     * 2, so tags 0 and 1 are set and tags 2 onward keep their defaults.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
    }
    
    /**
     * Three arguments, so tags 0 to 2 are set. sPkgName and every later field keep their defaults.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
    }
    
    /**
     * Four arguments, so tags 0 to 3 are set. The download URL and every later field stay at their
     * defaults.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
    }
    
    /**
     * Five arguments, so tags 0 to 4 are set. vBackupUrls stays null, so tag 5 is not encoded
     * unless a list is assigned afterwards.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
    }
    
    /**
     * First constructor that takes the backup list. It stores the caller's reference, so later
     * changes the caller makes to that list appear in what writeTo encodes.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
    }
    
    /**
     * Seven arguments, so tags 0 to 6 are set. sPkgSize is taken as a String, with no numeric
     * parsing or checking.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
    }
    
    /**
     * Eight arguments, so tags 0 to 7 are set. The checksum is stored as given, with no length or
     * format check.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
    }
    
    /**
     * Nine arguments, so tags 0 to 8 are set. iScore is not a parameter here, so it remains -1.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
    }
    
    /**
     * First constructor that sets iScore (tag 9). Any int is accepted; passing -1 gives the same
     * result as the shorter constructor.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
    }
    
    /**
     * Eleven arguments, so tags 0 to 10 are set. The version fields and everything after them keep
     * "", except eAppBusinessType, which stays 2.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
    }
    
    /**
     * Twelve arguments, so tags 0 to 11 are set. sVerCode is left at "" even though sVerName is
     * given.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
    }
    
    /**
     * Thirteen arguments, so tags 0 to 12 are set. Both version values are strings, so no numeric
     * comparison happens here.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
    }
    
    /**
     * Fourteen arguments, so tags 0 to 13 are set. The logo, report domain, business type and
     * sExtTxt keep their defaults.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode, final String sExt) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
        this.sExt = sExt;
    }
    
    /**
     * Fifteen arguments, so tags 0 to 14 are set.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode, final String sExt, final String sAppLogo) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
        this.sExt = sExt;
        this.sAppLogo = sAppLogo;
    }
    
    /**
     * Sixteen arguments, so tags 0 to 15 are set. eAppBusinessType is still 2 and sExtTxt is still
     * "".
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode, final String sExt, final String sAppLogo, final String sAppReportDomain) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
        this.sExt = sExt;
        this.sAppLogo = sAppLogo;
        this.sAppReportDomain = sAppReportDomain;
    }
    
    /**
     * Seventeen arguments; this adds eAppBusinessType (tag 16). No range check is done, so any int
     * is stored and later written as is.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode, final String sExt, final String sAppLogo, final String sAppReportDomain, final int eAppBusinessType) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
        this.sExt = sExt;
        this.sAppLogo = sAppLogo;
        this.sAppReportDomain = sAppReportDomain;
        this.eAppBusinessType = eAppBusinessType;
    }
    
    /**
     * Full form: all eighteen fields come from the arguments, so none of the defaults assigned
     * first survive.
     */
    public AdsAppInfo(final String sTraceId, final String sAppId, final String sChanelId, final String sPkgName, final String sAdDownloadUrl, final ArrayList<String> vBackupUrls, final String sPkgSize, final String sPkgMD5, final String sDownloadInfo, final int iScore, final String sAppName, final String sVerName, final String sVerCode, final String sExt, final String sAppLogo, final String sAppReportDomain, final int eAppBusinessType, final String sExtTxt) {
        this.sTraceId = "";
        this.sAppId = "";
        this.sChanelId = "";
        this.sPkgName = "";
        this.sAdDownloadUrl = "";
        this.vBackupUrls = null;
        this.sPkgSize = "";
        this.sPkgMD5 = "";
        this.sDownloadInfo = "";
        this.iScore = -1;
        this.sAppName = "";
        this.sVerName = "";
        this.sVerCode = "";
        this.sExt = "";
        this.sAppLogo = "";
        this.sAppReportDomain = "";
        this.eAppBusinessType = 2;
        this.sExtTxt = "";
        this.sTraceId = sTraceId;
        this.sAppId = sAppId;
        this.sChanelId = sChanelId;
        this.sPkgName = sPkgName;
        this.sAdDownloadUrl = sAdDownloadUrl;
        this.vBackupUrls = vBackupUrls;
        this.sPkgSize = sPkgSize;
        this.sPkgMD5 = sPkgMD5;
        this.sDownloadInfo = sDownloadInfo;
        this.iScore = iScore;
        this.sAppName = sAppName;
        this.sVerName = sVerName;
        this.sVerCode = sVerCode;
        this.sExt = sExt;
        this.sAppLogo = sAppLogo;
        this.sAppReportDomain = sAppReportDomain;
        this.eAppBusinessType = eAppBusinessType;
        this.sExtTxt = sExtTxt;
    }
    
    /**
     * Emits tags in ascending order from 0 to 17. Reference fields are skipped when null, while
     * iScore and eAppBusinessType are always emitted. For example, a default instance writes tags
     * 0 to 4 and 6 to 17 (empty strings, then -1 and 2) and leaves out tag 5, because vBackupUrls
     * is null.
     */
    @Override
    public void writeTo(final JceOutputStream out) {
        // The null check is what makes a field optional on the wire. A null string produces no tag
        // at all rather than an empty value, so the reader sees that tag as absent.
        if (this.sTraceId != null) {
            out.write(this.sTraceId, 0);
        }
        if (this.sAppId != null) {
            out.write(this.sAppId, 1);
        }
        if (this.sChanelId != null) {
            out.write(this.sChanelId, 2);
        }
        if (this.sPkgName != null) {
            out.write(this.sPkgName, 3);
        }
        if (this.sAdDownloadUrl != null) {
            out.write(this.sAdDownloadUrl, 4);
        }
        // Encodes the list with its string elements. A non-null but empty list still passes this
        // check and is written as an empty list.
        if (this.vBackupUrls != null) {
            out.write(this.vBackupUrls, 5);
        }
        if (this.sPkgSize != null) {
            out.write(this.sPkgSize, 6);
        }
        if (this.sPkgMD5 != null) {
            out.write(this.sPkgMD5, 7);
        }
        if (this.sDownloadInfo != null) {
            out.write(this.sDownloadInfo, 8);
        }
        // No null check is possible or needed for a primitive, so tag 9 is present in every
        // encoding.
        out.write(this.iScore, 9);
        if (this.sAppName != null) {
            out.write(this.sAppName, 10);
        }
        if (this.sVerName != null) {
            out.write(this.sVerName, 11);
        }
        if (this.sVerCode != null) {
            out.write(this.sVerCode, 12);
        }
        if (this.sExt != null) {
            out.write(this.sExt, 13);
        }
        if (this.sAppLogo != null) {
            out.write(this.sAppLogo, 14);
        }
        if (this.sAppReportDomain != null) {
            out.write(this.sAppReportDomain, 15);
        }
        // Tag 16 is always written as well, sitting between the optional tags 15 and 17.
        out.write(this.eAppBusinessType, 16);
        if (this.sExtTxt != null) {
            out.write(this.sExtTxt, 17);
        }
    }
    
    /**
     * Reads every tag with required set to false, so a missing tag does not throw. Each field is
     * overwritten with whatever the stream provides. A string whose tag is absent comes back as
     * null, so a decoded instance can hold nulls even though the constructors default to "".
     */
    @Override
    public void readFrom(final JceInputStream in) {
        this.sTraceId = in.readString(0, false);
        this.sAppId = in.readString(1, false);
        this.sChanelId = in.readString(2, false);
        this.sPkgName = in.readString(3, false);
        this.sAdDownloadUrl = in.readString(4, false);
        // The cache list is passed only as a type sample. The returned object is cast to
        // ArrayList<String>, and that generic cast is not checked element by element at run time.
        this.vBackupUrls = (ArrayList<String>)in.read((Object)AdsAppInfo.cache_vBackupUrls, 5, false);
        this.sPkgSize = in.readString(6, false);
        this.sPkgMD5 = in.readString(7, false);
        this.sDownloadInfo = in.readString(8, false);
        // The current iScore is passed as the value to keep when tag 9 is missing. Reading into a
        // freshly constructed instance therefore leaves -1 when the tag is absent.
        this.iScore = in.read(this.iScore, 9, false);
        this.sAppName = in.readString(10, false);
        this.sVerName = in.readString(11, false);
        this.sVerCode = in.readString(12, false);
        this.sExt = in.readString(13, false);
        this.sAppLogo = in.readString(14, false);
        this.sAppReportDomain = in.readString(15, false);
        // The current value is again the fallback. A fresh instance keeps 2 if tag 16 is missing
        // from the stream.
        this.eAppBusinessType = in.read(this.eAppBusinessType, 16, false);
        this.sExtTxt = in.readString(17, false);
    }
    
    static {
        // Runs once at class load, so the prototype list exists before any readFrom call can use
        // it.
        AdsAppInfo.cache_vBackupUrls = new ArrayList<String>();
        // One element is enough: it is the sample from which the decoder builds each string in tag
        // 5. It is not data that ends up in a decoded record.
        AdsAppInfo.cache_vBackupUrls.add("");
        AdsAppInfo.cache_eAppBusinessType = 0;
    }
}
