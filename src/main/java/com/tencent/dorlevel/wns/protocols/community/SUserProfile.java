/*
 * Carries a user's profile (id, nickname, avatar and cover URLs, intro, gender, flags, level and
 * an optional nested medal struct) and serializes it as a JCE struct using tags 0 through 12. The
 * constructors are telescoping: each one adds the next field in tag order and leaves the rest at
 * the defaults set in the field declarations. writeTo always emits the numeric fields but skips
 * any string or medal that is null. readFrom reads every tag as optional, so sender and receiver
 * stay compatible only while they use the same tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserProfile extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This shared static instance serves as the template passed to the stream when decoding tag 9;
     * writeTo never sends it.
     */
    static UserMedalDetailInfo cache_stUserMedal = new UserMedalDetailInfo();
    public long app_flag = 0L;
    public int app_modify_time = 0;
    public long gender = 0L;
    public String head_url = "";
    public int level = 0;
    public String level_name = "";
    public String nick = "";
    public int special_flag = 0;
    public long uid = 0L;
    /**
     * The medal starts null, unlike the string fields, which start empty, so a profile built
     * without a medal writes no tag 9.
     */
    public UserMedalDetailInfo stUserMedal = null;
    public String cover_url = "";
    public String intro = "";
    public long update_time = 0L;

    /**
     * Leaves every field at its declared default: zero numbers, empty strings and a null medal.
     */
    public SUserProfile() {
    }

    public SUserProfile(long uid) {
        this.uid = uid;
    }

    public SUserProfile(long uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    public SUserProfile(long uid, String nick, String head_url) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro, int app_modify_time) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
        this.app_modify_time = app_modify_time;
    }

    /**
     * The medal reference is stored as given; passing null means writeTo omits tag 9.
     */
    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro, int app_modify_time, UserMedalDetailInfo stUserMedal) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
        this.app_modify_time = app_modify_time;
        this.stUserMedal = stUserMedal;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro, int app_modify_time, UserMedalDetailInfo stUserMedal, int special_flag) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
        this.app_modify_time = app_modify_time;
        this.stUserMedal = stUserMedal;
        this.special_flag = special_flag;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro, int app_modify_time, UserMedalDetailInfo stUserMedal, int special_flag, int level) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
        this.app_modify_time = app_modify_time;
        this.stUserMedal = stUserMedal;
        this.special_flag = special_flag;
        this.level = level;
    }

    public SUserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro, int app_modify_time, UserMedalDetailInfo stUserMedal, int special_flag, int level, String level_name) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
        this.app_modify_time = app_modify_time;
        this.stUserMedal = stUserMedal;
        this.special_flag = special_flag;
        this.level = level;
        this.level_name = level_name;
    }

    /**
     * Tags are written in ascending order from 0 to 12, and readFrom reads them in the same
     * sequence.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        // uid, gender, app_flag, update_time, app_modify_time, special_flag and level are
        // primitives and are written unconditionally, so a default of 0 is still sent.
        outputStream.write(this.uid, 0);
        // A null string is not written, so its tag is left out of the stream; an empty string, the
        // declared default, is still written as tag 1. The same holds for tags 2, 6, 7 and 12.
        if (this.nick != null) {
            outputStream.write(this.nick, 1);
        }
        if (this.head_url != null) {
            outputStream.write(this.head_url, 2);
        }
        outputStream.write(this.gender, 3);
        outputStream.write(this.app_flag, 4);
        outputStream.write(this.update_time, 5);
        if (this.cover_url != null) {
            outputStream.write(this.cover_url, 6);
        }
        if (this.intro != null) {
            outputStream.write(this.intro, 7);
        }
        outputStream.write(this.app_modify_time, 8);
        // A null medal is skipped the same way, so a reader finds no tag 9.
        if (this.stUserMedal != null) {
            outputStream.write(this.stUserMedal, 9);
        }
        outputStream.write(this.special_flag, 10);
        outputStream.write(this.level, 11);
        if (this.level_name != null) {
            outputStream.write(this.level_name, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each numeric read passes the field's current value as the fallback for an absent tag, so
        // numeric fields keep their prior values when the sender omitted them.
        this.uid = inputStream.read(this.uid, 0, false);
        // readString takes no fallback argument, so the previous nick is not offered as a default
        // for a missing tag 1; the same applies to tags 2, 6, 7 and 12.
        this.nick = inputStream.readString(1, false);
        this.head_url = inputStream.readString(2, false);
        this.gender = inputStream.read(this.gender, 3, false);
        this.app_flag = inputStream.read(this.app_flag, 4, false);
        this.update_time = inputStream.read(this.update_time, 5, false);
        this.cover_url = inputStream.readString(6, false);
        this.intro = inputStream.readString(7, false);
        this.app_modify_time = inputStream.read(this.app_modify_time, 8, false);
        // The static cache object tells the stream which struct type to decode. The result is cast
        // back to UserMedalDetailInfo and replaces whatever stUserMedal held.
        this.stUserMedal = (UserMedalDetailInfo) inputStream.read(cache_stUserMedal, 9, false);
        this.special_flag = inputStream.read(this.special_flag, 10, false);
        this.level = inputStream.read(this.level, 11, false);
        this.level_name = inputStream.readString(12, false);
    }
}
