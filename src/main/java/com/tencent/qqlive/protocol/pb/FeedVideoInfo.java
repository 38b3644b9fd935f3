/*
 * Groups three optional nested messages into one immutable protobuf message: a FeedBaseInfo under
 * tag 1, a VideoBoard under tag 2 and a VideoPlayConfig under tag 3. Unrecognised fields are kept
 * as raw bytes. The nested Builder is filled either by callers or by the adapter's decode loop,
 * and build() hands its fields to the four-argument constructor. The private adapter keeps
 * encodedSize and encode in step by skipping the same null fields. redact rebuilds a copy with
 * every nested message redacted and unknown fields removed.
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

public final class FeedVideoInfo extends Message<FeedVideoInfo, FeedVideoInfo.Builder> {
    /**
     * Singleton adapter passed to the Message superclass by every constructor call so each
     * instance can encode itself.
     */
    public static final ProtoAdapter<FeedVideoInfo> ADAPTER = new ProtoAdapter_FeedVideoInfo();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER", tag = 1)
    public final FeedBaseInfo baseInfo;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER", tag = 2)
    public final VideoBoard videoBoard;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.VideoPlayConfig#ADAPTER", tag = 3)
    public final VideoPlayConfig videoConfig;

    /**
     * Mutable staging area whose fields start null, meaning absent; build() accepts any of them
     * unset.
     */
    public static final class Builder extends Message.Builder<FeedVideoInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public VideoBoard videoBoard;
        public VideoPlayConfig videoConfig;

        public Builder baseInfo(FeedBaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        public Builder videoBoard(VideoBoard videoBoard) {
            this.videoBoard = videoBoard;
            return this;
        }

        public Builder videoConfig(VideoPlayConfig videoConfig) {
            this.videoConfig = videoConfig;
            return this;
        }

        @Override
        public FeedVideoInfo build() {
            // Unknown fields gathered while decoding are handed to the constructor so they survive
            // into the message.
            return new FeedVideoInfo(this.baseInfo, this.videoBoard, this.videoConfig, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedVideoInfo extends ProtoAdapter<FeedVideoInfo> {
        ProtoAdapter_FeedVideoInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedVideoInfo.class);
        }

        @Override
        public int encodedSize(FeedVideoInfo value) {
            // Adds the tagged size of each nested message that is present to the raw unknown
            // length; with all three null, the result is just the unknown-field byte count.
            return (value.baseInfo != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.baseInfo) : 0)
                    + (value.videoBoard != null ? VideoBoard.ADAPTER.encodedSizeWithTag(2, value.videoBoard) : 0)
                    + (value.videoConfig != null ? VideoPlayConfig.ADAPTER.encodedSizeWithTag(3, value.videoConfig) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedVideoInfo value) throws IOException {
            // Writes tags in ascending order and skips null fields, matching exactly what
            // encodedSize counted.
            if (value.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.baseInfo);
            }
            if (value.videoBoard != null) {
                VideoBoard.ADAPTER.encodeWithTag(writer, 2, value.videoBoard);
            }
            if (value.videoConfig != null) {
                VideoPlayConfig.ADAPTER.encodeWithTag(writer, 3, value.videoConfig);
            }
            // Unknown bytes go last, so a decode and encode round trip keeps fields this class
            // does not recognise.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedVideoInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of the bounds opened by beginMessage; endMessage
                // with the same token must run after the loop to restore the reader.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A tag that appears twice overwrites the builder field, so the last value
                        // read wins.
                        builder.baseInfo(FeedBaseInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.videoBoard(VideoBoard.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.videoConfig(VideoPlayConfig.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with its own wire encoding and kept in the
                        // builder instead of being discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public FeedVideoInfo redact(FeedVideoInfo value) {
            // Works on a newBuilder copy, so the input message is untouched; each non-null nested
            // message is redacted by its own adapter.
            Builder builder = value.newBuilder();
            if (builder.baseInfo != null) {
                builder.baseInfo = FeedBaseInfo.ADAPTER.redact(builder.baseInfo);
            }
            if (builder.videoBoard != null) {
                builder.videoBoard = VideoBoard.ADAPTER.redact(builder.videoBoard);
            }
            if (builder.videoConfig != null) {
                builder.videoConfig = VideoPlayConfig.ADAPTER.redact(builder.videoConfig);
            }
            // Dropping unknown fields keeps unrecognised data out of the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public FeedVideoInfo(FeedBaseInfo baseInfo, VideoBoard videoBoard, VideoPlayConfig videoConfig) {
        // Convenience form for messages without unknown fields.
        this(baseInfo, videoBoard, videoConfig, ByteString.EMPTY);
    }

    public FeedVideoInfo(FeedBaseInfo baseInfo, VideoBoard videoBoard, VideoPlayConfig videoConfig, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseInfo = baseInfo;
        this.videoBoard = videoBoard;
        this.videoConfig = videoConfig;
    }

    @Override
    public Builder newBuilder() {
        // Nested messages are handed to the builder by reference, together with this message's
        // unknown fields.
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.videoBoard = this.videoBoard;
        builder.videoConfig = this.videoConfig;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedVideoInfo)) {
            return false;
        }
        FeedVideoInfo o = (FeedVideoInfo) other;
        // Equality includes unknown bytes, and each nested field is compared null-safely.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.baseInfo, o.baseInfo) && Internal.equals(this.videoBoard, o.videoBoard) && Internal.equals(this.videoConfig, o.videoConfig)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A cached 0 means not yet computed, so a hash that genuinely equals 0 is recomputed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Result is ((unknown*37 + baseInfo)*37 + videoBoard)*37 + videoConfig, using 0 for a null
        // field. For example, hashes 1, 2 and 3 with unknown hash u give ((37u + 1)*37 + 2)*37 +
        // 3.
        int hashCode = unknownFields().hashCode() * 37;
        result = (this.baseInfo != null ? this.baseInfo.hashCode() : 0) + hashCode;
        result = (this.videoBoard != null ? this.videoBoard.hashCode() : 0) + (result * 37);
        // i stays 0 when videoConfig is absent, so a missing config adds nothing to the last step.
        if (this.videoConfig != null) {
            i = this.videoConfig.hashCode();
        }
        result = (result * 37) + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.baseInfo != null) {
            builder.append(", baseInfo=").append(this.baseInfo);
        }
        if (this.videoBoard != null) {
            builder.append(", videoBoard=").append(this.videoBoard);
        }
        if (this.videoConfig != null) {
            builder.append(", videoConfig=").append(this.videoConfig);
        }
        // Every part starts with ", ", which the replace turns into the class prefix. A videoBoard
        // alone gives FeedVideoInfo{videoBoard=...}, and nothing set gives FeedVideoInfo{}.
        return builder.replace(0, 2, "FeedVideoInfo{").append('}').toString();
    }
}
