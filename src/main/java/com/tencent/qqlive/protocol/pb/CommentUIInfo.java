/*
 * Defines an immutable protobuf message with an optional 64-bit count (tag 1) and an optional
 * string (tag 2), plus unrecognised fields kept as raw bytes. The nested adapter encodes only the
 * set fields, in tag order. It decodes tags into a Builder until the reader signals the end and
 * keeps unknown tags for re-encoding. newBuilder and build move values between the immutable
 * message and its mutable Builder.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CommentUIInfo extends Message<CommentUIInfo, CommentUIInfo.Builder> {
    public static final ProtoAdapter<CommentUIInfo> ADAPTER = new ProtoAdapter_CommentUIInfo();
    /**
     * The constructors never apply this default; a null comment_count means the field is absent
     * and is left off the wire.
     */
    public static final Long DEFAULT_COMMENT_COUNT = Long.valueOf(0);
    public static final String DEFAULT_COMMENT_TIPS = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long comment_count;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String comment_tips;

    public CommentUIInfo(Long l, String str) {
        // ByteString.EMPTY means the message starts with no unknown fields.
        this(l, str, ByteString.EMPTY);
    }

    public CommentUIInfo(Long l, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.comment_count = l;
        this.comment_tips = str;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.comment_count = this.comment_count;
        builder.comment_tips = this.comment_tips;
        // Carrying the unknown bytes into the builder lets a rebuilt message re-encode them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentUIInfo)) {
            return false;
        }
        CommentUIInfo commentUIInfo = (CommentUIInfo) obj;
        // The comparisons are null-safe, and the unknown bytes must match as well as the two known
        // fields.
        if (!unknownFields().equals(commentUIInfo.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.comment_count, commentUIInfo.comment_count) || !com.squareup.wire.internal.Internal.equals(this.comment_tips, commentUIInfo.comment_tips)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a real hash of 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = (unknownFields().hashCode() * 37) + (this.comment_count != null ? this.comment_count.hashCode() : 0);
            // i is still 0 at this point, so a null comment_tips adds nothing. For example, an
            // unknown-field hash h, count 5 (Long hash 5) and null tips give (h*37+5)*37.
            if (this.comment_tips != null) {
                i = this.comment_tips.hashCode();
            }
            i = (hashCode * 37) + i;
            this.hashCode = i;
        }
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.comment_count != null) {
            sb.append(", comment_count=").append(this.comment_count);
        }
        if (this.comment_tips != null) {
            sb.append(", comment_tips=").append(this.comment_tips);
        }
        // Strips the leading ", " of the first present field; with both fields null the builder is
        // empty and the result is CommentUIInfo{}.
        return sb.replace(0, 2, "CommentUIInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentUIInfo extends ProtoAdapter<CommentUIInfo> {
        ProtoAdapter_CommentUIInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CommentUIInfo.class);
        }

        public int encodedSize(CommentUIInfo commentUIInfo) {
            // Must match encode field for field: a null value contributes no bytes, and unknown
            // fields count at their raw size.
            return (commentUIInfo.comment_count != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, commentUIInfo.comment_count) : 0) + (commentUIInfo.comment_tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, commentUIInfo.comment_tips) : 0) + commentUIInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CommentUIInfo commentUIInfo) throws IOException {
            if (commentUIInfo.comment_count != null) {
                // INT64 is written as a varint, so small non-negative counts take few bytes while
                // negative ones take the full ten.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, commentUIInfo.comment_count);
            }
            if (commentUIInfo.comment_tips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, commentUIInfo.comment_tips);
            }
            writer.writeBytes(commentUIInfo.unknownFields());
        }

        public CommentUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    // Closing with the token from beginMessage ends this message's bounds; -1 from
                    // nextTag means its bytes are exhausted.
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.comment_count(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.comment_tips(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by the raw adapter for their wire type and
                        // kept so that encode writes them back out.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * With no nested messages here, redaction only drops unknown fields; the count and the
         * tips are kept as they are.
         */
        public CommentUIInfo redact(CommentUIInfo commentUIInfo) {
            Builder newBuilder = commentUIInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder for the two fields; either may be left null when build is called.
     */
    public static final class Builder extends Message.Builder<CommentUIInfo, Builder> {
        public Long comment_count;
        public String comment_tips;

        public Builder comment_count(Long l) {
            this.comment_count = l;
            return this;
        }

        public Builder comment_tips(String str) {
            this.comment_tips = str;
            return this;
        }

        public CommentUIInfo build() {
            return new CommentUIInfo(this.comment_count, this.comment_tips, super.buildUnknownFields());
        }
    }
}
