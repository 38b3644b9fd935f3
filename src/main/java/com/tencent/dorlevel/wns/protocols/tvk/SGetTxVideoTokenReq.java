/*
 * Wraps a session in a request struct whose only content is tag 0. When session is null, writeTo
 * emits nothing, and readFrom decodes tag 0 using the shared cache_session template to pick the
 * type.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetTxVideoTokenReq extends JceStruct {

    static SUinSession cache_session;
    public SUinSession session = null;

    public SGetTxVideoTokenReq() {

    }

    public SGetTxVideoTokenReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputstream) {

        if (null != session) {
            jceOutputstream.write(session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputstream) {

        session = (SUinSession) jceInputstream.read(cache_session, 0, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
