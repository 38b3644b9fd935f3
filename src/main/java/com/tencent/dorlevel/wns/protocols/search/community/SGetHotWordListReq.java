/*
 * Sends a session and an int type for a hot word list request as JCE tags 0 and 1. The session is
 * left out when null and decoded against cache_session.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetHotWordListReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;
    public int type = 0;

    public SGetHotWordListReq() {
    }

    public SGetHotWordListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // type is written even when zero, so tag 1 is present in every encoded request.
        jceOutputStream.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
    }

}
