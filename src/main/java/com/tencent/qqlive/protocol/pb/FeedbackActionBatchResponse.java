/*
 * Immutable Wire protobuf message holding one optional ResponsStatus at tag 1, together with any
 * fields the decoder did not recognise. To change a message, call newBuilder, which copies both
 * parts into a Builder; its build then creates a new instance. The nested adapter, exposed as
 * ADAPTER and passed to the superclass, sizes, writes, reads and redacts the message. Unknown
 * fields travel through each of those paths, so a decode followed by an encode keeps bytes this
 * class cannot interpret.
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

/**
 * 负反馈 上报结果
 */
public final class FeedbackActionBatchResponse extends Message<FeedbackActionBatchResponse, FeedbackActionBatchResponse.Builder> {
    public static final ProtoAdapter<FeedbackActionBatchResponse> ADAPTER = new ProtoAdapter_FeedbackActionBatchResponse();
    private static final long serialVersionUID = 0L;
    /**
     * Null means tag 1 is absent, and encodedSize and encode then skip the field entirely.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ResponsStatus#ADAPTER")
    public final ResponsStatus status;

    public FeedbackActionBatchResponse(ResponsStatus responsStatus){
        this(responsStatus, ByteString.EMPTY);
    }

    public FeedbackActionBatchResponse(ResponsStatus responsStatus, ByteString byteString){
        super(ADAPTER, byteString);
        this.status = responsStatus;
    }

    @Override
    public Builder newBuilder(){
        Builder builder = new Builder();
        builder.status = this.status;
        // Carries the unrecognised fields over, so rebuilding without edits encodes the same
        // bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj){
        boolean result = true;
        if(obj != this){
            if(!(obj instanceof FeedbackActionBatchResponse)){
                result = false;
            } else{
                FeedbackActionBatchResponse feedbackActionBatchResponse = (FeedbackActionBatchResponse) obj;
                // Unknown fields count toward equality, so two responses with equal status but
                // different preserved extra bytes are unequal; Internal.equals treats two null
                // statuses as equal.
                if(!unknownFields().equals(feedbackActionBatchResponse.unknownFields()) || !Internal.equals(this.status, feedbackActionBatchResponse.status)){
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode(){
        // Zero in the cached field means "not computed yet", so a hash that really works out to
        // zero is recomputed on every call.
        int i = this.hashCode;
        if(i == 0){
            // Example: an unknown-fields hash of 5 and a status hash of 7 give 5*37+7 = 192.
            int hashCode = (unknownFields().hashCode() * 37) + (this.status != null ? this.status.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        if(this.status != null){
            sb.append(", status=").append(this.status);
        }
        // Each part begins with ", ", and replacing the first two characters swaps that separator
        // for the prefix. A set status yields "FeedbackActionBatchResponse{status=...}", while a
        // null one leaves the builder empty and yields "FeedbackActionBatchResponse{}".
        return sb.replace(0, 2, "FeedbackActionBatchResponse{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedbackActionBatchResponse, Builder>{
        public ResponsStatus status;

        public Builder status(ResponsStatus builder){
            this.status = builder;
            return this;
        }

        @Override
        public FeedbackActionBatchResponse build(){
            return new FeedbackActionBatchResponse(this.status, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedbackActionBatchResponse extends ProtoAdapter<FeedbackActionBatchResponse>{
        ProtoAdapter_FeedbackActionBatchResponse(){
            super(FieldEncoding.LENGTH_DELIMITED, FeedbackActionBatchResponse.class);
        }

        @Override
        public int encodedSize(FeedbackActionBatchResponse feedbackActionBatchResponse){
            // Must match the byte count that encode writes, because Wire uses it for the length
            // prefix when this message is nested; an absent status adds nothing.
            return (feedbackActionBatchResponse.status != null ? com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.encodedSizeWithTag(1, feedbackActionBatchResponse.status) : 0) + feedbackActionBatchResponse.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter tag, FeedbackActionBatchResponse feedbackActionBatchResponse) throws IOException{
            if(feedbackActionBatchResponse.status != null){
                com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.encodeWithTag(tag, 1, feedbackActionBatchResponse.status);
            }
            tag.writeBytes(feedbackActionBatchResponse.unknownFields());
        }

        @Override
        public FeedbackActionBatchResponse decode(ProtoReader tag) throws IOException{
            Builder builder = new Builder();
            long token = tag.beginMessage();
            while (true) {
                int nextTag = tag.nextTag();
                // nextTag returns -1 at the end of this message's bytes, and endMessage must
                // receive the token from beginMessage before the builder is built.
                if(nextTag == -1){
                    tag.endMessage(token);
                    return builder.build();
                } else if(nextTag != 1){
                    FieldEncoding peekFieldEncoding = tag.peekFieldEncoding();
                    // Any tag other than 1 is read raw by its wire type and kept as an unknown
                    // field rather than dropped.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(tag));
                } else{
                    // If tag 1 appears more than once, the last value read wins.
                    builder.status(com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.decode(tag));
                }
            }
        }

        @Override
        public FeedbackActionBatchResponse redact(FeedbackActionBatchResponse feedbackActionBatchResponse){
            Builder newBuilder = feedbackActionBatchResponse.newBuilder();
            if(newBuilder.status != null){
                newBuilder.status = com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.redact(newBuilder.status);
            }
            // Redaction passes status through its own adapter's redact and discards every
            // preserved unknown field.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
