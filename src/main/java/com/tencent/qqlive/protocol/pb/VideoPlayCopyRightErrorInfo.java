/*
 * Carries an optional tip string and an optional nested Action as an immutable Wire protobuf
 * message, with a Builder for construction and a private adapter for the wire format. Values go
 * from the Builder setters into build and out through encode as tag 1 then tag 2. They come back
 * in through decode, which also keeps any unrecognised tags as unknown bytes for re-encoding. The
 * nested action is sized, written, read and redacted entirely by Action.ADAPTER.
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

public final class VideoPlayCopyRightErrorInfo extends Message<VideoPlayCopyRightErrorInfo, VideoPlayCopyRightErrorInfo.Builder> {
    public static final ProtoAdapter<VideoPlayCopyRightErrorInfo> ADAPTER = new ProtoAdapter_VideoPlayCopyRightErrorInfo();
    /**
     * This is a published default only. Neither build nor decode applies it, so a missing tips
     * field stays null rather than empty.
     */
    public static final String DEFAULT_TIPS = "";
    private static final long serialVersionUID = 0;
    /**
     * Declared before tips but carries tag 2. encode and encodedSize still handle tag 1 first.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Action#ADAPTER")
    public final Action action;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tips;

    public static final class Builder extends Message.Builder<VideoPlayCopyRightErrorInfo, Builder> {
        public Action action;
        public String tips;

        public Builder tips(String str) {
            this.tips = str;
            return this;
        }

        public Builder action(Action action) {
            this.action = action;
            return this;
        }

        public VideoPlayCopyRightErrorInfo build() {
            return new VideoPlayCopyRightErrorInfo(this.tips, this.action, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoPlayCopyRightErrorInfo extends ProtoAdapter<VideoPlayCopyRightErrorInfo> {
        ProtoAdapter_VideoPlayCopyRightErrorInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoPlayCopyRightErrorInfo.class);
        }

        /**
         * Example: tips "ab" with no action and no unknowns gives 1 tag byte + 1 length byte + 2
         * UTF-8 bytes = 4. A nested action adds its own tag, length prefix and body through
         * Action.ADAPTER, and the total must match what encode writes.
         */
        public int encodedSize(VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo) {
            return (videoPlayCopyRightErrorInfo.tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, videoPlayCopyRightErrorInfo.tips) : 0) + (videoPlayCopyRightErrorInfo.action != null ? Action.ADAPTER.encodedSizeWithTag(2, videoPlayCopyRightErrorInfo.action) : 0) + videoPlayCopyRightErrorInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo) throws IOException {
            if (videoPlayCopyRightErrorInfo.tips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, videoPlayCopyRightErrorInfo.tips);
            }
            if (videoPlayCopyRightErrorInfo.action != null) {
                Action.ADAPTER.encodeWithTag(writer, 2, videoPlayCopyRightErrorInfo.action);
            }
            // Unknown bytes kept from decode are written raw after the known fields, so a round
            // trip preserves them.
            writer.writeBytes(videoPlayCopyRightErrorInfo.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 and routes tags 1 and 2 into the builder. Any other
         * tag is read with its own wire type and kept as unknown data. A repeated tag overwrites
         * the earlier value, so the last one wins.
         */
        public VideoPlayCopyRightErrorInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.tips(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.action(Action.ADAPTER.decode(reader));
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
         * Redaction recurses into the nested action through Action.ADAPTER and then drops unknown
         * fields. tips is left as it is.
         */
        public VideoPlayCopyRightErrorInfo redact(VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo) {
            Builder newBuilder = videoPlayCopyRightErrorInfo.newBuilder();
            if (newBuilder.action != null) {
                newBuilder.action = Action.ADAPTER.redact(newBuilder.action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoPlayCopyRightErrorInfo(String str, Action action) {
        this(str, action, ByteString.EMPTY);
    }

    public VideoPlayCopyRightErrorInfo(String str, Action action, ByteString byteString) {
        super(ADAPTER, byteString);
        this.tips = str;
        this.action = action;
    }

    /**
     * Copies both fields and the unknown bytes, so building from the result unchanged yields an
     * equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tips = this.tips;
        builder.action = this.action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared too, so messages that differ only in unrecognised fields are
     * unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoPlayCopyRightErrorInfo)) {
            return false;
        }
        VideoPlayCopyRightErrorInfo videoPlayCopyRightErrorInfo = (VideoPlayCopyRightErrorInfo) obj;
        if (unknownFields().equals(videoPlayCopyRightErrorInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.tips, videoPlayCopyRightErrorInfo.tips) && com.squareup.wire.internal.Internal.equals(this.action, videoPlayCopyRightErrorInfo.action)) {
            return true;
        }
        return false;
    }

    /**
     * Cached in the inherited field with 0 meaning not yet computed. Unknown fields, tips and then
     * action are folded with multiplier 37, and null counts as 0.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.tips != null ? this.tips.hashCode() : 0);
        i = (hashCode * 37) + (this.action != null ? this.action.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    /**
     * The leading ", " of the first present field is replaced by the class name. An instance with
     * nothing set prints VideoPlayCopyRightErrorInfo{}.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.tips != null) {
            stringBuilder.append(", tips=").append(this.tips);
        }
        if (this.action != null) {
            stringBuilder.append(", action=").append(this.action);
        }
        return stringBuilder.replace(0, 2, "VideoPlayCopyRightErrorInfo{").append('}').toString();
    }
}
