/*
 * Holds one optional selection title for a detail section's UI and converts it to and from
 * protobuf bytes through Wire. The Builder collects the title, and build() creates the
 * unchangeable message. The adapter encodes the title under tag 1, followed by any unknown fields.
 * When decoding, it reads those back and stores tags it does not recognise as raw bytes, so they
 * can be written out again.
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

public final class DetailSectionUIInfo extends Message<DetailSectionUIInfo, DetailSectionUIInfo.Builder> {
    public static final ProtoAdapter<DetailSectionUIInfo> ADAPTER = new ProtoAdapter_DetailSectionUIInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The proto default for the title. When the title is absent, the field holds null, not this
     * value.
     */
    public static final String DEFAULT_SELECTION_TITLE = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String selection_title;

    public DetailSectionUIInfo(String selection_title) {
        this(selection_title, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not know; they are kept so that
     * encoding writes them back out.
     */
    public DetailSectionUIInfo(String selection_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.selection_title = selection_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.selection_title = this.selection_title;
        // Copies the unrecognised bytes, so a message rebuilt from this builder encodes them too.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DetailSectionUIInfo)) {
            return false;
        } else {
            DetailSectionUIInfo o = (DetailSectionUIInfo) other;
            // Equal only when both the title and the unknown bytes match; a null title equals only
            // another null title.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.selection_title, o.selection_title);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the Message base field, with 0 meaning not yet computed. For
        // example, unknown hash 0 and title "ab" (hash 3105) give 0*37+3105 = 3105.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.selection_title != null ? this.selection_title.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.selection_title != null) {
            builder.append(", selection_title=").append(this.selection_title);
        }

        // The leading ", " is replaced with the class name. Title "x" gives
        // "DetailSectionUIInfo{selection_title=x}", and no title gives "DetailSectionUIInfo{}".
        return builder.replace(0, 2, "DetailSectionUIInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailSectionUIInfo extends ProtoAdapter<DetailSectionUIInfo> {
        ProtoAdapter_DetailSectionUIInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailSectionUIInfo.class);
        }

        @Override
        public int encodedSize(DetailSectionUIInfo value) {
            // The size of a present title is one tag byte, a length varint and the UTF-8 bytes:
            // "ab" takes 1+1+2 = 4 bytes, plus the raw unknown bytes.
            return (value.selection_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.selection_title) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSectionUIInfo value) throws IOException {
            if (value.selection_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.selection_title);
            }

            // Unknown fields are written after the title, as their already-encoded bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSectionUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // message's body.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 marks the end of this message's bytes.
                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final title wins.
                        builder.selection_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept under the same tag.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSectionUIInfo redact(DetailSectionUIInfo value) {
            // The title is kept as it is; only unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DetailSectionUIInfo, Builder> {
        public String selection_title;

        public Builder() {
        }

        /**
         * Returns the same builder, so calls can be chained before build().
         */
        public Builder selection_title(String selection_title) {
            this.selection_title = selection_title;
            return this;
        }

        @Override
        public DetailSectionUIInfo build() {
            // buildUnknownFields gathers the unknown fields collected during decode into the
            // ByteString the message stores.
            return new DetailSectionUIInfo(this.selection_title, super.buildUnknownFields());
        }
    }
}
