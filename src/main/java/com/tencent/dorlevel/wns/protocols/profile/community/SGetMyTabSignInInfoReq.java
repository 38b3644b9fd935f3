/*
 * Holds a request with an optional SUinSession at tag 0 and a reserved string at tag 1. Each is
 * left out of the output when null, and both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetMyTabSignInInfoReq extends JceStruct {
    public SUinSession session = null;
    public String reserved = "";

    public SGetMyTabSignInInfoReq() {
    }

    public SGetMyTabSignInInfoReq(SUinSession session, String reserved) {
        this.session = session;
        this.reserved = reserved;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.reserved != null) {
            _os.write(this.reserved, 1);
        }
    }

    /**
     * Serves only as a type template for decoding tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        // Tag 1 is read as optional, matching writeTo, which omits a null reserved.
        this.reserved = _is.readString(1, false);
    }
}
