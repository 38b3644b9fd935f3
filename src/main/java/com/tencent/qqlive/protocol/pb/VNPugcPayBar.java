/*
 * Carries two optional strings, cid and vid, and two optional int32 codes, pay_type and
 * cid_pay_type, as an immutable protobuf message built with Wire. The nested adapter sizes it,
 * writes it and reads it. Encode emits the non-null fields in tag order 1 to 4 and then the
 * unknown fields. Decode fills a Builder one tag at a time and builds the message when the message
 * ends. newBuilder() and redact() pass an instance back through the Builder, and equals and
 * hashCode include the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class VNPugcPayBar extends Message<VNPugcPayBar, VNPugcPayBar.Builder> {
    public static final ProtoAdapter<VNPugcPayBar> ADAPTER = new ProtoAdapter_VNPugcPayBar();
    /**
     * These zero defaults are only published constants. build() leaves an unset Integer null, and
     * encode then omits the field entirely instead of writing 0.
     */
    public static final Integer DEFAULT_CID_PAY_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_CID = "";
    public static final Integer DEFAULT_PAY_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_VID = "";
    private static final long serialVersionUID = 0;
    /**
     * Declared out of tag order; only the tag values govern the wire layout.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer cid_pay_type;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cid;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer pay_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    /**
     * Setters return this for chaining. build() snapshots the four values and the unknown fields
     * collected so far.
     */
    public static final class Builder extends Message.Builder<VNPugcPayBar, Builder> {
        public Integer cid_pay_type;
        public String cid;
        public Integer pay_type;
        public String vid;

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder pay_type(Integer pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder cid_pay_type(Integer cid_pay_type) {
            this.cid_pay_type = cid_pay_type;
            return this;
        }

        @Override
        public VNPugcPayBar build() {
            // The constructor order is cid, vid, pay_type, cid_pay_type. Swapping the two Strings,
            // or the two Integers, would still compile.
            return new VNPugcPayBar(this.cid, this.vid, this.pay_type, this.cid_pay_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VNPugcPayBar extends ProtoAdapter<VNPugcPayBar> {
        ProtoAdapter_VNPugcPayBar() {
            super(FieldEncoding.LENGTH_DELIMITED, VNPugcPayBar.class);
        }

        @Override
        public int encodedSize(VNPugcPayBar bar) {
            int i;
            int i2 = 0;
            if (bar.cid != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, bar.cid);
            } else {
                i = 0;
            }
            if (bar.vid != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, bar.vid);
            }
            i = i + i2;
            int encodedSizeWithTag = bar.pay_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, bar.pay_type) : 0;
            i2 = bar.cid_pay_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, bar.cid_pay_type) : 0;
            return (i + encodedSizeWithTag) + i2 + bar.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VNPugcPayBar bar) throws IOException {
            if (bar.cid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, bar.cid);
            }
            if (bar.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, bar.vid);
            }
            // A null Integer is skipped, so an explicit 0 and an unset field differ on the wire: 0
            // is written as two bytes, null as none.
            if (bar.pay_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, bar.pay_type);
            }
            if (bar.cid_pay_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, bar.cid_pay_type);
            }
            // Raw unknown bytes are appended after the known fields so that data from a newer
            // schema is not lost on re-encode.
            writer.writeBytes(bar.unknownFields());
        }

        @Override
        public VNPugcPayBar decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.cid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.vid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.pay_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            builder.cid_pay_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unrecognized tags are decoded with the raw adapter for their
                            // encoding and stored, to be written back out by encode.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                    continue;
                }
                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public VNPugcPayBar redact(VNPugcPayBar bar) {
            Builder newBuilder = bar.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * No unknown fields.
     */
    public VNPugcPayBar(String cid, String vid, Integer pay_type, Integer cid_pay_type) {
        this(cid, vid, pay_type, cid_pay_type, ByteString.EMPTY);
    }

    public VNPugcPayBar(String cid, String vid, Integer pay_type, Integer cid_pay_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cid = cid;
        this.vid = vid;
        this.pay_type = pay_type;
        this.cid_pay_type = cid_pay_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cid = this.cid;
        builder.vid = this.vid;
        builder.pay_type = this.pay_type;
        builder.cid_pay_type = this.cid_pay_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VNPugcPayBar)) {
            return false;
        }
        VNPugcPayBar bar = (VNPugcPayBar) obj;
        if (unknownFields().equals(bar.unknownFields()) && Internal.equals(this.cid, bar.cid) && Internal.equals(this.vid, bar.vid) && Internal.equals(this.pay_type, bar.pay_type) && Internal.equals(this.cid_pay_type, bar.cid_pay_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = ((((((((unknownFields().hashCode() * 37) + (this.cid != null ? this.cid.hashCode() : 0)) * 37) + (this.vid != null ? this.vid.hashCode() : 0)) * 37) + (this.pay_type != null ? this.pay_type.hashCode() : 0)) * 37) + (this.cid_pay_type != null ? this.cid_pay_type.hashCode() : 0));
            this.hashCode = hashCode;
            i = hashCode;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.cid != null) {
            stringBuilder.append(", cid=");
            stringBuilder.append(this.cid);
        }
        if (this.vid != null) {
            stringBuilder.append(", vid=");
            stringBuilder.append(this.vid);
        }
        if (this.pay_type != null) {
            stringBuilder.append(", pay_type=");
            stringBuilder.append(this.pay_type);
        }
        if (this.cid_pay_type != null) {
            stringBuilder.append(", cid_pay_type=");
            stringBuilder.append(this.cid_pay_type);
        }
        return stringBuilder.replace(0, 2, "VNPugcPayBar{").append('}').toString();
    }
}
