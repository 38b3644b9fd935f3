/*
 * Describes a label overlay as an immutable protobuf message: a label type and a corner position,
 * both enums, plus three optional strings for text, image URL and background color. Instances are
 * made by the Builder or by ADAPTER.decode, and newBuilder copies them back for edits. The
 * adapter's encodedSize, encode and decode share field numbers 1 to 5 and the same null checks.
 * Any field this class does not recognise, including an enum number with no constant, is carried
 * as raw unknown data and written back on encode.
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

public final class AdMarkLabel extends Message<AdMarkLabel, AdMarkLabel.Builder> {
    public static final ProtoAdapter<AdMarkLabel> ADAPTER = new ProtoAdapter_AdMarkLabel();
    public static final String DEFAULT_BG_COLOR = "";
    public static final String DEFAULT_MARK_IMAGE_URL = "";
    /**
     * The DEFAULT_ constants are not applied by build, decode or the constructors, so a field
     * never set stays null instead of taking its default.
     */
    public static final AdMarkLabelType DEFAULT_MARK_LABEL_TYPE = AdMarkLabelType.AD_MARK_LABEL_TYPE_UNKNOWN;
    public static final AdMarkLabelPosition DEFAULT_POSITION = AdMarkLabelPosition.AD_MARK_LABEL_POSITION_UNKNOWN;
    public static final String DEFAULT_PRIME_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Field numbers do not follow declaration order; bg_color is tag 5, the last one encoded.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_color;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String mark_image_url;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdMarkLabelType#ADAPTER")
    public final AdMarkLabelType mark_label_type;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdMarkLabelPosition#ADAPTER")
    public final AdMarkLabelPosition position;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String prime_text;

    /**
     * Every builder field starts null, and each setter only assigns and returns this for chaining,
     * with no validation.
     */
    public static final class Builder extends Message.Builder<AdMarkLabel, Builder> {
        public String bg_color;
        public String mark_image_url;
        public AdMarkLabelType mark_label_type;
        public AdMarkLabelPosition position;
        public String prime_text;

        public Builder mark_label_type(AdMarkLabelType adMarkLabelType) {
            this.mark_label_type = adMarkLabelType;
            return this;
        }

        public Builder position(AdMarkLabelPosition adMarkLabelPosition) {
            this.position = adMarkLabelPosition;
            return this;
        }

        public Builder prime_text(String str) {
            this.prime_text = str;
            return this;
        }

        public Builder mark_image_url(String str) {
            this.mark_image_url = str;
            return this;
        }

        public Builder bg_color(String str) {
            this.bg_color = str;
            return this;
        }

        @Override
        public AdMarkLabel build() {
            // Argument order is type, position, prime_text, mark_image_url, bg_color, matching
            // tags 1 to 5, and the builder's unknown fields are attached last.
            return new AdMarkLabel(this.mark_label_type, this.position, this.prime_text, this.mark_image_url, this.bg_color, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdMarkLabel extends ProtoAdapter<AdMarkLabel> {
        ProtoAdapter_AdMarkLabel() {
            super(FieldEncoding.LENGTH_DELIMITED, AdMarkLabel.class);
        }

        @Override
        public int encodedSize(AdMarkLabel adMarkLabel) {
            // Sums each present field's tagged size plus the raw unknown bytes. Adding position
            // before type here leaves the total unchanged, but the null checks must stay the same
            // as in encode or the sizes disagree.
            return (adMarkLabel.position != null ? AdMarkLabelPosition.ADAPTER.encodedSizeWithTag(2, adMarkLabel.position) : 0) + (adMarkLabel.mark_label_type != null ? AdMarkLabelType.ADAPTER.encodedSizeWithTag(1, adMarkLabel.mark_label_type) : 0) + (adMarkLabel.prime_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, adMarkLabel.prime_text) : 0) + (adMarkLabel.mark_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, adMarkLabel.mark_image_url) : 0) + (adMarkLabel.bg_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, adMarkLabel.bg_color) : 0) + adMarkLabel.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdMarkLabel adMarkLabel) throws IOException {
            // Known fields are written in tag order 1 to 5, each only when non-null.
            if (adMarkLabel.mark_label_type != null) {
                AdMarkLabelType.ADAPTER.encodeWithTag(writer, 1, adMarkLabel.mark_label_type);
            }
            if (adMarkLabel.position != null) {
                AdMarkLabelPosition.ADAPTER.encodeWithTag(writer, 2, adMarkLabel.position);
            }
            if (adMarkLabel.prime_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, adMarkLabel.prime_text);
            }
            if (adMarkLabel.mark_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, adMarkLabel.mark_image_url);
            }
            if (adMarkLabel.bg_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, adMarkLabel.bg_color);
            }
            // Unknown bytes go last and unchanged, so they survive a decode and re-encode.
            writer.writeBytes(adMarkLabel.unknownFields());
        }

        @Override
        public AdMarkLabel decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // Reads tags until nextTag returns -1 at the end of this message; if a tag
                // repeats, the later value overwrites the earlier one in the builder.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                builder.mark_label_type(AdMarkLabelType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            try {
                                builder.position(AdMarkLabelPosition.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 3:
                            builder.prime_text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.mark_image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.bg_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 5 are read with their own wire encoding and stored
                            // as unknown fields.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public AdMarkLabel redact(AdMarkLabel adMarkLabel) {
            Builder newBuilder = adMarkLabel.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Takes the same five values as the full constructor, with no unknown fields; the three
     * strings are prime_text, mark_image_url and bg_color, in that order.
     */
    public AdMarkLabel(AdMarkLabelType adMarkLabelType, AdMarkLabelPosition adMarkLabelPosition, String str, String str2, String str3) {
        this(adMarkLabelType, adMarkLabelPosition, str, str2, str3, ByteString.EMPTY);
    }

    public AdMarkLabel(AdMarkLabelType adMarkLabelType, AdMarkLabelPosition adMarkLabelPosition, String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.mark_label_type = adMarkLabelType;
        this.position = adMarkLabelPosition;
        this.prime_text = str;
        this.mark_image_url = str2;
        this.bg_color = str3;
    }

    @Override
    public Builder newBuilder() {
        // Copies each field and the unknown fields, so calling build on the untouched result
        // yields an instance equal to this one.
        Builder builder = new Builder();
        builder.mark_label_type = this.mark_label_type;
        builder.position = this.position;
        builder.prime_text = this.prime_text;
        builder.mark_image_url = this.mark_image_url;
        builder.bg_color = this.bg_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdMarkLabel)) {
            return false;
        }
        AdMarkLabel adMarkLabel = (AdMarkLabel) obj;
        // Unknown fields count toward equality, so two labels whose known fields match but which
        // carry different unrecognised enum numbers are not equal.
        if (!unknownFields().equals(adMarkLabel.unknownFields()) || !Internal.equals(this.mark_label_type, adMarkLabel.mark_label_type) || !Internal.equals(this.position, adMarkLabel.position) || !Internal.equals(this.prime_text, adMarkLabel.prime_text) || !Internal.equals(this.mark_image_url, adMarkLabel.mark_image_url) || !Internal.equals(this.bg_color, adMarkLabel.bg_color)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. Each step
        // multiplies the running total by 37 and adds the next field's hash, or 0 for null. The
        // enum fields use identity-based Enum hash codes, so the value can differ between
        // processes.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((((((((unknownFields().hashCode() * 37) + (this.mark_label_type != null ? this.mark_label_type.hashCode() : 0)) * 37) + (this.position != null ? this.position.hashCode() : 0)) * 37) + (this.prime_text != null ? this.prime_text.hashCode() : 0)) * 37) + (this.mark_image_url != null ? this.mark_image_url.hashCode() : 0)) * 37) + (this.bg_color != null ? this.bg_color.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Each present field adds a ", name=value" piece, and replace turns the first separator
        // into "AdMarkLabel{"; only prime_text "x" gives "AdMarkLabel{prime_text=x}", and no
        // fields gives "AdMarkLabel{}".
        StringBuilder sb = new StringBuilder();
        if (this.mark_label_type != null) {
            sb.append(", mark_label_type=");
            sb.append(this.mark_label_type);
        }
        if (this.position != null) {
            sb.append(", position=");
            sb.append(this.position);
        }
        if (this.prime_text != null) {
            sb.append(", prime_text=");
            sb.append(this.prime_text);
        }
        if (this.mark_image_url != null) {
            sb.append(", mark_image_url=");
            sb.append(this.mark_image_url);
        }
        if (this.bg_color != null) {
            sb.append(", bg_color=");
            sb.append(this.bg_color);
        }
        StringBuilder replace = sb.replace(0, 2, "AdMarkLabel{");
        replace.append('}');
        return replace.toString();
    }
}
