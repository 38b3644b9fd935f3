/*
 * Holds one immutable protobuf message with eleven optional fields under tags 1 to 11, each kept
 * as a nullable reference, plus a byte string of fields it does not declare. Instances are put
 * together through the mutable Builder, whose build() passes every field and the collected unknown
 * bytes to the full constructor; newBuilder() goes the other way and copies an instance back into
 * a fresh Builder. The nested ADAPTER encodes by writing each non-null field under its tag and
 * then the unknown bytes, and decodes by reading tags into a Builder until the reader reports the
 * end of the message. equals and hashCode cover the unknown bytes as well as all eleven fields,
 * while toString lists only the declared fields that are set.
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

public final class AdFocusPoster extends Message<AdFocusPoster, AdFocusPoster.Builder> {
    public static final ProtoAdapter<AdFocusPoster> ADAPTER = new ProtoAdapter_AdFocusPoster();
    /**
     * The DEFAULT_ constants record the protobuf default of each scalar or enum field, but nothing
     * in this class substitutes them for null: the constructor and Builder store what they are
     * given, so an absent field stays null on the instance and callers must apply these defaults
     * themselves.
     */
    public static final AdFocusType DEFAULT_FOCUS_TYPE = AdFocusType.AD_FOCUS_TYPE_UNKNOWN;
    public static final Integer DEFAULT_INSERT_INDEX = 0;
    public static final AdFocusOpenType DEFAULT_OPEN_TYPE = AdFocusOpenType.AD_FOCUS_OPEN_TYPE_UNKNOWN;
    public static final Boolean DEFAULT_BUTTON_SHOW_TYPE = false;
    public static final Boolean DEFAULT_PROHIBIT_REMOVE = false;
    private static final long serialVersionUID = 0;
    /**
     * Field declaration order does not match tag order; the tag in each annotation, not the
     * position in the class, fixes the wire number, and encodedSize, encode and decode below all
     * walk the fields by tag from 1 to 11.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public final Boolean prohibit_remove;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdActionButton#ADAPTER", tag = 9)
    public final AdActionButton action_button;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdShareItem#ADAPTER", tag = 10)
    public final AdShareItem share_item;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFocusType#ADAPTER", tag = 1)
    public final AdFocusType focus_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer insert_index;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFocusImagePoster#ADAPTER", tag = 3)
    public final AdFocusImagePoster image_poster;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFeedVideoInfo#ADAPTER", tag = 4)
    public final AdFeedVideoInfo video_info;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFeedVideoProperty#ADAPTER", tag = 5)
    public final AdFeedVideoProperty video_property;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFocusVideoStyleInfo#ADAPTER", tag = 6)
    public final AdFocusVideoStyleInfo style_info;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdFocusOpenType#ADAPTER", tag = 7)
    public final AdFocusOpenType open_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean button_show_type;

    /**
     * Convenience constructor for a message with no unknown fields; it delegates with an empty
     * byte string, so re-encoding appends nothing extra.
     */
    public AdFocusPoster(AdFocusType focus_type, Integer insert_index, AdFocusImagePoster image_poster, AdFeedVideoInfo video_info, AdFeedVideoProperty video_property, AdFocusVideoStyleInfo style_info, AdFocusOpenType open_type, Boolean button_show_type, AdActionButton action_button, AdShareItem share_item, Boolean prohibit_remove) {
        this(focus_type, insert_index, image_poster, video_info, video_property, style_info, open_type, button_show_type, action_button, share_item, prohibit_remove, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null checks and no defaulting, so a null argument
     * means the field is absent and will be skipped by encode. The super call registers ADAPTER
     * and the unknown bytes that encode later appends verbatim.
     */
    public AdFocusPoster(AdFocusType focus_type, Integer insert_index, AdFocusImagePoster image_poster, AdFeedVideoInfo video_info, AdFeedVideoProperty video_property, AdFocusVideoStyleInfo style_info, AdFocusOpenType open_type, Boolean button_show_type, AdActionButton action_button, AdShareItem share_item, Boolean prohibit_remove, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.focus_type = focus_type;
        this.insert_index = insert_index;
        this.image_poster = image_poster;
        this.video_info = video_info;
        this.video_property = video_property;
        this.style_info = style_info;
        this.open_type = open_type;
        this.button_show_type = button_show_type;
        this.action_button = action_button;
        this.share_item = share_item;
        this.prohibit_remove = prohibit_remove;
    }

    /**
     * Copies each field reference into a new Builder, so later edits to the builder leave this
     * instance untouched; nested messages are shared by reference rather than copied. The unknown
     * bytes are added back so that building again keeps them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.focus_type = this.focus_type;
        builder.insert_index = this.insert_index;
        builder.image_poster = this.image_poster;
        builder.video_info = this.video_info;
        builder.video_property = this.video_property;
        builder.style_info = this.style_info;
        builder.open_type = this.open_type;
        builder.button_show_type = this.button_show_type;
        builder.action_button = this.action_button;
        builder.share_item = this.share_item;
        builder.prohibit_remove = this.prohibit_remove;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdFocusPoster)) {
            return false;
        }
        AdFocusPoster o = (AdFocusPoster) other;
        // Two messages are equal only when their unknown bytes and all eleven fields match;
        // Internal.equals treats two nulls as equal and a null against a set value as different.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.focus_type, o.focus_type) || !Internal.equals(this.insert_index, o.insert_index) || !Internal.equals(this.image_poster, o.image_poster) || !Internal.equals(this.video_info, o.video_info) || !Internal.equals(this.video_property, o.video_property) || !Internal.equals(this.style_info, o.style_info) || !Internal.equals(this.open_type, o.open_type) || !Internal.equals(this.button_show_type, o.button_show_type) || !Internal.equals(this.action_button, o.action_button) || !Internal.equals(this.share_item, o.share_item) || !Internal.equals(this.prohibit_remove, o.prohibit_remove)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose computed hash is exactly 0 therefore recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the hash of the unknown bytes, then each field in tag order, multiplying by 37
        // between terms, with a null field adding 0 and int overflow simply wrapping. Example with
        // only focus_type set to f and unknown-bytes hash u: the result is (u*37 + f) multiplied
        // by 37 ten more times, once for each later field.
        int result2 = ((((((((((((((((((((unknownFields().hashCode() * 37) + (this.focus_type != null ? this.focus_type.hashCode() : 0)) * 37) + (this.insert_index != null ? this.insert_index.hashCode() : 0)) * 37) + (this.image_poster != null ? this.image_poster.hashCode() : 0)) * 37) + (this.video_info != null ? this.video_info.hashCode() : 0)) * 37) + (this.video_property != null ? this.video_property.hashCode() : 0)) * 37) + (this.style_info != null ? this.style_info.hashCode() : 0)) * 37) + (this.open_type != null ? this.open_type.hashCode() : 0)) * 37) + (this.button_show_type != null ? this.button_show_type.hashCode() : 0)) * 37) + (this.action_button != null ? this.action_button.hashCode() : 0)) * 37) + (this.share_item != null ? this.share_item.hashCode() : 0)) * 37;
        // prohibit_remove is the last term and is added after the final multiply, so it is not
        // scaled by 37.
        if (this.prohibit_remove != null) {
            i = this.prohibit_remove.hashCode();
        }
        int result3 = result2 + i;
        this.hashCode = result3;
        return result3;
    }

    public String toString() {
        // Each set field is appended with a leading comma and space, and unknown fields are never
        // shown.
        StringBuilder builder = new StringBuilder();
        if (this.focus_type != null) {
            builder.append(", focus_type=").append(this.focus_type);
        }
        if (this.insert_index != null) {
            builder.append(", insert_index=").append(this.insert_index);
        }
        if (this.image_poster != null) {
            builder.append(", image_poster=").append(this.image_poster);
        }
        if (this.video_info != null) {
            builder.append(", video_info=").append(this.video_info);
        }
        if (this.video_property != null) {
            builder.append(", video_property=").append(this.video_property);
        }
        if (this.style_info != null) {
            builder.append(", style_info=").append(this.style_info);
        }
        if (this.open_type != null) {
            builder.append(", open_type=").append(this.open_type);
        }
        if (this.button_show_type != null) {
            builder.append(", button_show_type=").append(this.button_show_type);
        }
        if (this.action_button != null) {
            builder.append(", action_button=").append(this.action_button);
        }
        if (this.share_item != null) {
            builder.append(", share_item=").append(this.share_item);
        }
        if (this.prohibit_remove != null) {
            builder.append(", prohibit_remove=").append(this.prohibit_remove);
        }
        // replace(0, 2, ...) swaps the first leading separator for the class name and brace.
        // Example: with only insert_index = 3 the buffer ", insert_index=3" becomes
        // "AdFocusPoster{insert_index=3}"; with no field set the buffer is empty, replace clamps
        // its end to length 0, and the result is "AdFocusPoster{}".
        return builder.replace(0, 2, "AdFocusPoster{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFocusPoster extends ProtoAdapter<AdFocusPoster> {
        ProtoAdapter_AdFocusPoster() {
            // LENGTH_DELIMITED because a parent message embeds this one as a length-prefixed
            // field, which is why encodedSize must be exact.
            super(FieldEncoding.LENGTH_DELIMITED, AdFocusPoster.class);
        }

        /**
         * Must agree byte for byte with encode: it sums the tagged size of each non-null field and
         * the raw size of the unknown bytes, giving the length prefix a parent writes before this
         * message.
         */
        public int encodedSize(AdFocusPoster value) {
            int i;
            int i2;
            int i3 = 0;
            if (value.focus_type != null) {
                i = AdFocusType.ADAPTER.encodedSizeWithTag(1, value.focus_type);
            } else {
                i = 0;
            }
            if (value.insert_index != null) {
                i2 = ProtoAdapter.INT32.encodedSizeWithTag(2, value.insert_index);
            } else {
                i2 = 0;
            }
            int encodedSizeWithTag = i + i2 + (value.image_poster != null ? AdFocusImagePoster.ADAPTER.encodedSizeWithTag(3, value.image_poster) : 0) + (value.video_info != null ? AdFeedVideoInfo.ADAPTER.encodedSizeWithTag(4, value.video_info) : 0) + (value.video_property != null ? AdFeedVideoProperty.ADAPTER.encodedSizeWithTag(5, value.video_property) : 0) + (value.style_info != null ? AdFocusVideoStyleInfo.ADAPTER.encodedSizeWithTag(6, value.style_info) : 0) + (value.open_type != null ? AdFocusOpenType.ADAPTER.encodedSizeWithTag(7, value.open_type) : 0) + (value.button_show_type != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.button_show_type) : 0) + (value.action_button != null ? AdActionButton.ADAPTER.encodedSizeWithTag(9, value.action_button) : 0) + (value.share_item != null ? AdShareItem.ADAPTER.encodedSizeWithTag(10, value.share_item) : 0);
            if (value.prohibit_remove != null) {
                i3 = ProtoAdapter.BOOL.encodedSizeWithTag(11, value.prohibit_remove);
            }
            // The unknown bytes count at their raw size because encode writes them back unchanged,
            // with no tag of their own.
            return encodedSizeWithTag + i3 + value.unknownFields().size();
        }

        /**
         * Writes the non-null fields in ascending tag order and skips null ones entirely, so
         * decoding the output gives null for those fields again.
         */
        public void encode(ProtoWriter writer, AdFocusPoster value) throws IOException {
            if (value.focus_type != null) {
                AdFocusType.ADAPTER.encodeWithTag(writer, 1, value.focus_type);
            }
            if (value.insert_index != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.insert_index);
            }
            if (value.image_poster != null) {
                AdFocusImagePoster.ADAPTER.encodeWithTag(writer, 3, value.image_poster);
            }
            if (value.video_info != null) {
                AdFeedVideoInfo.ADAPTER.encodeWithTag(writer, 4, value.video_info);
            }
            if (value.video_property != null) {
                AdFeedVideoProperty.ADAPTER.encodeWithTag(writer, 5, value.video_property);
            }
            if (value.style_info != null) {
                AdFocusVideoStyleInfo.ADAPTER.encodeWithTag(writer, 6, value.style_info);
            }
            if (value.open_type != null) {
                AdFocusOpenType.ADAPTER.encodeWithTag(writer, 7, value.open_type);
            }
            if (value.button_show_type != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.button_show_type);
            }
            if (value.action_button != null) {
                AdActionButton.ADAPTER.encodeWithTag(writer, 9, value.action_button);
            }
            if (value.share_item != null) {
                AdShareItem.ADAPTER.encodeWithTag(writer, 10, value.share_item);
            }
            if (value.prohibit_remove != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.prohibit_remove);
            }
            // Unknown fields come last and are copied exactly as they were read, which lets values
            // this class does not declare survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public AdFocusPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so the reader knows where this
            // message's bytes end; nextTag returns -1 at that boundary, and the builder is only
            // built then.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    // Each known tag calls its Builder setter, which overwrites any earlier value,
                    // so if a tag occurs twice the last occurrence wins, nested messages included.
                    switch (tag) {
                        case 1:
                            try {
                                builder.focus_type(AdFocusType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            builder.insert_index(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.image_poster(AdFocusImagePoster.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.video_info(AdFeedVideoInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.video_property(AdFeedVideoProperty.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.style_info(AdFocusVideoStyleInfo.ADAPTER.decode(reader));
                            break;
                        case 7:
                            try {
                                builder.open_type(AdFocusOpenType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 8:
                            builder.button_show_type(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 9:
                            builder.action_button(AdActionButton.ADAPTER.decode(reader));
                            break;
                        case 10:
                            builder.share_item(AdShareItem.ADAPTER.decode(reader));
                            break;
                        case 11:
                            builder.prohibit_remove(ProtoAdapter.BOOL.decode(reader));
                            break;
                        // Tags other than 1 to 11 are read with the raw adapter for their wire
                        // encoding and kept as unknown fields, so they reappear when the message
                        // is encoded again.
                        default:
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

        /**
         * Returns a copy in which each nested message field is replaced by its own adapter's
         * redact result, while the scalar and enum fields keep their values and the unknown bytes
         * are dropped.
         */
        public AdFocusPoster redact(AdFocusPoster value) {
            Builder builder = value.newBuilder();
            if (builder.image_poster != null) {
                builder.image_poster = AdFocusImagePoster.ADAPTER.redact(builder.image_poster);
            }
            if (builder.video_info != null) {
                builder.video_info = AdFeedVideoInfo.ADAPTER.redact(builder.video_info);
            }
            if (builder.video_property != null) {
                builder.video_property = AdFeedVideoProperty.ADAPTER.redact(builder.video_property);
            }
            if (builder.style_info != null) {
                builder.style_info = AdFocusVideoStyleInfo.ADAPTER.redact(builder.style_info);
            }
            if (builder.action_button != null) {
                builder.action_button = AdActionButton.ADAPTER.redact(builder.action_button);
            }
            if (builder.share_item != null) {
                builder.share_item = AdShareItem.ADAPTER.redact(builder.share_item);
            }
            // Dropping the unknown bytes matters because they are opaque here and redact cannot
            // look inside them.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chaining setters
     * below; decode and newBuilder both fill it before build().
     */
    public static final class Builder extends Message.Builder<AdFocusPoster, Builder> {
        public AdActionButton action_button;
        public Boolean button_show_type;
        public AdFocusType focus_type;
        public AdFocusImagePoster image_poster;
        public Integer insert_index;
        public AdFocusOpenType open_type;
        public Boolean prohibit_remove;
        public AdShareItem share_item;
        public AdFocusVideoStyleInfo style_info;
        public AdFeedVideoInfo video_info;
        public AdFeedVideoProperty video_property;

        public Builder focus_type(AdFocusType focus_type) {
            this.focus_type = focus_type;
            return this;
        }

        public Builder insert_index(Integer insert_index) {
            this.insert_index = insert_index;
            return this;
        }

        public Builder image_poster(AdFocusImagePoster image_poster) {
            this.image_poster = image_poster;
            return this;
        }

        public Builder video_info(AdFeedVideoInfo video_info) {
            this.video_info = video_info;
            return this;
        }

        public Builder video_property(AdFeedVideoProperty video_property) {
            this.video_property = video_property;
            return this;
        }

        public Builder style_info(AdFocusVideoStyleInfo style_info) {
            this.style_info = style_info;
            return this;
        }

        public Builder open_type(AdFocusOpenType open_type) {
            this.open_type = open_type;
            return this;
        }

        public Builder button_show_type(Boolean button_show_type) {
            this.button_show_type = button_show_type;
            return this;
        }

        public Builder action_button(AdActionButton action_button) {
            this.action_button = action_button;
            return this;
        }

        public Builder share_item(AdShareItem share_item) {
            this.share_item = share_item;
            return this;
        }

        public Builder prohibit_remove(Boolean prohibit_remove) {
            this.prohibit_remove = prohibit_remove;
            return this;
        }

        /**
         * Passes the current field values and the unknown bytes collected through addUnknownField
         * or addUnknownFields to the full constructor; no field is validated or required, so an
         * all-null builder yields an empty message.
         */
        public AdFocusPoster build() {
            return new AdFocusPoster(this.focus_type, this.insert_index, this.image_poster, this.video_info, this.video_property, this.style_info, this.open_type, this.button_show_type, this.action_button, this.share_item, this.prohibit_remove, super.buildUnknownFields());
        }
    }
}
