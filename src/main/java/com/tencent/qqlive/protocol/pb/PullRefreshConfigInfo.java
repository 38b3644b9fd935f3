/*
 * Defines an immutable protobuf message with six optional fields and any unknown field bytes: a
 * refresh type enum (tag 1), an int32 (tag 2), two int64 values (tags 3 and 4), an event type enum
 * (tag 6) and a boolean (tag 7). The Builder gathers values and build() creates the instance,
 * while newBuilder() copies one back for editing. The nested adapter measures, writes and reads
 * the wire form, skipping null fields and keeping unrecognized tags as unknown bytes. redact only
 * strips those unknown bytes, since no field holds a nested message.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class PullRefreshConfigInfo extends Message<PullRefreshConfigInfo, PullRefreshConfigInfo.Builder> {
    /**
     * Message receives this shared adapter through the constructor, so every instance is
     * serialized by the encode and decode methods below.
     */
    public static final ProtoAdapter<PullRefreshConfigInfo> ADAPTER = new ProtoAdapter_PullRefreshConfigInfo();
    /**
     * These constants are not used by build() or decode; an absent field stays null, and code that
     * wants the default must read the constant.
     */
    public static final Boolean DEFAULT_CAN_EXPAND = Boolean.valueOf(false);
    public static final Long DEFAULT_END_TIME = Long.valueOf(0);
    public static final PullRefreshEventType DEFAULT_PULL_REFRESH_EVENT_TYPE = PullRefreshEventType.PULL_REFRESH_EVENT_TYPE_UNKNOWN;
    public static final PullRefreshType DEFAULT_PULL_REFRESH_TYPE = PullRefreshType.PULL_REFRESH_TYPE_UNKNOWN;
    public static final Integer DEFAULT_REFRESH_EXPAND_TIME = Integer.valueOf(0);
    public static final Long DEFAULT_START_TIME = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * No field uses tag 5, so a tag 5 arriving on the wire falls to decode's default branch and is
     * kept among the unknown bytes.
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean can_expand;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long end_time;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.PullRefreshEventType#ADAPTER")
    public final PullRefreshEventType pull_refresh_event_type;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.PullRefreshType#ADAPTER")
    public final PullRefreshType pull_refresh_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer refresh_expand_time;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long start_time;

    /**
     * The Builder does no validation: any field may stay null, and each setter returns this
     * Builder for chaining.
     */
    public static final class Builder extends Message.Builder<PullRefreshConfigInfo, Builder> {
        public Boolean can_expand;
        public Long end_time;
        public PullRefreshEventType pull_refresh_event_type;
        public PullRefreshType pull_refresh_type;
        public Integer refresh_expand_time;
        public Long start_time;

        public Builder can_expand(Boolean bool) {
            this.can_expand = bool;
            return this;
        }

        public Builder end_time(Long l) {
            this.end_time = l;
            return this;
        }

        public Builder pull_refresh_event_type(PullRefreshEventType pullRefreshEventType) {
            this.pull_refresh_event_type = pullRefreshEventType;
            return this;
        }

        public Builder pull_refresh_type(PullRefreshType pullRefreshType) {
            this.pull_refresh_type = pullRefreshType;
            return this;
        }

        public Builder refresh_expand_time(Integer num) {
            this.refresh_expand_time = num;
            return this;
        }

        public Builder start_time(Long l) {
            this.start_time = l;
            return this;
        }

        public PullRefreshConfigInfo build() {
            // The constructor argument order is by tag number (1, 2, 3, 4, 6, 7), not by field
            // declaration order, and every call site must follow it.
            return new PullRefreshConfigInfo(this.pull_refresh_type, this.refresh_expand_time, this.start_time, this.end_time, this.pull_refresh_event_type, this.can_expand, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PullRefreshConfigInfo extends ProtoAdapter<PullRefreshConfigInfo> {
        ProtoAdapter_PullRefreshConfigInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, PullRefreshConfigInfo.class);
        }

        public int encodedSize(PullRefreshConfigInfo message) {
            int i = 0;
            // Each null field contributes 0. Example: start_time = 1000 and end_time = 2000 each
            // need one key byte plus two varint bytes (3 each), and can_expand = true needs 2, so
            // the total is 8 with no other fields and no unknown bytes. A negative int32 in
            // refresh_expand_time is sign-extended into a 10-byte varint, 11 bytes with its key.
            int encodedSizeWithTag = (message.pull_refresh_type != null ? PullRefreshType.ADAPTER.encodedSizeWithTag(1, message.pull_refresh_type) : 0) + (message.refresh_expand_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, message.refresh_expand_time) : 0) + (message.start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, message.start_time) : 0) + (message.end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, message.end_time) : 0);
            if (message.pull_refresh_event_type != null) {
                i = PullRefreshEventType.ADAPTER.encodedSizeWithTag(6, message.pull_refresh_event_type);
            }
            // Unknown bytes count at their stored length, matching encode, which copies them
            // verbatim.
            return ((encodedSizeWithTag + i) + (message.can_expand != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, message.can_expand) : 0)) + message.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PullRefreshConfigInfo message) throws IOException {
            // Fields are written in ascending tag order and unknown bytes last, and encodedSize
            // must add up the same set of fields for the length prefix of an enclosing message to
            // be right.
            if (message.pull_refresh_type != null) {
                PullRefreshType.ADAPTER.encodeWithTag(writer, 1, message.pull_refresh_type);
            }
            if (message.refresh_expand_time != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, message.refresh_expand_time);
            }
            if (message.start_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, message.start_time);
            }
            if (message.end_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, message.end_time);
            }
            if (message.pull_refresh_event_type != null) {
                PullRefreshEventType.ADAPTER.encodeWithTag(writer, 6, message.pull_refresh_event_type);
            }
            if (message.can_expand != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, message.can_expand);
            }
            writer.writeBytes(message.unknownFields());
        }

        public PullRefreshConfigInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, and nextTag yields -1 when
            // this message's bytes are exhausted.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                com.squareup.wire.FieldEncoding fieldEncoding;
                // When a tag repeats, the later value overwrites the earlier one in the builder.
                switch (tag) {
                    case 1:
                        try {
                            builder.pull_refresh_type(PullRefreshType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // An unrecognized enum value is kept as an unknown varint field
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 2:
                        builder.refresh_expand_time(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Tag 6 follows the same pattern as tag 1, so an event type number missing
                    // from PullRefreshEventType is not lost.
                    case 6:
                        try {
                            builder.pull_refresh_event_type(PullRefreshEventType.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // The raw number lands in the unknown bytes, so
                            // pull_refresh_event_type stays null and a later encode still writes
                            // the original value under tag 6.
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 7:
                        builder.can_expand(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Any tag outside 1 to 4, 6 and 7 is decoded raw by its wire encoding and
                        // preserved for re-encoding.
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public PullRefreshConfigInfo redact(PullRefreshConfigInfo value) {
            // No field is a nested message, so nothing needs recursive redaction and only the
            // unknown bytes are cleared.
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PullRefreshConfigInfo(PullRefreshType pull_refresh_type, Integer refresh_expand_time, Long start_time, Long end_time, PullRefreshEventType pull_refresh_event_type, Boolean can_expand) {
        // Shorthand for building with no unknown fields.
        this(pull_refresh_type, refresh_expand_time, start_time, end_time, pull_refresh_event_type, can_expand, ByteString.EMPTY);
    }

    public PullRefreshConfigInfo(PullRefreshType pull_refresh_type, Integer refresh_expand_time, Long start_time, Long end_time, PullRefreshEventType pull_refresh_event_type, Boolean can_expand, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pull_refresh_type = pull_refresh_type;
        this.refresh_expand_time = refresh_expand_time;
        this.start_time = start_time;
        this.end_time = end_time;
        this.pull_refresh_event_type = pull_refresh_event_type;
        this.can_expand = can_expand;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pull_refresh_type = this.pull_refresh_type;
        builder.refresh_expand_time = this.refresh_expand_time;
        builder.start_time = this.start_time;
        builder.end_time = this.end_time;
        builder.pull_refresh_event_type = this.pull_refresh_event_type;
        builder.can_expand = this.can_expand;
        // Carrying the unknown bytes over keeps the round trip lossless: building an unchanged
        // copy gives an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PullRefreshConfigInfo)) {
            return false;
        }
        PullRefreshConfigInfo o = (PullRefreshConfigInfo) other;
        // Unknown bytes are part of equality, so two messages that differ only in unrecognized
        // tags are not equal; Internal.equals treats null equal to null.
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.pull_refresh_type, o.pull_refresh_type) && com.squareup.wire.internal.Internal.equals(this.refresh_expand_time, o.refresh_expand_time) && com.squareup.wire.internal.Internal.equals(this.start_time, o.start_time) && com.squareup.wire.internal.Internal.equals(this.end_time, o.end_time) && com.squareup.wire.internal.Internal.equals(this.pull_refresh_event_type, o.pull_refresh_event_type) && com.squareup.wire.internal.Internal.equals(this.can_expand, o.can_expand))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // 0 serves as the not-yet-computed marker, so a hash that works out to exactly 0 is
        // recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            // The chain folds unknown bytes and then each field in tag order, multiplying by 37 at
            // each step, with null fields counting 0. Example: with every field null and unknown
            // hash u, the result is u times 37 to the sixth power, wrapped to int.
            result = (unknownFields().hashCode() * 37) + (this.pull_refresh_type != null ? this.pull_refresh_type.hashCode() : 0);
            hashCode = (result * 37) + (this.refresh_expand_time != null ? this.refresh_expand_time.hashCode() : 0);
            result = (hashCode * 37) + (this.start_time != null ? this.start_time.hashCode() : 0);
            hashCode = (result * 37) + (this.end_time != null ? this.end_time.hashCode() : 0);
            result = ((this.pull_refresh_event_type != null ? this.pull_refresh_event_type.hashCode() : 0) + (hashCode * 37)) * 37;
            if (this.can_expand != null) {
                i = this.can_expand.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.pull_refresh_type != null) {
            builder.append(", pull_refresh_type=").append(this.pull_refresh_type);
        }
        if (this.refresh_expand_time != null) {
            builder.append(", refresh_expand_time=").append(this.refresh_expand_time);
        }
        if (this.start_time != null) {
            builder.append(", start_time=").append(this.start_time);
        }
        if (this.end_time != null) {
            builder.append(", end_time=").append(this.end_time);
        }
        if (this.pull_refresh_event_type != null) {
            builder.append(", pull_refresh_event_type=").append(this.pull_refresh_event_type);
        }
        if (this.can_expand != null) {
            builder.append(", can_expand=").append(this.can_expand);
        }
        // Every appended field starts with ", ", and replace turns the first two characters into
        // the class name and brace. If nothing was appended the builder is empty and the output is
        // PullRefreshConfigInfo{}.
        return builder.replace(0, 2, "PullRefreshConfigInfo{").append('}').toString();
    }
}
