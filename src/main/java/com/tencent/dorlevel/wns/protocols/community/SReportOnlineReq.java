package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Online report request. session is field 0, seq is field 1 and timestamp is field 2, each read
 * and written under the same number.
 */
public final class SReportOnlineReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public long seq;
    public SUinSession session;
    public long timestamp;

    public SReportOnlineReq() {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
    }

    public SReportOnlineReq(SUinSession session) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
    }

    public SReportOnlineReq(SUinSession session, long seq) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
        this.seq = seq;
    }

    public SReportOnlineReq(SUinSession session, long seq, long timestamp) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
        this.seq = seq;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        bo.O000000o(this.seq, 1);
        bo.O000000o(this.timestamp, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        // session is read with the last argument false, while seq and timestamp below use true.
        // writeTo always emits fields 1 and 2, so keep those writes unconditional.
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.seq = bs.O000000o(this.seq, 1, true);
        this.timestamp = bs.O000000o(this.timestamp, 2, true);
    }
}
