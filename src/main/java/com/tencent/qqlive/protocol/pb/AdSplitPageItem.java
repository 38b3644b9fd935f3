/*
 * Holds an immutable protobuf message with one optional string, vid, under tag 1, and turns it
 * into wire bytes and back through the shared ADAPTER. Decode collects the value in a Builder and
 * builds at the end of the message, while encode and encodedSize write or count vid only when it
 * is not null. Bytes under other tags are kept as unknown fields, written back after vid, and
 * counted in equals and hashCode.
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

public final class AdSplitPageItem extends Message<AdSplitPageItem, AdSplitPageItem.Builder> {
    public static final ProtoAdapter<AdSplitPageItem> ADAPTER = new ProtoAdapter_AdSplitPageItem();
    /**
     * This default is not applied by the code shown: a null vid stays null and is not encoded at
     * all, while an empty vid is still written.
     */
    public static final String DEFAULT_VID = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    public static final class Builder extends com.squareup.wire.Message.Builder<AdSplitPageItem, Builder> {
        public String vid;

        public AdSplitPageItem build() {
            return new AdSplitPageItem(this.vid, super.buildUnknownFields());
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }
    }

    private static final class ProtoAdapter_AdSplitPageItem extends ProtoAdapter<AdSplitPageItem> {
        ProtoAdapter_AdSplitPageItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdSplitPageItem.class);
        }

        public int encodedSize(AdSplitPageItem adSplitPageItem) {
            // For vid = "abc" the size is 1 key byte + 1 length byte + 3 bytes = 5, plus however
            // many unknown bytes were kept.
            return (adSplitPageItem.vid != null ? STRING.encodedSizeWithTag(1, adSplitPageItem.vid) : 0) + adSplitPageItem.unknownFields().size();
        }

        public AdSplitPageItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is passed to endMessage when nextTag returns -1, which
            // marks the end of this message.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // If tag 1 repeats, the later string replaces the earlier one.
                        builder.vid(STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is decoded with the raw adapter for its encoding and kept,
                        // so encode writes it back unchanged.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public void encode(ProtoWriter writer, AdSplitPageItem adSplitPageItem) throws IOException {
            if (adSplitPageItem.vid != null) {
                STRING.encodeWithTag(writer, 1, adSplitPageItem.vid);
            }
            writer.writeBytes(adSplitPageItem.unknownFields());
        }

        /**
         * Returns a copy with the same vid and no unknown fields.
         */
        public AdSplitPageItem redact(AdSplitPageItem adSplitPageItem) {
            Builder newBuilder = adSplitPageItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdSplitPageItem(String vid) {
        this(vid, ByteString.EMPTY);
    }

    public AdSplitPageItem(String vid, ByteString byteString) {
        super(ADAPTER, byteString);
        this.vid = vid;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdSplitPageItem)) {
            return false;
        }
        AdSplitPageItem adSplitPageItem = (AdSplitPageItem) obj;
        // Two items with the same vid but different unknown bytes are not equal. A null vid equals
        // only another null.
        if (!(unknownFields().equals(adSplitPageItem.unknownFields()) && Internal.equals(this.vid, adSplitPageItem.vid))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computes u * 37 + v, where u is the unknown-field hash and v is the vid hash (0 for
        // null). The result is cached, and a 0 result is recomputed on each call.
        i = (unknownFields().hashCode() * 37) + (this.vid != null ? this.vid.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = this.vid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.vid != null) {
            stringBuilder.append(", vid=").append(this.vid);
        }
        // Replacing the leading ", " gives AdSplitPageItem{vid=x} for vid x. With vid null, the
        // buffer is empty and the result is AdSplitPageItem{}.
        return stringBuilder.replace(0, 2, "AdSplitPageItem{").append('}').toString();
    }
}
