/*
 * Defines an immutable Wire protobuf message, with its binary codec, that pairs a FeedBaseInfo
 * (tag 1) with a CommentFeed (tag 2) and an optional int32 comment_feed_index (tag 3). Both nested
 * messages are sized, written, read and redacted through their own ADAPTER instances, so this
 * adapter only adds its tag keys, the length prefixes and the index. The Builder collects values
 * and build() freezes them. decode fills a fresh Builder tag by tag, keeping unrecognised tags as
 * raw bytes that encode writes back after the known fields.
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

public final class FeedCommentInfo extends Message<FeedCommentInfo, FeedCommentInfo.Builder> {
    public static final ProtoAdapter<FeedCommentInfo> ADAPTER = new ProtoAdapter_FeedCommentInfo();
    /**
     * Zero value for the index; an absent index decodes to null, not to this value.
     */
    public static final Integer DEFAULT_COMMENT_FEED_INDEX = 0;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo base_info;
    /**
     * Declared between the two messages but carries tag 3, so it is encoded last of the three
     * known fields.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer comment_feed_index;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.CommentFeed#ADAPTER")
    public final CommentFeed comment_feed_info;

    public FeedCommentInfo(FeedBaseInfo base_info, CommentFeed comment_feed_info, Integer comment_feed_index) {
        this(base_info, comment_feed_info, comment_feed_index, ByteString.EMPTY);
    }

    /**
     * Any of the three arguments may be null, meaning that field is left out of the encoding;
     * nested messages are held by reference.
     */
    public FeedCommentInfo(FeedBaseInfo base_info, CommentFeed comment_feed_info, Integer comment_feed_index, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        this.comment_feed_info = comment_feed_info;
        this.comment_feed_index = comment_feed_index;
    }

    @Override
    public Builder newBuilder() {
        // Copies the fields and the unknown bytes, so an unmodified builder rebuilds an equal
        // message.
        Builder builder = new Builder();
        builder.base_info = this.base_info;
        builder.comment_feed_info = this.comment_feed_info;
        builder.comment_feed_index = this.comment_feed_index;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedCommentInfo)) {
            return false;
        }
        FeedCommentInfo o = (FeedCommentInfo) other;
        // Nested messages compare with their own equals, so equality goes deep through
        // FeedBaseInfo and CommentFeed; differing unknown bytes alone make two messages unequal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.base_info, o.base_info) && Internal.equals(this.comment_feed_info, o.comment_feed_info) && Internal.equals(this.comment_feed_index, o.comment_feed_index);
    }

    @Override
    public int hashCode() {
        // Cached with 0 as the not-yet-computed marker; the sum starts from the unknown bytes,
        // then takes each field in tag order, multiplying by 37 at each step, with null fields
        // adding 0.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((((unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + (this.comment_feed_info != null ? this.comment_feed_info.hashCode() : 0)) * 37) + (this.comment_feed_index != null ? this.comment_feed_index.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.base_info != null) {
            builder.append(", base_info=").append(this.base_info);
        }
        if (this.comment_feed_info != null) {
            builder.append(", comment_feed_info=").append(this.comment_feed_info);
        }
        if (this.comment_feed_index != null) {
            builder.append(", comment_feed_index=").append(this.comment_feed_index);
        }
        // Drops the leading ", " of the first present field: a message with only
        // comment_feed_index = 2 prints as FeedCommentInfo{comment_feed_index=2}, and one with no
        // fields set prints as FeedCommentInfo{}.
        return builder.replace(0, 2, "FeedCommentInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_FeedCommentInfo extends ProtoAdapter<FeedCommentInfo> {
        ProtoAdapter_FeedCommentInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedCommentInfo.class);
        }

        @Override
        public int encodedSize(FeedCommentInfo value) {
            // Must equal what encode() writes, because a parent uses it as this message's length
            // prefix; the nested sizes come from the FeedBaseInfo and CommentFeed adapters and
            // already include their own length prefix. An index of 2 costs 2 bytes, while a
            // negative index costs 11, because protobuf sign-extends a negative int32 to a 10-byte
            // varint.
            return (value.base_info != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0) + (value.comment_feed_info != null ? CommentFeed.ADAPTER.encodedSizeWithTag(2, value.comment_feed_info) : 0) + (value.comment_feed_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.comment_feed_index) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedCommentInfo value) throws IOException {
            if (value.base_info != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            }
            if (value.comment_feed_info != null) {
                CommentFeed.ADAPTER.encodeWithTag(writer, 2, value.comment_feed_info);
            }
            if (value.comment_feed_index != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.comment_feed_index);
            }
            // Unknown bytes are appended after tags 1 to 3, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedCommentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the bytes bounded by beginMessage are used up;
                // endMessage(token) must then be called before building.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A repeated tag replaces the previous value; a second base_info or
                // comment_feed_info is not merged into the first.
                switch (tag) {
                    case 1:
                        builder.base_info(FeedBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.comment_feed_info(CommentFeed.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.comment_feed_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unknown tags are captured with their wire type, so encode() can re-emit
                        // them unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public FeedCommentInfo redact(FeedCommentInfo value) {
            // Redacts both nested messages through their own adapters and drops unknown fields;
            // comment_feed_index is copied as is.
            Builder builder = value.newBuilder();
            if (builder.base_info != null) {
                builder.base_info = FeedBaseInfo.ADAPTER.redact(builder.base_info);
            }
            if (builder.comment_feed_info != null) {
                builder.comment_feed_info = CommentFeed.ADAPTER.redact(builder.comment_feed_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields start null, and build() adds no defaults or checks, so unset fields stay absent in
     * the built message.
     */
    public static final class Builder extends Message.Builder<FeedCommentInfo, Builder> {
        public FeedBaseInfo base_info;
        public Integer comment_feed_index;
        public CommentFeed comment_feed_info;

        public Builder base_info(FeedBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        public Builder comment_feed_info(CommentFeed comment_feed_info) {
            this.comment_feed_info = comment_feed_info;
            return this;
        }

        public Builder comment_feed_index(Integer comment_feed_index) {
            this.comment_feed_index = comment_feed_index;
            return this;
        }

        @Override
        public FeedCommentInfo build() {
            return new FeedCommentInfo(this.base_info, this.comment_feed_info, this.comment_feed_index, super.buildUnknownFields());
        }
    }
}
