/*
 * Defines an immutable Wire protobuf message, with its binary codec, that holds a FeedBaseInfo
 * under tag 1 and an int64 comment_num under tag 2. FeedBaseInfo.ADAPTER sizes, writes, reads and
 * redacts the nested FeedBaseInfo, so this adapter adds only its own keys and the count. Values
 * pass from the Builder through build() into the frozen message. decode rebuilds a message through
 * a fresh Builder, keeping unrecognised tags as raw bytes that encode writes back after the known
 * fields.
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

public final class FeedCommentMoreInfo extends Message<FeedCommentMoreInfo, FeedCommentMoreInfo.Builder> {
    public static final ProtoAdapter<FeedCommentMoreInfo> ADAPTER = new ProtoAdapter_FeedCommentMoreInfo();
    /**
     * Zero count; an absent comment_num decodes to null rather than to this value.
     */
    public static final Long DEFAULT_COMMENT_NUM = 0L;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo base_info;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long comment_num;

    public FeedCommentMoreInfo(FeedBaseInfo base_info, Long comment_num) {
        this(base_info, comment_num, ByteString.EMPTY);
    }

    /**
     * Either argument may be null, meaning that field is omitted from the encoding.
     */
    public FeedCommentMoreInfo(FeedBaseInfo base_info, Long comment_num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        this.comment_num = comment_num;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes, so build() on an unmodified builder returns an
        // equal message.
        Builder builder = new Builder();
        builder.base_info = this.base_info;
        builder.comment_num = this.comment_num;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedCommentMoreInfo)) {
            return false;
        }
        FeedCommentMoreInfo o = (FeedCommentMoreInfo) other;
        // Equality checks the unknown bytes first, then base_info deeply through its own equals,
        // then comment_num; two nulls count as equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.base_info, o.base_info) && Internal.equals(this.comment_num, o.comment_num);
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-computed marker for the cached hash, so a hash that really is 0 is
        // recomputed on each call; the computation folds unknown bytes, base_info and comment_num
        // with a multiplier of 37.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + (this.comment_num != null ? this.comment_num.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.base_info != null) {
            builder.append(", base_info=").append(this.base_info);
        }
        if (this.comment_num != null) {
            builder.append(", comment_num=").append(this.comment_num);
        }
        // With only comment_num = 12 set, the first two characters of ", comment_num=12" are
        // replaced, giving FeedCommentMoreInfo{comment_num=12}.
        return builder.replace(0, 2, "FeedCommentMoreInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_FeedCommentMoreInfo extends ProtoAdapter<FeedCommentMoreInfo> {
        ProtoAdapter_FeedCommentMoreInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedCommentMoreInfo.class);
        }

        @Override
        public int encodedSize(FeedCommentMoreInfo value) {
            int i;
            if (value.base_info != null) {
                i = FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info);
            } else {
                i = 0;
            }
            // A set count costs 1 key byte plus its varint: comment_num = 300 needs two varint
            // bytes, so 3 bytes in all, and a zero count still costs 2, since only null is
            // skipped. The result must match encode(), because a parent writes it as the length
            // prefix.
            return i + (value.comment_num != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_num) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedCommentMoreInfo value) throws IOException {
            if (value.base_info != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            }
            if (value.comment_num != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_num);
            }
            // Unknown bytes follow the known fields exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedCommentMoreInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes; endMessage(token) closes the range
                // opened by beginMessage.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A repeated tag overwrites the earlier value; a second base_info replaces the
                // first rather than merging into it.
                switch (tag) {
                    case 1:
                        builder.base_info(FeedBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.comment_num(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read by wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public FeedCommentMoreInfo redact(FeedCommentMoreInfo value) {
            // Only base_info is redacted, via FeedBaseInfo.ADAPTER, which in turn redacts its
            // user_info; comment_num is kept and unknown fields are removed.
            Builder builder = value.newBuilder();
            if (builder.base_info != null) {
                builder.base_info = FeedBaseInfo.ADAPTER.redact(builder.base_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields start null, and build() performs no validation, so any combination of set and unset
     * fields is accepted.
     */
    public static final class Builder extends Message.Builder<FeedCommentMoreInfo, Builder> {
        public FeedBaseInfo base_info;
        public Long comment_num;

        public Builder base_info(FeedBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        public Builder comment_num(Long comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        @Override
        public FeedCommentMoreInfo build() {
            return new FeedCommentMoreInfo(this.base_info, this.comment_num, super.buildUnknownFields());
        }
    }
}
