/*
 * Immutable protobuf message with two optional string fields, title on tag 1 and image_url on tag
 * 2, encoded with Wire. The Builder collects values, including unrecognised tags, and build()
 * creates the message. ProtoAdapter_Button turns messages to bytes and back. Decoding keeps
 * unknown tags in unknownFields, and encoding writes them back out, so a message read and written
 * again keeps fields this class does not name. equals and hashCode include those unknown bytes,
 * and the hash is computed lazily and cached.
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

public final class Button extends Message<Button, Button.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Button> ADAPTER = new ProtoAdapter_Button();

    /**
     * Decoding leaves a missing title as null; it does not fill in this empty string.
     */
    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_IMAGE_URL = "";

    /**
     * Field number 1 on the wire; null means absent and is skipped when encoding.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    /**
     * Field number 2 on the wire; null is allowed and means absent.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;

    /**
     * Builds a message with no unknown fields.
     */
    public Button(String title, String image_url) {
        this(title, image_url, ByteString.EMPTY);
    }

    /**
     * Either string may be null; unknownFields holds raw bytes of unrecognised tags so they can be
     * written out again.
     */
    public Button(String title, String image_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.image_url = image_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.image_url = image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields count toward equality, so two Buttons with the same title and image_url
        // differ if only one was decoded with an extra tag.
        if (other == this) return true;
        if (!(other instanceof Button)) return false;
        Button o = (Button) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && Internal.equals(image_url, o.image_url);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the inherited hashCode field, where 0 means not yet computed,
        // so a hash that really equals 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a ", " prefix; the replace below swaps the first ", " for
        // "Button{", so title "Play" gives "Button{title=Play}" and two null fields give
        // "Button{}".
        if (title != null) builder.append(", title=").append(title);
        if (image_url != null) builder.append(", image_url=").append(image_url);
        return builder.replace(0, 2, "Button{").append('}').toString();
    }

    private static final class ProtoAdapter_Button extends ProtoAdapter<Button> {
        ProtoAdapter_Button() {
            // LENGTH_DELIMITED because a nested Button is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, Button.class);
        }

        @Override
        public int encodedSize(Button value) {
            // Must match encode byte for byte; title "ab" adds 4: one tag byte, one length byte
            // and two data bytes.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                    + (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Button value) throws IOException {
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url);
            // Unknown fields go last, after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Button decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound reading to this message's bytes; nextTag returns
            // -1 when they are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If a tag repeats, the later value replaces the earlier one through the
                    // builder setter.
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, not dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Button redact(Button value) {
            // Only unknown fields are removed; title and image_url are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<Button, Builder> {

        /**
         * Public and nullable; null leaves the field unset in the built message.
         */
        public String title;

        public String image_url;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        @Override
        public Button build() {
            return new Button(title, image_url, super.buildUnknownFields());
        }
    }
}
