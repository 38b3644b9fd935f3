/*
 * Immutable protobuf message, built on the Wire runtime, carrying an optional nested Poster under
 * tag 1 and an optional string bg_color under tag 2. Instances come from the Builder, from the
 * constructors, or from ADAPTER.decode. Decode fills a Builder tag by tag and keeps any
 * unrecognized tag as unknown-field bytes, so a later encode writes them back. The adapter writes
 * only non-null fields, and encodedSize must count exactly the pieces encode writes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class HeaderPoster extends com.squareup.wire.Message<HeaderPoster, HeaderPoster.Builder> {
    /**
     * Single shared codec, assigned in the static block below; every constructor passes it to the
     * Message superclass.
     */
    public static final ProtoAdapter<HeaderPoster> ADAPTER;
    public static final String DEFAULT_BG_COLOR = "";
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order; the adapter always writes tag 1 (poster) before
     * tag 2 (bg_color).
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_color;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;

    /**
     * Mutable staging object: setters store the value as given, null included, and return this for
     * chaining; build then freezes the current values into a new message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<HeaderPoster, Builder> {
        public String bg_color;
        public Poster poster;

        @Override
        public final HeaderPoster build() {
            // The constructor takes poster first and bg_color second, the reverse of the Builder's
            // field order; unknown fields gathered during decode go in as the third argument.
            return new HeaderPoster(this.poster, this.bg_color, super.buildUnknownFields());
        }

        public final Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public final Builder bg_color(String str) {
            this.bg_color = str;
            return this;
        }
    }

    private static final class ProtoAdapter_HeaderPoster extends ProtoAdapter<HeaderPoster> {
        ProtoAdapter_HeaderPoster() {
            // LENGTH_DELIMITED means that, when nested in another message, this one is written as
            // a length prefix followed by its bytes.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, HeaderPoster.class);
        }

        @Override
        public final int encodedSize(HeaderPoster headerPoster) {
            int i = 0;
            // Sums each present field's key, length and payload, plus the raw unknown-field bytes;
            // with both fields null and nothing unknown the size is 0. This must stay in step with
            // encode, because an enclosing message writes this number as the length prefix.
            int i2 = headerPoster.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, headerPoster.poster) : 0;
            if (headerPoster.bg_color != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, headerPoster.bg_color);
            }
            return (i2 + i) + headerPoster.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HeaderPoster headerPoster) throws IOException {
            if (headerPoster.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, headerPoster.poster);
            }
            if (headerPoster.bg_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, headerPoster.bg_color);
            }
            // Unknown fields are appended after the known ones, so unrecognized content survives a
            // decode and re-encode round trip.
            writer.writeBytes(headerPoster.unknownFields());
        }

        @Override
        public final HeaderPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so the reader can confirm
            // it stopped at this message's boundary.
            long token = reader.beginMessage();
            while (true) {
                // A tag of -1 marks the end of this message's bytes.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier poster, so the last occurrence
                        // wins.
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.bg_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, its wire encoding picks the raw adapter that
                        // reads the value, and the value is kept so the bytes can be written
                        // again.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final HeaderPoster redact(HeaderPoster headerPoster) {
            // Works on a copy: the nested poster goes through its own adapter's redact, while
            // bg_color is copied as is.
            Builder newBuilder = headerPoster.newBuilder();
            if (newBuilder.poster != null) {
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            // Unknown fields are cleared because their content cannot be checked field by field.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_HeaderPoster();
    }

    public HeaderPoster(Poster poster, String str) {
        // Convenience form for messages built in code, with no unknown fields.
        this(poster, str, ByteString.EMPTY);
    }

    public HeaderPoster(Poster poster, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.bg_color = str;
    }

    @Override
    public final Builder newBuilder() {
        // The Builder receives the same references, so the poster instance is shared with this
        // message rather than copied.
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.bg_color = this.bg_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeaderPoster)) {
            return false;
        }
        HeaderPoster headerPoster = (HeaderPoster) obj;
        // Unknown-field bytes take part in equality, so two messages with equal poster and
        // bg_color but different unrecognized content are not equal.
        return unknownFields().equals(headerPoster.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.poster, headerPoster.poster) && com.squareup.wire.internal.Internal.equals(this.bg_color, headerPoster.bg_color);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        i2 = unknownFields().hashCode() * 37;
        int hashCode = this.poster != null ? this.poster.hashCode() : 0;
        if (this.bg_color != null) {
            i = this.bg_color.hashCode();
        }
        // With U the unknown-field hash and P and C the poster and bg_color hashes (0 when null),
        // the result is (U*37 + P)*37 + C; for example, U=2, P=5, C=3 gives (74+5)*37+3 = 2926.
        hashCode = ((i2 + hashCode) * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.poster != null) {
            stringBuilder.append(", poster=");
            stringBuilder.append(this.poster);
        }
        if (this.bg_color != null) {
            stringBuilder.append(", bg_color=");
            stringBuilder.append(this.bg_color);
        }
        // Each present field adds a leading ", ", and replacing the first two characters swaps
        // that separator for the class prefix. With no field set, replace(0, 2, ...) on the empty
        // builder just inserts the prefix, giving "HeaderPoster{}".
        return stringBuilder.replace(0, 2, "HeaderPoster{").append('}').toString();
    }
}
