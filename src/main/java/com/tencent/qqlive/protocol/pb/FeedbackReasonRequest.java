/*
 * Immutable Wire protobuf request carrying one optional string at tag 1, plus constants naming the
 * package, service and method it belongs to. newBuilder copies the key and unknown fields into a
 * Builder, and build turns them back into a new instance. The nested adapter encodes, decodes and
 * redacts the message, and it preserves fields it does not recognise so they are written back out
 * unchanged.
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
 * 获取负反馈理由列表请求
 */
public final class FeedbackReasonRequest extends Message<FeedbackReasonRequest, FeedbackReasonRequest.Builder>{
    public static final ProtoAdapter<FeedbackReasonRequest> ADAPTER = new ProtoAdapter_FeedbackReasonRequest();
    public static final String DEFAULT_DATA_KEY = "";
    /**
     * Together with the package and service constants, this names the remote call the request is
     * sent to.
     */
    public static final String PB_METHOD_NAME = "getFeedbackReason";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FeedbackService";
    private static final long serialVersionUID = 0L;
    /**
     * Null means the field is absent and is skipped when sizing and encoding.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;

    public FeedbackReasonRequest(String data_key){
        this(data_key, ByteString.EMPTY);
    }

    public FeedbackReasonRequest(String data_key, ByteString byteString){
        super(ADAPTER, byteString);
        this.data_key = data_key;
    }

    @Override
    public Builder newBuilder(){
        Builder builder = new Builder();
        builder.data_key = this.data_key;
        // Copies the unrecognised fields so an unedited rebuild round-trips byte for byte.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj){
        boolean result = true;
        if(obj != this){
            if(!(obj instanceof FeedbackReasonRequest)){
                result = false;
            } else{
                FeedbackReasonRequest feedbackReasonRequest = (FeedbackReasonRequest) obj;
                // Unknown fields take part in equality, and Internal.equals treats two null keys
                // as equal.
                if(!unknownFields().equals(feedbackReasonRequest.unknownFields()) || !Internal.equals(this.data_key, feedbackReasonRequest.data_key)){
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode(){
        int i = this.hashCode;
        if(i == 0){
            // The result is cached in the base class's hashCode field; zero means not yet
            // computed. Example: an unknown-fields hash of 2 and a key hash of 10 give 2*37+10 =
            // 84.
            int hashCode = (unknownFields().hashCode() * 37) + (this.data_key != null ? this.data_key.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        if(this.data_key != null){
            sb.append(", data_key=").append(this.data_key);
        }
        // Replaces the leading ", " with the class prefix, giving
        // "FeedbackReasonRequest{data_key=...}", or "FeedbackReasonRequest{}" when the key is null
        // and the builder is empty.
        return sb.replace(0, 2, "FeedbackReasonRequest{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedbackReasonRequest, Builder>{
        public String data_key;

        public Builder data_key(String str){
            this.data_key = str;
            return this;
        }

        @Override
        public FeedbackReasonRequest build(){
            return new FeedbackReasonRequest(this.data_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedbackReasonRequest extends ProtoAdapter<FeedbackReasonRequest>{
        ProtoAdapter_FeedbackReasonRequest(){
            super(FieldEncoding.LENGTH_DELIMITED, FeedbackReasonRequest.class);
        }

        @Override
        public int encodedSize(FeedbackReasonRequest feedbackReasonRequest){
            // Counts the tag, a length varint and the UTF-8 bytes: "ab" costs 1 + 1 + 2 = 4 bytes.
            // This total must equal what encode writes.
            return (feedbackReasonRequest.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, feedbackReasonRequest.data_key) : 0) + feedbackReasonRequest.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter tag, FeedbackReasonRequest feedbackReasonRequest) throws IOException{
            if(feedbackReasonRequest.data_key != null){
                ProtoAdapter.STRING.encodeWithTag(tag, 1, feedbackReasonRequest.data_key);
            }
            // Preserved unknown fields are written after the known field.
            tag.writeBytes(feedbackReasonRequest.unknownFields());
        }

        @Override
        public FeedbackReasonRequest decode(ProtoReader tag) throws IOException{
            Builder builder = new Builder();
            long token = tag.beginMessage();
            while (true) {
                int nextTag = tag.nextTag();
                // -1 signals the end of this message, and endMessage must be called with the token
                // from beginMessage before building.
                if(nextTag == -1){
                    tag.endMessage(token);
                    return builder.build();
                } else if(nextTag != 1){
                    FieldEncoding peekFieldEncoding = tag.peekFieldEncoding();
                    // Any other tag is read raw according to its wire type and kept, so
                    // re-encoding does not lose it.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(tag));
                } else{
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    builder.data_key(ProtoAdapter.STRING.decode(tag));
                }
            }
        }

        @Override
        public FeedbackReasonRequest redact(FeedbackReasonRequest feedbackReasonRequest){
            Builder newBuilder = feedbackReasonRequest.newBuilder();
            // Only the unknown fields are removed here; data_key passes through unchanged.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
