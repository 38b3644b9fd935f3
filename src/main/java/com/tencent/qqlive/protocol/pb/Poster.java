/*
 * Defines an immutable protocol-buffer message with five optional fields (three text titles, an
 * image URL string and a float ratio), plus the Wire adapter that converts it to and from bytes.
 * Instances come from the constructors, from Builder.build, or from ADAPTER.decode, which fills a
 * Builder tag by tag. newBuilder copies an instance back into a Builder for edits. A null field is
 * absent on the wire. Tags the adapter does not know are kept as unknown-field bytes, so they
 * survive a decode and re-encode.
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

public final class Poster extends Message<Poster, Poster.Builder> {
    public static final ProtoAdapter<Poster> ADAPTER = new ProtoAdapter_Poster();
    /**
     * build and decode do not apply these defaults: a field that was never set, or never appeared
     * on the wire, stays null.
     */
    public static final String DEFAULT_IMAGE_URL = "";
    public static final Float DEFAULT_PICTURE_RATIO = Float.valueOf(0.0f);
    public static final String DEFAULT_SUB_TITLE = "";
    public static final String DEFAULT_THIRD_TITLE = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, identify each field on the wire, so image_url is tag 4
     * and picture_ratio is tag 5 even though they are declared first.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float picture_ratio;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String third_title;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    private static final class ProtoAdapter_Poster extends ProtoAdapter<Poster> {
        ProtoAdapter_Poster() {
            // LENGTH_DELIMITED means a Poster nested in another message is written as a length
            // prefix followed by its bytes, so encodedSize must match exactly what encode writes.
            super(FieldEncoding.LENGTH_DELIMITED, Poster.class);
        }

        @Override
        public int encodedSize(Poster poster) {
            // Adds the tag-plus-value size of each non-null field and the raw length of the
            // unknown fields. For example, title "ab" alone costs 4 bytes (one tag byte, one
            // length byte and two characters). A picture_ratio adds 5 (one tag byte plus a fixed
            // four-byte float), giving 9 with no unknown fields.
            int i = 0;
            int i2 = (poster.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, poster.sub_title) : 0) + ((poster.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, poster.title) : 0) + 0);
            int i3 = poster.third_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, poster.third_title) : 0;
            i2 += i3;
            i3 = poster.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, poster.image_url) : 0;
            i3 += i2;
            if (poster.picture_ratio != null) {
                i = ProtoAdapter.FLOAT.encodedSizeWithTag(5, poster.picture_ratio);
            }
            return (i + i3) + poster.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Poster poster) throws IOException {
            // Fields go out in tag order 1 to 5, each only when non-null. The preserved
            // unknown-field bytes are appended last, unchanged.
            if (poster.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, poster.title);
            }
            if (poster.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, poster.sub_title);
            }
            if (poster.third_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, poster.third_title);
            }
            if (poster.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, poster.image_url);
            }
            if (poster.picture_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 5, poster.picture_ratio);
            }
            writer.writeBytes(poster.unknownFields());
        }

        @Override
        public Poster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage so the reader can check that
            // it consumed exactly this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up, which ends the loop.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    // Each known tag overwrites the builder field, so if a tag appears twice the
                    // later value wins.
                    case 1:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.sub_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.third_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.picture_ratio(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and kept on the builder, so re-encoding the result writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Poster redact(Poster poster) {
            // Keeps every known field and drops only the unknown-field bytes, because none of the
            // fields is marked for redaction.
            Builder newBuilder = poster.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder with public fields. The setters store whatever they are given, including
     * null, and return this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<Poster, Builder> {
        public String image_url;
        public Float picture_ratio;
        public String sub_title;
        public String third_title;
        public String title;

        public Builder title(String str) {
            this.title = str;
            return this;
        }

        public Builder sub_title(String str) {
            this.sub_title = str;
            return this;
        }

        public Builder third_title(String str) {
            this.third_title = str;
            return this;
        }

        public Builder image_url(String str) {
            this.image_url = str;
            return this;
        }

        public Builder picture_ratio(Float f) {
            this.picture_ratio = f;
            return this;
        }

        @Override
        public Poster build() {
            // Passes the fields in constructor order (title, sub_title, third_title, image_url,
            // picture_ratio), together with the unknown fields gathered by addUnknownField during
            // decode.
            return new Poster(this.title, this.sub_title, this.third_title, this.image_url, this.picture_ratio, super.buildUnknownFields());
        }
    }

    public Poster(String str, String str2, String str3, String str4, Float f) {
        // A Poster built this way carries no unknown fields.
        this(str, str2, str3, str4, f, ByteString.EMPTY);
    }

    public Poster(String str, String str2, String str3, String str4, Float f, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = str;
        this.sub_title = str2;
        this.third_title = str3;
        this.image_url = str4;
        this.picture_ratio = f;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.third_title = this.third_title;
        builder.image_url = this.image_url;
        builder.picture_ratio = this.picture_ratio;
        // Copies the unknown fields too, so a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Poster)) {
            return false;
        }
        Poster poster = (Poster) obj;
        // Unknown fields count toward equality, so two Posters with the same five values but
        // different preserved extra bytes are not equal. Internal.equals treats two nulls as
        // equal.
        if (unknownFields().equals(poster.unknownFields()) && Internal.equals(this.title, poster.title) && Internal.equals(this.sub_title, poster.sub_title) && Internal.equals(this.third_title, poster.third_title) && Internal.equals(this.image_url, poster.image_url) && Internal.equals(this.picture_ratio, poster.picture_ratio)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = this.title != null ? this.title.hashCode() : 0;
        int hashCode2 = this.sub_title != null ? this.sub_title.hashCode() : 0;
        int hashCode3 = this.third_title != null ? this.third_title.hashCode() : 0;
        int hashCode4 = this.image_url != null ? this.image_url.hashCode() : 0;
        // Starts from the unknown-field hash and folds in each field in tag order, multiplying the
        // running value by 37 before adding the next. A null field adds 0.
        i = (((((((hashCode + ((unknownFields().hashCode() * 37) + 0)) * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37;
        hashCode = this.picture_ratio != null ? this.picture_ratio.hashCode() : 0;
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.title != null) {
            stringBuilder.append(", title=").append(this.title);
        }
        if (this.sub_title != null) {
            stringBuilder.append(", sub_title=").append(this.sub_title);
        }
        if (this.third_title != null) {
            stringBuilder.append(", third_title=").append(this.third_title);
        }
        if (this.image_url != null) {
            stringBuilder.append(", image_url=").append(this.image_url);
        }
        if (this.picture_ratio != null) {
            stringBuilder.append(", picture_ratio=").append(this.picture_ratio);
        }
        // Each present field adds a piece that starts with ", ", and replacing the first two
        // characters with "Poster{" turns that lead into the opening brace. With every field null,
        // the empty buffer still becomes "Poster{}".
        return stringBuilder.replace(0, 2, "Poster{").append('}').toString();
    }
}
