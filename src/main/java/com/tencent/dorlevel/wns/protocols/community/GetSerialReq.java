package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0 and the two longs serialId and uin at tags 1 and 2.
 */
public final class GetSerialReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long serialId = 0;

    public long uin = 0;

    public GetSerialReq() {
    }

    public GetSerialReq(SUinSession session) {
        this.session = session;
    }

    public GetSerialReq(SUinSession session, long serialId) {
        this.session = session;
        this.serialId = serialId;
    }

    public GetSerialReq(SUinSession session, long serialId, long uin) {
        this.session = session;
        this.serialId = serialId;
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        // Only session is skipped when null. serialId and uin are always written, even when 0.
        if (this.session != null) {
            jceOutputStream.O000000o(this.session, 0);
        }
        jceOutputStream.O000000o(this.serialId, 1);
        jceOutputStream.O000000o(this.uin, 2);
    }

    /**
     * Static read template for tag 0, shared across instances as in the other request classes.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        this.session = (SUinSession) jceInputStream.O000000o(cache_session, 0, false);
        this.serialId = jceInputStream.O000000o(this.serialId, 1, false);
        this.uin = jceInputStream.O000000o(this.uin, 2, false);
    }
}
