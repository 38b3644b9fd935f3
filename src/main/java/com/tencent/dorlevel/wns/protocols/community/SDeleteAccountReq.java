/*
 * Carries a request made only of a session struct, stored under JCE tag 0. writeTo leaves out a
 * null session, and readFrom decodes tag 0 using the shared cache_session as the type template and
 * casts the result back to SUinSession.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDeleteAccountReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;

    public SDeleteAccountReq() {
        this.session = null;
    }

    public SDeleteAccountReq(SUinSession session) {
        this.session = null;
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
}
