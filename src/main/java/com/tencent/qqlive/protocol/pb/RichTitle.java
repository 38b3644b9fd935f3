/*
 * An immutable protobuf message that holds a nested Title and two strings, with a Wire adapter for
 * binary encoding and a Builder for construction. Decoding reads each tag into a Builder, and
 * build() then creates the message. Encoding writes each non-null field under its tag, followed by
 * any unknown-field bytes kept from decoding. An absent field stays null; the empty-string
 * defaults are not applied by this code. The hash is cached after it is first computed.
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

public final class RichTitle extends Message<RichTitle, RichTitle.Builder> {
    public static final ProtoAdapter<RichTitle> ADAPTER = new ProtoAdapter_RichTitle();

    private static final long serialVersionUID = 0;

    public static final String DEFAULT_LEFT_IMAGE = "";

    public static final String DEFAULT_RIGHT_IMAGE = "";

    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER", tag = 1)
    public final Title title;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String left_image;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String right_image;

    public RichTitle(Title title, String left_image, String right_image) {
        this(title, left_image, right_image, ByteString.EMPTY);
    }

    /**
     * The unknownFields bytes are kept so that fields this class does not recognise survive a
     * decode and re-encode cycle.
     */
    public RichTitle(Title title, String left_image, String right_image, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.left_image = left_image;
        this.right_image = right_image;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.left_image = left_image;
        builder.right_image = right_image;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RichTitle)) return false;
        RichTitle o = (RichTitle) other;
        // Equality compares the retained unknown fields too, so two messages with the same known
        // fields but different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && Internal.equals(left_image, o.left_image)
                && Internal.equals(right_image, o.right_image);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed, so a hash that really works out
        // to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded in with multiplier 37, and a null field adds 0.
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (left_image != null ? left_image.hashCode() : 0);
            result = result * 37 + (right_image != null ? right_image.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (left_image != null) builder.append(", left_image=").append(left_image);
        if (right_image != null) builder.append(", right_image=").append(right_image);
        // Every appended part starts with ", ", and replacing the first two characters turns that
        // into the prefix, so only left_image="a" gives "RichTitle{left_image=a}" and all-null
        // fields give "RichTitle{}".
        return builder.replace(0, 2, "RichTitle{").append('}').toString();
    }

    private static final class ProtoAdapter_RichTitle extends ProtoAdapter<RichTitle> {
        ProtoAdapter_RichTitle() {
            super(FieldEncoding.LENGTH_DELIMITED, RichTitle.class);
        }

        @Override
        public int encodedSize(RichTitle value) {
            // The size counts only non-null fields plus the raw unknown bytes, matching exactly
            // what encode writes.
            return (value.title != null ? Title.ADAPTER.encodedSizeWithTag(1, value.title) : 0)
                    + (value.left_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.left_image) : 0)
                    + (value.right_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.right_image) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RichTitle value) throws IOException {
            if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 1, value.title);
            if (value.left_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.left_image);
            if (value.right_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.right_image);
            // Unknown fields go out after the known ones, as the stored raw bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RichTitle decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the end of this message is reached.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.title(Title.ADAPTER.decode(reader)); break;
                    case 2: builder.left_image(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.right_image(ProtoAdapter.STRING.decode(reader)); break;
                    // An unrecognised tag is decoded by its wire encoding and kept on the builder,
                    // so it is written out again on encode.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage must be passed back here to close this nested message's
            // bounds.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RichTitle redact(RichTitle value) {
            Builder builder = value.newBuilder();
            // Only the nested title is redacted recursively, the strings are kept as they are, and
            // all unknown fields are dropped.
            if (builder.title != null) builder.title = Title.ADAPTER.redact(builder.title);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RichTitle, Builder> {
        public Title title;

        public String left_image;

        public String right_image;

        public Builder() {
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        public Builder left_image(String left_image) {
            this.left_image = left_image;
            return this;
        }

        public Builder right_image(String right_image) {
            this.right_image = right_image;
            return this;
        }

        @Override
        public RichTitle build() {
            // The message takes any unknown fields added during decode or copied by newBuilder.
            return new RichTitle(title, left_image, right_image, super.buildUnknownFields());
        }
    }
}
