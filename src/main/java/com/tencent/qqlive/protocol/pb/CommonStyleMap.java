/*
 * Defines an immutable protobuf message holding a single string-to-string map (tag 1), written on
 * the wire as one key/value entry per tag, plus unrecognised fields kept as raw bytes. The
 * constructor stores an immutable copy of the map, newBuilder hands out a mutable copy, and the
 * adapter merges every tag-1 entry it reads into the Builder's map. Equality, hashing and printing
 * use the map directly, with no null check.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class CommonStyleMap extends Message<CommonStyleMap, CommonStyleMap.Builder> {
    public static final ProtoAdapter<CommonStyleMap> ADAPTER = new ProtoAdapter_CommonStyleMap();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> style_map;

    public CommonStyleMap(Map<String, String> map) {
        this(map, ByteString.EMPTY);
    }

    public CommonStyleMap(Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stores an immutable copy, so later changes to the caller's map do not reach this
        // message.
        this.style_map = com.squareup.wire.internal.Internal.immutableCopyOf("style_map", map);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so edits through the builder leave this message
        // unchanged.
        builder.style_map = com.squareup.wire.internal.Internal.copyOf("style_map", this.style_map);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonStyleMap)) {
            return false;
        }
        CommonStyleMap commonStyleMap = (CommonStyleMap) obj;
        // Map equality compares entries regardless of order, and the unknown bytes must match too.
        return unknownFields().equals(commonStyleMap.unknownFields()) && this.style_map.equals(commonStyleMap.style_map);
    }

    public int hashCode() {
        int i = this.hashCode;
        // A cached 0 means the hash has not been computed yet, so a real hash of 0 is recomputed
        // on every call.
        if (i != 0) {
            return i;
        }
        // The map's hash is the sum of its entry hashes, so insertion order does not change the
        // result.
        int hashCode = (unknownFields().hashCode() * 37) + this.style_map.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty map prints nothing, which leaves the builder empty and yields CommonStyleMap{}.
        if (!this.style_map.isEmpty()) {
            sb.append(", style_map=").append(this.style_map);
        }
        return sb.replace(0, 2, "CommonStyleMap{").append('}').toString();
    }

    private static final class ProtoAdapter_CommonStyleMap extends ProtoAdapter<CommonStyleMap> {
        /**
         * The map adapter treats each entry as its own tagged nested message holding a string key
         * and a string value.
         */
        private final ProtoAdapter<Map<String, String>> style_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_CommonStyleMap() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CommonStyleMap.class);
        }

        public int encodedSize(CommonStyleMap commonStyleMap) {
            // The size counts one tagged entry per map pair, so an empty map adds no bytes.
            return this.style_map.encodedSizeWithTag(1, commonStyleMap.style_map) + commonStyleMap.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CommonStyleMap commonStyleMap) throws IOException {
            // Every entry is written under tag 1, followed by the kept unknown bytes.
            this.style_map.encodeWithTag(writer, 1, commonStyleMap.style_map);
            writer.writeBytes(commonStyleMap.unknownFields());
        }

        public CommonStyleMap decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-1 occurrence decodes to a single entry, so putAll merges the
                    // entries one by one; if a key repeats, its later value replaces the earlier
                    // one.
                    builder.style_map.putAll(this.style_map.decode(reader));
                }
            }
        }

        public CommonStyleMap redact(CommonStyleMap commonStyleMap) {
            Builder newBuilder = commonStyleMap.newBuilder();
            // Only the unknown fields are dropped; the map is kept in full.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CommonStyleMap, Builder> {
        /**
         * Starts with an empty mutable map, so the decoder can putAll into it straight away.
         */
        public Map<String, String> style_map = com.squareup.wire.internal.Internal.newMutableMap();

        public Builder style_map(Map<String, String> map) {
            // Rejects a map containing null keys or values. The map itself is stored as given and
            // is copied only when build runs.
            com.squareup.wire.internal.Internal.checkElementsNotNull(map);
            this.style_map = map;
            return this;
        }

        public CommonStyleMap build() {
            return new CommonStyleMap(this.style_map, super.buildUnknownFields());
        }
    }
}
