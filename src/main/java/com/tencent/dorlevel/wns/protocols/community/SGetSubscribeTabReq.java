/*
 * Request carrying a session and a lastModifyTs timestamp under JCE tags 0 and 1; writeTo drops a
 * null session, and readFrom reads both tags as optional, with cache_session only naming the
 * struct type for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSubscribeTabReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long lastModifyTs = 0L;

    public SGetSubscribeTabReq() { }

    public SGetSubscribeTabReq(SUinSession session) {
        this.session = session;
    }

    public SGetSubscribeTabReq(SUinSession session, long lastModifyTs) {
        this.session = session;
        this.lastModifyTs = lastModifyTs;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (session != null) {
            output.write(session, 0);
        }
        // lastModifyTs is written even when it is 0.
        output.write(lastModifyTs, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        session = (SUinSession)input.read(cache_session, 0, false);
        lastModifyTs = input.read(lastModifyTs, 1, false);
    }
}
