/*
 * Request record that holds only an SUinSession, written to and read from JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDirectSearchConfigReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template that the reader decodes tag 0 against, in place of the session field's own
     * object.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SGetDirectSearchConfigReq() {
    }

    public SGetDirectSearchConfigReq(SUinSession session) {
        this.session = session;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        // With a null session nothing is written, so the encoding is empty.
        if (session != null) {
            output.write(session, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
    }
}
