package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Music play report request, with session at field 0 and the id string at field 1.
 */
public final class SReportPlayMusicReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String id;
    public SUinSession session;

    public SReportPlayMusicReq() {
        this.session = null;
        this.id = "";
    }

    public SReportPlayMusicReq(SUinSession session) {
        this.session = null;
        this.id = "";
        this.session = session;
    }

    public SReportPlayMusicReq(SUinSession session, String id) {
        this.session = null;
        this.id = "";
        this.session = session;
        this.id = id;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        // Both fields are reference types, and either one that is null is left out instead of
        // being written.
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        if (this.id != null) {
            bo.O000000o(this.id, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.id = bs.O000000o(1, false);
    }
}
