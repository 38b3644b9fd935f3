/*
 * Defines an immutable protobuf message with three optional fields: a string under tag 1 and two
 * floats under tags 2 and 3. A null field means the value is absent. Absent fields are skipped by
 * encodedSize, encode, equals, hashCode and toString alike, and are left null when the tag never
 * appears during decode. The nested Builder collects values from callers or from the adapter's
 * decode loop, and build freezes them together with any preserved unknown bytes.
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

public final class SewClipPoster extends Message<SewClipPoster, SewClipPoster.Builder> {
    public static final ProtoAdapter<SewClipPoster> ADAPTER = new ProtoAdapter_SewClipPoster();
    public static final String DEFAULT_IMAGE_URL = "";
    public static final Float DEFAULT_PICTURE_HEIGHT = Float.valueOf(0.0f);
    public static final Float DEFAULT_PICTURE_RATIO = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String image_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 2)
    public final Float picture_height;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 3)
    public final Float picture_ratio;

    public SewClipPoster(String str, Float f, Float f2) {
        this(str, f, f2, ByteString.EMPTY);
    }

    public SewClipPoster(String str, Float f, Float f2, ByteString byteString) {
        super(ADAPTER, byteString);
        // Values are stored exactly as given, including null. No default is substituted when a
        // field is missing.
        this.image_url = str;
        this.picture_height = f;
        this.picture_ratio = f2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SewClipPoster)) {
            return false;
        }
        SewClipPoster sewClipPoster = (SewClipPoster) obj;
        // Internal.equals compares the fields null-safely, so two posters that both lack a field
        // still match on it. Unknown bytes must also be equal.
        if (!unknownFields().equals(sewClipPoster.unknownFields()) || !Internal.equals(this.image_url, sewClipPoster.image_url) || !Internal.equals(this.picture_height, sewClipPoster.picture_height) || !Internal.equals(this.picture_ratio, sewClipPoster.picture_ratio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each absent field contributes 0 before the next multiply by 37. For example, with an
        // unknown hash of 0, an image_url hash of 2 and both floats null, the result is
        // ((0*37+2)*37+0)*37+0 = 2738, which is then cached.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.picture_height != null ? this.picture_height.hashCode() : 0)) * 37) + (this.picture_ratio != null ? this.picture_ratio.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Plain field copies are enough here because String and Float values are immutable.
        builder.image_url = this.image_url;
        builder.picture_height = this.picture_height;
        builder.picture_ratio = this.picture_ratio;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.image_url != null) {
            sb.append(", image_url=");
            sb.append(this.image_url);
        }
        if (this.picture_height != null) {
            sb.append(", picture_height=");
            sb.append(this.picture_height);
        }
        if (this.picture_ratio != null) {
            sb.append(", picture_ratio=");
            sb.append(this.picture_ratio);
        }
        // Replaces the leading ", " of the first present field. With only picture_ratio set to 0.5
        // the output is "SewClipPoster{picture_ratio=0.5}", and with nothing set it is
        // "SewClipPoster{}".
        StringBuilder replace = sb.replace(0, 2, "SewClipPoster{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<SewClipPoster, Builder> {
        public String image_url;
        public Float picture_height;
        public Float picture_ratio;

        @Override // com.squareup.wire.Message.Builder
        public SewClipPoster build() {
            // Setters do not validate anything, so any combination of null and non-null fields can
            // be built.
            return new SewClipPoster(this.image_url, this.picture_height, this.picture_ratio, super.buildUnknownFields());
        }

        public Builder image_url(String str) {
            this.image_url = str;
            return this;
        }

        public Builder picture_height(Float f) {
            this.picture_height = f;
            return this;
        }

        public Builder picture_ratio(Float f) {
            this.picture_ratio = f;
            return this;
        }
    }

    private static final class ProtoAdapter_SewClipPoster extends ProtoAdapter<SewClipPoster> {
        ProtoAdapter_SewClipPoster() {
            super(FieldEncoding.LENGTH_DELIMITED, SewClipPoster.class);
        }

        @Override
        public int encodedSize(SewClipPoster sewClipPoster) {
            // Adds the size of each present field to the unknown bytes. For example, image_url
            // "ab" takes 1 key byte, 1 length byte and 2 data bytes, for 4. picture_height 1.5
            // takes 1 key byte and 4 fixed bytes, for 5. With picture_ratio null and no unknown
            // bytes the total is 9.
            int i;
            int i2;
            String str = sewClipPoster.image_url;
            if (str != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, str);
            } else {
                i = 0;
            }
            Float f = sewClipPoster.picture_height;
            if (f != null) {
                i += ProtoAdapter.FLOAT.encodedSizeWithTag(2, f);
            }
            Float f2 = sewClipPoster.picture_ratio;
            if (f2 != null) {
                i2 = ProtoAdapter.FLOAT.encodedSizeWithTag(3, f2);
            } else {
                i2 = 0;
            }
            return i + i2 + sewClipPoster.unknownFields().size();
        }

        @Override
        public SewClipPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // The loop runs until nextTag returns -1; endMessage then closes the span opened
                // by beginMessage before the builder is built.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            // Setting through the builder means a tag that appears twice keeps its
                            // last value.
                            builder.picture_height(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        case 3:
                            builder.picture_ratio(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        default:
                            // Any tag outside 1 to 3 is read raw and preserved as an unknown field
                            // for re-encoding.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.image_url(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, SewClipPoster sewClipPoster) throws IOException {
            // Fields are written in tag order and only when non-null, followed by the unknown
            // bytes, matching what encodedSize counts.
            String str = sewClipPoster.image_url;
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, str);
            }
            Float f = sewClipPoster.picture_height;
            if (f != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, f);
            }
            Float f2 = sewClipPoster.picture_ratio;
            if (f2 != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 3, f2);
            }
            writer.writeBytes(sewClipPoster.unknownFields());
        }

        @Override
        public SewClipPoster redact(SewClipPoster sewClipPoster) {
            // Only unknown fields are removed. The URL and both floats carry no redaction marker
            // and survive unchanged.
            Builder newBuilder = sewClipPoster.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
