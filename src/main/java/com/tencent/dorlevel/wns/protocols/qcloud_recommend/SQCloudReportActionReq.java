/*
 * Holds one request record in the JCE wire format. writeTo encodes the twelve fields under tags 1
 * to 12, and readFrom decodes the same tags back into the public fields. Each constructor first
 * gives every field a default, then overwrites a leading run of fields, in declaration order, with
 * its arguments. The static cache_extend and cache_geo objects are shared by all instances and are
 * used only by readFrom, to tell the decoder which map and struct types to build. Tag numbers in
 * writeTo and readFrom have to stay paired, because a peer decodes by tag, not by position.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQCloudReportActionReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template map shared by every instance. readFrom passes it to the stream so the decoder knows
     * tag 5 holds a map of String to String. The static block at the end of the class fills it
     * once, before any instance can exist.
     */
    static Map<String, String> cache_extend = new HashMap<>();
    /**
     * Template struct for tag 6. It is assigned in the static block rather than here, but class
     * initialization still finishes before readFrom can use it.
     */
    static SQCloudGeometry cache_geo;

    /**
     * Reference fields are written only when non-null, so a null field is simply absent from the
     * encoded record. The three int fields (tags 2, 4 and 12) are always written. Example: with
     * extend and geo left null, as the no-argument constructor sets them, the output carries tags
     * 1 to 4 and 7 to 12 and omits 5 and 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.action_time) {
            _os.write(this.action_time, 1);
        }
        _os.write(this.action_type, 2);
        if (null != this.bid) {
            _os.write(this.bid, 3);
        }
        _os.write(this.data_type, 4);
        // The map goes out with whatever entries it holds now. The constructors keep the caller's
        // reference, so changes the caller made after construction are included.
        if (null != this.extend) {
            _os.write(this.extend, 5);
        }
        if (null != this.geo) {
            _os.write(this.geo, 6);
        }
        if (null != this.item_id) {
            _os.write(this.item_id, 7);
        }
        if (null != this.request_id) {
            _os.write(this.request_id, 8);
        }
        if (null != this.scene_id) {
            _os.write(this.scene_id, 9);
        }
        if (null != this.trace_id) {
            _os.write(this.trace_id, 10);
        }
        if (null != this.uid) {
            _os.write(this.uid, 11);
        }
        _os.write(this.uid_type, 12);
    }

    /**
     * Every read passes false as the required flag, so a record missing any tag still decodes. The
     * int reads pass the field's current value as the fallback: an absent tag 2 leaves action_type
     * as it was, which is 1 after the no-argument constructor. Reads run in ascending tag order,
     * matching writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.action_time = _is.readString(1, false);
        this.action_type = _is.read(this.action_type, 2, false);
        this.bid = _is.readString(3, false);
        this.data_type = _is.read(this.data_type, 4, false);
        // Unchecked cast. cache_extend only supplies the key and value types, and the decoded map
        // is assigned to extend in place of any map held before, not merged into it.
        this.extend = (Map<String, String>) _is.read((Object) cache_extend, 5, false);
        // cache_geo serves only as the type template for tag 6; the struct returned by the read is
        // what ends up in geo.
        this.geo = (SQCloudGeometry) _is.read(cache_geo, 6, false);
        this.item_id = _is.readString(7, false);
        this.request_id = _is.readString(8, false);
        this.scene_id = _is.readString(9, false);
        this.trace_id = _is.readString(10, false);
        this.uid = _is.readString(11, false);
        this.uid_type = _is.read(this.uid_type, 12, false);
    }

    /**
     * Defaults: every String is "", extend and geo are null, action_type is 1, data_type is 2 and
     * uid_type is 0. Because writeTo skips null fields, tags 5 and 6 stay out of the encoding
     * until extend and geo are set.
     */
    public SQCloudReportActionReq() {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
    }

    /**
     * Each constructor from here on repeats the full default block and then overwrites the first N
     * fields in declaration order. Passing null for a String argument stores null, which writeTo
     * then omits instead of sending an empty string.
     */
    public SQCloudReportActionReq(String action_time) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
    }

    /**
     * Example: new SQCloudReportActionReq("t", 3) gives action_time "t" and action_type 3, while
     * data_type stays 2 and uid_type stays 0.
     */
    public SQCloudReportActionReq(String action_time, int action_type) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
    }

    /**
     * extend is stored by reference, not copied, so the caller and this instance share one map.
     */
    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
    }

    /**
     * geo is also kept by reference; a null geo leaves tag 6 out of the encoding.
     */
    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id, String request_id) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
        this.request_id = request_id;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id, String request_id, String scene_id) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
        this.request_id = request_id;
        this.scene_id = scene_id;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id, String request_id, String scene_id, String trace_id) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.trace_id = trace_id;
    }

    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id, String request_id, String scene_id, String trace_id, String uid) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.trace_id = trace_id;
        this.uid = uid;
    }

    /**
     * Full form: every field comes from an argument, so each default assigned in the block above
     * is overwritten.
     */
    public SQCloudReportActionReq(String action_time, int action_type, String bid, int data_type, Map<String, String> extend, SQCloudGeometry geo, String item_id, String request_id, String scene_id, String trace_id, String uid, int uid_type) {
        this.action_time = "";
        this.action_type = 1;
        this.bid = "";
        this.data_type = 2;
        this.extend = null;
        this.geo = null;
        this.item_id = "";
        this.request_id = "";
        this.scene_id = "";
        this.trace_id = "";
        this.uid = "";
        this.uid_type = 0;
        this.action_time = action_time;
        this.action_type = action_type;
        this.bid = bid;
        this.data_type = data_type;
        this.extend = extend;
        this.geo = geo;
        this.item_id = item_id;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.trace_id = trace_id;
        this.uid = uid;
        this.uid_type = uid_type;
    }

    /**
     * The fields are public and mutable, so callers may change any of them between construction
     * and writeTo. Each field's tag is its position in declaration order, starting with this one
     * at tag 1.
     */
    public String action_time;

    /**
     * Encoded at tag 2. As a primitive it is always written, even when left at its default of 1.
     */
    public int action_type;

    public String bid;

    /**
     * Tag 4, default 2, always written.
     */
    public int data_type;

    /**
     * Tag 5; the only map field, typed to match cache_extend.
     */
    public Map<String, String> extend;

    /**
     * Tag 6, default null; typed to match cache_geo.
     */
    public SQCloudGeometry geo;

    public String item_id;

    public String request_id;

    public String scene_id;

    public String trace_id;

    public String uid;

    /**
     * Tag 12, the last one; always written, default 0.
     */
    public int uid_type;

    static {
        // Adds one placeholder entry so the template map carries String keys and values for the
        // decoder.
        cache_extend.put("", "");
        cache_geo = new SQCloudGeometry();
    }
}
