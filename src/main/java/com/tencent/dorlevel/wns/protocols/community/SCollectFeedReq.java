/*
 * Request record carrying a session, a target id string and an int opid, encoded as JCE tags 0, 1
 * and 2 and read back from the same tags. session and targetid are left out of the output when
 * null, while opid is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCollectFeedReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static template shared by all instances, used to tell the reader which struct type tag 0
     * holds.
     */
    static SUinSession cache_session = new SUinSession();
    public int opid = 0;
    public SUinSession session = null;
    public String targetid = "";

    public SCollectFeedReq() {
    }

    public SCollectFeedReq(SUinSession session) {
        this.session = session;
    }

    public SCollectFeedReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }

    public SCollectFeedReq(SUinSession session, String targetid, int opid) {
        this.session = session;
        this.targetid = targetid;
        this.opid = opid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        SUinSession sUinSession = this.session;
        if (sUinSession != null) {
            _os.write(sUinSession, 0);
        }
        String str = this.targetid;
        if (str != null) {
            _os.write(str, 1);
        }
        _os.write(this.opid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.targetid = _is.readString(1, false);
        // opid keeps its current value when tag 2 is absent, so it stays 0 on a newly built
        // request.
        this.opid = _is.read(this.opid, 2, false);
    }
}
