/*
 * A request that carries only a session, encoded in the JCE tagged format. writeTo writes the
 * session at tag 0 when it is set. readFrom reads tag 0 back and uses the shared cache_session
 * instance to tell the stream which struct type to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuestReadStatusReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SGetGuestReadStatusReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (session != null) {
            out.write(session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
    }

    public SGetGuestReadStatusReq(SUinSession session) {
        this.session = session;
    }
}
