/*
 * Holds a page request as an immutable protobuf message: three string-to-string maps, an optional
 * cache flag, a style version string and a nested ExtraData. The constructor makes unmodifiable
 * copies of the maps, while newBuilder hands out mutable copies, so a request is changed by
 * building a new one. The nested adapter writes the maps entry by entry and the other fields only
 * when they are non-null, then appends any unknown fields. Decode merges repeated map entries and
 * keeps the last value of each scalar. Redact also redacts the nested ExtraData through that
 * type's own adapter.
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

public final class PageRequest extends Message<PageRequest, PageRequest.Builder> {
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "PageService";
    public static final String PB_METHOD_NAME = "getPage";

    /**
     * Every instance shares this adapter, and all encoding, sizing, decoding and redacting use it.
     */
    public static final ProtoAdapter<PageRequest> ADAPTER = new ProtoAdapter_PageRequest();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_HAS_CACHE = 0;

    public static final String DEFAULT_STYLE_VERSION = "";

    /**
     * A map field is encoded as repeated entries under the same tag, each entry holding one string
     * key and one string value.
     */
    @WireField(
            tag = 1,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> page_params;

    @WireField(
            tag = 2,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> page_context;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer has_cache;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String style_version;

    /**
     * This nested message is handled by ExtraData.ADAPTER, and null means the field is absent.
     */
    @WireField(
            tag = 5,
            adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
    )
    public final ExtraData extra_data;

    @WireField(
            tag = 6,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> request_context;

    public PageRequest(Map<String, String> page_params, Map<String, String> page_context, Integer has_cache, String style_version, ExtraData extra_data, Map<String, String> request_context) {
        this(page_params, page_context, has_cache, style_version, extra_data, request_context, ByteString.EMPTY);
    }

    /**
     * immutableCopyOf rejects a null map and stores an unmodifiable copy, so later changes to the
     * caller's or a builder's map do not reach this message. The scalar and ExtraData fields are
     * stored as given.
     */
    public PageRequest(Map<String, String> page_params, Map<String, String> page_context, Integer has_cache, String style_version, ExtraData extra_data, Map<String, String> request_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_params = Internal.immutableCopyOf("page_params", page_params);
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
        this.has_cache = has_cache;
        this.style_version = style_version;
        this.extra_data = extra_data;
        this.request_context = Internal.immutableCopyOf("request_context", request_context);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the builder mutable maps, which decode and callers can add to without
        // touching this immutable instance.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.has_cache = this.has_cache;
        builder.style_version = this.style_version;
        // The builder shares the same ExtraData reference rather than a copy.
        builder.extra_data = this.extra_data;
        builder.request_context = Internal.copyOf("request_context", this.request_context);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PageRequest)) {
            return false;
        } else {
            PageRequest o = (PageRequest)other;
            // Maps are compared with equals directly because the constructor never stores null for
            // them, while scalar fields use Internal.equals, which counts two nulls as equal. Map
            // equality does not depend on insertion order.
            return this.unknownFields().equals(o.unknownFields())
                    && this.page_params.equals(o.page_params)
                    && this.page_context.equals(o.page_context)
                    && Internal.equals(this.has_cache, o.has_cache)
                    && Internal.equals(this.style_version, o.style_version)
                    && Internal.equals(this.extra_data, o.extra_data)
                    && this.request_context.equals(o.request_context);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Maps always contribute their hash, empty ones included, while null scalars contribute 0,
        // and each step is result*37 + next.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.page_params.hashCode();
            result = result * 37 + this.page_context.hashCode();
            result = result * 37 + (this.has_cache != null ? this.has_cache.hashCode() : 0);
            result = result * 37 + (this.style_version != null ? this.style_version.hashCode() : 0);
            result = result * 37 + (this.extra_data != null ? this.extra_data.hashCode() : 0);
            result = result * 37 + this.request_context.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty maps and null fields are left out. Each appended part begins with ", ", which the
        // final replace swaps for the class name; for example, only has_cache = 1 gives
        // PageRequest{has_cache=1}.
        if (!this.page_params.isEmpty()) {
            builder.append(", page_params=").append(this.page_params);
        }

        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=").append(this.page_context);
        }

        if (this.has_cache != null) {
            builder.append(", has_cache=").append(this.has_cache);
        }

        if (this.style_version != null) {
            builder.append(", style_version=").append(this.style_version);
        }

        if (this.extra_data != null) {
            builder.append(", extra_data=").append(this.extra_data);
        }

        if (!this.request_context.isEmpty()) {
            builder.append(", request_context=").append(this.request_context);
        }

        return builder.replace(0, 2, "PageRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_PageRequest extends ProtoAdapter<PageRequest> {
        /**
         * There is one map adapter per map field, created along with this adapter, and each turns
         * a map into repeated key/value entries and back.
         */
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(STRING, STRING);

        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(STRING, STRING);

        private final ProtoAdapter<Map<String, String>> request_context = ProtoAdapter.newMapAdapter(STRING, STRING);

        ProtoAdapter_PageRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, PageRequest.class);
        }

        @Override
        public int encodedSize(PageRequest value) {
            // This has to match encode exactly. A map adapter counts 0 for an empty map, just as
            // it writes nothing for one, and the optional fields are counted only when non-null.
            return this.page_params.encodedSizeWithTag(1, value.page_params)
                    + this.page_context.encodedSizeWithTag(2, value.page_context)
                    + (value.has_cache != null ? INT32.encodedSizeWithTag(3, value.has_cache) : 0)
                    + (value.style_version != null ? STRING.encodedSizeWithTag(4, value.style_version) : 0)
                    + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(5, value.extra_data) : 0)
                    + this.request_context.encodedSizeWithTag(6, value.request_context)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PageRequest value) throws IOException {
            // Fields go out in tag order 1 to 6, followed by the unknown-field bytes, and each map
            // entry is written as its own record under the map's tag.
            this.page_params.encodeWithTag(writer, 1, value.page_params);
            this.page_context.encodeWithTag(writer, 2, value.page_context);
            if (value.has_cache != null) {
                INT32.encodeWithTag(writer, 3, value.has_cache);
            }

            if (value.style_version != null) {
                STRING.encodeWithTag(writer, 4, value.style_version);
            }

            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 5, value.extra_data);
            }

            this.request_context.encodeWithTag(writer, 6, value.request_context);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PageRequest decode(ProtoReader reader) throws IOException {
            PageRequest.Builder builder = new PageRequest.Builder();
            long token = reader.beginMessage();

            while(true) {
                // nextTag returns -1 at the end of the message; the token from beginMessage is
                // then handed back and the builder is built.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // Each tag-1 record holds entries that putAll merges into the builder's
                        // map, so entries spread over several records accumulate, and a key seen
                        // twice keeps its later value.
                        builder.page_params.putAll(this.page_params.decode(reader));
                        break;
                    case 2:
                        builder.page_context.putAll(this.page_context.decode(reader));
                        break;
                    case 3:
                        // A repeated scalar or ExtraData tag overwrites the earlier value, so the
                        // last occurrence wins.
                        builder.has_cache(INT32.decode(reader));
                        break;
                    case 4:
                        builder.style_version(STRING.decode(reader));
                        break;
                    case 5:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.request_context.putAll(this.request_context.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read according to its wire type and kept as an
                        // unknown field, so it survives a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public PageRequest redact(PageRequest value) {
            PageRequest.Builder builder = value.newBuilder();
            // The nested data is redacted by its own adapter and this message's unknown fields are
            // dropped; the maps and plain fields are kept.
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Scalar fields start null, and map fields start as empty mutable maps so that decode can
     * putAll into them without a null check.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PageRequest, PageRequest.Builder> {
        public Map<String, String> page_params;

        public Map<String, String> page_context;

        public Integer has_cache;

        public String style_version;

        public ExtraData extra_data;

        public Map<String, String> request_context;

        public Builder() {
            this.page_params = Internal.newMutableMap();
            this.page_context = Internal.newMutableMap();
            this.request_context = Internal.newMutableMap();
        }

        public PageRequest.Builder page_params(Map<String, String> page_params) {
            // checkElementsNotNull rejects null keys or values. The map itself is kept by
            // reference, so the caller's later edits show up in the builder until build copies it.
            Internal.checkElementsNotNull(page_params);
            this.page_params = page_params;
            return this;
        }

        public PageRequest.Builder page_context(Map<String, String> page_context) {
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public PageRequest.Builder has_cache(Integer has_cache) {
            this.has_cache = has_cache;
            return this;
        }

        public PageRequest.Builder style_version(String style_version) {
            this.style_version = style_version;
            return this;
        }

        public PageRequest.Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        public PageRequest.Builder request_context(Map<String, String> request_context) {
            Internal.checkElementsNotNull(request_context);
            this.request_context = request_context;
            return this;
        }

        public PageRequest build() {
            // The constructor copies the maps, so the builder can go on being changed after build
            // without affecting the message it returned.
            return new PageRequest(this.page_params, this.page_context, this.has_cache, this.style_version, this.extra_data, this.request_context, super.buildUnknownFields());
        }
    }
}
