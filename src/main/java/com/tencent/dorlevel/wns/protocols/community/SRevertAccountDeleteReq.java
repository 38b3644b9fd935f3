/*
 * Request that wraps a single SUinSession, which is written to and read from the JCE tagged format
 * under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRevertAccountDeleteReq extends JceStruct {
    private static final long serialVersionUID = 0;

    public SUinSession session = null;

    public SRevertAccountDeleteReq() {
    }

    public SRevertAccountDeleteReq(SUinSession session) {
        this.session = session;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        // With no session nothing is written, and the encoded struct is empty.
        if (null != this.session) {
            os.write(this.session, 0);
        }
    }

    /**
     * Shared template instance passed to the reader so it knows which struct type to decode at tag
     * 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession) is.read(cache_session, 0, false);
    }

}
