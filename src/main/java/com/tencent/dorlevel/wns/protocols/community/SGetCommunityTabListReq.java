/*
 * Request for the community tab list, holding a session and a dataFrom integer under JCE tags 0
 * and 1. writeTo leaves out the session when it is null, and readFrom decodes tag 0 using the
 * static cache_session instance as a prototype, while dataFrom falls back to its current value
 * when tag 1 is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityTabListReq extends JceStruct {
    private static final long serialVersionUID = 0;

    static SUinSession cache_session;

    public SUinSession session = null;

    public int dataFrom = 0;

    public SGetCommunityTabListReq() {
    }

    public SGetCommunityTabListReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityTabListReq(SUinSession session, int dataFrom) {
        this.session = session;
        this.dataFrom = dataFrom;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.dataFrom, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession)in.read(cache_session, 0, false);
        this.dataFrom = in.read(this.dataFrom, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
