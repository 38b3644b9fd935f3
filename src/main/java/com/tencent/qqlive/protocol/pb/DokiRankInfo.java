/*
 * Holds an immutable message of a rank number string, a trend enum and a description, and encodes
 * and decodes it through the Wire library. The fields are declared in a different order from their
 * tags, but encode always writes tags 1, 2 and 3 in ascending order. Decode keeps trend numbers
 * the enum does not define as unknown varint fields rather than failing.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class DokiRankInfo extends Message<DokiRankInfo, DokiRankInfo.Builder> {
    public static final ProtoAdapter<DokiRankInfo> ADAPTER = new ProtoAdapter_DokiRankInfo();
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_RANK_NUM = "";
    /**
     * The constructor never applies this default. An unset trend stays null rather than becoming
     * DOKI_RANK_TREND_TYPE_UNSPECIFIED.
     */
    public static final DokiRankTrendType DEFAULT_TREND_TYPE = DokiRankTrendType.DOKI_RANK_TREND_TYPE_UNSPECIFIED;

    private static final long serialVersionUID = 0;
    /**
     * This field is declared first but carries tag 3; the wire order comes from the tags, not from
     * declaration order.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String description;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String rank_num;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.DokiRankTrendType#ADAPTER")

    public final DokiRankTrendType trend_type;

    private static final class ProtoAdapter_DokiRankInfo extends ProtoAdapter<DokiRankInfo> {
        ProtoAdapter_DokiRankInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiRankInfo.class);
        }

        /**
         * Adds the tagged size of each non-null field plus the raw unknown bytes. Because this is
         * a sum, field order does not matter here, but the total must still match what encode
         * writes.
         */
        public int encodedSize(DokiRankInfo value) {
            return (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.description) : 0) + (value.rank_num != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.rank_num) : 0) + (value.trend_type != null ? DokiRankTrendType.ADAPTER.encodedSizeWithTag(2, value.trend_type) : 0) + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order, and a null field is skipped. The unknown bytes follow
         * last, verbatim.
         */
        public void encode(ProtoWriter writer, DokiRankInfo value) throws IOException {
            if (value.rank_num != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rank_num);
            }
            if (value.trend_type != null) {
                DokiRankTrendType.ADAPTER.encodeWithTag(writer, 2, value.trend_type);
            }
            if (value.description != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Unlike a break-then-return layout, this loop closes the message and builds the result
         * right where the end marker (-1) is seen.
         */
        public DokiRankInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.rank_num(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // The enum codec throws when a number has no constant. For example, a
                        // value of 7 leaves trend_type null and is stored as unknown field 2 with
                        // varint 7, so re-encoding writes it back after the known fields.
                        try {
                            builder.trend_type(DokiRankTrendType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown varint fields
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 3:
                        builder.description(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * No field here is nested or cleared, so redaction only drops unknown fields, including
         * any preserved unrecognised trend numbers.
         */
        public DokiRankInfo redact(DokiRankInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DokiRankInfo(String rank_num, DokiRankTrendType trend_type, String description) {
        this(rank_num, trend_type, description, ByteString.EMPTY);
    }

    public DokiRankInfo(String rank_num, DokiRankTrendType trend_type, String description, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rank_num = rank_num;
        this.trend_type = trend_type;
        this.description = description;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_num = this.rank_num;
        builder.trend_type = this.trend_type;
        builder.description = this.description;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DokiRankInfo)) {
            return false;
        }
        DokiRankInfo o = (DokiRankInfo) other;
        // Unknown fields are compared too, so an unrecognised trend number kept from decoding
        // makes two otherwise equal messages differ.
        return unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.rank_num, o.rank_num) && com.squareup.wire.internal.Internal.equals(this.trend_type, o.trend_type) && com.squareup.wire.internal.Internal.equals(this.description, o.description);
    }

    /**
     * The hash is cached in the inherited field, with 0 meaning not computed. It is built as
     * ((unknown*37 + rank_num)*37 + trend_type)*37 + description, with 0 for each null field.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = ((((unknownFields().hashCode() * 37) + (this.rank_num != null ? this.rank_num.hashCode() : 0)) * 37) + (this.trend_type != null ? this.trend_type.hashCode() : 0)) * 37;
        if (this.description != null) {
            hashCode += this.description.hashCode();
        }
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * The leading ", " of the first present field is replaced by "DokiRankInfo{". With all fields
     * null, the output is "DokiRankInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.rank_num != null) {
            builder.append(", rank_num=").append(this.rank_num);
        }
        if (this.trend_type != null) {
            builder.append(", trend_type=").append(this.trend_type);
        }
        if (this.description != null) {
            builder.append(", description=").append(this.description);
        }
        return builder.replace(0, 2, "DokiRankInfo{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DokiRankInfo, Builder> {
        public String description;
        public String rank_num;
        public DokiRankTrendType trend_type;

        public Builder rank_num(String rank_num) {
            this.rank_num = rank_num;
            return this;
        }

        public Builder trend_type(DokiRankTrendType trend_type) {
            this.trend_type = trend_type;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public DokiRankInfo build() {
            // The unknown fields gathered during decode or newBuilder are passed to the new
            // instance here.
            return new DokiRankInfo(this.rank_num, this.trend_type, this.description, super.buildUnknownFields());
        }
    }
}
