/*
 * Holds a SUinSession at JCE tag 0 and the int unFollowFoldFlag at tag 1. The session is optional
 * in both directions: readFrom does not require it, and writeTo drops it when it is null. The flag
 * is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetUnFollowMsgFoldReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This static SUinSession template is handed to the reader so it knows which struct type to
     * build for tag 0. All instances share it.
     */
    static SUinSession cache_session = new SUinSession();
    public int unFollowFoldFlag;

    public SUinSession session;

    public SSetUnFollowMsgFoldReq() {
        this.session = null;
        this.unFollowFoldFlag = 0;
    }

    public SSetUnFollowMsgFoldReq(SUinSession session) {
        this.session = null;
        this.unFollowFoldFlag = 0;
        this.session = session;
    }

    /**
     * When the flag is not passed it stays 0. That 0 is still encoded, because primitive fields
     * are written on every call.
     */
    public SSetUnFollowMsgFoldReq(SUinSession session, int unFollowFoldFlag) {
        this.session = null;
        this.unFollowFoldFlag = 0;
        this.session = session;
        this.unFollowFoldFlag = unFollowFoldFlag;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.unFollowFoldFlag = in.read(this.unFollowFoldFlag, 1, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        SUinSession session = this.session;
        if (session != null) {
            out.write(session, 0);
        }
        out.write(this.unFollowFoldFlag, 1);
    }
}
