/*
 * Holds one immutable protobuf message with sixteen optional fields: strings, ints, longs, bools,
 * a float, an enum and one nested message, and converts it to and from bytes through Wire and
 * okio. Bytes flow in through the nested adapter's decode, which fills a Builder tag by tag and
 * calls build. They flow out through encodedSize and encode, which must agree field for field.
 * Instances are changed only by copying them with newBuilder, editing the Builder and building
 * again. Tags the class does not know, including 13, are kept as raw unknown fields and written
 * back on encode, so they survive a round trip.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class VideoItemBaseInfo extends com.squareup.wire.Message<VideoItemBaseInfo, VideoItemBaseInfo.Builder> {
    /**
     * Shared codec for this type; encoding, decoding, sizing and redaction all go through it, and
     * the constructor passes it to the Message base class.
     */
    public static final ProtoAdapter<VideoItemBaseInfo> ADAPTER = new ProtoAdapter_VideoItemBaseInfo();
    /**
     * Nothing in this class reads these DEFAULT_ constants: build passes nulls through unchanged,
     * so an unset field stays null and only callers that substitute these values see them.
     */
    public static final Boolean DEFAULT_FORBID_INTERACT_PLAY = false;
    public static final Boolean DEFAULT_FORBID_VIDEO_INTERACT = false;
    public static final Boolean DEFAULT_IS_NO_STORE_WATCH_HISTORY = false;
    public static final Boolean DEFAULT_IS_INTERACT_PLAY = false;
    public static final Boolean DEFAULT_IS_TRAITOR = false;
    public static final Boolean DEFAULT_IS_VIDEO_OVERVIEW = false;
    public static final VideoCastPolicy DEFAULT_CAST_POLICY = VideoCastPolicy.VIDEO_CAST_POLICY_UNSPECIFIED;
    public static final Long DEFAULT_VIDEO_FILE_SIZE = 0L;
    public static final Long DEFAULT_AUDIO_FILE_SIZE = 0L;
    public static final String DEFAULT_CID = "";
    public static final Integer DEFAULT_SKIP_START = 0;
    public static final Integer DEFAULT_SKIP_END = 0;
    public static final Integer DEFAULT_VIDEO_TYPE = 0;
    public static final Float DEFAULT_STREAM_RATIO = Float.valueOf(0.0f);
    public static final String DEFAULT_VID = "";
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in a different order from their tags, but the byte order on the wire
     * comes from encode, which writes tags 1 to 17 in ascending order and skips 13; every field
     * may be null, which means the field is absent.
     */
    @com.squareup.wire.WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean forbid_interact_play;
    @com.squareup.wire.WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean forbid_video_interact;
    /**
     * Nested message at tag 17; it is the only field that redact descends into.
     */
    @com.squareup.wire.WireField(tag = 17, adapter = "com.tencent.qqlive.protocol.pb.VideoDetailInteractInfo#ADAPTER")
    public final VideoDetailInteractInfo interact_info;
    @com.squareup.wire.WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_interact_play;
    @com.squareup.wire.WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_no_store_watch_history;
    @com.squareup.wire.WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_traitor;
    @com.squareup.wire.WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_video_overview;
    /**
     * Enum field; on decode, a number with no matching constant is not stored here but kept as an
     * unknown field with tag 9.
     */
    @com.squareup.wire.WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.VideoCastPolicy#ADAPTER")
    public final VideoCastPolicy cast_policy;
    @com.squareup.wire.WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long audio_file_size;
    @com.squareup.wire.WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long video_file_size;
    @com.squareup.wire.WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cid;
    @com.squareup.wire.WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer skip_start;
    @com.squareup.wire.WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer skip_end;
    @com.squareup.wire.WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer video_type;
    @com.squareup.wire.WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float stream_ratio;
    @com.squareup.wire.WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    /**
     * Convenience form for code building by hand: it starts with no unknown fields.
     */
    public VideoItemBaseInfo(String vid, String cid, Integer skip_start, Integer skip_end, Boolean is_traitor, Integer video_type, Boolean is_video_overview, Float stream_ratio, VideoCastPolicy cast_policy, Boolean is_no_store_watch_history, Long video_file_size, Long audio_file_size, Boolean forbid_video_interact, Boolean forbid_interact_play, Boolean is_interact_play, VideoDetailInteractInfo interact_info) {
        this(vid, cid, skip_start, skip_end, is_traitor, video_type, is_video_overview, stream_ratio, cast_policy, is_no_store_watch_history, video_file_size, audio_file_size, forbid_video_interact, forbid_interact_play, is_interact_play, interact_info, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, without checks or default substitution; the unknownFields
     * bytes are what encode appends after the known fields.
     */
    public VideoItemBaseInfo(String vid, String cid, Integer skip_start, Integer skip_end, Boolean is_traitor, Integer video_type, Boolean is_video_overview, Float stream_ratio, VideoCastPolicy cast_policy, Boolean is_no_store_watch_history, Long video_file_size, Long audio_file_size, Boolean forbid_video_interact, Boolean forbid_interact_play, Boolean is_interact_play, VideoDetailInteractInfo interact_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vid = vid;
        this.cid = cid;
        this.skip_start = skip_start;
        this.skip_end = skip_end;
        this.is_traitor = is_traitor;
        this.video_type = video_type;
        this.is_video_overview = is_video_overview;
        this.stream_ratio = stream_ratio;
        this.cast_policy = cast_policy;
        this.is_no_store_watch_history = is_no_store_watch_history;
        this.video_file_size = video_file_size;
        this.audio_file_size = audio_file_size;
        this.forbid_video_interact = forbid_video_interact;
        this.forbid_interact_play = forbid_interact_play;
        this.is_interact_play = is_interact_play;
        this.interact_info = interact_info;
    }

    /**
     * Copies every field reference into a fresh Builder, so interact_info is shared rather than
     * deep-copied, and carries the unknown-field bytes along so a rebuilt copy still re-emits
     * them.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.vid = this.vid;
        builder.cid = this.cid;
        builder.skip_start = this.skip_start;
        builder.skip_end = this.skip_end;
        builder.is_traitor = this.is_traitor;
        builder.video_type = this.video_type;
        builder.is_video_overview = this.is_video_overview;
        builder.stream_ratio = this.stream_ratio;
        builder.cast_policy = this.cast_policy;
        builder.is_no_store_watch_history = this.is_no_store_watch_history;
        builder.video_file_size = this.video_file_size;
        builder.audio_file_size = this.audio_file_size;
        builder.forbid_video_interact = this.forbid_video_interact;
        builder.forbid_interact_play = this.forbid_interact_play;
        builder.is_interact_play = this.is_interact_play;
        builder.interact_info = this.interact_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if all sixteen fields and the raw unknown-field bytes match, so
     * messages that differ only in unrecognised tags compare unequal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoItemBaseInfo)) {
            return false;
        }
        VideoItemBaseInfo videoItemBaseInfo = (VideoItemBaseInfo) obj;
        // The Wire Internal.equals calls treat two nulls as equal; stream_ratio goes through
        // Float.equals, so NaN equals NaN while 0.0f and -0.0f are unequal.
        if (unknownFields().equals(videoItemBaseInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.vid, videoItemBaseInfo.vid) && com.squareup.wire.internal.Internal.equals(this.cid, videoItemBaseInfo.cid) && com.squareup.wire.internal.Internal.equals(this.skip_start, videoItemBaseInfo.skip_start) && com.squareup.wire.internal.Internal.equals(this.skip_end, videoItemBaseInfo.skip_end) && com.squareup.wire.internal.Internal.equals(this.is_traitor, videoItemBaseInfo.is_traitor) && com.squareup.wire.internal.Internal.equals(this.video_type, videoItemBaseInfo.video_type) && com.squareup.wire.internal.Internal.equals(this.is_video_overview, videoItemBaseInfo.is_video_overview) && com.squareup.wire.internal.Internal.equals(this.stream_ratio, videoItemBaseInfo.stream_ratio) && com.squareup.wire.internal.Internal.equals(this.cast_policy, videoItemBaseInfo.cast_policy) && com.squareup.wire.internal.Internal.equals(this.is_no_store_watch_history, videoItemBaseInfo.is_no_store_watch_history) && com.squareup.wire.internal.Internal.equals(this.video_file_size, videoItemBaseInfo.video_file_size) && com.squareup.wire.internal.Internal.equals(this.audio_file_size, videoItemBaseInfo.audio_file_size) && com.squareup.wire.internal.Internal.equals(this.forbid_video_interact, videoItemBaseInfo.forbid_video_interact) && com.squareup.wire.internal.Internal.equals(this.forbid_interact_play, videoItemBaseInfo.forbid_interact_play) && com.squareup.wire.internal.Internal.equals(this.is_interact_play, videoItemBaseInfo.is_interact_play) && com.squareup.wire.internal.Internal.equals(this.interact_info, videoItemBaseInfo.interact_info)) {
            return true;
        }
        return false;
    }

    /**
     * Result is cached in the base class's hashCode field; 0 doubles as the "not yet computed"
     * marker, so a message whose hash really comes out 0 is recomputed on every call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        // Each step multiplies the running value by 37 and then adds one field's hash, with 0 for
        // null, in the fixed order vid through interact_info; int overflow simply wraps. With
        // every field null and unknown-field hash h, the result is h·37^16 modulo 2^32.
        int hashCode = ((((((((((((((((((((unknownFields().hashCode() * 37) + (this.vid != null ? this.vid.hashCode() : 0)) * 37) + (this.cid != null ? this.cid.hashCode() : 0)) * 37) + (this.skip_start != null ? this.skip_start.hashCode() : 0)) * 37) + (this.skip_end != null ? this.skip_end.hashCode() : 0)) * 37) + (this.is_traitor != null ? this.is_traitor.hashCode() : 0)) * 37) + (this.video_type != null ? this.video_type.hashCode() : 0)) * 37) + (this.is_video_overview != null ? this.is_video_overview.hashCode() : 0)) * 37) + (this.stream_ratio != null ? this.stream_ratio.hashCode() : 0)) * 37) + (this.cast_policy != null ? this.cast_policy.hashCode() : 0)) * 37) + (this.is_no_store_watch_history != null ? this.is_no_store_watch_history.hashCode() : 0)) * 37;
        if (this.video_file_size != null) {
            i2 = this.video_file_size.hashCode();
        } else {
            i2 = 0;
        }
        // The remaining fields continue the same multiply-then-add chain, and i17 carries the
        // running total between steps.
        int i17 = (hashCode + i2) * 37;
        if (this.audio_file_size != null) {
            i3 = this.audio_file_size.hashCode();
        } else {
            i3 = 0;
        }
        i17 = (i17 + i3) * 37;
        if (this.forbid_video_interact != null) {
            i4 = this.forbid_video_interact.hashCode();
        } else {
            i4 = 0;
        }
        i17 = (i17 + i4) * 37;
        if (this.forbid_interact_play != null) {
            i5 = this.forbid_interact_play.hashCode();
        } else {
            i5 = 0;
        }
        // Addition is commutative, so writing i5 + i17 here yields the same value as the other
        // steps' ordering.
        i17 = (i5 + i17) * 37;
        if (this.is_interact_play != null) {
            i6 = this.is_interact_play.hashCode();
        } else {
            i6 = 0;
        }
        int i18 = i6 + i17;
        // The final step multiplies by 37 and adds interact_info's hash; this makes sixteen
        // multiplications, one per field, matching the count in the example above.
        i17 = (this.interact_info != null ? this.interact_info.hashCode() : 0) + (i18 * 37);
        // Stores the hash before returning so later calls take the early exit, unless the value is
        // 0.
        this.hashCode = i17;
        return i17;
    }

    /**
     * Lists only the non-null fields, each prefixed with ", ", in the same order that hashCode
     * uses.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.vid != null) {
            stringBuilder.append(", vid=").append(this.vid);
        }
        if (this.cid != null) {
            stringBuilder.append(", cid=").append(this.cid);
        }
        if (this.skip_start != null) {
            stringBuilder.append(", skip_start=").append(this.skip_start);
        }
        if (this.skip_end != null) {
            stringBuilder.append(", skip_end=").append(this.skip_end);
        }
        if (this.is_traitor != null) {
            stringBuilder.append(", is_traitor=").append(this.is_traitor);
        }
        if (this.video_type != null) {
            stringBuilder.append(", video_type=").append(this.video_type);
        }
        if (this.is_video_overview != null) {
            stringBuilder.append(", is_video_overview=").append(this.is_video_overview);
        }
        if (this.stream_ratio != null) {
            stringBuilder.append(", stream_ratio=").append(this.stream_ratio);
        }
        if (this.cast_policy != null) {
            stringBuilder.append(", cast_policy=").append(this.cast_policy);
        }
        if (this.is_no_store_watch_history != null) {
            stringBuilder.append(", is_no_store_watch_history=").append(this.is_no_store_watch_history);
        }
        if (this.video_file_size != null) {
            stringBuilder.append(", video_file_size=").append(this.video_file_size);
        }
        if (this.audio_file_size != null) {
            stringBuilder.append(", audio_file_size=").append(this.audio_file_size);
        }
        if (this.forbid_video_interact != null) {
            stringBuilder.append(", forbid_video_interact=").append(this.forbid_video_interact);
        }
        if (this.forbid_interact_play != null) {
            stringBuilder.append(", forbid_interact_play=").append(this.forbid_interact_play);
        }
        if (this.is_interact_play != null) {
            stringBuilder.append(", is_interact_play=").append(this.is_interact_play);
        }
        if (this.interact_info != null) {
            stringBuilder.append(", interact_info=").append(this.interact_info);
        }
        // replace(0, 2, ...) swaps the leading ", " of the first field for the class name, for
        // example "VideoItemBaseInfo{vid=abc, cid=x}". When every field is null the buffer is
        // empty, and StringBuilder.replace clamps the end index to the length, giving
        // "VideoItemBaseInfo{}".
        return stringBuilder.replace(0, 2, "VideoItemBaseInfo{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because, when this message is nested in another, it is written as
     * a length prefix followed by the bytes that encode produces.
     */
    private static final class ProtoAdapter_VideoItemBaseInfo extends ProtoAdapter<VideoItemBaseInfo> {
        ProtoAdapter_VideoItemBaseInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, VideoItemBaseInfo.class);
        }

        /**
         * Must return exactly the number of bytes encode writes, because callers use it for length
         * prefixes; any field added to encode needs the same term here. Null fields cost nothing.
         * For example, vid "abc" costs 1 tag byte + 1 length byte + 3 = 5, and stream_ratio costs
         * 1 + 4 fixed bytes = 5. A bool at tag 16 costs 3, because tags 16 and above need a
         * two-byte key. A negative skip_start costs 11, because INT32 sign-extends to a ten-byte
         * varint.
         */
        public final int encodedSize(VideoItemBaseInfo videoItemBaseInfo) {
            int encodedSizeWithTag = (videoItemBaseInfo.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, videoItemBaseInfo.vid) : 0) + (videoItemBaseInfo.cid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, videoItemBaseInfo.cid) : 0) + (videoItemBaseInfo.skip_start != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, videoItemBaseInfo.skip_start) : 0) + (videoItemBaseInfo.skip_end != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, videoItemBaseInfo.skip_end) : 0) + (videoItemBaseInfo.is_traitor != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, videoItemBaseInfo.is_traitor) : 0) + (videoItemBaseInfo.video_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, videoItemBaseInfo.video_type) : 0) + (videoItemBaseInfo.is_video_overview != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, videoItemBaseInfo.is_video_overview) : 0) + (videoItemBaseInfo.stream_ratio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(8, videoItemBaseInfo.stream_ratio) : 0) + (videoItemBaseInfo.cast_policy != null ? VideoCastPolicy.ADAPTER.encodedSizeWithTag(9, videoItemBaseInfo.cast_policy) : 0) + (videoItemBaseInfo.is_no_store_watch_history != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, videoItemBaseInfo.is_no_store_watch_history) : 0) + (videoItemBaseInfo.video_file_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, videoItemBaseInfo.video_file_size) : 0) + (videoItemBaseInfo.audio_file_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(12, videoItemBaseInfo.audio_file_size) : 0) + (videoItemBaseInfo.forbid_video_interact != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, videoItemBaseInfo.forbid_video_interact) : 0) + (videoItemBaseInfo.forbid_interact_play != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, videoItemBaseInfo.forbid_interact_play) : 0) + (videoItemBaseInfo.is_interact_play != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, videoItemBaseInfo.is_interact_play) : 0) + (videoItemBaseInfo.interact_info != null ? VideoDetailInteractInfo.ADAPTER.encodedSizeWithTag(17, videoItemBaseInfo.interact_info) : 0);
            // Unknown fields are counted by their raw byte length, since encode copies them
            // verbatim.
            return encodedSizeWithTag + videoItemBaseInfo.unknownFields().size();
        }

        /**
         * Writes the present fields in ascending tag order and then appends the preserved unknown
         * bytes unchanged; fields whose value equals a DEFAULT_ constant are still written as long
         * as they are non-null.
         */
        public final void encode(ProtoWriter writer, VideoItemBaseInfo videoItemBaseInfo) throws IOException {
            if (videoItemBaseInfo.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, videoItemBaseInfo.vid);
            }
            if (videoItemBaseInfo.cid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, videoItemBaseInfo.cid);
            }
            if (videoItemBaseInfo.skip_start != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, videoItemBaseInfo.skip_start);
            }
            if (videoItemBaseInfo.skip_end != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, videoItemBaseInfo.skip_end);
            }
            if (videoItemBaseInfo.is_traitor != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, videoItemBaseInfo.is_traitor);
            }
            if (videoItemBaseInfo.video_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, videoItemBaseInfo.video_type);
            }
            if (videoItemBaseInfo.is_video_overview != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, videoItemBaseInfo.is_video_overview);
            }
            if (videoItemBaseInfo.stream_ratio != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 8, videoItemBaseInfo.stream_ratio);
            }
            if (videoItemBaseInfo.cast_policy != null) {
                VideoCastPolicy.ADAPTER.encodeWithTag(writer, 9, videoItemBaseInfo.cast_policy);
            }
            if (videoItemBaseInfo.is_no_store_watch_history != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, videoItemBaseInfo.is_no_store_watch_history);
            }
            if (videoItemBaseInfo.video_file_size != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 11, videoItemBaseInfo.video_file_size);
            }
            if (videoItemBaseInfo.audio_file_size != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 12, videoItemBaseInfo.audio_file_size);
            }
            if (videoItemBaseInfo.forbid_video_interact != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, videoItemBaseInfo.forbid_video_interact);
            }
            if (videoItemBaseInfo.forbid_interact_play != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 15, videoItemBaseInfo.forbid_interact_play);
            }
            if (videoItemBaseInfo.is_interact_play != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, videoItemBaseInfo.is_interact_play);
            }
            if (videoItemBaseInfo.interact_info != null) {
                VideoDetailInteractInfo.ADAPTER.encodeWithTag(writer, 17, videoItemBaseInfo.interact_info);
            }
            // Appended last, so unrecognised tags, including an unmatched cast_policy number, come
            // after the known ones when re-encoded rather than in their original position.
            writer.writeBytes(videoItemBaseInfo.unknownFields());
        }

        /**
         * Reads tag and value pairs until the reader signals the end of the current message; each
         * branch calls the builder's setter, so a repeated tag overwrites the earlier value, and
         * for interact_info the last occurrence replaces the earlier one instead of being merged
         * with it.
         */
        public final VideoItemBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // check the message's length boundary and return to the enclosing scope.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the bytes of this message are used up; an empty input
                // therefore builds a message with every field null.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.cid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.skip_start(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.skip_end(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.is_traitor(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.video_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.is_video_overview(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.stream_ratio(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 9:
                        // VideoCastPolicy.ADAPTER throws when the number has no constant. Catching
                        // that keeps decoding going and preserves the number as a VARINT unknown
                        // field under tag 9, so re-encoding writes the same value back while
                        // cast_policy stays unset.
                        try {
                            builder.cast_policy(VideoCastPolicy.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 10:
                        builder.is_no_store_watch_history(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.video_file_size(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 12:
                        builder.audio_file_size(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 14:
                        builder.forbid_video_interact(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 15:
                        builder.forbid_interact_play(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 16:
                        builder.is_interact_play(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 17:
                        builder.interact_info(VideoDetailInteractInfo.ADAPTER.decode(reader));
                        break;
                    // Any other tag, such as 13 or a future field, is read with the raw adapter
                    // for its wire type and kept with that tag and encoding, so encode can
                    // reproduce it.
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // build attaches the collected unknown fields alongside the decoded values.
            return builder.build();
        }

        /**
         * Returns a copy with the nested interact_info redacted by its own adapter and all unknown
         * bytes dropped; the scalar fields are copied as they are, since none of them is marked
         * for removal here.
         */
        public final VideoItemBaseInfo redact(VideoItemBaseInfo videoItemBaseInfo) {
            Builder newBuilder = videoItemBaseInfo.newBuilder();
            if (newBuilder.interact_info != null) {
                newBuilder.interact_info = (VideoDetailInteractInfo) VideoDetailInteractInfo.ADAPTER.redact(newBuilder.interact_info);
            }
            // Unknown fields are cleared because their contents cannot be inspected, so nothing
            // unrecognised leaks through a redacted copy.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable, public-field counterpart of the message; it is not synchronised and can be reused,
     * since build reads its current values each time it is called.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<VideoItemBaseInfo, Builder> {
        public Long audio_file_size;
        public VideoCastPolicy cast_policy;
        public String cid;
        public Boolean forbid_interact_play;
        public Boolean forbid_video_interact;
        public VideoDetailInteractInfo interact_info;
        public Boolean is_interact_play;
        public Boolean is_no_store_watch_history;
        public Boolean is_traitor;
        public Boolean is_video_overview;
        public Integer skip_end;
        public Integer skip_start;
        public Float stream_ratio;
        public String vid;
        public Long video_file_size;
        public Integer video_type;

        /**
         * Each setter assigns its argument, null included, which clears the field, and returns
         * this so calls can be chained.
         */
        public final Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public final Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public final Builder skip_start(Integer skip_start) {
            this.skip_start = skip_start;
            return this;
        }

        public final Builder skip_end(Integer skip_end) {
            this.skip_end = skip_end;
            return this;
        }

        public final Builder is_traitor(Boolean is_traitor) {
            this.is_traitor = is_traitor;
            return this;
        }

        public final Builder video_type(Integer video_type) {
            this.video_type = video_type;
            return this;
        }

        public final Builder is_video_overview(Boolean is_video_overview) {
            this.is_video_overview = is_video_overview;
            return this;
        }

        public final Builder stream_ratio(Float stream_ratio) {
            this.stream_ratio = stream_ratio;
            return this;
        }

        public final Builder cast_policy(VideoCastPolicy cast_policy) {
            this.cast_policy = cast_policy;
            return this;
        }

        public final Builder is_no_store_watch_history(Boolean is_no_store_watch_history) {
            this.is_no_store_watch_history = is_no_store_watch_history;
            return this;
        }

        public final Builder video_file_size(Long video_file_size) {
            this.video_file_size = video_file_size;
            return this;
        }

        public final Builder audio_file_size(Long audio_file_size) {
            this.audio_file_size = audio_file_size;
            return this;
        }

        public final Builder forbid_video_interact(Boolean forbid_video_interact) {
            this.forbid_video_interact = forbid_video_interact;
            return this;
        }

        public final Builder forbid_interact_play(Boolean forbid_interact_play) {
            this.forbid_interact_play = forbid_interact_play;
            return this;
        }

        public final Builder is_interact_play(Boolean is_interact_play) {
            this.is_interact_play = is_interact_play;
            return this;
        }

        public final Builder interact_info(VideoDetailInteractInfo interact_info) {
            this.interact_info = interact_info;
            return this;
        }

        /**
         * Makes a new immutable message from whatever the fields hold now, with no validation or
         * defaults; later changes to this builder do not affect messages already built, apart from
         * a shared interact_info reference.
         */
        public final VideoItemBaseInfo build() {
            return new VideoItemBaseInfo(this.vid, this.cid, this.skip_start, this.skip_end, this.is_traitor, this.video_type, this.is_video_overview, this.stream_ratio, this.cast_policy, this.is_no_store_watch_history, this.video_file_size, this.audio_file_size, this.forbid_video_interact, this.forbid_interact_play, this.is_interact_play, this.interact_info, super.buildUnknownFields());
        }
    }
}
