/*
 * Carries an author's numeric id with a nick and a head string, encoded with JCE tags 0, 1 and 2.
 * writeTo and readFrom must use the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class dubMaterialUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public long authorUin = 0;
    public String head = "";
    public String nick = "";

    public dubMaterialUserInfo() {}

    public dubMaterialUserInfo(long authorUin) {
        this.authorUin = authorUin;
    }

    public dubMaterialUserInfo(long authorUin, String nick) {
        this.authorUin = authorUin;
        this.nick = nick;
    }

    public dubMaterialUserInfo(long authorUin, String nick, String head) {
        this.authorUin = authorUin;
        this.nick = nick;
        this.head = head;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The id is always written, and the two strings are left out only when null. Because they
        // start as empty strings, a new instance writes all three tags.
        out.write(this.authorUin, 0);
        if (this.nick != null) {
            out.write(this.nick, 1);
        }
        if (this.head != null) {
            out.write(this.head, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.authorUin = in.read(this.authorUin, 0, false);
        this.nick = in.readString(1, false);
        this.head = in.readString(2, false);
    }
}
