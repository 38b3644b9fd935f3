/*
 * Carries one optional 64-bit praise count under tag 1 as an immutable protobuf message and
 * converts it to and from wire bytes with the Wire library. A Builder sets the count. ADAPTER
 * encodes it as an INT64 varint and keeps unrecognized tags when decoding, and its redact drops
 * only the unknown fields.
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

public final class PraiseUIInfo extends Message<PraiseUIInfo, PraiseUIInfo.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<PraiseUIInfo> ADAPTER = new ProtoAdapter_PraiseUIInfo();
    /**
     * Default count of 0; decode does not apply it, so a missing tag 1 leaves praise_count null.
     */
    public static final Long DEFAULT_PRAISE_COUNT = Long.valueOf(0);
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long praise_count;

    public static final class Builder extends Message.Builder<PraiseUIInfo, Builder> {
        public Long praise_count;

        public Builder praise_count(Long praise_count) {
            this.praise_count = praise_count;
            return this;
        }

        @Override
        public PraiseUIInfo build() {
            return new PraiseUIInfo(this.praise_count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseUIInfo extends ProtoAdapter<PraiseUIInfo> {
        ProtoAdapter_PraiseUIInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseUIInfo.class);
        }

        @Override
        public int encodedSize(PraiseUIInfo value) {
            // INT64 writes a varint, so the size grows with the value. A count of 5 takes one tag
            // byte and one value byte, 2 bytes in all, while a negative count takes the full 10
            // value bytes.
            return (value.praise_count != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.praise_count) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PraiseUIInfo value) throws IOException {
            if (value.praise_count != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.praise_count);
            }
            // Unknown fields are written after the count exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PraiseUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last count read
                        // wins.
                        builder.praise_count(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Other tags are decoded raw in their peeked encoding and kept as unknown
                        // fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PraiseUIInfo redact(PraiseUIInfo value) {
            // praise_count is kept as it is; only the unknown fields are removed.
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PraiseUIInfo(Long praise_count) {
        this(praise_count, ByteString.EMPTY);
    }

    public PraiseUIInfo(Long praise_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.praise_count = praise_count;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.praise_count = this.praise_count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PraiseUIInfo)) {
            return false;
        }
        PraiseUIInfo o = (PraiseUIInfo) other;
        // Equal only when the unknown bytes match and the two counts are equal or both null.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.praise_count, o.praise_count)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reuses the cached hash unless it is 0. The result is 37 times the unknown-field hash
        // plus the Long hash of the count, which for a count of 5 is 5.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + (this.praise_count != null ? this.praise_count.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.praise_count != null) {
            builder.append(", praise_count=").append(this.praise_count);
        }
        // With praise_count 5, the buffer ", praise_count=5" becomes
        // "PraiseUIInfo{praise_count=5}"; with no count it becomes "PraiseUIInfo{}".
        return builder.replace(0, 2, "PraiseUIInfo{").append('}').toString();
    }
}
