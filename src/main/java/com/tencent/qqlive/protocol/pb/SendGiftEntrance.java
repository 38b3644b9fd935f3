/*
 * Carries a gift page URL string and a load_url flag as an immutable Wire protobuf message. Values
 * are set through Builder and build(), or read by ProtoAdapter_SendGiftEntrance.decode, which
 * fills a Builder from tags 1 and 2 and keeps every other tag as raw unknown bytes. encode writes
 * the same fields back in tag order, followed by those unknown bytes. Both fields are nullable,
 * and a null field is left off the wire.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class SendGiftEntrance extends com.squareup.wire.Message<SendGiftEntrance, SendGiftEntrance.Builder> {
    public static final ProtoAdapter<SendGiftEntrance> ADAPTER = new ProtoAdapter_SendGiftEntrance();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing here applies these defaults, so a decoded message with no tag 2 has load_url null
     * rather than false, and readers must treat null as the default themselves.
     */
    public static final String DEFAULT_GIFT_PAGE_URL = "";

    public static final Boolean DEFAULT_LOAD_URL = false;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String gift_page_url;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean load_url;

    public SendGiftEntrance(String gift_page_url, Boolean load_url) {
        this(gift_page_url, load_url, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the raw bytes of tags other than 1 and 2 so they are written back on
     * encode.
     */
    public SendGiftEntrance(String gift_page_url, Boolean load_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gift_page_url = gift_page_url;
        this.load_url = load_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.gift_page_url = gift_page_url;
        builder.load_url = load_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendGiftEntrance)) return false;
        SendGiftEntrance o = (SendGiftEntrance) other;
        // Messages are equal only when both fields and the raw unknown bytes match.
        // Internal.equals treats two nulls as equal, so an unset field does not equal an explicit
        // empty string or false.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(gift_page_url, o.gift_page_url)
                && com.squareup.wire.internal.Internal.equals(load_url, o.load_url);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 marks not yet computed, so
        // a true hash of 0 is recomputed on each call. For example, with both fields null the
        // result is unknownFields().hashCode() times 37 times 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (gift_page_url != null ? gift_page_url.hashCode() : 0);
            result = result * 37 + (load_url != null ? load_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gift_page_url != null) builder.append(", gift_page_url=").append(gift_page_url);
        if (load_url != null) builder.append(", load_url=").append(load_url);
        // The leading ", " of the first part is dropped; with both fields null the result is
        // SendGiftEntrance{}.
        return builder.replace(0, 2, "SendGiftEntrance{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SendGiftEntrance, Builder> {
        public String gift_page_url;

        public Boolean load_url;

        public Builder gift_page_url(String gift_page_url) {
            this.gift_page_url = gift_page_url;
            return this;
        }

        public Builder load_url(Boolean load_url) {
            this.load_url = load_url;
            return this;
        }

        @Override
        public SendGiftEntrance build() {
            return new SendGiftEntrance(gift_page_url, load_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SendGiftEntrance extends ProtoAdapter<SendGiftEntrance> {
        ProtoAdapter_SendGiftEntrance() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, SendGiftEntrance.class);
        }

        @Override
        public int encodedSize(SendGiftEntrance value) {
            // This must equal what encode writes, because it becomes the length prefix. Absent
            // fields add 0, and a set load_url adds a one-byte tag plus one byte for the boolean.
            return (value.gift_page_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_page_url) : 0)
                    + (value.load_url != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.load_url) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendGiftEntrance value) throws IOException {
            if (value.gift_page_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_page_url);
            if (value.load_url != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.load_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendGiftEntrance decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are read until nextTag returns -1 at the message end. A tag seen twice
            // overwrites the earlier value, since each setter just replaces the field.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.gift_page_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.load_url(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendGiftEntrance redact(SendGiftEntrance value) {
            // Neither field is marked redacted, so only the unknown bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
