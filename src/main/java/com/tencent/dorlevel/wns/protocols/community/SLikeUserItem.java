/*
 * Holds one user entry for JCE encoding: a long uin, two int follow flags, three strings, several
 * ints and two long counters, each under a fixed tag from 0 to 10. writeTo emits the fields in
 * ascending tag order and readFrom reads the same tags back as optional, so the two methods and
 * the remote side must keep the same tag-to-field mapping. Each of the telescoping constructors
 * fills a prefix of the fields in tag order and leaves the rest at their initial zero or ""
 * values.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLikeUserItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Field order below matches the tag order 0 to 10 used by writeTo and readFrom.
     */
    public long uin = 0;
    /**
     * hasFollow and hasFollowMe are ints rather than booleans and travel as tags 1 and 2; no range
     * is checked, so any int is encoded as given.
     */
    public int hasFollow = 0;
    public int hasFollowMe = 0;
    public String name = "";
    public String avatar = "";
    public String intro = "";
    public int gender = 0;
    public int userFlag = 0;
    /**
     * likeTime is an int while fansNum and feedsNum are longs; readFrom passes each field's
     * current value as the typed fallback, which picks the matching read overload, so changing a
     * field's type changes how its tag is read.
     */
    public int likeTime = 0;
    public long fansNum = 0;
    public long feedsNum = 0;

    /**
     * For example, SLikeUserItem(5L, 1) goes through the two-argument form, sets uin to 5 and
     * hasFollow to 1, and leaves hasFollowMe through feedsNum at 0 or "".
     */
    public SLikeUserItem(long uin) {
        this.uin = uin;
    }

    public SLikeUserItem(long uin, int hasFollow) {
        this.uin = uin;
        this.hasFollow = hasFollow;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int likeTime) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.likeTime = likeTime;
    }

    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int likeTime, long fansNum) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.likeTime = likeTime;
        this.fansNum = fansNum;
    }

    /**
     * Sets all eleven fields; passing null for name, avatar or intro makes writeTo skip that tag.
     */
    public SLikeUserItem(long uin, int hasFollow, int hasFollowMe, String name, String avatar, String intro, int gender, int userFlag, int likeTime, long fansNum, long feedsNum) {
        this.uin = uin;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.name = name;
        this.avatar = avatar;
        this.intro = intro;
        this.gender = gender;
        this.userFlag = userFlag;
        this.likeTime = likeTime;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
    }

    /**
     * Leaves every field at its initial value, which is the state readFrom starts from when
     * decoding into a new instance.
     */
    public SLikeUserItem() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Primitive fields are always written, so a zero uin or a zero count still appears under
        // its tag.
        outputStream.write(this.uin, 0);
        outputStream.write(this.hasFollow, 1);
        outputStream.write(this.hasFollowMe, 2);
        // String tags 3 to 5 are written only when non-null.
        if (this.name != null) {
            outputStream.write(this.name, 3);
        }
        if (this.avatar != null) {
            outputStream.write(this.avatar, 4);
        }
        if (this.intro != null) {
            outputStream.write(this.intro, 5);
        }
        outputStream.write(this.gender, 6);
        outputStream.write(this.userFlag, 7);
        outputStream.write(this.likeTime, 8);
        outputStream.write(this.fansNum, 9);
        outputStream.write(this.feedsNum, 10);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each numeric read passes the field's current value as the fallback for an absent tag, so
        // on a new instance a missing number stays 0, while on a reused instance it keeps the
        // earlier value.
        this.uin = inputStream.read(this.uin, 0, false);
        this.hasFollow = inputStream.read(this.hasFollow, 1, false);
        this.hasFollowMe = inputStream.read(this.hasFollowMe, 2, false);
        // Strings are read without a fallback, so any earlier text is replaced by whatever
        // readString returns for that tag, even when the tag is absent.
        this.name = inputStream.readString(3, false);
        this.avatar = inputStream.readString(4, false);
        this.intro = inputStream.readString(5, false);
        this.gender = inputStream.read(this.gender, 6, false);
        this.userFlag = inputStream.read(this.userFlag, 7, false);
        this.likeTime = inputStream.read(this.likeTime, 8, false);
        this.fansNum = inputStream.read(this.fansNum, 9, false);
        this.feedsNum = inputStream.read(this.feedsNum, 10, false);
    }
}
