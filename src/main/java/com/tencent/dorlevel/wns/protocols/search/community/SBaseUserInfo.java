/*
 * Carries basic user info as a JCE struct with eight fields on tags 0 to 7, the last of which is a
 * nested FeedsUserMedal struct. writeTo always emits the three numeric fields and emits the
 * strings and the medal only when non-null. readFrom decodes the same tags, using a static
 * prototype medal to decode tag 7. The two public static ints CERTIFICATION and TALENT are set in
 * the static block and are not touched by either method.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.FeedsUserMedal;

public final class SBaseUserInfo
        extends JceStruct {
    /**
     * Prototype medal passed to the reader so it knows which struct type to decode for tag 7.
     */
    static FeedsUserMedal cache_medal_info = new FeedsUserMedal();
    /**
     * Both start at 0 in their initializers and are then set to 2 and 1 by the static block when
     * the class loads. They are not final, so any code can reassign them.
     */
    public static int CERTIFICATION = 0;
    public static int TALENT = 0;
    public String head = "";

    public int followStatus = 0;

    public String intro = "";
    public FeedsUserMedal medal_info = null;
    public String nick = "";
    public String url = "";
    public long uin = 0L;
    public int userFlag = 0;

    public SBaseUserInfo() {
    }

    public SBaseUserInfo(long uin, String nick, String head, String intro, int followStatus, String url, int userFlag, FeedsUserMedal medal_info) {
        this.uin = uin;
        this.nick = nick;
        this.head = head;
        this.intro = intro;
        this.followStatus = followStatus;
        this.url = url;
        this.userFlag = userFlag;
        this.medal_info = medal_info;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
        String str = this.nick;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.head;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.intro;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        jceOutputStream.write(this.followStatus, 4);
        str = this.url;
        if (str != null) {
            jceOutputStream.write(str, 5);
        }
        jceOutputStream.write(this.userFlag, 6);
        FeedsUserMedal medal = this.medal_info;
        if (medal != null) {
            jceOutputStream.write(medal, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.head = jceInputStream.readString(2, false);
        this.intro = jceInputStream.readString(3, false);
        this.followStatus = jceInputStream.read(this.followStatus, 4, false);
        this.url = jceInputStream.readString(5, false);
        this.userFlag = jceInputStream.read(this.userFlag, 6, false);
        this.medal_info = ((FeedsUserMedal) jceInputStream.read(cache_medal_info, 7, false));
    }

    static {
        CERTIFICATION = 2;
        TALENT = 1;
    }
}
