/*
 * Holds a feeds statistics reply: a totals struct and two maps keyed by Integer, under JCE tags 0,
 * 1 and 2. Any null member is left out of writeTo. readFrom decodes each member through a static
 * template. The two map templates each hold one sample entry, which the static block adds when the
 * class loads, so the stream knows the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetFeedsStatisticsRsp extends JceStruct {

    static SFeedsTotalInfo cache_total_info = new SFeedsTotalInfo();
    /**
     * Map templates, filled in the static block with one entry each; their single key and value
     * tell the stream the types to decode for tags 1 and 2.
     */
    static Map<Integer, SFeedsIncrDaily> cache_incr_daily;
    static Map<Integer, SFeedsSourceInfo> cache_source_info;
    private static final long serialVersionUID = 0;
    public SFeedsTotalInfo total_info;
    public Map<Integer, SFeedsIncrDaily> incr_daily;
    public Map<Integer, SFeedsSourceInfo> source_info;

    /**
     * All three members default to null, and each longer constructor sets one more of them in
     * declaration order.
     */
    public SGetFeedsStatisticsRsp() {
        this.total_info = null;
        this.incr_daily = null;
        this.source_info = null;
    }

    public SGetFeedsStatisticsRsp(SFeedsTotalInfo total_info) {
        this.total_info = null;
        this.incr_daily = null;
        this.source_info = null;
        this.total_info = total_info;
    }

    public SGetFeedsStatisticsRsp(SFeedsTotalInfo total_info, Map<Integer, SFeedsIncrDaily> incr_daily) {
        this.total_info = null;
        this.incr_daily = null;
        this.source_info = null;
        this.total_info = total_info;
        this.incr_daily = incr_daily;
    }

    public SGetFeedsStatisticsRsp(SFeedsTotalInfo total_info, Map<Integer, SFeedsIncrDaily> incr_daily, Map<Integer, SFeedsSourceInfo> source_info) {
        this.total_info = null;
        this.incr_daily = null;
        this.source_info = null;
        this.total_info = total_info;
        this.incr_daily = incr_daily;
        this.source_info = source_info;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each member is optional on the wire: a null struct or map is skipped, so a reply may
        // carry any subset of tags 0 to 2.
        if (this.total_info != null) {
            out.write(this.total_info, 0);
        }

        if (this.incr_daily != null) {
            out.write(this.incr_daily, 1);
        }

        if (this.source_info != null) {
            out.write(this.source_info, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.total_info = (SFeedsTotalInfo) in.read(cache_total_info, 0, false);
        // The raw casts leave the key and value types of the decoded maps to the template entries.
        this.incr_daily = (Map) in.read((Object) cache_incr_daily, 1, false);
        this.source_info = (Map) in.read((Object) cache_source_info, 2, false);
    }

    static {
        // Each template map gets one entry with key 0 and an empty value struct; the entry's
        // content does not matter, only the types of its key and value.
        cache_incr_daily = new HashMap();
        Integer key = Integer.valueOf(0);
        SFeedsIncrDaily daily = new SFeedsIncrDaily();
        cache_incr_daily.put(key, daily);
        cache_source_info = new HashMap();
        key = Integer.valueOf(0);
        SFeedsSourceInfo sourceInfo = new SFeedsSourceInfo();
        cache_source_info.put(key, sourceInfo);
    }
}
