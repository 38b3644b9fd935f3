/*
 * Holds the seven numeric fields of a free period as a JCE struct, written and read under tags 0
 * to 6 in ascending order. Every field is a primitive, so writeTo emits all seven each time.
 * readFrom keeps the current value of any field whose tag is absent. Each constructor sets a
 * leading run of fields in tag order and leaves the rest at zero.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLimitFreeTime extends JceStruct {

    private static final long serialVersionUID = 0;

    public SLimitFreeTime() {
    }

    /**
     * Tag 0. Neither readFrom nor writeTo compares it with end_free_ts, so any ordering of the two
     * values passes through unchanged.
     */
    public long begin_free_ts = 0;

    public long end_free_ts = 0;

    /**
     * Tag 2. This is the only int field; every other field is a long.
     */
    public int user_trigger_type = 0;

    public long user_trigger_time_interval = 0;

    public long create_ts = 0;

    public long modify_ts = 0;

    public long level = 0;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.begin_free_ts, 0);
        out.write(this.end_free_ts, 1);
        out.write(this.user_trigger_type, 2);
        out.write(this.user_trigger_time_interval, 3);
        out.write(this.create_ts, 4);
        out.write(this.modify_ts, 5);
        out.write(this.level, 6);
    }

    /**
     * Set to zero in the static block. readFrom passes the instance field, not this value, as the
     * default for tag 2.
     */
    static int cache_user_trigger_type;

    static {
        cache_user_trigger_type = 0;
    }

    /**
     * Sets only the start time. The end time and all later fields stay zero.
     */
    public SLimitFreeTime(long begin_free_ts) {
        this.begin_free_ts = begin_free_ts;
    }

    public SLimitFreeTime(long begin_free_ts, long end_free_ts) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
    }

    public SLimitFreeTime(long begin_free_ts, long end_free_ts, int user_trigger_type) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
        this.user_trigger_type = user_trigger_type;
    }

    public SLimitFreeTime(long begin_free_ts, long end_free_ts, int user_trigger_type, long user_trigger_time_interval) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
        this.user_trigger_type = user_trigger_type;
        this.user_trigger_time_interval = user_trigger_time_interval;
    }

    public SLimitFreeTime(long begin_free_ts, long end_free_ts, int user_trigger_type, long user_trigger_time_interval, long create_ts) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
        this.user_trigger_type = user_trigger_type;
        this.user_trigger_time_interval = user_trigger_time_interval;
        this.create_ts = create_ts;
    }

    public SLimitFreeTime(long begin_free_ts, long end_free_ts, int user_trigger_type, long user_trigger_time_interval, long create_ts, long modify_ts) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
        this.user_trigger_type = user_trigger_type;
        this.user_trigger_time_interval = user_trigger_time_interval;
        this.create_ts = create_ts;
        this.modify_ts = modify_ts;
    }

    /**
     * The only constructor that sets all seven fields, including level at tag 6.
     */
    public SLimitFreeTime(long begin_free_ts, long end_free_ts, int user_trigger_type, long user_trigger_time_interval, long create_ts, long modify_ts, long level) {
        this.begin_free_ts = begin_free_ts;
        this.end_free_ts = end_free_ts;
        this.user_trigger_type = user_trigger_type;
        this.user_trigger_time_interval = user_trigger_time_interval;
        this.create_ts = create_ts;
        this.modify_ts = modify_ts;
        this.level = level;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes the current value as its default with the required flag false. For
        // example, decoding a message that carries only tags 0 and 1 leaves user_trigger_type
        // through level unchanged.
        this.begin_free_ts = in.read(this.begin_free_ts, 0, false);
        this.end_free_ts = in.read(this.end_free_ts, 1, false);
        this.user_trigger_type = in.read(this.user_trigger_type, 2, false);
        this.user_trigger_time_interval = in.read(this.user_trigger_time_interval, 3, false);
        this.create_ts = in.read(this.create_ts, 4, false);
        this.modify_ts = in.read(this.modify_ts, 5, false);
        this.level = in.read(this.level, 6, false);
    }

}
