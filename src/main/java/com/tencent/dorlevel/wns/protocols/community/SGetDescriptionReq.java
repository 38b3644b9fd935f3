/*
 * Request record that pairs an SUinSession with an int type, encoded at JCE tags 0 and 1 by
 * writeTo and decoded from the same tags by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDescriptionReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template that readFrom hands to the reader so it knows which struct class to decode at
     * tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int type = 0;

    public SGetDescriptionReq() {
    }

    public SGetDescriptionReq(SUinSession session) {
        this.session = session;
    }

    public SGetDescriptionReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        // A null session is left out of the stream entirely, while type is always written.
        if (session != null) {
            output.write(session, 0);
        }
        output.write(this.type, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        this.type = input.read(this.type, 1, false);
    }
}
