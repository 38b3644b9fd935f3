/*
 * Pairs an optional session at tag 0 with an obtain_level int at tag 1, serialized through JCE
 * writeTo and readFrom with matching tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLevelRightsReq extends JceStruct {
    public SUinSession session;
    public int obtain_level;
    private static final long serialVersionUID = 0;
    /**
     * Type prototype for decoding tag 0, shared by all instances.
     */
    static SUinSession cache_session = new SUinSession();
    
    public SGetLevelRightsReq() {
        this.session = null;
        this.obtain_level = 0;
    }
    
    public SGetLevelRightsReq(SUinSession session) {
        this.session = null;
        this.obtain_level = 0;
        this.session = session;
    }
    
    public SGetLevelRightsReq(SUinSession session, int obtain_level) {
        this.session = null;
        this.obtain_level = 0;
        this.session = session;
        this.obtain_level = obtain_level;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        // The session is skipped when null, but obtain_level is always written, so even a
        // default-built request emits tag 1 with 0.
        if (this.session != null) {
            os.write(this.session, 0);
        }
        os.write(this.obtain_level, 1);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession)is.read(SGetLevelRightsReq.cache_session, 0, false);
        // If tag 1 is missing, obtain_level keeps whatever it held before the call, because its
        // current value is the fallback.
        this.obtain_level = is.read(this.obtain_level, 1, false);
    }
}
