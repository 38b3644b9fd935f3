package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SFestiveListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template passed to the reader for tag 0. Do not modify it.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SFestiveListReq() {
    }

    public SFestiveListReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        // Without a session the request writes no fields.
        if (this.session != null) {
            plugin.O000000o(this.session, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.session = (SUinSession) baseData.O000000o(cache_session, 0, false);
    }
}
