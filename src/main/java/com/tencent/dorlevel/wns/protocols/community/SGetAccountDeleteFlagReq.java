/*
 * Request for an account's delete flag: holds a user session and encodes it as optional JCE field
 * tag 0 through writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 注销状态
 */
public final class SGetAccountDeleteFlagReq extends JceStruct {
    /**
     * Shared template only; readFrom passes it so the decoder knows which struct type to build for
     * tag 0.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;

    public SGetAccountDeleteFlagReq() {
    }

    public SGetAccountDeleteFlagReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream os) {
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
