/*
 * Holds two optional int32 values, on tags 1 and 2, as an immutable message that the nested Wire
 * adapter sizes, writes, reads and redacts. Each field is written only when it is non-null. A
 * value explicitly set to 0 is still sent, while an unset field is left out and decodes back as
 * null.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RatioInfo extends Message<RatioInfo, RatioInfo.Builder> {
    public static final ProtoAdapter<RatioInfo> ADAPTER = new ProtoAdapter_RatioInfo();
    public static final Integer DEFAULT_HEIGHT_TO_WIDTH_RATIO = 0;
    public static final Integer DEFAULT_TOP_MARGIN_RATIO = 0;
    private static final long serialVersionUID = 0;

    /**
     * 宽高比
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer height_to_width_ratio;

    /**
     * 间距比例
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer top_margin_ratio;

    private static final class ProtoAdapter_RatioInfo extends ProtoAdapter<RatioInfo> {
        ProtoAdapter_RatioInfo() {
            // Length-delimited means that, inside a parent message, this record is written as a
            // tag, then a byte length, then its fields. That is why encodedSize must match encode
            // byte for byte.
            super(FieldEncoding.LENGTH_DELIMITED, RatioInfo.class);
        }

        @Override
        public int encodedSize(RatioInfo value) {
            // Example with height 16, margin 2 and no unknown fields: each field takes one key
            // byte plus one varint byte, so the total is 2 + 2 = 4. A negative int32 is
            // sign-extended, so its value alone takes ten bytes.
            int encodedSizeWithTag = (value.height_to_width_ratio != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.height_to_width_ratio) : 0) + (value.top_margin_ratio != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.top_margin_ratio) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RatioInfo value) throws IOException {
            if (value.height_to_width_ratio != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.height_to_width_ratio);
            }
            if (value.top_margin_ratio != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.top_margin_ratio);
            }
            // Bytes kept from unrecognised tags are written after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RatioInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means the end of this message. Tag 1 goes to height_to_width_ratio, tag 2 to
                // top_margin_ratio, and any other tag is kept as an unknown field. If a tag
                // repeats, the later value replaces the earlier one.
                if (nextTag == -1) {
                    break;
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding wireType = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, wireType, wireType.rawProtoAdapter().decode(reader));
                    } else {
                        builder.top_margin_ratio(ProtoAdapter.INT32.decode(reader));
                    }
                } else {
                    builder.height_to_width_ratio(ProtoAdapter.INT32.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RatioInfo redact(RatioInfo value) {
            // Neither field is redacted and only unknown fields are dropped, so the copy equals
            // the original whenever the original had no unknown fields.
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public RatioInfo(Integer num, Integer num2) {
        this(num, num2, ByteString.EMPTY);
    }

    public RatioInfo(Integer num, Integer num2, ByteString byteString) {
        super(ADAPTER, byteString);
        // Values are stored exactly as given, and null stands for an absent field.
        this.height_to_width_ratio = num;
        this.top_margin_ratio = num2;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.height_to_width_ratio = this.height_to_width_ratio;
        builder.top_margin_ratio = this.top_margin_ratio;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RatioInfo)) {
            return false;
        }
        RatioInfo ratioInfo = (RatioInfo) obj;
        // Internal.equals treats two nulls as equal. So two unset fields match, but an unset field
        // and a field holding 0 do not.
        if (!unknownFields().equals(ratioInfo.unknownFields()) || !Internal.equals(this.height_to_width_ratio, ratioInfo.height_to_width_ratio) || !Internal.equals(this.top_margin_ratio, ratioInfo.top_margin_ratio)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Worked example: with unknown-field hash U, height 16 and margin 2, the first step gives
        // 37U + 16. The next gives (37U + 16) * 37 + 2 = 1369U + 594. A null field adds 0 at its
        // step.
        int hashCode = (unknownFields().hashCode() * 37) + (this.height_to_width_ratio != null ? this.height_to_width_ratio.hashCode() : 0);
        int hashCode2 = (hashCode * 37) + (this.top_margin_ratio != null ? this.top_margin_ratio.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.height_to_width_ratio != null) {
            sb.append(", height_to_width_ratio=");
            sb.append(this.height_to_width_ratio);
        }
        if (this.top_margin_ratio != null) {
            sb.append(", top_margin_ratio=");
            sb.append(this.top_margin_ratio);
        }
        // With only top_margin_ratio = 5 set, the builder holds ", top_margin_ratio=5". The
        // replace turns this into "RatioInfo{top_margin_ratio=5}".
        StringBuilder replace = sb.replace(0, 2, "RatioInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<RatioInfo, Builder> {
        public Integer height_to_width_ratio;
        public Integer top_margin_ratio;

        @Override // com.squareup.wire.Message.Builder
        public RatioInfo build() {
            return new RatioInfo(this.height_to_width_ratio, this.top_margin_ratio, super.buildUnknownFields());
        }

        /**
         * Passing null clears the field, so build leaves it out of the encoding.
         */
        public Builder height_to_width_ratio(Integer num) {
            this.height_to_width_ratio = num;
            return this;
        }

        public Builder top_margin_ratio(Integer num) {
            this.top_margin_ratio = num;
            return this;
        }
    }
}
