/*
 * Carries a uin at tag 0 and an env string at tag 1. env is written only when it is non-null, and
 * readFrom reads both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewRankListInfoReq extends JceStruct {
    public long uin = 0;
    /**
     * env defaults to the literal idc, so the one-argument constructor still sends that value.
     */
    public String env = "idc";
    public GetNewRankListInfoReq() {
    }
    public GetNewRankListInfoReq(long uin) {
        this.uin = uin;
    }
    public GetNewRankListInfoReq(long uin, String env) {
        this.uin = uin;
        this.env = env;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.uin, 0);
        if (this.env != null) {
            os.write(this.env, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream is) {
        this.uin = is.read(this.uin, 0, false);
        this.env = is.readString(1, false);
    }
    private static final long serialVersionUID = 0;
}
