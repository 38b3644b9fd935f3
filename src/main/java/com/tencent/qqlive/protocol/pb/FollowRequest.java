/*
 * Request message for the follow action call: an optional FollowData under tag 1 and a
 * FollowActionType enum under tag 2. The fields are declared with tag 2 first, but encode,
 * encodedSize and the decode dispatch all go by tag number, so the bytes on the wire come in the
 * order tag 1, tag 2, then any unknown fields. Decoding goes through the Builder, and an action
 * number with no FollowActionType constant is kept as an unknown varint instead of failing the
 * read.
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

public final class FollowRequest extends Message<FollowRequest, FollowRequest.Builder> {
    public static final ProtoAdapter<FollowRequest> ADAPTER = new ProtoAdapter_FollowRequest();
    public static final FollowActionType DEFAULT_FOLLOW_ACTION_TYPE = FollowActionType.FOLLOW_ACTION_TYPE_UNSPECIFIED;
    /**
     * These strings name the service and method this request belongs to; nothing in this class
     * reads them.
     */
    public static final String PB_METHOD_NAME = "doFollowAction";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FollowService";
    private static final long serialVersionUID = 0;
    /**
     * This field is declared first, but its tag 2, not the declaration order, decides where it
     * goes on the wire.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowActionType#ADAPTER", tag = 2)
    public final FollowActionType follow_action_type;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowData#ADAPTER", tag = 1)
    public final FollowData follow_data;

    public FollowRequest(FollowData followData, FollowActionType followActionType) {
        this(followData, followActionType, ByteString.EMPTY);
    }

    public FollowRequest(FollowData followData, FollowActionType followActionType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.follow_data = followData;
        this.follow_action_type = followActionType;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_data = this.follow_data;
        builder.follow_action_type = this.follow_action_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowRequest)) {
            return false;
        }
        FollowRequest followRequest = (FollowRequest) obj;
        // Unknown fields take part in equality along with both known fields, and a null field
        // equals only a null field.
        return unknownFields().equals(followRequest.unknownFields()) && Internal.equals(this.follow_data, followRequest.follow_data) && Internal.equals(this.follow_action_type, followRequest.follow_action_type);
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines the unknown fields, then follow_data, then follow_action_type, multiplying by
        // 37 between steps and counting null as 0.
        int hashCode = (unknownFields().hashCode() * 37) + (this.follow_data != null ? this.follow_data.hashCode() : 0);
        int i2 = hashCode * 37;
        FollowActionType followActionType = this.follow_action_type;
        int hashCode2 = i2 + (followActionType != null ? followActionType.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.follow_data != null) {
            sb.append(", follow_data=");
            sb.append(this.follow_data);
        }
        if (this.follow_action_type != null) {
            sb.append(", follow_action_type=");
            sb.append(this.follow_action_type);
        }
        // The first ", " left by a present field becomes the prefix; with both fields null the
        // output is FollowRequest{}.
        StringBuilder replace = sb.replace(0, 2, "FollowRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FollowRequest extends ProtoAdapter<FollowRequest> {
        ProtoAdapter_FollowRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, FollowRequest.class);
        }

        public int encodedSize(FollowRequest followRequest) {
            // The sum skips absent fields and adds the raw unknown-field length, in step with
            // encode.
            return (followRequest.follow_data != null ? FollowData.ADAPTER.encodedSizeWithTag(1, followRequest.follow_data) : 0) + (followRequest.follow_action_type != null ? FollowActionType.ADAPTER.encodedSizeWithTag(2, followRequest.follow_action_type) : 0) + followRequest.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FollowRequest followRequest) throws IOException {
            if (followRequest.follow_data != null) {
                FollowData.ADAPTER.encodeWithTag(writer, 1, followRequest.follow_data);
            }
            if (followRequest.follow_action_type != null) {
                FollowActionType.ADAPTER.encodeWithTag(writer, 2, followRequest.follow_action_type);
            }
            // Unknown bytes go last and unchanged, so fields this class does not know survive a
            // round trip.
            writer.writeBytes(followRequest.unknownFields());
        }

        public FollowRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    // -1 ends the message; endMessage uses the token from beginMessage to close
                    // the nested read.
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // encoding and kept as unknown fields.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.follow_action_type(FollowActionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The unknown action number is stored under tag 2 as a varint so
                            // re-encoding writes it back; follow_action_type stays null unless an
                            // earlier tag 2 set it.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                        }
                    }
                } else {
                    // A repeated tag 1 replaces the earlier FollowData instead of merging into it.
                    builder.follow_data(FollowData.ADAPTER.decode(reader));
                }
            }
        }

        public FollowRequest redact(FollowRequest followRequest) {
            Builder newBuilder = followRequest.newBuilder();
            if (newBuilder.follow_data != null) {
                newBuilder.follow_data = FollowData.ADAPTER.redact(newBuilder.follow_data);
            }
            // follow_action_type is kept, the nested FollowData is redacted, and every unknown
            // field is removed.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable counterpart with public fields and chaining setters; build hands the collected
     * unknown fields to the three-argument constructor.
     */
    public static final class Builder extends Message.Builder<FollowRequest, Builder> {
        public FollowActionType follow_action_type;
        public FollowData follow_data;

        public Builder follow_data(FollowData followData) {
            this.follow_data = followData;
            return this;
        }

        public Builder follow_action_type(FollowActionType followActionType) {
            this.follow_action_type = followActionType;
            return this;
        }

        public FollowRequest build() {
            return new FollowRequest(this.follow_data, this.follow_action_type, super.buildUnknownFields());
        }
    }
}
