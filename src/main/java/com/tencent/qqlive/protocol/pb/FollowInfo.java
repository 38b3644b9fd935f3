/*
 * Holds one follow entry as an immutable protobuf message: an optional FollowData under tag 1 and
 * a FollowStatus enum under tag 2, either of which may be null to mean absent. Messages are made
 * by the Builder or by ProtoAdapter_FollowInfo.decode, which reads tags into a Builder and then
 * calls build. encode and encodedSize walk the same two fields in tag order and then add the
 * unknown-field bytes kept from decoding.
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

public final class FollowInfo extends Message<FollowInfo, FollowInfo.Builder> {
    /**
     * Shared codec for this type; the constructor hands it to the Message superclass, and
     * FollowListResponse uses it for each list element.
     */
    public static final ProtoAdapter<FollowInfo> ADAPTER = new ProtoAdapter_FollowInfo();
    public static final FollowStatus DEFAULT_FOLLOW_STATUS = FollowStatus.FOLLOW_STATUS_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowData#ADAPTER", tag = 1)
    public final FollowData follow_data;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowStatus#ADAPTER", tag = 2)
    public final FollowStatus follow_status;

    public FollowInfo(FollowData followData, FollowStatus followStatus) {
        this(followData, followStatus, ByteString.EMPTY);
    }

    public FollowInfo(FollowData followData, FollowStatus followStatus, ByteString byteString) {
        super(ADAPTER, byteString);
        this.follow_data = followData;
        this.follow_status = followStatus;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_data = this.follow_data;
        builder.follow_status = this.follow_status;
        // Unknown fields are carried over so that building an unchanged builder gives a message
        // equal to this one, since equals compares them too.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowInfo)) {
            return false;
        }
        FollowInfo followInfo = (FollowInfo) obj;
        // Unknown fields count toward equality, so two messages with the same follow_data and
        // follow_status but different unread tags are not equal.
        return unknownFields().equals(followInfo.unknownFields()) && Internal.equals(this.follow_data, followInfo.follow_data) && Internal.equals(this.follow_status, followInfo.follow_status);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on each call and gets the same value.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the unknown fields, then follow_data, then follow_status, multiplying by 37
        // between steps and counting a null field as 0.
        int hashCode = (unknownFields().hashCode() * 37) + (this.follow_data != null ? this.follow_data.hashCode() : 0);
        int i2 = hashCode * 37;
        FollowStatus followStatus = this.follow_status;
        int hashCode2 = i2 + (followStatus != null ? followStatus.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.follow_data != null) {
            sb.append(", follow_data=");
            sb.append(this.follow_data);
        }
        if (this.follow_status != null) {
            sb.append(", follow_status=");
            sb.append(this.follow_status);
        }
        // Each present field added a leading ", ", and replacing the first two characters turns it
        // into the prefix; with both fields null the buffer is empty and the result is
        // FollowInfo{}.
        StringBuilder replace = sb.replace(0, 2, "FollowInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FollowInfo extends ProtoAdapter<FollowInfo> {
        ProtoAdapter_FollowInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FollowInfo.class);
        }

        public int encodedSize(FollowInfo followInfo) {
            // Adds the tagged size of each present field to the raw unknown-field length, matching
            // byte for byte what encode writes.
            return (followInfo.follow_data != null ? FollowData.ADAPTER.encodedSizeWithTag(1, followInfo.follow_data) : 0) + (followInfo.follow_status != null ? FollowStatus.ADAPTER.encodedSizeWithTag(2, followInfo.follow_status) : 0) + followInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FollowInfo followInfo) throws IOException {
            if (followInfo.follow_data != null) {
                FollowData.ADAPTER.encodeWithTag(writer, 1, followInfo.follow_data);
            }
            if (followInfo.follow_status != null) {
                FollowStatus.ADAPTER.encodeWithTag(writer, 2, followInfo.follow_status);
            }
            // Unknown fields are written back unchanged after the known ones, so tags this class
            // does not know survive a decode and re-encode.
            writer.writeBytes(followInfo.unknownFields());
        }

        public FollowInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message; endMessage needs the token from beginMessage
                // to close the nested read.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept as an unknown field.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.follow_status(FollowStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // A status number with no FollowStatus constant is kept as an unknown
                            // varint under tag 2, so re-encoding still writes it; follow_status is
                            // left as it was.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                        }
                    }
                } else {
                    // A second tag-1 value replaces the first instead of merging with it.
                    builder.follow_data(FollowData.ADAPTER.decode(reader));
                }
            }
        }

        public FollowInfo redact(FollowInfo followInfo) {
            Builder newBuilder = followInfo.newBuilder();
            if (newBuilder.follow_data != null) {
                newBuilder.follow_data = FollowData.ADAPTER.redact(newBuilder.follow_data);
            }
            // Only the nested FollowData is redacted; follow_status stays and all unknown fields
            // are dropped.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable counterpart with public fields; the setters return the builder for chaining, and
     * build passes the collected unknown fields to the constructor.
     */
    public static final class Builder extends Message.Builder<FollowInfo, Builder> {
        public FollowData follow_data;
        public FollowStatus follow_status;

        public Builder follow_data(FollowData followData) {
            this.follow_data = followData;
            return this;
        }

        public Builder follow_status(FollowStatus followStatus) {
            this.follow_status = followStatus;
            return this;
        }

        public FollowInfo build() {
            return new FollowInfo(this.follow_data, this.follow_status, super.buildUnknownFields());
        }
    }
}
