/*
 * Request message for the list call: an optional FollowData under tag 1 and a string-to-string
 * page_context map under tag 2. The builder starts the map empty, so equals, hashCode and toString
 * use it without null checks. ProtoAdapter_FollowListRequest keeps its own map adapter for reading
 * and writing page_context, while follow_data goes through FollowData.ADAPTER.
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

public final class FollowListRequest extends Message<FollowListRequest, FollowListRequest.Builder> {
    public static final ProtoAdapter<FollowListRequest> ADAPTER = new ProtoAdapter_FollowListRequest();
    /**
     * These three strings name the service and method this request belongs to; nothing in this
     * class reads them.
     */
    public static final String PB_METHOD_NAME = "getFollowList";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FollowService";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowData#ADAPTER", tag = 1)
    public final FollowData follow_data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final Map<String, String> page_context;

    public FollowListRequest(FollowData followData, Map<String, String> map) {
        this(followData, map, ByteString.EMPTY);
    }

    public FollowListRequest(FollowData followData, Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.follow_data = followData;
        // The map passes through Internal.immutableCopyOf here, and newBuilder hands it back
        // through Internal.copyOf so it can be edited again.
        this.page_context = Internal.immutableCopyOf("page_context", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_data = this.follow_data;
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowListRequest)) {
            return false;
        }
        FollowListRequest followListRequest = (FollowListRequest) obj;
        // page_context is compared with Map.equals, which ignores entry order; unknown fields must
        // match as well.
        return unknownFields().equals(followListRequest.unknownFields()) && Internal.equals(this.follow_data, followListRequest.follow_data) && this.page_context.equals(followListRequest.page_context);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.follow_data != null ? this.follow_data.hashCode() : 0);
        // The unknown-field hash times 37 plus follow_data's hash (0 if null), then that sum times
        // 37 plus the map's hash.
        int i2 = this.page_context.hashCode() + (hashCode * 37);
        this.hashCode = i2;
        return i2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.follow_data != null) {
            sb.append(", follow_data=");
            sb.append(this.follow_data);
        }
        // An empty map is left out, so a request with no fields set prints FollowListRequest{}.
        if (!this.page_context.isEmpty()) {
            sb.append(", page_context=");
            sb.append(this.page_context);
        }
        StringBuilder replace = sb.replace(0, 2, "FollowListRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FollowListRequest extends ProtoAdapter<FollowListRequest> {
        /**
         * Map adapter for page_context; on the wire each key and value pair is a separate tag-2
         * entry holding a string key and a string value.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_FollowListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, FollowListRequest.class);
        }

        public int encodedSize(FollowListRequest followListRequest) {
            // The map term needs no null check; an empty map adds nothing to the size.
            return (followListRequest.follow_data != null ? FollowData.ADAPTER.encodedSizeWithTag(1, followListRequest.follow_data) : 0) + this.page_context.encodedSizeWithTag(2, followListRequest.page_context) + followListRequest.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FollowListRequest followListRequest) throws IOException {
            if (followListRequest.follow_data != null) {
                FollowData.ADAPTER.encodeWithTag(writer, 1, followListRequest.follow_data);
            }
            // Written after follow_data and before the unknown bytes, in the same order
            // encodedSize sums them.
            this.page_context.encodeWithTag(writer, 2, followListRequest.page_context);
            writer.writeBytes(followListRequest.unknownFields());
        }

        public FollowListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.follow_data(FollowData.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-2 entry decodes to a one-entry map that is merged in; if a key
                    // appears again, the later value replaces the earlier one.
                    builder.page_context.putAll(this.page_context.decode(reader));
                }
            }
        }

        public FollowListRequest redact(FollowListRequest followListRequest) {
            Builder newBuilder = followListRequest.newBuilder();
            if (newBuilder.follow_data != null) {
                // page_context entries are kept as they are; only follow_data is redacted, and
                // unknown fields are dropped.
                newBuilder.follow_data = FollowData.ADAPTER.redact(newBuilder.follow_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<FollowListRequest, Builder> {
        public FollowData follow_data;
        /**
         * Starts empty, so decode can putAll into it directly and build without a page_context
         * call gives an empty map.
         */
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder follow_data(FollowData followData) {
            this.follow_data = followData;
            return this;
        }

        public Builder page_context(Map<String, String> map) {
            // The entries are checked first, then the caller's map object itself is stored, so the
            // caller's later changes show up here until build.
            Internal.checkElementsNotNull(map);
            this.page_context = map;
            return this;
        }

        public FollowListRequest build() {
            return new FollowListRequest(this.follow_data, this.page_context, super.buildUnknownFields());
        }
    }
}
