/*
 * Models a message combining a nested VideoItemData, a numeric start time, a start flag and a
 * nested UserInfo, plus the Wire adapter that serializes it. Decoding reads tags into a Builder
 * and delegates the nested tags 1 and 4 to the nested types' own adapters. Encoding writes present
 * fields in tag order 1 to 4 and then the unknown bytes. Redaction walks into both nested messages
 * before dropping this message's unknown fields, so changes to the nested types' redaction flow
 * through here.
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

public final class AiInteractPenInfo extends Message<AiInteractPenInfo, AiInteractPenInfo.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<AiInteractPenInfo> ADAPTER = new ProtoAdapter_AiInteractPenInfo();
    public static final Long DEFAULT_PEN_START_TIME = 0L;
    public static final Boolean DEFAULT_IS_START_PEN = false;
    /**
     * The fields are declared in a different order from their tags, but the constructors, encode
     * and decode all take them in tag order 1 to 4. Keep that order when adding a field.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_start_pen;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long pen_start_time;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoItemData#ADAPTER")
    public final VideoItemData pen_video_info;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER")
    public final UserInfo star_info;

    /**
     * The parameters follow tag order: video data (1), start time (2), start flag (3), user info
     * (4).
     */
    public AiInteractPenInfo(VideoItemData videoItemData, Long l, Boolean bool, UserInfo userInfo) {
        this(videoItemData, l, bool, userInfo, ByteString.EMPTY);
    }

    public AiInteractPenInfo(VideoItemData videoItemData, Long l, Boolean bool, UserInfo userInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.pen_video_info = videoItemData;
        this.pen_start_time = l;
        this.is_start_pen = bool;
        this.star_info = userInfo;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pen_video_info = this.pen_video_info;
        builder.pen_start_time = this.pen_start_time;
        builder.is_start_pen = this.is_start_pen;
        builder.star_info = this.star_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiInteractPenInfo)) {
            return false;
        }
        AiInteractPenInfo aiInteractPenInfo = (AiInteractPenInfo) obj;
        // The nested messages are compared with their own equals, so equality is deep and includes
        // their unknown fields too.
        return unknownFields().equals(aiInteractPenInfo.unknownFields()) && Internal.equals(this.pen_video_info, aiInteractPenInfo.pen_video_info) && Internal.equals(this.pen_start_time, aiInteractPenInfo.pen_start_time) && Internal.equals(this.is_start_pen, aiInteractPenInfo.is_start_pen) && Internal.equals(this.star_info, aiInteractPenInfo.star_info);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies the running value by 37 and adds the next field's hash, with 0 for
        // null, in tag order after the unknown fields. Reordering these terms changes every hash
        // value.
        int hashCode = (((((((unknownFields().hashCode() * 37) + (this.pen_video_info != null ? this.pen_video_info.hashCode() : 0)) * 37) + (this.pen_start_time != null ? this.pen_start_time.hashCode() : 0)) * 37) + (this.is_start_pen != null ? this.is_start_pen.hashCode() : 0)) * 37) + (this.star_info != null ? this.star_info.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.pen_video_info != null) {
            sb.append(", pen_video_info=");
            sb.append(this.pen_video_info);
        }
        if (this.pen_start_time != null) {
            sb.append(", pen_start_time=");
            sb.append(this.pen_start_time);
        }
        if (this.is_start_pen != null) {
            sb.append(", is_start_pen=");
            sb.append(this.is_start_pen);
        }
        if (this.star_info != null) {
            sb.append(", star_info=");
            sb.append(this.star_info);
        }
        // The leading ", " of the first present field is overwritten by the type name. For
        // example, only is_start_pen=true set gives AiInteractPenInfo{is_start_pen=true}, and an
        // empty message gives AiInteractPenInfo{}.
        StringBuilder replace = sb.replace(0, 2, "AiInteractPenInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<AiInteractPenInfo, Builder> {
        public Boolean is_start_pen;
        public Long pen_start_time;
        public VideoItemData pen_video_info;
        public UserInfo star_info;

        public Builder pen_video_info(VideoItemData videoItemData) {
            this.pen_video_info = videoItemData;
            return this;
        }

        public Builder pen_start_time(Long l) {
            this.pen_start_time = l;
            return this;
        }

        public Builder is_start_pen(Boolean bool) {
            this.is_start_pen = bool;
            return this;
        }

        public Builder star_info(UserInfo userInfo) {
            this.star_info = userInfo;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public AiInteractPenInfo build() {
            return new AiInteractPenInfo(this.pen_video_info, this.pen_start_time, this.is_start_pen, this.star_info, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AiInteractPenInfo extends ProtoAdapter<AiInteractPenInfo> {
        ProtoAdapter_AiInteractPenInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AiInteractPenInfo.class);
        }

        @Override
        public int encodedSize(AiInteractPenInfo aiInteractPenInfo) {
            // The nested fields are sized through their own adapters, which include the tag and
            // the length prefix. This sum must stay in step with encode, or the length written for
            // this message when it is nested would be wrong.
            return (aiInteractPenInfo.pen_video_info != null ? VideoItemData.ADAPTER.encodedSizeWithTag(1, aiInteractPenInfo.pen_video_info) : 0) + (aiInteractPenInfo.pen_start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, aiInteractPenInfo.pen_start_time) : 0) + (aiInteractPenInfo.is_start_pen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, aiInteractPenInfo.is_start_pen) : 0) + (aiInteractPenInfo.star_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(4, aiInteractPenInfo.star_info) : 0) + aiInteractPenInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AiInteractPenInfo aiInteractPenInfo) throws IOException {
            if (aiInteractPenInfo.pen_video_info != null) {
                VideoItemData.ADAPTER.encodeWithTag(writer, 1, aiInteractPenInfo.pen_video_info);
            }
            if (aiInteractPenInfo.pen_start_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, aiInteractPenInfo.pen_start_time);
            }
            if (aiInteractPenInfo.is_start_pen != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, aiInteractPenInfo.is_start_pen);
            }
            if (aiInteractPenInfo.star_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 4, aiInteractPenInfo.star_info);
            }
            // Unknown bytes are appended after all known fields, so unrecognized data from
            // decoding is written back.
            writer.writeBytes(aiInteractPenInfo.unknownFields());
        }

        @Override
        public AiInteractPenInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // The nested adapter consumes the whole length-delimited tag-1 value and
                    // returns a complete VideoItemData.
                    builder.pen_video_info(VideoItemData.ADAPTER.decode(reader));
                } else if (nextTag == 2) {
                    builder.pen_start_time(ProtoAdapter.INT64.decode(reader));
                } else if (nextTag == 3) {
                    builder.is_start_pen(ProtoAdapter.BOOL.decode(reader));
                } else if (nextTag != 4) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.star_info(UserInfo.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public AiInteractPenInfo redact(AiInteractPenInfo aiInteractPenInfo) {
            Builder newBuilder = aiInteractPenInfo.newBuilder();
            // Each nested message is replaced by its redacted copy only when present. A null field
            // stays null rather than going to the nested adapter.
            if (newBuilder.pen_video_info != null) {
                newBuilder.pen_video_info = VideoItemData.ADAPTER.redact(newBuilder.pen_video_info);
            }
            if (newBuilder.star_info != null) {
                newBuilder.star_info = UserInfo.ADAPTER.redact(newBuilder.star_info);
            }
            // Unknown fields are dropped last, after the nested copies are set, so the built
            // result has none at this level.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
