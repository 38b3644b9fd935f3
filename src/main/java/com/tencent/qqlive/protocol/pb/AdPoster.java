/*
 * Holds an ad cover as an immutable protobuf message: five optional strings, a repeated list of
 * AdMarkLabel entries, and any unknown fields read from the wire. Callers fill a Builder, and
 * build() passes the values to the full constructor, which freezes the label list. ADAPTER
 * converts instances to and from wire bytes by tag number 1 to 6. Unknown tags are kept as raw
 * bytes and written back on encode, so a round trip keeps fields this schema does not know.
 * hashCode stores its result in the inherited hashCode field after the first call.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 封面
 */
public final class AdPoster extends Message<AdPoster, AdPoster.Builder> {
    /**
     * Shared singleton adapter; every constructor passes it to the Message superclass, and the
     * nested message code reaches it through this field.
     */
    public static final ProtoAdapter<AdPoster> ADAPTER = new ProtoAdapter_AdPoster();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_IMAGE_URL = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUB_TITLE = "";

    public static final String DEFAULT_TOP_LINE_COLOR = "";

    public static final String DEFAULT_LEFT_IMAGE_FLAG = "";

    /**
     * 广告封面图片
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;

    /**
     * Like the other string fields, null means absent: encodedSize and encode skip it and toString
     * leaves it out.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    /**
     * 展示在封面图片上的信息
     */
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.AdMarkLabel#ADAPTER")
    public final List<AdMarkLabel> mark_label_list;

    /**
     * 上沿色，色值
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String top_line_color;

    /**
     * 浮层图片链接
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String left_image_flag;

    /**
     * Convenience form for messages built in code, with no unknown fields to carry.
     */
    public AdPoster(String image_url, String title, String sub_title, List<AdMarkLabel> mark_label_list, String top_line_color, String left_image_flag) {
        this(image_url, title, sub_title, mark_label_list, top_line_color, left_image_flag, ByteString.EMPTY);
    }

    public AdPoster(String image_url, String title, String sub_title, List<AdMarkLabel> mark_label_list, String top_line_color, String left_image_flag, ByteString unknownFields) {
        // The superclass keeps the adapter and unknown fields, which unknownFields(), equals and
        // hashCode read later.
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.title = title;
        this.sub_title = sub_title;
        // Stores an immutable copy, so changes to the caller's or Builder's list after
        // construction do not reach this message.
        this.mark_label_list = com.squareup.wire.internal.Internal.immutableCopyOf("mark_label_list", mark_label_list);
        this.top_line_color = top_line_color;
        this.left_image_flag = left_image_flag;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_url = image_url;
        builder.title = title;
        builder.sub_title = sub_title;
        // Gives the builder a separate mutable copy, so edits through the builder cannot touch
        // this message's frozen list.
        builder.mark_label_list = com.squareup.wire.internal.Internal.copyOf("mark_label_list", mark_label_list);
        builder.top_line_color = top_line_color;
        builder.left_image_flag = left_image_flag;
        // Carries unknown fields across, so a message rebuilt from this builder still encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdPoster, Builder> {
        public String image_url;

        public String title;

        public String sub_title;

        public List<AdMarkLabel> mark_label_list;

        public String top_line_color;

        public String left_image_flag;

        public Builder() {
            // Starts with an empty mutable list so decode can append labels directly without
            // calling the setter.
            mark_label_list = com.squareup.wire.internal.Internal.newMutableList();
        }

        /**
         * 广告封面图片
         */
        public Builder image_url(String image_url) {
            this.image_url = image_url;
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

        /**
         * 展示在封面图片上的信息
         */
        public Builder mark_label_list(List<AdMarkLabel> mark_label_list) {
            // Rejects a list that holds a null element; the list itself is kept as given and is
            // copied only when build() runs.
            com.squareup.wire.internal.Internal.checkElementsNotNull(mark_label_list);
            this.mark_label_list = mark_label_list;
            return this;
        }

        /**
         * 上沿色，色值
         */
        public Builder top_line_color(String top_line_color) {
            this.top_line_color = top_line_color;
            return this;
        }

        /**
         * 浮层图片链接
         */
        public Builder left_image_flag(String left_image_flag) {
            this.left_image_flag = left_image_flag;
            return this;
        }

        @Override
        public AdPoster build() {
            // Unknown fields collected on this builder, by decode or newBuilder, become part of
            // the new message.
            return new AdPoster(image_url, title, sub_title, mark_label_list, top_line_color, left_image_flag, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdPoster extends ProtoAdapter<AdPoster> {
        ProtoAdapter_AdPoster() {
            // LENGTH_DELIMITED means that, nested in another message, this one is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, AdPoster.class);
        }

        @Override
        public int encodedSize(AdPoster value) {
            // The sum must match what encode writes exactly. For example, image_url "ab" alone
            // costs one key byte for tag 1, one length byte and two data bytes, 4 in total; an
            // empty label list adds 0.
            return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_title) : 0)
                    + AdMarkLabel.ADAPTER.asRepeated().encodedSizeWithTag(4, value.mark_label_list)
                    + (value.top_line_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.top_line_color) : 0)
                    + (value.left_image_flag != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.left_image_flag) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdPoster value) throws IOException {
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            }
            if (value.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_title);
            }
            // Writes each label under tag 4 in list order; an empty list writes nothing.
            AdMarkLabel.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.mark_label_list);
            if (value.top_line_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.top_line_color);
            }
            if (value.left_image_flag != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.left_image_flag);
            }
            // Unknown fields go last, after every known field, so bytes from a newer schema
            // survive re-encoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which limits reading to this
            // message's bytes when it is nested.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes run out, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.sub_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 record adds one label, so repeats build up in wire order; for
                        // string tags, a repeated tag overwrites the earlier value instead.
                        builder.mark_label_list.add(AdMarkLabel.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.top_line_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.left_image_flag(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // A tag not in this schema is read with the raw adapter for its wire
                        // encoding and kept rather than discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdPoster redact(AdPoster value) {
            // Each label is passed through its own adapter's redact and unknown fields are
            // dropped; the string fields are copied unchanged.
            Builder builder = value.newBuilder();
            com.squareup.wire.internal.Internal.redactElements(builder.mark_label_list, AdMarkLabel.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality covers unknown fields as well, so two messages that differ only in fields this
        // schema does not know are not equal.
        if (other == this) return true;
        if (!(other instanceof AdPoster)) return false;
        AdPoster o = (AdPoster) other;
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(image_url, o.image_url)
                && com.squareup.wire.internal.Internal.equals(title, o.title)
                && com.squareup.wire.internal.Internal.equals(sub_title, o.sub_title)
                && mark_label_list.equals(o.mark_label_list)
                && com.squareup.wire.internal.Internal.equals(top_line_color, o.top_line_color)
                && com.squareup.wire.internal.Internal.equals(left_image_flag, o.left_image_flag);
    }

    @Override
    public int hashCode() {
        // Zero marks "not yet computed", so a message whose hash works out to 0 is recomputed on
        // every call; this is safe to cache because all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field's hash,
            // with 0 for a null string, so field order changes the result.
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (sub_title != null ? sub_title.hashCode() : 0);
            result = result * 37 + mark_label_list.hashCode();
            result = result * 37 + (top_line_color != null ? top_line_color.hashCode() : 0);
            result = result * 37 + (left_image_flag != null ? left_image_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (title != null) builder.append(", title=").append(title);
        if (sub_title != null) builder.append(", sub_title=").append(sub_title);
        if (!mark_label_list.isEmpty()) builder.append(", mark_label_list=").append(mark_label_list);
        if (top_line_color != null) builder.append(", top_line_color=").append(top_line_color);
        if (left_image_flag != null) builder.append(", left_image_flag=").append(left_image_flag);
        // Every field appends a leading ", ", and replacing the first two characters turns it into
        // "AdPoster{". With no fields set the buffer is empty, replace clamps its end to length 0,
        // and the result is "AdPoster{}".
        return builder.replace(0, 2, "AdPoster{").append('}').toString();
    }
}
