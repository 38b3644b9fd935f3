/*
 * User identity record holding seq, uin, userLevel and userLevelName under JCE tags 0 to 3. Each
 * constructor sets one more leading field than the one before, leaving the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUidInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    public long seq = 0;
    public long uin = 0;
    public int userLevel = 0;
    public String userLevelName = "";

    public SUidInfo() {
    }

    public SUidInfo(long seq) {
        this.seq = seq;
    }

    public SUidInfo(long seq, long uin) {
        this.seq = seq;
        this.uin = uin;
    }

    public SUidInfo(long seq, long uin, int userLevel) {
        this.seq = seq;
        this.uin = uin;
        this.userLevel = userLevel;
    }

    public SUidInfo(long seq, long uin, int userLevel, String userLevelName) {
        this.seq = seq;
        this.uin = uin;
        this.userLevel = userLevel;
        this.userLevelName = userLevelName;
    }

    /**
     * The three numeric fields are always written; userLevelName goes out only when non-null, so a
     * null name reaches the reader as an absent tag.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.seq, 0);
        out.write(this.uin, 1);
        out.write(this.userLevel, 2);
        if (this.userLevelName != null) {
            out.write(this.userLevelName, 3);
        }

    }

    /**
     * Every tag is optional; each numeric read passes the current field as its fallback, so
     * reading an empty stream into a fresh object leaves 0 in all three.
     */
    public void readFrom(JceInputStream in) {
        this.seq = in.read(this.seq, 0, false);
        this.uin = in.read(this.uin, 1, false);
        this.userLevel = in.read(this.userLevel, 2, false);
        this.userLevelName = in.readString(3, false);
    }
}
