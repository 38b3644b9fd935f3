/*
 * Holds one video record as a flat set of public fields and converts it to and from the JCE tagged
 * binary format through the JceStruct writeTo and readFrom pair. Each of the 48 instance fields
 * owns a fixed tag from 0 to 47, assigned in declaration order. writeTo and readFrom walk those
 * tags in the same ascending order, so either side can decode what the other encodes. Nested
 * records and the section-id list are decoded against static template objects shared by all
 * instances. The constructors only preset leading fields, while readFrom fills the public fields
 * of an existing object directly.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Template for decoding tag 32. readFrom hands it to the decoder only to name the nested type,
     * and the decoder builds a separate object that lands in stChapter. Because it is static, one
     * template serves every instance and it holds no decoded data.
     */
    static SVideoChapterList cache_stChapter = new SVideoChapterList();
    /**
     * Type template for tag 33, used the same way as cache_stChapter. The decoded record goes into
     * stSection, not into this shared object.
     */
    static SVideoSectionList cache_stSection = new SVideoSectionList();
    /**
     * Type template for tag 34, used the same way as cache_stChapter. The decoded record goes into
     * stRelateList.
     */
    static SRelateList cache_stRelateList = new SRelateList();
    /**
     * Element-type template for the list under tag 37. The list decoder looks at the first element
     * of this list to learn that the items are strings. The static block at the end of the class
     * seeds it with one empty string before any decoding runs.
     */
    static ArrayList<String> cache_vecSectionId = new ArrayList<>();
    static int cache_kShowType = 0;
    /**
     * Carried under tag 0, the first entry on the wire. It starts as an empty string, so a fresh
     * object still writes the tag. After readFrom it becomes null when tag 0 was absent, and a
     * later writeTo then omits tag 0 rather than sending an empty string.
     */
    public String sId = "";
    /**
     * Tag 1. It follows the same null and empty-string rules as sId, which apply to every String
     * field in this class.
     */
    public String sName = "";
    /**
     * Tag 2. It is stored as plain text, and nothing in this class checks its form.
     */
    public String sCoverImg = "";
    /**
     * sSource, sDistric, sDate and sTag take tags 3 to 6 in declaration order. Each one is written
     * only while non-null.
     */
    public String sSource = "";
    public String sDistric = "";
    public String sDate = "";
    public String sTag = "";
    /**
     * iType, iStatus and iOperatingStatus use tags 7 to 9. As primitives they are written
     * unconditionally, and on decode a missing tag leaves the current value in place.
     */
    public int iType = 0;
    public int iStatus = 0;
    public int iOperatingStatus = 0;
    /**
     * sAuthor, sDesc, sOneWord and sScore use tags 10 to 13. sScore is text, so no numeric range
     * or parsing applies to it here.
     */
    public String sAuthor = "";
    public String sDesc = "";
    public String sOneWord = "";
    public String sScore = "";
    /**
     * iTxvPlayCount (tag 14) and iPlayCount (tag 15) are longs despite the i prefix. The type here
     * must match the long overloads used in writeTo and readFrom.
     */
    public long iTxvPlayCount = 0;
    public long iPlayCount = 0;
    /**
     * Tag 16. It is written only while non-null.
     */
    public String sUpdateText = "";
    /**
     * Tag 17, a long. It is stored and sent exactly as given, with no unit conversion in this
     * class.
     */
    public long iUpdateTs = 0;
    /**
     * sIssuer and sBgImg use tags 18 and 19.
     */
    public String sIssuer = "";
    public String sBgImg = "";
    /**
     * iBgImgStyle, iCommonImgVersion and iSpecialImgVersion use tags 20 to 22, all ints defaulting
     * to 0.
     */
    public int iBgImgStyle = 0;
    public int iCommonImgVersion = 0;
    public int iSpecialImgVersion = 0;
    /**
     * Tag 23, and one of the few fields with a nonzero default. A fresh object writes 2 here. If a
     * decoded message lacks tag 23, readFrom passes the current value as the fallback, so the 2
     * survives.
     */
    public int iCoverImgType = 2;
    /**
     * sBlogId and sComicId use tags 24 and 25.
     */
    public String sBlogId = "";
    public String sComicId = "";
    /**
     * iPv (tag 26) and iUv (tag 27) are longs written unconditionally.
     */
    public long iPv = 0;
    public long iUv = 0;
    /**
     * Tag 28, defaulting to 1. Like iCoverImgType, it keeps that default through a readFrom whose
     * input lacks the tag.
     */
    public int iShowSectionName = 1;
    /**
     * iCollectCount, iChapterCount and iSectionCount use tags 29 to 31. Nothing in this class ties
     * the two counts to the contents of stChapter or stSection.
     */
    public int iCollectCount = 0;
    public int iChapterCount = 0;
    public int iSectionCount = 0;
    /**
     * Tag 32, a nested record that starts null. While null, writeTo leaves tag 32 out. readFrom
     * sets it to null again whenever the input lacks that tag, even if it held a record before.
     */
    public SVideoChapterList stChapter = null;
    /**
     * Tag 33, with the same null handling as stChapter.
     */
    public SVideoSectionList stSection = null;
    /**
     * Tag 34, with the same null handling as stChapter.
     */
    public SRelateList stRelateList = null;
    /**
     * Tag 35, a string following the usual null rule.
     */
    public String sTargetId = "";
    /**
     * Tag 36, a long written unconditionally.
     */
    public long lModifyTs = 0;
    /**
     * Tag 37, a list of strings that starts null. A null list is skipped by writeTo, while an
     * empty list is still written with a count of zero.
     */
    public ArrayList<String> vecSectionId = null;
    /**
     * Tag 38, an int defaulting to 0.
     */
    public int iVideoSource = 0;
    /**
     * Tag 39, a string.
     */
    public String sTopic = "";
    /**
     * uiFirstOnlineTs and uiLastOnlineTs use tags 40 and 41 and are held as Java longs.
     */
    public long uiFirstOnlineTs = 0;
    public long uiLastOnlineTs = 0;
    /**
     * Tag 42, the only short field, defaulting to 1. writeTo and readFrom both use the short
     * overloads, so the default comes back as 1 after a round trip.
     */
    public short iVideoPermission = 1;
    /**
     * sDialogue, sAspect and sGenre use tags 43 to 45.
     */
    public String sDialogue = "";
    public String sAspect = "";
    public String sGenre = "";
    /**
     * Tag 46, an int. readFrom decodes it with its own current value as the fallback, not through
     * any static template.
     */
    public int kShowType = 0;
    /**
     * Tag 47, the highest tag in this struct. A new field would need tag 48 and matching lines at
     * the ends of writeTo and readFrom.
     */
    public String sTagLib = "";

    /**
     * Leaves every field at its initializer. Strings are empty, and numbers are zero except
     * iCoverImgType at 2, iShowSectionName at 1 and iVideoPermission at 1. The three nested
     * records and the list stay null. readFrom can then overwrite the fields from a stream.
     */
    public SVideoInfo() {
    }

    /**
     * Presets only sId (tag 0), and every later field keeps its initializer. writeTo on the result
     * sends sId, empty strings for the other string tags and numbers for all numeric tags. Tags
     * 32, 33, 34 and 37 are left out because those fields stay null.
     */
    public SVideoInfo(String sId) {
        this.sId = sId;
    }

    /**
     * Adds sName for tag 1. Each constructor in this chain takes the previous one's parameters in
     * the same order and appends the next field by tag. The argument at position k (counting from
     * 1) therefore lands in the field carried under tag k-1.
     */
    public SVideoInfo(String sId, String sName) {
        this.sId = sId;
        this.sName = sName;
    }

    /**
     * Presets tags 0 to 2. A null argument is stored as is, and writeTo then omits that tag
     * instead of sending an empty string.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
    }

    /**
     * Presets tags 0 to 3, with sSource appended. The constructors do not delegate to one another,
     * so each repeats the full list of stores that precede its new field.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
    }

    /**
     * Presets tags 0 to 4, appending sDistric. All numeric fields still hold their initializers.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
    }

    /**
     * Presets tags 0 to 5, appending sDate. The value is stored as a plain string, and nothing
     * here parses or checks its format.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
    }

    /**
     * Presets tags 0 to 6, appending sTag, the last string in the leading run. The next
     * constructor begins adding the int fields.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag) {
        this.sId = sId;
        this.sName = sName;
        this.sCoverImg = sCoverImg;
        this.sSource = sSource;
        this.sDistric = sDistric;
        this.sDate = sDate;
        this.sTag = sTag;
    }

    /**
     * Presets tags 0 to 7, with iType as the first numeric parameter. Ints are written
     * unconditionally, so passing 0 still puts tag 7 on the wire.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType) {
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
     * Presets tags 0 to 8, appending iStatus.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus) {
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
     * Presets tags 0 to 9, appending iOperatingStatus. This completes the run of three ints at
     * tags 7 to 9.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus) {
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
     * Presets tags 0 to 10. The string fields resume with sAuthor.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor) {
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
     * Presets tags 0 to 11, appending sDesc.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc) {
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
     * Presets tags 0 to 12, appending sOneWord.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord) {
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
     * Presets tags 0 to 13, appending sScore. The score is taken as text, so any number format the
     * caller chooses is sent unchanged.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore) {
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
     * Presets tags 0 to 14, adding the first long parameter, iTxvPlayCount. An int argument widens
     * to long automatically at the call.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount) {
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
     * Presets tags 0 to 15, appending iPlayCount as a long.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount) {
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
     * Presets tags 0 to 16, appending sUpdateText.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText) {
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
     * Presets tags 0 to 17, appending iUpdateTs. The long is stored and later sent without
     * conversion.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs) {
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
     * Presets tags 0 to 18, appending sIssuer.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer) {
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
     * Presets tags 0 to 19, appending sBgImg.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg) {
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
     * Presets tags 0 to 20, appending iBgImgStyle.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle) {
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
     * Presets tags 0 to 21, appending iCommonImgVersion.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion) {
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
     * Presets tags 0 to 22, appending iSpecialImgVersion. iCoverImgType still keeps its default of
     * 2 here.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion) {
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
     * Presets tags 0 to 23 and is the first constructor that overrides the iCoverImgType default.
     * With any shorter constructor, for example new SVideoInfo("a"), writeTo sends 2 under tag 23.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType) {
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
     * Presets tags 0 to 24, appending sBlogId.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId) {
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
     * Presets tags 0 to 25, appending sComicId.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId) {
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
     * Presets tags 0 to 26, appending iPv as a long.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv) {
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
     * Presets tags 0 to 27, appending iUv as a long.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv) {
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
     * Presets tags 0 to 28 and overrides the iShowSectionName default. Shorter constructors leave
     * it at 1.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName) {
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
     * Presets tags 0 to 29, appending iCollectCount.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount) {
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
     * Presets tags 0 to 30, appending iChapterCount. The count is stored on its own, with no check
     * against stChapter.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount) {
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
     * Presets tags 0 to 31, appending iSectionCount. This is the last of the plain int counters
     * before the nested records.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount) {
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
     * Presets tags 0 to 32, adding the nested chapter record. The reference is stored, not copied,
     * so later changes made through the caller's reference appear in this object's next writeTo. A
     * null argument leaves tag 32 out.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter) {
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
     * Presets tags 0 to 33, appending stSection by reference. stRelateList stays null, so tag 34
     * is not written.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection) {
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
     * Presets tags 0 to 34, appending stRelateList by reference. With this constructor all three
     * nested records can be supplied.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList) {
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
     * Presets tags 0 to 35, appending sTargetId.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId) {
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
     * Presets tags 0 to 36, appending lModifyTs.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs) {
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
     * Presets tags 0 to 37, adding the section-id list. The list is kept by reference, so the
     * caller and this object share it, and additions made afterwards are serialized too.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId) {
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
     * Presets tags 0 to 38, appending iVideoSource.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource) {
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
     * Presets tags 0 to 39, appending sTopic.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic) {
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
        this.sTopic = sTopic;
    }

    /**
     * Presets tags 0 to 40, appending uiFirstOnlineTs.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
    }

    /**
     * Presets tags 0 to 41, appending uiLastOnlineTs.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
    }

    /**
     * Presets tags 0 to 42. iVideoPermission is a short parameter, so an int expression needs a
     * cast such as (short) 0. Shorter constructors leave it at 1.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
    }

    /**
     * Presets tags 0 to 43, appending sDialogue.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission, String sDialogue) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
    }

    /**
     * Presets tags 0 to 44, appending sAspect.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission, String sDialogue, String sAspect) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
    }

    /**
     * Presets tags 0 to 45, appending sGenre.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission, String sDialogue, String sAspect, String sGenre) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
    }

    /**
     * Presets tags 0 to 46, appending kShowType. Only sTagLib is left at its empty-string
     * initializer.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission, String sDialogue, String sAspect, String sGenre, int kShowType) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
        this.kShowType = kShowType;
    }

    /**
     * Sets all 48 fields, tags 0 to 47, in declaration order. Any new field would follow the same
     * pattern as one more trailing parameter.
     */
    public SVideoInfo(String sId, String sName, String sCoverImg, String sSource, String sDistric, String sDate, String sTag, int iType, int iStatus, int iOperatingStatus, String sAuthor, String sDesc, String sOneWord, String sScore, long iTxvPlayCount, long iPlayCount, String sUpdateText, long iUpdateTs, String sIssuer, String sBgImg, int iBgImgStyle, int iCommonImgVersion, int iSpecialImgVersion, int iCoverImgType, String sBlogId, String sComicId, long iPv, long iUv, int iShowSectionName, int iCollectCount, int iChapterCount, int iSectionCount, SVideoChapterList stChapter, SVideoSectionList stSection, SRelateList stRelateList, String sTargetId, long lModifyTs, ArrayList<String> vecSectionId, int iVideoSource, String sTopic, long uiFirstOnlineTs, long uiLastOnlineTs, short iVideoPermission, String sDialogue, String sAspect, String sGenre, int kShowType, String sTagLib) {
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
        this.sTopic = sTopic;
        this.uiFirstOnlineTs = uiFirstOnlineTs;
        this.uiLastOnlineTs = uiLastOnlineTs;
        this.iVideoPermission = iVideoPermission;
        this.sDialogue = sDialogue;
        this.sAspect = sAspect;
        this.sGenre = sGenre;
        this.kShowType = kShowType;
        this.sTagLib = sTagLib;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Fields go out in ascending tag order, 0 to 47, the same order readFrom uses. The JCE
        // reader scans forward for each requested tag, so the two methods must stay in step. Each
        // reference field is copied to a local and written only when non-null, so a null field
        // produces no entry for its tag.
        String id = this.sId;
        if (id != null) {
            output.write(id, 0);
        }
        String name = this.sName;
        if (name != null) {
            output.write(name, 1);
        }
        String coverImg = this.sCoverImg;
        if (coverImg != null) {
            output.write(coverImg, 2);
        }
        String source = this.sSource;
        if (source != null) {
            output.write(source, 3);
        }
        String distric = this.sDistric;
        if (distric != null) {
            output.write(distric, 4);
        }
        String date = this.sDate;
        if (date != null) {
            output.write(date, 5);
        }
        String tag = this.sTag;
        if (tag != null) {
            output.write(tag, 6);
        }
        // Primitive fields have no null state and are written unconditionally, zeros included.
        output.write(this.iType, 7);
        output.write(this.iStatus, 8);
        output.write(this.iOperatingStatus, 9);
        // Strings for tags 10 to 13 follow the same skip-if-null rule as tags 0 to 6.
        String author = this.sAuthor;
        if (author != null) {
            output.write(author, 10);
        }
        String desc = this.sDesc;
        if (desc != null) {
            output.write(desc, 11);
        }
        String oneWord = this.sOneWord;
        if (oneWord != null) {
            output.write(oneWord, 12);
        }
        String score = this.sScore;
        if (score != null) {
            output.write(score, 13);
        }
        // Long fields go through the long overload. readFrom reads them back with the long read,
        // so each Java type must agree between the two methods.
        output.write(this.iTxvPlayCount, 14);
        output.write(this.iPlayCount, 15);
        String updateText = this.sUpdateText;
        if (updateText != null) {
            output.write(updateText, 16);
        }
        // Tag 17 is written between two conditional strings, and the tag numbers, not the line
        // layout, fix its wire position.
        output.write(this.iUpdateTs, 17);
        String issuer = this.sIssuer;
        if (issuer != null) {
            output.write(issuer, 18);
        }
        String bgImg = this.sBgImg;
        if (bgImg != null) {
            output.write(bgImg, 19);
        }
        // Tags 20 to 23 are ints. On a fresh object tag 23 carries 2, its initializer.
        output.write(this.iBgImgStyle, 20);
        output.write(this.iCommonImgVersion, 21);
        output.write(this.iSpecialImgVersion, 22);
        output.write(this.iCoverImgType, 23);
        String blogId = this.sBlogId;
        if (blogId != null) {
            output.write(blogId, 24);
        }
        String comicId = this.sComicId;
        if (comicId != null) {
            output.write(comicId, 25);
        }
        // Tags 26 and 27 are longs and tags 28 to 31 are ints. A fresh object sends 1 under tag
        // 28.
        output.write(this.iPv, 26);
        output.write(this.iUv, 27);
        output.write(this.iShowSectionName, 28);
        output.write(this.iCollectCount, 29);
        output.write(this.iChapterCount, 30);
        output.write(this.iSectionCount, 31);
        // Nested records are written as embedded structs under tags 32 to 34. A null reference
        // omits the tag, and readFrom then sets that field to null.
        SVideoChapterList sVideoChapterList = this.stChapter;
        if (sVideoChapterList != null) {
            output.write(sVideoChapterList, 32);
        }
        SVideoSectionList sVideoSectionList = this.stSection;
        if (sVideoSectionList != null) {
            output.write(sVideoSectionList, 33);
        }
        SRelateList sRelateList = this.stRelateList;
        if (sRelateList != null) {
            output.write(sRelateList, 34);
        }
        // Tag 35 follows the usual string rule.
        String targetId = this.sTargetId;
        if (targetId != null) {
            output.write(targetId, 35);
        }
        // Tag 36 is written even when zero.
        output.write(this.lModifyTs, 36);
        // The list is written with its element count followed by each string. An empty list still
        // produces tag 37 with zero items, while a null list produces nothing.
        ArrayList<String> sectionIds = this.vecSectionId;
        if (sectionIds != null) {
            output.write(sectionIds, 37);
        }
        // Tag 38 is an int, and tags 40 and 41 are longs written unconditionally.
        output.write(this.iVideoSource, 38);
        String topic = this.sTopic;
        if (topic != null) {
            output.write(topic, 39);
        }
        output.write(this.uiFirstOnlineTs, 40);
        output.write(this.uiLastOnlineTs, 41);
        // The short overload is used for tag 42. A fresh object sends 1, and readFrom's short read
        // returns it unchanged.
        output.write(this.iVideoPermission, 42);
        // Tags 43 to 45 are strings and are skipped when null.
        String dialogue = this.sDialogue;
        if (dialogue != null) {
            output.write(dialogue, 43);
        }
        String aspect = this.sAspect;
        if (aspect != null) {
            output.write(aspect, 44);
        }
        String genre = this.sGenre;
        if (genre != null) {
            output.write(genre, 45);
        }
        // Tag 46 is written even when zero.
        output.write(this.kShowType, 46);
        // Tag 47 is the last entry. Nothing follows it in this struct's output.
        String tagLib = this.sTagLib;
        if (tagLib != null) {
            output.write(tagLib, 47);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Every read passes false for the required flag, so a missing tag never throws. A string
        // read returns null when its tag is missing, replacing the empty-string initializer. For
        // example, decoding input that holds only tag 0 leaves sName null, and a following writeTo
        // then omits tag 1.
        this.sId = input.readString(0, false);
        this.sName = input.readString(1, false);
        this.sCoverImg = input.readString(2, false);
        this.sSource = input.readString(3, false);
        this.sDistric = input.readString(4, false);
        this.sDate = input.readString(5, false);
        this.sTag = input.readString(6, false);
        // Numeric reads pass the current field value as the fallback, so a missing tag keeps
        // whatever the object already holds. On a fresh object, absent tags 7 to 9 leave 0, and on
        // a reused object they keep the earlier values.
        this.iType = input.read(this.iType, 7, false);
        this.iStatus = input.read(this.iStatus, 8, false);
        this.iOperatingStatus = input.read(this.iOperatingStatus, 9, false);
        this.sAuthor = input.readString(10, false);
        this.sDesc = input.readString(11, false);
        this.sOneWord = input.readString(12, false);
        this.sScore = input.readString(13, false);
        // Long reads use the same fallback rule, with the field's own value as the default.
        this.iTxvPlayCount = input.read(this.iTxvPlayCount, 14, false);
        this.iPlayCount = input.read(this.iPlayCount, 15, false);
        this.sUpdateText = input.readString(16, false);
        this.iUpdateTs = input.read(this.iUpdateTs, 17, false);
        this.sIssuer = input.readString(18, false);
        this.sBgImg = input.readString(19, false);
        this.iBgImgStyle = input.read(this.iBgImgStyle, 20, false);
        this.iCommonImgVersion = input.read(this.iCommonImgVersion, 21, false);
        this.iSpecialImgVersion = input.read(this.iSpecialImgVersion, 22, false);
        // A fresh object whose input lacks tag 23 keeps iCoverImgType at 2.
        this.iCoverImgType = input.read(this.iCoverImgType, 23, false);
        this.sBlogId = input.readString(24, false);
        this.sComicId = input.readString(25, false);
        this.iPv = input.read(this.iPv, 26, false);
        this.iUv = input.read(this.iUv, 27, false);
        // With tag 28 missing, iShowSectionName stays at its current value, which is 1 on a fresh
        // object.
        this.iShowSectionName = input.read(this.iShowSectionName, 28, false);
        this.iCollectCount = input.read(this.iCollectCount, 29, false);
        this.iChapterCount = input.read(this.iChapterCount, 30, false);
        this.iSectionCount = input.read(this.iSectionCount, 31, false);
        // The cache objects only tell the decoder which type to build. The decoder constructs a
        // new nested object for the field, so decoded data never enters the shared static
        // template. A missing tag yields null.
        this.stChapter = (SVideoChapterList) input.read(cache_stChapter, 32, false);
        this.stSection = (SVideoSectionList) input.read(cache_stSection, 33, false);
        this.stRelateList = (SRelateList) input.read(cache_stRelateList, 34, false);
        // The usual string rule applies, so a missing tag 35 sets sTargetId to null.
        this.sTargetId = input.readString(35, false);
        this.lModifyTs = input.read(this.lModifyTs, 36, false);
        // The list decoder takes the item type from the first element of cache_vecSectionId and
        // builds a new list. A missing tag 37 yields null. The raw ArrayList cast relies on the
        // template having made the decoder produce strings.
        this.vecSectionId = (ArrayList) input.read((Object) cache_vecSectionId, 37, false);
        this.iVideoSource = input.read(this.iVideoSource, 38, false);
        this.sTopic = input.readString(39, false);
        this.uiFirstOnlineTs = input.read(this.uiFirstOnlineTs, 40, false);
        this.uiLastOnlineTs = input.read(this.uiLastOnlineTs, 41, false);
        // The short overload reads tag 42, with the current value as the fallback, so a fresh
        // object keeps 1 when the tag is absent.
        this.iVideoPermission = input.read(this.iVideoPermission, 42, false);
        // Tags 43 to 45 become null when missing from the input.
        this.sDialogue = input.readString(43, false);
        this.sAspect = input.readString(44, false);
        this.sGenre = input.readString(45, false);
        // kShowType falls back to its own current value when tag 46 is missing.
        this.kShowType = input.read(this.kShowType, 46, false);
        // Tag 47 is the last field read. readFrom requests no tag above it.
        this.sTagLib = input.readString(47, false);
    }

    static {
        // Seeds the shared list template with one empty string before any readFrom can run. The
        // list decoder takes this element's type as the item type for tag 37, and an empty
        // template would leave it no element to take that type from.
        cache_vecSectionId.add("");
    }
}
