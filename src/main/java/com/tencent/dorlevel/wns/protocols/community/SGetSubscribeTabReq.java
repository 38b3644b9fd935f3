package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request message. session uses field 0 and lastModifyTs uses field 1, in both writeTo and
 * readFrom.
 */
public final class SGetSubscribeTabReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long lastModifyTs = 0L;

    public SGetSubscribeTabReq() { }

    public SGetSubscribeTabReq(SUinSession session) {
        this.session = session;
    }

    public SGetSubscribeTabReq(SUinSession session, long lastModifyTs) {
        this.session = session;
        this.lastModifyTs = lastModifyTs;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null session is omitted from the output.
        if (session != null) {
            output.O000000o(session, 0);
        }
        output.O000000o(lastModifyTs, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        session = (SUinSession)input.O000000o(cache_session, 0, false);
        lastModifyTs = input.O000000o(lastModifyTs, 1, false);
    }
}
