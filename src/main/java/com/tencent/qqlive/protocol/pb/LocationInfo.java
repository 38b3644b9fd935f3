/*
 * Holds five optional numeric values as an immutable Wire protobuf message and converts them to
 * and from the protobuf wire format. Values are collected in the nested Builder,
 * ProtoAdapter_LocationInfo reads and writes bytes through that builder, and build() freezes the
 * result, while newBuilder() goes the other way for copy-and-modify. Any field may be null,
 * meaning absent: encoding skips it, decoding leaves it null when its tag never appears, and
 * toString leaves it out. Tags the adapter does not recognise are kept as raw unknown bytes that
 * take part in equals and hashCode and are written back after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class LocationInfo
        extends com.squareup.wire.Message<LocationInfo, LocationInfo.Builder> {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Float DEFAULT_LATITUDE = 0.0f;
    public static final Float DEFAULT_LONGITUDE = 0.0f;
    public static final Double DEFAULT_ACCURACY = 0.0d;
    public static final Integer DEFAULT_AREA_MODE = 0;
    /**
     * Every constructor hands this one adapter to the superclass. It keeps no per-call state in
     * fields, so every LocationInfo is serialized through the same instance.
     */
    public static final ProtoAdapter<LocationInfo> ADAPTER = new ProtoAdapter_LocationInfo();
    /**
     * Tag 1 is written as a varint. A negative int32 is sign-extended to 64 bits, so it always
     * takes ten data bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer type;
    /**
     * Tags 2 and 3 are fixed 32-bit floats, so each present value costs exactly 5 bytes whatever
     * its magnitude: 1 key byte plus 4 data bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float latitude;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float longitude;
    /**
     * Tag 4 is a fixed 64-bit double, costing 1 key byte plus 8 data bytes when present.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    public final Double accuracy;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer area_mode;

    /**
     * Used when there are no unknown fields to carry; delegating with ByteString.EMPTY keeps
     * unknownFields() non-null.
     */
    public LocationInfo(final Integer type, final Float latitude, final Float longitude, final Double accuracy, final Integer area_mode) {
        this(type, latitude, longitude, accuracy, area_mode, ByteString.EMPTY);
    }

    public LocationInfo(final Integer type,
                        final Float latitude,
                        final Float longitude,
                        final Double accuracy,
                        final Integer area_mode,
                        final ByteString unknownFields) {
        // The fields are final and set exactly once here, so a message cannot change after
        // construction and its cached hash stays valid.
        super(ADAPTER, unknownFields);
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.area_mode = area_mode;
    }

    @Override
    public Builder newBuilder() {
        // Copies every known field and the unknown bytes into a fresh builder. Edits to that
        // builder leave this message untouched, and calling build() on it unchanged gives an equal
        // message.
        final Builder builder = new Builder();
        builder.type = this.type;
        builder.latitude = this.latitude;
        builder.longitude = this.longitude;
        builder.accuracy = this.accuracy;
        builder.area_mode = this.area_mode;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocationInfo)) {
            return false;
        }
        final LocationInfo o = (LocationInfo)other;
        // Unknown bytes are compared first, so two messages with the same five values but
        // different preserved unknown tags are unequal. Float and Double equality compares bit
        // patterns: NaN equals NaN, but 0.0f and -0.0f differ.
        return this.unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.type,
                o.type) && com.squareup.wire.internal.Internal.equals(this.latitude,
                o.latitude) && com.squareup.wire.internal.Internal.equals(this.longitude,
                o.longitude) && com.squareup.wire.internal.Internal.equals(this.accuracy,
                o.accuracy) && com.squareup.wire.internal.Internal.equals(this.area_mode, o.area_mode);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really is 0 recomputes it on every call but still returns the same
        // value. Each step multiplies by 37 and adds the next field's hash, using 0 for null.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + ((this.type != null) ? this.type.hashCode() : 0);
            result = result * 37 + ((this.latitude != null) ? this.latitude.hashCode() : 0);
            result = result * 37 + ((this.longitude != null) ? this.longitude.hashCode() : 0);
            result = result * 37 + ((this.accuracy != null) ? this.accuracy.hashCode() : 0);
            result = result * 37 + ((this.area_mode != null) ? this.area_mode.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }
        if (this.latitude != null) {
            builder.append(", latitude=").append(this.latitude);
        }
        if (this.longitude != null) {
            builder.append(", longitude=").append(this.longitude);
        }
        if (this.accuracy != null) {
            builder.append(", accuracy=").append(this.accuracy);
        }
        if (this.area_mode != null) {
            builder.append(", area_mode=").append(this.area_mode);
        }
        // Every present field was appended with a leading ", ", and replacing the first two
        // characters turns that into the prefix: only type=3 gives "LocationInfo{type=3}". With
        // all fields null the builder is empty, replace clamps its end to 0, and the result is
        // "LocationInfo{}".
        return builder.replace(0, 2, "LocationInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_LocationInfo extends ProtoAdapter<LocationInfo> {
        ProtoAdapter_LocationInfo() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length prefix followed by encodedSize bytes.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, LocationInfo.class);
        }

        @Override
        public int encodedSize(final LocationInfo value) {
            // This total must match encode byte for byte, because the length prefix of a nested
            // message comes from it. Example: type=1 plus latitude gives (1+1) + (1+4) = 7 bytes,
            // plus any unknown bytes.
            return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
                    + (value.latitude != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.latitude) : 0)
                    + (value.longitude != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.longitude) : 0)
                    + (value.accuracy != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.accuracy) : 0)
                    + (value.area_mode != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.area_mode) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final LocationInfo value) throws IOException {
            // Fields are written in tag order and null ones are skipped. Unknown bytes go last, so
            // a decode-then-encode round trip can move them behind the known fields.
            if (value.type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
            }
            if (value.latitude != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.latitude);
            }
            if (value.longitude != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.longitude);
            }
            if (value.accuracy != null) {
                ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.accuracy);
            }
            if (value.area_mode != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.area_mode);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LocationInfo decode(final ProtoReader reader) throws IOException {
            final Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so the reader stops at this message's
            // end. endMessage must run only after nextTag has returned -1.
            final long token = reader.beginMessage();
            int nextTag;
            // If a tag appears twice, the builder setter overwrites the earlier value, so the last
            // occurrence wins. A tag absent from the input leaves its field null.
            while ((nextTag = reader.nextTag()) != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.type(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.latitude(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.longitude(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.accuracy(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.area_mode(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    default: {
                        // An unrecognised tag is decoded with the raw adapter for its wire type
                        // and stored in the builder, so it survives re-encoding.
                        final com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        final Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(nextTag, fieldEncoding, value);
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LocationInfo redact(final LocationInfo value) {
            // Only the unknown bytes are removed. None of the five fields is marked redacted, so
            // every known value is kept.
            final Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable collector with no synchronization. Its public fields can be set directly or through
     * the chaining setters, and nothing validates them, so build() accepts any mix of nulls.
     */
    public static final class Builder
            extends com.squareup.wire.Message.Builder<LocationInfo, Builder> {
        public Integer type;
        public Float latitude;
        public Float longitude;
        public Double accuracy;
        public Integer area_mode;

        public Builder() {
        }

        public Builder type(final Integer type) {
            this.type = type;
            return this;
        }

        public Builder latitude(final Float latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(final Float longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(final Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder area_mode(final Integer area_mode) {
            this.area_mode = area_mode;
            return this;
        }

        @Override
        public LocationInfo build() {
            // buildUnknownFields returns whatever was added through addUnknownField during decode
            // or addUnknownFields in newBuilder.
            return new LocationInfo(this.type,
                    this.latitude,
                    this.longitude,
                    this.accuracy,
                    this.area_mode,
                    super.buildUnknownFields());
        }
    }
}
