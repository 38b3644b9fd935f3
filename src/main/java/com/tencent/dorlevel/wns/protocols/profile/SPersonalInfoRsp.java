/*
 * Response message carrying a result code, an error text and a user's profile data (strings such
 * as the name and several page addresses, plus counts and int flags), serialized with JCE tags 0
 * through 27. Three members keep one field list in step: the full constructor takes the fields in
 * tag order, writeTo writes them in ascending tag order, and readFrom reads them back in that same
 * order. String fields are written only when non-null, so a null string simply drops its tag.
 * Every numeric field is always written.
 */
package com.tencent.dorlevel.wns.protocols.profile;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPersonalInfoRsp extends JceStruct {

    //return code
    public int ret = 0;

    //error message
    public String errMsg = "";

    //user id
    public long uin = 0;

    //username
    public String name = "";

    //avatar url
    public String avatar = "";

    //gender
    public int sex = 0;

    //identification
    public int userFlag = 0;

    //fans number
    public int fansNum = 0;

    //attention number
    public int focusNum = 0;

    //dynamic number
    public int feedsNum = 0;

    //whether followed
    public int hasFollow = 0;

    //whether followed by the profile person
    public int hasFollowMe = 0;

    //new fans
    public long newFansNum = 0;

    //cover
    public String cover = "";

    //description of self information
    public String intro = "";

    //review status
    public int auditStatus = 0;

    //next editing time
    public int nextEditTime = 0;

    //whether is able to edit
    public int isEditable = 0;

    /**
     * Sits at tag 18 and is paired by name with leftBbDetailUrl at tag 21.
     */
    public int leftBb = 0;

    //fans view details page(address)
    public String fansDetailUrl = "";

    //follow view details page(address)
    public String followDetailUrl = "";

    public String leftBbDetailUrl = "";

    //edit user details page(address)
    public String editUserDetailUrl = "";

    //intro details page(address)
    public String introDetailUrl = "";

    /**
     * Flags in this class, such as this one at tag 24, are ints rather than booleans, so any value
     * the peer sends, not only 0 or 1, is kept as read.
     */
    public int isYearVideoVip = 0;

    public int videoVipLevel = 0;

    //video vip page(address)
    public String txVideoVipUrl = "";

    //number of collected entries
    public int collectNum = 0;

    public SPersonalInfoRsp() {

    }

    /**
     * Parameters follow tag order 0 to 27 exactly. Many neighbours share a type, for example the
     * five detail URL strings at tags 19 to 23, so swapping two arguments compiles without error
     * and moves data to the wrong tag.
     */
    public SPersonalInfoRsp(int ret, String errMsg, long uin, String name, String avatar, int sex, int userFlag,
                            int fansNum, int focusNum, int feedsNum, int hasFollow, int hasFollowMe,
                            long newFansNum, String cover, String intro, int auditStatus, int nextEditTime,
                            int isEditable, int leftBb, String fansDetailUrl, String followDetailUrl,
                            String leftBbDetailUrl, String editUserDetailUrl, String introDetailUrl,
                            int isYearVideoVip, int videoVipLevel, String txVideoVipUrl, int collectNum) {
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
     * Tags are written in ascending order because readFrom consumes them in that order; for
     * example, with cover null and intro set, the output goes from tag 12 (newFansNum) straight to
     * tag 14.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(ret, 0);
        if (null != errMsg) {
            jceOutputStream.write(errMsg, 1);
        }
        jceOutputStream.write(uin, 2);
        if (null != name) {
            jceOutputStream.write(name, 3);
        }
        if (null != avatar) {
            jceOutputStream.write(avatar, 4);
        }
        jceOutputStream.write(sex, 5);
        jceOutputStream.write(userFlag, 6);
        jceOutputStream.write(fansNum, 7);
        jceOutputStream.write(focusNum, 8);
        jceOutputStream.write(feedsNum, 9);
        jceOutputStream.write(hasFollow, 10);
        jceOutputStream.write(hasFollowMe, 11);
        // newFansNum is a long, unlike the other counts, so the long overload is used at tag 12;
        // changing its Java type would change which write call is chosen here.
        jceOutputStream.write(newFansNum, 12);
        if (null != cover) {
            jceOutputStream.write(cover, 13);
        }
        if (null != intro) {
            jceOutputStream.write(intro, 14);
        }
        jceOutputStream.write(auditStatus, 15);
        jceOutputStream.write(nextEditTime, 16);
        jceOutputStream.write(isEditable, 17);
        jceOutputStream.write(leftBb, 18);
        if (null != fansDetailUrl) {
            jceOutputStream.write(fansDetailUrl, 19);
        }
        if (null != followDetailUrl) {
            jceOutputStream.write(followDetailUrl, 20);
        }
        if (null != leftBbDetailUrl) {
            jceOutputStream.write(leftBbDetailUrl, 21);
        }
        if (null != editUserDetailUrl) {
            jceOutputStream.write(editUserDetailUrl, 22);
        }
        if (null != introDetailUrl) {
            jceOutputStream.write(introDetailUrl, 23);
        }
        jceOutputStream.write(isYearVideoVip, 24);
        jceOutputStream.write(videoVipLevel, 25);
        if (null != txVideoVipUrl) {
            jceOutputStream.write(txVideoVipUrl, 26);
        }
        jceOutputStream.write(collectNum, 27);
    }


    /**
     * Each numeric read passes the field's current value as the fallback for an absent optional
     * tag, so calling readFrom on an object that already holds data keeps those numbers wherever
     * the stream omits them; strings are read without a fallback argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        ret = jceInputStream.read(ret, 0, false);

        errMsg = jceInputStream.readString(1, false);

        uin = jceInputStream.read(uin, 2, false);

        name = jceInputStream.readString(3, false);

        avatar = jceInputStream.readString(4, false);

        sex = jceInputStream.read(sex, 5, false);

        userFlag = jceInputStream.read(userFlag, 6, false);

        fansNum = jceInputStream.read(fansNum, 7, false);

        focusNum = jceInputStream.read(focusNum, 8, false);

        feedsNum = jceInputStream.read(feedsNum, 9, false);

        hasFollow = jceInputStream.read(hasFollow, 10, false);

        hasFollowMe = jceInputStream.read(hasFollowMe, 11, false);

        // From here the reads run without spacing but keep the same rule: one read per tag, with
        // tags strictly increasing up to 27.
        newFansNum = jceInputStream.read(newFansNum, 12, false);
        cover = jceInputStream.readString(13, false);
        intro = jceInputStream.readString(14, false);
        auditStatus = jceInputStream.read(auditStatus, 15, false);
        nextEditTime = jceInputStream.read(nextEditTime, 16, false);
        isEditable = jceInputStream.read(isEditable, 17, false);
        leftBb = jceInputStream.read(leftBb, 18, false);
        fansDetailUrl = jceInputStream.readString(19, false);
        followDetailUrl = jceInputStream.readString(20, false);
        leftBbDetailUrl = jceInputStream.readString(21, false);
        editUserDetailUrl = jceInputStream.readString(22, false);
        introDetailUrl = jceInputStream.readString(23, false);
        isYearVideoVip = jceInputStream.read(isYearVideoVip, 24, false);
        videoVipLevel = jceInputStream.read(videoVipLevel, 25, false);
        txVideoVipUrl = jceInputStream.readString(26, false);
        collectNum = jceInputStream.read(collectNum, 27, false);
    }
}
