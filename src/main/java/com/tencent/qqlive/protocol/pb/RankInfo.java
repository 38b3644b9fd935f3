/*
 * Holds two optional strings, rank_text on tag 1 and rank_text_color on tag 2, and converts them
 * to and from protobuf bytes with the Wire library. A Builder gathers the values and build()
 * creates the immutable message. The adapter in ADAPTER decodes by filling a Builder tag by tag
 * and encodes only non-null fields. Unrecognised tags are carried along as raw bytes.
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

public final class RankInfo extends Message<RankInfo, RankInfo.Builder> {
    public static final ProtoAdapter<RankInfo> ADAPTER = new ProtoAdapter_RankInfo();
    /**
     * These empty-string constants are not copied into the builder; an unset field stays null.
     */
    public static final String DEFAULT_RANK_TEXT = "";
    public static final String DEFAULT_RANK_TEXT_COLOR = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_text;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_text_color;

    public static final class Builder extends Message.Builder<RankInfo, Builder> {
        public String rank_text;
        public String rank_text_color;

        @Override
        public RankInfo build() {
            // Passes the unknown bytes gathered during decode or copied by newBuilder, so they are
            // kept in the new message.
            return new RankInfo(this.rank_text, this.rank_text_color, super.buildUnknownFields());
        }

        public Builder rank_text(String str) {
            this.rank_text = str;
            return this;
        }

        public Builder rank_text_color(String str) {
            this.rank_text_color = str;
            return this;
        }
    }

    private static final class ProtoAdapter_RankInfo extends ProtoAdapter<RankInfo> {
        ProtoAdapter_RankInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RankInfo.class);
        }

        /**
         * Size is the sum of each non-null field's key, length prefix and UTF-8 bytes, plus the
         * raw unknown bytes; rank_text "1" with nothing else set comes to 1 + 1 + 1 = 3 bytes.
         */
        public int encodedSize(RankInfo rankInfo) {
            return (rankInfo.rank_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, rankInfo.rank_text) : 0) + (rankInfo.rank_text_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, rankInfo.rank_text_color) : 0) + rankInfo.unknownFields().size();
        }

        /**
         * The write order (tag 1, tag 2, then unknown bytes) must match what encodedSize counts,
         * because the outer writer reserves that many bytes.
         */
        public void encode(ProtoWriter writer, RankInfo rankInfo) throws IOException {
            if (rankInfo.rank_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, rankInfo.rank_text);
            }
            if (rankInfo.rank_text_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, rankInfo.rank_text_color);
            }
            writer.writeBytes(rankInfo.unknownFields());
        }

        public RankInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    builder.rank_text(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // The field is decoded with the raw adapter for its wire type, so an unknown
                    // tag of any type is kept and not dropped.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.rank_text_color(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Clears the unknown bytes but keeps both strings, since neither field is marked for
         * redaction.
         */
        public RankInfo redact(RankInfo rankInfo) {
            Builder newBuilder = rankInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public RankInfo(String str, String str2) {
        this(str, str2, ByteString.EMPTY);
    }

    /**
     * The first argument becomes rank_text and the second rank_text_color; the ByteString carries
     * the preserved unknown fields.
     */
    public RankInfo(String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.rank_text = str;
        this.rank_text_color = str2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankInfo)) {
            return false;
        }
        RankInfo rankInfo = (RankInfo) obj;
        // Unknown bytes are compared as well as both strings, so messages that differ only in
        // preserved fields count as unequal.
        if (!(unknownFields().equals(rankInfo.unknownFields()) && Internal.equals(this.rank_text, rankInfo.rank_text) && Internal.equals(this.rank_text_color, rankInfo.rank_text_color))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A stored 0 means the hash has not been computed yet; after the first call the value is
        // cached in the inherited field.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Hashes are folded in the order unknown bytes, rank_text, rank_text_color, multiplying by
        // 37 between steps, and a null field adds 0.
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.rank_text;
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.rank_text_color;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        i = hashCode2 + i2;
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.rank_text != null) {
            stringBuilder.append(", rank_text=");
            stringBuilder.append(this.rank_text);
        }
        if (this.rank_text_color != null) {
            stringBuilder.append(", rank_text_color=");
            stringBuilder.append(this.rank_text_color);
        }
        // Cuts the ", " in front of the first field and puts the header in its place; with
        // rank_text "1" the result is "RankInfo{rank_text=1}".
        StringBuilder replace = stringBuilder.replace(0, 2, "RankInfo{");
        replace.append('}');
        return replace.toString();
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_text = this.rank_text;
        builder.rank_text_color = this.rank_text_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
