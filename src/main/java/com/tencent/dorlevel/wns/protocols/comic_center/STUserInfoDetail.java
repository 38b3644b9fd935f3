/*
 * Holds one user's profile and medal data as a JCE struct with sixteen fields, which writeTo and
 * readFrom map to tags 0 through 15. Each constructor fills a leading run of fields in tag order.
 * Any field not passed keeps its initializer: an empty string, zero, or -1 for vote_option.
 * writeTo always writes the numeric fields and writes a string only when it is non-null. readFrom
 * reads every tag as optional, so a round trip depends only on both methods using the same tag
 * numbers. The order in which fields are declared differs from tag order and has no effect on the
 * encoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STUserInfoDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String head = "";
    public int comicLevel = 0;
    public int gender = 0;
    public int isAuthor = 0;
    public String medal_img = "";
    public String medal_jump_url = "";
    public int medal_lv_id = 0;
    public String medal_name = "";
    public String nick = "";
    public int qqVipType = 0;
    /**
     * userId is tag 0 and the first argument of every non-empty constructor; it is written even
     * when it is zero.
     */
    public long userId = 0;
    public int userFlag = 0;
    public int userLevel = 0;
    public String userLevelName = "";
    public String uidex = "";
    /**
     * This is the only field here with a non-zero default. Unless a caller sets it, -1 is written
     * at tag 13, and readFrom passes it as the fallback when tag 13 is absent.
     */
    public int vote_option = -1;

    public STUserInfoDetail() {
    }

    /**
     * Each constructor from here on takes one more parameter than the previous one, adding the
     * next field in tag order (userId 0, uidex 1, nick 2, head 3, gender 4, and so on). A call
     * with n arguments therefore sets tags 0 through n-1 and leaves the rest at their
     * initializers. Passing null for a string parameter replaces its empty-string default, and
     * writeTo will then omit that tag.
     */
    public STUserInfoDetail(long userId) {
        this.userId = userId;
    }

    public STUserInfoDetail(long userId, String uidex) {
        this.userId = userId;
        this.uidex = uidex;
    }

    public STUserInfoDetail(long userId, String uidex, String nick) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name, String medal_img) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
        this.medal_img = medal_img;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name, String medal_img, String medal_jump_url) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
        this.medal_img = medal_img;
        this.medal_jump_url = medal_jump_url;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name, String medal_img, String medal_jump_url, int vote_option) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
        this.medal_img = medal_img;
        this.medal_jump_url = medal_jump_url;
        this.vote_option = vote_option;
    }

    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name, String medal_img, String medal_jump_url, int vote_option, int userLevel) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
        this.medal_img = medal_img;
        this.medal_jump_url = medal_jump_url;
        this.vote_option = vote_option;
        this.userLevel = userLevel;
    }

    /**
     * Sets all sixteen fields; it is the only constructor that sets userLevelName, at tag 15.
     */
    public STUserInfoDetail(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor, int medal_lv_id, String medal_name, String medal_img, String medal_jump_url, int vote_option, int userLevel, String userLevelName) {
        this.userId = userId;
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.qqVipType = qqVipType;
        this.comicLevel = comicLevel;
        this.userFlag = userFlag;
        this.isAuthor = isAuthor;
        this.medal_lv_id = medal_lv_id;
        this.medal_name = medal_name;
        this.medal_img = medal_img;
        this.medal_jump_url = medal_jump_url;
        this.vote_option = vote_option;
        this.userLevel = userLevel;
        this.userLevelName = userLevelName;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written unconditionally, so zero values and vote_option's -1 still
        // appear in the output; only the String fields are guarded.
        _os.write(this.userId, 0);
        // A null string is skipped rather than written, so a reader sees that tag as absent; an
        // empty string is still written.
        if (this.uidex != null) {
            _os.write(this.uidex, 1);
        }
        if (this.nick != null) {
            _os.write(this.nick, 2);
        }
        if (this.head != null) {
            _os.write(this.head, 3);
        }
        _os.write(this.gender, 4);
        _os.write(this.qqVipType, 5);
        _os.write(this.comicLevel, 6);
        _os.write(this.userFlag, 7);
        _os.write(this.isAuthor, 8);
        _os.write(this.medal_lv_id, 9);
        if (this.medal_name != null) {
            _os.write(this.medal_name, 10);
        }
        if (this.medal_img != null) {
            _os.write(this.medal_img, 11);
        }
        if (this.medal_jump_url != null) {
            _os.write(this.medal_jump_url, 12);
        }
        // Tag 13 is written even at its -1 default, so output from this method always carries
        // vote_option.
        _os.write(this.vote_option, 13);
        _os.write(this.userLevel, 14);
        if (this.userLevelName != null) {
            _os.write(this.userLevelName, 15);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Every tag is read with the required flag false. Each numeric read passes the field's
        // current value as the default, so a missing tag leaves that field as it was before the
        // call.
        this.userId = _is.read(this.userId, 0, false);
        // readString takes no default argument, so an absent string tag cannot fall back to the
        // field's current value or its empty-string initializer. What it yields in that case is
        // decided by JceInputStream.
        this.uidex = _is.readString(1, false);
        this.nick = _is.readString(2, false);
        this.head = _is.readString(3, false);
        this.gender = _is.read(this.gender, 4, false);
        this.qqVipType = _is.read(this.qqVipType, 5, false);
        this.comicLevel = _is.read(this.comicLevel, 6, false);
        this.userFlag = _is.read(this.userFlag, 7, false);
        this.isAuthor = _is.read(this.isAuthor, 8, false);
        this.medal_lv_id = _is.read(this.medal_lv_id, 9, false);
        this.medal_name = _is.readString(10, false);
        this.medal_img = _is.readString(11, false);
        this.medal_jump_url = _is.readString(12, false);
        // Because the fallback is the current value, readFrom on a fresh instance keeps -1 here
        // when tag 13 is missing. A reused instance keeps whatever value it last held.
        this.vote_option = _is.read(this.vote_option, 13, false);
        this.userLevel = _is.read(this.userLevel, 14, false);
        // Tag 15 is read last, so tags are read in the same ascending order that writeTo writes
        // them.
        this.userLevelName = _is.readString(15, false);
    }
}
