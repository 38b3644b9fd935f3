/*
 * Carries one attention record as an immutable Wire protobuf message: a string key, an int state,
 * a 64-bit update time, a source string and three nested messages (view info, fake display info,
 * calendar item) under tags 1 to 7. New instances come from the constructors, from a Builder, or
 * from the shared ADAPTER decoding a wire stream; newBuilder turns an instance back into a mutable
 * Builder for edits. The adapter's encodedSize and encode walk the same fields with the same tags
 * and the same null checks, so a field left null is absent on the wire. Tags this class does not
 * know are kept as unknown fields, so decoding and re-encoding preserves them.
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

public final class Attent extends Message<Attent, Attent.Builder> {
    /**
     * Single shared codec for this message; the constructors hand it to Message, and the
     * nested-message fields of other classes refer to it by name in their WireField annotations.
     */
    public static final ProtoAdapter<Attent> ADAPTER = new ProtoAdapter_Attent();

    private static final long serialVersionUID = 0L;

    /**
     * Proto3-style defaults for the scalar fields; decode does not fill them in, so a field
     * missing from the input stays null in the built message.
     */
    public static final String DEFAULT_ATTENT_KEY = "";

    public static final Integer DEFAULT_ATTENT_STATE = 0;

    public static final Long DEFAULT_UPDATE_TIME = 0L;

    public static final String DEFAULT_ATTENT_FROM = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String attent_key;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer attent_state;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long update_time;

    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.AttentUIInfo#ADAPTER"
    )
    public final AttentUIInfo attent_view_info;

    @WireField(
            tag = 5,
            adapter = "com.tencent.qqlive.protocol.pb.AttentFakeDisplayInfo#ADAPTER"
    )
    public final AttentFakeDisplayInfo fake_display_info;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String attent_from;

    @WireField(
            tag = 7,
            adapter = "com.tencent.qqlive.protocol.pb.CalendarItem#ADAPTER"
    )
    public final CalendarItem calendar_item;

    /**
     * Convenience constructor for messages built in code; it records no unknown fields.
     */
    public Attent(String attent_key, Integer attent_state, Long update_time, AttentUIInfo attent_view_info, AttentFakeDisplayInfo fake_display_info, String attent_from, CalendarItem calendar_item) {
        this(attent_key, attent_state, update_time, attent_view_info, fake_display_info, attent_from, calendar_item, ByteString.EMPTY);
    }

    /**
     * Every field may be null, and null means "not present": encode, encodedSize and toString all
     * skip null fields.
     */
    public Attent(String attent_key, Integer attent_state, Long update_time, AttentUIInfo attent_view_info, AttentFakeDisplayInfo fake_display_info, String attent_from, CalendarItem calendar_item, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attent_key = attent_key;
        this.attent_state = attent_state;
        this.update_time = update_time;
        this.attent_view_info = attent_view_info;
        this.fake_display_info = fake_display_info;
        this.attent_from = attent_from;
        this.calendar_item = calendar_item;
    }

    /**
     * Copies each field reference and the unknown-field bytes into a fresh Builder, so build() on
     * an unchanged builder yields a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attent_key = this.attent_key;
        builder.attent_state = this.attent_state;
        builder.update_time = this.update_time;
        builder.attent_view_info = this.attent_view_info;
        builder.fake_display_info = this.fake_display_info;
        builder.attent_from = this.attent_from;
        builder.calendar_item = this.calendar_item;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match as well as all seven fields;
     * Internal.equals treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Attent)) {
            return false;
        } else {
            Attent attent = (Attent)o;
            return this.unknownFields().equals(attent.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.attent_key, attent.attent_key) && com.squareup.wire.internal.Internal.equals(this.attent_state, attent.attent_state) && com.squareup.wire.internal.Internal.equals(this.update_time, attent.update_time) && com.squareup.wire.internal.Internal.equals(this.attent_view_info, attent.attent_view_info) && com.squareup.wire.internal.Internal.equals(this.fake_display_info, attent.fake_display_info) && com.squareup.wire.internal.Internal.equals(this.attent_from, attent.attent_from) && com.squareup.wire.internal.Internal.equals(this.calendar_item, attent.calendar_item);
        }
    }

    /**
     * The result is cached in Message's hashCode field, with zero meaning "not yet computed", so a
     * message whose hash really is zero recomputes it on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null, in tag order,
            // matching the fields that equals compares.
            result = result * 37 + (this.attent_key != null ? this.attent_key.hashCode() : 0);
            result = result * 37 + (this.attent_state != null ? this.attent_state.hashCode() : 0);
            result = result * 37 + (this.update_time != null ? this.update_time.hashCode() : 0);
            result = result * 37 + (this.attent_view_info != null ? this.attent_view_info.hashCode() : 0);
            result = result * 37 + (this.fake_display_info != null ? this.fake_display_info.hashCode() : 0);
            result = result * 37 + (this.attent_from != null ? this.attent_from.hashCode() : 0);
            result = result * 37 + (this.calendar_item != null ? this.calendar_item.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Only non-null fields are printed, each prefixed with ", ".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.attent_key != null) {
            builder.append(", attent_key=").append(this.attent_key);
        }

        if (this.attent_state != null) {
            builder.append(", attent_state=").append(this.attent_state);
        }

        if (this.update_time != null) {
            builder.append(", update_time=").append(this.update_time);
        }

        if (this.attent_view_info != null) {
            builder.append(", attent_view_info=").append(this.attent_view_info);
        }

        if (this.fake_display_info != null) {
            builder.append(", fake_display_info=").append(this.fake_display_info);
        }

        if (this.attent_from != null) {
            builder.append(", attent_from=").append(this.attent_from);
        }

        if (this.calendar_item != null) {
            builder.append(", calendar_item=").append(this.calendar_item);
        }

        // Replacing the first two characters swaps the leading ", " for the class name; for
        // example a message with only attent_key set to "a" prints as Attent{attent_key=a}, and
        // one with no fields set prints as Attent{}.
        return builder.replace(0, 2, "Attent{").append('}').toString();
    }

    /**
     * Reads and writes the message as a length-delimited protobuf record.
     */
    private static final class ProtoAdapter_Attent extends ProtoAdapter<Attent> {
        ProtoAdapter_Attent() {
            super(FieldEncoding.LENGTH_DELIMITED, Attent.class);
        }

        /**
         * Must add up exactly the bytes encode writes, since writers use it to size the length
         * prefix; for example attent_state 1 alone costs 2 bytes, one for the tag-2 key and one
         * for the varint value, plus any unknown-field bytes.
         */
        public int encodedSize(Attent attent) {
            return (attent.attent_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, attent.attent_key) : 0) + (attent.attent_state != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, attent.attent_state) : 0) + (attent.update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, attent.update_time) : 0) + (attent.attent_view_info != null ? AttentUIInfo.ADAPTER.encodedSizeWithTag(4, attent.attent_view_info) : 0) + (attent.fake_display_info != null ? AttentFakeDisplayInfo.ADAPTER.encodedSizeWithTag(5, attent.fake_display_info) : 0) + (attent.attent_from != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, attent.attent_from) : 0) + (attent.calendar_item != null ? CalendarItem.ADAPTER.encodedSizeWithTag(7, attent.calendar_item) : 0) + attent.unknownFields().size();
        }

        /**
         * Fields go out in tag order, 1 to 7, and unknown fields are appended raw after them.
         */
        public void encode(ProtoWriter writer, Attent attent) throws IOException {
            if (attent.attent_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, attent.attent_key);
            }

            if (attent.attent_state != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, attent.attent_state);
            }

            if (attent.update_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, attent.update_time);
            }

            if (attent.attent_view_info != null) {
                AttentUIInfo.ADAPTER.encodeWithTag(writer, 4, attent.attent_view_info);
            }

            if (attent.fake_display_info != null) {
                AttentFakeDisplayInfo.ADAPTER.encodeWithTag(writer, 5, attent.fake_display_info);
            }

            if (attent.attent_from != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, attent.attent_from);
            }

            if (attent.calendar_item != null) {
                CalendarItem.ADAPTER.encodeWithTag(writer, 7, attent.calendar_item);
            }

            writer.writeBytes(attent.unknownFields());
        }

        /**
         * Reads tag/value pairs until nextTag returns -1, which marks the end of this message's
         * bytes; endMessage then closes the nested read.
         */
        public Attent decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A tag seen twice overwrites the earlier value in the builder, so the
                        // last occurrence wins, nested messages included.
                        builder.attent_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.attent_state(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.update_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.attent_view_info(AttentUIInfo.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.fake_display_info(AttentFakeDisplayInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.attent_from(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.calendar_item(CalendarItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 7 are read with the raw adapter for their wire type
                        // and stored as unknown fields, so re-encoding the message writes them
                        // back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Works on a copy: the three nested messages are redacted by their own adapters, the
         * scalar and string fields are kept unchanged, and all unknown fields are dropped.
         */
        public Attent redact(Attent attent) {
            Builder builder = attent.newBuilder();
            if (builder.attent_view_info != null) {
                builder.attent_view_info = AttentUIInfo.ADAPTER.redact(builder.attent_view_info);
            }

            if (builder.fake_display_info != null) {
                builder.fake_display_info = AttentFakeDisplayInfo.ADAPTER.redact(builder.fake_display_info);
            }

            if (builder.calendar_item != null) {
                builder.calendar_item = CalendarItem.ADAPTER.redact(builder.calendar_item);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of Attent; fields can be set directly or through the chained setters,
     * and build() copies them, along with any collected unknown fields, into a new immutable
     * message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<Attent, Builder> {
        public String attent_key;

        public Integer attent_state;

        public Long update_time;

        public AttentUIInfo attent_view_info;

        public AttentFakeDisplayInfo fake_display_info;

        public String attent_from;

        public CalendarItem calendar_item;

        public Builder attent_key(String attent_key) {
            this.attent_key = attent_key;
            return this;
        }

        public Builder attent_state(Integer attent_state) {
            this.attent_state = attent_state;
            return this;
        }

        public Builder update_time(Long update_time) {
            this.update_time = update_time;
            return this;
        }

        public Builder attent_view_info(AttentUIInfo attent_view_info) {
            this.attent_view_info = attent_view_info;
            return this;
        }

        public Builder fake_display_info(AttentFakeDisplayInfo fake_display_info) {
            this.fake_display_info = fake_display_info;
            return this;
        }

        public Builder attent_from(String attent_from) {
            this.attent_from = attent_from;
            return this;
        }

        public Builder calendar_item(CalendarItem calendar_item) {
            this.calendar_item = calendar_item;
            return this;
        }

        public Attent build() {
            // build() enforces no required fields, so any mix of null fields yields a valid
            // message.
            return new Attent(this.attent_key, this.attent_state, this.update_time, this.attent_view_info, this.fake_display_info, this.attent_from, this.calendar_item, super.buildUnknownFields());
        }
    }
}
