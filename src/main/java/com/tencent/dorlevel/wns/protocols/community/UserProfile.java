/*
 * Holds four long fields and four strings for JCE transport. writeTo always emits uid, gender,
 * app_flag and update_time, and emits each of nick, head_url, cover_url and intro only when it is
 * non-null. readFrom reads tags 0 through 7 back in the same order. Constructors take a growing
 * prefix of uid, nick, head_url, gender, app_flag, update_time, cover_url and intro, which follows
 * the tag order rather than the declaration order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserProfile extends JceStruct {
    private static final long serialVersionUID = 0;
    public long app_flag = 0;
    /**
     * The string fields start as "", which writeTo still writes; only an explicit null omits their
     * tag.
     */
    public String cover_url = "";
    public long gender = 0;
    public String head_url = "";
    public String intro = "";
    public String nick = "";
    public long uid = 0;
    public long update_time = 0;

    public UserProfile() {
    }

    public UserProfile(long uid) {
        this.uid = uid;
    }

    /**
     * Example: new UserProfile(1L, null) sets nick to null, so writeTo omits tag 1 but still
     * writes head_url, cover_url and intro as "" under tags 2, 6 and 7.
     */
    public UserProfile(long uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    public UserProfile(long uid, String nick, String head_url) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
    }

    public UserProfile(long uid, String nick, String head_url, long gender) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
    }

    public UserProfile(long uid, String nick, String head_url, long gender, long app_flag) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
    }

    public UserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
    }

    public UserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
    }

    public UserProfile(long uid, String nick, String head_url, long gender, long app_flag, long update_time, String cover_url, String intro) {
        this.uid = uid;
        this.nick = nick;
        this.head_url = head_url;
        this.gender = gender;
        this.app_flag = app_flag;
        this.update_time = update_time;
        this.cover_url = cover_url;
        this.intro = intro;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.uid, 0);
        if (this.nick != null) {
            plugin.write(this.nick, 1);
        }
        if (this.head_url != null) {
            plugin.write(this.head_url, 2);
        }
        // These three longs are written unconditionally, even at 0, using the long overloads.
        plugin.write(this.gender, 3);
        plugin.write(this.app_flag, 4);
        plugin.write(this.update_time, 5);
        if (this.cover_url != null) {
            plugin.write(this.cover_url, 6);
        }
        if (this.intro != null) {
            plugin.write(this.intro, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Long reads pass the field's current value as the fallback kept when a tag is absent,
        // while strings go through readString by tag.
        this.uid = input.read(this.uid, 0, false);
        this.nick = input.readString(1, false);
        this.head_url = input.readString(2, false);
        this.gender = input.read(this.gender, 3, false);
        this.app_flag = input.read(this.app_flag, 4, false);
        this.update_time = input.read(this.update_time, 5, false);
        this.cover_url = input.readString(6, false);
        this.intro = input.readString(7, false);
    }
}
