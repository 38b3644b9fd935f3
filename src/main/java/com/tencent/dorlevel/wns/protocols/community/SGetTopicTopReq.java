/*
 * Wraps a single SUinSession as a JCE request. writeTo emits the session under tag 0 only when it
 * is non-null, and readFrom decodes tag 0 using the shared static cache_session as the struct
 * sample.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTopicTopReq extends JceStruct {
    /**
     * Shared by every instance and used only as a decode sample. Modifying it would affect all
     * later reads.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;

    public SGetTopicTopReq() {
        this.session = null;
    }

    public SGetTopicTopReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(cache_session, 0, false);
    }
}
