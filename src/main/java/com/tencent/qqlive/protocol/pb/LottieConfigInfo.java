/*
 * Holds an optional Lottie URL path, a repeat count and a maximum exposure count as an immutable
 * protobuf message, any of which may be null. A Builder collects the fields and build() creates
 * the message, while newBuilder() copies a message back into a Builder. The nested adapter decodes
 * tags 1 to 3 into a Builder, keeps any other tag as an unknown field, and encodes the fields in
 * tag order followed by those unknown bytes. equals, hashCode and toString treat a null field as
 * absent, and hashCode caches its result in this.hashCode.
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

public final class LottieConfigInfo extends Message<LottieConfigInfo, LottieConfigInfo.Builder> {
    public static final ProtoAdapter<LottieConfigInfo> ADAPTER = new ProtoAdapter_LottieConfigInfo();
    /**
     * Schema defaults; build() does not apply them, so a field that was never set stays null
     * rather than taking these values.
     */
    public static final String DEFAULT_LOTTIE_URL_PATH = "";
    public static final Integer DEFAULT_REPEAT_TIME = 0;
    public static final Integer DEFAULT_EXPOSURE_MAX_COUNT = 0;
    private static final long serialVersionUID = 0;
    /**
     * The wire tag in each annotation, not the order of declaration, decides how the field is
     * numbered when encoded and decoded.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer exposure_max_count;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String lottie_url_path;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer repeat_time;

    public LottieConfigInfo(String lottie_url_path, Integer repeat_time, Integer exposure_max_count) {
        // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
        this(lottie_url_path, repeat_time, exposure_max_count, ByteString.EMPTY);
    }

    public LottieConfigInfo(String lottie_url_path, Integer repeat_time, Integer exposure_max_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lottie_url_path = lottie_url_path;
        this.repeat_time = repeat_time;
        this.exposure_max_count = exposure_max_count;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.lottie_url_path = this.lottie_url_path;
        builder.repeat_time = this.repeat_time;
        builder.exposure_max_count = this.exposure_max_count;
        // Copying the unknown fields lets a modified and rebuilt message still re-encode tags this
        // class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LottieConfigInfo)) {
            return false;
        }
        LottieConfigInfo o = (LottieConfigInfo) other;
        // Unknown fields take part in the comparison, so two messages with equal known fields but
        // different extra bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.lottie_url_path, o.lottie_url_path) || !Internal.equals(this.repeat_time, o.repeat_time) || !Internal.equals(this.exposure_max_count, o.exposure_max_count)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed. A hash that really is zero is recomputed on each call. The
        // result is ((u*37 + path)*37 + repeat)*37 + exposure, with 0 for each null field.
        if (result == 0) {
            int result2 = unknownFields().hashCode() * 37;
            String str = this.lottie_url_path;
            int i = 0;
            int hashCode = (result2 + (str != null ? str.hashCode() : 0)) * 37;
            Integer num = this.repeat_time;
            int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 37;
            Integer num2 = this.exposure_max_count;
            if (num2 != null) {
                i = num2.hashCode();
            }
            result = hashCode2 + i;
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.lottie_url_path != null) {
            builder.append(", lottie_url_path=");
            builder.append(this.lottie_url_path);
        }
        if (this.repeat_time != null) {
            builder.append(", repeat_time=");
            builder.append(this.repeat_time);
        }
        if (this.exposure_max_count != null) {
            builder.append(", exposure_max_count=");
            builder.append(this.exposure_max_count);
        }
        // Every appended part starts with ", ", so replacing the first two characters drops the
        // leading separator. With only repeat_time=2 set this gives
        // "LottieConfigInfo{repeat_time=2}", and with no fields set the empty builder becomes
        // "LottieConfigInfo{}".
        StringBuilder replace = builder.replace(0, 2, "LottieConfigInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_LottieConfigInfo extends ProtoAdapter<LottieConfigInfo> {
        ProtoAdapter_LottieConfigInfo() {
            // LENGTH_DELIMITED because this message is written as length-prefixed bytes wherever
            // it is embedded.
            super(FieldEncoding.LENGTH_DELIMITED, LottieConfigInfo.class);
        }

        public LottieConfigInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once nextTag reports -1,
            // which closes this message's bounds.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.lottie_url_path(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.repeat_time(ProtoAdapter.INT32.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.exposure_max_count(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        public void encode(ProtoWriter writer, LottieConfigInfo lottieConfigInfo) throws IOException {
            String str = lottieConfigInfo.lottie_url_path;
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, str);
            }
            Integer num = lottieConfigInfo.repeat_time;
            if (num != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, num);
            }
            Integer num2 = lottieConfigInfo.exposure_max_count;
            if (num2 != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, num2);
            }
            // Unknown fields are written after the known ones, so they are preserved across a
            // decode and encode.
            writer.writeBytes(lottieConfigInfo.unknownFields());
        }

        public int encodedSize(LottieConfigInfo lottieConfigInfo) {
            String str = lottieConfigInfo.lottie_url_path;
            int i = 0;
            int encodedSizeWithTag = str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0;
            Integer num = lottieConfigInfo.repeat_time;
            int encodedSizeWithTag2 = encodedSizeWithTag + (num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, num) : 0);
            Integer num2 = lottieConfigInfo.exposure_max_count;
            if (num2 != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(3, num2);
            }
            // This total must match what encode writes, unknown bytes included, because it is used
            // as the length prefix when the message is nested.
            return encodedSizeWithTag2 + i + lottieConfigInfo.unknownFields().size();
        }

        /**
         * Only the unknown fields are removed. All three known fields are kept as they are.
         */
        public LottieConfigInfo redact(LottieConfigInfo lottieConfigInfo) {
            Builder newBuilder = lottieConfigInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * The fields are public and the setters return this for chaining. No value is checked, so any
     * field can reach build() as null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LottieConfigInfo, Builder> {
        public Integer exposure_max_count;
        public String lottie_url_path;
        public Integer repeat_time;

        public Builder lottie_url_path(String lottie_url_path) {
            this.lottie_url_path = lottie_url_path;
            return this;
        }

        public Builder repeat_time(Integer repeat_time) {
            this.repeat_time = repeat_time;
            return this;
        }

        public Builder exposure_max_count(Integer exposure_max_count) {
            this.exposure_max_count = exposure_max_count;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public LottieConfigInfo build() {
            // buildUnknownFields gathers whatever was added through addUnknownField or
            // addUnknownFields, for example by decode or newBuilder.
            return new LottieConfigInfo(this.lottie_url_path, this.repeat_time, this.exposure_max_count, super.buildUnknownFields());
        }
    }
}
