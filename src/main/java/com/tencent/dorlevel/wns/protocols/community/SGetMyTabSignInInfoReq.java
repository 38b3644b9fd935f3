package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0 and the string reserved at tag 1. Both fields are optional on
 * write.
 */
public final class SGetMyTabSignInInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;
    public String reserved;

    /**
     * reserved defaults to an empty string rather than null, so it is written unless a caller sets
     * it to null.
     */
    public SGetMyTabSignInInfoReq() {
        this.session = null;
        this.reserved = "";
    }

    public SGetMyTabSignInInfoReq(SUinSession session) {
        this.session = null;
        this.reserved = "";
        this.session = session;
    }

    public SGetMyTabSignInInfoReq(SUinSession session, String reserved) {
        this.session = null;
        this.reserved = "";
        this.session = session;
        this.reserved = reserved;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // Each field is written only when it is non-null, so a request with both fields null
        // writes nothing.
        if (this.session != null) {
            _os.O000000o(this.session, 0);
        }
        if (this.reserved != null) {
            _os.O000000o(this.reserved, 1);
        }
    }

    static {
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = (SUinSession) _is.O000000o(cache_session, 0, false);
        this.reserved = _is.O000000o(1, false);
    }

}
