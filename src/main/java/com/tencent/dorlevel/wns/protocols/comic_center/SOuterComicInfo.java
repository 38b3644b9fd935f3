/*
 * Holds one comic record as a tagged JCE structure that the com.qq.taf.jce streams can encode and
 * decode. Every field has a fixed numeric tag equal to its zero-based position in the declaration
 * list, from lWrFlag at tag 0 to sQQComicId at tag 32. writeTo and readFrom walk those tags in the
 * same ascending order. The telescoping constructors fill the first n fields in that same order
 * and leave the rest at their initializers. The static cache objects are shared by all instances
 * and are used only by readFrom, as type templates for the list and nested-structure tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 漫画信息
 */
public final class SOuterComicInfo extends JceStruct {
    /**
     * An explicit value keeps the Java serialization identifier fixed when fields are added or
     * removed. Without it, the runtime would compute an identifier from the shape of the class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0. Like every primitive field, writeTo always writes it, even when it is still 0,
     * because a primitive has no null state to skip on.
     */
    public long lWrFlag = 0L;
    /**
     * A short, so writeTo uses the short overload for tag 1 and readFrom passes the current short
     * as its default, keeping the value narrow on both sides. Widening the field to int would
     * change which overloads run.
     */
    public short iPermission = 0;
    public int iStatus = 0;
    public int iOperatingStatus = 0;
    public int iType = 0;
    public long lUpdateTs = 0L;
    /**
     * The String fields from tag 6 to tag 18 start as empty strings, so a fresh object writes all
     * thirteen of them. Only a null value, set through a constructor or by readFrom, makes writeTo
     * drop the tag.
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
    public String sCategory = "";
    public String sBlogId = "";
    public String sIssuer = "";
    public String sTargetId = "";
    /**
     * Tag 19 is written on its own, whatever vSections holds. Nothing in this class derives either
     * value from the other.
     */
    public int iSectionCount = 0;
    /**
     * Starts null, so a default object leaves tag 20 out of the stream entirely rather than
     * writing an empty list.
     */
    public ArrayList<String> vSections = null;
    /**
     * Nested structure at tag 21. It is null by default, and in that case writeTo skips the tag.
     */
    public SRelateList stRelateList = null;
    public long lModifyTs = 0L;
    public int iOuterId = 0;
    /**
     * List of nested structures at tag 24. It is null by default and is then left out of the
     * stream.
     */
    public ArrayList<SVirtualDependState> vDependSource = null;
    public long lStatFlag = 0L;
    /**
     * Double at tag 26, always written, even at 0.0.
     */
    public double fComicScore = 0.0;

    /**
     * Tags 27 to 29 follow the score and, being primitives, are always written.
     */
    public int iNationState = 0;
    public int iVipFreeState = 0;
    public long uiPv = 0L;
    /**
     * The strings at tags 30 to 32 behave like the earlier string block: empty by default, and
     * written unless null.
     */
    public String sDBId = "";
    public String sTopic = "";
    public String sQQComicId = "";


    /**
     * Leaves every field at its initializer: numbers are 0, strings are empty, and vSections,
     * stRelateList and vDependSource are null. When readFrom runs on such an object, any primitive
     * tag missing from the input stays 0.
     */
    public SOuterComicInfo() {
    }

    /**
     * A constructor with n arguments assigns the first n fields in declaration order, which is
     * also tag order. This one sets only tag 0 and leaves the other thirty-two fields at their
     * initializers.
     */
    public SOuterComicInfo(long lWrFlag) {
        this.lWrFlag = lWrFlag;
    }

    /**
     * Sets tags 0 and 1. The second parameter is a short, so an int literal must be cast, for
     * example new SOuterComicInfo(7L, (short) 1).
     */
    public SOuterComicInfo(long lWrFlag, short iPermission) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
    }

    /**
     * Sets tags 0 to 2. Passing iStatus 3 here still leaves iOperatingStatus at 0, so writeTo
     * emits 0 for tag 3.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
    }

    /**
     * Sets tags 0 to 3, including both status values. Everything from iType onward stays at its
     * initializer.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
    }

    /**
     * Sets tags 0 to 4. The remaining primitives, such as lUpdateTs, stay 0 and are still written
     * as 0.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
    }

    /**
     * Sets the six leading primitive fields, tags 0 to 5, and no strings. All thirteen string
     * fields remain empty and are written as empty strings.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
    }

    /**
     * The first constructor that takes a String. Passing null for sVideoId makes writeTo omit tag
     * 6, while using a shorter constructor writes an empty string there.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
    }

    /**
     * Sets tags 0 to 7. The same null rule applies to sOneWord at tag 7.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
    }

    /**
     * Sets tags 0 to 8, ending with sAuthor. A null argument drops tag 8 from the stream.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
    }

    /**
     * Sets tags 0 to 9. sName is tag 9, and the later strings stay empty.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
    }

    /**
     * Sets tags 0 to 10, ending with sDesc.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
    }

    /**
     * Sets tags 0 to 11. sCoverImg is tag 11.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
    }

    /**
     * Sets tags 0 to 12. sBgImg is tag 12.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
    }

    /**
     * Sets tags 0 to 13. sId at tag 13 is the fourteenth argument, which matches the rule that a
     * tag equals its zero-based argument position.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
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
     * Sets tags 0 to 14, ending with sTag.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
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
     * Sets tags 0 to 15, ending with sCategory.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
    }

    /**
     * Sets tags 0 to 16, ending with sBlogId.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
    }

    /**
     * Sets tags 0 to 17, ending with sIssuer.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
    }

    /**
     * Sets every leading primitive and string, tags 0 to 18. iSectionCount and all later fields
     * keep their initializers.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
    }

    /**
     * Sets tags 0 to 19. iSectionCount is stored as given, and vSections stays null, so tag 20 is
     * not written.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
    }

    /**
     * Sets tags 0 to 20. The list reference is stored as given rather than copied, so later
     * changes the caller makes to that list appear when this object is written.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
    }

    /**
     * Sets tags 0 to 21. stRelateList is also kept by reference, and a null argument keeps tag 21
     * out of the stream.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
    }

    /**
     * Sets tags 0 to 22, adding lModifyTs. It is a separate field from lUpdateTs at tag 5.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
    }

    /**
     * Sets tags 0 to 23, ending with iOuterId.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
    }

    /**
     * Sets tags 0 to 24. vDependSource is kept by reference, so the list's contents at write time
     * are what go out under tag 24.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
    }

    /**
     * Sets tags 0 to 25, ending with lStatFlag.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
    }

    /**
     * Sets tags 0 to 26. fComicScore is a double, so a float or int argument widens automatically.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
    }

    /**
     * Sets tags 0 to 27, ending with iNationState.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
    }

    /**
     * Sets tags 0 to 28, ending with iVipFreeState.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState, int iVipFreeState) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
        this.iVipFreeState = iVipFreeState;
    }

    /**
     * Sets tags 0 to 29. uiPv takes a long.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState, int iVipFreeState, long uiPv) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
        this.iVipFreeState = iVipFreeState;
        this.uiPv = uiPv;
    }

    /**
     * Sets tags 0 to 30, ending with sDBId.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState, int iVipFreeState, long uiPv, String sDBId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
        this.iVipFreeState = iVipFreeState;
        this.uiPv = uiPv;
        this.sDBId = sDBId;
    }

    /**
     * Sets tags 0 to 31, ending with sTopic. Only sQQComicId is left at its empty default.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState, int iVipFreeState, long uiPv, String sDBId, String sTopic) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
        this.iVipFreeState = iVipFreeState;
        this.uiPv = uiPv;
        this.sDBId = sDBId;
        this.sTopic = sTopic;
    }

    /**
     * Sets all thirty-three fields, tags 0 to 32. It is the only constructor that fixes every tag
     * explicitly.
     */
    public SOuterComicInfo(long lWrFlag, short iPermission, int iStatus, int iOperatingStatus, int iType, long lUpdateTs, String sVideoId, String sOneWord, String sAuthor, String sName, String sDesc, String sCoverImg, String sBgImg, String sId, String sTag, String sCategory, String sBlogId, String sIssuer, String sTargetId, int iSectionCount, ArrayList<String> vSections, SRelateList stRelateList, long lModifyTs, int iOuterId, ArrayList<SVirtualDependState> vDependSource, long lStatFlag, double fComicScore, int iNationState, int iVipFreeState, long uiPv, String sDBId, String sTopic, String sQQComicId) {
        this.lWrFlag = lWrFlag;
        this.iPermission = iPermission;
        this.iStatus = iStatus;
        this.iOperatingStatus = iOperatingStatus;
        this.iType = iType;
        this.lUpdateTs = lUpdateTs;
        this.sVideoId = sVideoId;
        this.sOneWord = sOneWord;
        this.sAuthor = sAuthor;
        this.sName = sName;
        this.sDesc = sDesc;
        this.sCoverImg = sCoverImg;
        this.sBgImg = sBgImg;
        this.sId = sId;
        this.sTag = sTag;
        this.sCategory = sCategory;
        this.sBlogId = sBlogId;
        this.sIssuer = sIssuer;
        this.sTargetId = sTargetId;
        this.iSectionCount = iSectionCount;
        this.vSections = vSections;
        this.stRelateList = stRelateList;
        this.lModifyTs = lModifyTs;
        this.iOuterId = iOuterId;
        this.vDependSource = vDependSource;
        this.lStatFlag = lStatFlag;
        this.fComicScore = fComicScore;
        this.iNationState = iNationState;
        this.iVipFreeState = iVipFreeState;
        this.uiPv = uiPv;
        this.sDBId = sDBId;
        this.sTopic = sTopic;
        this.sQQComicId = sQQComicId;
    }


    /**
     * Writes each field with its tag in ascending order, 0 through 32, the same sequence readFrom
     * reads back. Primitive fields are written unconditionally, while object fields are guarded so
     * that a null value leaves its tag absent. Adding a new field at tag 33 at the end of both
     * this method and readFrom keeps the two orders matching.
     */
    @Override
    public void writeTo(JceOutputStream writer) {
        // The second argument is the tag, and readFrom uses the same number for each field. For
        // example, lWrFlag uses tag 0 both here and in its read.
        writer.write(lWrFlag, 0);
        writer.write(iPermission, 1);
        writer.write(iStatus, 2);
        writer.write(iOperatingStatus, 3);
        writer.write(iType, 4);
        writer.write(lUpdateTs, 5);
        // A null guard comes before each String write. The default empty string passes the guard
        // and is still written, so only null removes tag 6.
        if (sVideoId != null) {
            writer.write(sVideoId, 6);
        }
        if (sOneWord != null) {
            writer.write(sOneWord, 7);
        }
        if (sAuthor != null) {
            writer.write(sAuthor, 8);
        }
        if (sName != null) {
            writer.write(sName, 9);
        }
        if (sDesc != null) {
            writer.write(sDesc, 10);
        }
        if (sCoverImg != null) {
            writer.write(sCoverImg, 11);
        }
        if (sBgImg != null) {
            writer.write(sBgImg, 12);
        }
        if (sId != null) {
            writer.write(sId, 13);
        }
        if (sTag != null) {
            writer.write(sTag, 14);
        }
        if (sCategory != null) {
            writer.write(sCategory, 15);
        }
        if (sBlogId != null) {
            writer.write(sBlogId, 16);
        }
        if (sIssuer != null) {
            writer.write(sIssuer, 17);
        }
        if (sTargetId != null) {
            writer.write(sTargetId, 18);
        }
        // Written unconditionally, even when vSections is null and tag 20 is dropped. A decoder
        // can therefore receive a count with no list.
        writer.write(iSectionCount, 19);
        // The list write emits the whole collection under tag 20. An empty but non-null list is
        // still written, unlike null.
        if (vSections != null) {
            writer.write(vSections, 20);
        }
        // The nested structure is written under tag 21 through the stream's struct overload, which
        // delegates to that structure's own writeTo.
        if (stRelateList != null) {
            writer.write(stRelateList, 21);
        }
        // Two primitive tags resume after the optional collections. Their tag numbers stay the
        // same whether or not tags 20 and 21 were present.
        writer.write(lModifyTs, 22);
        writer.write(iOuterId, 23);
        if (vDependSource != null) {
            writer.write(vDependSource, 24);
        }
        writer.write(lStatFlag, 25);
        // The double overload handles tag 26. Changing fComicScore to float would select a
        // different overload.
        writer.write(fComicScore, 26);
        writer.write(iNationState, 27);
        writer.write(iVipFreeState, 28);
        writer.write(uiPv, 29);
        // The last three strings follow the primitive block, with null guards that work as they do
        // for tags 6 to 18.
        if (sDBId != null) {
            writer.write(sDBId, 30);
        }
        if (sTopic != null) {
            writer.write(sTopic, 31);
        }
        // Tag 32 is the highest tag, so this write ends the structure's contents.
        if (sQQComicId != null) {
            writer.write(sQQComicId, 32);
        }
    }

    // 读取时用作元素类型的模板对象
    static ArrayList<String> cache_vSections = new ArrayList<>();

    static {
        // The reader uses the first element of this list as the prototype for every decoded entry.
        // A single empty String is added to mark the element type as String; an empty template
        // list would give it no element to take the type from.
        cache_vSections.add("");
    }

    /**
     * Template instance for tag 21. Because it is static, one instance serves every
     * SOuterComicInfo.
     */
    static SRelateList cache_stRelateList = new SRelateList();

    /**
     * Template list for tag 24, filled in the static block that follows.
     */
    static ArrayList<SVirtualDependState> cache_vDependSource = new ArrayList<>();

    static {
        // One default SVirtualDependState serves as the element prototype, following the same
        // pattern as the String entry in cache_vSections.
        SVirtualDependState state = new SVirtualDependState();
        cache_vDependSource.add(state);
    }

    
    /**
     * Restores fields from a JCE stream, walking tags 0 to 32 in the same ascending order as
     * writeTo. Every read passes false as the required flag, so a missing tag is not an error.
     * Primitive fields fall back to the value passed in, which is their current value. Strings,
     * lists and the nested structure take whatever the call returns, because their current values
     * are not passed in.
     */
    @Override
    public void readFrom(JceInputStream reader) {
        // The current lWrFlag acts as the default, so on a fresh object a missing tag 0 yields 0L.
        this.lWrFlag = reader.read(lWrFlag, 0, false);
        this.iPermission = reader.read(iPermission, 1, false);
        this.iStatus = reader.read(iStatus, 2, false);
        this.iOperatingStatus = reader.read(iOperatingStatus, 3, false);
        this.iType = reader.read(iType, 4, false);
        this.lUpdateTs = reader.read(lUpdateTs, 5, false);
        // Strings are read without a default argument. Unlike the primitives above, the previous
        // sVideoId is not what is kept when tag 6 is missing.
        this.sVideoId = reader.readString(6, false);
        this.sOneWord = reader.readString(7, false);
        this.sAuthor = reader.readString(8, false);
        this.sName = reader.readString(9, false);
        this.sDesc = reader.readString(10, false);
        this.sCoverImg = reader.readString(11, false);
        this.sBgImg = reader.readString(12, false);
        this.sId = reader.readString(13, false);
        this.sTag = reader.readString(14, false);
        this.sCategory = reader.readString(15, false);
        this.sBlogId = reader.readString(16, false);
        this.sIssuer = reader.readString(17, false);
        this.sTargetId = reader.readString(18, false);
        // Read independently of vSections; nothing here checks this count against the list decoded
        // next.
        this.iSectionCount = reader.read(iSectionCount, 19, false);
        // The (Object) cast selects the read overload that takes an Object template and returns
        // Object, which is why the result is cast back to ArrayList<String>. The template's String
        // element tells the reader what type each entry is.
        this.vSections = (ArrayList<String>) reader.read((Object) cache_vSections, 20, false);
        // Passes the shared SRelateList template to describe the nested structure at tag 21, and
        // casts the result to SRelateList.
        this.stRelateList = (SRelateList) reader.read(cache_stRelateList, 21, false);
        this.lModifyTs = reader.read(lModifyTs, 22, false);
        this.iOuterId = reader.read(iOuterId, 23, false);
        // Same pattern as tag 20, with the single SVirtualDependState in the template acting as
        // the element prototype.
        this.vDependSource = (ArrayList<SVirtualDependState>) reader.read((Object) cache_vDependSource, 24, false);
        this.lStatFlag = reader.read(lStatFlag, 25, false);
        // Passing the double field selects the double read for tag 26, matching the double write.
        this.fComicScore = reader.read(fComicScore, 26, false);
        this.iNationState = reader.read(iNationState, 27, false);
        this.iVipFreeState = reader.read(iVipFreeState, 28, false);
        // The current uiPv is the default, so a stream that ends before tag 29 leaves it
        // unchanged.
        this.uiPv = reader.read(uiPv, 29, false);
        // The final three strings, tags 30 to 32, are read like tags 6 to 18 and are not defaulted
        // from the current values.
        this.sDBId = reader.readString(30, false);
        this.sTopic = reader.readString(31, false);
        this.sQQComicId = reader.readString(32, false);
    }

    
}
