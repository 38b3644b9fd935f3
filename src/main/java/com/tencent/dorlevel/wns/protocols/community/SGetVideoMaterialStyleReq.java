/*
 * Encodes a request made of an optional session on tag 0 and an int type on tag 1. type is always
 * written, and the session only when it is set.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVideoMaterialStyleReq extends JceStruct {
    /**
     * Shared type template handed to the stream when the session on tag 0 is decoded.
     */
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public int type = 0;

    public SGetVideoMaterialStyleReq() {
    }

    public SGetVideoMaterialStyleReq(SUinSession session) {
        this.session = session;
    }

    public SGetVideoMaterialStyleReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // type keeps its current value when tag 1 is absent, which is 0 on a fresh instance.
        this.type = jceInputStream.read(this.type, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null session is skipped, which leaves a default instance's stream with only type 0 on
        // tag 1.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.type, 1);
    }
}
