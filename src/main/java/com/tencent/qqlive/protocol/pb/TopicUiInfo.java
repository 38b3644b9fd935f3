/*
 * Immutable protobuf message holding one optional topic text string under tag 1. The nested
 * adapter encodes the string when it is non-null, followed by any retained unknown bytes, and
 * decodes by filling a Builder tag by tag. newBuilder and Builder.build convert between the
 * immutable form and the mutable one.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;
import com.squareup.wire.Message;

import java.io.IOException;

public final class TopicUiInfo extends Message<TopicUiInfo, TopicUiInfo.Builder> {
    public static final ProtoAdapter<TopicUiInfo> ADAPTER = new ProtoAdapter_TopicUiInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors shown do not apply this default, so an unset topic_text stays null rather
     * than empty.
     */
    public static final String DEFAULT_TOPIC_TEXT = "";

    /**
     * 话题文字
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String topic_text;

    public TopicUiInfo(String topic_text) {
        // Starts with no unknown fields attached.
        this(topic_text, ByteString.EMPTY);
    }

    public TopicUiInfo(String topic_text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic_text = topic_text;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.topic_text = topic_text;
        // Unknown fields are copied along, so a rebuilt message still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TopicUiInfo)) return false;
        TopicUiInfo o = (TopicUiInfo) other;
        // Unknown fields take part in equality alongside the text.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(topic_text, o.topic_text);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in the inherited field. With the text null the
        // result is just the unknown-field hash h; with text set it is h*37 plus the string's
        // hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (topic_text != null ? topic_text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (topic_text != null) builder.append(", topic_text=").append(topic_text);
        // With topic_text null nothing is appended and the result is TopicUiInfo{}; otherwise the
        // leading ", " is swapped for the class prefix.
        return builder.replace(0, 2, "TopicUiInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TopicUiInfo extends ProtoAdapter<TopicUiInfo> {
        ProtoAdapter_TopicUiInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TopicUiInfo.class);
        }

        @Override
        public int encodedSize(TopicUiInfo value) {
            // The size is the tagged string (tag, length prefix and UTF-8 bytes) when present,
            // plus the raw size of the unknown fields; it must match what encode writes.
            return (value.topic_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.topic_text) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TopicUiInfo value) throws IOException {
            if (value.topic_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topic_text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TopicUiInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads fields until nextTag reports -1 at the end of this message's bounds; a
            // repeated tag 1 overwrites the earlier text, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.topic_text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are kept as raw values with their wire encoding, so
                        // re-encoding preserves them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TopicUiInfo redact(TopicUiInfo value) {
            Builder builder = value.newBuilder();
            // topic_text is kept as it is; only the unknown fields are removed from the redacted
            // copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TopicUiInfo, Builder> {
        public String topic_text;

        public Builder() {
        }

        /**
         * 话题文字
         */
        public Builder topic_text(String topic_text) {
            this.topic_text = topic_text;
            return this;
        }

        @Override
        public TopicUiInfo build() {
            // Packs the builder's unknown fields together with the current text; each call returns
            // a new instance.
            return new TopicUiInfo(topic_text, super.buildUnknownFields());
        }
    }
}
