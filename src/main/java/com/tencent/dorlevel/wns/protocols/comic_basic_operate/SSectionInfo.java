/*
 * Holds the fields of one record (six strings, fifteen ints, one long and one nested SLimitInfo)
 * and converts them to and from a Jce tagged stream. The constructors first set every field to a
 * default (empty string, 0, or null for limitInfo). They then overwrite a leading run of fields
 * from their arguments, in declaration order. writeTo emits each field under a fixed tag from 0 to
 * 21 and skips null references, and readFrom reads the same tags back as optional. The two methods
 * must therefore keep the same tag-to-field mapping. The static cache_limitInfo is shared by all
 * instances and is passed to the stream as the type template for tag 21.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SLimitInfo;

public final class SSectionInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared in tag order. sectionID is tag 0, and each following field takes the
     * next tag, ending with limitInfo at 21, matching both writeTo and readFrom.
     */
    public String sectionID;
    public String sectionName;
    public int sectionSeq;
    public String sectionTitle;
    public int commentCount;
    public int totalPage;
    public int imgType;
    public String imgVersion;
    public String imgID;
    public int permission;
    public String permissionTips;
    public int price;
    public int discount;
    public int isRead;
    public int limitFreeLevel;
    public int isPay;
    public int isVoucher;
    public int waitTaskTime;
    public int picNum;
    /**
     * The only 64-bit field. It is written at tag 19 and read back through the long overload,
     * using its current value as the fallback.
     */
    public long coverUpdateTs;
    public int canRead;
    /**
     * Tag 21. Unlike the string fields it defaults to null, so an instance built with fewer than
     * 22 arguments omits this tag when written unless the field is assigned afterwards.
     */
    public SLimitInfo limitInfo;
    /**
     * Static, so one object is shared by every SSectionInfo. readFrom passes it to the stream to
     * name the struct type to decode at tag 21, then casts the result.
     */
    static SLimitInfo cache_limitInfo = new SLimitInfo();

    /**
     * Every field gets its default. With these values writeTo emits tags 0 through 20, including
     * the empty strings because they are non-null, and leaves out tag 21.
     */
    public SSectionInfo() {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
    }

    /**
     * Starts from the same defaults as the no-argument form, then stores sectionID. A null
     * argument is kept as null, and writeTo then omits tag 0 instead of writing an empty string.
     */
    public SSectionInfo(String sectionID) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
    }

    /**
     * Sets the fields for tags 0 and 1 over the defaults. Each longer constructor repeats the full
     * reset and then assigns one more field in declaration order, so the k-argument form fills
     * exactly the fields for tags 0 through k-1.
     */
    public SSectionInfo(String sectionID, String sectionName) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
    }

    /**
     * Example: new SSectionInfo("s1", "n1", 3) leaves sectionTitle as "" and limitInfo null.
     * writeTo then writes tags 0 to 20, with 3 at tag 2, and skips tag 21.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
    }

    /**
     * Adds sectionTitle (tag 3). The int fields after it stay 0 but are still written, since
     * writeTo has no guard on primitive fields.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Adds commentCount (tag 4). No range check is made, so a negative value is stored and
     * serialized unchanged.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
    }

    /**
     * Adds totalPage (tag 5). Like every int parameter it is copied as given, and nothing here
     * relates it to picNum at tag 18.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
    }

    /**
     * Adds imgType (tag 6). imgVersion and imgID keep their empty-string defaults, which are still
     * written, unlike a null that would drop their tags.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
    }

    /**
     * Adds imgVersion (tag 7). A null here suppresses tag 7 alone when writing; the surrounding
     * tags are unaffected.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
    }

    /**
     * Adds imgID (tag 8). The reference is stored directly, with no trimming and no replacement of
     * null by an empty string.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
    }

    /**
     * Adds permission (tag 9). If a later readFrom finds no tag 9, this value survives because the
     * current field is the fallback for int reads.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
    }

    /**
     * Adds permissionTips (tag 10), the last of the six string fields in tag order.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
    }

    /**
     * Adds price (tag 11), stored as a plain int with no validation or conversion.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
    }

    /**
     * Adds discount (tag 12). No relation between it and price is computed or enforced; both are
     * stored as given.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
    }

    /**
     * Adds isRead (tag 13). It is an int rather than a boolean, so any int value is accepted and
     * written unchanged.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
    }

    /**
     * Adds limitFreeLevel (tag 14). The next four constructors each append one more trailing int
     * parameter, up to picNum.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
    }

    /**
     * Adds isPay (tag 15). The same name sits at tag 0 in SSectionPayStatus, so tag numbers cannot
     * be assumed to match between the two types.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
    }

    /**
     * Adds isVoucher (tag 16). In SSectionPayStatus the field of this name uses tag 2.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
    }

    /**
     * Adds waitTaskTime (tag 17), copied with no unit conversion. SSectionPayStatus carries a
     * field of this name at tag 3.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher, int waitTaskTime) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
    }

    /**
     * Adds picNum (tag 18). It is independent of totalPage (tag 5), and nothing here keeps the two
     * consistent.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher, int waitTaskTime, int picNum) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
    }

    /**
     * Adds coverUpdateTs (tag 19), the only long parameter. An int argument widens to long
     * implicitly under Java's rules.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher, int waitTaskTime, int picNum, long coverUpdateTs) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
        this.coverUpdateTs = coverUpdateTs;
    }

    /**
     * Adds canRead (tag 20), the last primitive field. writeTo writes every primitive field
     * without a guard, so this tag is always present on output.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher, int waitTaskTime, int picNum, long coverUpdateTs, int canRead) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
        this.coverUpdateTs = coverUpdateTs;
        this.canRead = canRead;
    }

    /**
     * Covers all 22 fields, tags 0 through 21. limitInfo is stored by reference, so later changes
     * to the passed SLimitInfo object show up here and in what writeTo emits.
     */
    public SSectionInfo(String sectionID, String sectionName, int sectionSeq, String sectionTitle, int commentCount, int totalPage, int imgType, String imgVersion, String imgID, int permission, String permissionTips, int price, int discount, int isRead, int limitFreeLevel, int isPay, int isVoucher, int waitTaskTime, int picNum, long coverUpdateTs, int canRead, SLimitInfo limitInfo) {
        this.sectionID = "";
        this.sectionName = "";
        this.sectionSeq = 0;
        this.sectionTitle = "";
        this.commentCount = 0;
        this.totalPage = 0;
        this.imgType = 0;
        this.imgVersion = "";
        this.imgID = "";
        this.permission = 0;
        this.permissionTips = "";
        this.price = 0;
        this.discount = 0;
        this.isRead = 0;
        this.limitFreeLevel = 0;
        this.isPay = 0;
        this.isVoucher = 0;
        this.waitTaskTime = 0;
        this.picNum = 0;
        this.coverUpdateTs = 0;
        this.canRead = 0;
        this.limitInfo = null;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionSeq = sectionSeq;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgVersion = imgVersion;
        this.imgID = imgID;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
        this.limitFreeLevel = limitFreeLevel;
        this.isPay = isPay;
        this.isVoucher = isVoucher;
        this.waitTaskTime = waitTaskTime;
        this.picNum = picNum;
        this.coverUpdateTs = coverUpdateTs;
        this.canRead = canRead;
        this.limitInfo = limitInfo;
    }

    /**
     * Writes the fields in ascending tag order from 0 to 21. String fields and limitInfo are
     * checked for null and simply left out when null, so a reader sees that tag as absent. Int and
     * long fields have no null state and are written every time, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sectionID produces no tag 0 at all, so readFrom on the receiving side gets the
        // stream's result for a missing tag rather than an empty string.
        if (this.sectionID != null) {
            _os.write(this.sectionID, 0);
        }
        if (this.sectionName != null) {
            _os.write(this.sectionName, 1);
        }
        // Written without a guard, so tag 2 is present whenever this struct is written, whatever
        // its value.
        _os.write(this.sectionSeq, 2);
        if (this.sectionTitle != null) {
            _os.write(this.sectionTitle, 3);
        }
        _os.write(this.commentCount, 4);
        _os.write(this.totalPage, 5);
        _os.write(this.imgType, 6);
        // Each string between the int runs keeps its own null check. Removing one would pass a
        // null into the stream's string write.
        if (this.imgVersion != null) {
            _os.write(this.imgVersion, 7);
        }
        if (this.imgID != null) {
            _os.write(this.imgID, 8);
        }
        _os.write(this.permission, 9);
        // Tag 10 is the last string tag; from tag 11 through tag 20 every field is primitive and
        // written unconditionally.
        if (this.permissionTips != null) {
            _os.write(this.permissionTips, 10);
        }
        _os.write(this.price, 11);
        _os.write(this.discount, 12);
        _os.write(this.isRead, 13);
        _os.write(this.limitFreeLevel, 14);
        _os.write(this.isPay, 15);
        _os.write(this.isVoucher, 16);
        _os.write(this.waitTaskTime, 17);
        _os.write(this.picNum, 18);
        // coverUpdateTs is a long, so this call resolves to the long overload of write, matching
        // the long read at tag 19.
        _os.write(this.coverUpdateTs, 19);
        _os.write(this.canRead, 20);
        // The nested struct is written only when set. Every constructor except the 22-argument one
        // leaves it null, so most instances drop tag 21 unless the field is assigned later.
        if (this.limitInfo != null) {
            _os.write(this.limitInfo, 21);
        }
    }

    /**
     * Reads tags 0 to 21 into this object, each marked not required, so a missing tag does not
     * fail at that field. Int and long reads pass the current field value as the fallback and keep
     * it when the tag is absent. String reads take no fallback, and the struct read passes the
     * shared template rather than the current limitInfo. For those fields an absent tag replaces
     * the field with whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Example: bytes carrying only tags 0 and 2 set sectionID and sectionSeq from the stream.
        // Every other int and the long keep their pre-call values, while the other strings and
        // limitInfo take the stream's result for missing tags.
        this.sectionID = _is.readString(0, false);
        this.sectionName = _is.readString(1, false);
        // The first argument is this field's current value, returned unchanged when tag 2 is
        // absent.
        this.sectionSeq = _is.read(this.sectionSeq, 2, false);
        this.sectionTitle = _is.readString(3, false);
        this.commentCount = _is.read(this.commentCount, 4, false);
        this.totalPage = _is.read(this.totalPage, 5, false);
        this.imgType = _is.read(this.imgType, 6, false);
        this.imgVersion = _is.readString(7, false);
        this.imgID = _is.readString(8, false);
        this.permission = _is.read(this.permission, 9, false);
        this.permissionTips = _is.readString(10, false);
        this.price = _is.read(this.price, 11, false);
        this.discount = _is.read(this.discount, 12, false);
        this.isRead = _is.read(this.isRead, 13, false);
        this.limitFreeLevel = _is.read(this.limitFreeLevel, 14, false);
        this.isPay = _is.read(this.isPay, 15, false);
        this.isVoucher = _is.read(this.isVoucher, 16, false);
        this.waitTaskTime = _is.read(this.waitTaskTime, 17, false);
        this.picNum = _is.read(this.picNum, 18, false);
        // Passing the long field selects the long overload, so the value at tag 19 is read into 64
        // bits.
        this.coverUpdateTs = _is.read(this.coverUpdateTs, 19, false);
        this.canRead = _is.read(this.canRead, 20, false);
        // cache_limitInfo names the struct type to decode at tag 21. The cast assumes the stream
        // returns an object of that type.
        this.limitInfo = (SLimitInfo) _is.read(cache_limitInfo, 21, false);
    }
}
