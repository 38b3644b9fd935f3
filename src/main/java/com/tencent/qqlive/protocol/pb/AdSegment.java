/*
 * Holds an immutable protobuf message with two optional 64-bit values, start_time under tag 1 and
 * duration under tag 2, and turns it into wire bytes and back through the shared ADAPTER. Decode
 * fills a Builder one field at a time and then calls build, while encode and encodedSize read the
 * final fields in tag order. Bytes under tags the adapter does not know are kept as unknown
 * fields. They are written back after the known fields and count in equals and hashCode, so a
 * decode followed by an encode keeps them.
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

public final class AdSegment extends Message<AdSegment, AdSegment.Builder> {
    public static final ProtoAdapter<AdSegment> ADAPTER = new ProtoAdapter_AdSegment();
    /**
     * No code here applies these defaults: an unset field stays null and is left out of the
     * encoding instead of being written as 0.
     */
    public static final Long DEFAULT_DURATION = Long.valueOf(0);
    public static final Long DEFAULT_START_TIME = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long duration;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long start_time;

    public static final class Builder extends com.squareup.wire.Message.Builder<AdSegment, Builder> {
        public Long duration;
        public Long start_time;

        public AdSegment build() {
            // Passes start_time before duration to match the constructor's order, and attaches any
            // unknown fields gathered by addUnknownField.
            return new AdSegment(this.start_time, this.duration, super.buildUnknownFields());
        }

        public Builder duration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }
    }

    private static final class ProtoAdapter_AdSegment extends ProtoAdapter<AdSegment> {
        ProtoAdapter_AdSegment() {
            super(FieldEncoding.LENGTH_DELIMITED, AdSegment.class);
        }

        public int encodedSize(AdSegment adSegment) {
            // Each present field adds its tag key plus its varint. For start_time = 5 that is 1 +
            // 1 = 2 bytes, while a negative Long takes a 10-byte varint. Null fields add nothing,
            // and the unknown bytes are counted as they stand.
            return ((adSegment.start_time != null ? INT64.encodedSizeWithTag(1, adSegment.start_time) : 0) + (adSegment.duration != null ? INT64.encodedSizeWithTag(2, adSegment.duration) : 0)) + adSegment.unknownFields().size();
        }

        public AdSegment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage once nextTag returns -1,
            // which closes this nested message.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // If a tag repeats, the setter overwrites the earlier value, so the last
                        // occurrence wins.
                        builder.start_time(INT64.decode(reader));
                        break;
                    case 2:
                        builder.duration(INT64.decode(reader));
                        break;
                    default:
                        // An unknown tag is read with the raw adapter for its wire encoding and
                        // stored, so it survives a later encode.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public void encode(ProtoWriter writer, AdSegment adSegment) throws IOException {
            if (adSegment.start_time != null) {
                INT64.encodeWithTag(writer, 1, adSegment.start_time);
            }
            if (adSegment.duration != null) {
                INT64.encodeWithTag(writer, 2, adSegment.duration);
            }
            writer.writeBytes(adSegment.unknownFields());
        }

        /**
         * Returns a copy with the same start_time and duration but with the unknown fields
         * dropped.
         */
        public AdSegment redact(AdSegment adSegment) {
            Builder newBuilder = adSegment.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdSegment(Long start_time, Long duration) {
        this(start_time, duration, ByteString.EMPTY);
    }

    public AdSegment(Long start_time, Long duration, ByteString byteString) {
        super(ADAPTER, byteString);
        this.start_time = start_time;
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdSegment)) {
            return false;
        }
        AdSegment adSegment = (AdSegment) obj;
        // Unknown fields are compared too, so segments with equal values but different extra bytes
        // are not equal. Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(adSegment.unknownFields()) && Internal.equals(this.start_time, adSegment.start_time) && Internal.equals(this.duration, adSegment.duration))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Wire's cached hashCode is 0 until it is computed, so a result that happens to be 0 is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With unknown-field hash u, start hash s and duration hash d, the result is (u * 37 + s)
        // * 37 + d, where a null field counts as 0.
        i = ((((unknownFields().hashCode() * 37) + (this.start_time != null ? this.start_time.hashCode() : 0)) * 37) + (this.duration != null ? this.duration.hashCode() : 0));
        this.hashCode = i;
        return i;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = this.start_time;
        builder.duration = this.duration;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.start_time != null) {
            stringBuilder.append(", start_time=").append(this.start_time);
        }
        if (this.duration != null) {
            stringBuilder.append(", duration=").append(this.duration);
        }
        // Replacing the first two characters swaps the leading ", " for the class name, so ",
        // start_time=1" becomes AdSegment{start_time=1}. With nothing set, the end index is
        // clamped to the empty length and the result is AdSegment{}.
        return stringBuilder.replace(0, 2, "AdSegment{").append('}').toString();
    }
}
