/*
 * Holds one list entry's identifiers and report fields and converts them to and from the JCE
 * tagged binary format. Its fifteen public fields map to tags 0 through 14. writeTo emits them in
 * ascending tag order, and readFrom reads the same tags back in that order, so a tag number must
 * be changed in both methods together. String and map fields are written only when non-null, while
 * numeric fields are always written. The static block fills cache_mapExtend before any read,
 * because readFrom hands it to the stream as the template for decoding the map at tag 10.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class listData extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template map passed to the stream when readFrom decodes tag 10. Its one String-to-String
     * entry, added in the static block, gives the stream the key and value types to decode. Being
     * static, it is shared by every instance.
     */
    static Map<String, String> cache_mapExtend;
    public String action_value = "";
    static int cache_report_feed_type;
    /**
     * Starts null, unlike the string fields, so an instance built without a map leaves tag 10 out
     * when written.
     */
    public Map<String, String> mapExtend = null;
    public int test_id = 0;
    public String trace_sng_id = "";
    public int report_feed_type = 0;
    public int position_id = 0;
    public long module_id = 0;
    public String self_source = "";
    public String sub_item_id = "";
    public String item_type = "";
    public int sub_module_id = 0;
    public long uniqueId = 0;
    public int rule_id = 0;
    public String item_id = "";
    public int over = 0;

    /**
     * The constructors form a chain in which each one sets the next field in tag order on top of
     * the previous one's fields: item_id (tag 0) first, then trace_sng_id (1), and so on up to
     * over (14). Fields a constructor does not take keep their declared defaults.
     */
    public listData() {
    }

    public listData(String item_id) {
        this.item_id = item_id;
    }

    public listData(String item_id, String trace_sng_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id, Map<String, String> mapExtend) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
        this.mapExtend = mapExtend;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id, Map<String, String> mapExtend, String self_source) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
        this.mapExtend = mapExtend;
        this.self_source = self_source;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id, Map<String, String> mapExtend, String self_source, int report_feed_type) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
        this.mapExtend = mapExtend;
        this.self_source = self_source;
        this.report_feed_type = report_feed_type;
    }

    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id, Map<String, String> mapExtend, String self_source, int report_feed_type, long uniqueId) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
        this.mapExtend = mapExtend;
        this.self_source = self_source;
        this.report_feed_type = report_feed_type;
        this.uniqueId = uniqueId;
    }

    /**
     * Sets all fifteen fields. A null string or map passed here is stored as is and later skipped
     * by writeTo.
     */
    public listData(String item_id, String trace_sng_id, int test_id, int rule_id, String action_value, String item_type, String sub_item_id, long module_id, int sub_module_id, int position_id, Map<String, String> mapExtend, String self_source, int report_feed_type, long uniqueId, int over) {
        this.item_id = item_id;
        this.trace_sng_id = trace_sng_id;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.action_value = action_value;
        this.item_type = item_type;
        this.sub_item_id = sub_item_id;
        this.module_id = module_id;
        this.sub_module_id = sub_module_id;
        this.position_id = position_id;
        this.mapExtend = mapExtend;
        this.self_source = self_source;
        this.report_feed_type = report_feed_type;
        this.uniqueId = uniqueId;
        this.over = over;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null item_id is skipped, so that tag is absent from the output rather than written
        // empty. The same holds for every string and for the map below.
        if (this.item_id != null) {
            _os.write(this.item_id, 0);
        }
        if (this.trace_sng_id != null) {
            _os.write(this.trace_sng_id, 1);
        }
        // int and long fields have no null state and are written on every call, even when they are
        // 0.
        _os.write(this.test_id, 2);
        _os.write(this.rule_id, 3);
        if (this.action_value != null) {
            _os.write(this.action_value, 4);
        }
        if (this.item_type != null) {
            _os.write(this.item_type, 5);
        }
        if (this.sub_item_id != null) {
            _os.write(this.sub_item_id, 6);
        }
        _os.write(this.module_id, 7);
        _os.write(this.sub_module_id, 8);
        _os.write(this.position_id, 9);
        // The cast to raw Map selects the stream's map overload for tag 10.
        if (this.mapExtend != null) {
            _os.write((Map) this.mapExtend, 10);
        }
        if (this.self_source != null) {
            _os.write(this.self_source, 11);
        }
        _os.write(this.report_feed_type, 12);
        _os.write(this.uniqueId, 13);
        _os.write(this.over, 14);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for the required flag, so a tag missing from the input does not
        // abort decoding. This lets data written with null fields, which writeTo skips, be read
        // back.
        this.item_id = _is.readString(0, false);
        this.trace_sng_id = _is.readString(1, false);
        // Numeric reads pass the field's current value as the default, so when tag 2 is absent
        // test_id keeps what it held, which is 0 on a fresh instance. String reads have no such
        // argument and assign whatever the stream returns.
        this.test_id = _is.read(this.test_id, 2, false);
        this.rule_id = _is.read(this.rule_id, 3, false);
        this.action_value = _is.readString(4, false);
        this.item_type = _is.readString(5, false);
        this.sub_item_id = _is.readString(6, false);
        this.module_id = _is.read(this.module_id, 7, false);
        this.sub_module_id = _is.read(this.sub_module_id, 8, false);
        this.position_id = _is.read(this.position_id, 9, false);
        // The map is decoded using cache_mapExtend as the type template. The result replaces
        // mapExtend after being cast back from the raw Map the stream returns.
        this.mapExtend = (Map) _is.read(cache_mapExtend, 10, false);
        this.self_source = _is.readString(11, false);
        this.report_feed_type = _is.read(this.report_feed_type, 12, false);
        this.uniqueId = _is.read(this.uniqueId, 13, false);
        this.over = _is.read(this.over, 14, false);
    }

    static {
        // Runs once at class load, so the template is filled before any readFrom can use it.
        cache_mapExtend = new HashMap();
        cache_mapExtend.put("", "");
        cache_report_feed_type = 0;
    }
}
