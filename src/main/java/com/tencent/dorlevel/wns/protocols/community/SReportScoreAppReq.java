/*
 * Request struct pairing a user session with an integer score, encoded as JCE tag 0 (nested
 * session struct) and tag 1 (score).
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportScoreAppReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instance passed to the stream so it knows which struct type to decode for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int score = 0;

    public SReportScoreAppReq() {
    }

    public SReportScoreAppReq(SUinSession session) {
        this.session = session;
    }

    public SReportScoreAppReq(SUinSession session, int score) {
        this.session = session;
        this.score = score;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session is skipped, leaving tag 0 absent, while score is always written.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.score, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a stream lacking the session still decodes.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.score = _is.read(this.score, 1, false);
    }
}
