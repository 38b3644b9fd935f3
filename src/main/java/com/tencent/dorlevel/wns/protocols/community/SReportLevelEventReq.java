package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Level event report request. session is field 0 and event_type is field 1.
 */
public final class SReportLevelEventReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int event_type;
    public SUinSession session;

    public SReportLevelEventReq() {
        this.session = null;
        this.event_type = 0;
    }

    public SReportLevelEventReq(SUinSession session) {
        this.session = null;
        this.event_type = 0;
        this.session = session;
    }

    public SReportLevelEventReq(SUinSession session, int event_type) {
        this.session = null;
        this.event_type = 0;
        this.session = session;
        this.event_type = event_type;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        // A null session is omitted, while event_type is always written, including 0.
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        bo.O000000o(this.event_type, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        // The shared static cache_session is passed to the reader, not this object's current
        // session.
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.event_type = bs.O000000o(this.event_type, 1, false);
    }
}
