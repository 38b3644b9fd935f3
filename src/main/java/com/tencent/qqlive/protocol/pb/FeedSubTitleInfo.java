/*
 * Holds a feed entry's base info, a subtitle string and a repeated list of FeedTopicInfo topics as
 * one immutable protobuf message, and moves it to and from wire bytes through the nested adapter.
 * decode gathers fields in a Builder, build() passes them with the collected unknown fields to the
 * full constructor, and newBuilder() copies a message back into a Builder for editing. encodedSize
 * and encode skip the same null fields so the size matches the bytes written. hashCode stores its
 * result in the inherited hashCode field after the first call.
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

public final class FeedSubTitleInfo extends Message<FeedSubTitleInfo, FeedSubTitleInfo.Builder> {
    /**
     * One shared adapter, given to Message by the constructor, performs all encoding, decoding and
     * redaction of this type.
     */
    public static final ProtoAdapter<FeedSubTitleInfo> ADAPTER = new ProtoAdapter_FeedSubTitleInfo();
    public static final String DEFAULT_SUB_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo baseInfo;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FeedTopicInfo#ADAPTER")
    public final List<FeedTopicInfo> topics;

    public FeedSubTitleInfo(FeedBaseInfo baseInfo, String sub_title, List<FeedTopicInfo> topics) {
        // Unknown fields start empty for messages built in code; decoding passes them through the
        // four-argument constructor instead.
        this(baseInfo, sub_title, topics, ByteString.EMPTY);
    }

    public FeedSubTitleInfo(FeedBaseInfo baseInfo, String sub_title, List<FeedTopicInfo> topics, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseInfo = baseInfo;
        this.sub_title = sub_title;
        // baseInfo and sub_title may stay null, but equals, hashCode and toString use topics
        // without a null check, so they depend on this call returning a list.
        this.topics = Internal.immutableCopyOf("topics", topics);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.sub_title = this.sub_title;
        // Builder code appends to builder.topics, as decode does, so the builder gets its list
        // through Internal.copyOf instead of this field.
        builder.topics = Internal.copyOf("topics", this.topics);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedSubTitleInfo)) {
            return false;
        }
        FeedSubTitleInfo o = (FeedSubTitleInfo) other;
        // Topics are compared as lists, so the same topics in a different order make the messages
        // unequal; unknown bytes must match as well.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.baseInfo, o.baseInfo) && Internal.equals(this.sub_title, o.sub_title) && this.topics.equals(o.topics)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = this.hashCode;
        // 0 stands for not yet computed; since every field is final, a value found here is still
        // valid.
        if (result != 0) {
            return result;
        }
        // Three steps with multiplier 37: for parts u, b, s, t the result is ((u*37 + b)*37 +
        // s)*37 + t, with null baseInfo or sub_title adding 0.
        int result2 = (((((unknownFields().hashCode() * 37) + (this.baseInfo != null ? this.baseInfo.hashCode() : 0)) * 37) + (this.sub_title != null ? this.sub_title.hashCode() : 0)) * 37) + this.topics.hashCode();
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.baseInfo != null) {
            builder.append(", baseInfo=").append(this.baseInfo);
        }
        if (this.sub_title != null) {
            builder.append(", sub_title=").append(this.sub_title);
        }
        // An empty topic list is left out, just like a null field, so a message with nothing set
        // prints "FeedSubTitleInfo{}" once replace clamps on the empty builder.
        if (!this.topics.isEmpty()) {
            builder.append(", topics=").append(this.topics);
        }
        // Drops the leading ", " of the first appended piece and puts the class name and opening
        // brace in its place.
        StringBuilder replace = builder.replace(0, 2, "FeedSubTitleInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FeedSubTitleInfo extends ProtoAdapter<FeedSubTitleInfo> {
        ProtoAdapter_FeedSubTitleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedSubTitleInfo.class);
        }

        public int encodedSize(FeedSubTitleInfo value) {
            // Has to match encode exactly: present baseInfo and sub_title are sized with their
            // tags, each topic adds one tag-3 entry, and unknown bytes add their own length.
            int encodedSizeWithTag = (value.baseInfo != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo) : 0) + (value.sub_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title) : 0) + FeedTopicInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.topics);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FeedSubTitleInfo value) throws IOException {
            if (value.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            }
            if (value.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
            }
            // Topics are written after the subtitle, one tag-3 entry per element; an empty list
            // writes nothing.
            FeedTopicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.topics);
            writer.writeBytes(value.unknownFields());
        }

        public FeedSubTitleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag returns -1 once this message's bytes are used up, which ends the loop
                // through endMessage and build.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.baseInfo(FeedBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.sub_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 entry holds one topic and is appended, so topics keep the
                            // order they had in the input.
                            builder.topics.add(FeedTopicInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding2 = reader.peekFieldEncoding();
                            Builder builder2 = builder;
                            int i = tag;
                            // Unrecognized tags are kept as raw values with their wire encoding,
                            // so a later encode writes them back.
                            builder2.addUnknownField(i, fieldEncoding2, fieldEncoding2.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public FeedSubTitleInfo redact(FeedSubTitleInfo value) {
            // Redaction edits a builder copy: baseInfo and each topic are redacted through their
            // own adapters, sub_title is kept as is, and unknown fields are cleared.
            Builder builder = value.newBuilder();
            if (builder.baseInfo != null) {
                builder.baseInfo = FeedBaseInfo.ADAPTER.redact(builder.baseInfo);
            }
            Internal.redactElements(builder.topics, FeedTopicInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedSubTitleInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public String sub_title;
        /**
         * Starts as an empty mutable list so decode can add topics without a setter call.
         */
        public List<FeedTopicInfo> topics = Internal.newMutableList();

        public Builder baseInfo(FeedBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Builder topics(List<FeedTopicInfo> topics) {
            // Null elements are refused here, yet the given list object is stored as is, so later
            // changes to it by the caller appear in the built message.
            Internal.checkElementsNotNull(topics);
            this.topics = topics;
            return this;
        }

        public FeedSubTitleInfo build() {
            // Unknown fields collected on this builder are passed to the new message along with
            // the three known fields.
            return new FeedSubTitleInfo(this.baseInfo, this.sub_title, this.topics, super.buildUnknownFields());
        }
    }
}
