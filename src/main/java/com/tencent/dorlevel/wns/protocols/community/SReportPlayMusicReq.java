/*
 * Builds the request that reports a music play: an optional session at JCE tag 0 and a string id
 * at tag 1, with both fields skipped on write when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportPlayMusicReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String id;
    public SUinSession session;

    public SReportPlayMusicReq() {
        this.session = null;
        this.id = "";
    }

    public SReportPlayMusicReq(SUinSession session) {
        this.session = null;
        this.id = "";
        this.session = session;
    }

    public SReportPlayMusicReq(SUinSession session, String id) {
        this.session = null;
        this.id = "";
        this.session = session;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        // Each reference field is written only when non-null, so a request with neither set
        // produces an empty struct.
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        if (this.id != null) {
            bo.write(this.id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // id is replaced by readString's result for tag 1 even when that tag is absent, so the
        // empty-string default does not survive a decode.
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.id = bs.readString(1, false);
    }
}
