/*
 * Request that carries a MedalInfo at tag 0 and an operator string at tag 1. Both are written
 * without a null check and both are required on decode, so readFrom fails when either tag is
 * missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CreateMedalReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared static instance handed to the stream only as the type template for the struct at tag
     * 0.
     */
    static MedalInfo cache_medalInfo = new MedalInfo();
    public MedalInfo medalInfo = null;
    public String opr_user = "";

    public CreateMedalReq() {
    }

    public CreateMedalReq(MedalInfo medalInfo) {
        this.medalInfo = medalInfo;
    }

    public CreateMedalReq(MedalInfo medalInfo, String opr_user) {
        this.medalInfo = medalInfo;
        this.opr_user = opr_user;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.medalInfo, 0);
        baseOutputStream.write(this.opr_user, 1);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.medalInfo = (MedalInfo) baseInputStream.read(cache_medalInfo, 0, true);
        this.opr_user = baseInputStream.readString(1, true);
    }
}
