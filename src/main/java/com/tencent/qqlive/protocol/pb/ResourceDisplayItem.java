/*
 * Holds the display data for one resource as an immutable Wire protobuf message: image and
 * background URLs, main and sub titles, a title colour, an image style enum, a nested mark-label
 * list and a map from int keys to Any values. Instances come from the constructor, from
 * Builder.build, or from ProtoAdapter_ResourceDisplayItem.decode, which fills a Builder one tag at
 * a time. newBuilder copies a message back into a Builder for editing. The adapter's encodedSize
 * and encode both skip null fields. Tags the class does not know are kept as unknownFields, so a
 * decode followed by an encode writes them back out.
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
import java.util.Map;

public final class ResourceDisplayItem extends Message<ResourceDisplayItem, ResourceDisplayItem.Builder> {
    /**
     * The DEFAULT_ constants only record the proto defaults. The constructor and build store null
     * for a field that was never set instead of putting these values in, and encode writes nothing
     * for a null field.
     */
    public static final String DEFAULT_IMAGE_URL = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUB_TITLE = "";

    public static final ImageStyleType DEFAULT_IMAGE_STYLE_TYPE = ImageStyleType.IMAGE_STYLE_TYPE_UNKNOWN;

    public static final String DEFAULT_BG_IMAGE_URL = "";

    public static final String DEFAULT_TITLE_COLOR = "";

    private static final long serialVersionUID = 0L;

    /**
     * The single adapter instance that every message passes to its Message superclass; it does all
     * binary sizing, encoding, decoding and redaction for this type.
     */
    public static final ProtoAdapter<ResourceDisplayItem> ADAPTER = new ProtoAdapter_ResourceDisplayItem();

    /**
     * 资源的缩略图
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;

    /**
     * 标记的list的实体
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.MarkLabelList#ADAPTER")
    public final MarkLabelList mark_label_list;

    /**
     * 展示的正标题
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    /**
     * 展示的副标题
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    /**
     * 此资源展示的时候，使用的图片样式
     */
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.ImageStyleType#ADAPTER")
    public final ImageStyleType image_style_type;

    /**
     * 背景图片的地址
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_image_url;

    /**
     * 标题颜色
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title_color;

    /**
     * 扩展字段
     */
    @WireField(tag = 9, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Map<Integer, Any> extra_display_info;

    public ResourceDisplayItem(String image_url, MarkLabelList mark_label_list, String title, String sub_title, ImageStyleType image_style_type, String bg_image_url, String title_color, Map<Integer, Any> extra_display_info) {
        // This constructor is for messages created in code: it attaches an empty unknown-field
        // set, so nothing extra is written after the known fields.
        this(image_url, mark_label_list, title, sub_title, image_style_type, bg_image_url, title_color, extra_display_info, ByteString.EMPTY);
    }

    public ResourceDisplayItem(String image_url, MarkLabelList mark_label_list, String title, String sub_title, ImageStyleType image_style_type, String bg_image_url, String title_color, Map<Integer, Any> extra_display_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.mark_label_list = mark_label_list;
        this.title = title;
        this.sub_title = sub_title;
        this.image_style_type = image_style_type;
        this.bg_image_url = bg_image_url;
        this.title_color = title_color;
        // Internal.immutableCopyOf stores an unmodifiable copy and rejects a null map. The map is
        // therefore never null after construction, which is why equals, hashCode, toString and
        // encode use it without a null check, and later changes to the caller's map do not reach
        // the message.
        this.extra_display_info = Internal.immutableCopyOf("extra_display_info", extra_display_info);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_url = image_url;
        builder.mark_label_list = mark_label_list;
        builder.title = title;
        builder.sub_title = sub_title;
        builder.image_style_type = image_style_type;
        builder.bg_image_url = bg_image_url;
        builder.title_color = title_color;
        // Internal.copyOf gives the builder its own mutable map, so puts on the builder cannot
        // change this message.
        builder.extra_display_info = Internal.copyOf("extra_display_info", extra_display_info);
        // Unknown fields are carried over so that a message rebuilt from this builder still
        // re-encodes the tags this class does not understand.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResourceDisplayItem)) return false;
        ResourceDisplayItem o = (ResourceDisplayItem) other;
        // Unknown bytes take part in equality. Two messages with identical known fields but
        // different unread tags, for example one that carried a tag 7 from the wire, compare
        // unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(image_url, o.image_url)
                && Internal.equals(mark_label_list, o.mark_label_list)
                && Internal.equals(title, o.title)
                && Internal.equals(sub_title, o.sub_title)
                && Internal.equals(image_style_type, o.image_style_type)
                && Internal.equals(bg_image_url, o.bg_image_url)
                && Internal.equals(title_color, o.title_color)
                && extra_display_info.equals(o.extra_display_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed".
        // Each field folds in as result * 37 plus that field's hash, with null counting as 0. If
        // the final sum happens to be 0, it is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (mark_label_list != null ? mark_label_list.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
            result = result * 37 + (image_style_type != null ? image_style_type.hashCode() : 0);
            result = result * 37 + (bg_image_url != null ? bg_image_url.hashCode() : 0);
            result = result * 37 + (title_color != null ? title_color.hashCode() : 0);
            result = result * 37 + extra_display_info.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (mark_label_list != null) builder.append(", mark_label_list=").append(mark_label_list);
        if (title != null) builder.append(", title=").append(title);
        if (sub_title != null) builder.append(", sub_title=").append(sub_title);
        if (image_style_type != null) builder.append(", image_style_type=").append(image_style_type);
        if (bg_image_url != null) builder.append(", bg_image_url=").append(bg_image_url);
        if (title_color != null) builder.append(", title_color=").append(title_color);
        if (!extra_display_info.isEmpty()) builder.append(", extra_display_info=").append(extra_display_info);
        // Each part starts with ", ", and replace(0, 2, …) swaps the first separator for the class
        // name. When every field is null and the map is empty the builder is empty; replace clamps
        // the end to the length, giving "ResourceDisplayItem{}".
        return builder.replace(0, 2, "ResourceDisplayItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResourceDisplayItem, Builder> {
        public String image_url;

        public MarkLabelList mark_label_list;

        public String title;

        public String sub_title;

        public ImageStyleType image_style_type;

        public String bg_image_url;

        public String title_color;

        public Map<Integer, Any> extra_display_info;

        public Builder() {
            // The map starts empty rather than null, so decode can putAll into it directly and
            // build never hands the constructor a null map.
            extra_display_info = Internal.newMutableMap();
        }

        /**
         * 资源的缩略图
         */
        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        /**
         * 标记的list的实体
         */
        public Builder mark_label_list(MarkLabelList mark_label_list) {
            this.mark_label_list = mark_label_list;
            return this;
        }

        /**
         * 展示的正标题
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * 展示的副标题
         */
        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        /**
         * 此资源展示的时候，使用的图片样式
         */
        public Builder image_style_type(ImageStyleType image_style_type) {
            this.image_style_type = image_style_type;
            return this;
        }

        /**
         * 背景图片的地址
         */
        public Builder bg_image_url(String bg_image_url) {
            this.bg_image_url = bg_image_url;
            return this;
        }

        /**
         * 标题颜色
         */
        public Builder title_color(String title_color) {
            this.title_color = title_color;
            return this;
        }

        /**
         * 扩展字段
         */
        public Builder extra_display_info(Map<Integer, Any> extra_display_info) {
            // This checks for a null map or null entries. It then keeps a reference to the
            // caller's map itself rather than a copy; the copy only happens in the constructor
            // when build runs.
            Internal.checkElementsNotNull(extra_display_info);
            this.extra_display_info = extra_display_info;
            return this;
        }

        @Override
        public ResourceDisplayItem build() {
            // buildUnknownFields packs every tag collected through addUnknownField, for example by
            // decode, into the message.
            return new ResourceDisplayItem(image_url, mark_label_list, title, sub_title, image_style_type, bg_image_url, title_color, extra_display_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ResourceDisplayItem extends ProtoAdapter<ResourceDisplayItem> {
        /**
         * The map adapter writes each entry as its own length-delimited tag-9 record with an INT32
         * key and an Any value. An empty map contributes no bytes.
         */
        private final ProtoAdapter<Map<Integer, Any>> extra_display_info = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Any.ADAPTER);

        ProtoAdapter_ResourceDisplayItem() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written
            // with a byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, ResourceDisplayItem.class);
        }

        @Override
        public int encodedSize(ResourceDisplayItem value) {
            // The size must match exactly what encode writes, using the same null checks and tags,
            // because the enclosing message writes this number as the length prefix. Example: a
            // message with only title "ab" costs 1 tag byte (field 3, wire type 2) + 1 length byte
            // + 2 bytes of text = 4.
            return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0)
                    + (value.mark_label_list != null ? MarkLabelList.ADAPTER.encodedSizeWithTag(2, value.mark_label_list) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0)
                    + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_title) : 0)
                    + (value.image_style_type != null ? ImageStyleType.ADAPTER.encodedSizeWithTag(5, value.image_style_type) : 0)
                    + (value.bg_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.bg_image_url) : 0)
                    + (value.title_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.title_color) : 0)
                    + extra_display_info.encodedSizeWithTag(9, value.extra_display_info)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResourceDisplayItem value) throws IOException {
            // Fields are written in ascending tag order. Tag 7 has no field here, so it appears
            // only if it arrived as an unknown field.
            if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            if (value.mark_label_list != null) MarkLabelList.ADAPTER.encodeWithTag(writer, 2, value.mark_label_list);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
            if (value.sub_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_title);
            if (value.image_style_type != null) ImageStyleType.ADAPTER.encodeWithTag(writer, 5, value.image_style_type);
            if (value.bg_image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.bg_image_url);
            if (value.title_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title_color);
            extra_display_info.encodeWithTag(writer, 9, value.extra_display_info);
            // Unknown fields are appended as raw bytes after all known fields, exactly as they
            // were captured during decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResourceDisplayItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that limits reading to this message's bytes. endMessage
            // must be called with the same token once the loop ends, or the reader's position for
            // the enclosing message is lost.
            long token = reader.beginMessage();
            // nextTag returns -1 when this message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A tag that appears twice simply calls the setter again, so the last value
                    // read wins.
                    case 1: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.mark_label_list(MarkLabelList.ADAPTER.decode(reader)); break;
                    case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.sub_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: {
                        try {
                            builder.image_style_type(ImageStyleType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number that ImageStyleType does not define is not dropped.
                            // It is stored as a varint unknown field under tag 5, so re-encoding
                            // writes the same number back.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 6: builder.bg_image_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.title_color(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-9 record holds one map entry, so entries accumulate across records.
                    // If a key repeats, putAll keeps the later value.
                    case 9: builder.extra_display_info.putAll(extra_display_info.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any unrecognised tag, including 7, is read according to its wire
                        // encoding and kept as an unknown field rather than skipped.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ResourceDisplayItem redact(ResourceDisplayItem value) {
            // Redaction works on a builder copy, so the input message is left unchanged. The
            // nested mark-label list and every Any value in the map go through their own adapters'
            // redact. The string and enum fields are kept as they are, and all unknown fields are
            // dropped.
            Builder builder = value.newBuilder();
            if (builder.mark_label_list != null) builder.mark_label_list = MarkLabelList.ADAPTER.redact(builder.mark_label_list);
            Internal.redactElements(builder.extra_display_info, Any.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
