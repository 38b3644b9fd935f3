/*
 * Carries a request made of an int type, an operator user string and two long ids as a JCE struct
 * at tags 0 to 3, in field order. writeTo emits all four fields on every call, and readFrom reads
 * them back in the same ascending tag order. The constructors fill a leading run of those fields
 * and leave the rest at 0 or "".
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishMedalLvlReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String opr_user = "";
    public long medal_lvl_id = 0;
    public long medal_id = 0;

    public PublishMedalLvlReq() {
    }

    public PublishMedalLvlReq(int type) {
        this.type = type;
    }

    public PublishMedalLvlReq(int type, String opr_user) {
        this.type = type;
        this.opr_user = opr_user;
    }

    public PublishMedalLvlReq(int type, String opr_user, long medal_lvl_id) {
        this.type = type;
        this.opr_user = opr_user;
        this.medal_lvl_id = medal_lvl_id;
    }

    public PublishMedalLvlReq(int type, String opr_user, long medal_lvl_id, long medal_id) {
        this.type = type;
        this.opr_user = opr_user;
        this.medal_lvl_id = medal_lvl_id;
        this.medal_id = medal_id;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        out.write(this.opr_user, 1);
        out.write(this.medal_lvl_id, 2);
        out.write(this.medal_id, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Only tag 0 is optional. A stream without it leaves type unchanged, which is 0 on a fresh
        // instance. Tags 1, 2 and 3 are required, so decoding throws if the user string or either
        // id is absent.
        this.type = in.read(this.type, 0, false);
        this.opr_user = in.readString(1, true);
        this.medal_lvl_id = in.read(this.medal_lvl_id, 2, true);
        this.medal_id = in.read(this.medal_id, 3, true);
    }
}
