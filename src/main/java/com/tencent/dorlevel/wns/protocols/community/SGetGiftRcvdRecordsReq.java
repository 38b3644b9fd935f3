package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for the received-gift records of one gift_id. session goes under number 0 and gift_id
 * under number 1.
 */
public final class SGetGiftRcvdRecordsReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public int gift_id = 0;

    public SGetGiftRcvdRecordsReq() {
    }

    public SGetGiftRcvdRecordsReq(SUinSession session) {
        this.session = session;
    }

    public SGetGiftRcvdRecordsReq(SUinSession session, int gift_id) {
        this.session = session;
        this.gift_id = gift_id;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null session is skipped, leaving only gift_id in the output.
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
        _os.O000000o(this.gift_id, 1);
    }

    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = ((SUinSession) _is.O000000o(cache_session, 0, false));
        this.gift_id = _is.O000000o(this.gift_id, 1, false);
    }
}
