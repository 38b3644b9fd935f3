/*
 * A protobuf message holding one map from 32-bit integer keys to Any values, with a Wire adapter
 * that sizes, writes, reads and redacts it. Decoding fills a Builder tag by tag, and build() turns
 * it into an immutable message. newBuilder() goes the other way, copying the map so that edits to
 * the builder never reach the original. Tags the adapter does not recognise are kept as raw
 * unknown fields and written back after the map, so a decode and re-encode keeps them.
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
import java.util.Map;

public final class ExtraData extends Message<ExtraData, ExtraData.Builder> {
    public static final ProtoAdapter<ExtraData> ADAPTER = new ProtoAdapter_ExtraData();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Map<Integer, Any> data;

    private static final class ProtoAdapter_ExtraData extends ProtoAdapter<ExtraData> {
        /**
         * The map adapter writes each entry as its own tag-1 record with an INT32 key and an Any
         * value, so an empty map adds no bytes.
         */
        private final ProtoAdapter<Map<Integer, Any>> dataAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Any.ADAPTER);

        ProtoAdapter_ExtraData() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraData.class);
        }

        public int encodedSize(ExtraData value) {
            // This must equal exactly what encode writes: the map records plus the raw
            // unknown-field bytes, in the same order.
            return this.dataAdapter.encodedSizeWithTag(1, value.data) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ExtraData value) throws IOException {
            this.dataAdapter.encodeWithTag(writer, 1, value.data);
            writer.writeBytes(value.unknownFields());
        }

        public ExtraData decode(ProtoReader reader) throws IOException {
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
                        // A map arrives as repeated tag-1 records, each decoded as a one-entry
                        // map. putAll merges them, so a later record with the same key replaces an
                        // earlier one.
                        builder.data.putAll(this.dataAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read raw according to its wire type and kept, so encode
                        // can write it back unchanged.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public ExtraData redact(ExtraData value) {
            Builder builder = value.newBuilder();
            // Each Any value is redacted through its own adapter while the integer keys stay.
            // Unknown fields are dropped because their content cannot be inspected.
            Internal.redactElements(builder.data, Any.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public ExtraData(Map<Integer, Any> data) {
        this(data, ByteString.EMPTY);
    }

    public ExtraData(Map<Integer, Any> data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data = Internal.immutableCopyOf("data", data);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data = Internal.copyOf("data", this.data);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExtraData)) {
            return false;
        }
        ExtraData o = (ExtraData) other;
        if (unknownFields().equals(o.unknownFields()) && this.data.equals(o.data)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A zero hash means "not yet computed", so a message whose real hash is zero recomputes it
        // on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Example: if the unknown-fields hash is 2 and the map hash is 5, the result is 2*37+5 =
        // 79.
        hashCode = (unknownFields().hashCode() * 37) + this.data.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.data.isEmpty()) {
            builder.append(", data=").append(this.data);
        }
        // Each field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the class
        // name. With an empty map the builder is empty, end 2 is clamped, and the result is
        // "ExtraData{}".
        return builder.replace(0, 2, "ExtraData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ExtraData, Builder> {
        public Map<Integer, Any> data = Internal.newMutableMap();

        public Builder data(Map<Integer, Any> data) {
            // This rejects a null map or null keys and values, then stores the given map itself.
            // The copy happens only in build(), through the constructor.
            Internal.checkElementsNotNull(data);
            this.data = data;
            return this;
        }

        public ExtraData build() {
            return new ExtraData(this.data, super.buildUnknownFields());
        }
    }
}
