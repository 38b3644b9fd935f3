/*
 * Holds a widget's display settings as an immutable Wire protobuf message: an animation file path,
 * a layout position, a scroll-follow flag, a clickable x range, and a width and height. Messages
 * are made through the nested Builder or decoded by the nested adapter, which reads tags from a
 * ProtoReader into a Builder and then calls build(). Encoding writes each non-null field under its
 * tag and then appends the preserved unknown-field bytes. newBuilder copies everything back out,
 * so a message can be edited and rebuilt without losing wire data this class does not recognize.
 * No field uses tag 2, so a tag-2 field on the wire always lands in the unknown fields.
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

public final class WidgetConfigInfo extends Message<WidgetConfigInfo, WidgetConfigInfo.Builder> {
    /**
     * The one shared codec for this type; the constructor hands it to Message, so serialization of
     * any instance runs through ProtoAdapter_WidgetConfigInfo.
     */
    public static final ProtoAdapter<WidgetConfigInfo> ADAPTER = new ProtoAdapter_WidgetConfigInfo();

    /**
     * These are the proto default values of the fields below; the builder and decoder leave an
     * absent field null instead of filling one of these in.
     */
    public static final String DEFAULT_LOTTIE_URL_PATH = "";

    public static final WidgetLayoutType DEFAULT_LAYOUT_TYPE = WidgetLayoutType.WIDGET_LAYOUT_TYPE_UNKNOWN;

    public static final Boolean DEFAULT_SCROLL_FOLLOW_LIST = false;

    public static final Float DEFAULT_CLICK_AREA_X_START = 0f;

    public static final Float DEFAULT_CLICK_AREA_X_END = 0f;

    public static final Integer DEFAULT_WIDGET_WIDTH = 0;

    public static final Integer DEFAULT_WIDGET_HEIGHT = 0;

    private static final long serialVersionUID = 0L;

    /**
     * lottie 文件地址
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String lottie_url_path;

    /**
     * 顶部 / 底部
     */
    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.WidgetLayoutType#ADAPTER",
            tag = 3
    )
    public final WidgetLayoutType layout_type;

    /**
     * 是否随列表拖动
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 4
    )
    public final Boolean scroll_follow_list;

    /**
     * 可点击区域的 x 坐标起始位置
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 5
    )
    public final Float click_area_x_start;

    /**
     * 可点击区域的 x 坐标终止位置
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 6
    )
    public final Float click_area_x_end;

    /**
     * 组件页面宽度
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 7
    )
    public final Integer widget_width;

    /**
     * 组件页面高度
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 8
    )
    public final Integer widget_height;

    /**
     * Starts with no unknown fields, so a message made here encodes only the named fields.
     */
    public WidgetConfigInfo(String lottie_url_path, WidgetLayoutType layout_type, Boolean scroll_follow_list, Float click_area_x_start, Float click_area_x_end, Integer widget_width, Integer widget_height) {
        this(lottie_url_path, layout_type, scroll_follow_list, click_area_x_start, click_area_x_end, widget_width, widget_height, ByteString.EMPTY);
    }

    /**
     * Each argument is stored as given, and null means absent: encodedSize and encode skip null
     * fields entirely. unknownFields carries bytes for tags the decoder did not recognize, so they
     * are written back out on re-encode.
     */
    public WidgetConfigInfo(String lottie_url_path, WidgetLayoutType layout_type, Boolean scroll_follow_list, Float click_area_x_start, Float click_area_x_end, Integer widget_width, Integer widget_height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lottie_url_path = lottie_url_path;
        this.layout_type = layout_type;
        this.scroll_follow_list = scroll_follow_list;
        this.click_area_x_start = click_area_x_start;
        this.click_area_x_end = click_area_x_end;
        this.widget_width = widget_width;
        this.widget_height = widget_height;
    }

    /**
     * Copies every field plus the unknown-field bytes, so calling build() on the result gives a
     * message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.lottie_url_path = lottie_url_path;
        builder.layout_type = layout_type;
        builder.scroll_follow_list = scroll_follow_list;
        builder.click_area_x_start = click_area_x_start;
        builder.click_area_x_end = click_area_x_end;
        builder.widget_width = widget_width;
        builder.widget_height = widget_height;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WidgetConfigInfo)) return false;
        WidgetConfigInfo o = (WidgetConfigInfo) other;
        // Unknown fields are compared too, so two messages with identical named fields but
        // different unrecognized wire data are not equal; Internal.equals is null-safe, so two
        // nulls match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(lottie_url_path, o.lottie_url_path)
                && Internal.equals(layout_type, o.layout_type)
                && Internal.equals(scroll_follow_list, o.scroll_follow_list)
                && Internal.equals(click_area_x_start, o.click_area_x_start)
                && Internal.equals(click_area_x_end, o.click_area_x_end)
                && Internal.equals(widget_width, o.widget_width)
                && Internal.equals(widget_height, o.widget_height);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 means "not computed yet", so
        // a message whose hash really is 0 is recomputed on every call. Caching holds only because
        // every field is final. Each field is folded in as result * 37 + hash, with null counting
        // as 0; with every field null, the result is the unknown-field hash multiplied by 37 seven
        // times.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (lottie_url_path != null ? lottie_url_path.hashCode() : 0);
            result = result * 37 + (layout_type != null ? layout_type.hashCode() : 0);
            result = result * 37 + (scroll_follow_list != null ? scroll_follow_list.hashCode() : 0);
            result = result * 37 + (click_area_x_start != null ? click_area_x_start.hashCode() : 0);
            result = result * 37 + (click_area_x_end != null ? click_area_x_end.hashCode() : 0);
            result = result * 37 + (widget_width != null ? widget_width.hashCode() : 0);
            result = result * 37 + (widget_height != null ? widget_height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (lottie_url_path != null) builder.append(", lottie_url_path=").append(lottie_url_path);
        if (layout_type != null) builder.append(", layout_type=").append(layout_type);
        if (scroll_follow_list != null) builder.append(", scroll_follow_list=").append(scroll_follow_list);
        if (click_area_x_start != null) builder.append(", click_area_x_start=").append(click_area_x_start);
        if (click_area_x_end != null) builder.append(", click_area_x_end=").append(click_area_x_end);
        if (widget_width != null) builder.append(", widget_width=").append(widget_width);
        if (widget_height != null) builder.append(", widget_height=").append(widget_height);
        // Each present field was prefixed with ", ", and replace(0, 2, ...) swaps the first one
        // for the class name. For example, only widget_width=5 gives
        // WidgetConfigInfo{widget_width=5}. With every field null, the builder is empty, the end
        // index is clamped to 0, and the result is WidgetConfigInfo{}.
        return builder.replace(0, 2, "WidgetConfigInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_WidgetConfigInfo extends ProtoAdapter<WidgetConfigInfo> {
        ProtoAdapter_WidgetConfigInfo() {
            // LENGTH_DELIMITED because this message is carried on the wire as a length-prefixed
            // byte block.
            super(FieldEncoding.LENGTH_DELIMITED, WidgetConfigInfo.class);
        }

        @Override
        public int encodedSize(WidgetConfigInfo value) {
            // Must mirror encode exactly, with the same null checks, tags and unknown-field bytes,
            // because a length prefix computed from this size has to match what encode actually
            // writes.
            return (value.lottie_url_path != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.lottie_url_path) : 0)
                    + (value.layout_type != null ? WidgetLayoutType.ADAPTER.encodedSizeWithTag(3, value.layout_type) : 0)
                    + (value.scroll_follow_list != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.scroll_follow_list) : 0)
                    + (value.click_area_x_start != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.click_area_x_start) : 0)
                    + (value.click_area_x_end != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.click_area_x_end) : 0)
                    + (value.widget_width != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.widget_width) : 0)
                    + (value.widget_height != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.widget_height) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WidgetConfigInfo value) throws IOException {
            // Known fields go out in ascending tag order and the unknown bytes are copied verbatim
            // last, so a decode-then-encode keeps unrecognized data, possibly moved after the
            // known fields.
            if (value.lottie_url_path != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lottie_url_path);
            if (value.layout_type != null) WidgetLayoutType.ADAPTER.encodeWithTag(writer, 3, value.layout_type);
            if (value.scroll_follow_list != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.scroll_follow_list);
            if (value.click_area_x_start != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.click_area_x_start);
            if (value.click_area_x_end != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.click_area_x_end);
            if (value.widget_width != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.widget_width);
            if (value.widget_height != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.widget_height);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WidgetConfigInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop, and nextTag returns -1 at the end of
            // this message's bytes. A tag that appears twice goes through the setter again, so the
            // last occurrence wins.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.lottie_url_path(ProtoAdapter.STRING.decode(reader)); break;
                    case 3:
                        try {
                            builder.layout_type(WidgetLayoutType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4: builder.scroll_follow_list(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.click_area_x_start(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 6: builder.click_area_x_end(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 7: builder.widget_width(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.widget_height(ProtoAdapter.INT32.decode(reader)); break;
                    default:
                        // Unrecognized tags are read as raw values of their own wire encoding and
                        // stored with that encoding, so encode can write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public WidgetConfigInfo redact(WidgetConfigInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; none of the named fields is marked redacted, so
            // their values carry over into the copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message. Fields can be set directly or through chained setters in
     * any order, and each build() takes a snapshot, so one Builder can produce several messages.
     * Unknown fields are gathered through the inherited addUnknownField methods.
     */
    public static final class Builder extends Message.Builder<WidgetConfigInfo, Builder> {
        public String lottie_url_path;

        public WidgetLayoutType layout_type;

        public Boolean scroll_follow_list;

        public Float click_area_x_start;

        public Float click_area_x_end;

        public Integer widget_width;

        public Integer widget_height;

        public Builder() {
        }

        /**
         * lottie 文件地址
         */
        public Builder lottie_url_path(String lottie_url_path) {
            this.lottie_url_path = lottie_url_path;
            return this;
        }

        /**
         * 顶部 / 底部
         */
        public Builder layout_type(WidgetLayoutType layout_type) {
            this.layout_type = layout_type;
            return this;
        }

        /**
         * 是否随列表拖动
         */
        public Builder scroll_follow_list(Boolean scroll_follow_list) {
            this.scroll_follow_list = scroll_follow_list;
            return this;
        }

        /**
         * 可点击区域的 x 坐标起始位置
         */
        public Builder click_area_x_start(Float click_area_x_start) {
            this.click_area_x_start = click_area_x_start;
            return this;
        }

        /**
         * 可点击区域的 x 坐标终止位置
         */
        public Builder click_area_x_end(Float click_area_x_end) {
            this.click_area_x_end = click_area_x_end;
            return this;
        }

        /**
         * 组件页面宽度
         */
        public Builder widget_width(Integer widget_width) {
            this.widget_width = widget_width;
            return this;
        }

        /**
         * 组件页面高度
         */
        public Builder widget_height(Integer widget_height) {
            this.widget_height = widget_height;
            return this;
        }

        @Override
        public WidgetConfigInfo build() {
            // No field is required, so build never rejects a missing value.
            // super.buildUnknownFields() returns whatever the addUnknownField calls collected.
            return new  WidgetConfigInfo(lottie_url_path, layout_type, scroll_follow_list, click_area_x_start, click_area_x_end, widget_width, widget_height, super.buildUnknownFields());
        }
    }
}
