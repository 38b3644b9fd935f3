/*
 * Holds a poster, a video item and an ad configuration as one immutable protobuf message, and each
 * of the three may be null when absent. The nested ProtoAdapter turns instances into wire bytes
 * and back. It writes tags 1, 2 and 3 in that order, then any unknown fields kept from decoding,
 * so data the schema does not know survives a round trip. Builder is the mutable side: newBuilder
 * copies an instance into it, and both decode and redact finish through build. equals, hashCode
 * and toString cover the same three fields plus the unknown bytes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoBoard extends Message<VideoBoard, VideoBoard.Builder> {
    /**
     * One shared codec; the constructors hand it to the Message base, so every instance serializes
     * through it.
     */
    public static final ProtoAdapter<VideoBoard> ADAPTER = new ProtoAdapter_VideoBoard();
    private static final long serialVersionUID = 0;
    /**
     * Declared before the other fields but carries tag 3, so it is written last; wire order
     * follows encode, not declaration order.
     */
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardAdConfig#ADAPTER")
    public final VideoBoardAdConfig ad_config;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.VideoItemData#ADAPTER")
    public final VideoItemData video_item_data;

    public VideoBoard(Poster poster, VideoItemData video_item_data, VideoBoardAdConfig ad_config) {
        // For callers building from scratch: ByteString.EMPTY here means the message carries no
        // unknown fields.
        this(poster, video_item_data, ad_config, ByteString.EMPTY);
    }

    /**
     * The ByteString holds raw bytes of fields this schema does not know; decode and Builder.build
     * pass them through so encode can write them back unchanged.
     */
    public VideoBoard(Poster poster, VideoItemData video_item_data, VideoBoardAdConfig ad_config, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.video_item_data = video_item_data;
        this.ad_config = ad_config;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.video_item_data = this.video_item_data;
        builder.ad_config = this.ad_config;
        // Unknown fields are copied as well, so a round trip through the builder keeps them unless
        // clearUnknownFields is called.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoBoard)) {
            return false;
        }
        VideoBoard videoBoard = (VideoBoard) obj;
        // Unknown bytes count toward equality, so two boards with the same three fields but
        // different extra data are not equal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(videoBoard.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.poster, videoBoard.poster) || !com.squareup.wire.internal.Internal.equals(this.video_item_data, videoBoard.video_item_data) || !com.squareup.wire.internal.Internal.equals(this.ad_config, videoBoard.ad_config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the base class cache field, where 0 means not yet computed; a hash that really
        // works out to 0 is recomputed on each call, which gives the same answer because the
        // message is immutable.
        int result = this.hashCode;
        if (result == 0) {
            // Combines as ((unknown*37 + poster)*37 + video_item_data)*37 + ad_config, with 0 used
            // for each null field.
            int unknownFieldsHash = unknownFields().hashCode() * 37;
            Poster poster = this.poster;
            int adConfigHash = 0;
            int posterHash = (unknownFieldsHash + (poster != null ? poster.hashCode() : 0)) * 37;
            VideoItemData videoItemData = this.video_item_data;
            int videoItemDataHash = (posterHash + (videoItemData != null ? videoItemData.hashCode() : 0)) * 37;
            VideoBoardAdConfig videoBoardAdConfig = this.ad_config;
            if (videoBoardAdConfig != null) {
                adConfigHash = videoBoardAdConfig.hashCode();
            }
            result = videoItemDataHash + adConfigHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only non-null fields are listed, each prefixed with a comma and a space.
        if (this.poster != null) {
            sb.append(", poster=");
            sb.append(this.poster);
        }
        if (this.video_item_data != null) {
            sb.append(", video_item_data=");
            sb.append(this.video_item_data);
        }
        if (this.ad_config != null) {
            sb.append(", ad_config=");
            sb.append(this.ad_config);
        }
        // Overwrites the leading ", " of the first entry with the class name. With poster and
        // ad_config set, the result reads VideoBoard{poster=..., ad_config=...}. With nothing set,
        // replace clamps the range on the empty builder and yields VideoBoard{}.
        StringBuilder replace = sb.replace(0, 2, "VideoBoard{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_VideoBoard extends ProtoAdapter<VideoBoard> {
        ProtoAdapter_VideoBoard() {
            // LENGTH_DELIMITED because a VideoBoard nested in another message is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, VideoBoard.class);
        }

        /**
         * Must give exactly the byte count that encode writes, because an enclosing writer uses it
         * for the length prefix. Each present field costs its tag key, its length prefix and its
         * body, and absent fields cost nothing.
         */
        @Override
        public int encodedSize(VideoBoard videoBoard) {
            int posterSize;
            int videoItemDataSize;
            Poster poster = videoBoard.poster;
            int adConfigSize = 0;
            if (poster != null) {
                posterSize = Poster.ADAPTER.encodedSizeWithTag(1, poster);
            } else {
                posterSize = 0;
            }
            VideoItemData videoItemData = videoBoard.video_item_data;
            if (videoItemData != null) {
                videoItemDataSize = VideoItemData.ADAPTER.encodedSizeWithTag(2, videoItemData);
            } else {
                videoItemDataSize = 0;
            }
            int subtotal = posterSize + videoItemDataSize;
            VideoBoardAdConfig videoBoardAdConfig = videoBoard.ad_config;
            if (videoBoardAdConfig != null) {
                adConfigSize = VideoBoardAdConfig.ADAPTER.encodedSizeWithTag(3, videoBoardAdConfig);
            }
            // Unknown fields are written verbatim, so their raw size is added as is.
            return subtotal + adConfigSize + videoBoard.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoBoard videoBoard) throws IOException {
            Poster poster = videoBoard.poster;
            if (poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, poster);
            }
            VideoItemData videoItemData = videoBoard.video_item_data;
            if (videoItemData != null) {
                VideoItemData.ADAPTER.encodeWithTag(writer, 2, videoItemData);
            }
            VideoBoardAdConfig videoBoardAdConfig = videoBoard.ad_config;
            if (videoBoardAdConfig != null) {
                VideoBoardAdConfig.ADAPTER.encodeWithTag(writer, 3, videoBoardAdConfig);
            }
            // Unknown fields always go last, after the known tags, wherever they appeared in the
            // input.
            writer.writeBytes(videoBoard.unknownFields());
        }

        @Override
        public VideoBoard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop so that nested reads stay within this
            // message's length; the returned token must be passed back to endMessage.
            long token = reader.beginMessage();
            while (true) {
                // -1 signals the end of this message's bytes.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag repeats, the builder setter replaces the earlier value
                            // instead of merging into it.
                            builder.poster(Poster.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.video_item_data(VideoItemData.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.ad_config(VideoBoardAdConfig.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire type
                            // and kept as an unknown field instead of being dropped.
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
        public VideoBoard redact(VideoBoard videoBoard) {
            // Works on a copy made through newBuilder, so the input message is left untouched.
            Builder newBuilder = videoBoard.newBuilder();
            if (newBuilder.poster != null) {
                // Each present child is redacted by its own adapter; null children are skipped.
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            if (newBuilder.video_item_data != null) {
                newBuilder.video_item_data = VideoItemData.ADAPTER.redact(newBuilder.video_item_data);
            }
            if (newBuilder.ad_config != null) {
                newBuilder.ad_config = VideoBoardAdConfig.ADAPTER.redact(newBuilder.ad_config);
            }
            // The redacted copy keeps no unknown fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * The fields may be set directly or through the chaining setters. None is required, so build
     * accepts any combination, including all null.
     */
    public static final class Builder extends Message.Builder<VideoBoard, Builder> {
        public VideoBoardAdConfig ad_config;
        public Poster poster;
        public VideoItemData video_item_data;

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder video_item_data(VideoItemData videoItemData) {
            this.video_item_data = videoItemData;
            return this;
        }

        public Builder ad_config(VideoBoardAdConfig videoBoardAdConfig) {
            this.ad_config = videoBoardAdConfig;
            return this;
        }

        @Override
        public VideoBoard build() {
            // buildUnknownFields gathers everything added through addUnknownField or
            // addUnknownFields into one ByteString for the new instance.
            return new VideoBoard(this.poster, this.video_item_data, this.ad_config, super.buildUnknownFields());
        }
    }
}
