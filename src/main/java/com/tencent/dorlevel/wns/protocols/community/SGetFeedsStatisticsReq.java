/*
 * Encodes a feeds statistics request: a session struct, a statistics type and two ints under JCE
 * tags 0 to 3. Unlike the other fields, stat_type defaults to 2 in every constructor and is
 * overwritten only when it is passed in. readFrom uses the same tags as writeTo. It decodes the
 * session through a static template that the static block creates when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFeedsStatisticsReq extends JceStruct {

    /**
     * Assigned in the static block at the end of the class, which runs when the class loads and so
     * before any readFrom call.
     */
    static SUinSession cache_session;
    static int cache_stat_type;
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public int stat_type;
    public int incr_start_date;
    public int incr_end_date;

    /**
     * stat_type starts at 2 rather than 0. Because readFrom passes the current value as a
     * fallback, a default-built object reading a stream without tag 1 ends with stat_type 2.
     */
    public SGetFeedsStatisticsReq() {
        this.session = null;
        this.stat_type = 2;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
    }

    public SGetFeedsStatisticsReq(SUinSession session) {
        this.session = null;
        this.stat_type = 2;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
    }

    /**
     * Forms with two or more arguments replace the default stat_type of 2 with the caller's value;
     * the one-argument form keeps 2.
     */
    public SGetFeedsStatisticsReq(SUinSession session, int stat_type) {
        this.session = null;
        this.stat_type = 2;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
        this.stat_type = stat_type;
    }

    public SGetFeedsStatisticsReq(SUinSession session, int stat_type, int incr_start_date) {
        this.session = null;
        this.stat_type = 2;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
        this.stat_type = stat_type;
        this.incr_start_date = incr_start_date;
    }

    public SGetFeedsStatisticsReq(SUinSession session, int stat_type, int incr_start_date, int incr_end_date) {
        this.session = null;
        this.stat_type = 2;
        this.incr_start_date = 0;
        this.incr_end_date = 0;
        this.session = session;
        this.stat_type = stat_type;
        this.incr_start_date = incr_start_date;
        this.incr_end_date = incr_end_date;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null session is skipped, so tag 0 may be absent; stat_type and the two ints are
        // written unconditionally.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        out.write(this.stat_type, 1);
        out.write(this.incr_start_date, 2);
        out.write(this.incr_end_date, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // Tag 1 is optional, so the outcome depends on the value already in the field when
        // readFrom runs, as traced at the default constructor.
        this.stat_type = in.read(this.stat_type, 1, false);
        this.incr_start_date = in.read(this.incr_start_date, 2, false);
        this.incr_end_date = in.read(this.incr_end_date, 3, false);
    }

    static {
        // Creates the type template for tag 0 that readFrom passes to the stream.
        cache_session = new SUinSession();
        cache_stat_type = 0;
    }
}
