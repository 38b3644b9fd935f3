/*
 * Carries one record of twenty-one fields in the JCE format. writeTo emits them under tags 1 to 21
 * in tag order, and readFrom reads the same tags back into the public fields, so the two methods
 * must change together. The six numeric fields (data_type, free, platform, price, publish, score)
 * always go onto the wire, while each String, map or struct field is emitted only when non-null.
 * Constructors set every field to a default, then overwrite a prefix of the fields, in declaration
 * order, from their arguments. The static cache_extend and cache_geo objects are shared type
 * templates, used only while decoding tags 6 and 8.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQCloudReportItemReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by all instances; readFrom hands it to the decoder as the shape of tag 6, a map from
     * String to String. The static block at the end of the class adds its one entry.
     */
    static Map<String, String> cache_extend = new HashMap<>();
    /**
     * Struct template for tag 8, built in the static block. Class initialization completes before
     * any readFrom call can reach it, so it is already set there.
     */
    static SQCloudGeometry cache_geo;

    /**
     * Walks tags 1 to 21 in ascending order. Null reference fields are skipped rather than written
     * as empty, so a decoder sees them as absent. Primitive fields cannot be null and are written
     * every time. Example: a default-constructed instance writes tags 1 to 5, 7 and 9 to 21, and
     * leaves out 6 (extend) and 8 (geo), which start as null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.bid) {
            _os.write(this.bid, 1);
        }
        if (null != this.big_type) {
            _os.write(this.big_type, 2);
        }
        // data_type is an int, written even at its default of 1.
        _os.write(this.data_type, 3);
        if (null != this.describe) {
            _os.write(this.describe, 4);
        }
        if (null != this.expire_time) {
            _os.write(this.expire_time, 5);
        }
        // extend goes out as the map it currently references. The constructors store the caller's
        // map without copying, so edits the caller makes after construction are included here.
        if (null != this.extend) {
            _os.write(this.extend, 6);
        }
        // free, like every numeric field in this method, has no null check and is always written.
        _os.write(this.free, 7);
        if (null != this.geo) {
            _os.write(this.geo, 8);
        }
        if (null != this.item_id) {
            _os.write(this.item_id, 9);
        }
        if (null != this.item_time) {
            _os.write(this.item_time, 10);
        }
        if (null != this.middle_type) {
            _os.write(this.middle_type, 11);
        }
        // platform, price and publish sit on consecutive tags 12 to 14 and are always written;
        // price is a float between two int fields.
        _os.write(this.platform, 12);
        _os.write(this.price, 13);
        _os.write(this.publish, 14);
        if (null != this.pool_id) {
            _os.write(this.pool_id, 15);
        }
        if (null != this.request_id) {
            _os.write(this.request_id, 16);
        }
        // score, a float, is the last numeric field and is written unconditionally at tag 17.
        _os.write(this.score, 17);
        if (null != this.tags) {
            _os.write(this.tags, 18);
        }
        if (null != this.small_type) {
            _os.write(this.small_type, 19);
        }
        if (null != this.url) {
            _os.write(this.url, 20);
        }
        // vender closes the record at tag 21; no field comes after it.
        if (null != this.vender) {
            _os.write(this.vender, 21);
        }
    }

    /**
     * Every read passes false as the required flag, so a record missing any tag still decodes. The
     * numeric reads pass the field's current value as the fallback: decoding a record without tag
     * 12 into a fresh instance keeps platform at 1. String reads take whatever readString returns
     * for their tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.bid = _is.readString(1, false);
        this.big_type = _is.readString(2, false);
        this.data_type = _is.read(this.data_type, 3, false);
        this.describe = _is.readString(4, false);
        this.expire_time = _is.readString(5, false);
        // Unchecked cast. cache_extend only tells the decoder the key and value types, and the
        // result is assigned to extend in place of any map held before.
        this.extend = (Map<String, String>) _is.read((Object) cache_extend, 6, false);
        this.free = _is.read(this.free, 7, false);
        // cache_geo is the type template for tag 8; the struct returned by the read is what ends
        // up in geo.
        this.geo = (SQCloudGeometry) _is.read(cache_geo, 8, false);
        this.item_id = _is.readString(9, false);
        this.item_time = _is.readString(10, false);
        this.middle_type = _is.readString(11, false);
        this.platform = _is.read(this.platform, 12, false);
        // price and score use the float overload of read, which Java selects from the type of the
        // fallback argument.
        this.price = _is.read(this.price, 13, false);
        this.publish = _is.read(this.publish, 14, false);
        this.pool_id = _is.readString(15, false);
        this.request_id = _is.readString(16, false);
        this.score = _is.read(this.score, 17, false);
        this.tags = _is.readString(18, false);
        this.small_type = _is.readString(19, false);
        this.url = _is.readString(20, false);
        this.vender = _is.readString(21, false);
    }

    /**
     * Defaults: every String is "", extend and geo are null, data_type and platform are 1, free
     * and publish are 0, and price and score are 0.0f. Since extend and geo start null, writeTo
     * omits tags 6 and 8 until they are set.
     */
    public SQCloudReportItemReq() {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
    }

    /**
     * From here on, each constructor repeats the whole default block and then assigns its
     * arguments to the first N fields in declaration order. Fields after the last argument keep
     * the defaults above.
     */
    public SQCloudReportItemReq(String bid) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
    }

    /**
     * Example: new SQCloudReportItemReq("b", "t") sets bid to "b" and big_type to "t", leaving
     * data_type at 1 and platform at 1.
     */
    public SQCloudReportItemReq(String bid, String big_type) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
    }

    /**
     * The data_type argument replaces the default of 1; passing 1 gives the same object as the
     * two-argument form.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
    }

    /**
     * A null expire_time is stored as null, so writeTo drops tag 5 rather than sending an empty
     * string.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
    }

    /**
     * extend is stored by reference, so the caller and this instance share one map.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
    }

    /**
     * free is the first primitive argument; any int is stored unchanged, with no range check.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
    }

    /**
     * geo is kept by reference like extend; passing null leaves tag 8 out of the encoding.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
    }

    /**
     * platform overrides the default of 1. From this constructor onward, callers who want the
     * default must pass 1 explicitly.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
    }

    /**
     * price takes any float value as given; nothing here checks its range.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
    }

    /**
     * Example: with pool_id "p" and every earlier argument supplied, request_id, tags, small_type,
     * url and vender stay "" and score stays 0.0f.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
    }

    /**
     * score is the last numeric argument; the longer constructors after this one add only String
     * fields.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id, float score) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
        this.score = score;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id, float score, String tags) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
        this.score = score;
        this.tags = tags;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id, float score, String tags, String small_type) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
        this.score = score;
        this.tags = tags;
        this.small_type = small_type;
    }

    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id, float score, String tags, String small_type, String url) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
        this.score = score;
        this.tags = tags;
        this.small_type = small_type;
        this.url = url;
    }

    /**
     * Full form: all twenty-one fields come from arguments, so each default assigned in the block
     * above is overwritten.
     */
    public SQCloudReportItemReq(String bid, String big_type, int data_type, String describe, String expire_time, Map<String, String> extend, int free, SQCloudGeometry geo, String item_id, String item_time, String middle_type, int platform, float price, int publish, String pool_id, String request_id, float score, String tags, String small_type, String url, String vender) {
        this.bid = "";
        this.big_type = "";
        this.data_type = 1;
        this.describe = "";
        this.expire_time = "";
        this.extend = null;
        this.free = 0;
        this.geo = null;
        this.item_id = "";
        this.item_time = "";
        this.middle_type = "";
        this.platform = 1;
        this.price = 0.0f;
        this.publish = 0;
        this.pool_id = "";
        this.request_id = "";
        this.score = 0.0f;
        this.tags = "";
        this.small_type = "";
        this.url = "";
        this.vender = "";
        this.bid = bid;
        this.big_type = big_type;
        this.data_type = data_type;
        this.describe = describe;
        this.expire_time = expire_time;
        this.extend = extend;
        this.free = free;
        this.geo = geo;
        this.item_id = item_id;
        this.item_time = item_time;
        this.middle_type = middle_type;
        this.platform = platform;
        this.price = price;
        this.publish = publish;
        this.pool_id = pool_id;
        this.request_id = request_id;
        this.score = score;
        this.tags = tags;
        this.small_type = small_type;
        this.url = url;
        this.vender = vender;
    }

    /**
     * Public mutable fields. Each one's writeTo and readFrom tag is its position in declaration
     * order, with bid at tag 1.
     */
    public String bid;

    public String big_type;

    /**
     * Tag 3, default 1, always encoded.
     */
    public int data_type;

    public String describe;

    public String expire_time;

    /**
     * Tag 6; typed to match cache_extend so the decoder builds the same map type.
     */
    public Map<String, String> extend;

    /**
     * Tag 7, default 0.
     */
    public int free;

    /**
     * Tag 8, default null; typed to match cache_geo.
     */
    public SQCloudGeometry geo;

    public String item_id;

    public String item_time;

    public String middle_type;

    /**
     * Tag 12, default 1.
     */
    public int platform;

    /**
     * Tag 13, default 0.0f.
     */
    public float price;

    /**
     * Tag 14, default 0.
     */
    public int publish;

    public String pool_id;

    public String request_id;

    /**
     * Tag 17, default 0.0f.
     */
    public float score;

    public String tags;

    public String small_type;

    public String url;

    /**
     * Tag 21, the highest tag in the record.
     */
    public String vender;

    static {
        // Adds one placeholder entry so the template map carries String keys and values for the
        // decoder.
        cache_extend.put("", "");
        cache_geo = new SQCloudGeometry();
    }
}
