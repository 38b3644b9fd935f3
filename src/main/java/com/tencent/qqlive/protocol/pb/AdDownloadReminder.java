/*
 * Defines the immutable Wire protobuf message that AdDownloadAction carries in tag 10: a boolean,
 * a 64-bit time value and a title string. The Builder collects values and build makes the
 * instance, while newBuilder goes the other way. The adapter's encodedSize and encode cover the
 * same non-null fields in tag order, decode fills a Builder until the message ends, and unknown
 * tags are kept as raw bytes so they survive re-encoding.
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

public final class AdDownloadReminder extends Message<AdDownloadReminder, AdDownloadReminder.Builder> {
    public static final ProtoAdapter<AdDownloadReminder> ADAPTER = new ProtoAdapter_AdDownloadReminder();

    public static final Boolean DEFAULT_REMIND_INSTALL_TYPE = false;
    public static final Long DEFAULT_REMIND_TIME = 0L;
    public static final String DEFAULT_REMIND_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean remind_install_type;
    /**
     * Uses the INT64 codec, under which a negative value takes the full ten-byte varint.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long remind_time;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String remind_title;

    public AdDownloadReminder(Boolean remind_install_type, Long remind_time, String remind_title) {
        this(remind_install_type, remind_time, remind_title, ByteString.EMPTY);
    }

    /**
     * Values are stored as given; null marks a field as absent, and encode skips it.
     */
    public AdDownloadReminder(Boolean remind_install_type, Long remind_time, String remind_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.remind_install_type = remind_install_type;
        this.remind_time = remind_time;
        this.remind_title = remind_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.remind_install_type = this.remind_install_type;
        builder.remind_time = this.remind_time;
        builder.remind_title = this.remind_title;
        // Carries the unknown bytes over so a message rebuilt from this builder encodes the same
        // tags.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdDownloadReminder)) {
            return false;
        }
        AdDownloadReminder o = (AdDownloadReminder) other;
        // Unknown bytes count toward equality, matching hashCode, which folds them in too.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.remind_install_type, o.remind_install_type) && Internal.equals(this.remind_time, o.remind_time) && Internal.equals(this.remind_title, o.remind_title)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash is really 0 recomputes each
        // time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // With unknown bytes hashing to 1 and all three fields null, this gives ((1 * 37 + 0) * 37
        // + 0) * 37 = 50653, and adding 0 for the null title leaves 50653.
        int hashCode2 = ((((unknownFields().hashCode() * 37) + (this.remind_install_type != null ? this.remind_install_type.hashCode() : 0)) * 37) + (this.remind_time != null ? this.remind_time.hashCode() : 0)) * 37;
        if (this.remind_title != null) {
            hashCode = this.remind_title.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode2 + hashCode;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.remind_install_type != null) {
            builder.append(", remind_install_type=").append(this.remind_install_type);
        }
        if (this.remind_time != null) {
            builder.append(", remind_time=").append(this.remind_time);
        }
        if (this.remind_title != null) {
            builder.append(", remind_title=").append(this.remind_title);
        }
        // Swaps the first segment's leading ", " for the class name; with every field null the
        // result is AdDownloadReminder{}.
        return builder.replace(0, 2, "AdDownloadReminder{").append('}').toString();
    }

    private static final class ProtoAdapter_AdDownloadReminder extends ProtoAdapter<AdDownloadReminder> {
        ProtoAdapter_AdDownloadReminder() {
            super(FieldEncoding.LENGTH_DELIMITED, AdDownloadReminder.class);
        }

        @Override
        public int encodedSize(AdDownloadReminder value) {
            // Adds the tagged sizes of the non-null fields and the raw unknown bytes; it has to
            // agree with encode because AdDownloadAction's adapter relies on it when sizing and
            // prefixing tag 10.
            return (value.remind_install_type != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.remind_install_type) : 0) + ((value.remind_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.remind_time) : 0) + (value.remind_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.remind_title) : 0)) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdDownloadReminder value) throws IOException {
            if (value.remind_install_type != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.remind_install_type);
            }
            if (value.remind_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remind_time);
            }
            if (value.remind_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.remind_title);
            }
            // Unknown bytes follow the known tags unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdDownloadReminder decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds reading to this message, so when nested inside AdDownloadAction
            // decoding stops at the end of tag 10, where nextTag returns -1.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                // Each case calls a setter, so a repeated tag overwrites the earlier value.
                switch (nextTag) {
                    case 1:
                        builder.remind_install_type(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.remind_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.remind_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw codec for their wire type and
                        // kept as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdDownloadReminder redact(AdDownloadReminder value) {
            // All three known fields keep their values through redaction; only the unknown bytes
            // are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields allow direct assignment, and the setters accept null and return this for
     * chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdDownloadReminder, Builder> {
        public Boolean remind_install_type;
        public Long remind_time;
        public String remind_title;

        public Builder remind_install_type(Boolean remind_install_type) {
            this.remind_install_type = remind_install_type;
            return this;
        }

        public Builder remind_time(Long remind_time) {
            this.remind_time = remind_time;
            return this;
        }

        public Builder remind_title(String remind_title) {
            this.remind_title = remind_title;
            return this;
        }

        @Override
        public AdDownloadReminder build() {
            // Hands over the fields as they stand, nulls included, with the unknown bytes
            // collected so far.
            return new AdDownloadReminder(this.remind_install_type, this.remind_time, this.remind_title, super.buildUnknownFields());
        }
    }
}
