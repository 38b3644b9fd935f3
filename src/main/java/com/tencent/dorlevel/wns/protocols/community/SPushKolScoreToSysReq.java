/*
 * Request struct holding only a SUinSession under JCE tag 0; writeTo emits it when set and
 * readFrom restores it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushKolScoreToSysReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype instance built once in the static block and handed to the reader to fix the type
     * decoded for tag 0.
     */
    static SUinSession cache_session;
    public SUinSession session = null;

    public SPushKolScoreToSysReq() {
    }

    public SPushKolScoreToSysReq(SUinSession session) {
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
