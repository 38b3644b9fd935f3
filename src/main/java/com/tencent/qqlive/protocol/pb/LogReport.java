/*
 * Carries eleven optional values, nine strings and two int32 counters, as an immutable Wire
 * protobuf message and converts them to and from protobuf bytes. Values are staged in the nested
 * Builder, either by callers or by ProtoAdapter_LogReport.decode, and frozen by build();
 * newBuilder() copies a message back into a builder so it can be changed. A null field means
 * absent: it is not encoded, not shown by toString, and comes back as null after decoding. An
 * empty string is a present value and is encoded. Tags the adapter does not know are carried as
 * unknown bytes; they count in equals and hashCode and are re-emitted after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class LogReport
        extends com.squareup.wire.Message<LogReport, LogReport.Builder> {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_PAGE_ID = "";
    public static final String DEFAULT_REF_PAGE_ID = "";
    public static final Integer DEFAULT_PAGE_STEP = 0;
    public static final String DEFAULT_CALL_TYPE = "";
    public static final Integer DEFAULT_IS_AUTO = 0;
    public static final String DEFAULT_VID = "";
    public static final String DEFAULT_PID = "";
    public static final String DEFAULT_FROM = "";
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final String DEFAULT_MID = "";
    public static final String DEFAULT_EXTENT = "";
    /**
     * Every constructor passes this adapter to the superclass. It holds no per-call state in
     * fields; the reader or writer is passed in on each call.
     */
    public static final ProtoAdapter<LogReport> ADAPTER = new ProtoAdapter_LogReport();
    /**
     * Tags 1 to 11 each fit in a single key byte, because a tag up to 15 shares one byte with the
     * 3-bit wire type.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ref_page_id;
    /**
     * page_step is a varint int32. A value from 0 to 127 takes one data byte, so page_step=2 costs
     * 2 bytes with its key, while any negative value takes 10 data bytes.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer page_step;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String call_type;
    /**
     * Stored as a plain int32 rather than a bool, so any integer is accepted and round-trips
     * unchanged.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer is_auto;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String pid;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String from;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel_id;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String mid;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String extent;

    /**
     * Eleven positional parameters in tag order. Nine of them share the type String, so swapping
     * two arguments still compiles; the Builder names each value instead.
     */
    public LogReport(final String page_id, final String ref_page_id, final Integer page_step, final String call_type, final Integer is_auto, final String vid, final String pid, final String from, final String channel_id, final String mid, final String extent) {
        this(page_id, ref_page_id, page_step, call_type, is_auto, vid, pid, from, channel_id, mid, extent, ByteString.EMPTY);
    }

    public LogReport(final String page_id,
                     final String ref_page_id,
                     final Integer page_step,
                     final String call_type,
                     final Integer is_auto,
                     final String vid,
                     final String pid,
                     final String from,
                     final String channel_id,
                     final String mid,
                     final String extent,
                     final ByteString unknownFields) {
        // The adapter and the unknown bytes go to the superclass first. Each field is then
        // assigned once and cannot change, which keeps the cached hash valid.
        super(ADAPTER, unknownFields);
        this.page_id = page_id;
        this.ref_page_id = ref_page_id;
        this.page_step = page_step;
        this.call_type = call_type;
        this.is_auto = is_auto;
        this.vid = vid;
        this.pid = pid;
        this.from = from;
        this.channel_id = channel_id;
        this.mid = mid;
        this.extent = extent;
    }

    @Override
    public Builder newBuilder() {
        // Copies field references and unknown bytes into a new builder. Strings are immutable, so
        // later edits to the builder cannot reach this message.
        final Builder builder = new Builder();
        builder.page_id = this.page_id;
        builder.ref_page_id = this.ref_page_id;
        builder.page_step = this.page_step;
        builder.call_type = this.call_type;
        builder.is_auto = this.is_auto;
        builder.vid = this.vid;
        builder.pid = this.pid;
        builder.from = this.from;
        builder.channel_id = this.channel_id;
        builder.mid = this.mid;
        builder.extent = this.extent;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LogReport)) {
            return false;
        }
        final LogReport o = (LogReport)other;
        // Checks unknown bytes first, then each field in tag order, and stops at the first
        // mismatch. String comparison is by content and case-sensitive, and null matches only
        // null.
        return this.unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.page_id,
                o.page_id) && com.squareup.wire.internal.Internal.equals(this.ref_page_id,
                o.ref_page_id) && com.squareup.wire.internal.Internal.equals(this.page_step,
                o.page_step) && com.squareup.wire.internal.Internal.equals(this.call_type,
                o.call_type) && com.squareup.wire.internal.Internal.equals(this.is_auto,
                o.is_auto) && com.squareup.wire.internal.Internal.equals(this.vid,
                o.vid) && com.squareup.wire.internal.Internal.equals(this.pid,
                o.pid) && com.squareup.wire.internal.Internal.equals(this.from,
                o.from) && com.squareup.wire.internal.Internal.equals(this.channel_id,
                o.channel_id) && com.squareup.wire.internal.Internal.equals(this.mid,
                o.mid) && com.squareup.wire.internal.Internal.equals(this.extent,
                o.extent);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Multiplying by 37 at each step makes a field's position matter: the same text in vid or
        // in pid produces different hashes. Null fields add 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + ((this.page_id != null) ? this.page_id.hashCode() : 0);
            result = result * 37 + ((this.ref_page_id != null) ? this.ref_page_id.hashCode() : 0);
            result = result * 37 + ((this.page_step != null) ? this.page_step.hashCode() : 0);
            result = result * 37 + ((this.call_type != null) ? this.call_type.hashCode() : 0);
            result = result * 37 + ((this.is_auto != null) ? this.is_auto.hashCode() : 0);
            result = result * 37 + ((this.vid != null) ? this.vid.hashCode() : 0);
            result = result * 37 + ((this.pid != null) ? this.pid.hashCode() : 0);
            result = result * 37 + ((this.from != null) ? this.from.hashCode() : 0);
            result = result * 37 + ((this.channel_id != null) ? this.channel_id.hashCode() : 0);
            result = result * 37 + ((this.mid != null) ? this.mid.hashCode() : 0);
            result = result * 37 + ((this.extent != null) ? this.extent.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        if (this.page_id != null) {
            builder.append(", page_id=").append(this.page_id);
        }
        if (this.ref_page_id != null) {
            builder.append(", ref_page_id=").append(this.ref_page_id);
        }
        if (this.page_step != null) {
            builder.append(", page_step=").append(this.page_step);
        }
        if (this.call_type != null) {
            builder.append(", call_type=").append(this.call_type);
        }
        if (this.is_auto != null) {
            builder.append(", is_auto=").append(this.is_auto);
        }
        if (this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }
        if (this.pid != null) {
            builder.append(", pid=").append(this.pid);
        }
        if (this.from != null) {
            builder.append(", from=").append(this.from);
        }
        if (this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }
        if (this.mid != null) {
            builder.append(", mid=").append(this.mid);
        }
        if (this.extent != null) {
            builder.append(", extent=").append(this.extent);
        }
        // Values appear unquoted and unescaped; with only vid="a" set the output is
        // "LogReport{vid=a}". With every field null, replace clamps its end to 0 and the output is
        // "LogReport{}".
        return builder.replace(0, 2, "LogReport{").append('}').toString();
    }

    private static final class ProtoAdapter_LogReport extends ProtoAdapter<LogReport> {
        ProtoAdapter_LogReport() {
            // When this message is nested in another, it is written as a length prefix followed by
            // the encodedSize bytes.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, LogReport.class);
        }

        @Override
        public int encodedSize(final LogReport value) {
            // A string costs one key byte, a varint length and its UTF-8 bytes. page_id="home"
            // gives 1+1+4 = 6, and an empty string gives 1+1+0 = 2, so empty and null differ on
            // the wire. The sum must equal what encode writes, because a nesting message uses it
            // as the length prefix.
            return (value.page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_id) : 0)
                    + (value.ref_page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.ref_page_id) : 0)
                    + (value.page_step != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_step) : 0)
                    + (value.call_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.call_type) : 0)
                    + (value.is_auto != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.is_auto) : 0)
                    + (value.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.vid) : 0)
                    + (value.pid != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.pid) : 0)
                    + (value.from != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.from) : 0)
                    + (value.channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.channel_id) : 0)
                    + (value.mid != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.mid) : 0)
                    + (value.extent != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.extent) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final LogReport value) throws IOException {
            // Fields are written in ascending tag order, each only when non-null. The unknown
            // bytes follow all eleven, so they move to the end after a round trip.
            if (value.page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_id);
            }
            if (value.ref_page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ref_page_id);
            }
            if (value.page_step != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_step);
            }
            if (value.call_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.call_type);
            }
            if (value.is_auto != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.is_auto);
            }
            if (value.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.vid);
            }
            if (value.pid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pid);
            }
            if (value.from != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.from);
            }
            if (value.channel_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.channel_id);
            }
            if (value.mid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mid);
            }
            if (value.extent != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extent);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogReport decode(final ProtoReader reader) throws IOException {
            final Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage once the loop ends, so the
            // reader checks that it stopped exactly at this message's boundary.
            final long token = reader.beginMessage();
            int nextTag;
            // The loop runs until nextTag returns -1. A repeated tag overwrites its field through
            // the setter, so the last value wins, and tags never seen leave their fields null.
            while ((nextTag = reader.nextTag()) != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.ref_page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.page_step(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.call_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.is_auto(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.pid(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.from(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 9: {
                        builder.channel_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 10: {
                        builder.mid(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 11: {
                        builder.extent(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // The field encoding is peeked before reading, so an unrecognised tag of
                        // any wire type is consumed whole and kept for re-encoding.
                        final com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        final Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(nextTag, fieldEncoding, value);
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LogReport redact(final LogReport value) {
            // Only the unknown bytes are cleared. No field here is marked redacted, so all eleven
            // values, identifiers included, are kept.
            final Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable collector with no synchronization. Public fields and chaining setters write the same
     * storage, and nothing is checked before build().
     */
    public static final class Builder
            extends com.squareup.wire.Message.Builder<LogReport, Builder> {
        public String page_id;
        public String ref_page_id;
        public Integer page_step;
        public String call_type;
        public Integer is_auto;
        public String vid;
        public String pid;
        public String from;
        public String channel_id;
        public String mid;
        public String extent;

        public Builder() {
        }

        /**
         * Each setter stores the reference as given, null included, and returns this so calls can
         * be chained.
         */
        public Builder page_id(final String page_id) {
            this.page_id = page_id;
            return this;
        }

        public Builder ref_page_id(final String ref_page_id) {
            this.ref_page_id = ref_page_id;
            return this;
        }

        public Builder page_step(final Integer page_step) {
            this.page_step = page_step;
            return this;
        }

        public Builder call_type(final String call_type) {
            this.call_type = call_type;
            return this;
        }

        public Builder is_auto(final Integer is_auto) {
            this.is_auto = is_auto;
            return this;
        }

        public Builder vid(final String vid) {
            this.vid = vid;
            return this;
        }

        public Builder pid(final String pid) {
            this.pid = pid;
            return this;
        }

        public Builder from(final String from) {
            this.from = from;
            return this;
        }

        public Builder channel_id(final String channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder mid(final String mid) {
            this.mid = mid;
            return this;
        }

        public Builder extent(final String extent) {
            this.extent = extent;
            return this;
        }

        @Override
        public LogReport build() {
            // Arguments follow the constructor's parameter order. Adding a field means updating
            // this call, both constructors, newBuilder, equals, hashCode, toString and the three
            // adapter methods together, or encoding and equality fall out of step.
            return new LogReport(this.page_id,
                    this.ref_page_id,
                    this.page_step,
                    this.call_type,
                    this.is_auto,
                    this.vid,
                    this.pid,
                    this.from,
                    this.channel_id,
                    this.mid,
                    this.extent,
                    super.buildUnknownFields());
        }
    }
}
