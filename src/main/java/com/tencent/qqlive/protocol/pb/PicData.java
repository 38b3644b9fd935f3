/*
 * Holds an image reference as an immutable Wire protobuf message with two URL strings and an
 * ImageType. A Builder collects the three fields and build hands them, with any collected unknown
 * bytes, to the constructor; ProtoAdapter_PicData converts between the message and its wire form,
 * sizing and writing only the non-null fields in tag order. An enum number on tag 3 that ImageType
 * cannot map is kept as an unknown varint instead of failing decode.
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

/**
 * 图片数据
 **/
public final class PicData extends Message<PicData, PicData.Builder> {
    /**
     * Single codec for this type, passed to Message by every instance and used for encoding,
     * decoding, sizing and redaction.
     */
    public static final ProtoAdapter<PicData> ADAPTER = new ProtoAdapter_PicData();

    public static final ImageType DEFAULT_IMG_TYPE = ImageType.IMAGE_TYPE_UNSPECIFIED;

    public static final String DEFAULT_IMG_URL = "";

    public static final String DEFAULT_THUMB_URL = "";

    private static final long serialVersionUID = 0L;

    /**
     * 原图url
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String img_url;

    /**
     * 缩略图url
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String thumb_url;

    /**
     * 图片类型
     */
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.ImageType#ADAPTER")
    public final ImageType img_type;

    /**
     * Form for messages with no unrecognized tags; passes ByteString.EMPTY as the unknown bytes.
     */
    public PicData(String img_url, String thumb_url, ImageType img_type) {
        this(img_url, thumb_url, img_type, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, null included; a null field is left out of encoding and toString
     * and adds 0 to the hash.
     */
    public PicData(String img_url, String thumb_url, ImageType img_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.img_url = img_url;
        this.thumb_url = thumb_url;
        this.img_type = img_type;
    }

    @Override
    public Builder newBuilder() {
        // Fields and unknown bytes are copied into a new builder, so editing it leaves this
        // message unchanged.
        Builder builder = new Builder();
        builder.img_url = img_url;
        builder.thumb_url = thumb_url;
        builder.img_type = img_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PicData)) return false;
        PicData o = (PicData) other;
        // Unknown bytes take part in equality, and Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(img_url, o.img_url)
                && Internal.equals(thumb_url, o.thumb_url)
                && Internal.equals(img_type, o.img_type);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed; a real result of 0
        // is recomputed each call. With the unknown bytes hashing to 2 and img_url null, the
        // running value is 2*37+0 = 74 before thumb_url is added.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (img_url != null ? img_url.hashCode() : 0);
            result = result * 37 + (thumb_url != null ? thumb_url.hashCode() : 0);
            result = result * 37 + (img_type != null ? img_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Set fields are appended behind ", " and replace(0, 2, ...) swaps the first prefix for
        // the class name, so an img_type alone gives PicData{img_type=...}, and nothing set gives
        // PicData{}.
        StringBuilder builder = new StringBuilder();
        if (img_url != null) builder.append(", img_url=").append(img_url);
        if (thumb_url != null) builder.append(", thumb_url=").append(thumb_url);
        if (img_type != null) builder.append(", img_type=").append(img_type);
        return builder.replace(0, 2, "PicData{").append('}').toString();
    }

    /**
     * No collections here, so nothing needs initializing and every unset field stays null.
     */
    public static final class Builder extends Message.Builder<PicData, Builder> {
        public String img_url;

        public String thumb_url;

        public ImageType img_type;

        public Builder() {
        }

        /**
         * 原图url
         */
        public Builder img_url(String img_url) {
            this.img_url = img_url;
            return this;
        }

        /**
         * 缩略图url
         */
        public Builder thumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
            return this;
        }

        /**
         * 图片类型
         */
        public Builder img_type(ImageType img_type) {
            this.img_type = img_type;
            return this;
        }

        @Override
        public PicData build() {
            // Unknown bytes gathered on the builder are assembled and passed to the constructor
            // together with the three fields.
            return new PicData(img_url, thumb_url, img_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PicData extends ProtoAdapter<PicData> {
        ProtoAdapter_PicData() {
            // LENGTH_DELIMITED because a PicData nested in another message is written as a
            // length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PicData.class);
        }

        @Override
        public int encodedSize(PicData value) {
            // Must equal exactly what encode writes, with the same null skips, since this size
            // becomes the length prefix when the message is nested.
            return (value.img_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.img_url) : 0)
                    + (value.thumb_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.thumb_url) : 0)
                    + (value.img_type != null ? ImageType.ADAPTER.encodedSizeWithTag(3, value.img_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PicData value) throws IOException {
            // Known fields go out in tag order, the retained unknown bytes last.
            if (value.img_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.img_url);
            if (value.thumb_url != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thumb_url);
            if (value.img_type != null)
                ImageType.ADAPTER.encodeWithTag(writer, 3, value.img_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PicData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound reading to this message's bytes; nextTag returns
            // -1 at the end of that range, and a repeated tag overwrites its earlier value.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.img_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.thumb_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // When the number has no ImageType constant the adapter throws
                        // EnumConstantNotFoundException; catching it leaves img_type as it was,
                        // null unless an earlier tag 3 set it, and stores the raw number as a
                        // tag-3 varint unknown field so encode writes it back.
                        try {
                            builder.img_type(ImageType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default: {
                        // Other tags are read with the raw adapter for their wire type and kept as
                        // unknown fields.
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
        public PicData redact(PicData value) {
            // Only the unknown bytes are dropped; the three fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
