/*
 * Carries six scalar fields plus one nested medal struct, and encodes them to and decodes them
 * from the JCE tagged format under tags 0 to 6. Null Strings and a null medal_info are omitted on
 * write. Every read is optional, and the nested struct is decoded through a shared static template
 * instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    public String uidex = "";

    public String nick = "";

    public String head = "";

    public int gender = 0;

    public int userFlag = 0;

    public long uin = 0;

    /**
     * Unlike the String fields, this starts as null, so a default instance writes no tag 6 at all.
     */
    public SFeedsUserMedal medal_info = null;

    public STUserInfo() {
    }

    /**
     * The constructors form a chain that each add the next field in declaration order. Fields not
     * passed keep "" or 0, and medal_info stays null.
     */
    public STUserInfo(String uidex) {
        this.uidex = uidex;
    }

    public STUserInfo(String uidex, String nick) {
        this.uidex = uidex;
        this.nick = nick;
    }

    public STUserInfo(String uidex, String nick, String head) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
    }

    public STUserInfo(String uidex, String nick, String head, int gender) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
    }

    public STUserInfo(String uidex, String nick, String head, int gender, int userFlag) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.userFlag = userFlag;
    }

    public STUserInfo(String uidex, String nick, String head, int gender, int userFlag, long uin) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.userFlag = userFlag;
        this.uin = uin;
    }

    public STUserInfo(String uidex, String nick, String head, int gender, int userFlag, long uin, SFeedsUserMedal medal_info) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.userFlag = userFlag;
        this.uin = uin;
        this.medal_info = medal_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != uidex) {
            _os.write(uidex, 0);
        }
        if (null != nick) {
            _os.write(nick, 1);
        }
        if (null != head) {
            _os.write(head, 2);
        }
        // gender, userFlag and uin are primitives, so tags 3, 4 and 5 are always written, even
        // when zero.
        _os.write(gender, 3);
        _os.write(userFlag, 4);
        _os.write(uin, 5);
        if (null != medal_info) {
            _os.write(medal_info, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        uidex = _is.readString(0, false);
        nick = _is.readString(1, false);
        head = _is.readString(2, false);
        gender = _is.read(gender, 3, false);
        userFlag = _is.read(userFlag, 4, false);
        uin = _is.read(uin, 5, false);
        // The static instance is passed only to tell the stream which struct type to decode at tag
        // 6. The field receives what read returns, and the cast assumes that result is an
        // SFeedsUserMedal.
        medal_info = (SFeedsUserMedal) _is.read(cache_medal_info, 6, false);
    }

    /**
     * Static, so it is created once at class initialisation, before any readFrom can run, and it
     * is shared by every instance. readFrom never assigns it to medal_info.
     */
    static SFeedsUserMedal cache_medal_info = new SFeedsUserMedal();
}
