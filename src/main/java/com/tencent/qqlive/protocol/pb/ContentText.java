/*
 * Holds a text block as an immutable protobuf message with optional content, a 64-bit
 * max_show_lines value and a description, plus unknown fields kept from the wire. Builder gathers
 * values and build hands them to the full constructor, while newBuilder copies an instance back.
 * The private adapter sizes and writes tags 1 to 3 in order, skipping null fields, and decode
 * fills a Builder until the reader signals the end. redact keeps all three fields and drops only
 * the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class ContentText extends com.squareup.wire.Message<ContentText, ContentText.Builder> {
    public static final ProtoAdapter<ContentText> ADAPTER = new ProtoAdapter_ContentText();
    /**
     * Defaults for callers; the constructor leaves absent fields null rather than applying these.
     */
    public static final Long DEFAULT_MAX_SHOW_LINES = 0L;
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_DESCRIPTION = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;

    /**
     * Boxed so that absence (null) is distinct from an explicit 0; a null value is neither encoded
     * nor shown by toString.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long max_show_lines;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String description;

    public ContentText(String content, Long max_show_lines, String description) {
        this(content, max_show_lines, description, ByteString.EMPTY);
    }

    public ContentText(String content, Long max_show_lines, String description, ByteString byteString) {
        super(ADAPTER, byteString);
        this.content = content;
        this.max_show_lines = max_show_lines;
        this.description = description;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = this.content;
        builder.max_show_lines = this.max_show_lines;
        builder.description = this.description;
        // Unknown fields move along so rebuilding keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentText)) {
            return false;
        }
        ContentText contentText = (ContentText) obj;
        // Unknown fields take part in equality; Internal.equals treats two nulls as equal.
        return unknownFields().equals(contentText.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.content, contentText.content) && com.squareup.wire.internal.Internal.equals(this.max_show_lines, contentText.max_show_lines) && com.squareup.wire.internal.Internal.equals(this.description, contentText.description);
    }

    public int hashCode() {
        // Base-class cache where 0 means uncomputed, so a real hash of 0 is recomputed on every
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Running hash h starts at the unknown fields' hash, then for each of content,
        // max_show_lines and description in turn becomes h*37 plus that field's hash, or 0 when
        // null.
        int hashCode2 = (((this.content != null ? this.content.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37) + (this.max_show_lines != null ? this.max_show_lines.hashCode() : 0);
        int i3 = hashCode2 * 37;
        if (this.description != null) {
            i2 = this.description.hashCode();
        }
        int i4 = i3 + i2;
        this.hashCode = i4;
        return i4;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.content != null) {
            sb.append(", content=");
            sb.append(this.content);
        }
        if (this.max_show_lines != null) {
            sb.append(", max_show_lines=");
            sb.append(this.max_show_lines);
        }
        if (this.description != null) {
            sb.append(", description=");
            sb.append(this.description);
        }
        // Each part begins with ", ", so replacing the first two characters yields the prefix, and
        // an empty buffer gives ContentText{}.
        StringBuilder replace = sb.replace(0, 2, "ContentText{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ContentText, Builder> {
        public String content;
        public String description;
        public Long max_show_lines;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder max_show_lines(Long max_show_lines) {
            this.max_show_lines = max_show_lines;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public ContentText build() {
            return new ContentText(this.content, this.max_show_lines, this.description, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ContentText extends ProtoAdapter<ContentText> {
        ProtoAdapter_ContentText() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ContentText.class);
        }

        public int encodedSize(ContentText contentText) {
            // The sum must match what encode writes: null fields add 0, and unknown bytes are
            // counted in full.
            return (contentText.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, contentText.content) : 0) + (contentText.max_show_lines != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, contentText.max_show_lines) : 0) + (contentText.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, contentText.description) : 0) + contentText.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ContentText contentText) throws IOException {
            if (contentText.content != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, contentText.content);
            }
            if (contentText.max_show_lines != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, contentText.max_show_lines);
            }
            if (contentText.description != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, contentText.description);
            }
            // Unknown tags are written back verbatim after the known fields.
            writer.writeBytes(contentText.unknownFields());
        }

        public ContentText decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 marks the end of this message's bytes.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.content(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            // INT64 reads a varint as a signed 64-bit value.
                            builder.max_show_lines(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.description(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tag: peeking its encoding picks the raw adapter that
                            // reads exactly one value, which is kept for re-encoding.
                            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage, given the token from beginMessage, closes this nested read
                    // before the builder is finished.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public ContentText redact(ContentText contentText) {
            Builder newBuilder = contentText.newBuilder();
            // No field is marked redacted, so only the unknown fields are removed.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
