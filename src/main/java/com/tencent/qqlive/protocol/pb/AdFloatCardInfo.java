/*
 * Holds a card made of three strings (image URL, title and subtitle) as an immutable Wire protobuf
 * message and converts it to and from bytes. Values are gathered in the nested Builder, then
 * build() copies them, together with any unknown fields, into the final fields. The private
 * adapter reads bytes into a Builder and writes a message back out field by field. encodedSize and
 * encode must agree, and both skip null fields. Unknown tags are kept as raw bytes, so decoding
 * and then encoding a message keeps them.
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

public final class AdFloatCardInfo extends Message<AdFloatCardInfo, AdFloatCardInfo.Builder> {
    public static final ProtoAdapter<AdFloatCardInfo> ADAPTER = new ProtoAdapter_AdFloatCardInfo();
    private static final long serialVersionUID = 0;
    /**
     * These empty-string defaults are only constants: the fields themselves stay null when unset,
     * because the Builder passes its null fields through unchanged, and every null check below
     * relies on that.
     */
    public static final String DEFAULT_CARD_IMAGE_URL = "";
    public static final String DEFAULT_CARD_SUBTITLE = "";
    public static final String DEFAULT_CARD_TITLE = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String card_image_url;
    /**
     * This field has tag 3 even though it is declared second; the tag, not the declaration order,
     * decides where the value is read and written.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String card_subTitle;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String card_title;

    public static final class Builder extends Message.Builder<AdFloatCardInfo, Builder> {
        public String card_image_url;
        public String card_subTitle;
        public String card_title;

        public Builder card_image_url(String str) {
            this.card_image_url = str;
            return this;
        }

        public Builder card_title(String str) {
            this.card_title = str;
            return this;
        }

        public Builder card_subTitle(String str) {
            this.card_subTitle = str;
            return this;
        }

        /**
         * Passes the values in tag order (1, 2, 3) to match the constructor's parameter order;
         * swapping card_title and card_subTitle here would still compile but would exchange the
         * two values.
         */
        public AdFloatCardInfo build() {
            return new AdFloatCardInfo(this.card_image_url, this.card_title, this.card_subTitle, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdFloatCardInfo extends ProtoAdapter<AdFloatCardInfo> {
        ProtoAdapter_AdFloatCardInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFloatCardInfo.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the raw unknown-field bytes. For
         * example, a card with only a 5-character ASCII title costs 1 tag byte + 1 length byte + 5
         * = 7 bytes.
         */
        public int encodedSize(AdFloatCardInfo adFloatCardInfo) {
            return ((adFloatCardInfo.card_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, adFloatCardInfo.card_image_url) : 0) + (adFloatCardInfo.card_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adFloatCardInfo.card_title) : 0)) + (adFloatCardInfo.card_subTitle != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, adFloatCardInfo.card_subTitle) : 0) + adFloatCardInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdFloatCardInfo adFloatCardInfo) throws IOException {
            if (adFloatCardInfo.card_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, adFloatCardInfo.card_image_url);
            }
            if (adFloatCardInfo.card_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adFloatCardInfo.card_title);
            }
            if (adFloatCardInfo.card_subTitle != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, adFloatCardInfo.card_subTitle);
            }
            // Unknown fields are written last, as the exact bytes captured while decoding, so
            // fields this schema doesn't know are not lost on re-encoding.
            writer.writeBytes(adFloatCardInfo.unknownFields());
        }

        public AdFloatCardInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop, which
            // closes this message and returns the reader to the enclosing bounds.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, and that is the only
                // way out of the loop.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the later value replaces the earlier
                        // one in the builder.
                        builder.card_image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.card_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.card_subTitle(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is kept verbatim with its wire encoding instead of being
                        // skipped, so it survives a decode and encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is marked redacted, so redaction only drops the unknown fields and returns
         * a copy with all three strings intact.
         */
        public AdFloatCardInfo redact(AdFloatCardInfo adFloatCardInfo) {
            Builder newBuilder = adFloatCardInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdFloatCardInfo(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    public AdFloatCardInfo(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.card_image_url = str;
        this.card_title = str2;
        this.card_subTitle = str3;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.card_image_url = this.card_image_url;
        builder.card_title = this.card_title;
        builder.card_subTitle = this.card_subTitle;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdFloatCardInfo)) {
            return false;
        }
        AdFloatCardInfo adFloatCardInfo = (AdFloatCardInfo) obj;
        // Unknown fields take part in equality, so two cards with the same strings but different
        // unread tags are not equal.
        if (unknownFields().equals(adFloatCardInfo.unknownFields()) && Internal.equals(this.card_image_url, adFloatCardInfo.card_image_url) && Internal.equals(this.card_title, adFloatCardInfo.card_title) && Internal.equals(this.card_subTitle, adFloatCardInfo.card_subTitle)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed; a message
        // whose real hash is 0 is recomputed on each call, which costs only time.
        int i = this.hashCode;
        if (i == 0) {
            i = (unknownFields().hashCode() * 37) + (this.card_image_url != null ? this.card_image_url.hashCode() : 0);
            i = (((i * 37) + (this.card_title != null ? this.card_title.hashCode() : 0)) * 37) + (this.card_subTitle != null ? this.card_subTitle.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.card_image_url != null) {
            stringBuilder.append(", card_image_url=");
            stringBuilder.append(this.card_image_url);
        }
        if (this.card_title != null) {
            stringBuilder.append(", card_title=");
            stringBuilder.append(this.card_title);
        }
        if (this.card_subTitle != null) {
            stringBuilder.append(", card_subTitle=");
            stringBuilder.append(this.card_subTitle);
        }
        // Each present field added a leading ", ", so the first two characters are replaced with
        // the class-name prefix; when no field is set the buffer is empty and the result is just
        // AdFloatCardInfo{}.
        stringBuilder.replace(0, 2, "AdFloatCardInfo{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
