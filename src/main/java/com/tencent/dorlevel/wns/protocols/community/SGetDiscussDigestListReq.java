/*
 * Request record that holds only an SUinSession, encoded at JCE tag 0 by writeTo and decoded from
 * it by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDiscussDigestListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This class uses it only as the template for decoding tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public SGetDiscussDigestListReq() {
    }

    public SGetDiscussDigestListReq(SUinSession session) {
        this.session = session;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        if (session != null) {
            output.write(session, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
    }
}
