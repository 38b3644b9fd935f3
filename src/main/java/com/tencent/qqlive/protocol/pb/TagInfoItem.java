/*
 * Defines an immutable protobuf message with ten optional fields (three strings, two enums and
 * five nested messages), plus its binary codec and a mutable builder. Instances come from
 * Builder.build() or from the adapter's decode, which reads tags from a ProtoReader into a
 * Builder. encode and encodedSize both walk the same non-null fields. newBuilder copies an
 * instance back into a Builder, and redact starts from that copy. Bytes for tags this class does
 * not recognise are kept as unknown fields; they take part in equals and hashCode and are written
 * back after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * Every field declared here is final, and absent fields stay null rather than taking a DEFAULT_
 * value, so readers must null-check each one.
 */
public final class TagInfoItem extends Message<TagInfoItem, TagInfoItem.Builder> {
    public static final String DEFAULT_ICON_URL = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_ITEM_ID = "";
    /**
     * Shared codec for this type; the constructor passes it to the Message superclass.
     */
    public static final ProtoAdapter<TagInfoItem> ADAPTER = new ProtoAdapter_TagInfoItem();
    /**
     * Neither build nor decode in this class applies these DEFAULT_ constants, so a missing type
     * or ui_type stays null.
     */
    public static final VideoBoardTagTextType DEFAULT_TYPE = VideoBoardTagTextType.VIDEO_BOARD_TAG_TEXT_TYPE_DEFAULT;
    public static final TagUIType DEFAULT_UI_TYPE = TagUIType.TAG_UI_TYPE_SQUARE;
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, identify fields on the wire: image_url is 1, title 2,
     * item_id 3 and so on up to button_info 10. Renumbering any of them makes previously encoded
     * bytes decode into the wrong field or into unknown fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String item_id;
    @WireField(tag = 10, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final ImageTagText button_info;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation action;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagTextType#ADAPTER")
    public final VideoBoardTagTextType type;
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.InnerAdItem#ADAPTER")
    public final InnerAdItem inner_ad_item;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String icon_url;
    @WireField(tag = 8, adapter = "com.tencent.qqlive.protocol.pb.TagUIType#ADAPTER")
    public final TagUIType ui_type;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.FollowInfo#ADAPTER")
    public final FollowInfo follow;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY.
     */
    public TagInfoItem(String image_url, Title title, String item_id, VideoBoardTagTextType type, Operation action, FollowInfo follow, InnerAdItem inner_ad_item, TagUIType ui_type, String icon_url, ImageTagText button_info) {
        this(image_url, title, item_id, type, action, follow, inner_ad_item, ui_type, icon_url, button_info, ByteString.EMPTY);
    }

    /**
     * Stores each argument by reference without checks, so any of the ten may be null.
     * unknownFields holds the raw bytes of unrecognised tags and feeds equals, hashCode, encode
     * and encodedSize.
     */
    public TagInfoItem(String image_url, Title title, String item_id, VideoBoardTagTextType type, Operation action, FollowInfo follow, InnerAdItem inner_ad_item, TagUIType ui_type, String icon_url, ImageTagText button_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.title = title;
        this.item_id = item_id;
        this.type = type;
        this.action = action;
        this.follow = follow;
        this.inner_ad_item = inner_ad_item;
        this.ui_type = ui_type;
        this.icon_url = icon_url;
        this.button_info = button_info;
    }

    /**
     * Copies every field reference and the unknown-field bytes into a fresh Builder, so build() on
     * an unmodified result yields an instance equal to this one; redact relies on this to start
     * from a full copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_url = this.image_url;
        builder.title = this.title;
        builder.item_id = this.item_id;
        builder.type = this.type;
        builder.action = this.action;
        builder.follow = this.follow;
        builder.inner_ad_item = this.inner_ad_item;
        builder.ui_type = this.ui_type;
        builder.icon_url = this.icon_url;
        builder.button_info = this.button_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two items are equal only when their unknown-field bytes match and each of the ten fields
     * matches under null-aware comparison. An item carrying an extra unrecognised tag therefore
     * never equals one without it.
     */
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagInfoItem)) {
            return false;
        }
        TagInfoItem o = (TagInfoItem) other;
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.image_url, o.image_url) && com.squareup.wire.internal.Internal.equals(this.title, o.title) && com.squareup.wire.internal.Internal.equals(this.item_id, o.item_id) && com.squareup.wire.internal.Internal.equals(this.type, o.type) && com.squareup.wire.internal.Internal.equals(this.action, o.action) && com.squareup.wire.internal.Internal.equals(this.follow, o.follow) && com.squareup.wire.internal.Internal.equals(this.inner_ad_item, o.inner_ad_item) && com.squareup.wire.internal.Internal.equals(this.ui_type, o.ui_type) && com.squareup.wire.internal.Internal.equals(this.icon_url, o.icon_url) && com.squareup.wire.internal.Internal.equals(this.button_info, o.button_info))) {
            z = false;
        }
        return z;
    }

    /**
     * Folds fields in tag order into a polynomial hash with multiplier 37, seeded with the
     * unknown-field hash, counting null as 0; with every field null the result is
     * unknownFields().hashCode() times 37 to the tenth power, wrapped to int. The value is cached
     * in the inherited hashCode field. Because 0 means not yet computed, a hash that happens to be
     * 0 is recomputed on every call.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            result = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.item_id != null ? this.item_id.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.action != null ? this.action.hashCode() : 0)) * 37) + (this.follow != null ? this.follow.hashCode() : 0)) * 37) + (this.inner_ad_item != null ? this.inner_ad_item.hashCode() : 0)) * 37) + (this.ui_type != null ? this.ui_type.hashCode() : 0)) * 37) + (this.icon_url != null ? this.icon_url.hashCode() : 0)) * 37;
            if (this.button_info != null) {
                i = this.button_info.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Appends each present field with a leading ", " and then replaces the first two characters
     * with "TagInfoItem{". For example, image_url "a" alone gives ", image_url=a", which becomes
     * "TagInfoItem{image_url=a}". With every field null the buffer is empty, replace clamps its
     * end to 0, and the result is "TagInfoItem{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.image_url != null) {
            builder.append(", image_url=").append(this.image_url);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.item_id != null) {
            builder.append(", item_id=").append(this.item_id);
        }
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }
        if (this.action != null) {
            builder.append(", action=").append(this.action);
        }
        if (this.follow != null) {
            builder.append(", follow=").append(this.follow);
        }
        if (this.inner_ad_item != null) {
            builder.append(", inner_ad_item=").append(this.inner_ad_item);
        }
        if (this.ui_type != null) {
            builder.append(", ui_type=").append(this.ui_type);
        }
        if (this.icon_url != null) {
            builder.append(", icon_url=").append(this.icon_url);
        }
        if (this.button_info != null) {
            builder.append(", button_info=").append(this.button_info);
        }
        return builder.replace(0, 2, "TagInfoItem{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED because an embedded TagInfoItem is written as a length-prefixed byte run
     * inside its parent.
     */
    private static final class ProtoAdapter_TagInfoItem extends ProtoAdapter<TagInfoItem> {
        ProtoAdapter_TagInfoItem() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TagInfoItem.class);
        }

        /**
         * Must equal the byte count encode writes. It sums the tag-plus-value size of the same
         * non-null fields that encode emits, then adds the raw unknown-field length; the order of
         * the sum does not matter. Changing encode without matching this breaks the length
         * prefixes of enclosing messages.
         */
        public int encodedSize(TagInfoItem value) {
            int i = 0;
            int encodedSizeWithTag = (value.icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.icon_url) : 0) + ((((((((value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0) + (value.title != null ? Title.ADAPTER.encodedSizeWithTag(2, value.title) : 0)) + (value.item_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_id) : 0)) + (value.type != null ? VideoBoardTagTextType.ADAPTER.encodedSizeWithTag(4, value.type) : 0)) + (value.action != null ? Operation.ADAPTER.encodedSizeWithTag(5, value.action) : 0)) + (value.follow != null ? FollowInfo.ADAPTER.encodedSizeWithTag(6, value.follow) : 0)) + (value.inner_ad_item != null ? InnerAdItem.ADAPTER.encodedSizeWithTag(7, value.inner_ad_item) : 0)) + (value.ui_type != null ? TagUIType.ADAPTER.encodedSizeWithTag(8, value.ui_type) : 0));
            if (value.button_info != null) {
                i = ImageTagText.ADAPTER.encodedSizeWithTag(10, value.button_info);
            }
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        /**
         * Writes non-null fields in ascending tag order and skips nulls entirely, so they are
         * absent on the wire rather than encoded as defaults.
         */
        public void encode(ProtoWriter writer, TagInfoItem value) throws IOException {
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            }
            if (value.title != null) {
                Title.ADAPTER.encodeWithTag(writer, 2, value.title);
            }
            if (value.item_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id);
            }
            if (value.type != null) {
                VideoBoardTagTextType.ADAPTER.encodeWithTag(writer, 4, value.type);
            }
            if (value.action != null) {
                Operation.ADAPTER.encodeWithTag(writer, 5, value.action);
            }
            if (value.follow != null) {
                FollowInfo.ADAPTER.encodeWithTag(writer, 6, value.follow);
            }
            if (value.inner_ad_item != null) {
                InnerAdItem.ADAPTER.encodeWithTag(writer, 7, value.inner_ad_item);
            }
            if (value.ui_type != null) {
                TagUIType.ADAPTER.encodeWithTag(writer, 8, value.ui_type);
            }
            if (value.icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.icon_url);
            }
            if (value.button_info != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 10, value.button_info);
            }
            // Written last so bytes from unrecognised tags survive a decode-then-encode round
            // trip.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message's bytes, routing each
         * known tag to its Builder setter. A repeated tag overwrites the earlier value through the
         * setter, so the last occurrence wins.
         */
        public TagInfoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage to close this
            // message's read scope.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                com.squareup.wire.FieldEncoding fieldEncoding;
                switch (tag) {
                    case 1:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.title(Title.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        try {
                            builder.type(VideoBoardTagTextType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 5:
                        builder.action(Operation.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.follow(FollowInfo.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.inner_ad_item(InnerAdItem.ADAPTER.decode(reader));
                        break;
                    case 8:
                        try {
                            builder.ui_type(TagUIType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 9:
                        builder.icon_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.button_info(ImageTagText.ADAPTER.decode(reader));
                        break;
                    default:
                        // Reads an unrecognised tag raw, using the wire encoding peeked from the
                        // tag, so its bytes are consumed correctly and retained.
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Returns a copy in which each nested message has passed through its own adapter's redact
         * and all unknown fields are dropped. The three strings and two enums are copied unchanged
         * because nothing here touches them.
         */
        public TagInfoItem redact(TagInfoItem value) {
            Builder builder = value.newBuilder();
            if (builder.title != null) {
                builder.title = Title.ADAPTER.redact(builder.title);
            }
            if (builder.action != null) {
                builder.action = Operation.ADAPTER.redact(builder.action);
            }
            if (builder.follow != null) {
                builder.follow = FollowInfo.ADAPTER.redact(builder.follow);
            }
            if (builder.inner_ad_item != null) {
                builder.inner_ad_item = InnerAdItem.ADAPTER.redact(builder.inner_ad_item);
            }
            if (builder.button_info != null) {
                builder.button_info = ImageTagText.ADAPTER.redact(builder.button_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object. Setters return this for chaining, and the public fields may also be
     * assigned directly, as redact does. Nothing is validated before build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TagInfoItem, Builder> {
        public Operation action;
        public ImageTagText button_info;
        public FollowInfo follow;
        public String icon_url;
        public String image_url;
        public InnerAdItem inner_ad_item;
        public String item_id;
        public Title title;
        public VideoBoardTagTextType type;
        public TagUIType ui_type;

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder type(VideoBoardTagTextType type) {
            this.type = type;
            return this;
        }

        public Builder action(Operation action) {
            this.action = action;
            return this;
        }

        public Builder follow(FollowInfo follow) {
            this.follow = follow;
            return this;
        }

        public Builder inner_ad_item(InnerAdItem inner_ad_item) {
            this.inner_ad_item = inner_ad_item;
            return this;
        }

        public Builder ui_type(TagUIType ui_type) {
            this.ui_type = ui_type;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        public Builder button_info(ImageTagText button_info) {
            this.button_info = button_info;
            return this;
        }

        /**
         * Passes fields as they are, so unset ones stay null. It also hands over any unknown
         * fields collected by addUnknownField during decode or copied in by newBuilder.
         */
        public TagInfoItem build() {
            return new TagInfoItem(this.image_url, this.title, this.item_id, this.type, this.action, this.follow, this.inner_ad_item, this.ui_type, this.icon_url, this.button_info, super.buildUnknownFields());
        }
    }
}
