/*
 * Encodes a user's profile in the JCE tagged binary format: an identifier string, a nickname, a
 * head image, gender, a user flag, a numeric id and an optional medal structure, with writeTo and
 * readFrom sharing tags 0 to 6. STInteractItem nests it both directly and as list elements.
 */
package com.tencent.dorlevel.wns.protocols.msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STUserInfo extends JceStruct {
    /**
     * Shared static template that tells the stream to decode tag 6 as the medal structure.
     */
    static SFeedsUserMedal cache_medal_info = new SFeedsUserMedal();

    public String uidex = "";
    public String nick = "";
    public String head = "";
    public int gender = 0;
    public int userFlag = 0;
    public long uin = 0;
    public SFeedsUserMedal medal_info = null;

    public STUserInfo() {
    }

    public STUserInfo(String uidex, String nick, String head, int gender, int userFlag, long uin,
            SFeedsUserMedal medal_info) {
        this.uidex = uidex;
        this.nick = nick;
        this.head = head;
        this.gender = gender;
        this.userFlag = userFlag;
        this.uin = uin;
        this.medal_info = medal_info;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.uidex != null) {
            jceOutputStream.write(this.uidex, 0);
        }
        if (this.nick != null) {
            jceOutputStream.write(this.nick, 1);
        }
        if (this.head != null) {
            jceOutputStream.write(this.head, 2);
        }
        // gender, userFlag and uin are always written, even when zero, whereas the three strings
        // and the medal are skipped when null.
        jceOutputStream.write(this.gender, 3);
        jceOutputStream.write(this.userFlag, 4);
        jceOutputStream.write(this.uin, 5);
        if (this.medal_info != null) {
            jceOutputStream.write(this.medal_info, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uidex = jceInputStream.readString(0, false);
        this.nick = jceInputStream.readString(1, false);
        this.head = jceInputStream.readString(2, false);
        this.gender = jceInputStream.read(this.gender, 3, false);
        this.userFlag = jceInputStream.read(this.userFlag, 4, false);
        this.uin = jceInputStream.read(this.uin, 5, false);
        // The medal tag is optional, and the result of the template read is cast back to the medal
        // type.
        this.medal_info = (SFeedsUserMedal) jceInputStream.read(cache_medal_info, 6, false);
    }
}
