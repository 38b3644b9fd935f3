/*
 * Defines the request message for the changeSection call: two optional strings and a
 * string-to-string map, with a Builder and a ProtoAdapter. Its tags differ from ChangeSection:
 * data_key is tag 1, page_id tag 2 and page_context tag 3, so bytes of one do not map field for
 * field onto the other. Decoding fills a new Builder tag by tag, and build() freezes the map in
 * the constructor. newBuilder() copies the map back out for edits.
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

public final class ChangeSectionRequest extends Message<ChangeSectionRequest, ChangeSectionRequest.Builder> {
    /**
     * These three strings name the package, service and method the request belongs to; nothing in
     * this class's encoding uses them.
     */
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "PageService";
    public static final String PB_METHOD_NAME = "changeSection";
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_PAGE_ID = "";
    public static final ProtoAdapter<ChangeSectionRequest> ADAPTER = new ProtoAdapter_ChangeSectionRequest();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    /**
     * Always non-null after construction, and kept unmodifiable.
     */
    @WireField(
            tag = 3,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    public ChangeSectionRequest(String data_key, String page_id, Map<String, String> page_context) {
        // Requests constructed directly carry no unknown fields.
        this(data_key, page_id, page_context, ByteString.EMPTY);
    }

    public ChangeSectionRequest(String data_key, String page_id, Map<String, String> page_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data_key = data_key;
        this.page_id = page_id;
        // Throws NullPointerException for a null map, and otherwise stores an unmodifiable copy
        // that later edits to the caller's map cannot reach.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
    }


    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data_key = data_key;
        builder.page_id = page_id;
        // The builder gets a mutable copy, so editing it cannot alter this request.
        builder.page_context = Internal.copyOf("page_context", page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChangeSectionRequest)) return false;
        ChangeSectionRequest o = (ChangeSectionRequest) other;
        // Unknown fields are compared too, so two requests with identical known fields but
        // different unrecognized bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(data_key, o.data_key)
                && Internal.equals(page_id, o.page_id)
                && page_context.equals(o.page_context);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. A null data_key
        // adds 0 but the running value is still multiplied by 37, so each field's position affects
        // the hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (data_key != null ? data_key.hashCode() : 0);
            result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
            result = result * 37 + page_context.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (data_key != null) builder.append(", data_key=").append(data_key);
        if (page_id != null) builder.append(", page_id=").append(page_id);
        if (!page_context.isEmpty()) builder.append(", page_context=").append(page_context);
        // The leading ", " from the first present field is replaced by the class name. With no
        // field set, the output is "ChangeSectionRequest{}".
        return builder.replace(0, 2, "ChangeSectionRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChangeSectionRequest, Builder> {
        public String data_key;
        public String page_id;
        public Map<String, String> page_context;

        public Builder() {
            // Starts empty so decode can putAll into it and build() never receives null.
            page_context = Internal.newMutableMap();
        }

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        public Builder page_id(String page_id) {
            this.page_id = page_id;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            // Rejects a null map, key or value. It stores the given map itself, which build() then
            // copies.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        @Override
        public ChangeSectionRequest build() {
            return new ChangeSectionRequest(data_key, page_id, page_context, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeSectionRequest extends ProtoAdapter<ChangeSectionRequest> {
        /**
         * Each tag-3 field on the wire holds one key/value entry.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(STRING, STRING);

        ProtoAdapter_ChangeSectionRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeSectionRequest.class);
        }

        @Override
        public int encodedSize(ChangeSectionRequest value) {
            // Must equal the byte count encode() writes. Null strings and an empty map add
            // nothing.
            return (value.data_key != null ? STRING.encodedSizeWithTag(1, value.data_key) : 0)
                    + (value.page_id != null ? STRING.encodedSizeWithTag(2, value.page_id) : 0)
                    + page_context.encodedSizeWithTag(3, value.page_context)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChangeSectionRequest value) throws IOException {
            if (value.data_key != null) STRING.encodeWithTag(writer, 1, value.data_key);
            if (value.page_id != null) STRING.encodeWithTag(writer, 2, value.page_id);
            // Writes one tag-3 entry per map element; unknown fields follow in their raw form.
            page_context.encodeWithTag(writer, 3, value.page_context);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChangeSectionRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.data_key(STRING.decode(reader));
                        break;
                    case 2:
                        builder.page_id(STRING.decode(reader));
                        break;
                    case 3:
                        // Entries are merged, so a repeated key ends with its last value.
                        builder.page_context.putAll(page_context.decode(reader));
                        break;
                    default: {
                        // Any other tag is kept as an unknown field under its wire type, so it
                        // survives a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ChangeSectionRequest redact(ChangeSectionRequest value) {
            // No field here needs per-value redaction, so redacting only strips the unknown fields
            // and keeps both strings and the map.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
