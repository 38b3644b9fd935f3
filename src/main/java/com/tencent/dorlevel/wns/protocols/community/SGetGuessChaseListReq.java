package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request carrying a session and seq under numbers 0 and 1.
 */
public final class SGetGuessChaseListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long seq = 0;

    public SGetGuessChaseListReq() {
    }

    public SGetGuessChaseListReq(SUinSession session) {
        this.session = session;
    }

    public SGetGuessChaseListReq(SUinSession session, long seq) {
        this.session = session;
        this.seq = seq;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null session is not written. seq is always written, as 0 when unset.
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
        _os.O000000o(this.seq, 1);
    }

    /**
     * Static sample for the session read, shared by all instances.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = ((SUinSession) _is.O000000o(cache_session, 0, false));
        this.seq = _is.O000000o(this.seq, 1, false);
    }
}
