/*
 * Holds one hot-word entry for search: a word, a subtitle and a nested Operation, each optional.
 * It is converted to and from protobuf wire bytes through Wire. The nested ADAPTER writes each
 * non-null field under tags 1, 2 and 3, then appends any unknown fields kept from an earlier
 * decode; decode fills a Builder and calls build. Instances are immutable, so changes go through
 * newBuilder, the setters and build, which carry unknown fields across.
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

public final class SearchHotWordInfo extends Message<SearchHotWordInfo, SearchHotWordInfo.Builder> {
    /**
     * Shared codec; the constructor hands it to Message, so every instance encodes and decodes
     * through it, while tag 3 is delegated to Operation.ADAPTER.
     */
    public static final ProtoAdapter<SearchHotWordInfo> ADAPTER = new ProtoAdapter_SearchHotWordInfo();
    /**
     * Reference defaults only: a null field stays null through build and is skipped by encode, and
     * neither path swaps these values in.
     */
    public static final String DEFAULT_SEARCH_WORD = "";
    public static final String DEFAULT_SUB_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String search_word;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    private static final class ProtoAdapter_SearchHotWordInfo extends ProtoAdapter<SearchHotWordInfo> {
        ProtoAdapter_SearchHotWordInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, SearchHotWordInfo.class);
        }

        @Override
        public int encodedSize(SearchHotWordInfo value) {
            // Must total exactly the bytes encode writes, since Wire uses it for length prefixes
            // of enclosing messages. Each null field adds 0. Example: search_word "ab" alone gives
            // 1 key byte + 1 length byte + 2 data bytes = 4, plus the size of unknownFields.
            int encodedSizeWithTag = ((value.search_word != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.search_word) : 0) + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title) : 0)) + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(3, value.operation) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SearchHotWordInfo value) throws IOException {
            if (value.search_word != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.search_word);
            }
            if (value.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 3, value.operation);
            }
            // Unknown fields from an earlier decode are written back verbatim after the known
            // ones, so data this class can't read survives a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SearchHotWordInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below; nextTag returns -1 once this message's bytes
            // are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // A tag that repeats in the input overwrites the builder field, so the
                            // last value read wins.
                            builder.search_word(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.sub_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.operation(Operation.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is kept raw along with its wire encoding so encode can
                            // write it back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public SearchHotWordInfo redact(SearchHotWordInfo value) {
            // Both strings are kept as they are; only the nested operation is redacted, and
            // unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SearchHotWordInfo, Builder> {
        public Operation operation;
        public String search_word;
        public String sub_title;

        public Builder search_word(String search_word) {
            this.search_word = search_word;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        @Override
        public SearchHotWordInfo build() {
            // Passes on the unknown fields collected by this builder; with none added they are
            // empty.
            return new SearchHotWordInfo(this.search_word, this.sub_title, this.operation, super.buildUnknownFields());
        }
    }

    public SearchHotWordInfo(String search_word, String sub_title, Operation operation) {
        // For messages that carry no unknown fields.
        this(search_word, sub_title, operation, ByteString.EMPTY);
    }

    public SearchHotWordInfo(String search_word, String sub_title, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.search_word = search_word;
        this.sub_title = sub_title;
        this.operation = operation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.search_word = this.search_word;
        builder.sub_title = this.sub_title;
        builder.operation = this.operation;
        // Unknown fields are carried into the builder too, so building it again without edits
        // gives an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchHotWordInfo)) {
            return false;
        }
        SearchHotWordInfo o = (SearchHotWordInfo) other;
        // Unknown fields count toward equality, so two messages with the same three fields but
        // different unknown bytes are unequal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.search_word, o.search_word) || !Internal.equals(this.sub_title, o.sub_title) || !Internal.equals(this.operation, o.operation)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown fields and then each field in tag order with multiplier 37; a null
        // field adds 0.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.search_word != null ? this.search_word.hashCode() : 0)) * 37) + (this.sub_title != null ? this.sub_title.hashCode() : 0)) * 37) + (this.operation != null ? this.operation.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.search_word != null) {
            builder.append(", search_word=").append(this.search_word);
        }
        if (this.sub_title != null) {
            builder.append(", sub_title=").append(this.sub_title);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        // Each part starts with ", ", and replacing the first two chars with the prefix drops that
        // leading comma. Example: only search_word "a" gives "SearchHotWordInfo{search_word=a}",
        // and with nothing set the builder is empty and the result is "SearchHotWordInfo{}".
        return builder.replace(0, 2, "SearchHotWordInfo{").append('}').toString();
    }
}
