/*
 * Holds a numeric userId, three strings (uidex, nick, head) and five int attributes, encoded under
 * JCE tags 0 to 8 in declaration order. The long and the ints are always written and fall back to
 * their current values when read. The strings are omitted when null and are read without a
 * fallback.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STUserInfo extends JceStruct {
    public long userId = 0;
    public String uidex = "";
    public String nick = "";
    public String head = "";
    public int gender = 0;
    public int qqVipType = 0;
    public int comicLevel = 0;
    public int userFlag = 0;
    /**
     * Like the other int attributes here, isAuthor travels as a plain int, so values other than 0
     * and 1 pass through unchanged.
     */
    public int isAuthor = 0;

    public STUserInfo() {
    }

    public STUserInfo(long userId, String uidex, String nick, String head, int gender, int qqVipType, int comicLevel, int userFlag, int isAuthor) {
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

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.userId, 0);
        if (this.uidex != null) {
            jos.write(this.uidex, 1);
        }
        if (this.nick != null) {
            jos.write(this.nick, 2);
        }
        if (this.head != null) {
            jos.write(this.head, 3);
        }
        jos.write(this.gender, 4);
        jos.write(this.qqVipType, 5);
        jos.write(this.comicLevel, 6);
        jos.write(this.userFlag, 7);
        jos.write(this.isAuthor, 8);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Read order mirrors writeTo. The userId passed in is the fallback, so a fresh object
        // keeps 0 when tag 0 is missing.
        this.userId = jis.read(this.userId, 0, false);
        this.uidex = jis.readString(1, false);
        this.nick = jis.readString(2, false);
        this.head = jis.readString(3, false);
        this.gender = jis.read(this.gender, 4, false);
        this.qqVipType = jis.read(this.qqVipType, 5, false);
        this.comicLevel = jis.read(this.comicLevel, 6, false);
        this.userFlag = jis.read(this.userFlag, 7, false);
        this.isAuthor = jis.read(this.isAuthor, 8, false);
    }
}
