/*
 * Encodes a request that names one numeric uin together with an optional session, on tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserVideoVipInfoReq extends JceStruct {
    /**
     * Shared type template passed to the stream when tag 0 is decoded.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public long uin = 0;

    public SGetUserVideoVipInfoReq() {
    }

    public SGetUserVideoVipInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetUserVideoVipInfoReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // uin falls back to its current value when tag 1 is missing.
        this.uin = jceInputStream.read(this.uin, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // session is written only when it is set, but uin is always written, so a default instance
        // still sends uin 0 on tag 1.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.uin, 1);
    }
}
