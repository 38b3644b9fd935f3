/*
 * A JCE struct pairing an optional session (tag 0) with a string field named reserved (tag 1).
 * writeTo omits either one when it is null, and readFrom accepts a stream lacking both.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyTabSignInInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;
    public String reserved;

    /**
     * reserved starts as an empty string rather than null, so a default instance still writes tag
     * 1.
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
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.reserved != null) {
            _os.write(this.reserved, 1);
        }
    }

    static {
        // Type template for decoding tag 0 into an SUinSession, shared across all instances.
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads pass required=false, so a missing session or string does not cause a decode
        // error.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.reserved = _is.readString(1, false);
    }

}
