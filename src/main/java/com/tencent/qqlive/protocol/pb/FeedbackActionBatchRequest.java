/*
 * Protobuf request message carrying a data_key string (tag 1), an int32 action_type (tag 2) and a
 * repeated list of ReasonInfo messages (tag 3), plus string constants for package, service and
 * method names. Instances are immutable. newBuilder copies the fields and a mutable copy of
 * reason_infos into a Builder, and build() passes them back through the constructor, which stores
 * an unmodifiable copy of the list. The nested adapter converts to and from protobuf bytes. encode
 * writes the set fields in tag order and then the preserved unknown bytes, encodedSize predicts
 * that exact length, and decode walks tags until the reader reports the end. Redaction keeps both
 * scalars and changes only the ReasonInfo contents and the unknown fields.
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
import java.util.List;

public final class FeedbackActionBatchRequest extends Message<FeedbackActionBatchRequest, FeedbackActionBatchRequest.Builder> {
    public static final ProtoAdapter<FeedbackActionBatchRequest> ADAPTER = new ProtoAdapter_FeedbackActionBatchRequest();
    /**
     * No code in this class applies these defaults: an absent action_type or data_key stays null,
     * not 0 or the empty string.
     */
    public static final Integer DEFAULT_ACTION_TYPE = 0;
    public static final String DEFAULT_DATA_KEY = "";
    /**
     * Method, package and service names exposed as constants; nothing in this class reads them, so
     * they have no effect on encoding.
     */
    public static final String PB_METHOD_NAME = "doFeedbackAction";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FeedbackService";
    private static final long serialVersionUID = 0;
    /**
     * Boxed Integer so null can mean absent; only non-null values reach the wire.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer action_type;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ReasonInfo#ADAPTER")
    public final List<ReasonInfo> reason_infos;

    public FeedbackActionBatchRequest(String str, Integer num, List<ReasonInfo> list) {
        this(str, num, list, ByteString.EMPTY);
    }

    public FeedbackActionBatchRequest(String str, Integer num, List<ReasonInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.data_key = str;
        this.action_type = num;
        // Rejects a null list or null elements and stores an unmodifiable copy, so reason_infos is
        // never null, at worst empty.
        this.reason_infos = Internal.immutableCopyOf("reason_infos", list);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data_key = this.data_key;
        builder.action_type = this.action_type;
        builder.reason_infos = Internal.copyOf("reason_infos", this.reason_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedbackActionBatchRequest)) {
            return false;
        }
        FeedbackActionBatchRequest feedbackActionBatchRequest = (FeedbackActionBatchRequest) obj;
        // Compares the same four parts that hashCode mixes, which keeps equal messages producing
        // equal hashes.
        return unknownFields().equals(feedbackActionBatchRequest.unknownFields()) && Internal.equals(this.data_key, feedbackActionBatchRequest.data_key) && Internal.equals(this.action_type, feedbackActionBatchRequest.action_type) && this.reason_infos.equals(feedbackActionBatchRequest.reason_infos);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Worked: for unknown hash u, data_key hash k, action_type a and list hash l the value is
        // ((u*37+k)*37+a)*37+l; Integer.hashCode is the int itself, so action_type 5 adds 185
        // before the list term.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37) + (this.action_type != null ? this.action_type.hashCode() : 0);
        int hashCode2 = (hashCode * 37) + this.reason_infos.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.data_key != null) {
            sb.append(", data_key=");
            sb.append(this.data_key);
        }
        if (this.action_type != null) {
            sb.append(", action_type=");
            sb.append(this.action_type);
        }
        if (!this.reason_infos.isEmpty()) {
            sb.append(", reason_infos=");
            sb.append(this.reason_infos);
        }
        // With only data_key "k" set, the text ", data_key=k" becomes
        // FeedbackActionBatchRequest{data_key=k} once its first two characters are swapped for the
        // prefix.
        StringBuilder replace = sb.replace(0, 2, "FeedbackActionBatchRequest{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<FeedbackActionBatchRequest, Builder> {
        public Integer action_type;
        public String data_key;
        public List<ReasonInfo> reason_infos = Internal.newMutableList();

        public Builder data_key(String str) {
            this.data_key = str;
            return this;
        }

        public Builder action_type(Integer num) {
            this.action_type = num;
            return this;
        }

        public Builder reason_infos(List<ReasonInfo> list) {
            // Throws for a list with null elements; the list is kept by reference until build()
            // copies it.
            Internal.checkElementsNotNull(list);
            this.reason_infos = list;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedbackActionBatchRequest build() {
            return new FeedbackActionBatchRequest(this.data_key, this.action_type, this.reason_infos, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedbackActionBatchRequest extends ProtoAdapter<FeedbackActionBatchRequest> {
        ProtoAdapter_FeedbackActionBatchRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedbackActionBatchRequest.class);
        }

        @Override
        public int encodedSize(FeedbackActionBatchRequest feedbackActionBatchRequest) {
            // Each term is 0 for an absent field or empty list; action_type 5 alone sizes to 2
            // bytes, one key byte for tag 2 and one varint byte, while a negative int32 takes a
            // 10-byte varint.
            return (feedbackActionBatchRequest.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, feedbackActionBatchRequest.data_key) : 0) + (feedbackActionBatchRequest.action_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, feedbackActionBatchRequest.action_type) : 0) + ReasonInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, feedbackActionBatchRequest.reason_infos) + feedbackActionBatchRequest.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter wireOutput, FeedbackActionBatchRequest feedbackActionBatchRequest) throws IOException {
            if (feedbackActionBatchRequest.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(wireOutput, 1, feedbackActionBatchRequest.data_key);
            }
            if (feedbackActionBatchRequest.action_type != null) {
                ProtoAdapter.INT32.encodeWithTag(wireOutput, 2, feedbackActionBatchRequest.action_type);
            }
            ReasonInfo.ADAPTER.asRepeated().encodeWithTag(wireOutput, 3, feedbackActionBatchRequest.reason_infos);
            // Unknown fields kept by decode are appended after the known fields, so re-encoding
            // does not lose them.
            wireOutput.writeBytes(feedbackActionBatchRequest.unknownFields());
        }

        @Override
        public FeedbackActionBatchRequest decode(ProtoReader wireInput) throws IOException {
            Builder builder = new Builder();
            long beginMessage = wireInput.beginMessage();
            while (true) {
                int nextTag = wireInput.nextTag();
                // -1 marks the end of this message, and endMessage must receive the token from
                // beginMessage.
                if (nextTag == -1) {
                    wireInput.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // A repeated tag 1 or 2 overwrites the earlier value through the setter.
                    builder.data_key(ProtoAdapter.STRING.decode(wireInput));
                } else if (nextTag == 2) {
                    builder.action_type(ProtoAdapter.INT32.decode(wireInput));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = wireInput.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(wireInput));
                } else {
                    builder.reason_infos.add(ReasonInfo.ADAPTER.decode(wireInput));
                }
            }
        }

        @Override
        public FeedbackActionBatchRequest redact(FeedbackActionBatchRequest feedbackActionBatchRequest) {
            Builder newBuilder = feedbackActionBatchRequest.newBuilder();
            // Redacts each ReasonInfo inside the builder's copy of the list; data_key and
            // action_type are left unchanged.
            Internal.redactElements(newBuilder.reason_infos, ReasonInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
