package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Carries a single optional session on tag 0.
 */
public final class PushCmdHeartBeatReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 0
    static SUinSession cache_session = new SUinSession();

    public SUinSession session;
    
    public PushCmdHeartBeatReq() {
        this.session = null;
    }
    
    public PushCmdHeartBeatReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }
    
    @Override
    public void writeTo(O0000OOo output) {
        // A null session writes nothing, so a default instance encodes to no fields at all.
        if (this.session != null) {
            output.O000000o(this.session, 0);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.session = (SUinSession) input.O000000o(PushCmdHeartBeatReq.cache_session, 0, false);
    }
}
