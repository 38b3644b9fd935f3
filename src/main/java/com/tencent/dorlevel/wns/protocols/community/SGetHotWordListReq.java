/*
 * A request that pairs a session at tag 0 with an int type at tag 1, serialized through JCE. A
 * null session is left out of the output, but type is always written. When tag 1 is missing,
 * readFrom keeps the current type, so a fresh instance decodes it as 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetHotWordListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int type = 0;

    public SGetHotWordListReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (session != null) {
            out.write(session, 0);
        }
        out.write(type, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
        type = in.read(type, 1, false);
    }

    public SGetHotWordListReq(SUinSession session) {
        this.session = session;
    }

    public SGetHotWordListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }
}
