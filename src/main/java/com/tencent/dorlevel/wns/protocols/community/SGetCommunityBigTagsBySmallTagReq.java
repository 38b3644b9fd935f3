/*
 * Request carrying a session struct and a smallTag string as JCE tags 0 and 1. It follows the same
 * pattern as the other requests: null references are skipped on write, and both tags are optional
 * on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityBigTagsBySmallTagReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String smallTag = "";

    public SGetCommunityBigTagsBySmallTagReq() {
    }

    public SGetCommunityBigTagsBySmallTagReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityBigTagsBySmallTagReq(SUinSession session, String smallTag) {
        this.session = session;
        this.smallTag = smallTag;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only non-null fields are written, so a request built from the session-only constructor
        // still sends smallTag as the empty string.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.smallTag != null) {
            out.write(this.smallTag, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The session is decoded using the shared cache_session template, and the string is read
        // directly by tag.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.smallTag = in.readString(1, false);
    }
}
