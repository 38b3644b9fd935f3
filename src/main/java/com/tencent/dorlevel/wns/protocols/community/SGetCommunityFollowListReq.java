/*
 * Encodes a follow-list request: an optional session struct at tag 0, followed by index and num at
 * tags 1 and 2. All three reads are optional. Each long passes its current value as the fallback,
 * so a missing tag leaves that field as the constructor set it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityFollowListReq extends JceStruct {
    static SUinSession sessionDefault;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public long index;
    public long num;

    public SGetCommunityFollowListReq() {
        this.session = null;
        this.index = 0L;
        this.num = 0L;
    }

    public SGetCommunityFollowListReq(SUinSession session) {
        this.session = null;
        this.index = 0L;
        this.num = 0L;
        this.session = session;
    }

    public SGetCommunityFollowListReq(SUinSession session, long index) {
        this.session = null;
        this.index = 0L;
        this.num = 0L;
        this.session = session;
        this.index = index;
    }

    /**
     * Every field is reset before the arguments are assigned, so the two-argument form, e.g.
     * (session, 5), sends num as 0.
     */
    public SGetCommunityFollowListReq(SUinSession session, long index, long num) {
        this.session = null;
        this.index = 0L;
        this.num = 0L;
        this.session = session;
        this.index = index;
        this.num = num;
    }

    static {
        sessionDefault = new SUinSession();
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null session is skipped rather than written, which the optional read at tag 0
        // tolerates.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        jceOutputStream.write(this.index, 1);
        jceOutputStream.write(this.num, 2);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.session = (SUinSession)jceInputStream.read(SGetCommunityFollowListReq.sessionDefault, 0, false);
        this.index = jceInputStream.read(this.index, 1, false);
        this.num = jceInputStream.read(this.num, 2, false);
    }
}
