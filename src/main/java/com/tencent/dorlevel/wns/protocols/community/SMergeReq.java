/*
 * Request whose only content is a session struct under JCE tag 0; a null session writes nothing at
 * all, and readFrom reads the tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMergeReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template the stream uses to decode tag 0.
     */
    static SUinSession defaultSession = new SUinSession();
    public SUinSession session = null;

    public SMergeReq(SUinSession session) {
        this.session = session;
    }

    public SMergeReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
    }
}
