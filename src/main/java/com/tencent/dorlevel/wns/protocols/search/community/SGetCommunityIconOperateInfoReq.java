/*
 * Request holding a session under tag 0 and an int sequence id under tag 1, the same layout as the
 * operate-list request. cache_session is the shared template that readFrom decodes the session
 * with.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityIconOperateInfoReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public int seqId = 0;

    public SGetCommunityIconOperateInfoReq() {
    }

    public SGetCommunityIconOperateInfoReq(SUinSession session, int seqId) {
        this.session = session;
        this.seqId = seqId;
    }

    /**
     * The session is skipped when null, while seqId is always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.seqId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.seqId = _is.read(this.seqId, 1, false);
    }
}
