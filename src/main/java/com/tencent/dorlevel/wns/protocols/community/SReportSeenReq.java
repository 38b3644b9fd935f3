/*
 * Request struct sending a user session, a long date value and a feed id string as JCE tags 0, 1
 * and 2. writeTo and readFrom must use the same tag number for each field, or the other side
 * decodes values into the wrong fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportSeenReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instance passed to the stream so it knows which struct type to decode for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long date = 0;
    public String feed_id = "";

    public SReportSeenReq() {
    }

    public SReportSeenReq(SUinSession session) {
        this.session = session;
    }

    public SReportSeenReq(SUinSession session, long date) {
        this.session = session;
        this.date = date;
    }

    public SReportSeenReq(SUinSession session, long date, String feed_id) {
        this.session = session;
        this.date = date;
        this.feed_id = feed_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session or feed_id is skipped; date is a primitive and is always written.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.date, 1);
        if (this.feed_id != null) {
            _os.write(this.feed_id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are optional, so a stream carrying only some of them still decodes, and a
        // missing date keeps its current value.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.date = _is.read(this.date, 1, false);
        this.feed_id = _is.readString(2, false);
    }
}
