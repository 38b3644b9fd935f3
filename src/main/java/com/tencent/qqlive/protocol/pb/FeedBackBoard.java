/*
 * Wire protobuf message holding a repeated list of FeedBackReason entries (tag 1), an optional
 * Title (tag 2) and two optional strings, data_key (tag 3) and feed_back_type (tag 4). Values are
 * made through the nested Builder or decoded by ADAPTER, which also sizes, encodes and redacts
 * them. Once built, an instance is immutable: the constructor keeps an immutable copy of the
 * reason list, and newBuilder hands back a mutable copy for edits. Tags the decoder does not know
 * are kept as raw bytes and written back after the known fields.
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

public final class FeedBackBoard extends Message<FeedBackBoard, FeedBackBoard.Builder> {
    /**
     * Shared codec for this type; the constructor passes it to the Message base so every instance
     * can serialize itself through it.
     */
    public static final ProtoAdapter<FeedBackBoard> ADAPTER = new ProtoAdapter_FeedBackBoard();
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_FEED_BACK_TYPE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String feed_back_type;
    /**
     * Repeated field: each reason is written as its own tag-1 entry, and decoding appends one
     * element per entry in wire order.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FeedBackReason#ADAPTER")
    public final List<FeedBackReason> feed_back_reasons;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;

    public static final class Builder extends Message.Builder<FeedBackBoard, Builder> {
        public String data_key;
        public String feed_back_type;
        /**
         * Starts as an empty mutable list so decode can append reasons to it directly, one per
         * tag-1 entry.
         */
        public List<FeedBackReason> feed_back_reasons = Internal.newMutableList();
        public Title title;

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        /**
         * Rejects a list containing null elements, then keeps the given list itself; the immutable
         * copy is only taken when build calls the constructor.
         */
        public Builder feed_back_reasons(List<FeedBackReason> list) {
            Internal.checkElementsNotNull(list);
            this.feed_back_reasons = list;
            return this;
        }

        public Builder feed_back_type(String feed_back_type) {
            this.feed_back_type = feed_back_type;
            return this;
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        @Override
        public FeedBackBoard build() {
            // Arguments follow tag order 1 to 4, then any unknown fields gathered while decoding.
            return new FeedBackBoard(this.feed_back_reasons, this.title, this.data_key, this.feed_back_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedBackBoard extends ProtoAdapter<FeedBackBoard> {
        ProtoAdapter_FeedBackBoard() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedBackBoard.class);
        }

        @Override
        public int encodedSize(FeedBackBoard feedBackBoard) {
            // Must equal the number of bytes encode writes: the repeated reasons, each non-null
            // field with its tag, plus the raw unknown bytes. For example, data_key "ab" alone
            // costs 4 bytes: one key byte for tag 3 as length-delimited, one length byte and two
            // payload bytes.
            return (((FeedBackReason.ADAPTER.asRepeated().encodedSizeWithTag(1, feedBackBoard.feed_back_reasons) + (feedBackBoard.title != null ? Title.ADAPTER.encodedSizeWithTag(2, feedBackBoard.title) : 0)) + (feedBackBoard.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, feedBackBoard.data_key) : 0)) + (feedBackBoard.feed_back_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, feedBackBoard.feed_back_type) : 0)) + feedBackBoard.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedBackBoard feedBackBoard) throws IOException {
            // Fields go out in tag order 1 to 4; null singular fields are skipped, and an empty
            // reason list writes nothing.
            FeedBackReason.ADAPTER.asRepeated().encodeWithTag(writer, 1, feedBackBoard.feed_back_reasons);
            if (feedBackBoard.title != null) {
                Title.ADAPTER.encodeWithTag(writer, 2, feedBackBoard.title);
            }
            if (feedBackBoard.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, feedBackBoard.data_key);
            }
            if (feedBackBoard.feed_back_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, feedBackBoard.feed_back_type);
            }
            // Unknown fields kept from decoding are appended as they are, so a decode-then-encode
            // round trip keeps them.
            writer.writeBytes(feedBackBoard.unknownFields());
        }

        @Override
        public FeedBackBoard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which is the only way
                // out of the loop.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 occurrence adds one reason; for tags 2 to 4, a repeated
                            // occurrence overwrites the value read earlier.
                            builder.feed_back_reasons.add(FeedBackReason.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.title(Title.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.feed_back_type(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read according to its wire encoding and
                            // stored raw, so encode can write it back later.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // Closes the message scope opened by beginMessage before the builder is turned
                    // into a message.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public FeedBackBoard redact(FeedBackBoard feedBackBoard) {
            Builder newBuilder = feedBackBoard.newBuilder();
            // Redacts each nested reason and the title on the builder copy; the two string fields
            // are kept, and unknown fields are dropped.
            Internal.redactElements(newBuilder.feed_back_reasons, FeedBackReason.ADAPTER);
            if (newBuilder.title != null) {
                newBuilder.title = Title.ADAPTER.redact(newBuilder.title);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public FeedBackBoard(List<FeedBackReason> list, Title title, String data_key, String feed_back_type) {
        this(list, title, data_key, feed_back_type, ByteString.EMPTY);
    }

    /**
     * byteString holds the raw unknown fields; the reason list is stored as an immutable copy, so
     * later changes to the caller's list do not reach this message.
     */
    public FeedBackBoard(List<FeedBackReason> list, Title title, String data_key, String feed_back_type, ByteString byteString) {
        super(ADAPTER, byteString);
        this.feed_back_reasons = Internal.immutableCopyOf("feed_back_reasons", list);
        this.title = title;
        this.data_key = data_key;
        this.feed_back_type = feed_back_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder a mutable copy, so edits through the builder cannot touch this
        // message's immutable list.
        builder.feed_back_reasons = Internal.copyOf("feed_back_reasons", this.feed_back_reasons);
        builder.title = this.title;
        builder.data_key = this.data_key;
        builder.feed_back_type = this.feed_back_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedBackBoard)) {
            return false;
        }
        FeedBackBoard feedBackBoard = (FeedBackBoard) obj;
        // Null-safe comparison of every field plus the unknown bytes; two messages that differ
        // only in unknown fields are not equal.
        if (!unknownFields().equals(feedBackBoard.unknownFields()) || !this.feed_back_reasons.equals(feedBackBoard.feed_back_reasons) || !Internal.equals(this.title, feedBackBoard.title) || !Internal.equals(this.data_key, feedBackBoard.data_key) || !Internal.equals(this.feed_back_type, feedBackBoard.feed_back_type)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base-class field; 0 means not yet computed, so a hash that
        // really comes out as 0 is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            i = (((unknownFields().hashCode() * 37) + this.feed_back_reasons.hashCode()) * 37) + (this.title != null ? this.title.hashCode() : 0);
            i = (((i * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37) + (this.feed_back_type != null ? this.feed_back_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.feed_back_reasons.isEmpty()) {
            stringBuilder.append(", feed_back_reasons=");
            stringBuilder.append(this.feed_back_reasons);
        }
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        if (this.data_key != null) {
            stringBuilder.append(", data_key=");
            stringBuilder.append(this.data_key);
        }
        if (this.feed_back_type != null) {
            stringBuilder.append(", feed_back_type=");
            stringBuilder.append(this.feed_back_type);
        }
        // Each present field adds a leading ", ", and replacing the first two characters turns it
        // into the class prefix. With only data_key "k" set this gives FeedBackBoard{data_key=k};
        // with nothing set it gives FeedBackBoard{}.
        return stringBuilder.replace(0, 2, "FeedBackBoard{").append('}').toString();
    }
}
