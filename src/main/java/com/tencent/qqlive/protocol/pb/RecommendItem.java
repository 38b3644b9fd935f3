/*
 * Defines an immutable protocol-buffer message, built on the Wire runtime, that carries one
 * recommended item with eleven optional fields under tags 1 to 11. Callers fill the mutable
 * Builder and call build(), or use a constructor directly. ProtoAdapter_RecommendItem writes each
 * non-null field in tag order and then the retained unknown bytes. Reading goes the other way: it
 * feeds each tag into a fresh Builder and calls build(). equals and hashCode cover every field
 * plus the unknown bytes, and redact produces a copy whose nested messages are redacted and whose
 * unknown fields are dropped.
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
 * Instances are never changed after construction, and any field may be null, meaning it was absent
 * on the wire or never set.
 */
public final class RecommendItem extends Message<RecommendItem, RecommendItem.Builder> {
    /**
     * The constructor passes this adapter to the base Message, so every instance shares the single
     * encoder and decoder below.
     */
    public static final ProtoAdapter<RecommendItem> ADAPTER = new ProtoAdapter_RecommendItem();

    /**
     * None of the DEFAULT_ constants is substituted by the constructors, the Builder or decode; a
     * field that was not supplied stays null and is left out when encoding.
     */
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_ITEM_ID = "";
    public static final VideoBoardTagTextType DEFAULT_TYPE = VideoBoardTagTextType.VIDEO_BOARD_TAG_TEXT_TYPE_DEFAULT;
    public static final Integer DEFAULT_POP_TIME = 0;
    public static final Float DEFAULT_DURATION = 0.0F;
    public static final RecommendItemImageUIType DEFAULT_IMAGE_UI_TYPE = RecommendItemImageUIType.RECOMMEND_ITEM_IMAGE_UI_TYPE_RECTANGLE_HORIZONTAL;
    public static final Boolean DEFAULT_SHOULD_SHOW = false;
    private static final long serialVersionUID = 0L;
    /**
     * Each tag number here must match the one used in encodedSize, encode and the decode switch;
     * changing a tag makes previously encoded bytes decode into the wrong field or into unknown
     * fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String item_id;

    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagTextType#ADAPTER")
    public final VideoBoardTagTextType type;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer pop_time;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float duration;
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.FollowInfo#ADAPTER")
    public final FollowInfo follow;
    @WireField(tag = 8, adapter = "com.tencent.qqlive.protocol.pb.InnerAdItem#ADAPTER")
    public final InnerAdItem inner_ad_item;
    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final ImageTagText tag_text;
    @WireField(tag = 10, adapter = "com.tencent.qqlive.protocol.pb.RecommendItemImageUIType#ADAPTER")
    public final RecommendItemImageUIType image_ui_type;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean should_show;

    /**
     * Shorthand for a message with no retained unknown fields.
     */
    public RecommendItem(String image_url, Title title, String item_id, VideoBoardTagTextType type, Integer pop_time, Float duration, FollowInfo follow, InnerAdItem inner_ad_item, ImageTagText tag_text, RecommendItemImageUIType image_ui_type, Boolean should_show) {
        this(image_url, title, item_id, type, pop_time, duration, follow, inner_ad_item, tag_text, image_ui_type, should_show, ByteString.EMPTY);
    }

    public RecommendItem(String image_url, Title title, String item_id, VideoBoardTagTextType type, Integer pop_time, Float duration, FollowInfo follow, InnerAdItem inner_ad_item, ImageTagText tag_text, RecommendItemImageUIType image_ui_type, Boolean should_show, ByteString unknownFields) {
        // The base class keeps the adapter and the unknown bytes that unknownFields(), encoding
        // and equality use later.
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.title = title;
        this.item_id = item_id;
        this.type = type;
        this.pop_time = pop_time;
        this.duration = duration;
        this.follow = follow;
        this.inner_ad_item = inner_ad_item;
        this.tag_text = tag_text;
        this.image_ui_type = image_ui_type;
        this.should_show = should_show;
    }

    @Override
    public Builder newBuilder() {
        // The builder receives the same field references and the unknown bytes, so calling build()
        // on it unchanged yields a message equal to this one.
        Builder builder = new Builder();
        builder.image_url = this.image_url;
        builder.title = this.title;
        builder.item_id = this.item_id;
        builder.type = this.type;
        builder.pop_time = this.pop_time;
        builder.duration = this.duration;
        builder.follow = this.follow;
        builder.inner_ad_item = this.inner_ad_item;
        builder.tag_text = this.tag_text;
        builder.image_ui_type = this.image_ui_type;
        builder.should_show = this.should_show;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecommendItem)) return false;
        RecommendItem o = (RecommendItem) other;
        // Unknown fields count toward equality, so two items with identical known fields but
        // different unrecognized tags are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(image_url, o.image_url)
                && Internal.equals(title, o.title)
                && Internal.equals(item_id, o.item_id)
                && Internal.equals(type, o.type)
                && Internal.equals(pop_time, o.pop_time)
                && Internal.equals(duration, o.duration)
                && Internal.equals(follow, o.follow)
                && Internal.equals(inner_ad_item, o.inner_ad_item)
                && Internal.equals(tag_text, o.tag_text)
                && Internal.equals(image_ui_type, o.image_ui_type)
                && Internal.equals(should_show, o.should_show);
    }

    @Override
    public int hashCode() {
        // The hash is cached in a field inherited from Message, with 0 meaning not yet computed; a
        // message whose real hash is 0 simply recomputes it on every call and gets the same value.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Multiplying by 37 before each addition makes field position matter, and a null field
            // adds 0 but still shifts the running value.
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (pop_time != null ? pop_time.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (follow != null ? follow.hashCode() : 0);
            result = result * 37 + (inner_ad_item != null ? inner_ad_item.hashCode() : 0);
            result = result * 37 + (tag_text != null ? tag_text.hashCode() : 0);
            result = result * 37 + (image_ui_type != null ? image_ui_type.hashCode() : 0);
            result = result * 37 + (should_show != null ? should_show.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part begins with ", ", and only non-null fields are printed.
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (title != null) builder.append(", title=").append(title);
        if (item_id != null) builder.append(", item_id=").append(item_id);
        if (type != null) builder.append(", type=").append(type);
        if (pop_time != null) builder.append(", pop_time=").append(pop_time);
        if (duration != null) builder.append(", duration=").append(duration);
        if (follow != null) builder.append(", follow=").append(follow);
        if (inner_ad_item != null) builder.append(", inner_ad_item=").append(inner_ad_item);
        if (tag_text != null) builder.append(", tag_text=").append(tag_text);
        if (image_ui_type != null) builder.append(", image_ui_type=").append(image_ui_type);
        if (should_show != null) builder.append(", should_show=").append(should_show);
        // The leading ", " is replaced by the opening text. For example, with only item_id set to
        // "a", ", item_id=a" becomes "RecommendItem{item_id=a}". When every field is null the
        // buffer is empty, replace clamps its end to length 0, and the result is
        // "RecommendItem{}".
        return builder.replace(0, 2, "RecommendItem{").append('}').toString();
    }

    /**
     * This is a mutable accumulator whose public fields may also be assigned directly. The setters
     * return this so calls can be chained, and nothing is validated, so nulls pass through to the
     * message.
     */
    public static final class Builder extends Message.Builder<RecommendItem, Builder> {
        public String image_url;

        public Title title;

        public String item_id;

        public VideoBoardTagTextType type;

        public Integer pop_time;

        public Float duration;

        public FollowInfo follow;

        public InnerAdItem inner_ad_item;

        public ImageTagText tag_text;

        public RecommendItemImageUIType image_ui_type;

        public Boolean should_show;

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

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder type(VideoBoardTagTextType type) {
            this.type = type;
            return this;
        }

        public Builder pop_time(Integer pop_time) {
            this.pop_time = pop_time;
            return this;
        }

        public Builder duration(Float duration) {
            this.duration = duration;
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

        public Builder tag_text(ImageTagText tag_text) {
            this.tag_text = tag_text;
            return this;
        }

        public Builder image_ui_type(RecommendItemImageUIType image_ui_type) {
            this.image_ui_type = image_ui_type;
            return this;
        }

        public Builder should_show(Boolean should_show) {
            this.should_show = should_show;
            return this;
        }

        @Override
        public RecommendItem build() {
            // buildUnknownFields collects whatever was added through addUnknownField or
            // addUnknownFields, for example by decode or newBuilder.
            return new RecommendItem(image_url, title, item_id, type, pop_time, duration, follow, inner_ad_item, tag_text, image_ui_type, should_show, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RecommendItem extends ProtoAdapter<RecommendItem> {
        ProtoAdapter_RecommendItem() {
            // Length-delimited encoding lets this message be nested inside another as a
            // byte-length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, RecommendItem.class);
        }

        @Override
        public int encodedSize(RecommendItem value) {
            // This total must equal the number of bytes encode writes. For example, pop_time 5
            // takes 2 bytes: the key is (5<<3)|0 = 40 in one byte, plus a one-byte varint.
            // duration takes 5 bytes, one for the key and four for the fixed32 float. should_show
            // takes 2 bytes, key 88 plus one byte. A negative pop_time costs 10 bytes for its
            // varint.
            return (value.image_url != null ? STRING.encodedSizeWithTag(1, value.image_url) : 0)
                    + (value.title != null ? Title.ADAPTER.encodedSizeWithTag(2, value.title) : 0)
                    + (value.item_id != null ? STRING.encodedSizeWithTag(3, value.item_id) : 0)
                    + (value.type != null ? VideoBoardTagTextType.ADAPTER.encodedSizeWithTag(4, value.type) : 0)
                    + (value.pop_time != null ? INT32.encodedSizeWithTag(5, value.pop_time) : 0)
                    + (value.duration != null ? FLOAT.encodedSizeWithTag(6, value.duration) : 0)
                    + (value.follow != null ? FollowInfo.ADAPTER.encodedSizeWithTag(7, value.follow) : 0)
                    + (value.inner_ad_item != null ? InnerAdItem.ADAPTER.encodedSizeWithTag(8, value.inner_ad_item) : 0)
                    + (value.tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(9, value.tag_text) : 0)
                    + (value.image_ui_type != null ? RecommendItemImageUIType.ADAPTER.encodedSizeWithTag(10, value.image_ui_type) : 0)
                    + (value.should_show != null ? BOOL.encodedSizeWithTag(11, value.should_show) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RecommendItem value) throws IOException {
            // Only null is skipped, so a field set to a value equal to its default, such as
            // pop_time 0 or should_show false, is still written.
            if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 2, value.title);
            if (value.item_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id);
            if (value.type != null) VideoBoardTagTextType.ADAPTER.encodeWithTag(writer, 4, value.type);
            if (value.pop_time != null) INT32.encodeWithTag(writer, 5, value.pop_time);
            if (value.duration != null) FLOAT.encodeWithTag(writer, 6, value.duration);
            if (value.follow != null)
                FollowInfo.ADAPTER.encodeWithTag(writer, 7, value.follow);
            if (value.inner_ad_item != null)
                InnerAdItem.ADAPTER.encodeWithTag(writer, 8, value.inner_ad_item);
            if (value.tag_text != null)
                ImageTagText.ADAPTER.encodeWithTag(writer, 9, value.tag_text);
            if (value.image_ui_type != null)
                RecommendItemImageUIType.ADAPTER.encodeWithTag(writer, 10, value.image_ui_type);
            if (value.should_show != null) BOOL.encodeWithTag(writer, 11, value.should_show);
            // Retained unknown bytes are appended after all known fields, so re-encoding a decoded
            // message can reorder fields compared with the original input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RecommendItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop so the
            // reader can close this nested message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag occurs more than once, each setter call overwrites the earlier
                        // value, so the last occurrence wins.
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.title(Title.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // An enum number this build does not recognize is kept as a varint unknown
                        // field under tag 4 rather than lost, so encoding the message again writes
                        // it back.
                        try {
                            builder.type(VideoBoardTagTextType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        builder.pop_time(INT32.decode(reader));
                        break;
                    case 6:
                        builder.duration(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 7:
                        builder.follow(FollowInfo.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.inner_ad_item(InnerAdItem.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.tag_text(ImageTagText.ADAPTER.decode(reader));
                        break;
                    case 10:
                        // This is the same fallback as for tag 4, applied to image_ui_type under
                        // tag 10.
                        try {
                            builder.image_ui_type(RecommendItemImageUIType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 11:
                        builder.should_show(BOOL.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, the value is read raw according to its wire
                        // encoding and stored with its tag, which keeps data from newer senders
                        // through a decode and encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Fields that never appeared in the input remain null in the result.
            return builder.build();
        }

        @Override
        public RecommendItem redact(RecommendItem value) {
            // Nested messages are replaced by their own adapters' redacted copies, while strings,
            // numbers, enums and the boolean are kept as they are. Unknown fields are cleared
            // because their content cannot be inspected.
            Builder builder = value.newBuilder();
            if (builder.title != null) builder.title = Title.ADAPTER.redact(builder.title);
            if (builder.follow != null) builder.follow = FollowInfo.ADAPTER.redact(builder.follow);
            if (builder.inner_ad_item != null)
                builder.inner_ad_item = InnerAdItem.ADAPTER.redact(builder.inner_ad_item);
            if (builder.tag_text != null) builder.tag_text = ImageTagText.ADAPTER.redact(builder.tag_text);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
