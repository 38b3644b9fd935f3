/*
 * Immutable protobuf message pairing a topic's base info (tag 1) with its UI info (tag 2); either
 * may be null. Instances come from the constructors, from Builder.build(), or from the nested
 * adapter's decode, which fills a Builder tag by tag. encode and encodedSize walk the same two
 * fields and then append the retained unknown bytes. newBuilder copies an instance back into a
 * Builder, and redact uses that copy to strip nested data and unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;
import com.squareup.wire.Message;

import java.io.IOException;

public final class TopicInfo extends Message<TopicInfo, TopicInfo.Builder> {
    public static final ProtoAdapter<TopicInfo> ADAPTER = new ProtoAdapter_TopicInfo();

    private static final long serialVersionUID = 0L;

    /**
     * 话题基本信息
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.TopicBaseInfo#ADAPTER"
    )
    public final TopicBaseInfo base_info;

    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.TopicUiInfo#ADAPTER"
    )
    public final TopicUiInfo ui_info;

    public TopicInfo(TopicBaseInfo base_info, TopicUiInfo ui_info) {
        // Starts with no unknown fields, so an instance built here encodes only its two known
        // fields.
        this(base_info, ui_info, ByteString.EMPTY);
    }

    public TopicInfo(TopicBaseInfo base_info, TopicUiInfo ui_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        this.ui_info = ui_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.base_info = base_info;
        builder.ui_info = ui_info;
        // Carries over unrecognized fields so that rebuilding from this builder keeps them when
        // re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TopicInfo)) return false;
        TopicInfo o = (TopicInfo) other;
        // Unknown fields count toward equality, so two messages with equal known fields but
        // different retained bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(base_info, o.base_info)
                && com.squareup.wire.internal.Internal.equals(ui_info, o.ui_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed; a result that
        // really is 0 is recomputed on every call. Example: with both fields null and
        // unknown-field hash h, the result is h*37*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (base_info != null ? base_info.hashCode() : 0);
            result = result * 37 + (ui_info != null ? ui_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (base_info != null) builder.append(", base_info=").append(base_info);
        if (ui_info != null) builder.append(", ui_info=").append(ui_info);
        // Replaces the leading ", " of the first appended field with the prefix; with both fields
        // null the buffer is empty, the replace end is clamped to length 0, and the output is
        // TopicInfo{}.
        return builder.replace(0, 2, "TopicInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TopicInfo extends ProtoAdapter<TopicInfo> {
        ProtoAdapter_TopicInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TopicInfo.class);
        }

        @Override
        public int encodedSize(TopicInfo value) {
            // Must match what encode writes: each non-null field adds its tag, length prefix and
            // payload size, and the unknown bytes are counted at their raw size.
            return (value.base_info != null ? TopicBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0)
                    + (value.ui_info != null ? TopicUiInfo.ADAPTER.encodedSizeWithTag(2, value.ui_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TopicInfo value) throws IOException {
            if (value.base_info != null) TopicBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            if (value.ui_info != null) TopicUiInfo.ADAPTER.encodeWithTag(writer, 2, value.ui_info);
            // Unknown fields go out after the known ones, byte for byte as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TopicInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage bounds this message's bytes; nextTag returns -1 once
            // they are used up, and endMessage closes the same bounds.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.base_info(TopicBaseInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.ui_info(TopicUiInfo.ADAPTER.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognized tag is decoded by its wire encoding and kept in the
                        // builder, so it survives a decode and encode round trip.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TopicInfo redact(TopicInfo value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into each present nested message through that message's own
            // adapter.
            if (builder.base_info != null) builder.base_info = TopicBaseInfo.ADAPTER.redact(builder.base_info);
            if (builder.ui_info != null) builder.ui_info = TopicUiInfo.ADAPTER.redact(builder.ui_info);
            // Unknown fields are dropped outright from the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopicInfo, Builder> {
        public TopicBaseInfo base_info;

        public TopicUiInfo ui_info;

        public Builder() {
        }

        /**
         * 话题基本信息
         */
        public Builder base_info(TopicBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        public Builder ui_info(TopicUiInfo ui_info) {
            this.ui_info = ui_info;
            return this;
        }

        @Override
        public TopicInfo build() {
            // Neither field is required, so any field that was never set stays null in the built
            // message.
            return new TopicInfo(base_info, ui_info, super.buildUnknownFields());
        }
    }
}
