/*
 * Request record pairing a session with an int type, encoded with JCE as tag 0 (session, only when
 * non-null) and tag 1 (type), and decoded from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SClearReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template passed to the reader for tag 0 so it knows to decode an SUinSession; it is static
     * and shared by every SClearReq.
     */
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;
    public SUinSession session = null;
    public int type = 0;

    public SClearReq() {
    }

    public SClearReq(SUinSession session) {
        this.session = session;
    }

    public SClearReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        SUinSession sUinSession = this.session;
        if (sUinSession != null) {
            _os.write(sUinSession, 0);
        }
        // type is always written, even at its default 0, because ints have no null check.
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.type = _is.read(this.type, 1, false);
    }
}
