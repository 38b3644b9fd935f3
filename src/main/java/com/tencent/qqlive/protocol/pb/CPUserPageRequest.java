/*
 * Immutable Wire protobuf request message that carries a single string-to-string map of page
 * parameters under tag 2, plus string constants that name a package, service and method. The
 * Builder collects the map and build() freezes it through the constructor. ADAPTER encodes the map
 * as repeated entries and decodes by merging each entry into a Builder before building.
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

public final class CPUserPageRequest extends Message<CPUserPageRequest, CPUserPageRequest.Builder> {
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "UserProfileService";
    public static final String PB_METHOD_NAME = "getCPUserPage";
    public static final ProtoAdapter<CPUserPageRequest> ADAPTER = new ProtoAdapter_CPUserPageRequest();
    private static final long serialVersionUID = 0;
    /**
     * Both keys and values are strings, and each entry is its own tag-2 record on the wire.
     */
    @WireField(keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    public CPUserPageRequest(Map<String, String> page_params) {
        this(page_params, ByteString.EMPTY);
    }

    public CPUserPageRequest(Map<String, String> page_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Frozen here; a null map is rejected, so the Builder starts with an empty map.
        this.page_params = Internal.immutableCopyOf("page_params", page_params);
    }

    @Override
    public CPUserPageRequest.Builder newBuilder() {
        CPUserPageRequest.Builder builder = new CPUserPageRequest.Builder();
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CPUserPageRequest)) {
            return false;
        } else {
            CPUserPageRequest o = (CPUserPageRequest)other;
            // Unknown bytes take part in equality along with the map.
            return this.unknownFields().equals(o.unknownFields()) && this.page_params.equals(o.page_params);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning "not computed yet", so a real
        // hash of 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.page_params.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.page_params.isEmpty()) {
            builder.append(", page_params=").append(this.page_params);
        }

        // A map {a=b} prints as "CPUserPageRequest{page_params={a=b}}", and an empty map prints as
        // "CPUserPageRequest{}".
        return builder.replace(0, 2, "CPUserPageRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_CPUserPageRequest extends ProtoAdapter<CPUserPageRequest> {
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_CPUserPageRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CPUserPageRequest.class);
        }

        @Override
        public int encodedSize(CPUserPageRequest value) {
            // An empty map contributes 0, so such a request encodes to just its unknown bytes.
            return this.page_params.encodedSizeWithTag(2, value.page_params) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CPUserPageRequest value) throws IOException {
            this.page_params.encodeWithTag(writer, 2, value.page_params);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CPUserPageRequest decode(ProtoReader reader) throws IOException {
            CPUserPageRequest.Builder builder = new CPUserPageRequest.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 2:
                            // Entries are merged one record at a time, so a key sent twice keeps
                            // its later value.
                            builder.page_params.putAll(this.page_params.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public CPUserPageRequest redact(CPUserPageRequest value) {
            // A string map holds nothing to redact, so only the unknown fields are cleared.
            CPUserPageRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CPUserPageRequest, CPUserPageRequest.Builder> {
        /**
         * Starts empty and mutable so decode can putAll into it directly.
         */
        public Map<String, String> page_params = Internal.newMutableMap();

        public Builder() {
        }

        /**
         * Stores the caller's map itself after a null-element check; build() takes the frozen
         * copy.
         */
        public CPUserPageRequest.Builder page_params(Map<String, String> page_params) {
            Internal.checkElementsNotNull(page_params);
            this.page_params = page_params;
            return this;
        }

        @Override
        public CPUserPageRequest build() {
            return new CPUserPageRequest(this.page_params, super.buildUnknownFields());
        }
    }
}
