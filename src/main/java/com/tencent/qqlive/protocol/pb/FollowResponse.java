/*
 * Holds a response with an optional follow record at tag 1 and an optional text at tag 2, and
 * converts it to and from protobuf bytes. Instances are immutable: newBuilder copies both fields
 * and any preserved unknown bytes into a Builder, and Builder.build makes a new instance from
 * them. The nested adapter reads the wire data tag by tag into a Builder on decode. On encode it
 * writes each non-null field and then the unknown bytes, so a round trip keeps tags it does not
 * recognise.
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

public final class FollowResponse extends Message<FollowResponse, FollowResponse.Builder> {
    public static final ProtoAdapter<FollowResponse> ADAPTER = new ProtoAdapter_FollowResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TIPS = "";

    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.FollowInfo#ADAPTER"
    )
    public final FollowInfo follow_info;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tips;

    public FollowResponse(FollowInfo follow_info, String tips) {
        this(follow_info, tips, ByteString.EMPTY);
    }

    /**
     * Both constructors end here; unknownFields holds the raw bytes of tags other than 1 and 2,
     * which encode writes back after the known fields.
     */
    public FollowResponse(FollowInfo follow_info, String tips, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.follow_info = follow_info;
        this.tips = tips;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_info = follow_info;
        builder.tips = tips;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FollowResponse)) return false;
        FollowResponse o = (FollowResponse) other;
        // Unknown bytes are compared too, so two responses with equal fields but different
        // preserved extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(follow_info, o.follow_info)
                && Internal.equals(tips, o.tips);
    }

    public int hashCode() {
        // The cache lives in the base message's hashCode field; a computed hash of exactly 0 looks
        // uncached, so it is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (follow_info != null ? follow_info.hashCode() : 0);
            result = result * 37 + (tips != null ? tips.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (follow_info != null) builder.append(", follow_info=").append(follow_info);
        if (tips != null) builder.append(", tips=").append(tips);
        // Each present field adds a leading ", " and replace overwrites the first two characters
        // with the prefix: only tips "hi" gives ", tips=hi", then "FollowResponse{tips=hi}"; with
        // no fields the empty buffer yields "FollowResponse{}".
        return builder.replace(0, 2, "FollowResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_FollowResponse extends ProtoAdapter<FollowResponse> {
        ProtoAdapter_FollowResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, FollowResponse.class);
        }

        /**
         * Must agree with encode: null fields add nothing, and unknown bytes count by their raw
         * length.
         */
        public int encodedSize(FollowResponse value) {
            return (value.follow_info != null ? FollowInfo.ADAPTER.encodedSizeWithTag(1, value.follow_info) : 0)
                    + (value.tips != null ? STRING.encodedSizeWithTag(2, value.tips) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FollowResponse value) throws IOException {
            if (value.follow_info != null) {
                FollowInfo.ADAPTER.encodeWithTag(writer, 1, value.follow_info);
            }
            if (value.tips != null) {
                STRING.encodeWithTag(writer, 2, value.tips);
            }
            writer.writeBytes(value.unknownFields());
        }

        public FollowResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; a repeated tag 1 or 2
            // replaces the earlier value through the builder setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.follow_info(FollowInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.tips(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept on the builder instead of being dropped.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            // Closes the scope opened by beginMessage and must receive the same token.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Redaction removes unknown fields and passes the nested record through its own adapter's
         * redact; tips is kept unchanged.
         */
        public FollowResponse redact(FollowResponse value) {
            Builder builder = value.newBuilder();
            if (builder.follow_info != null)
                builder.follow_info = FollowInfo.ADAPTER.redact(builder.follow_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<FollowResponse, Builder> {
        public FollowInfo follow_info;

        public String tips;

        public Builder follow_info(FollowInfo follow_info) {
            this.follow_info = follow_info;
            return this;
        }

        public Builder tips(String tips) {
            this.tips = tips;
            return this;
        }

        public FollowResponse build() {
            // buildUnknownFields returns the bytes collected on this builder by addUnknownField
            // and addUnknownFields.
            return new FollowResponse(follow_info, tips, super.buildUnknownFields());
        }
    }
}
