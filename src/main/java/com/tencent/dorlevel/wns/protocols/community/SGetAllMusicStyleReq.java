/*
 * Request for the list of music styles: carries only a user session, written and read as optional
 * JCE struct tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取音乐风格列表
 */
public final class SGetAllMusicStyleReq extends JceStruct {
    /**
     * Type template for decoding tag 0; it is never written itself.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;

    public SGetAllMusicStyleReq() {
    }

    public SGetAllMusicStyleReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null session writes nothing, leaving an empty payload.
        if (this.session != null) {
            os.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession) is.read(cache_session, 0, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
