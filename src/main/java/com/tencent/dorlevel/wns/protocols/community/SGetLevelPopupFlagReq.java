/*
 * Carries only a user session as a JCE struct under tag 0; the session may be left out of the
 * stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLevelPopupFlagReq extends JceStruct {
    public SUinSession session;
    private static final long serialVersionUID = 0;
    /**
     * Shared prototype that readFrom passes so the stream decodes tag 0 as an SUinSession.
     */
    static SUinSession cache_session = new SUinSession();
    
    public SGetLevelPopupFlagReq() {
        this.session = null;
    }
    
    public SGetLevelPopupFlagReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        // A null session writes nothing, so a reader finds tag 0 missing.
        if (this.session != null) {
            os.write(this.session, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession)is.read(SGetLevelPopupFlagReq.cache_session, 0, false);
    }
}
