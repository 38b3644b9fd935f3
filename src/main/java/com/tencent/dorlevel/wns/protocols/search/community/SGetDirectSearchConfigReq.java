/*
 * Wraps only a session for a direct-search configuration request. It is encoded as optional JCE
 * tag 0 and decoded using cache_session as a struct template.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetDirectSearchConfigReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public SGetDirectSearchConfigReq() {
    }

    public SGetDirectSearchConfigReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null session writes nothing, so the encoded request can be empty. readFrom tolerates
        // that because it reads tag 0 as optional.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
    }

}
