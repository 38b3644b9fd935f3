/*
 * Builds the request that reports the user as online: an optional session at JCE tag 0, then a
 * long seq and a long timestamp at tags 1 and 2. Unlike the session, the two longs are required
 * when decoding, so writeTo always emits them.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportOnlineReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public long seq;
    public SUinSession session;
    public long timestamp;

    public SReportOnlineReq() {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
    }

    public SReportOnlineReq(SUinSession session) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
    }

    public SReportOnlineReq(SUinSession session, long seq) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
        this.seq = seq;
    }

    public SReportOnlineReq(SUinSession session, long seq, long timestamp) {
        this.session = null;
        this.seq = 0;
        this.timestamp = 0;
        this.session = session;
        this.seq = seq;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        // seq and timestamp are written unconditionally, so a stream produced here always
        // satisfies the required reads in readFrom.
        bo.write(this.seq, 1);
        bo.write(this.timestamp, 2);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        // The required flag is set for seq and timestamp, so a stream missing tag 1 or 2 makes the
        // read fail instead of falling back to the current values, as the session read at tag 0
        // does.
        this.seq = bs.read(this.seq, 1, true);
        this.timestamp = bs.read(this.timestamp, 2, true);
    }
}
