/*
 * Represents an immutable protobuf message with a string at tag 1, nested Title and ImageTagText
 * messages at tags 2 and 3, and an int32 at tag 4, alongside raw bytes for any tags it does not
 * know. Decoding reads tags in whatever order they arrive into a Builder and builds once the
 * message ends. Encoding always writes the known fields in tag order, skips the null ones and then
 * appends the unknown bytes. Redaction keeps the string and the int32, rewrites only the two
 * nested messages and throws away the unknown bytes.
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

public final class InsRecommendItem extends Message<InsRecommendItem, InsRecommendItem.Builder> {
    /**
     * Every instance points at this one adapter through the Message constructor.
     */
    public static final ProtoAdapter<InsRecommendItem> ADAPTER = new ProtoAdapter_InsRecommendItem();

    private static final long serialVersionUID = 0L;

    /**
     * Never applied by the constructors or by decode, so an absent operation_key stays null.
     */
    public static final Integer DEFAULT_OPERATION_KEY = 0;

    /**
     * Also unused by construction and decoding: a missing image_url stays null rather than taking
     * this value, and toString, equals and encode all see null.
     */
    public static final String DEFAULT_IMAGE_URL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String image_url;

    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER"
    )
    public final Title title;

    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER"
    )
    public final ImageTagText button_info;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer operation_key;

    /**
     * Shorthand that starts with no unknown fields; pass null for any field that should be absent
     * from the encoding.
     */
    public InsRecommendItem(String image_url, Title title, ImageTagText button_info,
                            Integer operation_key) {
        this(image_url, title, button_info, operation_key, ByteString.EMPTY);
    }

    public InsRecommendItem(String image_url, Title title, ImageTagText button_info,
                            Integer operation_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.title = title;
        this.button_info = button_info;
        this.operation_key = operation_key;
    }

    @Override
    public Builder newBuilder() {
        // The nested Title and ImageTagText are shared by reference with the new builder, not
        // duplicated; unknown fields come along so they survive a rebuild.
        Builder builder = new Builder();
        builder.image_url = image_url;
        builder.title = title;
        builder.button_info = button_info;
        builder.operation_key = operation_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InsRecommendItem)) return false;
        InsRecommendItem o = (InsRecommendItem) other;
        // Null and a set value never compare equal, so a decoded message whose tag 1 was absent
        // differs from one whose image_url was set explicitly.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(image_url, o.image_url)
                && Internal.equals(title, o.title)
                && Internal.equals(button_info, o.button_info)
                && Internal.equals(operation_key, o.operation_key);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field after the first call; safe to reuse because all
        // five inputs are final, though a computed value of 0 is indistinguishable from "not
        // computed" and gets recomputed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds one field's hash, nulls adding
            // 0, in the same field order as equals.
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (button_info != null ? button_info.hashCode() : 0);
            result = result * 37 + (operation_key != null ? operation_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The string is appended as is, with no quoting.
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (title != null) builder.append(", title=").append(title);
        if (button_info != null) builder.append(", button_info=").append(button_info);
        if (operation_key != null) builder.append(", operation_key=").append(operation_key);
        // Swaps the leading ", " for "InsRecommendItem{": with only operation_key=3 set the text
        // becomes "InsRecommendItem{operation_key=3}".
        return builder.replace(0, 2, "InsRecommendItem{").append('}').toString();
    }

    /**
     * Public fields and unchecked setters let callers fill any subset of the four fields before
     * build.
     */
    public static final class Builder extends Message.Builder<InsRecommendItem, Builder> {
        public String image_url;

        public Title title;

        public ImageTagText button_info;

        public Integer operation_key;

        public Builder() {
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        public Builder button_info(ImageTagText button_info) {
            this.button_info = button_info;
            return this;
        }

        public Builder operation_key(Integer operation_key) {
            this.operation_key = operation_key;
            return this;
        }

        @Override
        public InsRecommendItem build() {
            return new InsRecommendItem(image_url, title, button_info, operation_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InsRecommendItem extends ProtoAdapter<InsRecommendItem> {
        ProtoAdapter_InsRecommendItem() {
            // Length-delimited, so when nested this message is preceded by its byte count, which
            // encodedSize supplies.
            super(FieldEncoding.LENGTH_DELIMITED, InsRecommendItem.class);
        }

        @Override
        public int encodedSize(InsRecommendItem value) {
            // Sums exactly what encode writes, field by field plus the unknown bytes. Example:
            // image_url "abc" adds 5 bytes, namely key 0x0A, a one-byte length 3 and three UTF-8
            // bytes, and operation_key=1 adds 2 (key 0x20 plus varint 1).
            return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0)
                    + (value.title != null ? Title.ADAPTER.encodedSizeWithTag(2, value.title) : 0)
                    + (value.button_info != null ? ImageTagText.ADAPTER.encodedSizeWithTag(3, value.button_info) : 0)
                    + (value.operation_key != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.operation_key) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InsRecommendItem value) throws IOException {
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            }
            if (value.title != null) {
                Title.ADAPTER.encodeWithTag(writer, 2, value.title);
            }
            if (value.button_info != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 3, value.button_info);
            }
            if (value.operation_key != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.operation_key);
            }
            // Unrecognised tags are re-emitted last, after tag 4, whatever position they had in
            // the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InsRecommendItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage limits reading to this message's bytes until endMessage receives the
            // same token.
            long token = reader.beginMessage();
            // Tags may arrive in any order; for a repeated tag the last value wins, since each
            // case simply calls the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.title(Title.ADAPTER.decode(reader)); break;
                    case 3: builder.button_info(ImageTagText.ADAPTER.decode(reader)); break;
                    case 4: builder.operation_key(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // The wire type decides how many bytes an unknown field consumes; its raw
                        // value is kept so encode can write it back.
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
        public InsRecommendItem redact(InsRecommendItem value) {
            // Only the nested messages are redacted; image_url and operation_key pass through
            // unchanged, and clearing the unknown fields drops data whose meaning this class
            // cannot check.
            Builder builder = value.newBuilder();
            if (builder.title != null) builder.title = Title.ADAPTER.redact(builder.title);
            if (builder.button_info != null) builder.button_info = ImageTagText.ADAPTER.redact(builder.button_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
