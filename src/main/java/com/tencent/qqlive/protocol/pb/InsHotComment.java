/*
 * Holds an immutable protobuf message made of one nested PrimaryFeed at tag 1 and two int32 values
 * at tags 2 and 3, plus any unrecognised fields kept as raw bytes. Instances come from the
 * constructors, from Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and
 * then builds it. newBuilder copies a message back into a Builder for edits. ADAPTER's encodedSize
 * and encode walk the same fields in the same order, skip nulls and append the unknown bytes last,
 * so a decoded message re-encodes with the fields it did not recognise still present.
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

public final class InsHotComment extends Message<InsHotComment, InsHotComment.Builder> {
    /**
     * Single codec shared by every instance; the constructors hand it to Message, so encoding
     * through the base class ends up in ProtoAdapter_InsHotComment.
     */
    public static final ProtoAdapter<InsHotComment> ADAPTER = new ProtoAdapter_InsHotComment();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor decode apply these defaults: an absent field stays null, so
     * code that needs 0 for a missing key has to substitute the constant itself.
     */
    public static final Integer DEFAULT_USER_NAME_OPERATION_KEY = 0;

    public static final Integer DEFAULT_CONTENT_OPERATION_KEY = 0;

    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.PrimaryFeed#ADAPTER"
    )
    public final PrimaryFeed hot_comment_list;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer user_name_operation_key;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer content_operation_key;

    /**
     * Any argument may be null, meaning the field is absent and will not be written by encode.
     */
    public InsHotComment(PrimaryFeed hot_comment_list, Integer user_name_operation_key,
                         Integer content_operation_key) {
        this(hot_comment_list, user_name_operation_key, content_operation_key, ByteString.EMPTY);
    }

    public InsHotComment(PrimaryFeed hot_comment_list, Integer user_name_operation_key,
                         Integer content_operation_key,
                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hot_comment_list = hot_comment_list;
        this.user_name_operation_key = user_name_operation_key;
        this.content_operation_key = content_operation_key;
    }

    @Override
    public Builder newBuilder() {
        // Only references are copied, so the builder and this message share the same PrimaryFeed
        // object; unknown fields are copied too, so a rebuild keeps them.
        Builder builder = new Builder();
        builder.hot_comment_list = hot_comment_list;
        builder.user_name_operation_key = user_name_operation_key;
        builder.content_operation_key = content_operation_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InsHotComment)) return false;
        InsHotComment o = (InsHotComment) other;
        // Unknown fields are compared first, so two messages with equal known fields still differ
        // if only one of them carried an unrecognised tag.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(hot_comment_list, o.hot_comment_list)
                && Internal.equals(user_name_operation_key, o.user_name_operation_key)
                && Internal.equals(content_operation_key, o.content_operation_key);
    }

    @Override
    public int hashCode() {
        // hashCode is a lazily filled field inherited from Message, where 0 means not yet
        // computed; a message whose hash really is 0 is recomputed on each call, which gives the
        // same answer because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds in one field per step with multiplier 37, a null counting as 0: result =
            // ((u*37 + h1)*37 + h2)*37 + h3, where u is the unknown-fields hash.
            result = result * 37 + (hot_comment_list != null ? hot_comment_list.hashCode() : 0);
            result = result * 37 + (user_name_operation_key != null ? user_name_operation_key.hashCode() : 0);
            result = result * 37 + (content_operation_key != null ? content_operation_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (hot_comment_list != null) builder.append(", hot_comment_list=").append(hot_comment_list);
        if (user_name_operation_key != null) {
            builder.append(", user_name_operation_key=").append(user_name_operation_key);
        }
        if (content_operation_key != null) {
            builder.append(", content_operation_key=").append(content_operation_key);
        }
        // Every present field was prefixed with ", ", and replace overwrites the first two
        // characters: ", user_name_operation_key=7" becomes
        // "InsHotComment{user_name_operation_key=7}". With nothing set the buffer is empty,
        // replace clamps its end to 0 and the result is "InsHotComment{}".
        return builder.replace(0, 2, "InsHotComment{").append('}').toString();
    }

    /**
     * Setters return this for chaining and check nothing, so build accepts any mix of null fields.
     */
    public static final class Builder extends Message.Builder<InsHotComment, Builder> {
        public PrimaryFeed hot_comment_list;

        public Integer user_name_operation_key;

        public Integer content_operation_key;

        public Builder() {
        }

        public Builder hot_comment_list(PrimaryFeed hot_comment_list) {
            this.hot_comment_list = hot_comment_list;
            return this;
        }

        public Builder user_name_operation_key(Integer user_name_operation_key) {
            this.user_name_operation_key = user_name_operation_key;
            return this;
        }

        public Builder content_operation_key(Integer content_operation_key) {
            this.content_operation_key = content_operation_key;
            return this;
        }

        @Override
        public InsHotComment build() {
            // buildUnknownFields turns the tags gathered through addUnknownField and
            // addUnknownFields into the ByteString the message stores.
            return new InsHotComment(hot_comment_list, user_name_operation_key, content_operation_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InsHotComment extends ProtoAdapter<InsHotComment> {
        ProtoAdapter_InsHotComment() {
            // LENGTH_DELIMITED: when this message is nested inside another, it is written as a
            // length prefix followed by these bytes.
            super(FieldEncoding.LENGTH_DELIMITED, InsHotComment.class);
        }

        @Override
        public int encodedSize(InsHotComment value) {
            // Must mirror encode field for field, because the length prefix written ahead of a
            // nested message comes from this size. Example: user_name_operation_key=5 adds 2 bytes
            // (key 0x10 plus varint 5), while a negative int32 adds 11 because it is sign-extended
            // to a 10-byte varint.
            return (value.hot_comment_list != null ? PrimaryFeed.ADAPTER.encodedSizeWithTag(1, value.hot_comment_list) : 0)
                    + (value.user_name_operation_key != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_name_operation_key) : 0)
                    + (value.content_operation_key != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.content_operation_key) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InsHotComment value) throws IOException {
            if (value.hot_comment_list != null) {
                PrimaryFeed.ADAPTER.encodeWithTag(writer, 1, value.hot_comment_list);
            }
            if (value.user_name_operation_key != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_name_operation_key);
            }
            if (value.content_operation_key != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.content_operation_key);
            }
            // Unknown bytes go out after the known fields exactly as received.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InsHotComment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader knows
            // where this message's bytes end.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; if a tag appears twice,
            // the later value replaces the earlier one through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.hot_comment_list(PrimaryFeed.ADAPTER.decode(reader)); break;
                    case 2: builder.user_name_operation_key(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.content_operation_key(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read raw according to its wire type and stored in the
                        // builder, so it ends up in unknownFields instead of being lost.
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
        public InsHotComment redact(InsHotComment value) {
            // Recurses into the nested PrimaryFeed and drops the unknown fields, whose contents
            // cannot be inspected; both int32 values are carried over unchanged.
            Builder builder = value.newBuilder();
            if (builder.hot_comment_list != null) builder.hot_comment_list = PrimaryFeed.ADAPTER.redact(builder.hot_comment_list);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
