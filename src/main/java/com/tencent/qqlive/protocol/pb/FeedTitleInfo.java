/*
 * Holds an immutable protobuf message with an optional FeedBaseInfo under tag 1, an optional title
 * string under tag 2 and a repeated list of FeedTopicInfo under tag 3, plus unrecognised fields
 * kept as raw bytes. Callers and the decoder both fill the nested Builder, and build() freezes its
 * fields into the message; newBuilder goes the other way for edits. The private adapter converts
 * to and from bytes. encodedSize and encode must skip exactly the same null fields so the computed
 * size matches what is written.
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

public final class FeedTitleInfo extends Message<FeedTitleInfo, FeedTitleInfo.Builder> {
    /**
     * Singleton adapter that every constructor call passes to the Message superclass so each
     * instance can encode itself.
     */
    public static final ProtoAdapter<FeedTitleInfo> ADAPTER = new ProtoAdapter_FeedTitleInfo();
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER", tag = 1)
    public final FeedBaseInfo baseInfo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String title;
    /**
     * Never null on a built message because the constructor copies it; an absent field decodes as
     * an empty list.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FeedTopicInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<FeedTopicInfo> topics;

    public static final class Builder extends Message.Builder<FeedTitleInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public String title;
        /**
         * Starts as a mutable list so decode can append each tag-3 element in place as it arrives.
         */
        public List<FeedTopicInfo> topics = Internal.newMutableList();

        public Builder baseInfo(FeedBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Rejects a null list or null element up front, but stores the caller's list itself; the
         * immutable copy is only taken when build() calls the constructor.
         */
        public Builder topics(List<FeedTopicInfo> topics) {
            Internal.checkElementsNotNull(topics);
            this.topics = topics;
            return this;
        }

        @Override
        public FeedTitleInfo build() {
            return new FeedTitleInfo(this.baseInfo, this.title, this.topics, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedTitleInfo extends ProtoAdapter<FeedTitleInfo> {
        ProtoAdapter_FeedTitleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedTitleInfo.class);
        }

        @Override
        public int encodedSize(FeedTitleInfo value) {
            // Mirrors encode field for field; an empty topics list adds 0 bytes because the
            // repeated adapter sums one tagged entry per element.
            return (value.baseInfo != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + FeedTopicInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.topics)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedTitleInfo value) throws IOException {
            if (value.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            }
            FeedTopicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.topics);
            // Unknown fields are written last from the bytes kept during decoding, so a decode and
            // encode round trip keeps fields this class does not recognise.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedTitleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bounds set by beginMessage are reached; endMessage
                // with the same token must follow to hand the reader back to any enclosing
                // message.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 or 2 overwrites the builder field, so the last one
                        // wins; tag 3 appends instead, so three tag-3 entries give a three-element
                        // list.
                        builder.baseInfo(FeedBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.topics.add(FeedTopicInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with its own wire encoding and stored in the
                        // builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public FeedTitleInfo redact(FeedTitleInfo value) {
            // Works on a newBuilder copy, so the input message is left unchanged; title is kept as
            // is while nested messages go through their own adapters.
            Builder builder = value.newBuilder();
            if (builder.baseInfo != null) {
                builder.baseInfo = FeedBaseInfo.ADAPTER.redact(builder.baseInfo);
            }
            // Replaces each element of the builder's copied list with its redacted form.
            Internal.redactElements(builder.topics, FeedTopicInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public FeedTitleInfo(FeedBaseInfo baseInfo, String title, List<FeedTopicInfo> topics) {
        this(baseInfo, title, topics, ByteString.EMPTY);
    }

    public FeedTitleInfo(FeedBaseInfo baseInfo, String title, List<FeedTopicInfo> topics, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseInfo = baseInfo;
        this.title = title;
        // A null list throws here; otherwise later changes to the passed list cannot reach this
        // message.
        this.topics = Internal.immutableCopyOf("topics", topics);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.title = this.title;
        // Gives the builder its own mutable copy, so editing it cannot alter this message's
        // immutable list.
        builder.topics = Internal.copyOf("topics", this.topics);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedTitleInfo)) {
            return false;
        }
        FeedTitleInfo o = (FeedTitleInfo) other;
        // Unknown fields count toward equality, so equal known fields with different unknown bytes
        // still compare unequal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.baseInfo, o.baseInfo) && Internal.equals(this.title, o.title) && this.topics.equals(o.topics)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Uses the hash cached in the Message superclass; 0 means not yet computed, so a hash that
        // really comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Builds ((unknown*37 + baseInfo)*37 + title)*37 + topics, using 0 for a null field. For
        // example, baseInfo hash 2 and title hash 5 with unknown hash u give ((37u + 2)*37 + 5)*37
        // + topics hash.
        int hashCode = unknownFields().hashCode() * 37;
        result = (this.baseInfo != null ? this.baseInfo.hashCode() : 0) + hashCode;
        result = (this.title != null ? this.title.hashCode() : i) + (result * 37);
        result = (result * 37) + this.topics.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.baseInfo != null) {
            builder.append(", baseInfo=").append(this.baseInfo);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (!this.topics.isEmpty()) {
            builder.append(", topics=").append(this.topics);
        }
        // Each part starts with ", ", so replacing the first two characters turns that separator
        // into the class prefix. A title of a alone gives ", title=a", which becomes
        // FeedTitleInfo{title=a}. With nothing set, the empty buffer becomes FeedTitleInfo{}.
        return builder.replace(0, 2, "FeedTitleInfo{").append('}').toString();
    }
}
