/*
 * Wraps a single optional VideoBoardAdConfig on tag 1 in an immutable protobuf message. The nested
 * adapter decodes by filling a Builder and calling build(), and encodes by writing the config when
 * it is present and then any unknown fields. A null config means the field is absent: it writes no
 * bytes and counts 0 toward the hash. redact() goes through newBuilder() and redacts the nested
 * config through that type's own adapter.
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

public final class VideoItemAdsInfo extends Message<VideoItemAdsInfo, VideoItemAdsInfo.Builder> {
    public static final ProtoAdapter<VideoItemAdsInfo> ADAPTER = new ProtoAdapter_VideoItemAdsInfo();
    private static final long serialVersionUID = 0;
    /**
     * Optional tag 1; null means absent.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardAdConfig#ADAPTER")
    public final VideoBoardAdConfig ad_config;

    public static final class Builder extends Message.Builder<VideoItemAdsInfo, Builder> {
        public VideoBoardAdConfig ad_config;

        /**
         * Stores the config object as given.
         */
        public Builder ad_config(VideoBoardAdConfig videoBoardAdConfig) {
            this.ad_config = videoBoardAdConfig;
            return this;
        }

        @Override
        public VideoItemAdsInfo build() {
            return new VideoItemAdsInfo(this.ad_config, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoItemAdsInfo extends ProtoAdapter<VideoItemAdsInfo> {
        ProtoAdapter_VideoItemAdsInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoItemAdsInfo.class);
        }

        @Override
        public int encodedSize(VideoItemAdsInfo videoItemAdsInfo) {
            // Must match encode(): a null config adds 0 bytes, otherwise the tagged size of the
            // nested message, plus the raw length of the unknown fields.
            return (videoItemAdsInfo.ad_config != null ? VideoBoardAdConfig.ADAPTER.encodedSizeWithTag(1, videoItemAdsInfo.ad_config) : 0) + videoItemAdsInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoItemAdsInfo videoItemAdsInfo) throws IOException {
            // The nested config is written before the unknown bytes.
            if (videoItemAdsInfo.ad_config != null) {
                VideoBoardAdConfig.ADAPTER.encodeWithTag(writer, 1, videoItemAdsInfo.ad_config);
            }
            writer.writeBytes(videoItemAdsInfo.unknownFields());
        }

        @Override
        public VideoItemAdsInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier config rather than merging with
                        // it, so the last one on the wire wins.
                        builder.ad_config(VideoBoardAdConfig.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept with their encoding so they survive a round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoItemAdsInfo redact(VideoItemAdsInfo videoItemAdsInfo) {
            // The nested config is redacted through its own adapter only when it is present, and
            // the unknown fields are then dropped.
            Builder newBuilder = videoItemAdsInfo.newBuilder();
            if (newBuilder.ad_config != null) {
                newBuilder.ad_config = VideoBoardAdConfig.ADAPTER.redact(newBuilder.ad_config);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Passes ByteString.EMPTY, so a message built this way has no unknown fields.
     */
    public VideoItemAdsInfo(VideoBoardAdConfig videoBoardAdConfig) {
        this(videoBoardAdConfig, ByteString.EMPTY);
    }

    public VideoItemAdsInfo(VideoBoardAdConfig videoBoardAdConfig, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ad_config = videoBoardAdConfig;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ad_config = this.ad_config;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoItemAdsInfo)) {
            return false;
        }
        VideoItemAdsInfo videoItemAdsInfo = (VideoItemAdsInfo) obj;
        // Both the unknown fields and the config must match for two messages to be equal.
        if (!unknownFields().equals(videoItemAdsInfo.unknownFields()) || !Internal.equals(this.ad_config, videoItemAdsInfo.ad_config)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The cached hash uses 0 to mean "not computed", so a real hash of 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With u as the unknown-field hash and no config, the result is u×37; a present config
        // adds its own hash.
        int hashCode = (unknownFields().hashCode() * 37) + (this.ad_config != null ? this.ad_config.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.ad_config != null) {
            stringBuilder.append(", ad_config=").append(this.ad_config);
        }
        // Strips the leading ", " from the first part; with no config the builder is empty and the
        // result is "VideoItemAdsInfo{}".
        return stringBuilder.replace(0, 2, "VideoItemAdsInfo{").append('}').toString();
    }
}
