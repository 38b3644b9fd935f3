/*
 * Represents one feed source as an immutable protobuf message with four optional fields: a
 * SourceType, a text, an image URL and a nested Operation, any of which may be null. The nested
 * adapter writes the present fields in tag order 1 to 4 and then the retained unknown bytes;
 * decode accepts tags in any order and collects them in a Builder whose build() makes the message.
 * SourceType maps its constants to wire numbers and back. newBuilder copies every field and the
 * unknown bytes into a fresh Builder, so a changed copy can be built without touching the
 * original.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FeedSource extends Message<FeedSource, FeedSource.Builder> {
    /**
     * Single adapter passed to Message by the constructor; encode, decode, size and redact for
     * this type all go through it.
     */
    public static final ProtoAdapter<FeedSource> ADAPTER = new ProtoAdapter_FeedSource();
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_TEXT = "";
    public static final SourceType DEFAULT_TYPE = SourceType.SOURCE_TYPE_DEFAULT;
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in the order 3, 4, 2, 1; the tag in each annotation, not this order,
     * fixes where a field sits on the wire.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedSource$SourceType#ADAPTER")
    public final SourceType type;

    public FeedSource(SourceType type, String text, String image_url, Operation operation) {
        // Code-built instances carry no unknown fields; the five-argument form is the one decode
        // reaches through Builder.build().
        this(type, text, image_url, operation, ByteString.EMPTY);
    }

    public FeedSource(SourceType type, String text, String image_url, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.text = text;
        this.image_url = image_url;
        this.operation = operation;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.text = this.text;
        builder.image_url = this.image_url;
        builder.operation = this.operation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedSource)) {
            return false;
        }
        FeedSource o = (FeedSource) other;
        // All four fields are compared with Internal.equals, so two nulls match, and unknown bytes
        // must match too.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.type, o.type) && Internal.equals(this.text, o.text) && Internal.equals(this.image_url, o.image_url) && Internal.equals(this.operation, o.operation)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached 0 means not yet computed; the fields are final, so a cached value stays
        // correct.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each null field adds 0, but position matters: with unknown-field hash u and only text
        // set to hash t the result is (u*37*37 + t)*37*37, while only image_url with the same hash
        // t gives u*37*37*37*37 + t*37, so the two messages hash apart.
        int result2 = (((((((unknownFields().hashCode() * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.text != null ? this.text.hashCode() : 0)) * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.operation != null ? this.operation.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }
        if (this.text != null) {
            builder.append(", text=").append(this.text);
        }
        if (this.image_url != null) {
            builder.append(", image_url=").append(this.image_url);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        // Every piece begins with ", ", so the first two chars are swapped for "FeedSource{"; with
        // all fields null the output is "FeedSource{}", since replace clamps its end on an empty
        // builder.
        StringBuilder replace = builder.replace(0, 2, "FeedSource{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FeedSource extends ProtoAdapter<FeedSource> {
        ProtoAdapter_FeedSource() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedSource.class);
        }

        public int encodedSize(FeedSource value) {
            int i = 0;
            // The size must equal what encode writes: each null field contributes 0 here just as
            // encode skips it.
            int encodedSizeWithTag = (value.type != null ? SourceType.ADAPTER.encodedSizeWithTag(1, value.type) : 0) + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) : 0) + (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url) : 0);
            if (value.operation != null) {
                // operation is sized separately, and i keeps 0 when it is null.
                i = Operation.ADAPTER.encodedSizeWithTag(4, value.operation);
            }
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FeedSource value) throws IOException {
            // A null field is not written at all, so decoding the bytes yields null again rather
            // than a default constant.
            if (value.type != null) {
                SourceType.ADAPTER.encodeWithTag(writer, 1, value.type);
            }
            if (value.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            }
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 4, value.operation);
            }
            writer.writeBytes(value.unknownFields());
        }

        public FeedSource decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A type number with no SourceType constant, say 5, makes the enum
                            // adapter throw; the catch keeps 5 as a varint unknown field under tag
                            // 1, so type stays null but encoding the message still emits 5.
                            try {
                                builder.type(SourceType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                ProtoAdapter.EnumConstantNotFoundException e2 = e;
                                Builder builder2 = builder;
                                builder2.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 2:
                            // Each setter replaces the earlier value, so if a tag repeats in the
                            // input the last occurrence wins.
                            builder.text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.operation(Operation.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding2 = reader.peekFieldEncoding();
                            Builder builder3 = builder;
                            int i = tag;
                            // Any other tag is read raw by its wire encoding and stored, so it
                            // survives being decoded and encoded again.
                            builder3.addUnknownField(i, fieldEncoding2, fieldEncoding2.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // Reached once nextTag returns -1; endMessage closes the section opened by
                    // beginMessage before the message is built.
                    return builder.build();
                }
            }
        }

        public FeedSource redact(FeedSource value) {
            // Only operation is redacted recursively; type, text and image_url pass through
            // unchanged, and unknown fields are removed.
            Builder builder = value.newBuilder();
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Enum for the type field; each constant carries the number used for it on the wire.
     */
    public enum SourceType implements WireEnum {
        SOURCE_TYPE_DEFAULT(0),
        SOURCE_TYPE_TEXT(1),
        SOURCE_TYPE_VIDEO(2);
        
        /**
         * Adapter built from the enum class, used by the message adapter to read and write the
         * type field as a number.
         */
        public static final ProtoAdapter<SourceType> ADAPTER = ProtoAdapter.newEnumAdapter(SourceType.class);
        private final int value;

        private SourceType(int value) {
            this.value = value;
        }

        /**
         * Returns the wire number, e.g. 2 for SOURCE_TYPE_VIDEO.
         */
        public int getValue() {
            return this.value;
        }

        /**
         * Reverse of getValue: 0, 1 and 2 map to their constants and any other number, such as 3
         * or -1, returns null.
         */
        public static SourceType fromValue(int value) {
            switch (value) {
                case 0:
                    return SOURCE_TYPE_DEFAULT;
                case 1:
                    return SOURCE_TYPE_TEXT;
                case 2:
                    return SOURCE_TYPE_VIDEO;
                default:
                    return null;
            }
        }
    }

    /**
     * Every field starts null, so build() on a fresh builder gives a FeedSource with all four
     * fields null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<FeedSource, Builder> {
        public String image_url;
        public Operation operation;
        public String text;
        public SourceType type;

        /**
         * Setters do no checks and accept null, which leaves that field out of the encoded bytes.
         */
        public Builder type(SourceType type) {
            this.type = type;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public FeedSource build() {
            // Unknown fields gathered by addUnknownField or addUnknownFields are attached here.
            return new FeedSource(this.type, this.text, this.image_url, this.operation, super.buildUnknownFields());
        }
    }
}
