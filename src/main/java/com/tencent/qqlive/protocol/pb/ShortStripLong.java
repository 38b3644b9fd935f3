/*
 * Defines a protocol-buffer message, using the Wire library, with four optional fields: a Poster
 * under tag 1, a VideoBoard under tag 2, an InsertNewLineConfig under tag 3 and a Boolean flag
 * under tag 4. ADAPTER does the work of reading and writing the bytes, and Builder collects values
 * before build() creates the immutable message. Unrecognized tags read during decoding are kept as
 * raw bytes and written back out during encoding. They also count in equals and hashCode. Each
 * reference field may be null, and a null field is left out of the encoding.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ShortStripLong extends Message<ShortStripLong, ShortStripLong.Builder> {
    public static final ProtoAdapter<ShortStripLong> ADAPTER = new ProtoAdapter_ShortStripLong();
    /**
     * build() and decode never apply this default, so a flag that was never set stays null and is
     * not written.
     */
    public static final Boolean DEFAULT_IS_AUTO_PLAY_NEXT = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared in a different order from their tag numbers, but the constructor,
     * encoder and decoder all follow tag order 1 to 4.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.InsertNewLineConfig#ADAPTER")
    public final InsertNewLineConfig new_line_config;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_auto_play_next;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER")
    public final VideoBoard video_board;

    /**
     * Every field starts as null, and nothing is checked before build(), so a message with no
     * fields set is valid.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ShortStripLong, Builder> {
        public Boolean is_auto_play_next;
        public InsertNewLineConfig new_line_config;
        public Poster poster;
        public VideoBoard video_board;

        public Builder is_auto_play_next(Boolean bool) {
            this.is_auto_play_next = bool;
            return this;
        }

        public Builder new_line_config(InsertNewLineConfig insertNewLineConfig) {
            this.new_line_config = insertNewLineConfig;
            return this;
        }

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder video_board(VideoBoard videoBoard) {
            this.video_board = videoBoard;
            return this;
        }

        public ShortStripLong build() {
            // buildUnknownFields() carries into the message any raw fields that decode added with
            // addUnknownField.
            return new ShortStripLong(this.poster, this.video_board, this.new_line_config, this.is_auto_play_next, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ShortStripLong extends ProtoAdapter<ShortStripLong> {
        ProtoAdapter_ShortStripLong() {
            super(FieldEncoding.LENGTH_DELIMITED, ShortStripLong.class);
        }

        /**
         * Adds the tagged size of each non-null field to the raw length of the unknown bytes. This
         * must agree byte for byte with encode, because an enclosing message uses it to write this
         * message's length prefix.
         */
        public int encodedSize(ShortStripLong shortStripLong) {
            return ((((shortStripLong.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, shortStripLong.poster) : 0) + (shortStripLong.video_board != null ? VideoBoard.ADAPTER.encodedSizeWithTag(2, shortStripLong.video_board) : 0)) + (shortStripLong.new_line_config != null ? InsertNewLineConfig.ADAPTER.encodedSizeWithTag(3, shortStripLong.new_line_config) : 0)) + (shortStripLong.is_auto_play_next != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, shortStripLong.is_auto_play_next) : 0)) + shortStripLong.unknownFields().size();
        }

        /**
         * Writes the fields in tag order and skips nulls. It then copies the unknown bytes out
         * unchanged, so fields from a newer schema survive decoding followed by re-encoding.
         */
        public void encode(ProtoWriter writer, ShortStripLong shortStripLong) throws IOException {
            if (shortStripLong.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, shortStripLong.poster);
            }
            if (shortStripLong.video_board != null) {
                VideoBoard.ADAPTER.encodeWithTag(writer, 2, shortStripLong.video_board);
            }
            if (shortStripLong.new_line_config != null) {
                InsertNewLineConfig.ADAPTER.encodeWithTag(writer, 3, shortStripLong.new_line_config);
            }
            if (shortStripLong.is_auto_play_next != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, shortStripLong.is_auto_play_next);
            }
            writer.writeBytes(shortStripLong.unknownFields());
        }

        public ShortStripLong decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // nested length-delimited section before the builder is built.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, and that ends the
                // loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    // If a tag appears more than once, each later value replaces the earlier one
                    // in the builder, so the last occurrence wins.
                    case 1:
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.video_board(VideoBoard.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.new_line_config(InsertNewLineConfig.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.is_auto_play_next(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and saved. encode can then write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Returns a copy in which the three nested messages are redacted by their own adapters,
         * the Boolean flag is kept as it is, and all unknown fields are dropped.
         */
        public ShortStripLong redact(ShortStripLong shortStripLong) {
            Builder newBuilder = shortStripLong.newBuilder();
            if (newBuilder.poster != null) {
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            if (newBuilder.video_board != null) {
                newBuilder.video_board = VideoBoard.ADAPTER.redact(newBuilder.video_board);
            }
            if (newBuilder.new_line_config != null) {
                newBuilder.new_line_config = InsertNewLineConfig.ADAPTER.redact(newBuilder.new_line_config);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Same as the full constructor but with no unknown fields.
     */
    public ShortStripLong(Poster poster, VideoBoard videoBoard, InsertNewLineConfig insertNewLineConfig, Boolean bool) {
        this(poster, videoBoard, insertNewLineConfig, bool, ByteString.EMPTY);
    }

    public ShortStripLong(Poster poster, VideoBoard videoBoard, InsertNewLineConfig insertNewLineConfig, Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.video_board = videoBoard;
        this.new_line_config = insertNewLineConfig;
        this.is_auto_play_next = bool;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.video_board = this.video_board;
        builder.new_line_config = this.new_line_config;
        builder.is_auto_play_next = this.is_auto_play_next;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages with the same four fields are still unequal if their unknown bytes differ.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShortStripLong)) {
            return false;
        }
        ShortStripLong shortStripLong = (ShortStripLong) obj;
        if (!(unknownFields().equals(shortStripLong.unknownFields()) && Internal.equals(this.poster, shortStripLong.poster) && Internal.equals(this.video_board, shortStripLong.video_board) && Internal.equals(this.new_line_config, shortStripLong.new_line_config) && Internal.equals(this.is_auto_play_next, shortStripLong.is_auto_play_next))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not computed yet. A
        // hash that really comes out as 0 is therefore recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            // The hash folds in the unknown fields, then poster, video_board, new_line_config and
            // the flag, in that order. At each step the running value is multiplied by 37 and the
            // next hash is added, with a null counting as 0.
            hashCode = ((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37;
            if (this.video_board != null) {
                i = this.video_board.hashCode();
            } else {
                i = 0;
            }
            hashCode = (hashCode + i) * 37;
            if (this.new_line_config != null) {
                i = this.new_line_config.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.is_auto_play_next != null) {
                i2 = this.is_auto_play_next.hashCode();
            }
            hashCode = i + i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.poster != null) {
            stringBuilder.append(", poster=").append(this.poster);
        }
        if (this.video_board != null) {
            stringBuilder.append(", video_board=").append(this.video_board);
        }
        if (this.new_line_config != null) {
            stringBuilder.append(", new_line_config=").append(this.new_line_config);
        }
        if (this.is_auto_play_next != null) {
            stringBuilder.append(", is_auto_play_next=").append(this.is_auto_play_next);
        }
        // Each part begins with ", ", and replace(0, 2, ...) overwrites the first comma with the
        // prefix. With only the flag set to true the result is
        // ShortStripLong{is_auto_play_next=true}. With nothing set the builder is empty, so the
        // result is ShortStripLong{}.
        return stringBuilder.replace(0, 2, "ShortStripLong{").append('}').toString();
    }
}
