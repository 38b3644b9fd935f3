/*
 * Holds four optional values at tags 1 to 4 (two 32-bit integers, a flag and a string) and
 * converts them to and from protobuf bytes. Boxed types let each field be null, meaning absent: a
 * null field is skipped when sizing and encoding, and a field missing from the input stays null
 * after decoding. newBuilder and Builder.build copy the values and the preserved unknown bytes
 * between the immutable message and its mutable builder. The nested adapter drives both directions
 * through a Builder.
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

public final class GameBookInfo extends Message<GameBookInfo, GameBookInfo.Builder> {
    public static final ProtoAdapter<GameBookInfo> ADAPTER = new ProtoAdapter_GameBookInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_GAME_ID = 0;

    public static final Integer DEFAULT_GAME_BOOK_ID = 0;

    public static final Boolean DEFAULT_IS_BOOKED = false;

    public static final String DEFAULT_SOURCE = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer game_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer game_book_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_booked;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source;

    public GameBookInfo(Integer game_id, Integer game_book_id, Boolean is_booked, String source) {
        this(game_id, game_book_id, is_booked, source, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as given with no default substituted for null; unknownFields
     * carries the bytes of tags other than 1 to 4.
     */
    public GameBookInfo(Integer game_id, Integer game_book_id, Boolean is_booked, String source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.game_book_id = game_book_id;
        this.is_booked = is_booked;
        this.source = source;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.game_book_id = game_book_id;
        builder.is_booked = is_booked;
        builder.source = source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameBookInfo)) return false;
        GameBookInfo o = (GameBookInfo) other;
        // Unknown bytes are compared first; Internal.equals treats two nulls as equal, so an
        // absent field matches only another absent field.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(game_book_id, o.game_book_id)
                && Internal.equals(is_booked, o.is_booked)
                && Internal.equals(source, o.source);
    }

    public int hashCode() {
        // Seeds with the unknown bytes' hash and folds in the four fields in tag order with factor
        // 37, treating null as 0; a final result of 0 is never cached.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_book_id != null ? game_book_id.hashCode() : 0);
            result = result * 37 + (is_booked != null ? is_booked.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (game_book_id != null) builder.append(", game_book_id=").append(game_book_id);
        if (is_booked != null) builder.append(", is_booked=").append(is_booked);
        if (source != null) builder.append(", source=").append(source);
        // game_id 7 and is_booked false build ", game_id=7, is_booked=false", which becomes
        // "GameBookInfo{game_id=7, is_booked=false}".
        return builder.replace(0, 2, "GameBookInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GameBookInfo extends ProtoAdapter<GameBookInfo> {
        ProtoAdapter_GameBookInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GameBookInfo.class);
        }

        public int encodedSize(GameBookInfo value) {
            // game_id 5 costs 2 bytes (tag plus one-byte varint), is_booked true costs 2, and
            // source "ab" costs 4 (tag, length, two bytes), 8 in all; a negative INT32 is written
            // as a 10-byte varint, so game_id -1 alone costs 11.
            return (value.game_id != null ? INT32.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.game_book_id != null ? INT32.encodedSizeWithTag(2, value.game_book_id) : 0)
                    + (value.is_booked != null ? BOOL.encodedSizeWithTag(3, value.is_booked) : 0)
                    + (value.source != null ? STRING.encodedSizeWithTag(4, value.source) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order, each only when non-null, followed by the
         * unknown bytes; the byte total matches encodedSize.
         */
        public void encode(ProtoWriter writer, GameBookInfo value) throws IOException {
            if (value.game_id != null) {
                INT32.encodeWithTag(writer, 1, value.game_id);
            }
            if (value.game_book_id != null) {
                INT32.encodeWithTag(writer, 2, value.game_book_id);
            }
            if (value.is_booked != null) {
                BOOL.encodeWithTag(writer, 3, value.is_booked);
            }
            if (value.source != null) {
                STRING.encodeWithTag(writer, 4, value.source);
            }
            writer.writeBytes(value.unknownFields());
        }

        public GameBookInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1; a repeated known tag overwrites the earlier value
            // through the builder setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.game_id(INT32.decode(reader));
                        break;
                    case 2:
                        builder.game_book_id(INT32.decode(reader));
                        break;
                    case 3:
                        builder.is_booked(BOOL.decode(reader));
                        break;
                    case 4:
                        builder.source(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and kept so encode can write them back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * All four declared fields survive; only the unknown bytes are cleared.
         */
        public GameBookInfo redact(GameBookInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields may be set directly or through chained setters that return this same builder; build
     * checks nothing, so any mix of nulls, including all null, is accepted.
     */
    public static final class Builder extends Message.Builder<GameBookInfo, Builder> {
        public Integer game_id;

        public Integer game_book_id;

        public Boolean is_booked;

        public String source;

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder game_book_id(Integer game_book_id) {
            this.game_book_id = game_book_id;
            return this;
        }

        public Builder is_booked(Boolean is_booked) {
            this.is_booked = is_booked;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public GameBookInfo build() {
            // Passes the builder's current values plus the unknown bytes gathered on it; later
            // changes to the builder do not affect the built message.
            return new GameBookInfo(game_id, game_book_id, is_booked, source, super.buildUnknownFields());
        }
    }
}
