package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceStruct;

/**
 * Value holder built on JceStruct. Every field is public and mutable, and the class is final. The
 * constructors only copy arguments into fields and never check them, so any range or non-null rule
 * must be kept by the caller.
 */
public final class SComicInfo extends JceStruct {
    /**
     * This is the only short field. An int argument needs an explicit cast, for example (short) 3,
     * to reach the constructors. Numeric fields left out by a constructor stay 0.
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
    /**
     * The 11 long fields run from here to uiHightTotalSize. In every constructor they follow the
     * 16 int parameters in this same order. No constructor treats any of them as unsigned or
     * limits its range.
     */
    public long uiUpdateTs = 0;
    public long uiIegPv = 0;
    public long uiIegUv = 0;
    public long uiPv = 0;
    public long uiUv = 0;
    public long uiSupportCount = 0;
    public long uiCollectCount = 0;
    public long uiChapterCount = 0;
    public long uiSectionCount = 0;
    public long uiLowTotalSize = 0;
    public long uiHightTotalSize = 0;
    /**
     * String fields start as "" rather than null. A constructor that takes one of these strings
     * stores whatever it is given, so a null argument replaces the "" default with null. A field
     * that a constructor does not take keeps "".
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
     * The three nested objects default to null. They become non-null only through the 41-, 42- and
     * 43-argument constructors or by direct assignment. Code reading them must handle null.
     */
    public SComicChapterList stChapters = null;
    public SComicSectionList stSections = null;
    public SRelateList stRelateList = null;

    /**
     * Shortest constructor, with 36 arguments: 1 short, 16 ints, 11 longs and 8 strings, ending at
     * sId. sTag through sTargetId keep "", and stChapters, stSections and stRelateList stay null.
     * Parameters are positional and many neighbours share a type, such as the eight strings and
     * the eleven longs. Two swapped arguments still compile and land in the wrong fields.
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
     * Same as the 36-argument form plus sTag as the 37th argument. Each overload adds exactly one
     * trailing parameter in field declaration order, so the argument count alone picks the
     * overload.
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
     * 38 arguments: the 37-argument list plus sBlogId. sIssuer and sTargetId keep "", and the
     * nested objects stay null.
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
     * 39 arguments, adding sIssuer. sTargetId keeps "" and all three nested objects stay null.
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
     * 40 arguments, adding sTargetId. This is the longest form that sets every scalar and string
     * field while leaving stChapters, stSections and stRelateList null.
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
     * 41 arguments, adding stChapters. The reference is stored as given rather than copied, so
     * later changes the caller makes to that object show through this instance. stSections and
     * stRelateList stay null.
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
     * 42 arguments, adding stSections. Both nested references are stored as given, with no copy
     * and no null check. stRelateList stays null.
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
     * Full form with 43 arguments, setting every declared field. Field order is iPermission, then
     * the ints, longs, strings and finally the three nested objects. It matches the declarations,
     * so a new field inserted in the middle must go in the same position here. Otherwise existing
     * positional calls would shift onto the wrong parameters.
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
}
