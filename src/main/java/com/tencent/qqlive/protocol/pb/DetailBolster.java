/*
 * Immutable protobuf message wrapping one optional RichButton under tag 1, serialized through the
 * Wire runtime by the nested adapter. The nested button is sized, written, read and redacted by
 * RichButton.ADAPTER, so this class only frames it and carries any unknown bytes alongside.
 * Builder and newBuilder() move the button reference between message and builder without copying
 * it.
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

public final class DetailBolster extends Message<DetailBolster, DetailBolster.Builder> {
    public static final ProtoAdapter<DetailBolster> ADAPTER = new ProtoAdapter_DetailBolster();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.RichButton#ADAPTER")
    public final RichButton bolster_button;

    public static final class Builder extends Message.Builder<DetailBolster, Builder> {
        public RichButton bolster_button;

        public Builder bolster_button(RichButton richButton) {
            this.bolster_button = richButton;
            return this;
        }

        @Override
        public DetailBolster build() {
            return new DetailBolster(this.bolster_button, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DetailBolster extends ProtoAdapter<DetailBolster> {
        ProtoAdapter_DetailBolster() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailBolster.class);
        }

        @Override
        public int encodedSize(DetailBolster detailBolster) {
            // The nested button contributes its tagged, length-prefixed size only when present;
            // the unknown bytes are added raw, matching what encode() writes.
            return (detailBolster.bolster_button != null ? RichButton.ADAPTER.encodedSizeWithTag(1, detailBolster.bolster_button) : 0) + detailBolster.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailBolster detailBolster) throws IOException {
            if (detailBolster.bolster_button != null) {
                RichButton.ADAPTER.encodeWithTag(writer, 1, detailBolster.bolster_button);
            }
            writer.writeBytes(detailBolster.unknownFields());
        }

        @Override
        public DetailBolster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the button rather than merging it, so the last
                        // occurrence wins.
                        builder.bolster_button(RichButton.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are kept as unknown fields using the raw adapter for their
                        // wire type, so they are written back on encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public DetailBolster redact(DetailBolster detailBolster) {
            Builder newBuilder = detailBolster.newBuilder();
            // Redaction recurses into the nested button, applying RichButton's own rules before
            // the outer unknown fields are dropped.
            if (newBuilder.bolster_button != null) {
                newBuilder.bolster_button = RichButton.ADAPTER.redact(newBuilder.bolster_button);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DetailBolster(RichButton richButton) {
        this(richButton, ByteString.EMPTY);
    }

    public DetailBolster(RichButton richButton, ByteString byteString) {
        super(ADAPTER, byteString);
        this.bolster_button = richButton;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The same RichButton reference is shared with the builder, not copied.
        builder.bolster_button = this.bolster_button;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailBolster)) {
            return false;
        }
        DetailBolster detailBolster = (DetailBolster) obj;
        // Compares unknown bytes first, then the button through its own equals, with two nulls
        // counting as equal.
        if (unknownFields().equals(detailBolster.unknownFields()) && Internal.equals(this.bolster_button, detailBolster.bolster_button)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // Zero in the inherited cache means not yet computed; the button's hash is folded in with
        // multiplier 37, or 0 when it is absent.
        if (i != 0) {
            return i;
        }
        i = (unknownFields().hashCode() * 37) + (this.bolster_button != null ? this.bolster_button.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.bolster_button != null) {
            stringBuilder.append(", bolster_button=").append(this.bolster_button);
        }
        // replace(0, 2, ...) swaps the leading comma and space for the prefix, so an absent button
        // prints DetailBolster{}.
        return stringBuilder.replace(0, 2, "DetailBolster{").append('}').toString();
    }
}
