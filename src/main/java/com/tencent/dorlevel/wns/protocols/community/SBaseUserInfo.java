/*
 * Holds one user's profile data and encodes it as JCE tags 0 through 10: a long uin, several
 * strings, follow and flag ints, a fan count, a nested FeedsUserMedal, a list of TitleInfo and a
 * report_feed_type. writeTo skips null strings, a null medal_info and a null vecTitleInfo.
 * readFrom decodes the nested struct and the list, using the static cache objects as type
 * templates. medal_info and vecTitleInfo start as null while the other strings start as "", so an
 * object built with defaults writes nine of the eleven tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;

import java.util.ArrayList;

public final class SBaseUserInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * Used as the type hint when readFrom decodes tag 7. It is static and shared by every
     * instance.
     */
    static FeedsUserMedal cache_medal_info = new FeedsUserMedal();
    /**
     * The static block puts one TitleInfo in this list so the stream knows the element type for
     * tag 8.
     */
    static ArrayList<TitleInfo> cache_vecTitleInfo = new ArrayList<>();
    static int cache_report_feed_type;
    /**
     * uin is a long and is written at tag 0 even when it is 0.
     */
    public long uin;
    public String nick;
    public String head;
    public String intro;
    /**
     * followStatus, userFlag and fansNum are ints written without a condition at tags 4, 6 and 9.
     * This class gives their values no meaning or range.
     */
    public int followStatus;
    public String url;
    public int userFlag;
    public FeedsUserMedal medal_info;
    public ArrayList<TitleInfo> vecTitleInfo;
    public int fansNum;
    /**
     * Every constructor sets this to 2 rather than 0, so an object built without this argument
     * writes 2 at tag 10.
     */
    public int report_feed_type;

    static {
        // Runs when the class is initialized, so the templates are filled before any instance can
        // call readFrom.
        cache_vecTitleInfo.add(new TitleInfo());
        cache_report_feed_type = 0;
    }

    /**
     * Strings start as "", the two nested members as null and report_feed_type as 2.
     */
    public SBaseUserInfo() {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
    }

    /**
     * Each longer constructor repeats the full reset and then assigns its leading parameters. For
     * example, new SBaseUserInfo(10001L, "n") gives uin 10001 and nick "n", with the other strings
     * "", medal_info and vecTitleInfo null and report_feed_type 2.
     */
    public SBaseUserInfo(long uin) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
    }

    public SBaseUserInfo(long uin, String nick) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
    }

    public SBaseUserInfo(long uin, String nick, String head) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
    }

    /**
     * The medal object is stored by reference, so later changes made through the caller's
     * reference show up in what writeTo sends.
     */
    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag, FeedsUserMedal medal_info) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
        this.medal_info = medal_info;
    }

    /**
     * The list is stored by reference as well and is not copied.
     */
    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag, FeedsUserMedal medal_info, ArrayList<TitleInfo> vecTitleInfo) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
        this.medal_info = medal_info;
        this.vecTitleInfo = vecTitleInfo;
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag, FeedsUserMedal medal_info, ArrayList<TitleInfo> vecTitleInfo, int fansNum) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
        this.medal_info = medal_info;
        this.vecTitleInfo = vecTitleInfo;
        this.fansNum = fansNum;
    }

    /**
     * Only this form sets report_feed_type; every shorter constructor leaves it at 2.
     */
    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag, FeedsUserMedal medal_info, ArrayList<TitleInfo> vecTitleInfo, int fansNum, int report_feed_type) {
        this.uin = 0;
        this.nick = "";
        this.head = "";
        this.intro = "";
        this.followStatus = 0;
        this.url = "";
        this.userFlag = 0;
        this.medal_info = null;
        this.vecTitleInfo = null;
        this.fansNum = 0;
        this.report_feed_type = 2;
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
        this.medal_info = medal_info;
        this.vecTitleInfo = vecTitleInfo;
        this.fansNum = fansNum;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Writes tags 0 to 10 in ascending order, matching the reads in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
        if (this.nick != null) {
            jceOutputStream.write(this.nick, 1);
        }
        if (this.head != null) {
            jceOutputStream.write(this.head, 2);
        }
        if (this.intro != null) {
            jceOutputStream.write(this.intro, 3);
        }
        jceOutputStream.write(this.followStatus, 4);
        if (this.url != null) {
            jceOutputStream.write(this.url, 5);
        }
        jceOutputStream.write(this.userFlag, 6);
        // The nested struct is written only when present, so a null medal_info leaves tag 7 out.
        if (this.medal_info != null) {
            jceOutputStream.write(this.medal_info, 7);
        }
        // The list is written as a whole at tag 8 when it is not null. Only null is tested, so an
        // empty list is still written.
        if (this.vecTitleInfo != null) {
            jceOutputStream.write(this.vecTitleInfo, 8);
        }
        jceOutputStream.write(this.fansNum, 9);
        // report_feed_type is always written, so the default 2 goes on the wire unless it has been
        // changed.
        jceOutputStream.write(this.report_feed_type, 10);
    }

    /**
     * Every read is optional, and the int and long reads fall back to the current field value. For
     * example, reading a stream without tag 10 into a default object leaves report_feed_type at 2.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.head = jceInputStream.readString(2, false);
        this.intro = jceInputStream.readString(3, false);
        this.followStatus = jceInputStream.read(this.followStatus, 4, false);
        this.url = jceInputStream.readString(5, false);
        this.userFlag = jceInputStream.read(this.userFlag, 6, false);
        // Passes the static template, not this.medal_info, and the cast result replaces the field.
        this.medal_info = (FeedsUserMedal) jceInputStream.read(cache_medal_info, 7, false);
        // The raw ArrayList cast does no check of element types at this point; the elements are
        // whatever the stream built from the TitleInfo template.
        this.vecTitleInfo = (ArrayList) jceInputStream.read((Object) cache_vecTitleInfo, 8, false);
        this.fansNum = jceInputStream.read(this.fansNum, 9, false);
        this.report_feed_type = jceInputStream.read(this.report_feed_type, 10, false);
    }
}
