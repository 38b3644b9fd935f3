/*
 * Request struct carrying just a SUinSession under JCE tag 0, written only when non-null and read
 * back through the prototype in cache_session.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryIfAppStoreScoreReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Created once in the static block; readFrom passes it to the reader as the type template for
     * tag 0.
     */
    static SUinSession cache_session;
    public SUinSession session = null;

    public SQueryIfAppStoreScoreReq() {
    }

    public SQueryIfAppStoreScoreReq(SUinSession session) {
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
