package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0 and type at tag 1.
 */
public final class SGetDescriptionReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * This is static, so one instance is shared by every request. It is handed to the reader each
     * time session is decoded, and this class never writes it.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int type = 0;

    public SGetDescriptionReq() {
    }

    public SGetDescriptionReq(SUinSession session) {
        this.session = session;
    }

    public SGetDescriptionReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        // The local copy lets the null check and the write use the same reference. A null session
        // is left out, but type is always written.
        SUinSession session = this.session;
        if (session != null) {
            output.O000000o(session, 0);
        }
        output.O000000o(this.type, 1);
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.session = (SUinSession) input.O000000o(cache_session, 0, false);
        this.type = input.O000000o(this.type, 1, false);
    }
}
