/*
 * Holds a request pairing an optional SUinSession at tag 0 with an int type at tag 1. The type is
 * always written, while the session is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SClearReq extends JceStruct {
    public SUinSession session = null;
    public int type = 0;

    public SClearReq() {
    }

    public SClearReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.type, 1);
    }

    /**
     * Serves only as a type template so the reader knows which struct to decode at tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        // The current type is passed as the default, so a missing tag 1 keeps the existing value,
        // 0 for a fresh object.
        this.type = _is.read(this.type, 1, false);
    }
}
