/*
 * Defines an immutable protobuf request message whose only field is a string-to-string map,
 * page_params, sent as tag 1. The nested adapter turns the message into wire bytes and back, and
 * the Builder collects fields before build() creates the message. Decoding fills a fresh Builder
 * one tag at a time and builds once the reader reports the end of the message. Tags the adapter
 * does not know are kept as unknown fields and written back after page_params, so they survive a
 * decode followed by an encode.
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

public final class RankPageRequest extends Message<RankPageRequest, RankPageRequest.Builder> {
    /**
     * These three RPC naming constants are not read anywhere in this class.
     */
    public static final String PB_METHOD_NAME = "getRankListPage";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "RankPageService";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<RankPageRequest> ADAPTER = new ProtoAdapter_RankPageRequest();

    /**
     * Each map entry is its own tag-1 record on the wire, so a map with three entries becomes
     * three tag-1 records.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    public RankPageRequest(Map<String, String> map) {
        this(map, ByteString.EMPTY);
    }

    /**
     * Both constructors end here, and the other one passes ByteString.EMPTY as the unknown fields.
     */
    public RankPageRequest(Map<String, String> map, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_params = Internal.immutableCopyOf("page_params", map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy, so putAll during decoding and edits made through the
        // builder work on the builder's own map.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RankPageRequest)) {
            return false;
        }
        RankPageRequest rankPageRequest = (RankPageRequest) object;
        // Unknown fields are part of equality, so two requests with the same map but different
        // preserved unknown bytes are not equal.
        return unknownFields().equals(rankPageRequest.unknownFields()) && this.page_params.equals(rankPageRequest.page_params);
    }

    @Override
    public int hashCode() {
        // The computed hash is cached in the inherited hashCode field, and 0 means it has not been
        // computed yet. A message whose real hash is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: unknown-field hash 2 and map hash 5 give 2*37+5 = 79.
        int hashCode = unknownFields().hashCode() * 37 + this.page_params.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();
        if (!this.page_params.isEmpty()) {
            toString.append(", page_params=").append(this.page_params);
        }
        // Each part starts with ", ", and the first two characters are replaced by the class
        // prefix. {a=b} becomes "RankPageRequest{page_params={a=b}}", and an empty map gives
        // "RankPageRequest{}".
        return toString.replace(0, 2, "RankPageRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_RankPageRequest extends ProtoAdapter<RankPageRequest> {
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_RankPageRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, RankPageRequest.class);
        }

        @Override
        public int encodedSize(RankPageRequest value) {
            // This must match the bytes that encode writes, because the writer relies on it to
            // size length prefixes.
            return this.page_params.encodedSizeWithTag(1, value.page_params) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RankPageRequest value) throws IOException {
            this.page_params.encodeWithTag(writer, 1, value.page_params);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RankPageRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage so the reader can
            // leave this nested message correctly.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 means no fields are left in this message.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // The field's encoding is peeked first, so its raw value can be read and kept
                    // without knowing its type.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A tag-1 record decodes to a single entry, and putAll merges it in. If a key
                    // is repeated, the later record's value replaces the earlier one.
                    builder.page_params.putAll(this.page_params.decode(reader));
                }
            }
        }

        @Override
        public RankPageRequest redact(RankPageRequest value) {
            Builder newBuilder = value.newBuilder();
            // Redaction only drops unknown fields; the map entries are kept.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<RankPageRequest, Builder> {
        public Map<String, String> page_params = Internal.newMutableMap();

        public Builder page_params(Map<String, String> map) {
            // The caller's map is stored as is, with no copy, once the null-element check passes.
            Internal.checkElementsNotNull(map);
            this.page_params = map;
            return this;
        }

        @Override
        public RankPageRequest build() {
            return new RankPageRequest(this.page_params, super.buildUnknownFields());
        }
    }
}
