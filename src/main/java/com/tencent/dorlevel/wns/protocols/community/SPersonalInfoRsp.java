/*
 * Holds one profile response as a flat set of public fields and converts it to and from the JCE
 * tagged binary format by extending JceStruct. Each constructor fills a leading run of the fields
 * in the same order as their wire tags. writeTo emits every field under a fixed tag from 0 to 44,
 * and readFrom reads the same tags back into the fields. Primitive fields are always written,
 * while string, struct and list fields are written only when non-null. The static cache_
 * prototypes are shared by all instances and give readFrom typed templates for the nested data at
 * tags 29, 32, 34 and 40.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo;

import java.util.ArrayList;

/**
 * Every field is public and mutable, and neither serialization method takes a lock, so an instance
 * that readFrom is filling must not be read or written by another thread at the same time. Because
 * the class is final it cannot be extended to carry extra tags. A new field has to be added here,
 * under the next unused tag 45, in both writeTo and readFrom.
 */
public final class SPersonalInfoRsp extends JceStruct {
    /**
     * Tag 15. The declaration order of these fields does not follow tag order. Only the tag
     * numbers passed in writeTo and readFrom fix each field's place on the wire, so reordering the
     * declarations leaves the format unchanged. Like every int here it is written unconditionally.
     * When tag 15 is missing on read, readFrom keeps the value already in the field, which is 0 on
     * a fresh object.
     */
    public int auditStatus = 0;
    /**
     * Tag 34, a nested value. It starts null, so writeTo leaves tag 34 out unless a caller or
     * readFrom sets it. readFrom decodes it against cache_auditInfo, not against this field.
     */
    public UserProfile auditInfo = null;
    /**
     * Tag 4. It starts as the empty string rather than null, so even a default-built object writes
     * tag 4. Only an explicit null makes writeTo skip it.
     */
    public String avatar = "";
    /**
     * Tag 27, an int that is always sent, including when it is 0.
     */
    public int collectNum = 0;
    /**
     * Tag 13. It is written only when non-null. readFrom assigns the result of readString(13,
     * false) directly, so this "" initializer is never offered to the stream as a fallback.
     */
    public String cover = "";
    /**
     * Tag 22, guarded by its own null check in writeTo.
     */
    public String editUserDetailUrl = "";
    /**
     * Tag 0 and the first value on the wire. Every constructor that takes arguments sets it,
     * because it is always their first parameter.
     */
    public int ret = 0;
    /**
     * Tag 1. Constructors with two or more arguments set it. A null here is not written, so the
     * receiving side sees tag 1 as absent rather than as an empty string.
     */
    public String errMsg = "";
    /**
     * Tag 7, stored as an int. The separate newFansNum at tag 12 is a long.
     */
    public int fansNum = 0;
    /**
     * Tag 19. It is the first of five URL strings at tags 19 to 23, and writeTo checks each of
     * them for null on its own, so any subset can be omitted.
     */
    public String fansDetailUrl = "";
    /**
     * Tag 9, an int always present in the output.
     */
    public int feedsNum = 0;
    /**
     * Tag 8. It sits between fansNum (tag 7) and feedsNum (tag 9) on the wire even though it is
     * declared after both.
     */
    public int focusNum = 0;
    /**
     * Tag 20, skipped by writeTo when null.
     */
    public String followDetailUrl = "";
    /**
     * Tag 10. It is an int rather than a boolean, so any int value the caller stores is written as
     * is and read back unchanged.
     */
    public int hasFollow = 0;
    /**
     * Tag 11, an int written unconditionally right after hasFollow.
     */
    public int hasFollowMe = 0;
    /**
     * Tag 14. It is written after cover (tag 13) and before the int block that starts at tag 15.
     */
    public String intro = "";
    /**
     * Tag 23, the last of the five URL strings in the 19 to 23 run.
     */
    public String introDetailUrl = "";
    /**
     * Tag 17. It is an int and is not checked against any range before writing.
     */
    public int isEditable = 0;
    /**
     * Tag 36 and the only boolean field. It is written unconditionally. When the tag is missing,
     * readFrom falls back to its current value, which is false on a fresh object.
     */
    public boolean isReview = false;
    /**
     * Tag 24. It is an int, even though isReview shows the format also carries booleans.
     */
    public int isYearVideoVip = 0;
    /**
     * Tag 28, an int that is always written.
     */
    public int joinDays = 0;
    /**
     * Tag 18, the last of the four ints at tags 15 to 18.
     */
    public int leftBb = 0;
    /**
     * Tag 21, a string skipped when null.
     */
    public String leftBbDetailUrl = "";
    /**
     * Tag 29, a single nested medal. It starts null, and readFrom decodes it using the shared
     * cache_medal_info template.
     */
    public FeedsUserMedal medal_info = null;
    /**
     * Tag 41, a string that writeTo skips when null.
     */
    public String medalDetailUrl = "";
    /**
     * Tag 3. It is set by constructors with four or more arguments and written only when non-null.
     */
    public String name = "";
    /**
     * Tag 16, an int that is always written.
     */
    public int nextEditTime = 0;
    /**
     * Tag 12, a long. An int argument passed for it in a constructor widens automatically.
     */
    public long newFansNum = 0;
    /**
     * Tag 30, an int that is always written.
     */
    public int payActType = 0;
    /**
     * Tag 31, a string that is skipped when null.
     */
    public String payWording = "";
    /**
     * Tag 38, a long that is always written.
     */
    public long priseNum = 0;
    /**
     * Tag 33. It is the only numeric field whose initializer is not 0. A fresh object holds 2, and
     * readFrom passes the current value as the fallback. Decoding a stream without tag 33 into a
     * new object therefore leaves 2, not 0. Constructors with 33 or fewer arguments also leave it
     * at 2.
     */
    public int report_feed_type = 2;
    /**
     * Tag 5, the first of seven ints written back to back at tags 5 to 11.
     */
    public int sex = 0;
    /**
     * Tag 26. It sits between the two ints at tags 24 and 25 and collectNum at tag 27.
     */
    public String txVideoVipUrl = "";
    /**
     * Tag 2, a long. It is set by constructors with three or more arguments.
     */
    public long uin = 0;
    /**
     * Tag 6, an int that is always written.
     */
    public int userFlag = 0;
    /**
     * Tag 32, a list of TitleInfo. It starts null and is then left out by writeTo. An empty but
     * non-null list is still written. readFrom decodes it using cache_vecTitleInfo.
     */
    public ArrayList<TitleInfo> vecTitleInfo = null;
    /**
     * Tag 25, an int that is always written.
     */
    public int videoVipLevel = 0;
    /**
     * Tag 35, a string that is skipped when null.
     */
    public String xingYueCardUrl = "";
    /**
     * Tag 37, an int written right after the boolean at tag 36.
     */
    public int xingYueStatus = 0;
    /**
     * Tag 39, a long that is always written.
     */
    public long powerValue = 0;
    /**
     * Tag 40, a list of the same FeedsUserMedal type that medal_info holds singly. It starts null,
     * so it is omitted until set.
     */
    public ArrayList<FeedsUserMedal> recentMedal = null;
    /**
     * Tag 42, an int that is always written.
     */
    public int userLevel = 0;
    /**
     * Tag 43, a string that is skipped when null.
     */
    public String userLevelName = "";
    /**
     * Tag 44, the highest tag. It is the last field in both writeTo and readFrom.
     */
    public int isPassExam = 0;
    

    /**
     * Leaves every field at its initializer. Written out straight away, such an object sends every
     * numeric and boolean tag, plus every string tag as an empty string. It omits tags 29, 32, 34
     * and 40, because those four references start null. Build an instance this way before filling
     * it with readFrom.
     */
    public SPersonalInfoRsp() {
    }

    /**
     * Each longer constructor repeats all earlier assignments and adds the next field in tag
     * order, so every argument list is a prefix of tags 0, 1, 2 and onward. Overloads differ only
     * by argument count. Dropping a trailing argument therefore selects a shorter constructor, and
     * the fields past its prefix keep their initializers. Here only tag 0 is set: errMsg stays "",
     * uin stays 0 and report_feed_type stays 2.
     */
    public SPersonalInfoRsp(int ret) {
        this.ret = ret;
    }

    /**
     * A null errMsg is accepted here and stored as is. writeTo then leaves tag 1 out instead of
     * sending an empty string.
     */
    public SPersonalInfoRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    /**
     * Covers tags 0 to 2. An int literal for uin widens to long, so new SPersonalInfoRsp(0, "", 5)
     * resolves here and stores uin 5.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
    }

    /**
     * Covers tags 0 to 3. The name is stored by reference, and a null name suppresses tag 3 in
     * writeTo.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
    }

    /**
     * Covers tags 0 to 4, ending the leading run of strings and long values before the int block
     * at tags 5 to 11.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Covers tags 0 to 5. This is the first constructor that sets an int other than ret.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
    }

    /**
     * Covers tags 0 to 6.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
    }

    /**
     * Covers tags 0 to 7. Its argument order follows the tags: fansNum comes before focusNum and
     * feedsNum, whatever the field declarations suggest.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
    }

    /**
     * Covers tags 0 to 8.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
    }

    /**
     * Covers tags 0 to 9.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
    }

    /**
     * Covers tags 0 to 10.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
    }

    /**
     * Covers tags 0 to 11, completing the seven ints at tags 5 to 11.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
    }

    /**
     * Covers tags 0 to 12. newFansNum is the thirteenth parameter and a long, so an int argument
     * in that position widens rather than picking another overload.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
    }

    /**
     * Covers tags 0 to 13.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
    }

    /**
     * Covers tags 0 to 14.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
    }

    /**
     * Covers tags 0 to 15.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
    }

    /**
     * Covers tags 0 to 16.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
    }

    /**
     * Covers tags 0 to 17.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
    }

    /**
     * Covers tags 0 to 18, completing the int run at tags 15 to 18.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
    }

    /**
     * Covers tags 0 to 19. It begins the run of URL strings, each of which may be null and is then
     * omitted on write.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
    }

    /**
     * Covers tags 0 to 20.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
    }

    /**
     * Covers tags 0 to 21.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
    }

    /**
     * Covers tags 0 to 22.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
    }

    /**
     * Covers tags 0 to 23, completing the five URL strings.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
    }

    /**
     * Covers tags 0 to 24.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
    }

    /**
     * Covers tags 0 to 25.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
    }

    /**
     * Covers tags 0 to 26.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
    }

    /**
     * Covers tags 0 to 27.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
    }

    /**
     * Covers tags 0 to 28.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
    }

    /**
     * Covers tags 0 to 29. The medal is assigned, not copied. Changes the caller makes to that
     * object afterwards are part of what writeTo sends, and a null argument drops tag 29.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
    }

    /**
     * Covers tags 0 to 30.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
    }

    /**
     * Covers tags 0 to 31.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
    }

    /**
     * Covers tags 0 to 32. The list is stored by reference, so entries the caller adds or removes
     * later change the serialized tag 32.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
    }

    /**
     * Covers tags 0 to 33. It is the shortest constructor that overwrites report_feed_type. Every
     * shorter one leaves it at 2, while this one and all longer ones store the argument, including
     * 0.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Covers tags 0 to 34. auditInfo is assigned by reference, and null omits tag 34.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
    }

    /**
     * Covers tags 0 to 35.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
    }

    /**
     * Covers tags 0 to 36, the first constructor that takes the boolean isReview.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
    }

    /**
     * Covers tags 0 to 37.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
    }

    /**
     * Covers tags 0 to 38.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
    }

    /**
     * Covers tags 0 to 39.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
    }

    /**
     * Covers tags 0 to 40. recentMedal is assigned by reference like the other list.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue, ArrayList<FeedsUserMedal> recentMedal) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
        this.recentMedal = recentMedal;
    }

    /**
     * Covers tags 0 to 41.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue, ArrayList<FeedsUserMedal> recentMedal, String medalDetailUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
        this.recentMedal = recentMedal;
        this.medalDetailUrl = medalDetailUrl;
    }

    /**
     * Covers tags 0 to 42.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue, ArrayList<FeedsUserMedal> recentMedal, String medalDetailUrl, int userLevel) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
        this.recentMedal = recentMedal;
        this.medalDetailUrl = medalDetailUrl;
        this.userLevel = userLevel;
    }

    /**
     * Covers tags 0 to 43.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue, ArrayList<FeedsUserMedal> recentMedal, String medalDetailUrl, int userLevel, String userLevelName) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
        this.recentMedal = recentMedal;
        this.medalDetailUrl = medalDetailUrl;
        this.userLevel = userLevel;
        this.userLevelName = userLevelName;
    }

    /**
     * The only constructor that sets every field. Its 45 arguments line up exactly with tags 0
     * through 44, in the order writeTo emits them.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag, int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe, long newFansNum, String cover, String intro, int auditStatus, int nextEditTime, int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl, String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl, int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum, int joinDays, FeedsUserMedal medal_info, int payActType, String payWording, ArrayList<TitleInfo> vecTitleInfo, int report_feed_type, UserProfile auditInfo, String xingYueCardUrl, boolean isReview, int xingYueStatus, long priseNum, long powerValue, ArrayList<FeedsUserMedal> recentMedal, String medalDetailUrl, int userLevel, String userLevelName, int isPassExam) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.userFlag = userFlag;
        this.fansNum = fansNum;
        this.focusNum = focusNum;
        this.feedsNum = feedsNum;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.newFansNum = newFansNum;
        this.cover = cover;
        this.intro = intro;
        this.auditStatus = auditStatus;
        this.nextEditTime = nextEditTime;
        this.isEditable = isEditable;
        this.leftBb = leftBb;
        this.fansDetailUrl = fansDetailUrl;
        this.followDetailUrl = followDetailUrl;
        this.leftBbDetailUrl = leftBbDetailUrl;
        this.editUserDetailUrl = editUserDetailUrl;
        this.introDetailUrl = introDetailUrl;
        this.isYearVideoVip = isYearVideoVip;
        this.videoVipLevel = videoVipLevel;
        this.txVideoVipUrl = txVideoVipUrl;
        this.collectNum = collectNum;
        this.joinDays = joinDays;
        this.medal_info = medal_info;
        this.payActType = payActType;
        this.payWording = payWording;
        this.vecTitleInfo = vecTitleInfo;
        this.report_feed_type = report_feed_type;
        this.auditInfo = auditInfo;
        this.xingYueCardUrl = xingYueCardUrl;
        this.isReview = isReview;
        this.xingYueStatus = xingYueStatus;
        this.priseNum = priseNum;
        this.powerValue = powerValue;
        this.recentMedal = recentMedal;
        this.medalDetailUrl = medalDetailUrl;
        this.userLevel = userLevel;
        this.userLevelName = userLevelName;
        this.isPassExam = isPassExam;
    }
    

    private static final long serialVersionUID = 0;

    

    /**
     * Emits tags 0 to 44 in ascending order. Primitive fields go out unconditionally, so 0 and
     * false are still sent. Every String, struct and list field is guarded by a null check and
     * simply left out when null. The tag numbers here must stay identical to those in readFrom; a
     * field written under one tag and read under another ends up in the wrong field or is lost.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // ret goes first at tag 0, keeping the ascending order that readFrom follows.
        _os.write(this.ret, 0);
        // Skipping a null here means the reader sees tag 1 as absent. An empty string, by
        // contrast, is written.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        // uin is written as a long under tag 2.
        _os.write(this.uin, 2);
        if (this.name != null) {
            _os.write(this.name, 3);
        }
        if (this.avatar != null) {
            _os.write(this.avatar, 4);
        }
        // Tags 5 to 11 are written with no guards, so an unset value goes out as 0.
        _os.write(this.sex, 5);
        _os.write(this.userFlag, 6);
        _os.write(this.fansNum, 7);
        _os.write(this.focusNum, 8);
        _os.write(this.feedsNum, 9);
        _os.write(this.hasFollow, 10);
        _os.write(this.hasFollowMe, 11);
        // newFansNum goes out as a long.
        _os.write(this.newFansNum, 12);
        // cover and intro, tags 13 and 14, are each skipped independently when null.
        if (this.cover != null) {
            _os.write(this.cover, 13);
        }
        if (this.intro != null) {
            _os.write(this.intro, 14);
        }
        // Tags 15 to 18 are ints and are always present in the output.
        _os.write(this.auditStatus, 15);
        _os.write(this.nextEditTime, 16);
        _os.write(this.isEditable, 17);
        _os.write(this.leftBb, 18);
        // Each of the URL strings at tags 19 to 23 has its own null check, so setting one to null
        // removes only that tag.
        if (this.fansDetailUrl != null) {
            _os.write(this.fansDetailUrl, 19);
        }
        if (this.followDetailUrl != null) {
            _os.write(this.followDetailUrl, 20);
        }
        if (this.leftBbDetailUrl != null) {
            _os.write(this.leftBbDetailUrl, 21);
        }
        if (this.editUserDetailUrl != null) {
            _os.write(this.editUserDetailUrl, 22);
        }
        if (this.introDetailUrl != null) {
            _os.write(this.introDetailUrl, 23);
        }
        // Tags 24 and 25 are ints and are always written.
        _os.write(this.isYearVideoVip, 24);
        _os.write(this.videoVipLevel, 25);
        // Tag 26 is skipped when null.
        if (this.txVideoVipUrl != null) {
            _os.write(this.txVideoVipUrl, 26);
        }
        // Tags 27 and 28 are always written.
        _os.write(this.collectNum, 27);
        _os.write(this.joinDays, 28);
        // medal_info goes out as a nested value under tag 29, or not at all when null.
        if (this.medal_info != null) {
            _os.write(this.medal_info, 29);
        }
        // Tag 30 is always written.
        _os.write(this.payActType, 30);
        // Tag 31 is skipped when null.
        if (this.payWording != null) {
            _os.write(this.payWording, 31);
        }
        // The check is only for null. An empty list still produces tag 32, which the reader can
        // tell apart from the tag being absent.
        if (this.vecTitleInfo != null) {
            _os.write(this.vecTitleInfo, 32);
        }
        // Written even when it still holds the initializer 2, so the receiver gets 2 rather than
        // falling back to its own value.
        _os.write(this.report_feed_type, 33);
        // auditInfo is nested under tag 34 when set.
        if (this.auditInfo != null) {
            _os.write(this.auditInfo, 34);
        }
        // Tag 35 is skipped when null.
        if (this.xingYueCardUrl != null) {
            _os.write(this.xingYueCardUrl, 35);
        }
        // The boolean at tag 36, then xingYueStatus, priseNum and powerValue at tags 37 to 39, are
        // written without guards.
        _os.write(this.isReview, 36);
        _os.write(this.xingYueStatus, 37);
        _os.write(this.priseNum, 38);
        _os.write(this.powerValue, 39);
        // The medal list at tag 40 is written only when non-null. As with tag 32, an empty list is
        // still sent.
        if (this.recentMedal != null) {
            _os.write(this.recentMedal, 40);
        }
        // Tag 41 is skipped when null.
        if (this.medalDetailUrl != null) {
            _os.write(this.medalDetailUrl, 41);
        }
        // Tag 42 is always written.
        _os.write(this.userLevel, 42);
        // Tag 43 is skipped when null.
        if (this.userLevelName != null) {
            _os.write(this.userLevelName, 43);
        }
        // Tag 44 is the last and highest tag. Anything added later must use a higher tag after
        // this line.
        _os.write(this.isPassExam, 44);
    }

    
    /**
     * Template objects for readFrom. They are static, so one set is shared by every instance.
     * readFrom passes these rather than the instance's own fields, which means the reader always
     * gets a typed object even while this.medal_info and the lists are still null.
     * cache_medal_info is built here; the other three are filled in the static block below.
     */
    static FeedsUserMedal cache_medal_info = new FeedsUserMedal();
    /**
     * Filled during class initialization with a one-element list, so it is never null by the time
     * an instance can call readFrom.
     */
    static ArrayList<TitleInfo> cache_vecTitleInfo;
    /**
     * It is initialized to 0 here and set to 0 again in the static block. readFrom reads tag 33
     * with this.report_feed_type as the fallback, not with this value.
     */
    static int cache_report_feed_type = 0;
    /**
     * The template for tag 34, created in the static block.
     */
    static UserProfile cache_auditInfo;
    /**
     * The template for tag 40, created in the static block with one FeedsUserMedal element.
     */
    static ArrayList<FeedsUserMedal> cache_recentMedal;



    /**
     * Reads tags 0 to 44 in the same ascending order writeTo uses, treating every tag as optional
     * (the false argument). Numeric and boolean reads pass the field's current value, which the
     * stream returns when the tag is missing. String fields use readString with no fallback.
     * Struct and list fields are decoded against the static templates. Decoding into a reused
     * object can leave values from an earlier stream in any primitive field whose tag is absent
     * this time.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // For example, if the stream holds only tags 0 and 2, ret and uin are replaced, while sex,
        // fansNum and every other number keep what this object already held.
        this.ret = _is.read(this.ret, 0, false);
        // The result of readString replaces the field outright, so the "" initializer plays no
        // part as a fallback for tag 1.
        this.errMsg = _is.readString(1, false);
        // uin is read as a long, matching the long written under tag 2.
        this.uin = _is.read(this.uin, 2, false);
        this.name = _is.readString(3, false);
        this.avatar = _is.readString(4, false);
        // Tags 5 to 11 each pass their own field as the fallback, exactly as tag 0 does.
        this.sex = _is.read(this.sex, 5, false);
        this.userFlag = _is.read(this.userFlag, 6, false);
        this.fansNum = _is.read(this.fansNum, 7, false);
        this.focusNum = _is.read(this.focusNum, 8, false);
        this.feedsNum = _is.read(this.feedsNum, 9, false);
        this.hasFollow = _is.read(this.hasFollow, 10, false);
        this.hasFollowMe = _is.read(this.hasFollowMe, 11, false);
        // newFansNum is read as a long, mirroring the write at tag 12.
        this.newFansNum = _is.read(this.newFansNum, 12, false);
        // Tags 13 and 14 come back through readString like tag 1.
        this.cover = _is.readString(13, false);
        this.intro = _is.readString(14, false);
        // Tags 15 to 18 are read as ints, keeping their current values when absent.
        this.auditStatus = _is.read(this.auditStatus, 15, false);
        this.nextEditTime = _is.read(this.nextEditTime, 16, false);
        this.isEditable = _is.read(this.isEditable, 17, false);
        this.leftBb = _is.read(this.leftBb, 18, false);
        // The five URL strings at tags 19 to 23 are each overwritten by their readString result.
        this.fansDetailUrl = _is.readString(19, false);
        this.followDetailUrl = _is.readString(20, false);
        this.leftBbDetailUrl = _is.readString(21, false);
        this.editUserDetailUrl = _is.readString(22, false);
        this.introDetailUrl = _is.readString(23, false);
        // Tags 24 and 25 use their current values as fallbacks.
        this.isYearVideoVip = _is.read(this.isYearVideoVip, 24, false);
        this.videoVipLevel = _is.read(this.videoVipLevel, 25, false);
        this.txVideoVipUrl = _is.readString(26, false);
        // Tags 27 and 28 use their current values as fallbacks.
        this.collectNum = _is.read(this.collectNum, 27, false);
        this.joinDays = _is.read(this.joinDays, 28, false);
        // cache_medal_info serves as the type template for tag 29. The returned object is cast to
        // FeedsUserMedal and replaces whatever medal_info held before.
        this.medal_info = (FeedsUserMedal) _is.read(cache_medal_info, 29, false);
        // Tag 30 uses its current value as the fallback.
        this.payActType = _is.read(this.payActType, 30, false);
        this.payWording = _is.readString(31, false);
        // The one-element cache list tells the reader the element type for tag 32. The result is
        // cast back to ArrayList<TitleInfo>, a cast that is unchecked because of generic erasure.
        this.vecTitleInfo = (ArrayList<TitleInfo>) _is.read((Object) cache_vecTitleInfo, 32, false);
        // A fresh object keeps 2 when tag 33 is missing, because the current value is the
        // fallback, and not cache_report_feed_type.
        this.report_feed_type = _is.read(this.report_feed_type, 33, false);
        // Tag 34 is decoded against cache_auditInfo and cast to UserProfile.
        this.auditInfo = (UserProfile) _is.read(cache_auditInfo, 34, false);
        // Tag 35 replaces the field outright, like every string.
        this.xingYueCardUrl = _is.readString(35, false);
        // The boolean read passes the current value, so a fresh object stays false when tag 36 is
        // absent.
        this.isReview = _is.read(this.isReview, 36, false);
        // Tags 37 to 39 follow the same fallback rule; priseNum and powerValue are read as longs.
        this.xingYueStatus = _is.read(this.xingYueStatus, 37, false);
        this.priseNum = _is.read(this.priseNum, 38, false);
        this.powerValue = _is.read(this.powerValue, 39, false);
        // The second list, decoded with the one-element cache_recentMedal template, mirrors the
        // handling of tag 32.
        this.recentMedal = (ArrayList<FeedsUserMedal>) _is.read((Object) cache_recentMedal, 40, false);
        // Tags 41 and 43 are strings, while tag 42 between them is an int with its current value
        // as fallback.
        this.medalDetailUrl = _is.readString(41, false);
        this.userLevel = _is.read(this.userLevel, 42, false);
        this.userLevelName = _is.readString(43, false);
        // Tag 44 is the final read, matching the final write.
        this.isPassExam = _is.read(this.isPassExam, 44, false);
    }
    
    
    static {
        // Each list template holds exactly one element, so the reader has an instance of the
        // element type to decode entries from. That element is built with its no-arg constructor
        // and carries only default values.
        TitleInfo titleInfo = new TitleInfo();
        cache_vecTitleInfo = new ArrayList<>();
        cache_vecTitleInfo.add(titleInfo);
        
        // This only repeats the 0 from the field's declaration; tag 33 is still read with the
        // instance field as its fallback.
        cache_report_feed_type = 0;
        
        // The tag 34 template is built with UserProfile's no-arg constructor and shared by all
        // instances.
        cache_auditInfo = new UserProfile();
        
        // This list gets its own FeedsUserMedal element, separate from the cache_medal_info object
        // used for tag 29.
        cache_recentMedal = new ArrayList<FeedsUserMedal>();
        FeedsUserMedal medal = new FeedsUserMedal();
        cache_recentMedal.add(medal);
        
    }
    

}
