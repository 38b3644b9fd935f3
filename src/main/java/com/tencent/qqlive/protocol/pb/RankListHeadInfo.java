/*
 * Holds three optional strings for a list header, rank_bg_url on tag 1, title_text on tag 2 and
 * rank_bg_color on tag 3, and moves them to and from protobuf bytes with the Wire library. Code
 * fills a Builder and calls build(), or reads bytes through ADAPTER, which fills a Builder the
 * same way. Encoding writes only non-null fields in tag order, then any unknown bytes kept from
 * decoding.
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

public final class RankListHeadInfo extends Message<RankListHeadInfo, RankListHeadInfo.Builder> {
    public static final ProtoAdapter<RankListHeadInfo> ADAPTER = new ProtoAdapter_RankListHeadInfo();
    /**
     * The builder does not use these empty defaults; an unset field is null and is left out of the
     * encoding.
     */
    public static final String DEFAULT_RANK_BG_COLOR = "";
    public static final String DEFAULT_RANK_BG_URL = "";
    public static final String DEFAULT_TITLE_TEXT = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_bg_color;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_bg_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title_text;

    public static final class Builder extends Message.Builder<RankListHeadInfo, Builder> {
        public String rank_bg_color;
        public String rank_bg_url;
        public String title_text;

        @Override
        public RankListHeadInfo build() {
            // The arguments follow tag order (url, title, color), not the order the builder fields
            // are declared, so they line up with the constructor.
            return new RankListHeadInfo(this.rank_bg_url, this.title_text, this.rank_bg_color, super.buildUnknownFields());
        }

        public Builder rank_bg_color(String str) {
            this.rank_bg_color = str;
            return this;
        }

        public Builder rank_bg_url(String str) {
            this.rank_bg_url = str;
            return this;
        }

        public Builder title_text(String str) {
            this.title_text = str;
            return this;
        }
    }

    private static final class ProtoAdapter_RankListHeadInfo extends ProtoAdapter<RankListHeadInfo> {
        ProtoAdapter_RankListHeadInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RankListHeadInfo.class);
        }

        /**
         * Adds key, length prefix and UTF-8 bytes for each set field plus the unknown bytes; for
         * title_text "Top" alone that is 1 + 1 + 3 = 5 bytes.
         */
        public int encodedSize(RankListHeadInfo rankListHeadInfo) {
            return (rankListHeadInfo.rank_bg_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, rankListHeadInfo.rank_bg_url) : 0) + (rankListHeadInfo.title_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, rankListHeadInfo.title_text) : 0) + (rankListHeadInfo.rank_bg_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, rankListHeadInfo.rank_bg_color) : 0) + rankListHeadInfo.unknownFields().size();
        }

        /**
         * Must write exactly the bytes encodedSize counted, in tag order 1, 2, 3, with the unknown
         * bytes last.
         */
        public void encode(ProtoWriter writer, RankListHeadInfo rankListHeadInfo) throws IOException {
            if (rankListHeadInfo.rank_bg_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, rankListHeadInfo.rank_bg_url);
            }
            if (rankListHeadInfo.title_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, rankListHeadInfo.title_text);
            }
            if (rankListHeadInfo.rank_bg_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, rankListHeadInfo.rank_bg_color);
            }
            writer.writeBytes(rankListHeadInfo.unknownFields());
        }

        public RankListHeadInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so that reading stops at this nested
            // message's end.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag == 1) {
                    builder.rank_bg_url(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.title_text(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // Unknown fields are stored with their wire type so encode can write them back
                    // byte for byte.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.rank_bg_color(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Only the unknown bytes are removed; the url, title and color are kept.
         */
        public RankListHeadInfo redact(RankListHeadInfo rankListHeadInfo) {
            Builder newBuilder = rankListHeadInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public RankListHeadInfo(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    /**
     * The first argument becomes rank_bg_url, the second title_text and the third rank_bg_color;
     * mixing up the order would silently swap the strings.
     */
    public RankListHeadInfo(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.rank_bg_url = str;
        this.title_text = str2;
        this.rank_bg_color = str3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankListHeadInfo)) {
            return false;
        }
        RankListHeadInfo rankListHeadInfo = (RankListHeadInfo) obj;
        // Equality needs the same unknown bytes and the same three strings.
        if (!(unknownFields().equals(rankListHeadInfo.unknownFields()) && Internal.equals(this.rank_bg_url, rankListHeadInfo.rank_bg_url) && Internal.equals(this.title_text, rankListHeadInfo.title_text) && Internal.equals(this.rank_bg_color, rankListHeadInfo.rank_bg_color))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A cached value of 0 is treated as not yet computed, so a real hash of 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.rank_bg_url;
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        // The local str is reused for each field in turn, and a null field adds 0 before the
        // multiply by 37.
        str = this.title_text;
        hashCode2 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        str = this.rank_bg_color;
        if (str != null) {
            i2 = str.hashCode();
        }
        i = hashCode2 + i2;
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.rank_bg_url != null) {
            stringBuilder.append(", rank_bg_url=");
            stringBuilder.append(this.rank_bg_url);
        }
        if (this.title_text != null) {
            stringBuilder.append(", title_text=");
            stringBuilder.append(this.title_text);
        }
        if (this.rank_bg_color != null) {
            stringBuilder.append(", rank_bg_color=");
            stringBuilder.append(this.rank_bg_color);
        }
        // Replaces the leading ", " of the first set field with the header; if no field is set the
        // builder is empty and the result is "RankListHeadInfo{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "RankListHeadInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * The new Builder gets all three strings and the unknown bytes, so build() on it without
     * changes gives an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_bg_url = this.rank_bg_url;
        builder.title_text = this.title_text;
        builder.rank_bg_color = this.rank_bg_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
