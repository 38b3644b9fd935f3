/*
 * Holds a single SUinSession at JCE tag 0 for a request; writeTo writes it only when set and
 * readFrom decodes it against cache_session.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQuerySignInTaskStateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Instantiated once in the static block to tell the reader which struct type tag 0 holds.
     */
    static SUinSession cache_session;
    public SUinSession session = null;

    public SQuerySignInTaskStateReq() {
    }

    public SQuerySignInTaskStateReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
