/*
 * Defines an immutable protobuf message carrying one optional string, tag_text, under tag 1. A
 * nested adapter encodes, decodes and redacts it, and a Builder assembles instances. Decoding
 * feeds tags into a Builder and keeps unrecognised tags as unknown-field bytes. encode writes
 * those bytes back after tag_text, and equals and hashCode include them.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class TagUiInfo extends Message<TagUiInfo, TagUiInfo.Builder> {
    public static final ProtoAdapter<TagUiInfo> ADAPTER = new ProtoAdapter_TagUiInfo();
    public static final String DEFAULT_TAG_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Null when absent; neither build nor decode substitutes DEFAULT_TAG_TEXT.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tag_text;

    public TagUiInfo(String tag_text) {
        this(tag_text, ByteString.EMPTY);
    }

    public TagUiInfo(String tag_text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tag_text = tag_text;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tag_text = this.tag_text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagUiInfo)) {
            return false;
        }
        TagUiInfo o = (TagUiInfo) other;
        // Equal only when both tag_text (null-aware) and the unknown-field bytes match.
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.tag_text, o.tag_text))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With tag_text null the hash is just unknownFields().hashCode() * 37. The result is
        // cached, and a computed 0 is recomputed on each call since 0 marks "not cached".
        result = (unknownFields().hashCode() * 37) + (this.tag_text != null ? this.tag_text.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.tag_text != null) {
            builder.append(", tag_text=").append(this.tag_text);
        }
        // An unset tag_text leaves the buffer empty, giving "TagUiInfo{}". Otherwise the leading
        // ", " is swapped for the prefix, e.g. "TagUiInfo{tag_text=hot}".
        return builder.replace(0, 2, "TagUiInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TagUiInfo extends ProtoAdapter<TagUiInfo> {
        ProtoAdapter_TagUiInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TagUiInfo.class);
        }

        public int encodedSize(TagUiInfo value) {
            // Must match encode byte for byte: the tagged string size when present plus the raw
            // unknown-field length, which enclosing messages use for their length prefixes.
            return (value.tag_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag_text) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, TagUiInfo value) throws IOException {
            if (value.tag_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag_text);
            }
            // Unknown fields go last so tags this class does not read still round-trip.
            writer.writeBytes(value.unknownFields());
        }

        public TagUiInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 signals the end of this message's bytes, and endMessage closes the scope
                // opened by beginMessage's token.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier text, so the last occurrence
                        // wins.
                        builder.tag_text(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any tag other than 1 is read raw by its peeked encoding and retained, so
                        // fields from other tags pass through unchanged.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Keeps tag_text as is and removes only the unknown fields, since there is no nested
         * message to redact.
         */
        public TagUiInfo redact(TagUiInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TagUiInfo, Builder> {
        public String tag_text;

        public Builder tag_text(String tag_text) {
            this.tag_text = tag_text;
            return this;
        }

        public TagUiInfo build() {
            // Hands tag_text over as set, null included, together with the unknown fields gathered
            // in the builder.
            return new TagUiInfo(this.tag_text, super.buildUnknownFields());
        }
    }
}
