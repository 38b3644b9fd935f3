/*
 * Builds the request that reports a follow action: a user session, an int op and a target uin.
 * writeTo and readFrom map these to JCE tags 0, 3 and 4; tags 1 and 2 are not used, and the
 * numbers must match what the peer expects. The session at tag 0 is optional on both sides.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportFollowReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int op;
    public SUinSession session;
    public long toUin;

    public SReportFollowReq() {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
    }

    public SReportFollowReq(SUinSession session) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
    }

    public SReportFollowReq(SUinSession session, int op) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
        this.op = op;
    }

    public SReportFollowReq(SUinSession session, int op, long toUin) {
        this.session = null;
        this.op = 0;
        this.toUin = 0;
        this.session = session;
        this.op = op;
        this.toUin = toUin;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        // A null session leaves tag 0 out of the stream; the no-argument and one-argument-short
        // constructors leave it null. op and toUin are always written, even when 0.
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        bo.write(this.op, 3);
        bo.write(this.toUin, 4);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // Each primitive read passes the field's current value as the fallback, so an absent tag
        // keeps that value. cache_session serves as the type template for tag 0.
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.op = bs.read(this.op, 3, false);
        this.toUin = bs.read(this.toUin, 4, false);
    }
}
