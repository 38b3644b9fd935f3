/*
 * Request with a SUinSession, a serialId and a uin, encoded as JCE tags 0, 1 and 2. writeTo emits
 * the session only when it is non-null but always writes both longs. readFrom reads all three tags
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSerialReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long serialId = 0;

    public long uin = 0;

    public GetSerialReq() {
    }

    public GetSerialReq(SUinSession session) {
        this.session = session;
    }

    public GetSerialReq(SUinSession session, long serialId) {
        this.session = session;
        this.serialId = serialId;
    }

    public GetSerialReq(SUinSession session, long serialId, long uin) {
        this.session = session;
        this.serialId = serialId;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.serialId, 1);
        jceOutputStream.write(this.uin, 2);
    }

    /**
     * Template for decoding the nested session struct at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // Long reads fall back to the current value, so a missing tag 2 leaves uin at 0 on a new
        // instance.
        this.serialId = jceInputStream.read(this.serialId, 1, false);
        this.uin = jceInputStream.read(this.uin, 2, false);
    }
}
