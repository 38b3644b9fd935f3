/*
 * Defines an immutable protobuf message for a feed card on the Wire runtime, together with its
 * adapter, a card-type enum and a builder. Decoding passes bytes through
 * ProtoAdapter_DokiFeedCardInfo.decode into a Builder, and the Builder's build() calls the full
 * constructor. Encoding writes the non-null fields in tag order 1 to 6 and then appends the raw
 * unknown-field bytes. newBuilder() copies a message back into a mutable Builder, and redact()
 * uses that copy to drop unknown fields and redact nested messages. Fields absent on the wire stay
 * null, except tag_text, which starts as an empty list.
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
import java.util.List;

public final class DokiFeedCardInfo extends Message<DokiFeedCardInfo, DokiFeedCardInfo.Builder> {
    /**
     * Shared codec instance; the constructor also passes it to the superclass, so every message
     * encodes, decodes and redacts through it.
     */
    public static final ProtoAdapter<DokiFeedCardInfo> ADAPTER = new ProtoAdapter_DokiFeedCardInfo();

    private static final long serialVersionUID = 0L;

    public static final DokiFeedCardType DEFAULT_CARD_TYPE = DokiFeedCardType.DOKI_FEED_CARD_TYPE_UNSPECIFIED;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_VID = "";

    /**
     * 卡片类型
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.DokiFeedCardInfo$DokiFeedCardType#ADAPTER")
    public final DokiFeedCardType card_type;

    /**
     * 基础卡片信息
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.DokiCardBaseInfo#ADAPTER")
    public final DokiCardBaseInfo card_info;

    /**
     * 卡片标题
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;

    /**
     * 标签信息
     */
    @WireField(tag = 5, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final List<ImageTagText> tag_text;

    /**
     * 卡片对应vid
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    public DokiFeedCardInfo(DokiFeedCardType card_type, DokiCardBaseInfo card_info, String title, String content, List<ImageTagText> tag_text, String vid) {
        this(card_type, card_info, title, content, tag_text, vid, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build(). unknownFields carries the bytes of tags this class
     * does not recognise, so they survive a decode-then-encode round trip. tag_text is copied into
     * an immutable list, so later changes to the caller's or a builder's list do not reach this
     * message.
     */
    public DokiFeedCardInfo(DokiFeedCardType card_type, DokiCardBaseInfo card_info, String title, String content, List<ImageTagText> tag_text, String vid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card_type = card_type;
        this.card_info = card_info;
        this.title = title;
        this.content = content;
        this.tag_text = Internal.immutableCopyOf("tag_text", tag_text);
        this.vid = vid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.card_type = this.card_type;
        builder.card_info = this.card_info;
        builder.title = this.title;
        builder.content = this.content;
        // A mutable copy is needed because the message's own list is immutable, and code holding
        // the builder may append to builder.tag_text.
        builder.tag_text = Internal.copyOf("tag_text", this.tag_text);
        builder.vid = this.vid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DokiFeedCardInfo)) {
            return false;
        }
        DokiFeedCardInfo o = (DokiFeedCardInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal. tag_text is compared directly, with no null
        // guard, because it relies on the list the constructor stored.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(this.card_type, o.card_type)
                && Internal.equals(this.card_info, o.card_info)
                && Internal.equals(this.title, o.title)
                && Internal.equals(this.content, o.content)
                && this.tag_text.equals(o.tag_text)
                && Internal.equals(this.vid, o.vid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash works out to exactly 0 is recomputed on every call. Each step
        // multiplies the running result by 37 and adds the next field's hash, with null fields
        // adding 0, in the same field order equals() uses.
        int result = this.hashCode;
        if (result == 0) {
            result = (((((((((((unknownFields().hashCode() * 37) + (this.card_type != null ? this.card_type.hashCode() : 0)) * 37) + (this.card_info != null ? this.card_info.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.content != null ? this.content.hashCode() : 0)) * 37) + this.tag_text.hashCode()) * 37) + (this.vid != null ? this.vid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", so the last line can swap the first
        // two characters for the class name and an opening brace. With every field null and
        // tag_text empty, the builder is empty and replace(0, 2, ...) clamps the end to length 0,
        // giving "DokiFeedCardInfo{}".
        StringBuilder builder = new StringBuilder();
        if (this.card_type != null) {
            builder.append(", card_type=").append(this.card_type);
        }
        if (this.card_info != null) {
            builder.append(", card_info=").append(this.card_info);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.content != null) {
            builder.append(", content=").append(this.content);
        }
        if (!this.tag_text.isEmpty()) {
            builder.append(", tag_text=").append(this.tag_text);
        }
        if (this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }
        return builder.replace(0, 2, "DokiFeedCardInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DokiFeedCardInfo extends ProtoAdapter<DokiFeedCardInfo> {
        ProtoAdapter_DokiFeedCardInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiFeedCardInfo.class);
        }

        @Override
        public int encodedSize(DokiFeedCardInfo value) {
            // Must agree byte for byte with encode(): same tags, same null checks, plus the raw
            // length of the unknown fields. The repeated tag_text adds one tagged entry per
            // element, and 0 when the list is empty.
            return (value.card_type != null ? DokiFeedCardInfo.DokiFeedCardType.ADAPTER.encodedSizeWithTag(1, value.card_type) : 0)
                    + (value.card_info != null ? DokiCardBaseInfo.ADAPTER.encodedSizeWithTag(2, value.card_info) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.content) : 0)
                    + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(5, value.tag_text)
                    + (value.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.vid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiFeedCardInfo value) throws IOException {
            if (value.card_type != null) {
                DokiFeedCardInfo.DokiFeedCardType.ADAPTER.encodeWithTag(writer, 1, value.card_type);
            }
            if (value.card_info != null) {
                DokiCardBaseInfo.ADAPTER.encodeWithTag(writer, 2, value.card_info);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            }
            if (value.content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
            }
            // No null check here, since the repeated adapter writes one entry per element and
            // nothing for an empty list.
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.tag_text);
            if (value.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.vid);
            }
            // Unknown fields are written last, after all known tags, as the raw bytes kept from
            // decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DokiFeedCardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes. nextTag() returns -1 once
            // that region is used up, which ends the loop and builds the result.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                // On success, continue moves straight to the next tag. An enum
                                // number outside 0..3 makes the enum adapter throw, and that
                                // number is then kept as an unknown varint field under tag 1, so a
                                // wire value of 7 is written back out as field 1 = 7 on encode.
                                builder.card_type(DokiFeedCardInfo.DokiFeedCardType.ADAPTER.decode(reader));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            // For singular fields, a later occurrence of the same tag overwrites
                            // the earlier value in the builder.
                            builder.card_info(DokiCardBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.content(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            // Repeated field: each tag-5 occurrence decodes one ImageTagText and
                            // appends it, so three occurrences give a three-element list in wire
                            // order.
                            builder.tag_text.add(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.vid(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire type
                            // and stored, so fields unknown to this class pass through unchanged.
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

        @Override
        public DokiFeedCardInfo redact(DokiFeedCardInfo value) {
            // Works on a builder copy, so the input message is left as it is. Nested card_info and
            // every tag_text element are redacted by their own adapters, and unknown fields are
            // cleared. The string and enum fields are kept unchanged.
            Builder builder = value.newBuilder();
            if (builder.card_info != null) {
                builder.card_info = DokiCardBaseInfo.ADAPTER.redact(builder.card_info);
            }
            Internal.redactElements(builder.tag_text, ImageTagText.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public enum DokiFeedCardType implements WireEnum {
        DOKI_FEED_CARD_TYPE_UNSPECIFIED(0),
        DOKI_FEED_CARD_TYPE_VIDEO(1),
        DOKI_FEED_CARD_TYPE_IMAGE(2),
        DOKI_FEED_CARD_TYPE_TEXT(3);
        
        /**
         * Writes getValue() as a varint when encoding. Decoding a number not listed above throws
         * the EnumConstantNotFoundException that decode() catches.
         */
        public static final ProtoAdapter<DokiFeedCardType> ADAPTER = ProtoAdapter.newEnumAdapter(DokiFeedCardType.class);
        private final int value;

        private DokiFeedCardType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Maps wire numbers 0 to 3 onto the constants; any other number, such as 4 or -1, returns
         * null instead of throwing.
         */
        public static DokiFeedCardType fromValue(int value) {
            if (value == 0) {
                return DOKI_FEED_CARD_TYPE_UNSPECIFIED;
            }
            if (value == 1) {
                return DOKI_FEED_CARD_TYPE_VIDEO;
            }
            if (value == 2) {
                return DOKI_FEED_CARD_TYPE_IMAGE;
            }
            if (value != 3) {
                return null;
            }
            return DOKI_FEED_CARD_TYPE_TEXT;
        }
    }

    public static final class Builder extends Message.Builder<DokiFeedCardInfo, Builder> {
        public DokiCardBaseInfo card_info;
        public DokiFeedCardType card_type;
        public String content;
        /**
         * Starts as an empty mutable list, so decode() can append tag-5 elements without calling a
         * setter first.
         */
        public List<ImageTagText> tag_text = Internal.newMutableList();
        public String title;
        public String vid;

        public Builder card_type(DokiFeedCardType card_type) {
            this.card_type = card_type;
            return this;
        }

        public Builder card_info(DokiCardBaseInfo card_info) {
            this.card_info = card_info;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Rejects lists that contain null elements, then keeps the caller's list by reference; the
         * immutable copy is made later, when build() calls the constructor.
         */
        public Builder tag_text(List<ImageTagText> tag_text) {
            Internal.checkElementsNotNull(tag_text);
            this.tag_text = tag_text;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        @Override
        public DokiFeedCardInfo build() {
            // Each call creates a new message from the current builder state, including unknown
            // fields gathered through addUnknownField.
            return new DokiFeedCardInfo(this.card_type, this.card_info, this.title, this.content, this.tag_text, this.vid, super.buildUnknownFields());
        }
    }
}
