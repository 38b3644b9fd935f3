/*
 * Carries one video record's metadata and converts it to and from the JCE tagged binary format by
 * extending JceStruct. The 48 instance fields map one-to-one onto tags 0 through 47. writeTo emits
 * them in ascending tag order and readFrom reads them back in that same order, with every tag
 * optional on input. The constructors each fill a leading run of that tag order and leave the rest
 * at their initializers. The static cache_ objects act as type prototypes, so readFrom knows which
 * nested struct or list element type to build for tags 32 to 34 and 37.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The wire identity of each field is its tag number, not its name or declaration order.
 * Renumbering a tag, or reusing a retired one, changes what a peer decoding the same bytes
 * receives. A new field needs a new tag above 47, a write in writeTo and a read in readFrom, each
 * placed in ascending tag position.
 */
public final class SVideoInfoMng extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype passed to the stream when reading tag 32, so the decoder knows to build an
     * SVideoChapterList. It is static and shared by every instance and every decode of this type,
     * so changing its contents would affect all later reads.
     */
    static SVideoChapterList cache_stChapter = new SVideoChapterList();
    /**
     * Prototype for tag 33 in readFrom, used the same way as cache_stChapter. It is declared as
     * SVideoSectionListMng, and readFrom casts the result back to that type, so the two must stay
     * in step.
     */
    static SVideoSectionListMng cache_stSection = new SVideoSectionListMng();
    /**
     * Prototype for tag 34 in readFrom; the result is cast to SRelateList, matching the field
     * stRelateList.
     */
    static SRelateList cache_stRelateList = new SRelateList();
    /**
     * List prototype for tag 37. Only the type of its element matters to the reader, which is why
     * the static block below puts one element into it.
     */
    static ArrayList<String> cache_vecSectionId = new ArrayList();
    static int cache_kShowType = 0;
    /**
     * String fields start as empty strings rather than null, so a freshly built instance writes
     * every string tag; writeTo omits a string tag only after a caller or readFrom has put null
     * into the field.
     */
    public String sAspect = "";
    public String sAuthor = "";
    public String sBgImg = "";
    public String sBlogId = "";
    public String sComicId = "";
    public String sCoverImg = "";
    public String sDate = "";
    public String sDesc = "";
    public String sDialogue = "";
    public String sDistric = "";
    public String sGenre = "";
    public String sId = "";
    public String sIssuer = "";
    public String sName = "";
    public String sOneWord = "";
    public String sScore = "";
    public String sSource = "";
    public String sTag = "";
    public String sTagLib = "";
    public String sTargetId = "";
    public String sUpdateText = "";
    public String relatedTopicTag = "";
    public int iBgImgStyle = 0;
    public int iChapterCount = 0;
    public int iCollectCount = 0;
    public int iCommonImgVersion = 0;
    /**
     * Non-zero default: a fresh instance writes 2 at tag 23. readFrom passes the current value as
     * the fallback for this tag, so a stream without tag 23 leaves 2 in place on a new instance.
     */
    public int iCoverImgType = 2;
    public int iManageStatus = 0;
    public int iOperatingStatus = 0;
    public int iSectionCount = 0;
    /**
     * Also non-zero by default. With no tag 28 in the input, readFrom keeps this 1, and writeTo of
     * an untouched instance emits 1 at tag 28.
     */
    public int iShowSectionName = 1;
    public int iSpecialImgVersion = 0;
    public int iStatus = 0;
    public int iType = 0;
    public int iVideoSource = 0;
    public int kShowType = 0;
    public long iPlayCount = 0;
    public long iPv = 0;
    public long iTxvPlayCount = 0;
    public long iUpdateTs = 0;
    public long iUv = 0;
    public long lModifyTs = 0;
    public long preShelve_ts = 0;
    /**
     * Null by default, so writeTo omits tag 37 until a list is assigned. After readFrom it holds
     * whatever the stream built from cache_vecSectionId for tag 37.
     */
    public ArrayList<String> vecSectionId = null;
    /**
     * A short, written and read through the short overloads of the stream at tag 42; its default
     * of 1 survives a readFrom whose input lacks tag 42.
     */
    public short iVideoPermission = (short) 1;
    /**
     * The three nested structs default to null, so a fresh instance writes none of tags 32, 33 and
     * 34.
     */
    public SRelateList stRelateList = null;
    public SVideoChapterList stChapter = null;
    public SVideoSectionListMng stSection = null;

    static {
        // template element so the reader knows the list's element type
        cache_vecSectionId.add("");
    }

    /**
     * Leaves every field at its initializer. Writing such an instance gives empty strings for all
     * 22 string tags, zero for most numeric tags, 2 at tag 23, 1 at tags 28 and 42, and nothing at
     * tags 32 to 34 and 37.
     */
    public SVideoInfoMng() {
    }

    /**
     * Sets tag 0 only. Passing null here makes writeTo skip tag 0, so a reader of the bytes finds
     * sId absent rather than empty.
     */
    public SVideoInfoMng(String sId) {
        this.sId = sId;
    }

    /**
     * Sets tags 0 and 1. Each constructor stores its arguments straight into the fields with no
     * null or range checks. The overloads differ only in how long a run of the tag order they
     * fill.
     */
    public SVideoInfoMng(String sId, String sName) {
        this.sId = sId;
        this.sName = sName;
    }

    /**
     * Sets tags 0 to 2. sCoverImg is stored here, but iCoverImgType at tag 23 keeps its default of
     * 2 until an overload with 24 or more arguments is used.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
    }

    /**
     * Sets tags 0 to 3. Because parameter order follows tag order, the overload with n arguments
     * covers exactly tags 0 to n−1; here n is 4, so tags 4 to 47 keep their initializers.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
    }

    /**
     * Sets tags 0 to 4 through sDistric. The remaining string fields keep their empty-string
     * defaults and so are still written, because writeTo skips only null strings.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
    }

    /**
     * Sets tags 0 to 5; sDate is stored as given, with no parsing or format check anywhere in this
     * class.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
    }

    /**
     * Sets tags 0 to 6, ending the leading run of seven string parameters; the next overload adds
     * the first numeric argument.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
    }

    /**
     * Sets tags 0 to 7 and adds iType, the first primitive. Primitives are written
     * unconditionally, so passing 0 still puts tag 7 into the output, whereas a null string leaves
     * its tag out.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
    }

    /**
     * Sets tags 0 to 8 with iStatus. No int field in this class is range-checked, so negative or
     * out-of-domain values pass through to the wire unchanged.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
    }

    /**
     * Sets tags 0 to 9 with iOperatingStatus, ending the first run of ints; the following
     * parameter returns to strings at tag 10.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
    }

    /**
     * Sets tags 0 to 10. To reach sAuthor a caller must also pass iType, iStatus and
     * iOperatingStatus, even when only their default of 0 is wanted.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
    }

    /**
     * Sets tags 0 to 11 with sDesc; a null here drops tag 11 from the output just as with the
     * other strings.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
    }

    /**
     * Sets tags 0 to 12; sOneWord is a plain string with no length bound in this class.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
    }

    /**
     * Sets tags 0 to 13. sScore is held as a String, so nothing here checks that it holds a
     * number.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
    }

    /**
     * Sets tags 0 to 14 and introduces the first long, iTxvPlayCount; an int argument widens to
     * long automatically.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
    }

    /**
     * Sets tags 0 to 15 with iPlayCount. It is a separate long from iTxvPlayCount at tag 14, and
     * neither is derived from the other here.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
    }

    /**
     * Sets tags 0 to 16 with sUpdateText. It is never checked against iUpdateTs at tag 17, which
     * only the next overload sets.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
    }

    /**
     * Sets tags 0 to 17 with iUpdateTs as a long; no unit or range is imposed by this class.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
    }

    /**
     * Sets tags 0 to 18 with sIssuer; all later overloads repeat these 19 assignments before
     * adding their own.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
    }

    /**
     * Sets tags 0 to 19 with sBgImg. Its neighbour iBgImgStyle at tag 20 stays 0 unless the next
     * overload or a longer one is used.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
    }

    /**
     * Sets tags 0 to 20, adding iBgImgStyle as an unchecked int.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
    }

    /**
     * Sets tags 0 to 21, adding iCommonImgVersion; it and iSpecialImgVersion at tag 22 are
     * independent fields.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
    }

    /**
     * Sets tags 0 to 22, adding iSpecialImgVersion.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
    }

    /**
     * Sets tags 0 to 23. This is the shortest overload that overrides iCoverImgType. With any
     * shorter overload the field stays at 2 and writeTo emits 2 at tag 23; here the caller's
     * value, even 0, replaces it.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
    }

    /**
     * Sets tags 0 to 24, adding sBlogId.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
    }

    /**
     * Sets tags 0 to 25, adding sComicId, which is stored apart from sId at tag 0 and sTargetId at
     * tag 35.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
    }

    /**
     * Sets tags 0 to 26, adding iPv as a long.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
    }

    /**
     * Sets tags 0 to 27, adding iUv as a long. No relation between iUv and iPv is enforced.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
    }

    /**
     * Sets tags 0 to 28. This is the shortest overload that sets iShowSectionName. With the
     * 28-argument overload it stays at its initializer of 1, and writeTo emits 1 at tag 28.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
    }

    /**
     * Sets tags 0 to 29, adding iCollectCount.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
    }

    /**
     * Sets tags 0 to 30, adding iChapterCount. This count is stored separately from stChapter at
     * tag 32, and nothing here keeps the two consistent.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
    }

    /**
     * Sets tags 0 to 31, adding iSectionCount, which is likewise not tied to stSection or to the
     * size of vecSectionId.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
    }

    /**
     * Sets tags 0 to 32 and adds the first nested struct. The reference is kept, not copied, so
     * later changes to that stChapter object appear in this instance's next writeTo. Passing null
     * leaves tag 32 out.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
    }

    /**
     * Sets tags 0 to 33, adding stSection, which is also stored by reference and omitted from the
     * output when null.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
    }

    /**
     * Sets tags 0 to 34, adding stRelateList; the same by-reference and null rules as the two
     * structs before it apply.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
    }

    /**
     * Sets tags 0 to 35, adding sTargetId.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
    }

    /**
     * Sets tags 0 to 36, adding lModifyTs, a long that is separate from iUpdateTs at tag 17.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
    }

    /**
     * Sets tags 0 to 37. The vecSectionId list is kept by reference, so the caller and this
     * instance share it. Null omits tag 37, while an empty list is still written under its tag.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
    }

    /**
     * Sets tags 0 to 38, adding iVideoSource.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
    }

    /**
     * Sets tags 0 to 39, adding iManageStatus, which is independent of iStatus at tag 8 and
     * iOperatingStatus at tag 9.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
    }

    /**
     * Sets tags 0 to 40, adding relatedTopicTag, a string that is skipped on null in writeTo like
     * the others.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
    }

    /**
     * Sets tags 0 to 41, adding preShelve_ts as a long.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
    }

    /**
     * Sets tags 0 to 42. iVideoPermission is a short, and Java method calls do not narrow int
     * values. Callers must therefore write (short) before an int argument, even a literal such as
     * 1. Here the caller's value replaces the initializer of 1.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
    }

    /**
     * Sets tags 0 to 43, adding sDialogue.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission, String sDialogue) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
    }

    /**
     * Sets tags 0 to 44, adding sAspect.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission, String sDialogue, String sAspect) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
    }

    /**
     * Sets tags 0 to 45, adding sGenre.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission, String sDialogue, String sAspect, String sGenre) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
    }

    /**
     * Sets tags 0 to 46, adding kShowType as an int. The static cache_kShowType is not read or
     * written by any constructor.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission, String sDialogue, String sAspect, String sGenre, int kShowType) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
        this.kShowType = kShowType;
    }

    /**
     * Covers all 48 tags, 0 to 47, so no field keeps its initializer. iCoverImgType,
     * iShowSectionName and iVideoPermission take the caller's values instead of 2, 1 and 1, and
     * null references here drop their tags from writeTo.
     */
    public SVideoInfoMng(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionListMng stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, int iManageStatus, String relatedTopicTag, long preShelve_ts, short iVideoPermission, String sDialogue, String sAspect, String sGenre, int kShowType, String sTagLib) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
        this.iType = iType;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.sAuthor = sAuthor;
        this.sDesc = sDesc;
        this.sOneWord = sOneWord;
        this.sScore = sScore;
        this.iTxvPlayCount = iTxvPlayCount;
        this.iPlayCount = iPlayCount;
        this.sUpdateText = sUpdateText;
        this.iUpdateTs = iUpdateTs;
        this.sIssuer = sIssuer;
        this.sBgImg = sBgImg;
        this.iBgImgStyle = iBgImgStyle;
        this.iCommonImgVersion = iCommonImgVersion;
        this.iSpecialImgVersion = iSpecialImgVersion;
        this.iCoverImgType = iCoverImgType;
        this.sBlogId = sBlogId;
        this.sComicId = sComicId;
        this.iPv = iPv;
        this.iUv = iUv;
        this.iShowSectionName = iShowSectionName;
        this.iCollectCount = iCollectCount;
        this.iChapterCount = iChapterCount;
        this.iSectionCount = iSectionCount;
        this.stChapter = stChapter;
        this.stSection = stSection;
        this.stRelateList = stRelateList;
        this.sTargetId = sTargetId;
        this.lModifyTs = lModifyTs;
        this.vecSectionId = vecSectionId;
        this.iVideoSource = iVideoSource;
        this.iManageStatus = iManageStatus;
        this.relatedTopicTag = relatedTopicTag;
        this.preShelve_ts = preShelve_ts;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
        this.kShowType = kShowType;
        this.sTagLib = sTagLib;
    }

    /**
     * Serializes the instance into out as tagged fields in ascending tag order, which readFrom
     * relies on when reading. Reference fields are written only when non-null, and the 22
     * primitive fields are written unconditionally. Example: with sTag set to null and iType 0,
     * the output has no tag 6 but does carry tag 7.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Each string write is guarded, because the stream is handed the reference directly. A
        // null field therefore becomes a missing tag rather than an error or an empty value.
        if (this.sId != null) {
            out.write(this.sId, 0);
        }
        if (this.sName != null) {
            out.write(this.sName, 1);
        }
        if (this.sCoverImg != null) {
            out.write(this.sCoverImg, 2);
        }
        if (this.sSource != null) {
            out.write(this.sSource, 3);
        }
        if (this.sDistric != null) {
            out.write(this.sDistric, 4);
        }
        if (this.sDate != null) {
            out.write(this.sDate, 5);
        }
        if (this.sTag != null) {
            out.write(this.sTag, 6);
        }
        // The first unconditional writes: iType, iStatus and iOperatingStatus go out on every
        // call, so a reader always finds tags 7 to 9 whatever their values.
        out.write(this.iType, 7);
        out.write(this.iStatus, 8);
        out.write(this.iOperatingStatus, 9);
        if (this.sAuthor != null) {
            out.write(this.sAuthor, 10);
        }
        if (this.sDesc != null) {
            out.write(this.sDesc, 11);
        }
        if (this.sOneWord != null) {
            out.write(this.sOneWord, 12);
        }
        if (this.sScore != null) {
            out.write(this.sScore, 13);
        }
        // Longs use the same tag space as ints and strings; tags 14 and 15 follow straight after
        // sScore at 13, keeping the sequence strictly increasing.
        out.write(this.iTxvPlayCount, 14);
        out.write(this.iPlayCount, 15);
        if (this.sUpdateText != null) {
            out.write(this.sUpdateText, 16);
        }
        out.write(this.iUpdateTs, 17);
        if (this.sIssuer != null) {
            out.write(this.sIssuer, 18);
        }
        if (this.sBgImg != null) {
            out.write(this.sBgImg, 19);
        }
        // Tags 20 to 23 are all ints written unconditionally; tag 23 carries iCoverImgType, which
        // is 2 for an instance never given another value.
        out.write(this.iBgImgStyle, 20);
        out.write(this.iCommonImgVersion, 21);
        out.write(this.iSpecialImgVersion, 22);
        out.write(this.iCoverImgType, 23);
        if (this.sBlogId != null) {
            out.write(this.sBlogId, 24);
        }
        if (this.sComicId != null) {
            out.write(this.sComicId, 25);
        }
        // Tags 26 to 31 are six unconditional numeric writes, two longs then four ints, so every
        // output contains them.
        out.write(this.iPv, 26);
        out.write(this.iUv, 27);
        out.write(this.iShowSectionName, 28);
        out.write(this.iCollectCount, 29);
        out.write(this.iChapterCount, 30);
        out.write(this.iSectionCount, 31);
        // Nested structs are written as embedded JCE structs under their own tags, using each
        // struct's own serialization. A null struct is left out entirely, and a reader then gets
        // no value for that tag.
        if (this.stChapter != null) {
            out.write(this.stChapter, 32);
        }
        if (this.stSection != null) {
            out.write(this.stSection, 33);
        }
        if (this.stRelateList != null) {
            out.write(this.stRelateList, 34);
        }
        if (this.sTargetId != null) {
            out.write(this.sTargetId, 35);
        }
        out.write(this.lModifyTs, 36);
        // The list goes out under tag 37 only when the field is non-null; an empty list still
        // produces the tag with no elements.
        if (this.vecSectionId != null) {
            out.write(this.vecSectionId, 37);
        }
        out.write(this.iVideoSource, 38);
        out.write(this.iManageStatus, 39);
        if (this.relatedTopicTag != null) {
            out.write(this.relatedTopicTag, 40);
        }
        out.write(this.preShelve_ts, 41);
        // The short overload of write is chosen by the field's declared type; changing
        // iVideoPermission to int would switch to the int overload.
        out.write(this.iVideoPermission, 42);
        if (this.sDialogue != null) {
            out.write(this.sDialogue, 43);
        }
        if (this.sAspect != null) {
            out.write(this.sAspect, 44);
        }
        if (this.sGenre != null) {
            out.write(this.sGenre, 45);
        }
        // kShowType at tag 46 is the last unconditional write, so every output ends with tag 46
        // or, when sTagLib is non-null, tag 47.
        out.write(this.kShowType, 46);
        // Tag 47 is the highest tag used; any new field must take a tag above it and be appended
        // after this block to keep ascending order.
        if (this.sTagLib != null) {
            out.write(this.sTagLib, 47);
        }
    }

    /**
     * Refills every field from in, tag by tag in ascending order, with each tag optional, so a
     * stream missing some tags still decodes. The JCE input stream scans forward to each requested
     * tag, so reordering these reads could skip past tags that are present. Numeric reads keep the
     * current value when a tag is absent; string, struct and list reads do not take a current
     * value.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // readString takes no fallback argument, so the empty-string initializer of sId is not
        // what survives an absent tag 0. The field receives whatever the stream returns for a
        // missing tag.
        this.sId = in.readString(0, false);
        this.sName = in.readString(1, false);
        this.sCoverImg = in.readString(2, false);
        this.sSource = in.readString(3, false);
        this.sDistric = in.readString(4, false);
        this.sDate = in.readString(5, false);
        this.sTag = in.readString(6, false);
        // Passing the current iType lets the stream return it unchanged when tag 7 is absent. On a
        // fresh instance that gives 0, and on a reused instance it gives the previous value.
        this.iType = in.read(this.iType, 7, false);
        this.iStatus = in.read(this.iStatus, 8, false);
        this.iOperatingStatus = in.read(this.iOperatingStatus, 9, false);
        this.sAuthor = in.readString(10, false);
        this.sDesc = in.readString(11, false);
        this.sOneWord = in.readString(12, false);
        this.sScore = in.readString(13, false);
        // The long overload of read is picked because the field passed as fallback is a long, so
        // tags 14 and 15 are decoded as longs.
        this.iTxvPlayCount = in.read(this.iTxvPlayCount, 14, false);
        this.iPlayCount = in.read(this.iPlayCount, 15, false);
        this.sUpdateText = in.readString(16, false);
        this.iUpdateTs = in.read(this.iUpdateTs, 17, false);
        this.sIssuer = in.readString(18, false);
        this.sBgImg = in.readString(19, false);
        this.iBgImgStyle = in.read(this.iBgImgStyle, 20, false);
        this.iCommonImgVersion = in.read(this.iCommonImgVersion, 21, false);
        this.iSpecialImgVersion = in.read(this.iSpecialImgVersion, 22, false);
        // The same fallback rule preserves iCoverImgType's default: decoding input without tag 23
        // into a fresh instance leaves the field at 2.
        this.iCoverImgType = in.read(this.iCoverImgType, 23, false);
        this.sBlogId = in.readString(24, false);
        this.sComicId = in.readString(25, false);
        this.iPv = in.read(this.iPv, 26, false);
        this.iUv = in.read(this.iUv, 27, false);
        // Likewise, iShowSectionName stays 1 on a fresh instance whose input lacks tag 28.
        this.iShowSectionName = in.read(this.iShowSectionName, 28, false);
        this.iCollectCount = in.read(this.iCollectCount, 29, false);
        this.iChapterCount = in.read(this.iChapterCount, 30, false);
        this.iSectionCount = in.read(this.iSectionCount, 31, false);
        // The shared prototype tells the stream which struct type to build for tag 32, and the
        // result is cast back to the field's type. No current value is passed, so an absent tag
        // does not keep the previous stChapter.
        this.stChapter = (SVideoChapterList) in.read(cache_stChapter, 32, false);
        this.stSection = (SVideoSectionListMng) in.read(cache_stSection, 33, false);
        this.stRelateList = (SRelateList) in.read(cache_stRelateList, 34, false);
        this.sTargetId = in.readString(35, false);
        this.lModifyTs = in.read(this.lModifyTs, 36, false);
        // The (Object) cast selects the generic read overload, which uses the prototype list and
        // its single element to decode tag 37 as a list of String. The result is then cast to
        // ArrayList for the field.
        this.vecSectionId = (ArrayList) in.read((Object) cache_vecSectionId, 37, false);
        this.iVideoSource = in.read(this.iVideoSource, 38, false);
        this.iManageStatus = in.read(this.iManageStatus, 39, false);
        this.relatedTopicTag = in.readString(40, false);
        this.preShelve_ts = in.read(this.preShelve_ts, 41, false);
        // Passing the short field selects the short overload of read, and the current value, 1 on
        // a fresh instance, is kept when tag 42 is absent.
        this.iVideoPermission = in.read(this.iVideoPermission, 42, false);
        this.sDialogue = in.readString(43, false);
        this.sAspect = in.readString(44, false);
        this.sGenre = in.readString(45, false);
        this.kShowType = in.read(this.kShowType, 46, false);
        // The final read at tag 47 matches the last write in writeTo, so the two methods cover the
        // same 48 tags in the same order.
        this.sTagLib = in.readString(47, false);
    }
}
