/*
 * Holds one protobuf message with a boolean flag, a string-to-string map and a nested
 * StyleCollection, using Wire's Message and Builder pattern. Decoding fills a Builder tag by tag
 * and then calls build(). Encoding writes tags 1, 2 and 3 in order, followed by any unknown fields
 * kept from decoding. The message fields are final, so edits go through newBuilder, the setters
 * and build. A null field counts as absent everywhere, but page_context is dereferenced without
 * null checks.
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

public final class StyleResponse extends Message<StyleResponse, StyleResponse.Builder> {
    public static final ProtoAdapter<StyleResponse> ADAPTER = new ProtoAdapter_StyleResponse();
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = false;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean has_next_page;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.StyleCollection#ADAPTER", tag = 3)
    public final StyleCollection style_collection;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final Map<String, String> page_context;

    public StyleResponse(Boolean has_next_page, Map<String, String> page_context, StyleCollection style_collection) {
        // Messages created directly start with no unknown fields. Only Builder.build passes
        // collected unknown bytes through the four-argument form.
        this(has_next_page, page_context, style_collection, ByteString.EMPTY);
    }

    public StyleResponse(Boolean has_next_page, Map<String, String> page_context, StyleCollection style_collection, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_next_page = has_next_page;
        // equals, hashCode and toString call methods on page_context with no null check, so they
        // depend on this field never being null.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
        this.style_collection = style_collection;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.has_next_page = this.has_next_page;
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.style_collection = this.style_collection;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof StyleResponse)) {
            return false;
        }
        StyleResponse that2 = (StyleResponse) that;
        // Unknown fields count toward equality. Two messages with the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields().equals(that2.unknownFields()) && Internal.equals(this.has_next_page, that2.has_next_page) && this.page_context.equals(that2.page_context) && Internal.equals(this.style_collection, that2.style_collection)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.has_next_page != null) {
            hashCode = this.has_next_page.hashCode();
        } else {
            hashCode = 0;
        }
        // This yields ((u*37 + b)*37 + p)*37 + s, where u is the unknown-field hash, b the flag
        // hash, p the map hash and s the collection hash. A null field counts as 0, and
        // has_next_page = true gives b = 1231.
        hashCode = (((hashCode2 + hashCode) * 37) + this.page_context.hashCode()) * 37;
        if (this.style_collection != null) {
            hashCode += this.style_collection.hashCode();
        }
        result = hashCode;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.has_next_page != null) {
            builder.append(", has_next_page=").append(this.has_next_page);
        }
        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=").append(this.page_context);
        }
        if (this.style_collection != null) {
            builder.append(", style_collection=").append(this.style_collection);
        }
        // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the prefix. For example, only has_next_page = true prints
        // "StyleResponse{has_next_page=true}". If no field is present, end 2 is clamped to length
        // 0 and the result is "StyleResponse{}".
        return builder.replace(0, 2, "StyleResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_StyleResponse extends ProtoAdapter<StyleResponse> {
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_StyleResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, StyleResponse.class);
        }

        @Override
        public int encodedSize(StyleResponse value) {
            // The size must match what encode writes exactly. Every field encode skips as null is
            // skipped here too, and the unknown-field bytes are counted.
            return (value.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_next_page) : 0)
                    + this.page_context.encodedSizeWithTag(2, value.page_context)
                    + (value.style_collection != null ? StyleCollection.ADAPTER.encodedSizeWithTag(3, value.style_collection) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StyleResponse value) throws IOException {
            if (value.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_next_page);
            }
            this.page_context.encodeWithTag(writer, 2, value.page_context);
            if (value.style_collection != null) {
                StyleCollection.ADAPTER.encodeWithTag(writer, 3, value.style_collection);
            }
            // Unknown fields are written after the known ones, so a decode-then-encode round trip
            // keeps bytes from tags this class does not recognise.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StyleResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage after the loop. nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 or tag 3 appears more than once, each later value overwrites
                        // the earlier one, so the last occurrence wins.
                        builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                        continue;
                    case 2:
                        // Each tag 2 occurrence carries map entries that putAll merges into the
                        // builder's map. A key seen twice keeps its later value.
                        builder.page_context.putAll(this.page_context.decode(reader));
                        continue;
                    case 3:
                        builder.style_collection(StyleCollection.ADAPTER.decode(reader));
                        continue;
                    default:
                        // Any other tag is read raw, according to its wire encoding, and kept on
                        // the builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        continue;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StyleResponse redact(StyleResponse value) {
            // The redacted copy keeps has_next_page and page_context, redacts the nested
            // collection through its own adapter, and clears unknown fields. The original message
            // stays as it was.
            Builder builder = value.newBuilder();
            if (builder.style_collection != null) {
                builder.style_collection = StyleCollection.ADAPTER.redact(builder.style_collection);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<StyleResponse, Builder> {
        public Boolean has_next_page;
        public StyleCollection style_collection;
        /**
         * This starts as a new mutable map so decode can putAll into it without calling the
         * setter.
         */
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder has_next_page(Boolean has_next_page) {
            this.has_next_page = has_next_page;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            // Unlike the other setters, this one checks its argument with
            // Internal.checkElementsNotNull before storing it.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public Builder style_collection(StyleCollection style_collection) {
            this.style_collection = style_collection;
            return this;
        }

        @Override
        public StyleResponse build() {
            return new StyleResponse(this.has_next_page, this.page_context, this.style_collection, super.buildUnknownFields());
        }
    }
}
