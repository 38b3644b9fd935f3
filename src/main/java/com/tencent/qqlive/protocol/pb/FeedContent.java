/*
 * Defines a protobuf message holding an optional title, a content kind from a five-value enum and
 * an Any value, together with its builder and the Wire adapter that reads and writes it. Instances
 * are made either directly or through Builder.build, and the adapter's decode loop fills a Builder
 * one field at a time before building. Every field is final once built. Tags the adapter does not
 * recognise are carried as unknown-field bytes, so encode can write them back after the known
 * fields. hashCode caches its result in the inherited hashCode field, which works because no field
 * can change after construction.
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

public final class FeedContent extends Message<FeedContent, FeedContent.Builder> {
    public static final ProtoAdapter<FeedContent> ADAPTER = new ProtoAdapter_FeedContent();
    /**
     * This default is never applied on decode. An absent tag 2 leaves content_type null, and
     * encode skips only null, so an explicit FEED_CONTENT_TYPE_DEFAULT is still written to the
     * wire.
     */
    public static final FeedContentType DEFAULT_CONTENT_TYPE = FeedContentType.FEED_CONTENT_TYPE_DEFAULT;
    private static final long serialVersionUID = 0;
    /**
     * Tags decide the wire order, not declaration order: encode writes title as tag 1,
     * content_type as tag 2 and data as tag 3.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.FeedContent$FeedContentType#ADAPTER")
    public final FeedContentType content_type;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Any data;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;

    public FeedContent(Title title, FeedContentType feedContentType, Any any) {
        this(title, feedContentType, any, ByteString.EMPTY);
    }

    /**
     * Unknown-field bytes are stored as given and written after the known fields by encode. The
     * three-argument constructor passes an empty ByteString.
     */
    public FeedContent(Title title, FeedContentType feedContentType, Any any, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = title;
        this.content_type = feedContentType;
        this.data = any;
    }

    /**
     * The builder receives the same field references plus the unknown fields, so calling build on
     * an untouched builder yields an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.content_type = this.content_type;
        builder.data = this.data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedContent)) {
            return false;
        }
        FeedContent feedContent = (FeedContent) obj;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unread tags are not equal. Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(feedContent.unknownFields()) || !Internal.equals(this.title, feedContent.title) || !Internal.equals(this.content_type, feedContent.content_type) || !Internal.equals(this.data, feedContent.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero doubles as "not yet computed", so a message whose hash happens to be zero is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each field is folded in with factor 37, and a null field counts as 0. With unknown-field
        // hash u, title hash t and both other fields null, the result is ((u*37+t)*37+0)*37+0, in
        // wrapping int arithmetic.
        int hashCode = unknownFields().hashCode() * 37;
        Title title = this.title;
        int i2 = 0;
        int hashCode2 = (hashCode + (title != null ? title.hashCode() : 0)) * 37;
        FeedContentType feedContentType = this.content_type;
        int hashCode3 = (hashCode2 + (feedContentType != null ? feedContentType.hashCode() : 0)) * 37;
        Any any = this.data;
        if (any != null) {
            i2 = any.hashCode();
        }
        int i3 = hashCode3 + i2;
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        // Each present field appends a leading ", ", and replacing the first two characters swaps
        // that separator for the class prefix. On an all-null message, replace clamps its end to
        // the empty length, giving FeedContent{}.
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.content_type != null) {
            sb.append(", content_type=");
            sb.append(this.content_type);
        }
        if (this.data != null) {
            sb.append(", data=");
            sb.append(this.data);
        }
        StringBuilder replace = sb.replace(0, 2, "FeedContent{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable holder whose setters return this for chaining. Nothing is checked before build.
     */
    public static final class Builder extends Message.Builder<FeedContent, Builder> {
        public FeedContentType content_type;
        public Any data;
        public Title title;

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        public Builder content_type(FeedContentType feedContentType) {
            this.content_type = feedContentType;
            return this;
        }

        public Builder data(Any any) {
            this.data = any;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedContent build() {
            // buildUnknownFields collects every tag passed to addUnknownField, as decode does for
            // unrecognised tags and enum values.
            return new FeedContent(this.title, this.content_type, this.data, super.buildUnknownFields());
        }
    }

    public enum FeedContentType implements WireEnum {
        FEED_CONTENT_TYPE_DEFAULT(0),
        FEED_CONTENT_TYPE_IMAGE(1),
        FEED_CONTENT_TYPE_VIDEO(2),
        FEED_CONTENT_TYPE_IMAGE_TEXT(3),
        FEED_CONTENT_TYPE_VOTE_PK(4);
        
        /**
         * The enum adapter maps wire integers through fromValue. An integer with no constant
         * raises EnumConstantNotFoundException, which decode catches.
         */
        public static final ProtoAdapter<FeedContentType> ADAPTER = ProtoAdapter.newEnumAdapter(FeedContentType.class);
        private final int value;

        private FeedContentType(int i) {
            this.value = i;
        }

        /**
         * Returns null for any integer outside 0 to 4; for example, fromValue(7) is null.
         */
        public static FeedContentType fromValue(int i) {
            if (i == 0) {
                return FEED_CONTENT_TYPE_DEFAULT;
            }
            if (i == 1) {
                return FEED_CONTENT_TYPE_IMAGE;
            }
            if (i == 2) {
                return FEED_CONTENT_TYPE_VIDEO;
            }
            if (i == 3) {
                return FEED_CONTENT_TYPE_IMAGE_TEXT;
            }
            if (i != 4) {
                return null;
            }
            return FEED_CONTENT_TYPE_VOTE_PK;
        }

        @Override // com.squareup.wire.WireEnum
        public int getValue() {
            return this.value;
        }
    }

    private static final class ProtoAdapter_FeedContent extends ProtoAdapter<FeedContent> {
        ProtoAdapter_FeedContent() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedContent.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(FeedContent feedContent) {
            // Must mirror encode exactly, skipping the same null fields. An enclosing message
            // sizes this message's length prefix from this value.
            return (feedContent.title != null ? Title.ADAPTER.encodedSizeWithTag(1, feedContent.title) : 0) + (feedContent.content_type != null ? FeedContentType.ADAPTER.encodedSizeWithTag(2, feedContent.content_type) : 0) + (feedContent.data != null ? Any.ADAPTER.encodedSizeWithTag(3, feedContent.data) : 0) + feedContent.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, FeedContent feedContent) throws IOException {
            if (feedContent.title != null) {
                Title.ADAPTER.encodeWithTag(writer, 1, feedContent.title);
            }
            if (feedContent.content_type != null) {
                FeedContentType.ADAPTER.encodeWithTag(writer, 2, feedContent.content_type);
            }
            if (feedContent.data != null) {
                Any.ADAPTER.encodeWithTag(writer, 3, feedContent.data);
            }
            // Unknown bytes are already raw tag-and-value pairs, so they are appended verbatim
            // after the known tags.
            writer.writeBytes(feedContent.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public FeedContent decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // -1, which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    // A tag seen twice overwrites the earlier value, since each case calls a plain
                    // setter.
                    switch (tag) {
                        case 1:
                            builder.title(Title.ADAPTER.decode(reader));
                            break;
                        case 2:
                            try {
                                builder.content_type(FeedContentType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Unknown enum values are kept as unknown varint fields
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            builder.data(Any.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read with its own wire encoding and stored,
                            // so it round-trips through encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public FeedContent redact(FeedContent feedContent) {
            // content_type is kept as is. title and data are redacted through their own adapters,
            // and unknown fields are dropped from the copy.
            Builder newBuilder = feedContent.newBuilder();
            if (newBuilder.title != null) {
                newBuilder.title = Title.ADAPTER.redact(newBuilder.title);
            }
            if (newBuilder.data != null) {
                newBuilder.data = Any.ADAPTER.redact(newBuilder.data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
