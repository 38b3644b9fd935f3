/*
 * Holds an immutable protobuf message with one optional string, publishDataKey, at tag 1, and
 * converts it to and from the wire format through the nested adapter. Decoding fills a Builder and
 * then builds the message; newBuilder goes the other way for edits. Unrecognised tags are kept as
 * raw unknown-field bytes. They take part in equals and hashCode, are written back on encode, and
 * are dropped by redact.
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

public final class PublishInfo extends Message<PublishInfo, PublishInfo.Builder> {
    public static final ProtoAdapter<PublishInfo> ADAPTER = new ProtoAdapter_PublishInfo();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_PUBLISHDATAKEY = "";
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String publishDataKey;

    public PublishInfo(String publishDataKey) {
        this(publishDataKey, ByteString.EMPTY);
    }

    /**
     * The other constructor and build both end here. A null key is accepted and means the field is
     * absent on the wire.
     */
    public PublishInfo(String publishDataKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.publishDataKey = publishDataKey;
    }

    /**
     * Copies the key and the unknown-field bytes, so building the returned Builder unchanged gives
     * an equal message.
     */
    public Builder newBuilder() {
        PublishInfo.Builder builder = new PublishInfo.Builder();
        builder.publishDataKey = this.publishDataKey;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PublishInfo)) {
            return false;
        } else {
            PublishInfo o = (PublishInfo)other;
            // Messages with the same key but different unknown fields compare as unequal; two null
            // keys count as equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.publishDataKey, o.publishDataKey);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed yet, so
        // a real hash of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.publishDataKey != null ? this.publishDataKey.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.publishDataKey != null) {
            builder.append(", publishDataKey=").append(this.publishDataKey);
        }

        // Drops the leading ", " of the first entry. A null key prints as "PublishInfo{}", and key
        // "k" prints as "PublishInfo{publishDataKey=k}".
        return builder.replace(0, 2, "PublishInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PublishInfo extends ProtoAdapter<PublishInfo> {
        ProtoAdapter_PublishInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PublishInfo.class);
        }

        public int encodedSize(PublishInfo value) {
            // Kept in step with encode. For key "abc" the size is 1 key byte, 1 length byte and 3
            // bytes of text, 5 in total, plus the unknown-field bytes.
            return (value.publishDataKey != null ? STRING.encodedSizeWithTag(1, value.publishDataKey) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PublishInfo value) throws IOException {
            if (value.publishDataKey != null) {
                STRING.encodeWithTag(writer, 1, value.publishDataKey);
            }

            writer.writeBytes(value.unknownFields());
        }

        public PublishInfo decode(ProtoReader reader) throws IOException {
            PublishInfo.Builder builder = new PublishInfo.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    // If tag 1 appears more than once, the last value read replaces the earlier
                    // ones.
                    case 1:
                        builder.publishDataKey(STRING.decode(reader));
                        break;
                    // Unknown tags are decoded according to their own wire encoding and kept, so
                    // encode can write them back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Strips only the unknown fields; the key itself is kept.
         */
        public PublishInfo redact(PublishInfo value) {
            PublishInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PublishInfo, PublishInfo.Builder> {
        public String publishDataKey;

        public Builder() {
        }

        public PublishInfo.Builder publishDataKey(String publishDataKey) {
            this.publishDataKey = publishDataKey;
            return this;
        }

        public PublishInfo build() {
            return new PublishInfo(this.publishDataKey, super.buildUnknownFields());
        }
    }
}
