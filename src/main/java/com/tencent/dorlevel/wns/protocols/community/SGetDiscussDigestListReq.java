package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request holding only a session at tag 0.
 */
public final class SGetDiscussDigestListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SGetDiscussDigestListReq() {
    }

    public SGetDiscussDigestListReq(SUinSession session) {
        this.session = session;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        // If session is null, no tag is written at all.
        SUinSession session = this.session;
        if (session != null) {
            output.O000000o(session, 0);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.session = (SUinSession) input.O000000o(cache_session, 0, false);
    }
}
