/*
 * Holds a pair of optional float values as an immutable protobuf message and converts it to and
 * from the wire format through the Wire library. The nested adapter reads tags into a Builder and
 * calls build, and newBuilder goes the other way for edits. Tags other than 1 and 2 are kept as
 * raw unknown bytes and written back after the two floats on encode.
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

public final class ImageFacePoint extends Message<ImageFacePoint, ImageFacePoint.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ImageFacePoint> ADAPTER = new ProtoAdapter_ImageFacePoint();

    /**
     * Neither default is applied by the constructors or by decode, so a missing value stays null
     * rather than 0.0.
     */
    public static final Float DEFAULT_X_FLOAT = Float.valueOf(0.0f);

    public static final Float DEFAULT_Y_FLOAT = Float.valueOf(0.0f);

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float x_float;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float y_float;

    /**
     * Takes x first, then y, and creates a message with no unknown fields.
     */
    public ImageFacePoint(Float f, Float f2) {
        this(f, f2, ByteString.EMPTY);
    }

    public ImageFacePoint(Float f, Float f2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.x_float = f;
        this.y_float = f2;
    }

    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.x_float = this.x_float;
        builder.y_float = this.y_float;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj != this) {
            if (obj instanceof ImageFacePoint) {
                ImageFacePoint imageFacePoint = (ImageFacePoint) obj;
                // Wire's Internal.equals defers to Float.equals, so NaN equals NaN while 0.0 and
                // -0.0 differ; the unknown bytes must match as well.
                if (!unknownFields().equals(imageFacePoint.unknownFields()) || !Internal.equals(this.x_float, imageFacePoint.x_float) || !Internal.equals(this.y_float, imageFacePoint.y_float)) {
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
        // Cached in the inherited field with 0 as the not-yet-computed marker; each null value
        // adds 0, and the running value is multiplied by 37 before the next field is added.
        int i = this.hashCode;
        if (i == 0) {
            i = (((unknownFields().hashCode() * 37) + (this.x_float != null ? this.x_float.hashCode() : 0)) * 37) + (this.y_float != null ? this.y_float.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.x_float != null) {
            sb.append(", x_float=").append(this.x_float);
        }
        if (this.y_float != null) {
            sb.append(", y_float=").append(this.y_float);
        }
        // The leading comma and space of the first present field are overwritten by the prefix;
        // with both fields null the result is ImageFacePoint{}.
        return sb.replace(0, 2, "ImageFacePoint{").append('}').toString();
    }

    private static final class ProtoAdapter_ImageFacePoint extends ProtoAdapter<ImageFacePoint> {
        ProtoAdapter_ImageFacePoint() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageFacePoint.class);
        }

        @Override
        public int encodedSize(ImageFacePoint imageFacePoint) {
            // Each float is a fixed 32-bit value, so a set field costs one key byte plus four data
            // bytes: both set gives 10 bytes plus the unknown bytes, and neither set gives only
            // the unknown bytes.
            return (imageFacePoint.x_float != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, imageFacePoint.x_float) : 0) + (imageFacePoint.y_float != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, imageFacePoint.y_float) : 0) + imageFacePoint.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageFacePoint imageFacePoint) throws IOException {
            // Null values are skipped rather than written as zero, which keeps their absence
            // visible after a round trip.
            if (imageFacePoint.x_float != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 1, imageFacePoint.x_float);
            }
            if (imageFacePoint.y_float != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, imageFacePoint.y_float);
            }
            writer.writeBytes(imageFacePoint.unknownFields());
        }

        @Override
        public ImageFacePoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    // A repeated tag overwrites the earlier value, so the last occurrence of x or
                    // y in the input wins.
                    switch (nextTag) {
                        case 1:
                            builder.x_float(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        case 2:
                            builder.y_float(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read with their own wire encoding and kept raw
                            // for re-encoding.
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
        public ImageFacePoint redact(ImageFacePoint imageFacePoint) {
            Builder newBuilder = imageFacePoint.newBuilder();
            // Both floats pass through unchanged; only the unknown bytes are removed.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ImageFacePoint, Builder> {
        public Float x_float;
        public Float y_float;

        public Builder x_float(Float f) {
            this.x_float = f;
            return this;
        }

        public Builder y_float(Float f) {
            this.y_float = f;
            return this;
        }

        @Override
        public ImageFacePoint build() {
            // Passes the values in constructor order, x first.
            return new ImageFacePoint(this.x_float, this.y_float, super.buildUnknownFields());
        }
    }
}
