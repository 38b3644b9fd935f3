package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tagged message with tags 0 to 5. writeTo and readFrom must keep the same tag for each field.
 */
public final class AdsUserPacketTag extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int bucket_id;
    public int id;
    public int packet_id;
    public int packet_type;
    public String tag;
    public int weight;

    /**
     * Every constructor resets all six fields, then assigns its arguments in tag order. tag starts
     * empty, not null, so it is written unless set to null.
     */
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
     * Ints are always written. tag is skipped when null, so tag 4 can be missing while tag 5 is
     * still present.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.id, 0);
        _os.O000000o(this.bucket_id, 1);
        _os.O000000o(this.packet_id, 2);
        _os.O000000o(this.packet_type, 3);
        if (this.tag != null) {
            _os.O000000o(this.tag, 4);
        }
        _os.O000000o(this.weight, 5);
    }

    /**
     * Reads in the same tag order writeTo uses. The string read receives no current value, and its
     * result replaces the default.
     */
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(this.id, 0, false);
        this.bucket_id = _is.O000000o(this.bucket_id, 1, false);
        this.packet_id = _is.O000000o(this.packet_id, 2, false);
        this.packet_type = _is.O000000o(this.packet_type, 3, false);
        this.tag = _is.O000000o(4, false);
        this.weight = _is.O000000o(this.weight, 5, false);
    }
}
