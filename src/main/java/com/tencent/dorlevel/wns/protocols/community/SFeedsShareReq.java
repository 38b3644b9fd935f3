/*
 * Combines a nested SUinSession with a string target id as a JCE struct at tags 0 and 1. Each
 * field is written only when non-null. readFrom decodes the session through a static template that
 * supplies its type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsShareReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    /**
     * Null unless supplied, so a request built with the no-argument constructor writes only tag 1.
     */
    public SUinSession session = null;
    
    public String targetid = "";
    
    public SFeedsShareReq() {
    }
    
    public SFeedsShareReq(SUinSession session) {
        this.session = session;
    }
    
    public SFeedsShareReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.targetid != null) {
            _os.write(this.targetid, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cachedSession, 0, false);
        this.targetid = _is.readString(1, false);
    }
    
    // Template instance that tells the reader which type to decode at tag 0.
    static SUinSession cachedSession;
    
    static {
        // Built once at class load and shared by every readFrom call on every instance.
        cachedSession = new SUinSession();
    }
}
