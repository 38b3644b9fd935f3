/*
 * Holds an immutable protobuf message with four optional fields (two titles, a nested Poster and a
 * float) and converts it to and from the wire format. Instances come from the Builder, or from
 * ADAPTER.decode, which fills a Builder tag by tag. ADAPTER.encode writes the message back out,
 * and encodedSize must return exactly the number of bytes encode writes. Tags that decode does not
 * recognise are kept as unknown fields, so a decode followed by an encode passes them through,
 * while redact drops them. equals, hashCode and toString all treat a null field as absent.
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

public final class AttentUIInfo extends Message<AttentUIInfo, AttentUIInfo.Builder> {
    public static final String DEFAULT_ATTENT_TITLE = "";
    public static final String DEFAULT_UNATTENT_TITLE = "";
    public static final ProtoAdapter<AttentUIInfo> ADAPTER = new ProtoAdapter_AttentUIInfo();
    public static final Float DEFAULT_RELEASE_TIME = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String attent_title;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float release_time;
    /**
     * This field has tag 1 although it is declared last; constructor arguments, encode and decode
     * all follow tag order, so unattent_title comes first.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String unattent_title;

    /**
     * Mutable and chainable; build passes the fields through unchanged, so any field never set
     * stays null in the message.
     */
    public static final class Builder extends Message.Builder<AttentUIInfo, Builder> {
        public String attent_title;
        public Poster poster;
        public Float release_time;
        public String unattent_title;

        public Builder unattent_title(String unattent_title) {
            this.unattent_title = unattent_title;
            return this;
        }

        public Builder attent_title(String attent_title) {
            this.attent_title = attent_title;
            return this;
        }

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder release_time(Float release_time) {
            this.release_time = release_time;
            return this;
        }

        @Override
        public AttentUIInfo build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into the message's unknown-field ByteString.
            return new AttentUIInfo(this.unattent_title, this.attent_title, this.poster, this.release_time, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AttentUIInfo extends ProtoAdapter<AttentUIInfo> {
        ProtoAdapter_AttentUIInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length-prefixed block whose length comes from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, AttentUIInfo.class);
        }

        @Override
        public int encodedSize(AttentUIInfo value) {
            int i;
            int i2 = 0;
            if (value.unattent_title != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.unattent_title);
            } else {
                i = 0;
            }
            if (value.attent_title != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.attent_title);
            }
            // Adds, for each non-null field, its key byte, any length prefix and its payload, then
            // the raw unknown bytes. For example, unattent_title "ab" costs 4 bytes (key, length,
            // two payload bytes) and release_time costs 5 (key plus four fixed bytes), so 9 with
            // nothing else set.
            return ((i + i2) + (value.poster != null ? Poster.ADAPTER.encodedSizeWithTag(3, value.poster) : 0)) + (value.release_time != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.release_time) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AttentUIInfo value) throws IOException {
            // Null fields are skipped entirely, so a message with all four null and no unknown
            // fields encodes to zero bytes.
            if (value.unattent_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unattent_title);
            }
            if (value.attent_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attent_title);
            }
            if (value.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 3, value.poster);
            }
            if (value.release_time != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.release_time);
            }
            // Unknown fields go after the known ones as their stored raw bytes, which already
            // carry their own keys.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AttentUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage to close this nesting
            // level; nextTag returns -1 at the end of this message's bytes, not of the whole
            // stream.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // If a tag repeats, the setter replaces the earlier value with the later one,
                // poster included; tags never seen leave their field null.
                switch (nextTag) {
                    case 1:
                        builder.unattent_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.attent_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.release_time(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored,
                        // so an unfamiliar field survives a later encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public AttentUIInfo redact(AttentUIInfo value) {
            // Starts from a builder holding the same values; only poster is swapped for Poster's
            // redacted form, strings and release_time are kept, and unknown fields are removed.
            Builder builder = value.newBuilder();
            if (builder.poster != null) {
                builder.poster = Poster.ADAPTER.redact(builder.poster);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public AttentUIInfo(String unattent_title, String attent_title, Poster poster, Float release_time) {
        // Supplies an empty unknown-field ByteString.
        this(unattent_title, attent_title, poster, release_time, ByteString.EMPTY);
    }

    public AttentUIInfo(String unattent_title, String attent_title, Poster poster, Float release_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.unattent_title = unattent_title;
        this.attent_title = attent_title;
        this.poster = poster;
        this.release_time = release_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.unattent_title = this.unattent_title;
        builder.attent_title = this.attent_title;
        // Plain reference assignment, so the builder and this message point at the same Poster
        // object.
        builder.poster = this.poster;
        builder.release_time = this.release_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AttentUIInfo)) {
            return false;
        }
        AttentUIInfo o = (AttentUIInfo) other;
        // Internal.equals counts two nulls as equal; because unknown fields take part, equal known
        // fields with different unknown bytes still compare unequal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.unattent_title, o.unattent_title) && Internal.equals(this.attent_title, o.attent_title) && Internal.equals(this.poster, o.poster) && Internal.equals(this.release_time, o.release_time)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The inherited hashCode field caches the result; 0 means not yet computed, so a hash that
        // really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        // Folds the unknown-field hash and then each field in tag order with multiplier 37, null
        // counting as 0; with all four fields null the result is the unknown-field hash times
        // 1874161 (37 to the fourth), wrapping on int overflow.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.unattent_title != null ? this.unattent_title.hashCode() : 0)) * 37;
        if (this.attent_title != null) {
            result2 = this.attent_title.hashCode();
        } else {
            result2 = 0;
        }
        hashCode = (hashCode + result2) * 37;
        if (this.poster != null) {
            result2 = this.poster.hashCode();
        } else {
            result2 = 0;
        }
        result2 = (hashCode + result2) * 37;
        if (this.release_time != null) {
            i = this.release_time.hashCode();
        }
        result = result2 + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", ".
        if (this.unattent_title != null) {
            builder.append(", unattent_title=").append(this.unattent_title);
        }
        if (this.attent_title != null) {
            builder.append(", attent_title=").append(this.attent_title);
        }
        if (this.poster != null) {
            builder.append(", poster=").append(this.poster);
        }
        if (this.release_time != null) {
            builder.append(", release_time=").append(this.release_time);
        }
        // replace turns the first ", " into the class name and brace; with every field null the
        // builder is empty, replace clamps its end to length 0, and the result is
        // "AttentUIInfo{}".
        return builder.replace(0, 2, "AttentUIInfo{").append('}').toString();
    }
}
