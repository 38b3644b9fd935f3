/*
 * Immutable Wire protobuf response combining an optional ResponsStatus (tag 1), a repeated list of
 * ReasonInfo (tag 2), a string-to-string map (tag 3) and any unrecognised fields. The constructor
 * stores the list and map as immutable copies, and newBuilder returns mutable copies for editing,
 * which build then freezes again. The nested adapter reads each list element and map entry as a
 * separate record and merges it into the Builder. It writes the fields back in tag order followed
 * by the unknown bytes, and when redacting it walks into the status and each list element.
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
import java.util.Map;

/**
 * 获取负反馈理由列表返回
 */
public final class FeedbackReasonResponse extends Message<FeedbackReasonResponse, FeedbackReasonResponse.Builder>{
    public static final ProtoAdapter<FeedbackReasonResponse> ADAPTER = new ProtoAdapter_FeedbackReasonResponse();
    private static final long serialVersionUID = 0L;
    /**
     * 请求响应状态
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ResponsStatus#ADAPTER")
    public final ResponsStatus status;
    /**
     * 负反馈理由列表
     */
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ReasonInfo#ADAPTER")
    public final List<ReasonInfo> reason_infos;
    /**
     * A map field: each entry travels as its own tag-3 record holding a string key and a string
     * value.
     */
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    public FeedbackReasonResponse(ResponsStatus responsStatus, List<ReasonInfo> list, Map<String, String> map){
        this(responsStatus, list, map, ByteString.EMPTY);
    }

    public FeedbackReasonResponse(ResponsStatus responsStatus, List<ReasonInfo> list, Map<String, String> map, ByteString byteString){
        super(ADAPTER, byteString);
        this.status = responsStatus;
        // Immutable copies keep later edits to the caller's or builder's list and map from
        // reaching the message.
        this.reason_infos = Internal.immutableCopyOf("reason_infos", list);
        this.report_dict = Internal.immutableCopyOf("report_dict", map);
    }

    @Override
    public Builder newBuilder(){
        Builder builder = new Builder();
        builder.status = this.status;
        // Mutable copies here let redact rewrite the builder's list in place without touching this
        // message.
        builder.reason_infos = Internal.copyOf("reason_infos", this.reason_infos);
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj){
        boolean result = true;
        if(obj != this){
            if(!(obj instanceof FeedbackReasonResponse)){
                result = false;
            } else{
                FeedbackReasonResponse feedbackReasonResponse = (FeedbackReasonResponse) obj;
                // Collections are compared by content, and list order matters; unknown fields also
                // count toward equality.
                if(!unknownFields().equals(feedbackReasonResponse.unknownFields()) || !Internal.equals(this.status, feedbackReasonResponse.status) || !this.reason_infos.equals(feedbackReasonResponse.reason_infos) || !this.report_dict.equals(feedbackReasonResponse.report_dict)){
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
            int statusHash;
            int hashCode = unknownFields().hashCode() * 37;
            if(this.status != null){
                statusHash = this.status.hashCode();
            } else{
                statusHash = 0;
            }
            // Folds the parts in order, multiplying by 37 at each step. Example: an unknown-fields
            // hash of 1, a null status, a list hash of 1 and a map hash of 0 give
            // ((0+37)*37+1)*37+0 = 50690.
            i = (((((statusHash + hashCode) * 37) + this.reason_infos.hashCode()) * 37) + this.report_dict.hashCode());
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        if(this.status != null){
            sb.append(", status=").append(this.status);
        }
        // Empty collections are left out of the text, as a null status is; the leading ", " is
        // then swapped for the prefix.
        if(!this.reason_infos.isEmpty()){
            sb.append(", reason_infos=").append(this.reason_infos);
        }
        if(!this.report_dict.isEmpty()){
            sb.append(", report_dict=").append(this.report_dict);
        }
        return sb.replace(0, 2, "FeedbackReasonResponse{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedbackReasonResponse, Builder>{
        // 负反馈理由列表
        public List<ReasonInfo> reason_infos = Internal.newMutableList();
        // 请求响应状态
        public ResponsStatus status;
        public Map<String, String> report_dict = Internal.newMutableMap();

        public Builder reason_infos(List<ReasonInfo> builder){
            // Rejects null elements. The list itself is kept without copying, so the caller shares
            // it with the builder until build copies it.
            Internal.checkElementsNotNull(builder);
            this.reason_infos = builder;
            return this;
        }

        public Builder status(ResponsStatus builder){
            this.status = builder;
            return this;
        }

        public Builder report_dict(Map<String, String> builder){
            // Rejects null keys or values; as with the list, the map is kept by reference until
            // build.
            Internal.checkElementsNotNull(builder);
            this.report_dict = builder;
            return this;
        }

        @Override
        public FeedbackReasonResponse build(){
            return new FeedbackReasonResponse(this.status, this.reason_infos, this.report_dict, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedbackReasonResponse extends ProtoAdapter<FeedbackReasonResponse>{
        /**
         * A map codec built once per adapter and reused for sizing, writing and reading every
         * report_dict.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_FeedbackReasonResponse(){
            super(FieldEncoding.LENGTH_DELIMITED, FeedbackReasonResponse.class);
        }

        @Override
        public int encodedSize(FeedbackReasonResponse feedbackReasonResponse){
            int i = 0;
            if(feedbackReasonResponse.status != null){
                i = com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.encodedSizeWithTag(1, feedbackReasonResponse.status);
            }
            // Sums the optional status, one tagged record per list element, one per map entry, and
            // the unknown bytes. Empty collections add nothing, and the total must match what
            // encode writes.
            return i + com.tencent.qqlive.protocol.pb.ReasonInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, feedbackReasonResponse.reason_infos) + this.report_dict.encodedSizeWithTag(3, feedbackReasonResponse.report_dict) + feedbackReasonResponse.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter tag, FeedbackReasonResponse feedbackReasonResponse) throws IOException{
            if(feedbackReasonResponse.status != null){
                com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.encodeWithTag(tag, 1, feedbackReasonResponse.status);
            }
            // Fields are written in tag order 1, 2, 3, and the preserved unknown bytes come last.
            com.tencent.qqlive.protocol.pb.ReasonInfo.ADAPTER.asRepeated().encodeWithTag(tag, 2, feedbackReasonResponse.reason_infos);
            this.report_dict.encodeWithTag(tag, 3, feedbackReasonResponse.report_dict);
            tag.writeBytes(feedbackReasonResponse.unknownFields());
        }

        @Override
        public FeedbackReasonResponse decode(ProtoReader tag) throws IOException{
            Builder builder = new Builder();
            long token = tag.beginMessage();
            while (true) {
                int nextTag = tag.nextTag();
                if(nextTag == -1){
                    tag.endMessage(token);
                    return builder.build();
                } else if(nextTag == 1){
                    builder.status(com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.decode(tag));
                } else if(nextTag == 2){
                    // Each tag-2 record holds one element and is appended in arrival order.
                    builder.reason_infos.add(com.tencent.qqlive.protocol.pb.ReasonInfo.ADAPTER.decode(tag));
                } else if(nextTag != 3){
                    FieldEncoding peekFieldEncoding = tag.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(tag));
                } else{
                    // Each tag-3 record decodes to a one-entry map that is merged in, so a
                    // repeated key keeps its last value.
                    builder.report_dict.putAll(this.report_dict.decode(tag));
                }
            }
        }

        @Override
        public FeedbackReasonResponse redact(FeedbackReasonResponse feedbackReasonResponse){
            Builder newBuilder = feedbackReasonResponse.newBuilder();
            if(newBuilder.status != null){
                newBuilder.status = com.tencent.qqlive.protocol.pb.ResponsStatus.ADAPTER.redact(newBuilder.status);
            }
            // Redacts each element in place in the builder's mutable list; report_dict is kept as
            // it is, and unknown fields are dropped next.
            Internal.redactElements(newBuilder.reason_infos, com.tencent.qqlive.protocol.pb.ReasonInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
