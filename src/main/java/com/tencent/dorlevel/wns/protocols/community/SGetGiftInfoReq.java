package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Gift-info request with one field. When session is null, writeTo writes nothing at all.
 */
public final class SGetGiftInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public SGetGiftInfoReq() {
    }

    public SGetGiftInfoReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
    }

    /**
     * Static sample passed to the session read and shared by every instance.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = ((SUinSession) _is.O000000o(cache_session, 0, false));
    }
}
