/*
 * Holds a praise request with two optional fields, a nested PraiseBaseData under tag 1 and a
 * PraiseActionType enum under tag 2, and converts it to and from the protobuf wire format with the
 * Wire library. Instances are immutable: a Builder collects values, and build() freezes them
 * together with any unknown fields kept from decoding. ADAPTER sizes, writes and reads the
 * message, handing each present field to that field's own adapter. Unknown fields are written back
 * out unchanged, so tags this class does not know survive a decode and re-encode.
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

public final class PraiseRequest extends Message<PraiseRequest, PraiseRequest.Builder> {
    public static final String PB_METHOD_NAME = "doPraiseAction";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "PraiseService";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<PraiseRequest> ADAPTER = new ProtoAdapter_PraiseRequest();
    /**
     * Default for praise_action_type; decode never fills it in, so an absent tag 2 leaves the
     * field null rather than this value.
     */
    public static final PraiseActionType DEFAULT_PRAISE_ACTION_TYPE = PraiseActionType.PRAISE_ACTION_TYPE_UNSPECIFIED;
    /**
     * Either field may be null, meaning its tag was absent; the adapter skips null fields when
     * sizing and writing.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.PraiseBaseData#ADAPTER", tag = 1)
    public final PraiseBaseData praise_data;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.PraiseActionType#ADAPTER", tag = 2)
    public final PraiseActionType praise_action_type;

    public static final class Builder extends Message.Builder<PraiseRequest, Builder> {
        public PraiseActionType praise_action_type;
        public PraiseBaseData praise_data;

        public Builder praise_data(PraiseBaseData PraiseBaseData) {
            this.praise_data = PraiseBaseData;
            return this;
        }

        public Builder praise_action_type(PraiseActionType PraiseActionType) {
            this.praise_action_type = PraiseActionType;
            return this;
        }

        @Override
        public PraiseRequest build() {
            // Unknown fields added during decode, or copied in by newBuilder, are carried into the
            // new message here.
            return new PraiseRequest(this.praise_data, this.praise_action_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseRequest extends ProtoAdapter<PraiseRequest> {
        ProtoAdapter_PraiseRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseRequest.class);
        }

        /**
         * Must equal the byte count that encode writes, because an enclosing message writes this
         * size as the length prefix. Each present field counts its tag plus its payload, and the
         * raw unknown-field bytes are added as they are.
         */
        @Override
        public int encodedSize(PraiseRequest value) {
            int i;
            int i2 = 0;
            if (value.praise_data != null) {
                i = PraiseBaseData.ADAPTER.encodedSizeWithTag(1, value.praise_data);
            } else {
                i = 0;
            }
            if (value.praise_action_type != null) {
                i2 = PraiseActionType.ADAPTER.encodedSizeWithTag(2, value.praise_action_type);
            }
            return (i + i2) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PraiseRequest value) throws IOException {
            if (value.praise_data != null) {
                PraiseBaseData.ADAPTER.encodeWithTag(writer, 1, value.praise_data);
            }
            if (value.praise_action_type != null) {
                PraiseActionType.ADAPTER.encodeWithTag(writer, 2, value.praise_action_type);
            }
            // Unknown fields go last, after the known tags, as the raw bytes captured at decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PraiseRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once the bounds opened by beginMessage are used up, which
                // ends the loop.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.praise_data(PraiseBaseData.ADAPTER.decode(reader));
                        break;
                    case 2:
                        try {
                            builder.praise_action_type(PraiseActionType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    default:
                        // Any other tag is read in its own wire encoding and kept as an unknown
                        // field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PraiseRequest redact(PraiseRequest value) {
            // Only the nested praise_data is redacted, by its own adapter; the enum is kept as it
            // is, and all unknown fields are dropped.
            Builder newBuilder = value.newBuilder();
            if (newBuilder.praise_data != null) {
                newBuilder.praise_data = PraiseBaseData.ADAPTER.redact(newBuilder.praise_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PraiseRequest(PraiseBaseData praise_data, PraiseActionType praise_action_type) {
        this(praise_data, praise_action_type, ByteString.EMPTY);
    }

    public PraiseRequest(PraiseBaseData praise_data, PraiseActionType praise_action_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.praise_data = praise_data;
        this.praise_action_type = praise_action_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.praise_data = this.praise_data;
        builder.praise_action_type = this.praise_action_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PraiseRequest)) {
            return false;
        }
        PraiseRequest o = (PraiseRequest) other;
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.praise_data, o.praise_data) && Internal.equals(this.praise_action_type, o.praise_action_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on each call. With u as the unknown-field
        // hash, the result is (u*37 + hash of praise_data)*37 + hash of praise_action_type, and a
        // null field counts as 0.
        int result = this.hashCode;
        if (result == 0) {
            int i2;
            result = (unknownFields().hashCode() * 37) + (this.praise_data != null ? this.praise_data.hashCode() : 0);
            if (this.praise_action_type != null) {
                i2 = this.praise_action_type.hashCode();
            } else {
                i2 = 0;
            }
            result = (result * 37) + i2;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.praise_data != null) {
            builder.append(", praise_data=").append(this.praise_data);
        }
        if (this.praise_action_type != null) {
            builder.append(", praise_action_type=").append(this.praise_action_type);
        }
        // Each present field added a leading ", ", and replacing the first two characters turns it
        // into the class prefix. For example, ", praise_action_type=X" becomes
        // "PraiseRequest{praise_action_type=X}", and with no fields set the empty buffer yields
        // "PraiseRequest{}".
        return builder.replace(0, 2, "PraiseRequest{").append('}').toString();
    }
}
