/*
 * Wraps an optional PraiseInfo under tag 1 as an immutable message and converts it to and from the
 * protobuf wire format with the Wire library. A Builder gathers the field and any unknown fields.
 * ADAPTER encodes, decodes and redacts, using PraiseInfo's own adapter for the nested message.
 * newBuilder copies a message back into a Builder so it can be changed and rebuilt.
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

public final class PraiseResponse extends Message<PraiseResponse, PraiseResponse.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<PraiseResponse> ADAPTER = new ProtoAdapter_PraiseResponse();
    /**
     * Null when tag 1 was absent; every method below checks for null before using it.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.PraiseInfo#ADAPTER", tag = 1)
    public final PraiseInfo praise_info;

    public static final class Builder extends Message.Builder<PraiseResponse, Builder> {
        public PraiseInfo praise_info;

        public Builder praise_info(PraiseInfo PraiseInfo) {
            this.praise_info = PraiseInfo;
            return this;
        }

        @Override
        public PraiseResponse build() {
            // buildUnknownFields packs the unknown fields added during decode, or copied by
            // newBuilder, into the message.
            return new PraiseResponse(this.praise_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseResponse extends ProtoAdapter<PraiseResponse> {
        ProtoAdapter_PraiseResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseResponse.class);
        }

        @Override
        public int encodedSize(PraiseResponse value) {
            // The tag-1 size covers the tag, the length and the nested bytes, or is 0 when
            // praise_info is null; the unknown-field bytes are added to it. The total must match
            // what encode writes.
            return (value.praise_info != null ? PraiseInfo.ADAPTER.encodedSizeWithTag(1, value.praise_info) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PraiseResponse value) throws IOException {
            if (value.praise_info != null) {
                PraiseInfo.ADAPTER.encodeWithTag(writer, 1, value.praise_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PraiseResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of the message bounds set by beginMessage.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.praise_info(PraiseInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept in their own encoding, so a re-encode writes
                        // them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PraiseResponse redact(PraiseResponse value) {
            // Redaction reaches into praise_info through its adapter and drops all unknown fields.
            Builder newBuilder = value.newBuilder();
            if (newBuilder.praise_info != null) {
                newBuilder.praise_info = PraiseInfo.ADAPTER.redact(newBuilder.praise_info);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PraiseResponse(PraiseInfo praise_info) {
        this(praise_info, ByteString.EMPTY);
    }

    public PraiseResponse(PraiseInfo praise_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.praise_info = praise_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.praise_info = this.praise_info;
        // Copying the unknown fields keeps them in any message rebuilt from this builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PraiseResponse)) {
            return false;
        }
        PraiseResponse o = (PraiseResponse) other;
        // Unknown fields take part in equality, so two responses with the same praise_info but
        // different retained bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.praise_info, o.praise_info)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so it is rebuilt from the unknown
        // fields and praise_info and then stored.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + (this.praise_info != null ? this.praise_info.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.praise_info != null) {
            builder.append(", praise_info=").append(this.praise_info);
        }
        // The leading ", " of the first field is replaced by the class prefix; with no field set
        // the result is "PraiseResponse{}".
        return builder.replace(0, 2, "PraiseResponse{").append('}').toString();
    }
}
