/*
 * Converts one community user record to and from the JCE tagged binary format. Fifteen public
 * fields, tagged 0 through 14, are set by the constructors, by direct assignment or by readFrom,
 * and writeTo emits them. The two methods must give each field the same tag and type, because the
 * peer pairs values by tag number rather than by position; renumbering a tag breaks decoding of
 * data encoded before the change. Numeric fields are always written, strings and the nested medal
 * only when non-null, and every read is optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommunityUserInfo extends JceStruct {
    /**
     * Template handed to the stream so it knows which struct type tag 14 holds. It is created once
     * in the static block at the end of the class, and readFrom only reads it, never reassigns it.
     */
    static FeedsUserMedal cache_medal_info;
    private static final long serialVersionUID = 0;
    /**
     * Numeric fields default to 0, so a record built with a short constructor still writes a value
     * for each numeric tag, and a reader cannot tell an unset number from a real 0.
     */
    public long uin = 0;
    /**
     * String fields start as empty strings rather than null, so writeTo emits them unless a caller
     * or readFrom later sets them to null.
     */
    public String name = "";
    public String avatar = "";
    public int userFlag = 0;
    public String userDesc = "";
    public int hasFollow = 0;
    public int hasFollowMe = 0;
    public int fansNum = 0;
    public int feedsNum = 0;
    public String cover = "";
    public String intro = "";
    public int gender = 0;
    public long followTs = 0;
    public long followMeTs = 0;
    /**
     * Starts null, so writeTo leaves out tag 14 unless a medal is set through the longest
     * constructor or by assignment.
     */
    public FeedsUserMedal medal_info = null;

    /**
     * Leaves every field at its declared default, so the numeric reads in readFrom fall back to 0
     * when their tags are missing.
     */
    public SCommunityUserInfo() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order and leaves the rest at their
     * defaults. For example, new SCommunityUserInfo(5L, "a") sets uin and name, keeps avatar at ""
     * and keeps userFlag at 0.
     */
    public SCommunityUserInfo(long uin) {
        this.uin = uin;
    }

    public SCommunityUserInfo(long uin, String name) {
        this.uin = uin;
        this.name = name;
    }

    /**
     * Passing null for any String argument makes writeTo skip that tag entirely instead of writing
     * an empty string.
     */
    public SCommunityUserInfo(long uin, String name, String avatar) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover, String intro) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
        this.intro = intro;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover, String intro, int gender) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
        this.intro = intro;
        this.gender = gender;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover, String intro, int gender, long followTs) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
        this.intro = intro;
        this.gender = gender;
        this.followTs = followTs;
    }

    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover, String intro, int gender, long followTs, long followMeTs) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
        this.intro = intro;
        this.gender = gender;
        this.followTs = followTs;
        this.followMeTs = followMeTs;
    }

    /**
     * Only this constructor sets all fifteen fields. The medal is stored by reference, so the
     * caller's later changes to that object appear in the next writeTo.
     */
    public SCommunityUserInfo(long uin, String name, String avatar, int userFlag, String userDesc, int hasFollow, int hasFollowMe, int fansNum, int feedsNum, String cover, String intro, int gender, long followTs, long followMeTs, FeedsUserMedal medal_info) {
        this.uin = uin;
        this.name = name;
        this.avatar = avatar;
        this.userFlag = userFlag;
        this.userDesc = userDesc;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.fansNum = fansNum;
        this.feedsNum = feedsNum;
        this.cover = cover;
        this.intro = intro;
        this.gender = gender;
        this.followTs = followTs;
        this.followMeTs = followMeTs;
        this.medal_info = medal_info;
    }

    /**
     * Writes the fields in ascending tag order. The five String fields and the medal are skipped
     * when null, and every numeric field is written unconditionally.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // uin is a primitive and is always written, so even a record with uin 0 carries tag 0.
        out.write(this.uin, 0);
        if (this.name != null) {
            out.write(this.name, 1);
        }
        if (this.avatar != null) {
            out.write(this.avatar, 2);
        }
        out.write(this.userFlag, 3);
        if (this.userDesc != null) {
            out.write(this.userDesc, 4);
        }
        out.write(this.hasFollow, 5);
        out.write(this.hasFollowMe, 6);
        out.write(this.fansNum, 7);
        out.write(this.feedsNum, 8);
        if (this.cover != null) {
            out.write(this.cover, 9);
        }
        if (this.intro != null) {
            out.write(this.intro, 10);
        }
        out.write(this.gender, 11);
        // followTs and followMeTs are longs, unlike the int fields around them, and readFrom reads
        // tags 12 and 13 back into long fields.
        out.write(this.followTs, 12);
        out.write(this.followMeTs, 13);
        if (this.medal_info != null) {
            out.write(this.medal_info, 14);
        }
    }

    /**
     * Fills every field by tag with isRequire false throughout, so a missing tag does not raise an
     * error. The numeric reads pass the field's current value as the fallback; after the
     * no-argument constructor, a missing int tag therefore yields 0. The string reads take no
     * fallback argument, so a missing string tag does not keep the field's current value.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.uin = in.read(this.uin, 0, false);
        this.name = in.readString(1, false);
        this.avatar = in.readString(2, false);
        this.userFlag = in.read(this.userFlag, 3, false);
        this.userDesc = in.readString(4, false);
        this.hasFollow = in.read(this.hasFollow, 5, false);
        this.hasFollowMe = in.read(this.hasFollowMe, 6, false);
        this.fansNum = in.read(this.fansNum, 7, false);
        this.feedsNum = in.read(this.feedsNum, 8, false);
        this.cover = in.readString(9, false);
        this.intro = in.readString(10, false);
        this.gender = in.read(this.gender, 11, false);
        this.followTs = in.read(this.followTs, 12, false);
        this.followMeTs = in.read(this.followMeTs, 13, false);
        // cache_medal_info only tells the stream which struct type to decode under tag 14. The
        // cast relies on the stream returning an object of that template's type.
        this.medal_info = (FeedsUserMedal) in.read(cache_medal_info, 14, false);
    }

    static {
        // Runs once at class load, before any readFrom call, so readFrom always has a non-null
        // template for tag 14.
        cache_medal_info = new FeedsUserMedal();
    }
}
