/*
 * Encodes a fans statistics request: a session struct and two ints under JCE tags 0 to 2. readFrom
 * uses the same tags and decodes the session through a shared static template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFansStatisticsReq extends JceStruct {

    /**
     * Read-side type template for tag 0, built once when the class loads and shared by all
     * instances.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public int incr_start_date;
    public int incr_end_date;

    /**
     * Defaults are a null session and both ints at 0; each longer constructor resets these and
     * then assigns one more leading field.
     */
    public SGetFansStatisticsReq() {
        this.session = null;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
    }

    public SGetFansStatisticsReq(SUinSession session) {
        this.session = null;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
    }

    public SGetFansStatisticsReq(SUinSession session, int incr_start_date) {
        this.session = null;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
        this.incr_start_date = incr_start_date;
    }

    public SGetFansStatisticsReq(SUinSession session, int incr_start_date, int incr_end_date) {
        this.session = null;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
        this.incr_start_date = incr_start_date;
        this.incr_end_date = incr_end_date;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null session is left out, so tag 0 may be absent; the two ints are written
        // unconditionally.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.incr_start_date, 1);
        out.write(this.incr_end_date, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each tag is optional, and a missing numeric tag leaves the field's current value.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.incr_start_date = in.read(this.incr_start_date, 1, false);
        this.incr_end_date = in.read(this.incr_end_date, 2, false);
    }
}
