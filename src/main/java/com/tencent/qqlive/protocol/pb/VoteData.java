/*
 * Immutable protobuf message holding five optional scalars. Counts sit at tags 1, 2, 3 and 5 as
 * unsigned 32-bit varints, and a string sits at tag 4. Its adapter writes the non-null fields in
 * tag order followed by any unrecognised bytes. It reads a stream tag by tag into a Builder and
 * keeps unknown tags, so they survive a decode and re-encode. Instances are changed only by
 * copying through newBuilder and build.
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

public final class VoteData extends Message<VoteData, VoteData.Builder> {
    public static final ProtoAdapter<VoteData> ADAPTER = new ProtoAdapter_VoteData();
    /**
     * Protobuf defaults for the fields. The constructors and decode leave an absent field null
     * rather than substituting these, so readers must handle null.
     */
    public static final Integer DEFAULT_LIKE_NUMBER = 0;
    public static final Integer DEFAULT_UNLIKE_NUMBER = 0;
    public static final Integer DEFAULT_VOTED_COUNT = 0;
    public static final String DEFAULT_VOTE_KEY = "";
    public static final Integer DEFAULT_VOTE_LIMIT = 0;
    private static final long serialVersionUID = 0;
    /**
     * UINT32 is held in a signed Integer. A wire value of 4294967295 decodes to -1, and encoding
     * -1 writes 4294967295 back, so values above 2147483647 show up negative in Java.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer like_number;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 5)
    public final Integer unlike_number;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer voted_count;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String vote_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer vote_limit;

    /**
     * Parameters follow tag order 1 to 5 (like, voted, limit, key, unlike), not the alphabetical
     * order of the field declarations, so positional calls must match this sequence.
     */
    public VoteData(Integer like_number, Integer voted_count, Integer vote_limit, String vote_key, Integer unlike_number) {
        this(like_number, voted_count, vote_limit, vote_key, unlike_number, ByteString.EMPTY);
    }

    public VoteData(Integer like_number, Integer voted_count, Integer vote_limit, String vote_key, Integer unlike_number, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.like_number = like_number;
        this.voted_count = voted_count;
        this.vote_limit = vote_limit;
        this.vote_key = vote_key;
        this.unlike_number = unlike_number;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.like_number = this.like_number;
        builder.voted_count = this.voted_count;
        builder.vote_limit = this.vote_limit;
        builder.vote_key = this.vote_key;
        builder.unlike_number = this.unlike_number;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoteData)) {
            return false;
        }
        VoteData o = (VoteData) other;
        // All five fields and the unknown bytes must match. Internal.equals treats two nulls as
        // equal and a null against a value as unequal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.like_number, o.like_number) || !Internal.equals(this.voted_count, o.voted_count) || !Internal.equals(this.vote_limit, o.vote_limit) || !Internal.equals(this.vote_key, o.vote_key) || !Internal.equals(this.unlike_number, o.unlike_number)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached lazily in the base Message field. Concurrent first calls may both
        // compute it, but they store the same value.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown bytes and then tags 1 to 5 in order, multiplying by 37 before each
        // addition; a null field contributes 0.
        int result2 = (((((((((unknownFields().hashCode() * 37) + (this.like_number != null ? this.like_number.hashCode() : 0)) * 37) + (this.voted_count != null ? this.voted_count.hashCode() : 0)) * 37) + (this.vote_limit != null ? this.vote_limit.hashCode() : 0)) * 37) + (this.vote_key != null ? this.vote_key.hashCode() : 0)) * 37) + (this.unlike_number != null ? this.unlike_number.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.like_number != null) {
            builder.append(", like_number=");
            builder.append(this.like_number);
        }
        if (this.voted_count != null) {
            builder.append(", voted_count=");
            builder.append(this.voted_count);
        }
        if (this.vote_limit != null) {
            builder.append(", vote_limit=");
            builder.append(this.vote_limit);
        }
        if (this.vote_key != null) {
            builder.append(", vote_key=");
            builder.append(this.vote_key);
        }
        if (this.unlike_number != null) {
            builder.append(", unlike_number=");
            builder.append(this.unlike_number);
        }
        // Only present fields appear. A message with just vote_limit 3 prints
        // "VoteData{vote_limit=3}" once the leading ", " is swapped for the prefix.
        StringBuilder replace = builder.replace(0, 2, "VoteData{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Builder fields are public and unvalidated. Build passes them straight through, so a null
     * anywhere just means an absent field.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<VoteData, Builder> {
        public Integer like_number;
        public Integer unlike_number;
        public String vote_key;
        public Integer vote_limit;
        public Integer voted_count;

        public Builder like_number(Integer like_number) {
            this.like_number = like_number;
            return this;
        }

        public Builder voted_count(Integer voted_count) {
            this.voted_count = voted_count;
            return this;
        }

        public Builder vote_limit(Integer vote_limit) {
            this.vote_limit = vote_limit;
            return this;
        }

        public Builder vote_key(String vote_key) {
            this.vote_key = vote_key;
            return this;
        }

        public Builder unlike_number(Integer unlike_number) {
            this.unlike_number = unlike_number;
            return this;
        }

        @Override
        public VoteData build() {
            // buildUnknownFields returns the bytes gathered by addUnknownField during decode or
            // copied in by newBuilder.
            return new VoteData(this.like_number, this.voted_count, this.vote_limit, this.vote_key, this.unlike_number, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VoteData extends ProtoAdapter<VoteData> {
        ProtoAdapter_VoteData() {
            super(FieldEncoding.LENGTH_DELIMITED, VoteData.class);
        }

        @Override
        public int encodedSize(VoteData value) {
            // Each present field costs its tag key plus its value bytes. For example, like_number
            // 300 adds one key byte and two varint bytes, three in all.
            return (value.like_number != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.like_number) : 0) + (value.voted_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.voted_count) : 0) + (value.vote_limit != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.vote_limit) : 0) + (value.vote_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.vote_key) : 0) + (value.unlike_number != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.unlike_number) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VoteData value) throws IOException {
            if (value.like_number != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.like_number);
            }
            if (value.voted_count != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.voted_count);
            }
            if (value.vote_limit != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.vote_limit);
            }
            // The string is written as a length prefix followed by its UTF-8 bytes.
            if (value.vote_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vote_key);
            }
            if (value.unlike_number != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.unlike_number);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VoteData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 marks the end of this message's bytes. Any tag number outside 1 to 5 falls to
                // the default branch.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.like_number(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 2:
                            builder.voted_count(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 3:
                            builder.vote_limit(ProtoAdapter.UINT32.decode(reader));
                            break;
                        case 4:
                            builder.vote_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.unlike_number(ProtoAdapter.UINT32.decode(reader));
                            break;
                        default:
                            // The wire type is taken from the current key, so the raw value can be
                            // read past correctly and stored; a tag 6 varint, for example, stays
                            // in unknownFields.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage consumes the token from beginMessage and returns the reader to
                    // the enclosing message's scope.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public VoteData redact(VoteData value) {
            // No field here is annotated for redaction, so redacting only strips the unknown bytes
            // and keeps all five values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
