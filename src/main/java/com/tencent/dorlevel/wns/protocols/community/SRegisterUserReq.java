/*
 * Request struct that serialises a session and a uid under JCE tags 0 and 1. The session is
 * written only when it is non-null, and it is decoded against the shared cache_session prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRegisterUserReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    public long registerUid;
    public SUinSession session;

    public SRegisterUserReq() {
        this.session = null;
        this.registerUid = 0;
    }

    public SRegisterUserReq(SUinSession session) {
        this.session = null;
        this.registerUid = 0;
        this.session = session;
    }

    public SRegisterUserReq(SUinSession session, long registerUid) {
        this.session = null;
        this.registerUid = 0;
        this.session = session;
        this.registerUid = registerUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // registerUid has no null state, so it is always written. A value of 0 is therefore sent
        // explicitly rather than left out.
        jceOutputStream.write(this.registerUid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // The current registerUid is the fallback, so a stream without tag 1 leaves the field
        // unchanged.
        this.registerUid = jceInputStream.read(this.registerUid, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
