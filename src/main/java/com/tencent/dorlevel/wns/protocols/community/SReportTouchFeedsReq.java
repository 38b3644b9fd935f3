/*
 * Request struct pairing a user session with a string id, encoded as JCE tags 0 and 1 by writeTo
 * and decoded by readFrom in the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportTouchFeedsReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instance passed to the stream so it knows which struct type to decode for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String id = "";

    public SReportTouchFeedsReq() {
    }

    public SReportTouchFeedsReq(SUinSession session) {
        this.session = session;
    }

    public SReportTouchFeedsReq(SUinSession session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so the encoding can hold either tag, both, or neither.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.id != null) {
            _os.write(this.id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, matching how writeTo may leave either one out.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.id = _is.readString(1, false);
    }
}
