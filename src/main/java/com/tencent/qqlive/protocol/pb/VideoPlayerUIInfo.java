/*
 * Wraps a full-play title string and an optional nested reporting Action in an immutable Wire
 * protobuf message. Instances are made through the Builder or the constructors and are serialised
 * by a private adapter. That adapter writes tag 1 before tag 2, reads tags back into a fresh
 * Builder, and stores unrecognised tags as unknown bytes that are emitted again on encode. The
 * nested action delegates all of its wire handling and redaction to Action.ADAPTER.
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

public final class VideoPlayerUIInfo extends Message<VideoPlayerUIInfo, VideoPlayerUIInfo.Builder> {
    public static final ProtoAdapter<VideoPlayerUIInfo> ADAPTER = new ProtoAdapter_VideoPlayerUIInfo();
    /**
     * Not applied by build or decode, so an absent title reads as null, not as an empty string.
     */
    public static final String DEFAULT_FULL_PLAY_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String full_play_title;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Action#ADAPTER")
    public final Action report_action;

    public static final class Builder extends Message.Builder<VideoPlayerUIInfo, Builder> {
        public String full_play_title;
        public Action report_action;

        public Builder full_play_title(String str) {
            this.full_play_title = str;
            return this;
        }

        public Builder report_action(Action action) {
            this.report_action = action;
            return this;
        }

        public VideoPlayerUIInfo build() {
            return new VideoPlayerUIInfo(this.full_play_title, this.report_action, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoPlayerUIInfo extends ProtoAdapter<VideoPlayerUIInfo> {
        ProtoAdapter_VideoPlayerUIInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoPlayerUIInfo.class);
        }

        /**
         * Example: title "abc" alone gives 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5. A
         * nested report_action contributes its tag, length prefix and body, and the sum has to
         * equal the bytes encode produces.
         */
        public int encodedSize(VideoPlayerUIInfo videoPlayerUIInfo) {
            return (videoPlayerUIInfo.full_play_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, videoPlayerUIInfo.full_play_title) : 0) + (videoPlayerUIInfo.report_action != null ? Action.ADAPTER.encodedSizeWithTag(2, videoPlayerUIInfo.report_action) : 0) + videoPlayerUIInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoPlayerUIInfo videoPlayerUIInfo) throws IOException {
            if (videoPlayerUIInfo.full_play_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, videoPlayerUIInfo.full_play_title);
            }
            if (videoPlayerUIInfo.report_action != null) {
                Action.ADAPTER.encodeWithTag(writer, 2, videoPlayerUIInfo.report_action);
            }
            // Unknown bytes from decode follow the known fields unchanged, so re-encoding
            // preserves them.
            writer.writeBytes(videoPlayerUIInfo.unknownFields());
        }

        /**
         * Loops until nextTag returns -1 and sets the builder field for tags 1 and 2. A tag
         * appearing twice keeps only the last value. Other tags are read by their own wire type
         * and kept as unknown fields.
         */
        public VideoPlayerUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.full_play_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.report_action(Action.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only report_action is redacted, recursively through Action.ADAPTER. Unknown fields are
         * then cleared, and the title is kept.
         */
        public VideoPlayerUIInfo redact(VideoPlayerUIInfo videoPlayerUIInfo) {
            Builder newBuilder = videoPlayerUIInfo.newBuilder();
            if (newBuilder.report_action != null) {
                newBuilder.report_action = Action.ADAPTER.redact(newBuilder.report_action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoPlayerUIInfo(String str, Action action) {
        this(str, action, ByteString.EMPTY);
    }

    public VideoPlayerUIInfo(String str, Action action, ByteString byteString) {
        super(ADAPTER, byteString);
        this.full_play_title = str;
        this.report_action = action;
    }

    /**
     * Copies both fields plus unknown bytes, so an unchanged build yields a message equal to this
     * one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.full_play_title = this.full_play_title;
        builder.report_action = this.report_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equality includes the unknown bytes, so two titles and actions that match can still compare
     * unequal if their unrecognised fields differ.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoPlayerUIInfo)) {
            return false;
        }
        VideoPlayerUIInfo videoPlayerUIInfo = (VideoPlayerUIInfo) obj;
        if (unknownFields().equals(videoPlayerUIInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.full_play_title, videoPlayerUIInfo.full_play_title) && com.squareup.wire.internal.Internal.equals(this.report_action, videoPlayerUIInfo.report_action)) {
            return true;
        }
        return false;
    }

    /**
     * Stored in the inherited cache field, with 0 meaning not yet computed. Unknown fields, title
     * and then action are combined with multiplier 37, and null adds 0.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.full_play_title != null ? this.full_play_title.hashCode() : 0);
        i = (hashCode * 37) + (this.report_action != null ? this.report_action.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    /**
     * Present fields are appended with a leading ", ", which replace swaps for the class name. A
     * title "abc" alone prints VideoPlayerUIInfo{full_play_title=abc}.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.full_play_title != null) {
            stringBuilder.append(", full_play_title=").append(this.full_play_title);
        }
        if (this.report_action != null) {
            stringBuilder.append(", report_action=").append(this.report_action);
        }
        return stringBuilder.replace(0, 2, "VideoPlayerUIInfo{").append('}').toString();
    }
}
