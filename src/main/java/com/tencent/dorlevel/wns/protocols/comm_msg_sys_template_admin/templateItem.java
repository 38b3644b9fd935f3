/*
 * Holds one record with twenty-two fields, namely ids, texts, flags, timestamps, three long
 * counters and two string lists, and converts it to and from the JCE tagged binary format. writeTo
 * emits each field under its own tag from 0 to 22, with tag 19 unused, and readFrom reads the same
 * tags back in the same order, so a tag change must be made in both. The constructors form a
 * telescoping series: each resets every field to a default and then overwrites the leading ones
 * supplied. The two static cache lists are filled once when the class loads, are shared by all
 * instances, and serve only as type samples for decoding tags 21 and 22.
 */
package com.tencent.dorlevel.wns.protocols.comm_msg_sys_template_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Public mutable struct with no validation; callers set fields directly or through constructors,
 * and only writeTo and readFrom give the fields meaning on the wire.
 */
public final class templateItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Field order mirrors tag order: busId is tag 0, id 1, title 2, and so on up to userType 18,
     * then pushPlatform 20, iosExceptVers 21 and androidExceptVers 22.
     */
    public int busId;
    public int id;
    public String title;
    public int type;
    public String content;
    public String pic;
    /**
     * buttonFlag is the one field that readFrom treats as required (tag 6); writeTo always emits
     * it, so bytes produced by writeTo satisfy that read.
     */
    public int buttonFlag;
    public String buttonUrl;
    public String buttonText;
    public int numberPackage;
    /**
     * publishTime and createTime are longs written at tags 10 and 12; the class puts no unit or
     * range on them.
     */
    public long publishTime;
    public int status;
    public long createTime;
    public String staffName;
    /**
     * These three counters have the same names and long type as in CXgAllPushNum, but here they
     * sit at tags 14 to 16 rather than 0 to 2.
     */
    public long successNum;
    public long sendNum;
    public long totalNum;
    public int needPush;
    public int userType;
    public int pushPlatform;
    /**
     * Both lists are null by default, and writeTo then omits tags 21 and 22 entirely.
     */
    public ArrayList<String> iosExceptVers;
    public ArrayList<String> androidExceptVers;
    /**
     * Declared without an initializer, so they stay null until the static block at the end of the
     * class fills each with one empty-string element; Java runs that block during class
     * initialization, before any readFrom can use them.
     */
    static ArrayList<String> cache_iosExceptVers;
    static ArrayList<String> cache_androidExceptVers;

    /**
     * Sets all 22 fields explicitly: strings to empty, numbers to 0, lists to null. Empty strings
     * are still written by writeTo, while the null lists are skipped.
     */
    public templateItem() {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
    }

    /**
     * Takes only busId; e.g. new templateItem(3) writes tag 0 as 3, fills every other tag up to 20
     * from defaults, and leaves out 21 and 22.
     */
    public templateItem(int busId) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
    }

    /**
     * Each further overload adds one parameter in tag order and still resets all fields before
     * assigning, so its argument list always covers tags 0 upward without gaps except 19.
     */
    public templateItem(int busId, int id) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
    }

    /**
     * A null title overwrites the empty default, so writeTo skips tag 2 for that object.
     */
    public templateItem(int busId, int id, String title) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
    }

    /**
     * type is a plain int at tag 3; any value, negative included, is stored and written unchanged.
     */
    public templateItem(int busId, int id, String title, int type) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
    }

    /**
     * content joins the leading fields; pic, buttonUrl, buttonText and staffName keep their empty
     * defaults and are therefore still written.
     */
    public templateItem(int busId, int id, String title, int type, String content) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
    }

    /**
     * Adds pic at tag 5; with all other arguments set, the first non-default field left is
     * buttonFlag, which stays 0.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
    }

    /**
     * From this overload on buttonFlag comes from the caller; any int passes through unchanged to
     * tag 6, while lower overloads always write 0 there.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
    }

    /**
     * Adds buttonUrl at tag 7, which is null-guarded independently of buttonText.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
    }

    /**
     * buttonUrl and buttonText are independent: either can be null and skipped while the other is
     * written.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
    }

    /**
     * numberPackage is an int at tag 9 and is always written.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
    }

    /**
     * publishTime is a long parameter, so an int argument such as 1000 widens to 1000L before it
     * is stored.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
    }

    /**
     * Adds status at tag 11; like other ints it has no null state and is always emitted.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
    }

    /**
     * createTime sits at tag 12 and is independent of publishTime; no ordering between the two is
     * checked.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
    }

    /**
     * staffName at tag 13 is the last string field; a null here drops tag 13 from the output.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
    }

    /**
     * Adds successNum at tag 14; sendNum and totalNum still default to 0.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
    }

    /**
     * Adds sendNum at tag 15; totalNum remains 0 unless the next overload is used.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
    }

    /**
     * No check ties the three counters together; e.g. successNum 10 with totalNum 5 is stored and
     * written as given.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
    }

    /**
     * needPush is an int at tag 17 with no range check.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum, int needPush) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
        this.needPush = needPush;
    }

    /**
     * userType at tag 18 is the last field before the unused tag 19.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum, int needPush, int userType) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
        this.needPush = needPush;
        this.userType = userType;
    }

    /**
     * pushPlatform goes to tag 20, not 19, so a reader expecting contiguous tags finds a gap after
     * 18.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum, int needPush, int userType, int pushPlatform) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
        this.needPush = needPush;
        this.userType = userType;
        this.pushPlatform = pushPlatform;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up in this
     * object and in what writeTo emits.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum, int needPush, int userType, int pushPlatform, ArrayList<String> iosExceptVers) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
        this.needPush = needPush;
        this.userType = userType;
        this.pushPlatform = pushPlatform;
        this.iosExceptVers = iosExceptVers;
    }

    /**
     * Sets every field; passing null for both lists gives the same output as the 21-argument
     * overload with a null iosExceptVers.
     */
    public templateItem(int busId, int id, String title, int type, String content, String pic, int buttonFlag, String buttonUrl, String buttonText, int numberPackage, long publishTime, int status, long createTime, String staffName, long successNum, long sendNum, long totalNum, int needPush, int userType, int pushPlatform, ArrayList<String> iosExceptVers, ArrayList<String> androidExceptVers) {
        this.busId = 0;
        this.id = 0;
        this.title = "";
        this.type = 0;
        this.content = "";
        this.pic = "";
        this.buttonFlag = 0;
        this.buttonUrl = "";
        this.buttonText = "";
        this.numberPackage = 0;
        this.publishTime = 0;
        this.status = 0;
        this.createTime = 0;
        this.staffName = "";
        this.successNum = 0;
        this.sendNum = 0;
        this.totalNum = 0;
        this.needPush = 0;
        this.userType = 0;
        this.pushPlatform = 0;
        this.iosExceptVers = null;
        this.androidExceptVers = null;
        this.busId = busId;
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.pic = pic;
        this.buttonFlag = buttonFlag;
        this.buttonUrl = buttonUrl;
        this.buttonText = buttonText;
        this.numberPackage = numberPackage;
        this.publishTime = publishTime;
        this.status = status;
        this.createTime = createTime;
        this.staffName = staffName;
        this.successNum = successNum;
        this.sendNum = sendNum;
        this.totalNum = totalNum;
        this.needPush = needPush;
        this.userType = userType;
        this.pushPlatform = pushPlatform;
        this.iosExceptVers = iosExceptVers;
        this.androidExceptVers = androidExceptVers;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags go out in ascending order, matching the order readFrom consumes them; every int and
        // long is written unconditionally.
        out.write(this.busId, 0);
        out.write(this.id, 1);
        // Each string or list is guarded: null skips its tag entirely, while an empty string is
        // still written.
        if (this.title != null) {
            out.write(this.title, 2);
        }
        out.write(this.type, 3);
        if (this.content != null) {
            out.write(this.content, 4);
        }
        if (this.pic != null) {
            out.write(this.pic, 5);
        }
        // Written unconditionally, which keeps tag 6 present for the required read in readFrom.
        out.write(this.buttonFlag, 6);
        if (this.buttonUrl != null) {
            out.write(this.buttonUrl, 7);
        }
        if (this.buttonText != null) {
            out.write(this.buttonText, 8);
        }
        out.write(this.numberPackage, 9);
        out.write(this.publishTime, 10);
        out.write(this.status, 11);
        out.write(this.createTime, 12);
        // A null staffName removes tag 13 only; the counters after it are still written under 14
        // to 16.
        if (this.staffName != null) {
            out.write(this.staffName, 13);
        }
        out.write(this.successNum, 14);
        out.write(this.sendNum, 15);
        out.write(this.totalNum, 16);
        out.write(this.needPush, 17);
        out.write(this.userType, 18);
        // Tag 19 is not emitted; pushPlatform follows userType directly as tag 20.
        out.write(this.pushPlatform, 20);
        // Lists are written as JCE lists of strings under tags 21 and 22; an empty but non-null
        // list is still written.
        if (this.iosExceptVers != null) {
            out.write(this.iosExceptVers, 21);
        }
        if (this.androidExceptVers != null) {
            out.write(this.androidExceptVers, 22);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads tags in the same ascending order that writeTo used; numeric reads pass the current
        // field as the fallback for a missing optional tag, so a fresh object keeps 0 there.
        this.busId = in.read(this.busId, 0, false);
        this.id = in.read(this.id, 1, false);
        // String reads take no fallback argument, so the result of readString replaces the field
        // even when tag 2 is absent.
        this.title = in.readString(2, false);
        this.type = in.read(this.type, 3, false);
        this.content = in.readString(4, false);
        this.pic = in.readString(5, false);
        // The only required read: passing true makes the JCE reader fail on a missing tag 6
        // instead of keeping the old value.
        this.buttonFlag = in.read(this.buttonFlag, 6, true);
        this.buttonUrl = in.readString(7, false);
        this.buttonText = in.readString(8, false);
        this.numberPackage = in.read(this.numberPackage, 9, false);
        // publishTime and createTime are read through the long overload, matching the long writes
        // at tags 10 and 12.
        this.publishTime = in.read(this.publishTime, 10, false);
        this.status = in.read(this.status, 11, false);
        this.createTime = in.read(this.createTime, 12, false);
        this.staffName = in.readString(13, false);
        this.successNum = in.read(this.successNum, 14, false);
        this.sendNum = in.read(this.sendNum, 15, false);
        this.totalNum = in.read(this.totalNum, 16, false);
        this.needPush = in.read(this.needPush, 17, false);
        this.userType = in.read(this.userType, 18, false);
        // Read right after tag 18; nothing reads tag 19, so the pair stays in step with writeTo.
        this.pushPlatform = in.read(this.pushPlatform, 20, false);
        // The shared cache list supplies the element type for decoding, and the result is assigned
        // through a cast that generic erasure leaves unchecked at runtime.
        this.iosExceptVers = (ArrayList<String>)in.read((Object)cache_iosExceptVers, 21, false);
        this.androidExceptVers = (ArrayList<String>)in.read((Object)cache_androidExceptVers, 22, false);
    }

    static {
        // Runs once during class initialization and gives each cache one empty-string sample;
        // readFrom relies on both lists holding that String sample, and because they are static
        // every instance shares them.
        templateItem.cache_iosExceptVers = new ArrayList<String>();
        templateItem.cache_iosExceptVers.add("");
        templateItem.cache_androidExceptVers = new ArrayList<String>();
        templateItem.cache_androidExceptVers.add("");
    }
}
