package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Follow report request. Fields are numbered session 0, op 3 and toUin 4, and numbers 1 and 2 are
 * not used. writeTo and readFrom must keep the same number for each field.
 */
public final class SReportFollowReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int op;
    public SUinSession session;
    public long toUin;

    public SReportFollowReq() {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
    }

    public SReportFollowReq(SUinSession session) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
    }

    public SReportFollowReq(SUinSession session, int op) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
        this.op = op;
    }

    public SReportFollowReq(SUinSession session, int op, long toUin) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
        this.op = op;
        this.toUin = toUin;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        // A null session is left out of the output rather than written. op and toUin are always
        // written, even when they are 0.
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        bo.O000000o(this.op, 3);
        bo.O000000o(this.toUin, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.op = bs.O000000o(this.op, 3, false);
        this.toUin = bs.O000000o(this.toUin, 4, false);
    }
}
