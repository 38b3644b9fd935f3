/*
 * Carries four optional fields as an immutable Wire message: int32 values on tags 1 and 3, and
 * strings on tags 2 and 4. encode writes the non-null fields in tag order and then any unknown
 * bytes, and encodedSize must add up to the same total. decode sends each known tag to the
 * matching Builder setter and keeps any other tag as unknown bytes, and build then produces the
 * immutable record. Because only null is skipped, an empty string or a zero is still written and
 * read back as that value, not as null.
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

public final class ReasonInfo extends Message<ReasonInfo, ReasonInfo.Builder> {
    public static final ProtoAdapter<ReasonInfo> ADAPTER = new ProtoAdapter_ReasonInfo();
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_REASON_TYPE = 0;
    public static final String DEFAULT_RELATED_ID = "";
    public static final Integer DEFAULT_RELATED_TYPE = 0;
    private static final long serialVersionUID = 0;

    /**
     * 理由类型
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer reason_type;

    /**
     * 理由内容
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String reason;

    /**
     * 关联类型
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer related_type;

    /**
     * String on tag 4, written whenever it is non-null, including when it is empty.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String related_id;

    private static final class ProtoAdapter_ReasonInfo extends ProtoAdapter<ReasonInfo> {
        ProtoAdapter_ReasonInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ReasonInfo.class);
        }

        @Override
        public int encodedSize(ReasonInfo value) {
            // String example: a reason of "ab" costs one key byte, one length byte and two UTF-8
            // bytes, 4 in total. An empty string still costs 2. Characters outside ASCII take two
            // to four UTF-8 bytes each, so the size depends on encoded bytes, not on the string's
            // length.
            int encodedSizeWithTag = (value.reason_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.reason_type) : 0) + (value.reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason) : 0) + (value.related_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.related_type) : 0) + (value.related_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.related_id) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReasonInfo value) throws IOException {
            // Fields go out in ascending tag order. decode does not rely on that order and accepts
            // tags in any order.
            if (value.reason_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.reason_type);
            }
            if (value.reason != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason);
            }
            if (value.related_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.related_type);
            }
            if (value.related_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.related_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReasonInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 at the end of this length-delimited message, and the loop
                // stops there.
                if (nextTag == -1) {
                    break;
                }
                // Each known tag goes to its setter. If a tag appears twice, the later value
                // overwrites the earlier one.
                switch (nextTag) {
                    case 1:
                        builder.reason_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.related_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.related_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding wireType = reader.peekFieldEncoding();
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so re-encoding writes it back after the known fields.
                        builder.addUnknownField(nextTag, wireType, wireType.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReasonInfo redact(ReasonInfo value) {
            // No field is redacted, so both strings survive unchanged. Only the unknown fields are
            // removed.
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public ReasonInfo(Integer num, String str, Integer num2, String str2) {
        this(num, str, num2, str2, ByteString.EMPTY);
    }

    public ReasonInfo(Integer num, String str, Integer num2, String str2, ByteString byteString) {
        // Unknown bytes go to the base class. The four values are stored as given, with null
        // meaning absent.
        super(ADAPTER, byteString);
        this.reason_type = num;
        this.reason = str;
        this.related_type = num2;
        this.related_id = str2;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.reason_type = this.reason_type;
        builder.reason = this.reason;
        builder.related_type = this.related_type;
        builder.related_id = this.related_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReasonInfo)) {
            return false;
        }
        ReasonInfo reasonInfo = (ReasonInfo) obj;
        // Every one of the four fields and the unknown bytes must match. Internal.equals lets two
        // nulls compare equal.
        if (!unknownFields().equals(reasonInfo.unknownFields()) || !Internal.equals(this.reason_type, reasonInfo.reason_type) || !Internal.equals(this.reason, reasonInfo.reason) || !Internal.equals(this.related_type, reasonInfo.related_type) || !Internal.equals(this.related_id, reasonInfo.related_id)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A cached non-zero hash is returned directly. 0 means it has not been computed yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for
        // null. In order: unknown fields, reason_type, reason, related_type, related_id. So the
        // same values on swapped fields generally hash differently.
        int hashCode = (this.reason_type != null ? this.reason_type.hashCode() : 0) + (unknownFields().hashCode() * 37);
        int i2 = hashCode * 37;
        int hashCode2 = (this.reason != null ? this.reason.hashCode() : 0) + i2;
        int i3 = hashCode2 * 37;
        int hashCode3 = (this.related_type != null ? this.related_type.hashCode() : 0) + i3;
        int i4 = hashCode3 * 37;
        int hashCode4 = (this.related_id != null ? this.related_id.hashCode() : 0) + i4;
        this.hashCode = hashCode4;
        return hashCode4;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Present fields are joined with ", " and the first separator is later replaced by
        // "ReasonInfo{". Strings are inserted raw, without quotes, so a reason that itself
        // contains ", " cannot be told apart from a field boundary in this text.
        if (this.reason_type != null) {
            sb.append(", reason_type=");
            sb.append(this.reason_type);
        }
        if (this.reason != null) {
            sb.append(", reason=");
            sb.append(this.reason);
        }
        if (this.related_type != null) {
            sb.append(", related_type=");
            sb.append(this.related_type);
        }
        if (this.related_id != null) {
            sb.append(", related_id=");
            sb.append(this.related_id);
        }
        StringBuilder replace = sb.replace(0, 2, "ReasonInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Every field starts as null, and build passes the values through unchanged. A builder that
     * was never given a value therefore produces a message that encodes only its unknown fields.
     */
    public static final class Builder extends Message.Builder<ReasonInfo, Builder> {
        public String reason;
        public Integer reason_type;
        public String related_id;
        public Integer related_type;

        @Override // com.squareup.wire.Message.Builder
        public ReasonInfo build() {
            // buildUnknownFields gathers the bytes added through addUnknownField during decode or
            // copied in by newBuilder.
            return new ReasonInfo(this.reason_type, this.reason, this.related_type, this.related_id, super.buildUnknownFields());
        }

        public Builder reason_type(Integer num) {
            this.reason_type = num;
            return this;
        }

        public Builder reason(String str) {
            this.reason = str;
            return this;
        }

        public Builder related_type(Integer num) {
            this.related_type = num;
            return this;
        }

        public Builder related_id(String str) {
            this.related_id = str;
            return this;
        }
    }
}
