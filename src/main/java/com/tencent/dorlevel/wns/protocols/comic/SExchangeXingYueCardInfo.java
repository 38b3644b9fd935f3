/*
 * Holds an int total, a list of SExchangeDurationItem records, an int status and a long timestamp,
 * encoded under JCE tags 0 to 3. writeTo and readFrom must keep the same tag numbers. The static
 * cache_vec_record list is the sample that readFrom passes when it decodes the list.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SExchangeXingYueCardInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int total_duration = 0;
    public ArrayList<SExchangeDurationItem> vec_record = null;
    public int active_status = 0;
    public long begin_ts = 0;
    /**
     * Gets exactly one default SExchangeDurationItem in the static block below. The decoder uses
     * that sample element to know which type to build for each list entry, so it must keep that
     * one element. It is shared by all instances.
     */
    static ArrayList<SExchangeDurationItem> cache_vec_record = new ArrayList();

    static {
        SExchangeDurationItem item = new SExchangeDurationItem();
        cache_vec_record.add(item);
    }

    public SExchangeXingYueCardInfo() {
    }

    public SExchangeXingYueCardInfo(int total_duration) {
        this.total_duration = total_duration;
    }

    public SExchangeXingYueCardInfo(int total_duration, ArrayList<SExchangeDurationItem> vec_record) {
        this.total_duration = total_duration;
        this.vec_record = vec_record;
    }

    public SExchangeXingYueCardInfo(int total_duration, ArrayList<SExchangeDurationItem> vec_record, int active_status) {
        this.total_duration = total_duration;
        this.vec_record = vec_record;
        this.active_status = active_status;
    }

    public SExchangeXingYueCardInfo(int total_duration, ArrayList<SExchangeDurationItem> vec_record, int active_status, long begin_ts) {
        this.total_duration = total_duration;
        this.vec_record = vec_record;
        this.active_status = active_status;
        this.begin_ts = begin_ts;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.total_duration, 0);
        // A null list is not written, so tag 1 is then missing from the encoded bytes.
        if (this.vec_record != null) {
            out.write(this.vec_record, 1);
        }

        out.write(this.active_status, 2);
        out.write(this.begin_ts, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.total_duration = in.read(this.total_duration, 0, false);
        // vec_record is replaced by whatever the read returns. Unlike the numeric fields, its
        // current value is not passed in as a fallback.
        this.vec_record = (ArrayList)in.read((Object)cache_vec_record, 1, false);
        this.active_status = in.read(this.active_status, 2, false);
        this.begin_ts = in.read(this.begin_ts, 3, false);
    }
}
