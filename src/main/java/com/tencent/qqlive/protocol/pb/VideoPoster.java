/*
 * Defines an immutable protobuf message with two optional fields, a VideoBoard under tag 1 and an
 * auto-play flag under tag 2, plus a Wire adapter that sizes, writes, reads and redacts it.
 * Decoding fills a Builder tag by tag and builds once the message ends, while encoding writes the
 * set fields in tag order and then the retained unknown bytes. newBuilder copies the fields and
 * unknown bytes back into a Builder, so a message can be changed and rebuilt. hashCode caches its
 * result in the inherited hashCode field.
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

public final class VideoPoster extends Message<VideoPoster, VideoPoster.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<VideoPoster> ADAPTER = new ProtoAdapter_VideoPoster();
    /**
     * Value to assume when is_auto_play is null; decode and build leave a missing flag as null and
     * never fill this in.
     */
    public static final Boolean DEFAULT_IS_AUTO_PLAY = false;

    /**
     * Wire tag 2, although it is declared before the tag 1 field; encode writes in tag order, not
     * declaration order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_auto_play;

    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER")
    public final VideoBoard video_board;

    private static final class ProtoAdapter_VideoPoster extends ProtoAdapter<VideoPoster> {
        ProtoAdapter_VideoPoster() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoPoster.class);
        }

        public int encodedSize(VideoPoster value) {
            int i = 0;
            // Each present field adds its key plus its payload, and null fields add zero; for
            // example is_auto_play=true alone gives a 1-byte key plus a 1-byte varint, so 2.
            int encodedSizeWithTag = value.video_board != null ? VideoBoard.ADAPTER.encodedSizeWithTag(1, value.video_board) : 0;
            if (value.is_auto_play != null) {
                i = ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_auto_play);
            }
            // Unknown bytes are counted because encode writes them back verbatim, so this total
            // must match what encode emits.
            return value.unknownFields().size() + (encodedSizeWithTag + i);
        }

        public void encode(ProtoWriter writer, VideoPoster value) throws IOException {
            if (value.video_board != null) {
                VideoBoard.ADAPTER.encodeWithTag(writer, 1, value.video_board);
            }
            if (value.is_auto_play != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_auto_play);
            }
            // Unknown fields go last and unchanged, which lets data carrying tags this schema
            // lacks survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public VideoPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 marks the end of this message, and endMessage must get the token
                // from beginMessage before the result is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.video_board(VideoBoard.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.is_auto_play(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept with their wire encoding rather than dropped,
                        // so a re-encode round-trips them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Redacts the nested board recursively, keeps is_auto_play unchanged, and discards all
         * unknown fields.
         */
        public VideoPoster redact(VideoPoster value) {
            Builder newBuilder = value.newBuilder();
            if (newBuilder.video_board != null) {
                newBuilder.video_board = VideoBoard.ADAPTER.redact(newBuilder.video_board);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<VideoPoster, Builder> {
        public Boolean is_auto_play;
        public VideoBoard video_board;

        public Builder video_board(VideoBoard video_board) {
            this.video_board = video_board;
            return this;
        }

        public Builder is_auto_play(Boolean is_auto_play) {
            this.is_auto_play = is_auto_play;
            return this;
        }

        public VideoPoster build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields.
            return new VideoPoster(this.video_board, this.is_auto_play, super.buildUnknownFields());
        }
    }

    public VideoPoster(VideoBoard video_board, Boolean is_auto_play) {
        this(video_board, is_auto_play, ByteString.EMPTY);
    }

    public VideoPoster(VideoBoard video_board, Boolean is_auto_play, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.video_board = video_board;
        this.is_auto_play = is_auto_play;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_board = this.video_board;
        builder.is_auto_play = this.is_auto_play;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoPoster)) {
            return false;
        }
        VideoPoster o = (VideoPoster) other;
        // Unknown bytes take part in equality, so equal known fields with different unknown data
        // compare unequal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.video_board, o.video_board) && Internal.equals(this.is_auto_play, o.is_auto_play)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        // Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        result = ((unknownFields().hashCode() * 37) + (this.video_board != null ? this.video_board.hashCode() : 0)) * 37;
        if (this.is_auto_play != null) {
            i = this.is_auto_play.hashCode();
        }
        result += i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.video_board != null) {
            builder.append(", video_board=").append(this.video_board);
        }
        if (this.is_auto_play != null) {
            builder.append(", is_auto_play=").append(this.is_auto_play);
        }
        // Each part starts with ", ", and replacing those first two characters adds the prefix:
        // is_auto_play=true alone gives "VideoPoster{is_auto_play=true}", and no fields gives
        // "VideoPoster{}".
        return builder.replace(0, 2, "VideoPoster{").append('}').toString();
    }
}
