/*
 * Request struct holding a session object at tag 0 and a long invite number at tag 1; writeTo
 * skips a null session but always writes the number, and readFrom decodes both as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendInviteToQQFriendReq extends JceStruct {
    static SUinSession cache_session;
    private static final long serialVersionUID = 0L;
    public SUinSession session = null;
    /**
     * Zero is both the default and what readFrom keeps on a new instance when tag 1 is absent, so
     * a missing value cannot be told apart from an explicit 0.
     */
    public long inviteUin = 0;
    public SendInviteToQQFriendReq() {
    }

    public SendInviteToQQFriendReq(SUinSession session) {
        this.session = session;
    }

    public SendInviteToQQFriendReq(SUinSession session, long inviteUin) {
        this.session = session;
        this.inviteUin = inviteUin;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        SUinSession sUinSession = this.session;
        if (sUinSession != null) {
            out.write(sUinSession, 0);
        }
        out.write(this.inviteUin, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.inviteUin = in.read(this.inviteUin, 1, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
