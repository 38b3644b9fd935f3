/*
 * Pairs an optional TopicInfo under tag 1 with an optional Operation under tag 2 in an immutable
 * protobuf message, and keeps unrecognised fields as raw bytes. FeedTitleInfo stores a list of
 * these under its tag 3. The nested Builder is filled by callers or by decode, and build() passes
 * its values plus gathered unknown fields to the constructor. The private adapter sizes, writes
 * and reads the bytes. redact rebuilds a copy with both nested messages redacted.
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

public final class FeedTopicInfo extends Message<FeedTopicInfo, FeedTopicInfo.Builder> {
    /**
     * Named in FeedTitleInfo's tag-3 annotation and used there to size, write, read and redact
     * each topic in its list.
     */
    public static final ProtoAdapter<FeedTopicInfo> ADAPTER = new ProtoAdapter_FeedTopicInfo();
    private static final long serialVersionUID = 0;
    /**
     * Declared before topic although its tag is higher; wire order comes from encode, which writes
     * tag 1 first.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER", tag = 2)
    public final Operation operation;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.TopicInfo#ADAPTER", tag = 1)
    public final TopicInfo topic;

    public static final class Builder extends Message.Builder<FeedTopicInfo, Builder> {
        public Operation operation;
        public TopicInfo topic;

        public Builder topic(TopicInfo topic) {
            this.topic = topic;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        @Override
        public FeedTopicInfo build() {
            // Unknown fields collected while decoding are handed on so they survive into the built
            // message.
            return new FeedTopicInfo(this.topic, this.operation, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedTopicInfo extends ProtoAdapter<FeedTopicInfo> {
        ProtoAdapter_FeedTopicInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedTopicInfo.class);
        }

        @Override
        public int encodedSize(FeedTopicInfo value) {
            // A null nested field adds nothing here and is also skipped by encode, which keeps the
            // size equal to the bytes actually written.
            return (value.topic != null ? TopicInfo.ADAPTER.encodedSizeWithTag(1, value.topic) : 0)
                    + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(2, value.operation) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedTopicInfo value) throws IOException {
            if (value.topic != null) {
                TopicInfo.ADAPTER.encodeWithTag(writer, 1, value.topic);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 2, value.operation);
            }
            // Raw unknown bytes follow the known fields, so unrecognised data is preserved when
            // the message is written back out.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedTopicInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // Loops until nextTag returns -1 at the end of this message's bounds; beginMessage
                // and endMessage must bracket the loop with the same token.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If a tag repeats, each decode overwrites the builder field, so the last
                        // occurrence wins.
                        builder.topic(TopicInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.operation(Operation.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag keeps its original wire encoding and is stored
                        // rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public FeedTopicInfo redact(FeedTopicInfo value) {
            // Redacts a copy, so the original stays unchanged; unknown fields are removed from the
            // result.
            Builder builder = value.newBuilder();
            if (builder.topic != null) {
                builder.topic = TopicInfo.ADAPTER.redact(builder.topic);
            }
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public FeedTopicInfo(TopicInfo topic, Operation operation) {
        this(topic, operation, ByteString.EMPTY);
    }

    public FeedTopicInfo(TopicInfo topic, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic = topic;
        this.operation = operation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.topic = this.topic;
        builder.operation = this.operation;
        // Carries the unknown fields over so a rebuilt message still writes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedTopicInfo)) {
            return false;
        }
        FeedTopicInfo o = (FeedTopicInfo) other;
        // Unknown bytes take part in equality, alongside null-safe comparisons of both nested
        // fields.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.topic, o.topic) && Internal.equals(this.operation, o.operation)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A cached 0 means not yet computed, so a genuine hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Result is (unknown*37 + topic)*37 + operation with 0 for a null field. For example,
        // topic hash 3 and operation hash 4 give (37u + 3)*37 + 4 for unknown hash u.
        int hashCode = unknownFields().hashCode() * 37;
        result = (this.topic != null ? this.topic.hashCode() : 0) + hashCode;
        if (this.operation != null) {
            i = this.operation.hashCode();
        }
        result = (result * 37) + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.topic != null) {
            builder.append(", topic=").append(this.topic);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        // Each appended part begins with ", ", which the replace turns into the class prefix. An
        // operation alone gives FeedTopicInfo{operation=...}, and nothing set gives
        // FeedTopicInfo{}.
        return builder.replace(0, 2, "FeedTopicInfo{").append('}').toString();
    }
}
