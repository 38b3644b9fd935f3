/*
 * Request naming a type at tag 0 and an operating user at tag 1. Both are always written, but on
 * read only the user string is required. A missing type keeps its current value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishBannerReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int type = 0;

    public String opr_user = "";

    public PublishBannerReq() {
    }

    public PublishBannerReq(int type) {
        this.type = type;
    }

    public PublishBannerReq(int type, String opr_user) {
        this.type = type;
        this.opr_user = opr_user;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.type, 0);
        bap.write(this.opr_user, 1);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.type = bd.read(this.type, 0, false);
        this.opr_user = bd.readString(1, true);
    }
}
