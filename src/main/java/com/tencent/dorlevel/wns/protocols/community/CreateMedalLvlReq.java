/*
 * Request that carries a MedalLvlInfo at tag 0 and an operator string at tag 1. Both are written
 * without a null check, and both are required when decoded, so a stream missing either tag fails
 * in readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateMedalLvlReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared static instance passed to the stream only to tell it which struct type to decode at
     * tag 0.
     */
    static MedalLvlInfo cache_medalLvlInfo = new MedalLvlInfo();
    public MedalLvlInfo medalLvlInfo = null;
    public String opr_user = "";

    public CreateMedalLvlReq() {
    }

    public CreateMedalLvlReq(MedalLvlInfo medalLvlInfo) {
        this.medalLvlInfo = medalLvlInfo;
    }

    public CreateMedalLvlReq(MedalLvlInfo medalLvlInfo, String opr_user) {
        this.medalLvlInfo = medalLvlInfo;
        this.opr_user = opr_user;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.medalLvlInfo, 0);
        baseOutputStream.write(this.opr_user, 1);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.medalLvlInfo = (MedalLvlInfo) baseInputStream.read(cache_medalLvlInfo, 0, true);
        this.opr_user = baseInputStream.readString(1, true);
    }
}
