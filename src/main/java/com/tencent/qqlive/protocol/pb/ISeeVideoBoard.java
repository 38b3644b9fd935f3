/*
 * Immutable protobuf message, built with the Wire library, that groups a video board with its
 * playback, tag, feedback, recommendation and extra-data sub-messages and a 64-bit play count.
 * Instances are created through the Builder or the constructors and never change afterwards;
 * newBuilder copies one back into a mutable Builder for edits. The nested adapter converts between
 * instances and the protobuf wire format. encodedSize and encode walk the fields in tag order,
 * decode fills a Builder tag by tag, and redact rebuilds a copy with nested messages redacted and
 * unknown fields dropped. Fields whose tags this class does not know are kept as unknown fields,
 * so they survive a decode and re-encode.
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
import java.util.List;

public final class ISeeVideoBoard extends Message<ISeeVideoBoard, ISeeVideoBoard.Builder> {
    /**
     * Single codec instance used for encoding, decoding and redacting; every constructor hands it
     * to the Message base class so the base can serialize the instance.
     */
    public static final ProtoAdapter<ISeeVideoBoard> ADAPTER = new ProtoAdapter_ISeeVideoBoard();
    public static final Long DEFAULT_PLAY_COUNT = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, fix the wire layout: encode writes fields sorted by tag
     * from 1 to 10. Reordering these declarations is harmless, but changing a tag breaks reading
     * data encoded earlier.
     */
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.FeedBackBoard#ADAPTER")

    public final FeedBackBoard feed_back_board;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")

    public final ImageTagText comment_tag_text;
    /**
     * Boxed so that null can mean the field was not set; null is skipped when encoding and
     * printing, while an explicit 0 is still written.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")

    public final Long play_count;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.VideoPlayConfig#ADAPTER")

    public final VideoPlayConfig video_play_config;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.InsertNewLineConfig#ADAPTER")

    public final InsertNewLineConfig insert_new_line_config;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VideoBoard#ADAPTER")

    public final VideoBoard video_board;
    /**
     * Repeated fields are never null after construction; an absent field decodes to an empty list
     * and an empty list encodes to nothing.
     */
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.VideoBoardTagText#ADAPTER")


    public final List<VideoBoardTagText> tag_texts;
    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")

    public final ExtraData extra_data;
    /**
     * Tags 7 and 8 share the TagInfoItem type, so only the tag tells the two recommendation lists
     * apart on the wire.
     */
    @WireField(tag = 7, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.TagInfoItem#ADAPTER")


    public final List<TagInfoItem> play_end_recommend_items;
    @WireField(tag = 8, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.TagInfoItem#ADAPTER")


    public final List<TagInfoItem> share_recommend_items;

    /**
     * Convenience constructor for a message with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public ISeeVideoBoard(VideoBoard video_board, VideoPlayConfig video_play_config, List<VideoBoardTagText> tag_texts, InsertNewLineConfig insert_new_line_config, ImageTagText comment_tag_text, FeedBackBoard feed_back_board, List<TagInfoItem> play_end_recommend_items, List<TagInfoItem> share_recommend_items, ExtraData extra_data, Long play_count) {
        this(video_board, video_play_config, tag_texts, insert_new_line_config, comment_tag_text, feed_back_board, play_end_recommend_items, share_recommend_items, extra_data, play_count, ByteString.EMPTY);
    }

    /**
     * byteString holds the raw bytes of fields with unrecognized tags so that encode can write
     * them back unchanged.
     */
    public ISeeVideoBoard(VideoBoard video_board, VideoPlayConfig video_play_config, List<VideoBoardTagText> tag_texts, InsertNewLineConfig insert_new_line_config, ImageTagText comment_tag_text, FeedBackBoard feed_back_board, List<TagInfoItem> play_end_recommend_items, List<TagInfoItem> share_recommend_items, ExtraData extra_data, Long play_count, ByteString byteString) {
        super(ADAPTER, byteString);
        this.video_board = video_board;
        this.video_play_config = video_play_config;
        // Each list is stored as an immutable copy, so later edits to the caller's or builder's
        // list do not reach this message; equals, hashCode and toString call list methods on these
        // fields without null checks.
        this.tag_texts = Internal.immutableCopyOf("tag_texts", tag_texts);
        this.insert_new_line_config = insert_new_line_config;
        this.comment_tag_text = comment_tag_text;
        this.feed_back_board = feed_back_board;
        this.play_end_recommend_items = Internal.immutableCopyOf("play_end_recommend_items", play_end_recommend_items);
        this.share_recommend_items = Internal.immutableCopyOf("share_recommend_items", share_recommend_items);
        this.extra_data = extra_data;
        this.play_count = play_count;
    }

    /**
     * Lists get fresh mutable copies so that adding to them does not affect this instance, while
     * nested messages are shared by reference.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_board = this.video_board;
        builder.video_play_config = this.video_play_config;
        builder.tag_texts = Internal.copyOf("tag_texts", this.tag_texts);
        builder.insert_new_line_config = this.insert_new_line_config;
        builder.comment_tag_text = this.comment_tag_text;
        builder.feed_back_board = this.feed_back_board;
        builder.play_end_recommend_items = Internal.copyOf("play_end_recommend_items", this.play_end_recommend_items);
        builder.share_recommend_items = Internal.copyOf("share_recommend_items", this.share_recommend_items);
        builder.extra_data = this.extra_data;
        builder.play_count = this.play_count;
        // Unknown fields are carried over so that a message rebuilt from this builder re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable accumulator for the message's fields; decode fills it directly, and build can be
     * called more than once to produce independent immutable messages.
     */
    public static final class Builder extends Message.Builder<ISeeVideoBoard, Builder> {
        public ImageTagText comment_tag_text;
        public ExtraData extra_data;
        public FeedBackBoard feed_back_board;
        public InsertNewLineConfig insert_new_line_config;
        public Long play_count;
        /**
         * Lists start empty and mutable so decode can append one element per occurrence without
         * null checks.
         */
        public List<TagInfoItem> play_end_recommend_items = Internal.newMutableList();
        public List<TagInfoItem> share_recommend_items = Internal.newMutableList();
        public List<VideoBoardTagText> tag_texts = Internal.newMutableList();
        public VideoBoard video_board;
        public VideoPlayConfig video_play_config;

        public Builder video_board(VideoBoard video_board) {
            this.video_board = video_board;
            return this;
        }

        public Builder video_play_config(VideoPlayConfig video_play_config) {
            this.video_play_config = video_play_config;
            return this;
        }

        /**
         * Rejects a list with null elements, then keeps the caller's list itself rather than a
         * copy, so changes the caller makes before build still show up; the copy happens in the
         * constructor that build calls.
         */
        public Builder tag_texts(List<VideoBoardTagText> tag_texts) {
            Internal.checkElementsNotNull(tag_texts);
            this.tag_texts = tag_texts;
            return this;
        }

        public Builder insert_new_line_config(InsertNewLineConfig insert_new_line_config) {
            this.insert_new_line_config = insert_new_line_config;
            return this;
        }

        public Builder comment_tag_text(ImageTagText comment_tag_text) {
            this.comment_tag_text = comment_tag_text;
            return this;
        }

        public Builder feed_back_board(FeedBackBoard feed_back_board) {
            this.feed_back_board = feed_back_board;
            return this;
        }

        public Builder play_end_recommend_items(List<TagInfoItem> play_end_recommend_items) {
            Internal.checkElementsNotNull(play_end_recommend_items);
            this.play_end_recommend_items = play_end_recommend_items;
            return this;
        }

        public Builder share_recommend_items(List<TagInfoItem> share_recommend_items) {
            Internal.checkElementsNotNull(share_recommend_items);
            this.share_recommend_items = share_recommend_items;
            return this;
        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        public Builder play_count(Long play_count) {
            this.play_count = play_count;
            return this;
        }

        /**
         * The full constructor copies the lists, so the Builder can keep being changed after build
         * without affecting the built message.
         */
        public ISeeVideoBoard build() {
            return new ISeeVideoBoard(this.video_board, this.video_play_config, this.tag_texts, this.insert_new_line_config, this.comment_tag_text, this.feed_back_board, this.play_end_recommend_items, this.share_recommend_items, this.extra_data, this.play_count, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED tells Wire that, when nested inside another message, this message is
     * written as a length-prefixed run of bytes.
     */
    private static final class ProtoAdapter_ISeeVideoBoard extends ProtoAdapter<ISeeVideoBoard> {
        ProtoAdapter_ISeeVideoBoard() {
            super(FieldEncoding.LENGTH_DELIMITED, ISeeVideoBoard.class);
        }

        /**
         * Must agree byte for byte with encode, because this size becomes the length prefix. Each
         * set singular field adds its tag and payload size, and each repeated field adds the size
         * of all its elements (zero when empty). Unknown fields add their raw byte count, and a
         * null field adds 0, matching encode skipping it.
         */
        public int encodedSize(ISeeVideoBoard value) {
            return (value.video_board != null ? VideoBoard.ADAPTER.encodedSizeWithTag(1, value.video_board) : 0) + (value.video_play_config != null ? VideoPlayConfig.ADAPTER.encodedSizeWithTag(2, value.video_play_config) : 0) + VideoBoardTagText.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tag_texts) + (value.insert_new_line_config != null ? InsertNewLineConfig.ADAPTER.encodedSizeWithTag(4, value.insert_new_line_config) : 0) + (value.comment_tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(5, value.comment_tag_text) : 0) + (value.feed_back_board != null ? FeedBackBoard.ADAPTER.encodedSizeWithTag(6, value.feed_back_board) : 0) + TagInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(7, value.play_end_recommend_items) + TagInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(8, value.share_recommend_items) + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(9, value.extra_data) : 0) + (value.play_count != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.play_count) : 0) + value.unknownFields().size();
        }

        /**
         * Writes known fields in ascending tag order, skipping null singular fields and writing
         * one tagged entry per list element, then appends the preserved unknown-field bytes
         * verbatim.
         */
        public void encode(ProtoWriter writer, ISeeVideoBoard value) throws IOException {
            if (value.video_board != null) {
                VideoBoard.ADAPTER.encodeWithTag(writer, 1, value.video_board);
            }
            if (value.video_play_config != null) {
                VideoPlayConfig.ADAPTER.encodeWithTag(writer, 2, value.video_play_config);
            }
            VideoBoardTagText.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tag_texts);
            if (value.insert_new_line_config != null) {
                InsertNewLineConfig.ADAPTER.encodeWithTag(writer, 4, value.insert_new_line_config);
            }
            if (value.comment_tag_text != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 5, value.comment_tag_text);
            }
            if (value.feed_back_board != null) {
                FeedBackBoard.ADAPTER.encodeWithTag(writer, 6, value.feed_back_board);
            }
            TagInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.play_end_recommend_items);
            TagInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.share_recommend_items);
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 9, value.extra_data);
            }
            if (value.play_count != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.play_count);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message's bytes. A singular field
         * that appears twice keeps the later value because its setter overwrites, while repeated
         * fields append one element per occurrence. beginMessage and endMessage are paired on the
         * same token so the reader returns to the enclosing message's position.
         */
        public ISeeVideoBoard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.video_board(VideoBoard.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.video_play_config(VideoPlayConfig.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.tag_texts.add(VideoBoardTagText.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.insert_new_line_config(InsertNewLineConfig.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.comment_tag_text(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.feed_back_board(FeedBackBoard.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.play_end_recommend_items.add(TagInfoItem.ADAPTER.decode(reader));
                            break;
                        case 8:
                            builder.share_recommend_items.add(TagInfoItem.ADAPTER.decode(reader));
                            break;
                        case 9:
                            builder.extra_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        case 10:
                            builder.play_count(ProtoAdapter.INT64.decode(reader));
                            break;
                        // An unknown tag is read with the raw adapter for its wire encoding and
                        // kept, so encoding the result writes it back instead of losing it.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // Building happens once, after the last tag, so the list copies in the
                    // constructor are made only once per decode.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Each present nested message and every list element passes through its own adapter's
         * redact. play_count is kept as is because it has no redaction of its own.
         */
        public ISeeVideoBoard redact(ISeeVideoBoard value) {
            Builder newBuilder = value.newBuilder();
            if (newBuilder.video_board != null) {
                newBuilder.video_board = VideoBoard.ADAPTER.redact(newBuilder.video_board);
            }
            if (newBuilder.video_play_config != null) {
                newBuilder.video_play_config = VideoPlayConfig.ADAPTER.redact(newBuilder.video_play_config);
            }
            // redactElements replaces list items in place, and this touches only the Builder's
            // copies made by newBuilder, never the original message's immutable lists.
            Internal.redactElements(newBuilder.tag_texts, VideoBoardTagText.ADAPTER);
            if (newBuilder.insert_new_line_config != null) {
                newBuilder.insert_new_line_config = InsertNewLineConfig.ADAPTER.redact(newBuilder.insert_new_line_config);
            }
            if (newBuilder.comment_tag_text != null) {
                newBuilder.comment_tag_text = ImageTagText.ADAPTER.redact(newBuilder.comment_tag_text);
            }
            if (newBuilder.feed_back_board != null) {
                newBuilder.feed_back_board = FeedBackBoard.ADAPTER.redact(newBuilder.feed_back_board);
            }
            Internal.redactElements(newBuilder.play_end_recommend_items, TagInfoItem.ADAPTER);
            Internal.redactElements(newBuilder.share_recommend_items, TagInfoItem.ADAPTER);
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            // Unknown fields are dropped because their contents cannot be inspected here to decide
            // what needs redacting.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Equality needs every known field and the unknown-field bytes to match; Internal.equals
     * treats two nulls as equal, and lists are compared directly because they are never null.
     */
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ISeeVideoBoard)) {
            return false;
        }
        ISeeVideoBoard o = (ISeeVideoBoard) other;
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.video_board, o.video_board) || !Internal.equals(this.video_play_config, o.video_play_config) || !this.tag_texts.equals(o.tag_texts) || !Internal.equals(this.insert_new_line_config, o.insert_new_line_config) || !Internal.equals(this.comment_tag_text, o.comment_tag_text) || !Internal.equals(this.feed_back_board, o.feed_back_board) || !this.play_end_recommend_items.equals(o.play_end_recommend_items) || !this.share_recommend_items.equals(o.share_recommend_items) || !Internal.equals(this.extra_data, o.extra_data) || !Internal.equals(this.play_count, o.play_count)) {
            equal = false;
        }
        return equal;
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash is 0 is recomputed on each call. Caching holds because the message never
     * changes. Unknown fields come first, then each field in tag order as h = h * 37 + fieldHash,
     * with null fields adding 0 and int overflow wrapping.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // For example, if unknownFields hashes to 2 and video_board hashes to 5, the first steps
        // give 2 * 37 + 5 = 79, which is then multiplied by 37 before video_play_config is added.
        int result2 = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.video_board != null ? this.video_board.hashCode() : 0)) * 37) + (this.video_play_config != null ? this.video_play_config.hashCode() : 0)) * 37) + this.tag_texts.hashCode()) * 37) + (this.insert_new_line_config != null ? this.insert_new_line_config.hashCode() : 0)) * 37) + (this.comment_tag_text != null ? this.comment_tag_text.hashCode() : 0)) * 37) + (this.feed_back_board != null ? this.feed_back_board.hashCode() : 0)) * 37) + this.play_end_recommend_items.hashCode()) * 37) + this.share_recommend_items.hashCode()) * 37) + (this.extra_data != null ? this.extra_data.hashCode() : 0)) * 37;
        if (this.play_count != null) {
            i = this.play_count.hashCode();
        }
        // play_count is added last without a trailing multiply, completing the h * 37 + fieldHash
        // pattern.
        int hash = result2 + i;
        this.hashCode = hash;
        return hash;
    }

    /**
     * Only set fields (non-null or non-empty) are listed, each prefixed with ", ", and the final
     * replace swaps the leading ", " for the class name and brace. A message with only play_count
     * = 5 builds ", play_count=5" and returns "ISeeVideoBoard{play_count=5}". With nothing set,
     * replace clamps its end to the empty buffer and the result is "ISeeVideoBoard{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.video_board != null) {
            builder.append(", video_board=").append(this.video_board);
        }
        if (this.video_play_config != null) {
            builder.append(", video_play_config=").append(this.video_play_config);
        }
        if (!this.tag_texts.isEmpty()) {
            builder.append(", tag_texts=").append(this.tag_texts);
        }
        if (this.insert_new_line_config != null) {
            builder.append(", insert_new_line_config=").append(this.insert_new_line_config);
        }
        if (this.comment_tag_text != null) {
            builder.append(", comment_tag_text=").append(this.comment_tag_text);
        }
        if (this.feed_back_board != null) {
            builder.append(", feed_back_board=").append(this.feed_back_board);
        }
        if (!this.play_end_recommend_items.isEmpty()) {
            builder.append(", play_end_recommend_items=").append(this.play_end_recommend_items);
        }
        if (!this.share_recommend_items.isEmpty()) {
            builder.append(", share_recommend_items=").append(this.share_recommend_items);
        }
        if (this.extra_data != null) {
            builder.append(", extra_data=").append(this.extra_data);
        }
        if (this.play_count != null) {
            builder.append(", play_count=").append(this.play_count);
        }
        return builder.replace(0, 2, "ISeeVideoBoard{").append('}').toString();
    }
}
