/*
 * Holds the request body for a login check as a JCE struct with one optional session struct at tag
 * 0. writeTo emits that struct only when it is set, and readFrom decodes it using a shared
 * prototype to learn its type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;

public final class SCheckLoginReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype handed to the reader so it knows which struct type to build for tag 0. It is
     * shared by every instance of this class.
     */
    static SUidSession cache_session_data_app = new SUidSession();
    public SUidSession session_data_app = null;

    public SCheckLoginReq() {
    }

    public SCheckLoginReq(SUidSession session_data_app) {
        this.session_data_app = session_data_app;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session_data_app != null) {
            out.write(this.session_data_app, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session_data_app = (SUidSession) in.read(cache_session_data_app, 0, false);
    }
}
