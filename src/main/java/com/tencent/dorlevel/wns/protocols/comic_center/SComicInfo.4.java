package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Plain data holder for a comic record, built on the Jce struct base class. Every field is public
 * and mutable. The constructors below only assign values and check nothing, so any range or
 * consistency rule for these values must be kept by whoever fills them in.
 */
public final class SComicInfo extends JceStruct {
    /**
     * Declared as short, unlike the int fields around it. Java does not narrow arguments in a
     * method call, even constants, so a caller must cast with (short); even the bare literal 1
     * will not compile here. The cast wraps out-of-range values silently, e.g. (short) 70000
     * becomes 4464.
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
     * The counters and timestamps from here on are long. Int arguments widen to them without a
     * cast, so an int value passed in the wrong position still compiles.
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
     * These start as the empty string, but every constructor overwrites them with whatever it is
     * given, null included. After a constructor runs, a reader cannot assume these are non-null.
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
     * The nested structures, the section id list and outerInfo default to null, unlike the string
     * fields. They stay null unless a constructor or caller sets them, so check before
     * dereferencing.
     */
    public SComicChapterList stChapters = null;
    public SComicSectionList stSections = null;
    public SRelateList stRelateList = null;
    public long lModifyTs = 0;
    public int ieg_vipfreestate = 0;
    public ArrayList<String> vecSectionId = null;
    public int iSource = 0;
    public int iProcStatus = 0;
    public int iPinkState = 0;
    public int iRightState = 0;
    public String sNewTag = "";
    public String sCpid = "";
    /**
     * Holds a long despite the i prefix the int fields use. Reading it into an int needs a cast
     * that can drop the high bits.
     */
    public long iPartRate = 0;
    public int iNationState = 0;
    public String popularUpdateCoverImg = "";
    public long uiFirstOnlineTs = 0;
    public long uiLastOnlineTs = 0;
    public long materialStatus = 0;
    public long contentStatus = 0;
    public long statusModifyTs = 0;
    public long authStatus = 0;
    public String sTopic = "";
    /**
     * These four trailing fields are set only by the longer constructors. Each overload below adds
     * exactly one of them, in the order signingState, iFirstState, iSoleState, outerInfo. An
     * overload that omits one leaves it at 0, or null for outerInfo.
     */
    public int signingState = 0;
    public int iFirstState = 0;
    public int iSoleState = 0;
    public SOuterComicInfoPlugin outerInfo = null;


    /**
     * Takes every field from iPermission through sTopic, in declaration order. signingState,
     * iFirstState and iSoleState stay 0 and outerInfo stays null. Many neighbouring parameters
     * share a type (iCategory1 to iCategory5, the long counters, the Strings). Swapping two of
     * them compiles and shows up only as wrong data.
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
        // The nested structures are stored as the references passed in, not copied. Changes made
        // through the caller's references are visible here, and the reverse.
        this.stChapters = stChapters;
        this.stSections = stSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.ieg_vipfreestate = ieg_vipfreestate;
        // The caller's list itself is kept, not a copy. Adding to or clearing that list afterwards
        // changes this object's section ids too.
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
     * Same as the previous overload plus signingState. iFirstState and iSoleState stay 0 and
     * outerInfo stays null.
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
     * Same as the previous overload plus iFirstState. iSoleState stays 0 and outerInfo stays null.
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
     * Same as the previous overload plus iSoleState. Only outerInfo keeps its default of null.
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
     * Sets every declared field. A field added to the class needs its own assignment here, or it
     * keeps its default even through this constructor.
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
        // outerInfo is stored as the reference passed in, so a null argument leaves it null, the
        // same as the shorter overloads.
        this.outerInfo = outerInfo;
    }


}
