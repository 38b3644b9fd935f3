/*
 * Immutable protobuf message carrying one string-to-string map under field tag 1. It is built
 * through a Builder and serialized by a nested Wire ProtoAdapter. Decoding reads tags until the
 * message ends, merges each map entry into a Builder, and keeps unrecognized fields as raw bytes
 * so a re-encode writes them back after the known field. The constructor freezes the map into an
 * immutable copy, while newBuilder hands out a mutable copy, so edits made through a builder never
 * reach an existing message.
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

public final class NavOperateRequest extends Message<NavOperateRequest, NavOperateRequest.Builder> {
    /**
     * None of the adapter methods below read these three names; encoding and decoding depend only
     * on the field tags.
     */
    public static final String PB_METHOD_NAME = "getNavOperate";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "NavOperateService";
    private static final long serialVersionUID = 0;
    /**
     * Shared adapter passed to the superclass by every constructor, so all instances encode
     * through the same object.
     */
    public static final ProtoAdapter<NavOperateRequest> ADAPTER = new ProtoAdapter_NavOperateRequest();
    /**
     * On the wire each map entry becomes its own tag-1 record holding a key and a value, so an
     * empty map writes no bytes at all.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    public static final class Builder extends Message.Builder<NavOperateRequest, Builder> {
        public Map<String, String> page_params;

        public Builder() {
            // Starts as an empty map rather than null so decode can putAll into it directly.
            this.page_params = Internal.newMutableMap();
        }

        public Builder page_params(Map<String, String> map) {
            // Rejects a map holding null keys or values; the map is kept by reference here and
            // copied only when build runs the constructor.
            Internal.checkElementsNotNull(map);
            this.page_params = map;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public NavOperateRequest build() {
            return new NavOperateRequest(this.page_params, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_NavOperateRequest extends ProtoAdapter<NavOperateRequest> {
        /**
         * Map adapter reused for every encode and decode; each entry is handled as one
         * length-delimited record.
         */
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_NavOperateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, NavOperateRequest.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(NavOperateRequest navOperateRequest) {
            // Map size under tag 1 plus the raw length of retained unknown fields; this must match
            // exactly what encode writes.
            return this.page_params.encodedSizeWithTag(1, navOperateRequest.page_params) + navOperateRequest.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, NavOperateRequest navOperateRequest) throws IOException {
            this.page_params.encodeWithTag(writer, 1, navOperateRequest.page_params);
            // Unknown fields go after the known field, so tags this class does not know survive a
            // decode and re-encode.
            writer.writeBytes(navOperateRequest.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavOperateRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 record decodes as a one-entry map, so putAll accumulates
                            // repeated records; a later duplicate key overwrites an earlier one.
                            builder.page_params.putAll(this.page_params.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unrecognized tag: read it with the raw adapter for its wire type and
                            // stash it so re-encoding preserves it.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // nextTag returns -1 at the end of the message; endMessage must get the token
                    // from beginMessage before the builder is built.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public NavOperateRequest redact(NavOperateRequest navOperateRequest) {
            Builder newBuilder = navOperateRequest.newBuilder();
            // Redaction only drops unknown fields; the map is kept unchanged.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public NavOperateRequest(Map<String, String> map) {
        this(map, ByteString.EMPTY);
    }

    public NavOperateRequest(Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // Immutable copy, so later changes to the passed map or to a builder's map do not show in
        // this message.
        this.page_params = Internal.immutableCopyOf("page_params", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy, so builder edits never touch this message's immutable map.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object, com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavOperateRequest)) {
            return false;
        }
        NavOperateRequest navOperateRequest = (NavOperateRequest) obj;
        return unknownFields().equals(navOperateRequest.unknownFields()) && this.page_params.equals(navOperateRequest.page_params);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Unknown-field hash times 37 plus the map hash; e.g. 2 and 5 give 2*37+5 = 79.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.page_params.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.page_params.isEmpty()) {
            sb.append(", page_params=");
            sb.append(this.page_params);
        }
        // Each present field is appended with a leading ", ", and replacing the first two
        // characters swaps that for the class prefix; with an empty map the builder is empty and
        // the result is "NavOperateRequest{}".
        StringBuilder replace = sb.replace(0, 2, "NavOperateRequest{");
        replace.append('}');
        return replace.toString();
    }
}
