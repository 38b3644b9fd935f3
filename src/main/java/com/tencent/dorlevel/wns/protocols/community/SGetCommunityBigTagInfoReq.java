/*
 * Request carrying a session struct and a string id as JCE tags 0 and 1. Each field is skipped on
 * write when null, and both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityBigTagInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String id = "";

    public SGetCommunityBigTagInfoReq() {
    }

    public SGetCommunityBigTagInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityBigTagInfoReq(SUinSession session, String id) {
        this.session = session;
        this.id = id;
    }

    /**
     * A request built with the no-argument constructor has a null session, so only tag 1 with the
     * empty id is sent.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.id != null) {
            out.write(this.id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // cache_session is only the SUinSession type template for tag 0. The decoded struct is
        // assigned to session.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.id = in.readString(1, false);
    }
}
