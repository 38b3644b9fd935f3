package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request carrying a session at tag 0 and uin at tag 1, the same layout as SGetMyTabInfoConfigReq.
 */
public final class SGetMyTabInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;
    public long uin;

    public SGetMyTabInfoReq() {
        this.session = null;
        this.uin = 0;
    }

    public SGetMyTabInfoReq(SUinSession session) {
        this.session = null;
        this.uin = 0;
        this.session = session;
    }

    public SGetMyTabInfoReq(SUinSession session, long uin) {
        this.session = null;
        this.uin = 0;
        this.session = session;
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null session is skipped. uin is always written, even when it is 0.
        if (this.session != null) {
            _os.O000000o(this.session, 0);
        }
        _os.O000000o(this.uin, 1);
    }

    static {
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = (SUinSession) _is.O000000o(cache_session, 0, false);
        this.uin = _is.O000000o(this.uin, 1, false);
    }

}
