/*
 * Aggregates three long totals, two Integer-keyed maps of structs and one nested SFansAttributes
 * into a JCE struct with tags 0 to 5. writeTo always emits the three totals, and emits each map or
 * nested struct only when non-null. readFrom decodes the same tags, handing the reader static
 * template maps and a template struct so it knows the key and value types. The static block builds
 * those templates once, and all instances share them. Tag 4 leads to SFansSourceInfo and from
 * there to SFeedsIncrDetail and SFeedsIncrDaily, so one call can decode a whole tree of nested
 * structs.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SFansStatistics
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public long total_num = 0L;
    
    public long read_num = 0L;
    
    public long interact_num = 0L;
    
    /**
     * Null by default, as are source_info and attributes, so an object built with only the long
     * constructors writes just tags 0 to 2.
     */
    public Map<Integer, SUserIncrDaily> incr_daily = null;
    
    public Map<Integer, SFansSourceInfo> source_info = null;
    
    public SFansAttributes attributes = null;
    
    public SFansStatistics() {
    }
    
    public SFansStatistics(long total_num) {
        this.total_num = total_num;
    }
    
    public SFansStatistics(long total_num, long read_num) {
        this.total_num = total_num;
        this.read_num = read_num;
    }
    
    public SFansStatistics(long total_num, long read_num, long interact_num) {
        this.total_num = total_num;
        this.read_num = read_num;
        this.interact_num = interact_num;
    }
    
    public SFansStatistics(long total_num, long read_num, long interact_num, Map<Integer, SUserIncrDaily> incr_daily) {
        this.total_num = total_num;
        this.read_num = read_num;
        this.interact_num = interact_num;
        this.incr_daily = incr_daily;
    }
    
    public SFansStatistics(long total_num, long read_num, long interact_num, Map<Integer, SUserIncrDaily> incr_daily, Map<Integer, SFansSourceInfo> source_info) {
        this.total_num = total_num;
        this.read_num = read_num;
        this.interact_num = interact_num;
        this.incr_daily = incr_daily;
        this.source_info = source_info;
    }
    
    public SFansStatistics(long total_num, long read_num, long interact_num, Map<Integer, SUserIncrDaily> incr_daily, Map<Integer, SFansSourceInfo> source_info, SFansAttributes attributes) {
        this.total_num = total_num;
        this.read_num = read_num;
        this.interact_num = interact_num;
        this.incr_daily = incr_daily;
        this.source_info = source_info;
        this.attributes = attributes;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match those in readFrom; changing one on only one side would put
        // data under the wrong field on the other end.
        _os.write(this.total_num, 0);
        _os.write(this.read_num, 1);
        _os.write(this.interact_num, 2);
        if (this.incr_daily != null) {
            _os.write(this.incr_daily, 3);
        }
        if (this.source_info != null) {
            _os.write(this.source_info, 4);
        }
        if (this.attributes != null) {
            _os.write(this.attributes, 5);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // The three longs fall back to their current values when absent, while both maps and
        // attributes are assigned the reader's result directly.
        this.total_num = _is.read(this.total_num, 0, false);
        this.read_num = _is.read(this.read_num, 1, false);
        this.interact_num = _is.read(this.interact_num, 2, false);
        // The raw Map casts are unchecked, and the actual key and value types come from the single
        // entry in each template map, not from the declared generics.
        this.incr_daily = (Map) _is.read(cachedIncrDaily, 3, false);
        this.source_info = (Map) _is.read(cachedSourceInfo, 4, false);
        this.attributes = (SFansAttributes) _is.read(cachedAttributes, 5, false);
    }
    
    // Template instances that tell the reader which key and value types to decode.
    static Map<Integer, SUserIncrDaily> cachedIncrDaily;
    
    static Map<Integer, SFansSourceInfo> cachedSourceInfo;
    
    static SFansAttributes cachedAttributes;
    
    static {
        // Each template map gets exactly one entry, an Integer key and an empty value of the map's
        // value type, because the reader takes the types from that entry.
        cachedIncrDaily = new HashMap<Integer, SUserIncrDaily>();
        Integer incrDailyKey = Integer.valueOf(0);
        SUserIncrDaily incrDailyValue = new SUserIncrDaily();
        cachedIncrDaily.put(incrDailyKey, incrDailyValue);
        cachedSourceInfo = new HashMap<Integer, SFansSourceInfo>();
        Integer sourceInfoKey = Integer.valueOf(0);
        SFansSourceInfo sourceInfoValue = new SFansSourceInfo();
        cachedSourceInfo.put(sourceInfoKey, sourceInfoValue);
        cachedAttributes = new SFansAttributes();
    }
}
