/*
 * Wraps only a session in a JCE struct at tag 0 for a guest-watchpoint request. A request built
 * with the no-arg constructor has a null session, so writeTo emits nothing; readFrom decodes tag 0
 * using the static cache_session prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetGuestWatchpointReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public SUinSession session = null;

    public SSetGuestWatchpointReq() {
    }

    public SSetGuestWatchpointReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        if (this.session != null) {
            oPlugInStream.write(this.session, 0);
        }
    }

    static {
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.session = (SUinSession) oAdapterPlugin.read(cache_session, 0, false);
    }

    static SUinSession cache_session;
}
