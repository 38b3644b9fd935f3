/*
 * Holds an immutable protobuf message of sharing settings: an on/off flag (tag 1), a 32-bit
 * data_source (tag 2) and five optional strings (tags 3 to 7). It is turned into wire bytes and
 * back through the shared ADAPTER. Decode sets fields on a Builder as their tags arrive and builds
 * at the end of the message, while encode and encodedSize walk the fields in tag order and skip
 * any that are null. Bytes under tags the adapter does not know are kept as unknown fields,
 * written back after the known fields and counted in equals and hashCode. Any change to the fields
 * must therefore be made in the constructor, the Builder, all three adapter methods, equals,
 * hashCode, newBuilder and toString together.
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

public final class AdShareItem extends Message<AdShareItem, AdShareItem.Builder> {
    public static final ProtoAdapter<AdShareItem> ADAPTER = new ProtoAdapter_AdShareItem();
    /**
     * None of these defaults is applied by the code shown. A field left null stays null and is not
     * encoded, so a reader cannot tell an absent share_enable from one that was never set.
     */
    public static final Integer DEFAULT_DATA_SOURCE = Integer.valueOf(0);
    public static final Boolean DEFAULT_SHARE_ENABLE = Boolean.valueOf(false);
    public static final String DEFAULT_SHARE_IMG_URL = "";
    public static final String DEFAULT_SHARE_PAGE = "";
    public static final String DEFAULT_SHARE_SUBTITLE = "";
    public static final String DEFAULT_SHARE_TITLE = "";
    public static final String DEFAULT_SHARE_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared in a different order from their tags. Tag numbers, not declaration
     * order, fix the wire layout and the constructor's argument order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer data_source;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean share_enable;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_img_url;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_page;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_subtitle;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_title;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String share_url;

    public static final class Builder extends com.squareup.wire.Message.Builder<AdShareItem, Builder> {
        public Integer data_source;
        public Boolean share_enable;
        public String share_img_url;
        public String share_page;
        public String share_subtitle;
        public String share_title;
        public String share_url;

        public AdShareItem build() {
            // Arguments follow tag order 1 to 7, which is the order the constructor expects, not
            // the order of the Builder's fields. Swapping two String arguments would compile but
            // would mix up the values.
            return new AdShareItem(this.share_enable, this.data_source, this.share_url, this.share_title, this.share_subtitle, this.share_img_url, this.share_page, super.buildUnknownFields());
        }

        public Builder data_source(Integer data_source) {
            this.data_source = data_source;
            return this;
        }

        public Builder share_enable(Boolean share_enable) {
            this.share_enable = share_enable;
            return this;
        }

        public Builder share_img_url(String share_img_url) {
            this.share_img_url = share_img_url;
            return this;
        }

        public Builder share_page(String share_page) {
            this.share_page = share_page;
            return this;
        }

        public Builder share_subtitle(String share_subtitle) {
            this.share_subtitle = share_subtitle;
            return this;
        }

        public Builder share_title(String share_title) {
            this.share_title = share_title;
            return this;
        }

        public Builder share_url(String share_url) {
            this.share_url = share_url;
            return this;
        }
    }

    private static final class ProtoAdapter_AdShareItem extends ProtoAdapter<AdShareItem> {
        ProtoAdapter_AdShareItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdShareItem.class);
        }

        public int encodedSize(AdShareItem adShareItem) {
            // The size is the sum of the fields present plus the raw unknown bytes. For
            // share_enable = true and share_url = "ab", that is (1 key + 1 byte) + (1 key + 1
            // length + 2 chars) = 6. A negative data_source takes a 10-byte varint.
            return (((((((adShareItem.share_enable != null ? BOOL.encodedSizeWithTag(1, adShareItem.share_enable) : 0) + (adShareItem.data_source != null ? INT32.encodedSizeWithTag(2, adShareItem.data_source) : 0)) + (adShareItem.share_url != null ? STRING.encodedSizeWithTag(3, adShareItem.share_url) : 0)) + (adShareItem.share_title != null ? STRING.encodedSizeWithTag(4, adShareItem.share_title) : 0)) + (adShareItem.share_subtitle != null ? STRING.encodedSizeWithTag(5, adShareItem.share_subtitle) : 0)) + (adShareItem.share_img_url != null ? STRING.encodedSizeWithTag(6, adShareItem.share_img_url) : 0)) + (adShareItem.share_page != null ? STRING.encodedSizeWithTag(7, adShareItem.share_page) : 0)) + adShareItem.unknownFields().size();
        }

        public AdShareItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Every beginMessage must be paired with endMessage using the same token once nextTag
            // returns -1. Only then is the finished message returned.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // If a tag appears more than once, each setter call overwrites the earlier
                        // one, so the last value read is kept.
                        builder.share_enable(BOOL.decode(reader));
                        break;
                    case 2:
                        builder.data_source(INT32.decode(reader));
                        break;
                    case 3:
                        builder.share_url(STRING.decode(reader));
                        break;
                    case 4:
                        builder.share_title(STRING.decode(reader));
                        break;
                    case 5:
                        builder.share_subtitle(STRING.decode(reader));
                        break;
                    case 6:
                        builder.share_img_url(STRING.decode(reader));
                        break;
                    case 7:
                        builder.share_page(STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for the encoding the reader
                        // peeks, then stored with its tag. This is why newer fields survive a
                        // decode followed by an encode.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public void encode(ProtoWriter writer, AdShareItem adShareItem) throws IOException {
            // Fields are written in ascending tag order, and a null field is skipped entirely, so
            // an empty string is still written while null is not.
            if (adShareItem.share_enable != null) {
                BOOL.encodeWithTag(writer, 1, adShareItem.share_enable);
            }
            if (adShareItem.data_source != null) {
                INT32.encodeWithTag(writer, 2, adShareItem.data_source);
            }
            if (adShareItem.share_url != null) {
                STRING.encodeWithTag(writer, 3, adShareItem.share_url);
            }
            if (adShareItem.share_title != null) {
                STRING.encodeWithTag(writer, 4, adShareItem.share_title);
            }
            if (adShareItem.share_subtitle != null) {
                STRING.encodeWithTag(writer, 5, adShareItem.share_subtitle);
            }
            if (adShareItem.share_img_url != null) {
                STRING.encodeWithTag(writer, 6, adShareItem.share_img_url);
            }
            if (adShareItem.share_page != null) {
                STRING.encodeWithTag(writer, 7, adShareItem.share_page);
            }
            // The preserved unknown bytes are appended after all known fields, exactly as they
            // were read.
            writer.writeBytes(adShareItem.unknownFields());
        }

        /**
         * Returns a copy with all seven known values but with the unknown fields dropped. No field
         * here is marked for removal.
         */
        public AdShareItem redact(AdShareItem adShareItem) {
            Builder newBuilder = adShareItem.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdShareItem(Boolean share_enable, Integer data_source, String share_url, String share_title, String share_subtitle, String share_img_url, String share_page) {
        // This form starts with no unknown fields. The longer constructor lets build and decode
        // carry extra bytes through.
        this(share_enable, data_source, share_url, share_title, share_subtitle, share_img_url, share_page, ByteString.EMPTY);
    }

    public AdShareItem(Boolean share_enable, Integer data_source, String share_url, String share_title, String share_subtitle, String share_img_url, String share_page, ByteString byteString) {
        super(ADAPTER, byteString);
        this.share_enable = share_enable;
        this.data_source = data_source;
        this.share_url = share_url;
        this.share_title = share_title;
        this.share_subtitle = share_subtitle;
        this.share_img_url = share_img_url;
        this.share_page = share_page;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdShareItem)) {
            return false;
        }
        AdShareItem adShareItem = (AdShareItem) obj;
        // Equality needs matching unknown bytes and all seven fields. Internal.equals treats two
        // nulls as equal, and a null does not equal an empty string.
        if (!(unknownFields().equals(adShareItem.unknownFields()) && Internal.equals(this.share_enable, adShareItem.share_enable) && Internal.equals(this.data_source, adShareItem.data_source) && Internal.equals(this.share_url, adShareItem.share_url) && Internal.equals(this.share_title, adShareItem.share_title) && Internal.equals(this.share_subtitle, adShareItem.share_subtitle) && Internal.equals(this.share_img_url, adShareItem.share_img_url) && Internal.equals(this.share_page, adShareItem.share_page))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // A nonzero value cached in the inherited field is reused. A hash that comes out as 0 is
        // computed again on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        // The fold starts with u * 37 + enable and then repeats h * 37 + next for each later field
        // in tag order, with null counting as 0. So for only share_enable set, the result is (u *
        // 37 + e) multiplied by 37 six times.
        hashCode = (((((((((((((this.share_enable != null ? this.share_enable.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37) + (this.data_source != null ? this.data_source.hashCode() : 0)) * 37) + (this.share_url != null ? this.share_url.hashCode() : 0)) * 37) + (this.share_title != null ? this.share_title.hashCode() : 0)) * 37) + (this.share_subtitle != null ? this.share_subtitle.hashCode() : 0)) * 37) + (this.share_img_url != null ? this.share_img_url.hashCode() : 0)) * 37) + (this.share_page != null ? this.share_page.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * The Builder starts with the current values and unknown fields, so build on an unchanged
     * builder gives an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.share_enable = this.share_enable;
        builder.data_source = this.data_source;
        builder.share_url = this.share_url;
        builder.share_title = this.share_title;
        builder.share_subtitle = this.share_subtitle;
        builder.share_img_url = this.share_img_url;
        builder.share_page = this.share_page;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.share_enable != null) {
            stringBuilder.append(", share_enable=").append(this.share_enable);
        }
        if (this.data_source != null) {
            stringBuilder.append(", data_source=").append(this.data_source);
        }
        if (this.share_url != null) {
            stringBuilder.append(", share_url=").append(this.share_url);
        }
        if (this.share_title != null) {
            stringBuilder.append(", share_title=").append(this.share_title);
        }
        if (this.share_subtitle != null) {
            stringBuilder.append(", share_subtitle=").append(this.share_subtitle);
        }
        if (this.share_img_url != null) {
            stringBuilder.append(", share_img_url=").append(this.share_img_url);
        }
        if (this.share_page != null) {
            stringBuilder.append(", share_page=").append(this.share_page);
        }
        // Each field present adds a leading ", ", and replacing characters 0 to 2 turns the first
        // one into "AdShareItem{". When nothing is set, the clamped replace on the empty buffer
        // gives AdShareItem{}.
        return stringBuilder.replace(0, 2, "AdShareItem{").append('}').toString();
    }
}
