/*
 * Wraps one SUinSession as the only field of a heartbeat request, encoded on tag 0 and decoded
 * through the cached template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushCmdHeartBeatReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 0
    static SUinSession cache_session = new SUinSession();

    public SUinSession session;
    
    public PushCmdHeartBeatReq() {
        this.session = null;
    }
    
    public PushCmdHeartBeatReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        // A null session leaves tag 0 out entirely. readFrom accepts that because it reads the tag
        // as optional.
        if (this.session != null) {
            output.write(this.session, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(PushCmdHeartBeatReq.cache_session, 0, false);
    }
}
