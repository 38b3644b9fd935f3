/*
 * Requests a follow check as a JCE struct with a nested session on tag 0 and a target uin on tag
 * 1. writeTo omits the session when it is null, and readFrom decodes it using a static prototype
 * session.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckFollowReq
        extends JceStruct {
    /**
     * Type template that tells the reader tag 0 holds an SUinSession struct.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long touin = 0L;

    public SCheckFollowReq() {
    }

    public SCheckFollowReq(SUinSession session, long touin) {
        this.session = session;
        this.touin = touin;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        SUinSession currentSession = this.session;
        if (currentSession != null) {
            jceOutputStream.write(currentSession, 0);
        }
        jceOutputStream.write(this.touin, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = ((SUinSession) jceInputStream.read(cache_session, 0, false));
        this.touin = jceInputStream.read(this.touin, 1, false);
    }
}
