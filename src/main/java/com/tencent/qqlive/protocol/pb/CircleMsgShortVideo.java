/*
 * Defines an immutable Wire protobuf message that describes a short video through ten optional
 * fields: eight strings, a bool at tag 7, and int64 values at tags 4 and 10. Instances come from
 * the constructors or the nested Builder. The private adapter decodes bytes into a Builder one tag
 * at a time and builds it when the message ends. It encodes by writing each non-null field in
 * ascending tag order, followed by unrecognised bytes kept from an earlier decode. Null means
 * absent everywhere: such a field is never written, is left out of toString and counts as 0 in
 * hashCode.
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

/**
 * Every field is final, so a changed copy comes from newBuilder, a setter and build, and the
 * original stays as it was.
 */
public final class CircleMsgShortVideo extends Message<CircleMsgShortVideo, CircleMsgShortVideo.Builder> {
    public static final ProtoAdapter<CircleMsgShortVideo> ADAPTER = new ProtoAdapter_CircleMsgShortVideo();
    /**
     * None of these DEFAULT_ constants is read in this class. A field missing from the bytes
     * decodes to null, not to "", false or 0L, so code that wants those values must fall back to
     * them itself.
     */
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final Boolean DEFAULT_IS_DEMO_VIDEO = false;
    public static final String DEFAULT_ORIGIN_CID = "";
    public static final String DEFAULT_ORIGIN_VID = "";
    public static final String DEFAULT_PLAY_URL = "";
    public static final Long DEFAULT_TIME = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_VID = "";
    public static final Long DEFAULT_VIDEO_FILE_SIZE = 0L;
    private static final long serialVersionUID = 0;
    /**
     * The tag in each annotation must match encodedSize, encode and the decode switch. Changing
     * only one of them sends a field into the wrong slot or into the unknown fields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String play_url;
    /**
     * time is an int64 written as a varint. The value 0 takes one byte after the tag, while any
     * negative value takes ten bytes.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long time;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String description;
    /**
     * A boxed Boolean lets absent (null) be told apart from an explicit false, and an explicit
     * false is still encoded, taking two bytes.
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_demo_video;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String origin_vid;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String origin_cid;
    /**
     * video_file_size uses the same int64 varint encoding as time, at tag 10.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long video_file_size;

    public CircleMsgShortVideo(String title, String vid, String play_url, Long time, String image_url, String description, Boolean is_demo_video, String origin_vid, String origin_cid, Long video_file_size) {
        // Starts with no unknown fields, so encoding emits only the ten known tags.
        this(title, vid, play_url, time, image_url, description, is_demo_video, origin_vid, origin_cid, video_file_size, ByteString.EMPTY);
    }

    /**
     * Bytes of tags this class does not know are handed to the Message base, so they survive a
     * decode-then-encode round trip.
     */
    public CircleMsgShortVideo(String title, String vid, String play_url, Long time, String image_url, String description, Boolean is_demo_video, String origin_vid, String origin_cid, Long video_file_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.vid = vid;
        this.play_url = play_url;
        this.time = time;
        this.image_url = image_url;
        this.description = description;
        this.is_demo_video = is_demo_video;
        this.origin_vid = origin_vid;
        this.origin_cid = origin_cid;
        this.video_file_size = video_file_size;
    }

    /**
     * Copies all ten references and the unknown bytes, so building immediately yields a message
     * equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.vid = this.vid;
        builder.play_url = this.play_url;
        builder.time = this.time;
        builder.image_url = this.image_url;
        builder.description = this.description;
        builder.is_demo_video = this.is_demo_video;
        builder.origin_vid = this.origin_vid;
        builder.origin_cid = this.origin_cid;
        builder.video_file_size = this.video_file_size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CircleMsgShortVideo)) {
            return false;
        }
        CircleMsgShortVideo o = (CircleMsgShortVideo) other;
        // Unknown bytes are compared first, so messages that differ only in unrecognised tags are
        // unequal. Each field comparison treats two nulls as equal.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.title, o.title) || !com.squareup.wire.internal.Internal.equals(this.vid, o.vid) || !com.squareup.wire.internal.Internal.equals(this.play_url, o.play_url) || !com.squareup.wire.internal.Internal.equals(this.time, o.time) || !com.squareup.wire.internal.Internal.equals(this.image_url, o.image_url) || !com.squareup.wire.internal.Internal.equals(this.description, o.description) || !com.squareup.wire.internal.Internal.equals(this.is_demo_video, o.is_demo_video) || !com.squareup.wire.internal.Internal.equals(this.origin_vid, o.origin_vid) || !com.squareup.wire.internal.Internal.equals(this.origin_cid, o.origin_cid) || !com.squareup.wire.internal.Internal.equals(this.video_file_size, o.video_file_size)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not computed. A
        // message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields are folded in declaration order, each step multiplying by 37 and wrapping on int
        // overflow. With unknown-field hash u and every field null, the result is u multiplied by
        // 37 ten times.
        int result2 = (((((((((((((((((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.vid != null ? this.vid.hashCode() : 0)) * 37) + (this.play_url != null ? this.play_url.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.description != null ? this.description.hashCode() : 0)) * 37) + (this.is_demo_video != null ? this.is_demo_video.hashCode() : 0)) * 37) + (this.origin_vid != null ? this.origin_vid.hashCode() : 0)) * 37) + (this.origin_cid != null ? this.origin_cid.hashCode() : 0)) * 37) + (this.video_file_size != null ? this.video_file_size.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }
        if (this.play_url != null) {
            builder.append(", play_url=").append(this.play_url);
        }
        if (this.time != null) {
            builder.append(", time=").append(this.time);
        }
        if (this.image_url != null) {
            builder.append(", image_url=").append(this.image_url);
        }
        if (this.description != null) {
            builder.append(", description=").append(this.description);
        }
        if (this.is_demo_video != null) {
            builder.append(", is_demo_video=").append(this.is_demo_video);
        }
        if (this.origin_vid != null) {
            builder.append(", origin_vid=").append(this.origin_vid);
        }
        if (this.origin_cid != null) {
            builder.append(", origin_cid=").append(this.origin_cid);
        }
        if (this.video_file_size != null) {
            builder.append(", video_file_size=").append(this.video_file_size);
        }
        // The appends above leave a leading ", " that this call replaces with the class name. With
        // every field null the buffer is empty, replace clamps its end to 0, and the output is
        // "CircleMsgShortVideo{}".
        return builder.replace(0, 2, "CircleMsgShortVideo{").append('}').toString();
    }

    /**
     * Setters store their argument as given and return the Builder for chaining. Neither they nor
     * build check anything, so any mix of values, including all nulls, builds a message.
     */
    public static final class Builder extends Message.Builder<CircleMsgShortVideo, Builder> {
        public String description;
        public String image_url;
        public Boolean is_demo_video;
        public String origin_cid;
        public String origin_vid;
        public String play_url;
        public Long time;
        public String title;
        public String vid;
        public Long video_file_size;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder play_url(String play_url) {
            this.play_url = play_url;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder is_demo_video(Boolean is_demo_video) {
            this.is_demo_video = is_demo_video;
            return this;
        }

        public Builder origin_vid(String origin_vid) {
            this.origin_vid = origin_vid;
            return this;
        }

        public Builder origin_cid(String origin_cid) {
            this.origin_cid = origin_cid;
            return this;
        }

        public Builder video_file_size(Long video_file_size) {
            this.video_file_size = video_file_size;
            return this;
        }

        public CircleMsgShortVideo build() {
            // buildUnknownFields passes along the bytes gathered by addUnknownField during decode
            // or by newBuilder.
            return new CircleMsgShortVideo(this.title, this.vid, this.play_url, this.time, this.image_url, this.description, this.is_demo_video, this.origin_vid, this.origin_cid, this.video_file_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleMsgShortVideo extends ProtoAdapter<CircleMsgShortVideo> {
        ProtoAdapter_CircleMsgShortVideo() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleMsgShortVideo.class);
        }

        public int encodedSize(CircleMsgShortVideo value) {
            // For example, title "abc" alone gives 1 tag byte, 1 length byte and 3 data bytes, so
            // 5. Adding time 0 adds 2 more: tag byte 32 and a one-byte zero. This sum must equal
            // what encode writes, since Wire uses it as the length prefix when the message is
            // nested.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0) + (value.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.vid) : 0) + (value.play_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.play_url) : 0) + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.time) : 0) + (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_url) : 0) + (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.description) : 0) + (value.is_demo_video != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_demo_video) : 0) + (value.origin_vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.origin_vid) : 0) + (value.origin_cid != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.origin_cid) : 0) + (value.video_file_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.video_file_size) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CircleMsgShortVideo value) throws IOException {
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            }
            if (value.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vid);
            }
            if (value.play_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.play_url);
            }
            if (value.time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
            }
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_url);
            }
            if (value.description != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description);
            }
            if (value.is_demo_video != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_demo_video);
            }
            if (value.origin_vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.origin_vid);
            }
            if (value.origin_cid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.origin_cid);
            }
            if (value.video_file_size != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.video_file_size);
            }
            // Unrecognised tags always come after the known ones, so a round trip keeps their
            // bytes but may move them relative to the known fields.
            writer.writeBytes(value.unknownFields());
        }

        public CircleMsgShortVideo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes begin. It must be handed back to
            // endMessage once nextTag reports the end.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int i = nextTag;
                // nextTag returns -1 only when the bytes of this message are used up. Any fields
                // never seen stay null in the Builder.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (i) {
                    case 1:
                        // If a tag repeats, its setter runs again and the later value replaces the
                        // earlier one.
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.play_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.description(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.is_demo_video(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 8:
                        builder.origin_vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.origin_cid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.video_file_size(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 10 are read raw with the encoding seen on the wire and
                        // stored with that encoding, so re-encoding writes them back the same way.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * No field here is a nested message, so redaction only drops the unknown bytes. All ten
         * values are copied unchanged.
         */
        public CircleMsgShortVideo redact(CircleMsgShortVideo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
