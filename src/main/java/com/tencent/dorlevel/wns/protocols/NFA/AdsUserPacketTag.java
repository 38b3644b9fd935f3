/*
 * Holds one user tag record and converts it to and from JCE tags 0 to 5, with writeTo and readFrom
 * using the same order. Constructors reset every field to 0 or an empty tag string, then copy a
 * growing prefix of their arguments in tag order.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsUserPacketTag extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bucket_id;
    public int id;
    public int packet_id;
    public int packet_type;
    /**
     * The only reference field. writeTo skips tag 4 when it is null, and readFrom reads it without
     * a fallback value.
     */
    public String tag;
    public int weight;

    public AdsUserPacketTag() {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
    }

    public AdsUserPacketTag(int id) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
    }

    public AdsUserPacketTag(int id, int bucket_id) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
        this.bucket_id = bucket_id;
    }

    public AdsUserPacketTag(int id, int bucket_id, int packet_id) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
        this.bucket_id = bucket_id;
        this.packet_id = packet_id;
    }

    public AdsUserPacketTag(int id, int bucket_id, int packet_id, int packet_type) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
        this.bucket_id = bucket_id;
        this.packet_id = packet_id;
        this.packet_type = packet_type;
    }

    public AdsUserPacketTag(int id, int bucket_id, int packet_id, int packet_type, String tag) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
        this.bucket_id = bucket_id;
        this.packet_id = packet_id;
        this.packet_type = packet_type;
        this.tag = tag;
    }

    /**
     * Example: new AdsUserPacketTag(1, 2, 3, 4, "x", 5) sets id 1, bucket_id 2, packet_id 3,
     * packet_type 4, tag "x" and weight 5, which map to tags 0 to 5 in that order.
     */
    public AdsUserPacketTag(int id, int bucket_id, int packet_id, int packet_type, String tag, int weight) {
        this.id = 0;
        this.bucket_id = 0;
        this.packet_id = 0;
        this.packet_type = 0;
        this.tag = "";
        this.weight = 0;
        this.id = id;
        this.bucket_id = bucket_id;
        this.packet_id = packet_id;
        this.packet_type = packet_type;
        this.tag = tag;
        this.weight = weight;
    }

    /**
     * All five int fields are always written. A default instance emits tags 0 to 5, all zero
     * except tag 4, which holds the empty string.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.bucket_id, 1);
        _os.write(this.packet_id, 2);
        _os.write(this.packet_type, 3);
        if (this.tag != null) {
            _os.write(this.tag, 4);
        }
        _os.write(this.weight, 5);
    }

    /**
     * Every read is optional, and each int read falls back to the field's current value. Decoding
     * a stream that lacks tag 5 into an instance with weight 7 therefore leaves weight at 7.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.bucket_id = _is.read(this.bucket_id, 1, false);
        this.packet_id = _is.read(this.packet_id, 2, false);
        this.packet_type = _is.read(this.packet_type, 3, false);
        this.tag = _is.readString(4, false);
        this.weight = _is.read(this.weight, 5, false);
    }
}
