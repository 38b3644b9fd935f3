/*
 * Wraps one optional string in an immutable Wire protobuf message. A missing value decodes to
 * null, while an empty string decodes to "", so the two stay distinct. The nested adapter writes
 * the string under tag 1 followed by any unknown fields. Decode rebuilds the message through the
 * Builder and keeps unrecognized tags. newBuilder and Builder.build copy the value and unknown
 * fields in both directions.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class StringValue extends Message<StringValue, StringValue.Builder> {
    public static final ProtoAdapter<StringValue> ADAPTER = new ProtoAdapter_StringValue();
    /**
     * This default is never applied: an absent field stays null after decode.
     */
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String value;

    public StringValue(String value) {
        this(value, ByteString.EMPTY);
    }

    /**
     * The ByteString holds unknown fields, which count in equals and hashCode.
     */
    public StringValue(String value, ByteString byteString) {
        super(ADAPTER, byteString);
        this.value = value;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.value = this.value;
        // Carrying unknown fields over keeps them through a rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof StringValue)) {
            return false;
        }
        StringValue o = (StringValue) other;
        // Equal only if the unknown-field bytes and the value both match. Two null values count as
        // equal.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.value, o.value)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // 0 means "not yet cached", so a true hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // For example, empty unknown fields with hash h and value "a" (hash 97) give h*37+97.
        result = ((unknownFields().hashCode() * 37) + (this.value != null ? this.value.hashCode() : 0));
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.value != null) {
            builder.append(", value=").append(this.value);
        }
        // With a null value the builder is empty; replace then just inserts the prefix, giving
        // "StringValue{}".
        return builder.replace(0, 2, "StringValue{").append('}').toString();
    }

    private static final class ProtoAdapter_StringValue extends ProtoAdapter<StringValue> {
        ProtoAdapter_StringValue() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StringValue.class);
        }

        @Override
        public final int encodedSize(StringValue value) {
            // An empty string still costs 2 bytes, a key and a zero length, while null costs
            // nothing.
            return (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.value) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, StringValue value) throws IOException {
            // A null value is skipped entirely, so only a non-null value, even "", is written.
            if (value.value != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final StringValue decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 signals the end of this message's bytes.
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are read raw for their wire type and kept for re-encoding.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final StringValue redact(StringValue value) {
            // Redaction clears only unknown fields, so the value is kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<StringValue, Builder> {
        public String value;

        public final Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public final StringValue build() {
            // buildUnknownFields returns whatever addUnknownField and addUnknownFields collected.
            return new StringValue(this.value, super.buildUnknownFields());
        }
    }
}
