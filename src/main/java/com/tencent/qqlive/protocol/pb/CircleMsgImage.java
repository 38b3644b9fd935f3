/*
 * Models a protobuf message of nine optional fields: three strings, an int64, a float, three enums
 * and a nested ImageFacePoint, plus unrecognised fields kept as raw bytes. Instances are immutable
 * and are made either through Builder.build() or by the static ADAPTER's decode, which reads tags
 * until the message ends and fills a Builder. The same adapter sizes and writes the fields in tag
 * order, skipping nulls, and then appends the unknown bytes. Enum numbers that the enum types do
 * not define are not lost on decode; they go into the unknown fields and are written back out
 * under their original tag.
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

public final class CircleMsgImage extends Message<CircleMsgImage, CircleMsgImage.Builder> {
    public static final ProtoAdapter<CircleMsgImage> ADAPTER = new ProtoAdapter_CircleMsgImage();
    public static final CircleMsgImageBusinessType DEFAULT_BUSINESS_TYPE = CircleMsgImageBusinessType.CIRCLE_MSG_IMAGE_BUSINESS_TYPE_NONE;
    public static final Float DEFAULT_ASPECT_RATIO = Float.valueOf(0.0f);
    public static final String DEFAULT_IMAGE_ID = "";
    public static final ImageType DEFAULT_IMAGE_TYPE = ImageType.IMAGE_TYPE_UNSPECIFIED;
    public static final CircleMsgImageMaskType DEFAULT_MASK_TYPE = CircleMsgImageMaskType.CIRCLE_MSG_IMAGE_MASK_TYPE_NONE;
    public static final Long DEFAULT_TIME = Long.valueOf(0);
    public static final String DEFAULT_THUMB_URL = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * aspect_ratio is sent as a fixed 32-bit float, so when present it costs 5 bytes including its
     * tag, whatever its value.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")

    public final Float aspect_ratio;
    /**
     * The three enum fields (tags 6, 8 and 9) are varints on the wire. A number with no matching
     * constant is not stored in the field; decode keeps it as an unknown field instead.
     */
    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.CircleMsgImageBusinessType#ADAPTER")

    public final CircleMsgImageBusinessType business_type;
    /**
     * face_area is a nested message that is encoded, sized and redacted through its own adapter.
     */
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.ImageFacePoint#ADAPTER")

    public final ImageFacePoint face_area;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String image_id;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.ImageType#ADAPTER")

    public final ImageType image_type;
    @WireField(tag = 8, adapter = "com.tencent.qqlive.protocol.pb.CircleMsgImageMaskType#ADAPTER")

    public final CircleMsgImageMaskType mask_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String thumb_url;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")

    public final Long time;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")

    public final String url;

    /**
     * Setters only assign and return this. Fields left unset reach the message as null and are
     * then omitted from the encoding.
     */
    public static final class Builder extends Message.Builder<CircleMsgImage, Builder> {
        public Float aspect_ratio;
        public CircleMsgImageBusinessType business_type;
        public ImageFacePoint face_area;
        public String image_id;
        public ImageType image_type;
        public CircleMsgImageMaskType mask_type;
        public String thumb_url;
        public Long time;
        public String url;

        public Builder image_id(String str) {
            this.image_id = str;
            return this;
        }

        public Builder url(String str) {
            this.url = str;
            return this;
        }

        public Builder thumb_url(String str) {
            this.thumb_url = str;
            return this;
        }

        public Builder time(Long l) {
            this.time = l;
            return this;
        }

        public Builder aspect_ratio(Float f) {
            this.aspect_ratio = f;
            return this;
        }

        public Builder image_type(ImageType imageType) {
            this.image_type = imageType;
            return this;
        }

        public Builder face_area(ImageFacePoint imageFacePoint) {
            this.face_area = imageFacePoint;
            return this;
        }

        public Builder mask_type(CircleMsgImageMaskType circleMsgImageMaskType) {
            this.mask_type = circleMsgImageMaskType;
            return this;
        }

        public Builder business_type(CircleMsgImageBusinessType circleMsgImageBusinessType) {
            this.business_type = circleMsgImageBusinessType;
            return this;
        }

        @Override
        public CircleMsgImage build() {
            // The arguments run in tag order 1 to 9, matching the constructor. The first three are
            // all Strings, so swapping them would still compile but would put image_id, url and
            // thumb_url in each other's place.
            return new CircleMsgImage(this.image_id, this.url, this.thumb_url, this.time, this.aspect_ratio, this.image_type, this.face_area, this.mask_type, this.business_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleMsgImage extends ProtoAdapter<CircleMsgImage> {
        ProtoAdapter_CircleMsgImage() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleMsgImage.class);
        }

        @Override
        public int encodedSize(CircleMsgImage circleMsgImage) {
            // encodedSizeWithTag is a scratch value reused for each optional field, and
            // encodedSizeWithTag2 is the running total. Every null field adds 0.
            int encodedSizeWithTag;
            if (circleMsgImage.image_id != null) {
                encodedSizeWithTag = STRING.encodedSizeWithTag(1, circleMsgImage.image_id);
            } else {
                encodedSizeWithTag = 0;
            }
            int encodedSizeWithTag2 = encodedSizeWithTag + (circleMsgImage.url != null ? STRING.encodedSizeWithTag(2, circleMsgImage.url) : 0);
            if (circleMsgImage.thumb_url != null) {
                encodedSizeWithTag = STRING.encodedSizeWithTag(3, circleMsgImage.thumb_url);
            } else {
                encodedSizeWithTag = 0;
            }
            // Worked example: image_id "abc" costs 1 tag + 1 length + 3 = 5 bytes, time 0 costs 2,
            // and aspect_ratio 1.5 costs 5. With nothing else set and no unknown fields, the
            // method returns 12.
            encodedSizeWithTag2 += encodedSizeWithTag + (circleMsgImage.time != null ? INT64.encodedSizeWithTag(4, circleMsgImage.time) : 0);
            if (circleMsgImage.aspect_ratio != null) {
                encodedSizeWithTag = FLOAT.encodedSizeWithTag(5, circleMsgImage.aspect_ratio);
            } else {
                encodedSizeWithTag = 0;
            }
            encodedSizeWithTag2 += encodedSizeWithTag;
            if (circleMsgImage.image_type != null) {
                encodedSizeWithTag = ImageType.ADAPTER.encodedSizeWithTag(6, circleMsgImage.image_type);
            } else {
                encodedSizeWithTag = 0;
            }
            encodedSizeWithTag2 += encodedSizeWithTag;
            if (circleMsgImage.face_area != null) {
                encodedSizeWithTag = ImageFacePoint.ADAPTER.encodedSizeWithTag(7, circleMsgImage.face_area);
            } else {
                encodedSizeWithTag = 0;
            }
            encodedSizeWithTag2 += encodedSizeWithTag;
            if (circleMsgImage.mask_type != null) {
                encodedSizeWithTag = CircleMsgImageMaskType.ADAPTER.encodedSizeWithTag(8, circleMsgImage.mask_type);
            } else {
                encodedSizeWithTag = 0;
            }
            // The last two optional sizes are folded into the total in one expression before the
            // unknown-field bytes are added. The sum must equal what encode writes, because an
            // enclosing message uses it as this message's length prefix.
            encodedSizeWithTag2 = (encodedSizeWithTag + encodedSizeWithTag2) + (circleMsgImage.business_type != null ? CircleMsgImageBusinessType.ADAPTER.encodedSizeWithTag(9, circleMsgImage.business_type) : 0);
            return encodedSizeWithTag2 + circleMsgImage.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CircleMsgImage circleMsgImage) throws IOException {
            // Fields are written in ascending tag order and only when non-null. A field set to a
            // value equal to its DEFAULT_ constant, such as time = 0, is still written.
            if (circleMsgImage.image_id != null) {
                STRING.encodeWithTag(writer, 1, circleMsgImage.image_id);
            }
            if (circleMsgImage.url != null) {
                STRING.encodeWithTag(writer, 2, circleMsgImage.url);
            }
            if (circleMsgImage.thumb_url != null) {
                STRING.encodeWithTag(writer, 3, circleMsgImage.thumb_url);
            }
            if (circleMsgImage.time != null) {
                INT64.encodeWithTag(writer, 4, circleMsgImage.time);
            }
            if (circleMsgImage.aspect_ratio != null) {
                FLOAT.encodeWithTag(writer, 5, circleMsgImage.aspect_ratio);
            }
            if (circleMsgImage.image_type != null) {
                ImageType.ADAPTER.encodeWithTag(writer, 6, circleMsgImage.image_type);
            }
            if (circleMsgImage.face_area != null) {
                ImageFacePoint.ADAPTER.encodeWithTag(writer, 7, circleMsgImage.face_area);
            }
            if (circleMsgImage.mask_type != null) {
                CircleMsgImageMaskType.ADAPTER.encodeWithTag(writer, 8, circleMsgImage.mask_type);
            }
            if (circleMsgImage.business_type != null) {
                CircleMsgImageBusinessType.ADAPTER.encodeWithTag(writer, 9, circleMsgImage.business_type);
            }
            // Unknown fields, including enum numbers that decode could not map, are appended after
            // the known ones so they survive re-encoding.
            writer.writeBytes(circleMsgImage.unknownFields());
        }

        @Override
        public CircleMsgImage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop, and nextTag returns -1 once the reader
            // reaches the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    // Setters assign, so when a tag repeats, the last occurrence wins. For
                    // face_area at tag 7, a second occurrence replaces the earlier nested message
                    // rather than merging with it.
                    case 1:
                        builder.image_id(STRING.decode(reader));
                        break;
                    case 2:
                        builder.url(STRING.decode(reader));
                        break;
                    case 3:
                        builder.thumb_url(STRING.decode(reader));
                        break;
                    case 4:
                        builder.time(INT64.decode(reader));
                        break;
                    case 5:
                        builder.aspect_ratio(FLOAT.decode(reader));
                        break;
                    case 6:
                        // The enum adapter throws EnumConstantNotFoundException when the number
                        // has no constant. The catch records that number as a varint unknown
                        // field, so image_type stays null but the value is still re-encoded under
                        // tag 6.
                        try {
                            builder.image_type(ImageType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 7:
                        builder.face_area(ImageFacePoint.ADAPTER.decode(reader));
                        break;
                    case 8:
                        // This uses the same fallback as tag 6: an unmapped mask number becomes an
                        // unknown varint under tag 8.
                        try {
                            builder.mask_type(CircleMsgImageMaskType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 9:
                        // This uses the same fallback for business_type. For example, a wire value
                        // of 7 matches no CircleMsgImageBusinessType constant, so business_type
                        // stays null and 7 is kept as unknown field 9.
                        try {
                            builder.business_type(CircleMsgImageBusinessType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e22) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e22.value);
                            break;
                        }
                    default:
                        // Tags not listed above are read raw according to their wire encoding and
                        // stored as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public CircleMsgImage redact(CircleMsgImage circleMsgImage) {
            // redact starts from a full copy, redacts the nested face_area through its own
            // adapter, and drops the unknown fields. The scalar and enum fields are kept
            // unchanged.
            Builder newBuilder = circleMsgImage.newBuilder();
            if (newBuilder.face_area != null) {
                newBuilder.face_area = ImageFacePoint.ADAPTER.redact(newBuilder.face_area);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public CircleMsgImage(String str, String str2, String str3, Long l, Float f, ImageType imageType, ImageFacePoint imageFacePoint, CircleMsgImageMaskType circleMsgImageMaskType, CircleMsgImageBusinessType circleMsgImageBusinessType) {
        this(str, str2, str3, l, f, imageType, imageFacePoint, circleMsgImageMaskType, circleMsgImageBusinessType, ByteString.EMPTY);
    }

    /**
     * Parameters are in tag order 1 to 9, with the unknown-field bytes last. super keeps the
     * adapter and those bytes for the inherited encoding and comparison calls, and the nine fields
     * are then fixed as final.
     */
    public CircleMsgImage(String str, String str2, String str3, Long l, Float f, ImageType imageType, ImageFacePoint imageFacePoint, CircleMsgImageMaskType circleMsgImageMaskType, CircleMsgImageBusinessType circleMsgImageBusinessType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.image_id = str;
        this.url = str2;
        this.thumb_url = str3;
        this.time = l;
        this.aspect_ratio = f;
        this.image_type = imageType;
        this.face_area = imageFacePoint;
        this.mask_type = circleMsgImageMaskType;
        this.business_type = circleMsgImageBusinessType;
    }

    @Override
    public Builder newBuilder() {
        // Every field reference and the unknown fields are copied, so calling build() on an
        // untouched builder gives a message equal to this one.
        Builder builder = new Builder();
        builder.image_id = this.image_id;
        builder.url = this.url;
        builder.thumb_url = this.thumb_url;
        builder.time = this.time;
        builder.aspect_ratio = this.aspect_ratio;
        builder.image_type = this.image_type;
        builder.face_area = this.face_area;
        builder.mask_type = this.mask_type;
        builder.business_type = this.business_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CircleMsgImage)) {
            return false;
        }
        CircleMsgImage circleMsgImage = (CircleMsgImage) obj;
        // Two images are equal only when the unknown bytes and all nine fields match.
        // Internal.equals treats two nulls as equal, and face_area is compared through its own
        // equals.
        if (unknownFields().equals(circleMsgImage.unknownFields()) && Internal.equals(this.image_id, circleMsgImage.image_id) && Internal.equals(this.url, circleMsgImage.url) && Internal.equals(this.thumb_url, circleMsgImage.thumb_url) && Internal.equals(this.time, circleMsgImage.time) && Internal.equals(this.aspect_ratio, circleMsgImage.aspect_ratio) && Internal.equals(this.image_type, circleMsgImage.image_type) && Internal.equals(this.face_area, circleMsgImage.face_area) && Internal.equals(this.mask_type, circleMsgImage.mask_type) && Internal.equals(this.business_type, circleMsgImage.business_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not computed, so a
        // real hash of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        // The hash folds in the unknown fields and then each field in tag order as total*37 +
        // fieldHash, with null counting as 0. business_type is added last, below.
        i = ((((((((((((((((unknownFields().hashCode() * 37) + (this.image_id != null ? this.image_id.hashCode() : 0)) * 37) + (this.url != null ? this.url.hashCode() : 0)) * 37) + (this.thumb_url != null ? this.thumb_url.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.aspect_ratio != null ? this.aspect_ratio.hashCode() : 0)) * 37) + (this.image_type != null ? this.image_type.hashCode() : 0)) * 37) + (this.face_area != null ? this.face_area.hashCode() : 0)) * 37) + (this.mask_type != null ? this.mask_type.hashCode() : 0)) * 37;
        if (this.business_type != null) {
            hashCode = this.business_type.hashCode();
        } else {
            hashCode = 0;
        }
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.image_id != null) {
            stringBuilder.append(", image_id=").append(this.image_id);
        }
        if (this.url != null) {
            stringBuilder.append(", url=").append(this.url);
        }
        if (this.thumb_url != null) {
            stringBuilder.append(", thumb_url=").append(this.thumb_url);
        }
        if (this.time != null) {
            stringBuilder.append(", time=").append(this.time);
        }
        if (this.aspect_ratio != null) {
            stringBuilder.append(", aspect_ratio=").append(this.aspect_ratio);
        }
        if (this.image_type != null) {
            stringBuilder.append(", image_type=").append(this.image_type);
        }
        if (this.face_area != null) {
            stringBuilder.append(", face_area=").append(this.face_area);
        }
        if (this.mask_type != null) {
            stringBuilder.append(", mask_type=").append(this.mask_type);
        }
        if (this.business_type != null) {
            stringBuilder.append(", business_type=").append(this.business_type);
        }
        // Present fields are appended with a leading ", ", and replace(0, 2, ...) swaps the first
        // separator for the type name. With only url = "u" set the result is
        // CircleMsgImage{url=u}, and with nothing set it is CircleMsgImage{}.
        return stringBuilder.replace(0, 2, "CircleMsgImage{").append('}').toString();
    }
}
