/*
 * Holds four optional playback settings as an immutable Wire protobuf message and converts it to
 * and from the wire format. Callers fill a Builder and call build, or copy an existing instance
 * through newBuilder. ADAPTER writes and reads tags 1 to 4 and carries any unrecognised tags as
 * raw bytes, so a decode followed by an encode keeps them. equals and hashCode cover the four
 * fields plus those unknown bytes, while toString lists only the non-null fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VideoPlayConfig extends Message<VideoPlayConfig, VideoPlayConfig.Builder> {
    public static final ProtoAdapter<VideoPlayConfig> ADAPTER = new ProtoAdapter_VideoPlayConfig();
    /**
     * These defaults are only published constants. Neither build nor decode substitutes them, so
     * an absent field reads back as null rather than 0 or false.
     */
    public static final Integer DEFAULT_IS_AUTO_PLAY = Integer.valueOf(0);
    public static final Boolean DEFAULT_IS_AUTO_PLAY_NEXT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_IS_LOOP_PLAY = Boolean.valueOf(false);
    public static final PlayEndType DEFAULT_PLAY_END_TYPE = PlayEndType.PLAY_END_TYPE_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is encoded as a signed int32 varint, so a negative value costs ten bytes plus one tag
     * byte, eleven in all.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer is_auto_play;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_auto_play_next;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_loop_play;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.VideoPlayConfig$PlayEndType#ADAPTER")
    public final PlayEndType play_end_type;

    public enum AutoPlayType implements WireEnum {
        AUTO_PLAY_TYPE_NONE(0),
        AUTO_PLAY_TYPE_WIFI(1),
        AUTO_PLAY_TYPE_4G(2);
        
        public static final ProtoAdapter<AutoPlayType> ADAPTER = ProtoAdapter.newEnumAdapter(AutoPlayType.class);
        private final int value;

        private AutoPlayType(int i) {
            this.value = i;
        }

        /**
         * Maps a wire number back to its constant case by case. Any number outside 0 to 2 gives
         * null instead of throwing, so callers must check the result.
         */
        public static AutoPlayType fromValue(int i) {
            switch (i) {
                case 0:
                    return AUTO_PLAY_TYPE_NONE;
                case 1:
                    return AUTO_PLAY_TYPE_WIFI;
                case 2:
                    return AUTO_PLAY_TYPE_4G;
                default:
                    return null;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum PlayEndType implements WireEnum {
        PLAY_END_TYPE_UNSPECIFIED(0),
        PLAY_END_TYPE_MASK(1),
        PLAY_END_TYPE_NOT_PLAY(2);
        
        /**
         * newEnumAdapter throws EnumConstantNotFoundException for a number with no matching
         * constant, which decode catches for tag 4.
         */
        public static final ProtoAdapter<PlayEndType> ADAPTER = ProtoAdapter.newEnumAdapter(PlayEndType.class);
        private final int value;

        private PlayEndType(int i) {
            this.value = i;
        }

        public static PlayEndType fromValue(int i) {
            switch (i) {
                case 0:
                    return PLAY_END_TYPE_UNSPECIFIED;
                case 1:
                    return PLAY_END_TYPE_MASK;
                case 2:
                    return PLAY_END_TYPE_NOT_PLAY;
                default:
                    return null;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * A mutable staging area. Setters overwrite the field and return this for chaining, and
     * nothing is validated, so any field may stay null.
     */
    public static final class Builder extends Message.Builder<VideoPlayConfig, Builder> {
        public Integer is_auto_play;
        public Boolean is_auto_play_next;
        public Boolean is_loop_play;
        public PlayEndType play_end_type;

        public Builder is_auto_play(Integer num) {
            this.is_auto_play = num;
            return this;
        }

        public Builder is_auto_play_next(Boolean bool) {
            this.is_auto_play_next = bool;
            return this;
        }

        public Builder is_loop_play(Boolean bool) {
            this.is_loop_play = bool;
            return this;
        }

        public Builder play_end_type(PlayEndType playEndType) {
            this.play_end_type = playEndType;
            return this;
        }

        public VideoPlayConfig build() {
            return new VideoPlayConfig(this.is_auto_play, this.is_auto_play_next, this.is_loop_play, this.play_end_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoPlayConfig extends ProtoAdapter<VideoPlayConfig> {
        ProtoAdapter_VideoPlayConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoPlayConfig.class);
        }

        /**
         * Must agree byte for byte with encode, since Wire sizes length prefixes from it when this
         * message is nested. Example: is_auto_play 1 and is_loop_play true with nothing else gives
         * 2 + 2 = 4 bytes, one tag byte plus one value byte each.
         */
        public int encodedSize(VideoPlayConfig videoPlayConfig) {
            return (videoPlayConfig.is_auto_play != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, videoPlayConfig.is_auto_play) : 0) + ((videoPlayConfig.is_auto_play_next != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, videoPlayConfig.is_auto_play_next) : 0) + (videoPlayConfig.is_loop_play != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, videoPlayConfig.is_loop_play) : 0)) + (videoPlayConfig.play_end_type != null ? PlayEndType.ADAPTER.encodedSizeWithTag(4, videoPlayConfig.play_end_type) : 0) + videoPlayConfig.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoPlayConfig videoPlayConfig) throws IOException {
            if (videoPlayConfig.is_auto_play != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, videoPlayConfig.is_auto_play);
            }
            if (videoPlayConfig.is_auto_play_next != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, videoPlayConfig.is_auto_play_next);
            }
            if (videoPlayConfig.is_loop_play != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, videoPlayConfig.is_loop_play);
            }
            if (videoPlayConfig.play_end_type != null) {
                PlayEndType.ADAPTER.encodeWithTag(writer, 4, videoPlayConfig.play_end_type);
            }
            // Unknown fields collected by decode are appended raw after the known tags, so they
            // survive re-encoding.
            writer.writeBytes(videoPlayConfig.unknownFields());
        }

        public VideoPlayConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once nextTag returns -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // A tag seen twice simply overwrites the builder field, so the last value wins.
                switch (tag) {
                    case 1:
                        builder.is_auto_play(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.is_auto_play_next(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.is_loop_play(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        // Example: wire value 7 on tag 4 leaves play_end_type null and stores tag
                        // 4 with varint 7 as unknown, which encode later writes back unchanged.
                        try {
                            builder.play_end_type(PlayEndType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unrecognised enum value is kept as an unknown varint field.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    default:
                        // Any other tag is read using its own wire type and kept in the builder's
                        // unknown fields rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is a nested message, so redaction only strips unknown fields and the four
         * known values pass through unchanged.
         */
        public VideoPlayConfig redact(VideoPlayConfig videoPlayConfig) {
            Builder newBuilder = videoPlayConfig.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoPlayConfig(Integer num, Boolean bool, Boolean bool2, PlayEndType playEndType) {
        this(num, bool, bool2, playEndType, ByteString.EMPTY);
    }

    public VideoPlayConfig(Integer num, Boolean bool, Boolean bool2, PlayEndType playEndType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_auto_play = num;
        this.is_auto_play_next = bool;
        this.is_loop_play = bool2;
        this.play_end_type = playEndType;
    }

    /**
     * Copies every known field and the unknown bytes. Calling build on the result without changes
     * gives a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_auto_play = this.is_auto_play;
        builder.is_auto_play_next = this.is_auto_play_next;
        builder.is_loop_play = this.is_loop_play;
        builder.play_end_type = this.play_end_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown bytes take part in equality, so messages with identical known fields but different
     * unknown content are unequal. Internal.equals treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoPlayConfig)) {
            return false;
        }
        VideoPlayConfig videoPlayConfig = (VideoPlayConfig) obj;
        if (unknownFields().equals(videoPlayConfig.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.is_auto_play, videoPlayConfig.is_auto_play) && com.squareup.wire.internal.Internal.equals(this.is_auto_play_next, videoPlayConfig.is_auto_play_next) && com.squareup.wire.internal.Internal.equals(this.is_loop_play, videoPlayConfig.is_loop_play) && com.squareup.wire.internal.Internal.equals(this.play_end_type, videoPlayConfig.play_end_type)) {
            return true;
        }
        return false;
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that truly equals 0 is recomputed on each call. Fields are folded in order with
     * multiplier 37, and null contributes 0.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.is_auto_play != null ? this.is_auto_play.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.is_auto_play_next != null ? this.is_auto_play_next.hashCode() : 0);
        hashCode = (hashCode * 37) + (this.is_loop_play != null ? this.is_loop_play.hashCode() : 0);
        i = (hashCode * 37) + (this.play_end_type != null ? this.play_end_type.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    /**
     * Each present field is written with a leading ", ", and replace then swaps the first two
     * characters for the class name. With only is_loop_play true this gives
     * VideoPlayConfig{is_loop_play=true}; with nothing set it gives VideoPlayConfig{}.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.is_auto_play != null) {
            stringBuilder.append(", is_auto_play=").append(this.is_auto_play);
        }
        if (this.is_auto_play_next != null) {
            stringBuilder.append(", is_auto_play_next=").append(this.is_auto_play_next);
        }
        if (this.is_loop_play != null) {
            stringBuilder.append(", is_loop_play=").append(this.is_loop_play);
        }
        if (this.play_end_type != null) {
            stringBuilder.append(", play_end_type=").append(this.play_end_type);
        }
        return stringBuilder.replace(0, 2, "VideoPlayConfig{").append('}').toString();
    }
}
