/*
 * Holds a single optional string at tag 1 and converts it to and from protobuf bytes, keeping any
 * other tags as raw unknown fields. The object is immutable: newBuilder copies the string and the
 * unknown bytes into a Builder, and build creates a fresh instance from them. The nested adapter
 * fills a Builder tag by tag on decode and writes the string, then the unknown bytes, on encode.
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

public final class ForegroundInfo extends Message<ForegroundInfo, ForegroundInfo.Builder> {
    public static final ProtoAdapter<ForegroundInfo> ADAPTER = new ProtoAdapter_ForegroundInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_IMAGE_URL1 = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String image_url1;

    public ForegroundInfo(String image_url1) {
        this(image_url1, ByteString.EMPTY);
    }

    /**
     * unknownFields is re-emitted by encode after tag 1 and is also covered by equals and
     * hashCode.
     */
    public ForegroundInfo(String image_url1, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_url1 = image_url1;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image_url1 = image_url1;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ForegroundInfo)) return false;
        ForegroundInfo o = (ForegroundInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(image_url1, o.image_url1);
    }

    /**
     * Starts from the unknown bytes' hash and folds in the string with factor 37; the result is
     * cached in the base message, and a result of 0 is recomputed on the next call.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (image_url1 != null ? image_url1.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (image_url1 != null) builder.append(", image_url1=").append(image_url1);
        // Without image_url1 the buffer is empty and replace only inserts the prefix, giving
        // "ForegroundInfo{}"; with it, the leading ", " is overwritten by the prefix.
        return builder.replace(0, 2, "ForegroundInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ForegroundInfo extends ProtoAdapter<ForegroundInfo> {
        ProtoAdapter_ForegroundInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ForegroundInfo.class);
        }

        public int encodedSize(ForegroundInfo value) {
            // For the value "ab" this is 1 tag byte, 1 length byte and 2 data bytes, 4 in all,
            // plus the length of the unknown bytes.
            return (value.image_url1 != null ? STRING.encodedSizeWithTag(1, value.image_url1) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ForegroundInfo value) throws IOException {
            if (value.image_url1 != null) {
                STRING.encodeWithTag(writer, 1, value.image_url1);
            }
            writer.writeBytes(value.unknownFields());
        }

        public ForegroundInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag reports -1 at the end of this message; if tag 1 appears twice,
            // the last string wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.image_url1(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only unknown fields are removed; image_url1 passes through redaction unchanged.
         */
        public ForegroundInfo redact(ForegroundInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ForegroundInfo, Builder> {
        public String image_url1;

        public Builder image_url1(String image_url1) {
            this.image_url1 = image_url1;
            return this;
        }

        public ForegroundInfo build() {
            return new ForegroundInfo(image_url1, super.buildUnknownFields());
        }
    }
}
