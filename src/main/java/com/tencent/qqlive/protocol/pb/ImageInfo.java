/*
 * Describes an image as an immutable protobuf message with six optional fields: two strings, an
 * ImageType enum, a float ratio and two nested messages. The nested adapter encodes present fields
 * in tag order 1 to 6, followed by the preserved unknown bytes, and decodes by filling a Builder
 * and calling build. ImageFacePoint and ExtraData have their own adapters, so sizing, encoding,
 * decoding and redaction call into them. ImageType numbers with no constant, and tags outside 1 to
 * 6, are kept as unknown bytes so they survive re-encoding.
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

public final class ImageInfo extends Message<ImageInfo, ImageInfo.Builder> {
    public static final ProtoAdapter<ImageInfo> ADAPTER = new ProtoAdapter_ImageInfo();

    /**
     * The constructors and decode apply none of these defaults; absent fields stay null, and
     * readers that need a fallback must use these constants.
     */
    public static final String DEFAULT_IMAGE_URL = "";

    public static final ImageType DEFAULT_IMAGE_TYPE = ImageType.IMAGE_TYPE_UNSPECIFIED;

    public static final Float DEFAULT_ASPECT_RATIO = Float.valueOf(0.0f);

    public static final String DEFAULT_THUMB_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String image_url;
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String thumb_url;
    @WireField(
        tag = 3,
        adapter = "com.tencent.qqlive.protocol.pb.ImageType#ADAPTER"
    )
    public final ImageType image_type;
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float aspect_ratio;
    /**
     * A nested message, so its own unknown bytes travel inside it rather than in this message's
     * buffer.
     */
    @WireField(
        tag = 5,
        adapter = "com.tencent.qqlive.protocol.pb.ImageFacePoint#ADAPTER"
    )
    public final ImageFacePoint image_face_point;
    @WireField(
        tag = 6,
        adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
    )
    public final ExtraData extra_data;

    /**
     * Creates a message with no unknown fields; the arguments follow tag order 1 to 6.
     */
    public ImageInfo(String imageUrl, String thumbUrl, ImageType imageType, Float aspectRatio, ImageFacePoint imageFacePoint, ExtraData extraData) {
        this(imageUrl, thumbUrl, imageType, aspectRatio, imageFacePoint, extraData, ByteString.EMPTY);
    }

    public ImageInfo(String str, String str2, ImageType imageType, Float f, ImageFacePoint imageFacePoint, ExtraData extraData, ByteString byteString) {
        super(ADAPTER, byteString);
        this.image_url = str;
        this.thumb_url = str2;
        this.image_type = imageType;
        this.aspect_ratio = f;
        this.image_face_point = imageFacePoint;
        this.extra_data = extraData;
    }

    @Override
    public Builder newBuilder()
    {
        // References are copied as they are, so the builder and this message share the same nested
        // face point and extra data objects.
        Builder builder = new Builder();
        builder.image_url = this.image_url;
        builder.thumb_url = this.thumb_url;
        builder.image_type = this.image_type;
        builder.aspect_ratio = this.aspect_ratio;
        builder.image_face_point = this.image_face_point;
        builder.extra_data = this.extra_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj != this) {
            if (obj instanceof ImageInfo) {
                ImageInfo imageInfo = (ImageInfo) obj;
                // All six fields and the unknown bytes must match; the nested messages compare
                // through their own equals.
                if (!unknownFields().equals(imageInfo.unknownFields()) || !Internal.equals(this.image_url, imageInfo.image_url) || !Internal.equals(this.thumb_url, imageInfo.thumb_url) || !Internal.equals(this.image_type, imageInfo.image_type) || !Internal.equals(this.aspect_ratio, imageInfo.aspect_ratio) || !Internal.equals(this.image_face_point, imageInfo.image_face_point) || !Internal.equals(this.extra_data, imageInfo.extra_data)) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Folds in the unknown-byte hash first and then each field in tag order, multiplying
            // the running value by 37 before adding the next field's hash, or 0 for null. The
            // result is cached, with 0 meaning not computed.
            i = (((((((((((unknownFields().hashCode() * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.thumb_url != null ? this.thumb_url.hashCode() : 0)) * 37) + (this.image_type != null ? this.image_type.hashCode() : 0)) * 37) + (this.aspect_ratio != null ? this.aspect_ratio.hashCode() : 0)) * 37) + (this.image_face_point != null ? this.image_face_point.hashCode() : 0)) * 37) + (this.extra_data != null ? this.extra_data.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.image_url != null) {
            sb.append(", image_url=").append(this.image_url);
        }
        if (this.thumb_url != null) {
            sb.append(", thumb_url=").append(this.thumb_url);
        }
        if (this.image_type != null) {
            sb.append(", image_type=").append(this.image_type);
        }
        if (this.aspect_ratio != null) {
            sb.append(", aspect_ratio=").append(this.aspect_ratio);
        }
        if (this.image_face_point != null) {
            sb.append(", image_face_point=").append(this.image_face_point);
        }
        if (this.extra_data != null) {
            sb.append(", extra_data=").append(this.extra_data);
        }
        // Fields print in tag order, and the nested messages print through their own toString. The
        // first field's leading comma and space become the prefix, so an all-null message prints
        // ImageInfo{}.
        return sb.replace(0, 2, "ImageInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ImageInfo extends ProtoAdapter<ImageInfo> {
        ProtoAdapter_ImageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageInfo.class);
        }

        @Override
        public int encodedSize(ImageInfo imageInfo) {
            // Sums the key and payload size of each non-null field plus the raw unknown bytes.
            // This must match what encode writes, because Wire writes this value as the length
            // prefix when the message is nested. The nested sizes come from their own adapters and
            // include their length prefixes.
            return (imageInfo.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, imageInfo.image_url) : 0) + (imageInfo.thumb_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, imageInfo.thumb_url) : 0) + (imageInfo.image_type != null ? ImageType.ADAPTER.encodedSizeWithTag(3, imageInfo.image_type) : 0) + (imageInfo.aspect_ratio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, imageInfo.aspect_ratio) : 0) + (imageInfo.image_face_point != null ? ImageFacePoint.ADAPTER.encodedSizeWithTag(5, imageInfo.image_face_point) : 0) + (imageInfo.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(6, imageInfo.extra_data) : 0) + imageInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageInfo imageInfo) throws IOException {
            // Fields go out in ascending tag order, and null ones are skipped.
            if (imageInfo.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, imageInfo.image_url);
            }
            if (imageInfo.thumb_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, imageInfo.thumb_url);
            }
            if (imageInfo.image_type != null) {
                ImageType.ADAPTER.encodeWithTag(writer, 3, imageInfo.image_type);
            }
            if (imageInfo.aspect_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 4, imageInfo.aspect_ratio);
            }
            if (imageInfo.image_face_point != null) {
                ImageFacePoint.ADAPTER.encodeWithTag(writer, 5, imageInfo.image_face_point);
            }
            if (imageInfo.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 6, imageInfo.extra_data);
            }
            // Unknown bytes are appended last, after all known fields.
            writer.writeBytes(imageInfo.unknownFields());
        }

        @Override
        public ImageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    // A tag seen twice replaces the earlier value, and this also holds for the
                    // nested messages, which are not merged here.
                    switch (nextTag) {
                        case 1:
                            builder.image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.thumb_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            try {
                                builder.image_type(ImageType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 4:
                            builder.aspect_ratio(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        case 5:
                            builder.image_face_point(ImageFacePoint.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.extra_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is read raw with its peeked wire encoding and kept for
                            // re-encoding.
                            FieldEncoding readFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, readFieldEncoding, readFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public ImageInfo redact(ImageInfo imageInfo) {
            // The strings, type and ratio are kept. Each present nested message is replaced by a
            // copy built by its own adapter's redact, so redaction reaches its unknown bytes and
            // any fields it redacts.
            Builder newBuilder = imageInfo.newBuilder();
            // Only present nested fields are redacted; absent ones stay null.
            if (newBuilder.image_face_point != null) {
                newBuilder.image_face_point = ImageFacePoint.ADAPTER.redact(newBuilder.image_face_point);
            }
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            // This removes only this message's own preserved unknown bytes; the nested copies were
            // handled by their adapters above.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Fields are public and can be set directly, as newBuilder and redact do; each setter returns
     * the builder for chaining.
     */
    public static final class Builder extends Message.Builder<ImageInfo, Builder> {
        public Float aspect_ratio;
        public ExtraData extra_data;
        public ImageFacePoint image_face_point;
        public ImageType image_type;
        public String image_url;
        public String thumb_url;

        public Builder image_url(String str) {
            this.image_url = str;
            return this;
        }

        public Builder thumb_url(String str) {
            this.thumb_url = str;
            return this;
        }

        public Builder image_type(ImageType imageType) {
            this.image_type = imageType;
            return this;
        }

        public Builder aspect_ratio(Float f) {
            this.aspect_ratio = f;
            return this;
        }

        public Builder image_face_point(ImageFacePoint imageFacePoint) {
            this.image_face_point = imageFacePoint;
            return this;
        }

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        @Override
        public ImageInfo build() {
            // Passes fields in tag order and seals the collected unknown bytes into the message.
            return new ImageInfo(this.image_url, this.thumb_url, this.image_type, this.aspect_ratio, this.image_face_point, this.extra_data, super.buildUnknownFields());
        }
    }
}
