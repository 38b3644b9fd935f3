/*
 * Request body with an SUinSession at JCE tag 0 and a long seq at tag 1. writeTo and readFrom
 * handle the two fields in that order, and writeTo skips a null session.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuessChaseListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long seq = 0;

    public SGetGuessChaseListReq() {
    }

    public SGetGuessChaseListReq(SUinSession session) {
        this.session = session;
    }

    public SGetGuessChaseListReq(SUinSession session, long seq) {
        this.session = session;
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        // seq is a primitive, so it is written even when it is 0.
        _os.write(this.seq, 1);
    }

    /**
     * Shared template naming SUinSession as the type at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = ((SUinSession) _is.read(cache_session, 0, false));
        this.seq = _is.read(this.seq, 1, false);
    }
}
