/*
 * Request carrying only an optional session struct at JCE tag 0. The struct is left out of the
 * stream when null and is decoded through the static session prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityRecommIpTagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype instance the decoder reads the session into.
    static SUinSession cache_session = new SUinSession();
    public SUinSession session;

    public SGetCommunityRecommIpTagReq() {
        this.session = null;
    }

    public SGetCommunityRecommIpTagReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write((JceStruct) this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The prototype only supplies the struct type for decoding. With required set to false, a
        // missing tag 0 is not an error.
        this.session = (SUinSession) in.read((JceStruct) cache_session, 0, false);
    }
}
