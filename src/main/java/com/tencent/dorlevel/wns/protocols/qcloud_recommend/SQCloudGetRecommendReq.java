/*
 * Recommendation request whose eleven fields are encoded at JCE tags 1 to 11, with no tag 0. It
 * nests an SQCloudGeometry at tag 3 and a string-to-string map at tag 11. The static cache_geo and
 * cache_extend, shared by all objects, are the type templates readFrom hands to the stream for
 * those two tags. writeTo always writes the three int fields and skips any null string, geo or
 * extend. Each constructor sets a leading run of fields in tag order, from none up to all eleven.
 */
package com.tencent.dorlevel.wns.protocols.qcloud_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQCloudGetRecommendReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Prototypes the stream uses to decode the geo and extend fields.
    static SQCloudGeometry cache_geo = new SQCloudGeometry();
    /**
     * Given its single sample entry by the static block at the end of the class, which runs after
     * this initializer.
     */
    static Map<String, String> cache_extend = new HashMap<>();
    public String bid = "";
    public String cid = "";
    /**
     * geo is null unless it is set, so by default tag 3 is left out of the encoding.
     */
    public SQCloudGeometry geo = null;
    public String pool_id = "";
    public int request_num = 0;
    public String request_id = "";
    public String scene_id = "";
    public int service_type = 0;
    public String uid = "";
    public int uid_type = 0;
    /**
     * extend is null unless it is set, and writeTo then omits tag 11.
     */
    public Map<String, String> extend = null;

    /**
     * Tag numbers match readFrom one for one, from bid at 1 to extend at 11, so an encoded request
     * decodes back into the same fields.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.bid != null) {
            jceoutputstream.write(this.bid, 1);
        }
        if (this.cid != null) {
            jceoutputstream.write(this.cid, 2);
        }
        if (this.geo != null) {
            jceoutputstream.write(this.geo, 3);
        }
        if (this.pool_id != null) {
            jceoutputstream.write(this.pool_id, 4);
        }
        // request_num, service_type and uid_type are ints, so they are written even when 0. A
        // default-built request therefore writes tags 1, 2 and 4 to 10, and omits only 3 and 11.
        jceoutputstream.write(this.request_num, 5);
        if (this.request_id != null) {
            jceoutputstream.write(this.request_id, 6);
        }
        if (this.scene_id != null) {
            jceoutputstream.write(this.scene_id, 7);
        }
        jceoutputstream.write(this.service_type, 8);
        if (this.uid != null) {
            jceoutputstream.write(this.uid, 9);
        }
        jceoutputstream.write(this.uid_type, 10);
        if (this.extend != null) {
            jceoutputstream.write(this.extend, 11);
        }
    }

    /**
     * Sets only bid. geo and extend stay null, so they are not encoded.
     */
    public SQCloudGetRecommendReq(String bid) {
        this.bid = bid;
    }

    /**
     * The map and geo are stored by reference. Changes the caller makes to them afterwards show up
     * in the next writeTo.
     */
    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id, String scene_id, int service_type, String uid, int uid_type, Map<String, String> extend) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.service_type = service_type;
        this.uid = uid;
        this.uid_type = uid_type;
        this.extend = extend;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id, String scene_id, int service_type, String uid, int uid_type) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.service_type = service_type;
        this.uid = uid;
        this.uid_type = uid_type;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id, String scene_id, int service_type, String uid) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.service_type = service_type;
        this.uid = uid;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id, String scene_id, int service_type) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
        this.scene_id = scene_id;
        this.service_type = service_type;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id, String scene_id) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
        this.scene_id = scene_id;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num, String request_id) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
        this.request_id = request_id;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id, int request_num) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
        this.request_num = request_num;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo, String pool_id) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
        this.pool_id = pool_id;
    }

    public SQCloudGetRecommendReq(String bid, String cid, SQCloudGeometry geo) {
        this.bid = bid;
        this.cid = cid;
        this.geo = geo;
    }

    public SQCloudGetRecommendReq(String bid, String cid) {
        this.bid = bid;
        this.cid = cid;
    }

    public SQCloudGetRecommendReq() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.bid = jceinputstream.readString(1, false);
        this.cid = jceinputstream.readString(2, false);
        // cache_geo is passed as the type template for tag 3, and the decoded struct is cast back
        // to SQCloudGeometry.
        this.geo = (SQCloudGeometry) jceinputstream.read(cache_geo, 3, false);
        this.pool_id = jceinputstream.readString(4, false);
        // request_num is its own fallback, so a missing tag 5 keeps its current value.
        this.request_num = jceinputstream.read(this.request_num, 5, false);
        this.request_id = jceinputstream.readString(6, false);
        this.scene_id = jceinputstream.readString(7, false);
        this.service_type = jceinputstream.read(this.service_type, 8, false);
        this.uid = jceinputstream.readString(9, false);
        this.uid_type = jceinputstream.read(this.uid_type, 10, false);
        // Casting cache_extend to Object makes Java choose the stream's Object-taking read
        // overload. The result is stored through a raw Map cast, with no check on key or value
        // types.
        this.extend = (Map) jceinputstream.read((Object) cache_extend, 11, false);
    }

    // Sample entry that tells the decoder the map's key and value types.
    static {
        // This runs after cache_extend's field initializer, because static initializers execute in
        // textual order, so the map exists when the entry is added.
        cache_extend.put("", "");
    }
}
