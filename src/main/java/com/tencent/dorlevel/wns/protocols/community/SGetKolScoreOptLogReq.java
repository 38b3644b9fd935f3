/*
 * A request that carries a session at tag 0 and a long id at tag 1 in JCE form. The session is
 * left out when it is null, and the id is always written. If tag 1 is missing on read, the id
 * keeps its current value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetKolScoreOptLogReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    public long id = 0;
    public SUinSession session = null;

    public SGetKolScoreOptLogReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (session != null) {
            out.write(session, 0);
        }
        out.write(id, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
        id = in.read(id, 1, false);
    }

    public SGetKolScoreOptLogReq(SUinSession session) {
        this.session = session;
    }

    public SGetKolScoreOptLogReq(SUinSession session, long id) {
        this.session = session;
        this.id = id;
    }
}
