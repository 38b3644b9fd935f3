/*
 * Models a protobuf message with final fields and five optional fields: an enum content type at
 * tag 1, three nested messages at tags 2 to 4, and an enum UI type at tag 5. The nested adapter
 * sizes, writes, reads and redacts the message. The Builder collects fields while decoding and
 * when copying through newBuilder. Null fields are skipped on write. Bytes under tags the adapter
 * does not know are kept as unknown fields, so they survive a decode followed by a re-encode.
 * hashCode caches its result in the inherited hashCode field.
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

public final class VideoBoardTagText extends Message<VideoBoardTagText, VideoBoardTagText.Builder> {
    public static final ProtoAdapter<VideoBoardTagText> ADAPTER = new ProtoAdapter_VideoBoardTagText();
    /**
     * Both defaults are the wire-value-0 constants of their enums. The constructors and Builder
     * never apply them, so an unset field stays null and is left out of the encoding.
     */
    public static final VideoBoardTagTextType DEFAULT_CONTENT_TYPE = VideoBoardTagTextType.VIDEO_BOARD_TAG_TEXT_TYPE_DEFAULT;
    public static final VideoBoardTagUIType DEFAULT_UI_TYPE = VideoBoardTagUIType.VIDEO_BOARD_TAG_UI_TYPE_CP;
    private static final long serialVersionUID = 0;
    /**
     * Tags are protobuf field numbers and do not follow declaration order. encode writes the
     * fields in tag order, 1 through 5.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagTextType#ADAPTER")
    public final VideoBoardTagTextType content_type;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final ImageTagText image_tag_text;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.RecommendItem#ADAPTER")
    public final RecommendItem recommend_item;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagUIType#ADAPTER")
    public final VideoBoardTagUIType ui_type;

    /**
     * Uses length-delimited encoding because the message travels as a nested block of bytes with a
     * length prefix.
     */
    private static final class ProtoAdapter_VideoBoardTagText extends ProtoAdapter<VideoBoardTagText> {
        ProtoAdapter_VideoBoardTagText() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoBoardTagText.class);
        }

        /**
         * Adds up the tagged size of each non-null field plus the raw unknown bytes. The total
         * must match exactly what encode writes, because Wire uses this size for the length prefix
         * when the message is nested.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(VideoBoardTagText videoBoardTagText) {
            int i = 0;
            int encodedSizeWithTag = videoBoardTagText.content_type != null ? VideoBoardTagTextType.ADAPTER.encodedSizeWithTag(1, videoBoardTagText.content_type) : 0;
            if (videoBoardTagText.image_tag_text != null) {
                i = ImageTagText.ADAPTER.encodedSizeWithTag(2, videoBoardTagText.image_tag_text);
            }
            int i2 = encodedSizeWithTag + i + (videoBoardTagText.recommend_item != null ? RecommendItem.ADAPTER.encodedSizeWithTag(3, videoBoardTagText.recommend_item) : 0) + (videoBoardTagText.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(4, videoBoardTagText.extra_data) : 0) + (videoBoardTagText.ui_type != null ? VideoBoardTagUIType.ADAPTER.encodedSizeWithTag(5, videoBoardTagText.ui_type) : 0);
            ByteString unknownFields = videoBoardTagText.unknownFields();
            // The unknown bytes are counted as they are because encode copies them verbatim.
            return unknownFields.size() + i2;
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, VideoBoardTagText videoBoardTagText) throws IOException {
            if (videoBoardTagText.content_type != null) {
                VideoBoardTagTextType.ADAPTER.encodeWithTag(writer, 1, videoBoardTagText.content_type);
            }
            if (videoBoardTagText.image_tag_text != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 2, videoBoardTagText.image_tag_text);
            }
            if (videoBoardTagText.recommend_item != null) {
                RecommendItem.ADAPTER.encodeWithTag(writer, 3, videoBoardTagText.recommend_item);
            }
            if (videoBoardTagText.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 4, videoBoardTagText.extra_data);
            }
            if (videoBoardTagText.ui_type != null) {
                VideoBoardTagUIType.ADAPTER.encodeWithTag(writer, 5, videoBoardTagText.ui_type);
            }
            // Unknown fields are appended after all known fields, so re-encoded output can order
            // them differently from the input.
            writer.writeBytes(videoBoardTagText.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public VideoBoardTagText decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is passed back to endMessage, which checks that exactly
            // this message's bytes were consumed.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; the builder is then
                // turned into the result.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // If a tag appears twice, the later value replaces the earlier one, because every
                // setter simply overwrites its field.
                if (tag == 1) {
                    try {
                        builder.content_type(VideoBoardTagTextType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number that VideoBoardTagTextType does not define, for example
                        // 20, raises EnumConstantNotFoundException. The number is stored as a
                        // varint unknown field under tag 1, so the rest of the message still
                        // decodes and the value is written back on re-encode.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (tag == 2) {
                    builder.image_tag_text(ImageTagText.ADAPTER.decode(reader));
                } else if (tag == 3) {
                    builder.recommend_item(RecommendItem.ADAPTER.decode(reader));
                } else if (tag == 4) {
                    builder.extra_data(ExtraData.ADAPTER.decode(reader));
                } else if (tag != 5) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Tag 5 ends up here. An unknown UI number such as 9 is kept as a varint
                    // unknown field, just as tag 1 is handled.
                    try {
                        builder.ui_type(VideoBoardTagUIType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                    }
                }
            }
        }

        /**
         * Each nested message is redacted through its own adapter and all unknown fields are
         * dropped. The two enum fields are copied unchanged.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public VideoBoardTagText redact(VideoBoardTagText videoBoardTagText) {
            Builder builder = videoBoardTagText.newBuilder();
            if (builder.image_tag_text != null) {
                builder.image_tag_text = ImageTagText.ADAPTER.redact(builder.image_tag_text);
            }
            if (builder.recommend_item != null) {
                builder.recommend_item = RecommendItem.ADAPTER.redact(builder.recommend_item);
            }
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Builds a message with no unknown bytes.
     */
    public VideoBoardTagText(VideoBoardTagTextType videoBoardTagTextType, ImageTagText imageTagText, RecommendItem recommendItem, ExtraData extraData, VideoBoardTagUIType videoBoardTagUIType) {
        this(videoBoardTagTextType, imageTagText, recommendItem, extraData, videoBoardTagUIType, ByteString.EMPTY);
    }

    public VideoBoardTagText(VideoBoardTagTextType videoBoardTagTextType, ImageTagText imageTagText, RecommendItem recommendItem, ExtraData extraData, VideoBoardTagUIType videoBoardTagUIType, ByteString byteString) {
        // The superclass holds the adapter and the unknown bytes. Any field argument may be null,
        // which means the field is absent.
        super(ADAPTER, byteString);
        this.content_type = videoBoardTagTextType;
        this.image_tag_text = imageTagText;
        this.recommend_item = recommendItem;
        this.extra_data = extraData;
        this.ui_type = videoBoardTagUIType;
    }

    /**
     * Copies field references and unknown bytes, so calling build() on an untouched builder yields
     * a message equal to this one.
     */
    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content_type = this.content_type;
        builder.image_tag_text = this.image_tag_text;
        builder.recommend_item = this.recommend_item;
        builder.extra_data = this.extra_data;
        builder.ui_type = this.ui_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoBoardTagText)) {
            return false;
        }
        VideoBoardTagText videoBoardTagText = (VideoBoardTagText) obj;
        // Compares the unknown bytes first, then each field with Internal.equals, which counts two
        // nulls as equal.
        return unknownFields().equals(videoBoardTagText.unknownFields()) && Internal.equals(this.content_type, videoBoardTagText.content_type) && Internal.equals(this.image_tag_text, videoBoardTagText.image_tag_text) && Internal.equals(this.recommend_item, videoBoardTagText.recommend_item) && Internal.equals(this.extra_data, videoBoardTagText.extra_data) && Internal.equals(this.ui_type, videoBoardTagText.ui_type);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A cached 0 means "not yet computed", so a message whose hash really is 0 recomputes it
        // on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown bytes and then the fields in declaration order with multiplier 37,
        // counting null as 0: h = ((((u*37+c)*37+i)*37+r)*37+e)*37+ui.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.content_type != null ? this.content_type.hashCode() : 0)) * 37;
        ImageTagText imageTagText = this.image_tag_text;
        int i2 = 0;
        int hashCode2 = (hashCode + (imageTagText != null ? imageTagText.hashCode() : 0)) * 37;
        RecommendItem recommendItem = this.recommend_item;
        int hashCode3 = (hashCode2 + (recommendItem != null ? recommendItem.hashCode() : 0)) * 37;
        ExtraData extraData = this.extra_data;
        int hashCode4 = (hashCode3 + (extraData != null ? extraData.hashCode() : 0)) * 37;
        VideoBoardTagUIType videoBoardTagUIType = this.ui_type;
        if (videoBoardTagUIType != null) {
            i2 = videoBoardTagUIType.hashCode();
        }
        int i3 = hashCode4 + i2;
        this.hashCode = i3;
        return i3;
    }

    @Override // java.lang.Object
    public String toString() {
        // Each present field appends ", name=value". replace(0, 2, ...) swaps the leading ", " for
        // the class prefix. With every field null the buffer is empty, so the result is
        // "VideoBoardTagText{}".
        StringBuilder sb = new StringBuilder();
        if (this.content_type != null) {
            sb.append(", content_type=");
            sb.append(this.content_type);
        }
        if (this.image_tag_text != null) {
            sb.append(", image_tag_text=");
            sb.append(this.image_tag_text);
        }
        if (this.recommend_item != null) {
            sb.append(", recommend_item=");
            sb.append(this.recommend_item);
        }
        if (this.extra_data != null) {
            sb.append(", extra_data=");
            sb.append(this.extra_data);
        }
        if (this.ui_type != null) {
            sb.append(", ui_type=");
            sb.append(this.ui_type);
        }
        StringBuilder replace = sb.replace(0, 2, "VideoBoardTagText{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * A mutable accumulator with public fields and chaining setters. build() does no validation,
     * so any mix of null fields is allowed.
     */
    public static final class Builder extends Message.Builder<VideoBoardTagText, Builder> {
        public VideoBoardTagTextType content_type;
        public ExtraData extra_data;
        public ImageTagText image_tag_text;
        public RecommendItem recommend_item;
        public VideoBoardTagUIType ui_type;

        public Builder content_type(VideoBoardTagTextType videoBoardTagTextType) {
            this.content_type = videoBoardTagTextType;
            return this;
        }

        public Builder image_tag_text(ImageTagText imageTagText) {
            this.image_tag_text = imageTagText;
            return this;
        }

        public Builder recommend_item(RecommendItem recommendItem) {
            this.recommend_item = recommendItem;
            return this;
        }

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        public Builder ui_type(VideoBoardTagUIType videoBoardTagUIType) {
            this.ui_type = videoBoardTagUIType;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public VideoBoardTagText build() {
            // buildUnknownFields packs the bytes added through addUnknownField or
            // addUnknownFields.
            return new VideoBoardTagText(this.content_type, this.image_tag_text, this.recommend_item, this.extra_data, this.ui_type, super.buildUnknownFields());
        }
    }
}
