/*
 * Builds the request that reports a level event: an optional session at JCE tag 0 and an int
 * event_type at tag 1. Constructors fill a prefix of the fields and leave the rest at null or 0,
 * and writeTo and readFrom use the same two tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportLevelEventReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int event_type;
    public SUinSession session;

    public SReportLevelEventReq() {
        this.session = null;
        this.event_type = 0;
    }

    public SReportLevelEventReq(SUinSession session) {
        this.session = null;
        this.event_type = 0;
        this.session = session;
    }

    public SReportLevelEventReq(SUinSession session, int event_type) {
        this.session = null;
        this.event_type = 0;
        this.session = session;
        this.event_type = event_type;
    }

    @Override
    public void writeTo(JceOutputStream bo) {
        // The session is written only when set, so a request built with the no-argument
        // constructor sends just event_type at tag 1.
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        bo.write(this.event_type, 1);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // A missing tag 1 leaves event_type at its current value, 0 for a fresh object;
        // cache_session gives the reader the type to decode for tag 0.
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.event_type = bs.read(this.event_type, 1, false);
    }
}
