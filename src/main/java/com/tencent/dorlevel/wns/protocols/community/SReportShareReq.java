/*
 * Request struct carrying a user session, an integer type and a string id, encoded as JCE tags 0,
 * 1 and 2 by writeTo and read back in the same tag order by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportShareReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instance passed to the stream so it knows which struct type to decode for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int type = 0;
    public String id = "";

    public SReportShareReq() {
    }

    public SReportShareReq(SUinSession session) {
        this.session = session;
    }

    public SReportShareReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public SReportShareReq(SUinSession session, int type, String id) {
        this.session = session;
        this.type = type;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the session is guarded by a null check; type and id are written on every call.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.id, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The session is optional, but type and id are read as required, so decoding fails when
        // tag 1 or tag 2 is missing from the stream.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.type = _is.read(this.type, 1, true);
        this.id = _is.readString(2, true);
    }
}
