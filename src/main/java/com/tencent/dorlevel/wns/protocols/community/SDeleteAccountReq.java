package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request holding only a session. With a null session, writeTo writes nothing, and readFrom reads
 * the session with cache_session.
 */
public final class SDeleteAccountReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;

    public SDeleteAccountReq() {
        this.session = null;
    }

    public SDeleteAccountReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
    }
}
