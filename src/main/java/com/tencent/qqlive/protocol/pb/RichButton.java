/*
 * RichButton is an immutable Wire protobuf message holding four optional strings: text, text
 * colour, background colour and background image, under tags 1 to 4. A Builder collects the
 * values, and build() creates the message along with any retained unknown fields. newBuilder()
 * copies a message back into a fresh Builder. The nested adapter writes non-null fields in tag
 * order, then the raw unknown bytes. When decoding, it routes unrecognised tags into unknown
 * fields, so they survive a decode and re-encode round trip.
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

public final class RichButton extends Message<RichButton, RichButton.Builder> {
    /**
     * Every constructor hands this adapter to the superclass, so serialising any RichButton goes
     * through ProtoAdapter_RichButton.
     */
    public static final ProtoAdapter<RichButton> ADAPTER = new ProtoAdapter_RichButton();

    /**
     * Unset fields stay null rather than taking these empty-string defaults, because neither
     * build() nor decode() substitutes them.
     */
    public static final String DEFAULT_BACKGROUND_COLOR = "";

    public static final String DEFAULT_BACKGROUND_IMG = "";

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_TEXT_COLOR = "";

    private static final long serialVersionUID = 0L;

    /**
     * The declaration order differs from the tag numbers, but only the tag values decide the wire
     * layout.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String background_color;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String background_img;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text_color;

    public RichButton(String text, String text_color, String background_color, String background_img) {
        // Starts with no unknown fields.
        this(text, text_color, background_color, background_img, ByteString.EMPTY);
    }

    public RichButton(String text, String text_color, String background_color, String background_img, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.text_color = text_color;
        this.background_color = background_color;
        this.background_img = background_img;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = this.text;
        builder.text_color = this.text_color;
        builder.background_color = this.background_color;
        builder.background_img = this.background_img;
        // Unknown fields are copied too, so a message rebuilt from this builder keeps any bytes it
        // did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RichButton)) {
            return false;
        }
        RichButton o = (RichButton) other;
        // Unknown fields take part in the comparison, so two messages with identical strings but
        // different retained unknown bytes are unequal, and Internal.equals treats two nulls as
        // equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.text, o.text) && Internal.equals(this.text_color, o.text_color) && Internal.equals(this.background_color, o.background_color) && Internal.equals(this.background_img, o.background_img)) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        // Zero means not yet computed, so a message whose real hash is zero simply recomputes it
        // on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // This is a base-37 polynomial with null counting as 0, and int overflow wraps silently.
        // For example, with only text "a" (hash 97) and unknown-field hash h, the result is h·37⁴
        // + 97·37³ = h·1874161 + 4913341.
        int result2 = ((((((((unknownFields().hashCode() * 37) + (this.text != null ? this.text.hashCode() : 0)) * 37) + (this.text_color != null ? this.text_color.hashCode() : 0)) * 37) + (this.background_color != null ? this.background_color.hashCode() : 0)) * 37) + (this.background_img != null ? this.background_img.hashCode() : 0));
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.text != null) {
            builder.append(", text=").append(this.text);
        }
        if (this.text_color != null) {
            builder.append(", text_color=").append(this.text_color);
        }
        if (this.background_color != null) {
            builder.append(", background_color=").append(this.background_color);
        }
        if (this.background_img != null) {
            builder.append(", background_img=").append(this.background_img);
        }
        // Each part begins with ", ", and replacing the first two characters turns the first
        // separator into "RichButton{". So text "Go" gives "RichButton{text=Go}", and with all
        // fields null the empty builder gives "RichButton{}".
        return builder.replace(0, 2, "RichButton{").append('}').toString();
    }

    private static final class ProtoAdapter_RichButton extends ProtoAdapter<RichButton> {
        ProtoAdapter_RichButton() {
            // LENGTH_DELIMITED because a RichButton embedded in another message is written as a
            // length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, RichButton.class);
        }

        public int encodedSize(RichButton value) {
            // This must match encode() byte for byte, since callers use it for the length prefix.
            // Null fields add 0, but an empty string is non-null and still costs its tag and
            // length bytes.
            return (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) : 0) + (value.text_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_color) : 0) + (value.background_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_color) : 0) + (value.background_img != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.background_img) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, RichButton value) throws IOException {
            if (value.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
            }
            if (value.text_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color);
            }
            if (value.background_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_color);
            }
            if (value.background_img != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.background_img);
            }
            // Unknown fields go last and are written exactly as decoded.
            writer.writeBytes(value.unknownFields());
        }

        public RichButton decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage to close this
            // message's byte range.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    // nextTag returns -1 once this message's bytes are used up.
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // If a tag repeats, the later value overwrites the earlier one.
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.text_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.background_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.background_img(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // The field is read raw according to its wire type and kept as an unknown
                        // field, so it is re-emitted by encode().
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Redaction only strips unknown fields, because none of the four strings is marked for
         * redaction.
         */
        public RichButton redact(RichButton value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public and may be null, and each build() call produces a new, independent
     * message.
     */
    public static final class Builder extends Message.Builder<RichButton, Builder> {
        public String background_color;
        public String background_img;
        public String text;
        public String text_color;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder text_color(String text_color) {
            this.text_color = text_color;
            return this;
        }

        public Builder background_color(String background_color) {
            this.background_color = background_color;
            return this;
        }

        public Builder background_img(String background_img) {
            this.background_img = background_img;
            return this;
        }

        public RichButton build() {
            // buildUnknownFields packages any bytes added through addUnknownField(s), or is empty
            // if none were added.
            return new RichButton(this.text, this.text_color, this.background_color, this.background_img, super.buildUnknownFields());
        }
    }
}
