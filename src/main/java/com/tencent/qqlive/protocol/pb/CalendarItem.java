/*
 * Represents a calendar entry with four optional scalar fields, a start time, a full-day flag, a
 * description and a title, and converts it to and from protobuf bytes through the shared ADAPTER.
 * Encoding writes each non-null field in tag order 1 to 4 and then any unknown bytes, and
 * encodedSize must add up those same bytes. Decoding fills a Builder, so a field absent from the
 * input stays null rather than taking its DEFAULT_ value. equals, hashCode and toString all go
 * over the same four fields plus the unknown bytes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class CalendarItem extends com.squareup.wire.Message<CalendarItem, CalendarItem.Builder> {
    public static final ProtoAdapter<CalendarItem> ADAPTER = new ProtoAdapter_CalendarItem();
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_TITLE = "";
    public static final Boolean DEFAULT_IS_FULL_DAY = Boolean.valueOf(false);
    public static final Long DEFAULT_START_TIME = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Declaration order does not match tag order; the wire layout follows the tag numbers, and
     * encode writes start_time first.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String description;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_full_day;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long start_time;

    private static final class ProtoAdapter_CalendarItem extends ProtoAdapter<CalendarItem> {
        ProtoAdapter_CalendarItem() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CalendarItem.class);
        }

        public int encodedSize(CalendarItem value) {
            // Sums each non-null field with its key byte; for example start_time 1 takes 2 bytes,
            // is_full_day true 2 bytes, and title "ab" 1 key plus 1 length plus 2 characters, 4
            // bytes, giving 8 before unknown fields.
            return ((((value.start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time) : 0) + (value.is_full_day != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_full_day) : 0)) + (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.description) : 0)) + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.title) : 0)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CalendarItem value) throws IOException {
            if (value.start_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
            }
            if (value.is_full_day != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_full_day);
            }
            if (value.description != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title);
            }
            // Unknown fields follow the four known ones so bytes from unrecognized tags survive a
            // round trip.
            writer.writeBytes(value.unknownFields());
        }

        public CalendarItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 from nextTag marks the end of this message's bytes.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag simply calls the setter again, so the last value read
                        // wins.
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.is_full_day(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.description(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 4 are read raw by their wire encoding and kept as
                        // unknown fields.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public CalendarItem redact(CalendarItem value) {
            Builder builder = value.newBuilder();
            // No field holds a sub-message, so redaction only removes the unknown fields and keeps
            // the four values.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CalendarItem, Builder> {
        public String description;
        public Boolean is_full_day;
        public Long start_time;
        public String title;

        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder is_full_day(Boolean is_full_day) {
            this.is_full_day = is_full_day;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public CalendarItem build() {
            // Arguments are passed in tag order, which differs from the order the fields are
            // declared in.
            return new CalendarItem(this.start_time, this.is_full_day, this.description, this.title, super.buildUnknownFields());
        }
    }

    public CalendarItem(Long start_time, Boolean is_full_day, String description, String title) {
        this(start_time, is_full_day, description, title, ByteString.EMPTY);
    }

    public CalendarItem(Long start_time, Boolean is_full_day, String description, String title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.is_full_day = is_full_day;
        this.description = description;
        this.title = title;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = this.start_time;
        builder.is_full_day = this.is_full_day;
        builder.description = this.description;
        builder.title = this.title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CalendarItem)) {
            return false;
        }
        CalendarItem o = (CalendarItem) other;
        // Internal.equals is used for each field because any of them may be null.
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.start_time, o.start_time) && com.squareup.wire.internal.Internal.equals(this.is_full_day, o.is_full_day) && com.squareup.wire.internal.Internal.equals(this.description, o.description) && com.squareup.wire.internal.Internal.equals(this.title, o.title)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Returns the cached hash when nonzero; 0 is the not-yet-computed marker, so it also
        // forces recomputation whenever the true hash is 0.
        if (i2 != 0) {
            return i2;
        }
        // The variables are reused across steps; the full result is (((unknownHash*37 +
        // startHash)*37 + fullDayHash)*37 + descriptionHash)*37 + titleHash, each null field
        // counting as 0.
        int hashCode = unknownFields().hashCode() * 37;
        if (this.start_time != null) {
            i2 = this.start_time.hashCode();
        } else {
            i2 = 0;
        }
        hashCode = (hashCode + i2) * 37;
        if (this.is_full_day != null) {
            i2 = this.is_full_day.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.description != null) {
            hashCode = this.description.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i2 + hashCode) * 37;
        if (this.title != null) {
            i = this.title.hashCode();
        }
        // title is the last term, so it is added without a further multiply by 37.
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.start_time != null) {
            builder.append(", start_time=").append(this.start_time);
        }
        if (this.is_full_day != null) {
            builder.append(", is_full_day=").append(this.is_full_day);
        }
        if (this.description != null) {
            builder.append(", description=").append(this.description);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        // Null fields are left out; replacing the first ", " with "CalendarItem{" gives, for
        // example, "CalendarItem{start_time=5, title=x}" when only those two are set.
        return builder.replace(0, 2, "CalendarItem{").append('}').toString();
    }
}
