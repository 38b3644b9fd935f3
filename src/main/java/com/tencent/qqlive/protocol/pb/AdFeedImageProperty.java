/*
 * Holds a message of three optional booleans and one optional 32-bit integer (tags 1–4), encoded
 * and decoded through the Wire runtime by the static ADAPTER. decode fills a Builder tag by tag,
 * and build() creates the instance. encode and encodedSize write only the non-null fields in tag
 * order, followed by any retained unknown-field bytes. newBuilder reverses build, and redact uses
 * it to keep every known field while dropping the unknown ones.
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

public final class AdFeedImageProperty extends Message<AdFeedImageProperty, AdFeedImageProperty.Builder> {
    public static final ProtoAdapter<AdFeedImageProperty> ADAPTER = new ProtoAdapter_AdFeedImageProperty();
    /**
     * Default values for the four fields. The constructors, build and decode shown here leave an
     * absent field null and do not substitute these.
     */
    public static final Boolean DEFAULT_IS_AUTO_PLAY = Boolean.valueOf(false);
    public static final Boolean DEFAULT_IS_AUTO_PLAY_NEXT = Boolean.valueOf(false);
    public static final Boolean DEFAULT_IS_SHOW_COUNTDOWN = Boolean.valueOf(false);
    public static final Integer DEFAULT_PLAY_DURATION = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_auto_play;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_auto_play_next;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_show_countdown;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer play_duration;

    public AdFeedImageProperty(Boolean is_auto_play, Boolean is_auto_play_next, Boolean is_show_countdown, Integer play_duration) {
        this(is_auto_play, is_auto_play_next, is_show_countdown, play_duration, ByteString.EMPTY);
    }

    /**
     * byteString holds the tags other than 1–4 that were seen while decoding, and any of the four
     * known fields may be null.
     */
    public AdFeedImageProperty(Boolean is_auto_play, Boolean is_auto_play_next, Boolean is_show_countdown, Integer play_duration, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_auto_play = is_auto_play;
        this.is_auto_play_next = is_auto_play_next;
        this.is_show_countdown = is_show_countdown;
        this.play_duration = play_duration;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_auto_play = this.is_auto_play;
        builder.is_auto_play_next = this.is_auto_play_next;
        builder.is_show_countdown = this.is_show_countdown;
        builder.play_duration = this.play_duration;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdFeedImageProperty)) {
            return false;
        }
        AdFeedImageProperty o = (AdFeedImageProperty) other;
        // Unknown fields count toward equality, so a message decoded with an extra tag is not
        // equal to one built with the same four values.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.is_auto_play, o.is_auto_play) && Internal.equals(this.is_auto_play_next, o.is_auto_play_next) && Internal.equals(this.is_show_countdown, o.is_show_countdown) && Internal.equals(this.play_duration, o.play_duration);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Example: with only play_duration = 5 set, the three null booleans add 0 and the result
        // is U × 37^4 + 5 = U × 1874161 + 5, where U is the unknown-field hash and the arithmetic
        // wraps on int overflow. A result of 0 stays uncached because 0 marks an empty cache.
        int hashCode2 = ((((((unknownFields().hashCode() * 37) + (this.is_auto_play != null ? this.is_auto_play.hashCode() : 0)) * 37) + (this.is_auto_play_next != null ? this.is_auto_play_next.hashCode() : 0)) * 37) + (this.is_show_countdown != null ? this.is_show_countdown.hashCode() : 0)) * 37;
        if (this.play_duration != null) {
            hashCode = this.play_duration.hashCode();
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
        if (this.is_auto_play != null) {
            builder.append(", is_auto_play=").append(this.is_auto_play);
        }
        if (this.is_auto_play_next != null) {
            builder.append(", is_auto_play_next=").append(this.is_auto_play_next);
        }
        if (this.is_show_countdown != null) {
            builder.append(", is_show_countdown=").append(this.is_show_countdown);
        }
        if (this.play_duration != null) {
            builder.append(", play_duration=").append(this.play_duration);
        }
        // Produces output such as AdFeedImageProperty{is_auto_play=true, play_duration=5}, where
        // the prefix overwrites the leading ", " of the first entry.
        return builder.replace(0, 2, "AdFeedImageProperty{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedImageProperty extends ProtoAdapter<AdFeedImageProperty> {
        ProtoAdapter_AdFeedImageProperty() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedImageProperty.class);
        }

        @Override
        public int encodedSize(AdFeedImageProperty value) {
            int i;
            int i2 = 0;
            if (value.is_auto_play != null) {
                i = BOOL.encodedSizeWithTag(1, value.is_auto_play);
            } else {
                i = 0;
            }
            if (value.is_auto_play_next != null) {
                i += BOOL.encodedSizeWithTag(2, value.is_auto_play_next);
            }
            if (value.is_show_countdown != null) {
                i += BOOL.encodedSizeWithTag(3, value.is_show_countdown);
            }
            if (value.play_duration != null) {
                i2 = INT32.encodedSizeWithTag(4, value.play_duration);
            }
            return (i + i2) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedImageProperty value) throws IOException {
            if (value.is_auto_play != null) {
                BOOL.encodeWithTag(writer, 1, value.is_auto_play);
            }
            if (value.is_auto_play_next != null) {
                BOOL.encodeWithTag(writer, 2, value.is_auto_play_next);
            }
            if (value.is_show_countdown != null) {
                BOOL.encodeWithTag(writer, 3, value.is_show_countdown);
            }
            if (value.play_duration != null) {
                INT32.encodeWithTag(writer, 4, value.play_duration);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFeedImageProperty decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message, and endMessage then closes that
                // scope before the builder is built.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.is_auto_play(BOOL.decode(reader));
                } else if (nextTag == 2) {
                    builder.is_auto_play_next(BOOL.decode(reader));
                } else if (nextTag == 3) {
                    builder.is_show_countdown(BOOL.decode(reader));
                } else if (nextTag != 4) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.play_duration(INT32.decode(reader));
                }
            }
        }

        @Override
        public AdFeedImageProperty redact(AdFeedImageProperty value) {
            // No field here is marked redacted, so only the unknown fields are removed and all
            // four values are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<AdFeedImageProperty, Builder> {
        public Boolean is_auto_play;
        public Boolean is_auto_play_next;
        public Boolean is_show_countdown;
        public Integer play_duration;

        public Builder is_auto_play(Boolean is_auto_play) {
            this.is_auto_play = is_auto_play;
            return this;
        }

        public Builder is_auto_play_next(Boolean is_auto_play_next) {
            this.is_auto_play_next = is_auto_play_next;
            return this;
        }

        public Builder is_show_countdown(Boolean is_show_countdown) {
            this.is_show_countdown = is_show_countdown;
            return this;
        }

        public Builder play_duration(Integer play_duration) {
            this.play_duration = play_duration;
            return this;
        }

        @Override
        public AdFeedImageProperty build() {
            // Unset fields are passed as null, not as the DEFAULT_ constants.
            return new AdFeedImageProperty(this.is_auto_play, this.is_auto_play_next, this.is_show_countdown, this.play_duration, super.buildUnknownFields());
        }
    }
}
