package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with a single field, session at tag 0.
 */
public final class SGetNewGuideInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;

    public SGetNewGuideInfoReq() {
        this.session = null;
    }

    public SGetNewGuideInfoReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // With a null session, writeTo writes nothing at all.
        if (this.session != null) {
            _os.O000000o(this.session, 0);
        }
    }

    static {
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = (SUinSession) _is.O000000o(cache_session, 0, false);
    }

}
