/*
 * A request message carrying an optional FollowData and a string-to-string page_context map,
 * together with constants naming the service, method and package it is tied to. The nested Wire
 * adapter computes sizes, encodes the fields in tag order (follow_data only when present), decodes
 * tag by tag into a Builder, and redacts. Constructors copy page_context into an immutable map.
 * newBuilder() copies it back into a mutable one, so a builder never shares its map with the
 * message. Unrecognised tags survive a round trip as unknown fields written after the known ones.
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

public final class FansListRequest extends Message<FansListRequest, FansListRequest.Builder> {
    public static final ProtoAdapter<FansListRequest> ADAPTER = new ProtoAdapter_FansListRequest();
    /**
     * These three strings pair this request with the getFansList method of FollowService in this
     * package. Nothing else in this class reads them.
     */
    public static final String PB_METHOD_NAME = "getFansList";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FollowService";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FollowData#ADAPTER")
    public final FollowData follow_data;
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    private static final class ProtoAdapter_FansListRequest extends ProtoAdapter<FansListRequest> {
        /**
         * Each page_context entry is written as a separate tag-2 record with STRING key and value.
         * An empty map contributes zero bytes.
         */
        private final ProtoAdapter<Map<String, String>> page_contextAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_FansListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, FansListRequest.class);
        }

        public int encodedSize(FansListRequest value) {
            // A null follow_data contributes 0 so that the size matches encode, which skips the
            // field entirely in that case.
            return (value.follow_data != null ? FollowData.ADAPTER.encodedSizeWithTag(1, value.follow_data) : 0) + this.page_contextAdapter.encodedSizeWithTag(2, value.page_context) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FansListRequest value) throws IOException {
            // An absent message field is simply not written. A reader then sees no tag 1 and
            // leaves follow_data null.
            if (value.follow_data != null) {
                FollowData.ADAPTER.encodeWithTag(writer, 1, value.follow_data);
            }
            this.page_contextAdapter.encodeWithTag(writer, 2, value.page_context);
            writer.writeBytes(value.unknownFields());
        }

        public FansListRequest decode(ProtoReader reader) throws IOException {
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
                        // If tag 1 appears more than once, each decode replaces the builder's
                        // value, so only the last occurrence is kept.
                        builder.follow_data(FollowData.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Entries merge into the builder's map, so duplicate keys across records
                        // keep the last value seen.
                        builder.page_context.putAll(this.page_contextAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public FansListRequest redact(FansListRequest value) {
            Builder builder = value.newBuilder();
            // Only the nested FollowData is redacted. page_context strings pass through unchanged,
            // and unknown fields are cleared.
            if (builder.follow_data != null) {
                builder.follow_data = FollowData.ADAPTER.redact(builder.follow_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public FansListRequest(FollowData follow_data, Map<String, String> page_context) {
        this(follow_data, page_context, ByteString.EMPTY);
    }

    public FansListRequest(FollowData follow_data, Map<String, String> page_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.follow_data = follow_data;
        // The stored map is an unmodifiable copy, so later changes to the caller's or builder's
        // map do not affect this message.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_data = this.follow_data;
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FansListRequest)) {
            return false;
        }
        FansListRequest o = (FansListRequest) other;
        // Internal.equals treats two null follow_data values as equal. The maps are compared by
        // content, not by order.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.follow_data, o.follow_data) && this.page_context.equals(o.page_context)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int hashCode3 = unknownFields().hashCode() * 37;
        if (this.follow_data != null) {
            hashCode2 = this.follow_data.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Example: with an unknown-fields hash of 3, a null follow_data (0) and a map hash of 10,
        // the result is (0 + 3*37)*37 + 10 = 4117.
        hashCode = ((hashCode2 + hashCode3) * 37) + this.page_context.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.follow_data != null) {
            builder.append(", follow_data=").append(this.follow_data);
        }
        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=").append(this.page_context);
        }
        // Only present or non-empty fields are listed, so a request with neither field prints
        // "FansListRequest{}".
        return builder.replace(0, 2, "FansListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FansListRequest, Builder> {
        public FollowData follow_data;
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder follow_data(FollowData follow_data) {
            this.follow_data = follow_data;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            // This rejects a null map or one with null keys or values, then keeps the caller's map
            // by reference until build() copies it.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public FansListRequest build() {
            // The unknown fields collected on the builder become the message's raw bytes, and the
            // maps and fields are copied by the constructor.
            return new FansListRequest(this.follow_data, this.page_context, super.buildUnknownFields());
        }
    }
}
