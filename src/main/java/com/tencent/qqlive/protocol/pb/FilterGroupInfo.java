/*
 * Immutable protobuf message holding two optional strings, group_id as field 1 and filter_key as
 * field 2, on the Wire runtime. Callers fill a Builder and call build to freeze a FilterGroupInfo,
 * whose ADAPTER turns it into bytes and back. Decoding walks the tags into a fresh Builder and
 * keeps any unrecognized field as raw bytes, so re-encoding reproduces it. equals, hashCode and
 * newBuilder all carry those unknown bytes along, while redact drops them.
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

public final class FilterGroupInfo extends Message<FilterGroupInfo, FilterGroupInfo.Builder> {
    /**
     * The constructor hands this shared codec to Message, so every instance serializes through
     * ProtoAdapter_FilterGroupInfo.
     */
    public static final ProtoAdapter<FilterGroupInfo> ADAPTER = new ProtoAdapter_FilterGroupInfo();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_FILTER_KEY = "";
    public static final String DEFAULT_GROUP_ID = "";
    /**
     * This field is declared before group_id but written second, because encode orders fields by
     * tag number (1 then 2), not by declaration order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String filter_key;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String group_id;

    public static final class Builder extends Message.Builder<FilterGroupInfo, Builder> {
        public String filter_key;
        public String group_id;

        public Builder filter_key(String value) {
            this.filter_key = value;
            return this;
        }

        public Builder group_id(String value) {
            this.group_id = value;
            return this;
        }

        /**
         * Values pass through as set, nulls included; no default is filled in, so a field never
         * set stays absent on the wire.
         */
        public FilterGroupInfo build() {
            String str = this.group_id;
            String str2 = this.filter_key;
            return new FilterGroupInfo(str, str2, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FilterGroupInfo extends ProtoAdapter<FilterGroupInfo> {
        ProtoAdapter_FilterGroupInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FilterGroupInfo.class);
        }

        /**
         * The result must equal the byte count encode writes. Each present string costs its tagged
         * size, e.g. group_id "ab" takes 1 key byte, 1 length byte and 2 data bytes, 4 in all; the
         * raw unknown bytes are added on top.
         */
        public int encodedSize(FilterGroupInfo value) {
            int i;
            int i2 = 0;
            if (value.group_id != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id);
            } else {
                i = 0;
            }
            if (value.filter_key != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.filter_key);
            }
            int i3 = i + i2;
            int unknownSize = value.unknownFields().size();
            return i3 + unknownSize;
        }

        public void encode(ProtoWriter writer, FilterGroupInfo value) throws IOException {
            if (value.group_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id);
            }
            if (value.filter_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filter_key);
            }
            // Unknown fields are written after the known ones whatever their tag numbers, so their
            // original position in the input is not kept.
            writer.writeBytes(value.unknownFields());
        }

        public FilterGroupInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 signals there are no more fields inside the span opened by beginMessage.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.group_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.filter_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // stored rather than skipped, so it survives a decode/encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the unknown fields are cleared; both strings come through unchanged.
         */
        public FilterGroupInfo redact(FilterGroupInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public FilterGroupInfo(String group_id, String filter_key) {
        this(group_id, filter_key, ByteString.EMPTY);
    }

    public FilterGroupInfo(String group_id, String filter_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_id = group_id;
        this.filter_key = filter_key;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_id = this.group_id;
        builder.filter_key = this.filter_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FilterGroupInfo)) {
            return false;
        }
        FilterGroupInfo o = (FilterGroupInfo) other;
        // Unknown bytes count as well: two messages with equal strings but different unrecognized
        // fields are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.group_id, o.group_id) || !Internal.equals(this.filter_key, o.filter_key)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in Message's hashCode field, with 0 meaning not yet computed, so a
        // hash that really comes out 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.group_id;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // The hash combines as (unknownHash*37 + groupHash)*37 + filterHash, using 0 for a null
        // string, which keeps it consistent with equals.
        i = ((hashCode + i) * 37) + (this.filter_key != null ? this.filter_key.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.group_id != null) {
            builder.append(", group_id=").append(this.group_id);
        }
        if (this.filter_key != null) {
            builder.append(", filter_key=").append(this.filter_key);
        }
        // Each part begins with ", ", and replacing the first two characters turns that leading
        // separator into the class prefix. For example, with only filter_key "x" set the result is
        // FilterGroupInfo{filter_key=x}, and with both fields null the empty buffer gives
        // FilterGroupInfo{}.
        return builder.replace(0, 2, "FilterGroupInfo{").append('}').toString();
    }
}
