/*
 * Record describing a user in a collected list: uin, two follow flags, name, avatar, intro,
 * gender, userFlag, collect time, and fan and feed counts, encoded under JCE tags 0 to 10. writeTo
 * emits the tags in ascending order, skipping only name, avatar and intro when null, and readFrom
 * reads the same tags in the same order. The eleven constructors with arguments each add the next
 * field in tag order, so a caller can fill a prefix of the fields and leave the rest at their
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCollectedUserItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields are not declared in tag order; the tag numbers in writeTo and readFrom decide the
     * encoding, with uin first at tag 0.
     */
    public String avatar = "";
    /**
     * collectTime is an int while fansNum and feedsNum are longs; each is read back with the
     * overload matching its declared type, because the current value is passed as the fallback.
     */
    public int collectTime = 0;
    public int gender = 0;
    public long fansNum = 0;
    public long feedsNum = 0;
    /**
     * hasFollow and hasFollowMe are ints, not booleans, and are always written, so 0 goes on the
     * wire as an explicit value rather than as an absent tag.
     */
    public int hasFollow = 0;
    public int hasFollowMe = 0;
    public String intro = "";
    public String name = "";
    public long uin = 0;
    public int userFlag = 0;

    public SCollectedUserItem() {
    }

    public SCollectedUserItem(long uin) {
        this.uin = uin;
    }

    public SCollectedUserItem(long uin, int hasFollow) {
        this.uin = uin;
        this.hasFollow = hasFollow;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
    }

    /**
     * Example: new SCollectedUserItem(10, 1, 0, "a", "b", "c", 1, 0, 5) sets collectTime to 5,
     * while fansNum and feedsNum stay 0 and writeTo still emits tags 9 and 10 with 0.
     */
    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int collectTime) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.collectTime = collectTime;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int collectTime, long fansNum) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.collectTime = collectTime;
        this.fansNum = fansNum;
    }

    public SCollectedUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int collectTime, long fansNum, long feedsNum) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.collectTime = collectTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Renumbering any write here requires the matching read in readFrom to change too, since
        // the reader locates each field by its tag number.
        _os.write(this.uin, 0);
        _os.write(this.hasFollow, 1);
        _os.write(this.hasFollowMe, 2);
        String str = this.name;
        if (str != null) {
            _os.write(str, 3);
        }
        String str2 = this.avatar;
        if (str2 != null) {
            _os.write(str2, 4);
        }
        String str3 = this.intro;
        if (str3 != null) {
            _os.write(str3, 5);
        }
        _os.write(this.gender, 6);
        _os.write(this.userFlag, 7);
        _os.write(this.collectTime, 8);
        _os.write(this.fansNum, 9);
        _os.write(this.feedsNum, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.hasFollow = _is.read(this.hasFollow, 1, false);
        this.hasFollowMe = _is.read(this.hasFollowMe, 2, false);
        // The three strings take readString's result with no fallback, unlike the numeric reads,
        // which keep their current value when their tag is missing.
        this.name = _is.readString(3, false);
        this.avatar = _is.readString(4, false);
        this.intro = _is.readString(5, false);
        this.gender = _is.read(this.gender, 6, false);
        this.userFlag = _is.read(this.userFlag, 7, false);
        this.collectTime = _is.read(this.collectTime, 8, false);
        this.fansNum = _is.read(this.fansNum, 9, false);
        this.feedsNum = _is.read(this.feedsNum, 10, false);
    }
}
