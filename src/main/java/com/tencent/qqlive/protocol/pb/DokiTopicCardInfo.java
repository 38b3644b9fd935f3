/*
 * Holds a topic card's image and three strings as an immutable Wire protobuf message, and converts
 * it to and from the wire format. Instances come from the Builder or from the adapter's decode,
 * which fills a Builder tag by tag and then calls build. newBuilder goes the other way, for
 * copy-and-modify. encodedSize and encode walk the same fields in the same tag order and skip null
 * fields. Both append unknown fields last, so tags this class does not recognise survive a decode
 * followed by a re-encode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class DokiTopicCardInfo extends Message<DokiTopicCardInfo, DokiTopicCardInfo.Builder> {
    /**
     * Shared codec instance; every constructor passes it to the Message superclass, which uses it
     * when the instance itself is encoded.
     */
    public static final ProtoAdapter<DokiTopicCardInfo> ADAPTER = new ProtoAdapter_DokiTopicCardInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TAG_URL = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUB_TITLE = "";

    /**
     * 标签底图
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ImageInfo#ADAPTER")
    public final ImageInfo image_info;

    /**
     * 标签跳转URL
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tag_url;

    /**
     * 标签标题
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    /**
     * 标签副标题
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    /**
     * Used when there are no unrecognised tags to carry; Builder.build and decode go through the
     * full constructor instead.
     */
    public DokiTopicCardInfo(ImageInfo image_info, String tag_url, String title, String sub_title) {
        this(image_info, tag_url, title, sub_title, ByteString.EMPTY);
    }

    /**
     * Stores the references as given, without copying or null checks, so any field may be null and
     * a null field is simply left out when encoding.
     */
    public DokiTopicCardInfo(ImageInfo image_info, String tag_url, String title, String sub_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_info = image_info;
        this.tag_url = tag_url;
        this.title = title;
        this.sub_title = sub_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_info = image_info;
        builder.tag_url = tag_url;
        builder.title = title;
        builder.sub_title = sub_title;
        // Carrying the unknown fields over means a copy edited through the Builder still
        // re-encodes tags this class does not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DokiTopicCardInfo)) return false;
        DokiTopicCardInfo o = (DokiTopicCardInfo) other;
        // Unknown fields take part in equality, so two cards with identical known fields but
        // different unrecognised tags are not equal; each field comparison treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(image_info, o.image_info)
                && com.squareup.wire.internal.Internal.equals(tag_url, o.tag_url)
                && com.squareup.wire.internal.Internal.equals(title, o.title)
                && com.squareup.wire.internal.Internal.equals(sub_title, o.sub_title);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited cached hashCode uses 0 to mean not yet computed, so a hash that really
        // comes out as 0 is recomputed on every call; the fields are final, which keeps a cached
        // value valid.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field's hash, with null adding 0,
            // so the order of these lines changes the result.
            result = result * 37 + (image_info != null ? image_info.hashCode() : 0);
            result = result * 37 + (tag_url != null ? tag_url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (image_info != null) builder.append(", image_info=").append(image_info);
        if (tag_url != null) builder.append(", tag_url=").append(tag_url);
        if (title != null) builder.append(", title=").append(title);
        if (sub_title != null) builder.append(", sub_title=").append(sub_title);
        // Every appended field starts with ", ", and replacing the first two characters swaps that
        // separator for the class prefix; with only title "A" set, ", title=A" becomes
        // "DokiTopicCardInfo{title=A}", and with all fields null the empty buffer becomes
        // "DokiTopicCardInfo{}".
        return builder.replace(0, 2, "DokiTopicCardInfo{").append('}').toString();
    }

    /**
     * Mutable counterpart with public fields; setters return the builder for chaining, and build
     * accepts any field still null.
     */
    public static final class Builder extends Message.Builder<DokiTopicCardInfo, Builder> {
        public ImageInfo image_info;

        public String tag_url;

        public String title;

        public String sub_title;

        public Builder() {
        }

        public Builder image_info(ImageInfo image_info) {
            this.image_info = image_info;
            return this;
        }

        public Builder tag_url(String tag_url) {
            this.tag_url = tag_url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        @Override
        public DokiTopicCardInfo build() {
            // Hands over the unknown fields gathered through addUnknownField, which is how decode
            // keeps unrecognised tags.
            return new DokiTopicCardInfo(image_info, tag_url, title, sub_title, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DokiTopicCardInfo extends ProtoAdapter<DokiTopicCardInfo> {
        ProtoAdapter_DokiTopicCardInfo() {
            // LENGTH_DELIMITED because a nested message of this type is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, DokiTopicCardInfo.class);
        }

        @Override
        public int encodedSize(DokiTopicCardInfo value) {
            // Must agree field for field with encode, since this size becomes the length prefix
            // when the card is nested; a title of "abc" adds one key byte, one length byte and
            // three content bytes, five in total.
            return (value.image_info != null ? ImageInfo.ADAPTER.encodedSizeWithTag(1, value.image_info) : 0)
                    + (value.tag_url != null ? STRING.encodedSizeWithTag(2, value.tag_url) : 0)
                    + (value.title != null ? STRING.encodedSizeWithTag(3, value.title) : 0)
                    + (value.sub_title != null ? STRING.encodedSizeWithTag(4, value.sub_title) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiTopicCardInfo value) throws IOException {
            if (value.image_info != null) ImageInfo.ADAPTER.encodeWithTag(writer, 1, value.image_info);
            if (value.tag_url != null) STRING.encodeWithTag(writer, 2, value.tag_url);
            if (value.title != null) STRING.encodeWithTag(writer, 3, value.title);
            if (value.sub_title != null) STRING.encodeWithTag(writer, 4, value.sub_title);
            // Unknown fields go last as raw bytes that already carry their own tags and wire
            // types.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DokiTopicCardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed back to endMessage below; together they bound reading to
            // this message's own length when it is nested.
            final long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message; if a tag appears twice, the setter
            // overwrites and the later value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.image_info(ImageInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.tag_url(STRING.decode(reader)); break;
                    case 3: builder.title(STRING.decode(reader)); break;
                    case 4: builder.sub_title(STRING.decode(reader)); break;
                    default: {
                        final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The raw adapter for the peeked wire type reads the value, so an
                        // unrecognised tag is kept in the builder rather than dropped or misread.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DokiTopicCardInfo redact(DokiTopicCardInfo value) {
            // Strings are kept as they are, the nested image is replaced by its own redacted form,
            // and the unknown fields are cleared.
            Builder builder = value.newBuilder();
            if (builder.image_info != null) builder.image_info = ImageInfo.ADAPTER.redact(builder.image_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
