/*
 * Request for the operate list: a user session and a sequence id, as JCE tags 0 and 1. writeTo
 * omits a null session but always writes seqId, and readFrom reads both as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBoodoOperateListReq extends JceStruct {
    /**
     * Decoding template for tag 0.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 0 and is sent as 0 unless the two-argument constructor sets it.
     */
    public int seqId = 0;
    public SUinSession session = null;

    public SGetBoodoOperateListReq() {
    }

    public SGetBoodoOperateListReq(SUinSession session) {
        this.session = session;
    }

    public SGetBoodoOperateListReq(SUinSession session, int seqId) {
        this.session = session;
        this.seqId = seqId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        os.write(this.seqId, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession) is.read(cache_session, 0, false);
        this.seqId = is.read(this.seqId, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
