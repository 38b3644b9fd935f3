/*
 * Wire protobuf message of three optional strings: reason_data_key (tag 1), reason (tag 2) and
 * feed_back_type (tag 3), used as the element type of FeedBackBoard's repeated reason list. It is
 * built through the nested Builder or decoded by ADAPTER, and is immutable once built; newBuilder
 * copies its values back into a builder for edits. Tags met while decoding that are not among
 * these three are kept as raw bytes and written back after the known fields.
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

public final class FeedBackReason extends Message<FeedBackReason, FeedBackReason.Builder> {
    /**
     * Codec shared by every instance; FeedBackBoard's adapter also calls it for each element of
     * its reason list.
     */
    public static final ProtoAdapter<FeedBackReason> ADAPTER = new ProtoAdapter_FeedBackReason();
    public static final String DEFAULT_FEED_BACK_TYPE = "";
    public static final String DEFAULT_REASON = "";
    public static final String DEFAULT_REASON_DATA_KEY = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String feed_back_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String reason;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String reason_data_key;

    /**
     * Mutable staging area; fields left unset stay null and are then left out of the encoded
     * bytes.
     */
    public static final class Builder extends Message.Builder<FeedBackReason, Builder> {
        public String feed_back_type;
        public String reason;
        public String reason_data_key;

        public Builder feed_back_type(String feed_back_type) {
            this.feed_back_type = feed_back_type;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder reason_data_key(String reason_data_key) {
            this.reason_data_key = reason_data_key;
            return this;
        }

        @Override
        public FeedBackReason build() {
            // Constructor arguments follow tag order (reason_data_key, reason, feed_back_type),
            // then the unknown fields collected during decode.
            return new FeedBackReason(this.reason_data_key, this.reason, this.feed_back_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedBackReason extends ProtoAdapter<FeedBackReason> {
        ProtoAdapter_FeedBackReason() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedBackReason.class);
        }

        @Override
        public int encodedSize(FeedBackReason feedBackReason) {
            // Sum of the tagged size of each non-null string plus the raw unknown bytes, matching
            // what encode writes. For example, reason "abc" alone costs one key byte for tag 2,
            // one length byte and three payload bytes, 5 in all.
            return (((feedBackReason.reason_data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, feedBackReason.reason_data_key) : 0) + (feedBackReason.reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, feedBackReason.reason) : 0)) + (feedBackReason.feed_back_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, feedBackReason.feed_back_type) : 0)) + feedBackReason.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedBackReason feedBackReason) throws IOException {
            // Writes the fields in tag order 1, 2, 3 and skips any that are null.
            if (feedBackReason.reason_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, feedBackReason.reason_data_key);
            }
            if (feedBackReason.reason != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, feedBackReason.reason);
            }
            if (feedBackReason.feed_back_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, feedBackReason.feed_back_type);
            }
            // Unknown bytes go last, so fields this class does not know survive a round trip.
            writer.writeBytes(feedBackReason.unknownFields());
        }

        @Override
        public FeedBackReason decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A -1 tag marks the end of this message's bytes and leads to the build below.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag repeats in the input, the last value read wins, because
                            // each setter overwrites the previous one.
                            builder.reason_data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.reason(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.feed_back_type(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read by its wire encoding and kept raw for
                            // re-encoding.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public FeedBackReason redact(FeedBackReason feedBackReason) {
            Builder newBuilder = feedBackReason.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form with no unknown fields.
     */
    public FeedBackReason(String reason_data_key, String reason, String feed_back_type) {
        this(reason_data_key, reason, feed_back_type, ByteString.EMPTY);
    }

    /**
     * Strings are stored as given, null included; a null field counts as absent in encode, equals
     * and toString.
     */
    public FeedBackReason(String reason_data_key, String reason, String feed_back_type, ByteString byteString) {
        super(ADAPTER, byteString);
        this.reason_data_key = reason_data_key;
        this.reason = reason;
        this.feed_back_type = feed_back_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Plain field copy: strings are immutable, so the builder and this message can share them.
        builder.reason_data_key = this.reason_data_key;
        builder.reason = this.reason;
        builder.feed_back_type = this.feed_back_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedBackReason)) {
            return false;
        }
        FeedBackReason feedBackReason = (FeedBackReason) obj;
        // All four parts must match: the unknown bytes and each string, compared null-safely.
        if (!(unknownFields().equals(feedBackReason.unknownFields()) && Internal.equals(this.reason_data_key, feedBackReason.reason_data_key) && Internal.equals(this.reason, feedBackReason.reason) && Internal.equals(this.feed_back_type, feedBackReason.feed_back_type))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Cached in the base-class field; 0 means not yet computed.
        int i = this.hashCode;
        if (i == 0) {
            // Each step multiplies the running value by 37 before adding the next hash, taking 0
            // for a null field, in the order unknown fields, reason_data_key, reason,
            // feed_back_type.
            int reasonHash = 0;
            i = ((unknownFields().hashCode() * 37) + (this.reason_data_key != null ? this.reason_data_key.hashCode() : 0)) * 37;
            if (this.reason != null) {
                reasonHash = this.reason.hashCode();
            }
            i = ((i + reasonHash) * 37) + (this.feed_back_type != null ? this.feed_back_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.reason_data_key != null) {
            stringBuilder.append(", reason_data_key=");
            stringBuilder.append(this.reason_data_key);
        }
        if (this.reason != null) {
            stringBuilder.append(", reason=");
            stringBuilder.append(this.reason);
        }
        if (this.feed_back_type != null) {
            stringBuilder.append(", feed_back_type=");
            stringBuilder.append(this.feed_back_type);
        }
        // Swaps the first ", " for the class prefix. With only reason "x" set this gives
        // FeedBackReason{reason=x}; with nothing set it gives FeedBackReason{}.
        return stringBuilder.replace(0, 2, "FeedBackReason{").append('}').toString();
    }
}
