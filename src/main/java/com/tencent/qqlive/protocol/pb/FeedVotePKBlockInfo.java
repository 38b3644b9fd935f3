/*
 * Protobuf message pairing a FeedBaseInfo (tag 1) with a FeedVotePKInfo (tag 2), built on the Wire
 * runtime. Instances are immutable. To change one, call newBuilder, which copies both fields and
 * the unknown-field bytes into a Builder, and then build() to make a new message. The nested
 * ProtoAdapter does the byte-level work. decode fills a Builder tag by tag, and encode writes tag
 * 1, then tag 2, then the preserved unknown bytes. encodedSize must add up to exactly what encode
 * writes. Either field may be null, which means it is absent on the wire.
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

public final class FeedVotePKBlockInfo extends Message<FeedVotePKBlockInfo, FeedVotePKBlockInfo.Builder> {
    /**
     * Single codec instance handed to super in the constructor; encoding, decoding and redaction
     * of every instance run through it.
     */
    public static final ProtoAdapter<FeedVotePKBlockInfo> ADAPTER = new ProtoAdapter_FeedVotePKBlockInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These tag numbers must match the cases in decode and the tags used by encode and
     * encodedSize, or fields will be read into the wrong slot.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo baseInfo;

    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.FeedVotePKInfo#ADAPTER")
    public final FeedVotePKInfo votePK;

    public FeedVotePKBlockInfo(FeedBaseInfo baseInfo, FeedVotePKInfo votePK) {
        // Messages created through this constructor carry no unknown fields.
        this(baseInfo, votePK, ByteString.EMPTY);
    }

    public FeedVotePKBlockInfo(FeedBaseInfo feedBaseInfo, FeedVotePKInfo feedVotePKInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseInfo = feedBaseInfo;
        this.votePK = feedVotePKInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.votePK = this.votePK;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedVotePKBlockInfo)) {
            return false;
        }
        FeedVotePKBlockInfo o = (FeedVotePKBlockInfo) other;
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.baseInfo, o.baseInfo) && Internal.equals(this.votePK, o.votePK);
    }

    @Override
    public int hashCode() {
        // The cache lives in the base Message and 0 means not yet computed, so a hash whose real
        // value is 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = unknownFields().hashCode();
        int i = 0;
        FeedBaseInfo feedBaseInfo = this.baseInfo;
        // Worked: with unknown-field hash u, baseInfo hash b and votePK hash v, the result is
        // ((u*37)+b)*37+v, that is u*1369+b*37+v with int overflow wrapping; a null field
        // contributes 0.
        int hashCode2 = ((result * 37) + (feedBaseInfo != null ? feedBaseInfo.hashCode() : 0)) * 37;
        FeedVotePKInfo feedVotePKInfo = this.votePK;
        if (feedVotePKInfo != null) {
            i = feedVotePKInfo.hashCode();
        }
        int hashCode3 = hashCode2 + i;
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.baseInfo != null) {
            sb.append(", baseInfo=");
            sb.append(this.baseInfo);
        }
        if (this.votePK != null) {
            sb.append(", votePK=");
            sb.append(this.votePK);
        }
        // Every part starts with ", ", so swapping the first two characters gives e.g.
        // FeedVotePKBlockInfo{baseInfo=...}; with both fields null the buffer is empty, replace
        // clamps its end index, and the result is FeedVotePKBlockInfo{}.
        StringBuilder replace = sb.replace(0, 2, "FeedVotePKBlockInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<FeedVotePKBlockInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public FeedVotePKInfo votePK;

        public Builder baseInfo(FeedBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder votePK(FeedVotePKInfo votePK) {
            this.votePK = votePK;
            return this;
        }

        @Override
        public FeedVotePKBlockInfo build() {
            // buildUnknownFields turns the bytes gathered by addUnknownField and addUnknownFields
            // into the ByteString the message keeps.
            return new FeedVotePKBlockInfo(this.baseInfo, this.votePK, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedVotePKBlockInfo extends ProtoAdapter<FeedVotePKBlockInfo> {
        ProtoAdapter_FeedVotePKBlockInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedVotePKBlockInfo.class);
        }

        @Override
        public int encodedSize(FeedVotePKBlockInfo value) {
            int i;
            int i2 = 0;
            if (value.baseInfo != null) {
                i = FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo);
            } else {
                i = 0;
            }
            if (value.votePK != null) {
                i2 = FeedVotePKInfo.ADAPTER.encodedSizeWithTag(2, value.votePK);
            }
            // Must equal the byte count encode writes, because a parent writing this message
            // length-delimited uses it as the length prefix; null fields add nothing.
            return i + i2 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedVotePKBlockInfo value) throws IOException {
            if (value.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            }
            if (value.votePK != null) {
                FeedVotePKInfo.ADAPTER.encodeWithTag(writer, 2, value.votePK);
            }
            // Fields this class does not know, kept by decode, are written back verbatim after the
            // known ones so a decode/encode round trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedVotePKBlockInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // -1 signals the end of this message's bytes; endMessage must get the token
                // returned by beginMessage to close the nested scope.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // If tag 1 appears more than once, the later value replaces the
                            // earlier one through the setter.
                            builder.baseInfo(FeedBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.votePK(FeedVotePKInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is kept as raw data in its own wire encoding instead
                            // of being dropped, and encode later writes it back.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public FeedVotePKBlockInfo redact(FeedVotePKBlockInfo value) {
            // Works on a copy from newBuilder, so the input message is untouched; nested messages
            // are redacted by their own adapters and unknown fields are discarded.
            Builder builder = value.newBuilder();
            if (builder.baseInfo != null) {
                builder.baseInfo = FeedBaseInfo.ADAPTER.redact(builder.baseInfo);
            }
            if (builder.votePK != null) {
                builder.votePK = FeedVotePKInfo.ADAPTER.redact(builder.votePK);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
