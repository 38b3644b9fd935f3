/*
 * An immutable Wire protobuf message with seven optional fields: five strings, two 64-bit integers
 * and one 32-bit integer. Instances come from the public constructors or from Builder, whose
 * build() passes its fields and any collected unknown fields into the full constructor. The nested
 * adapter turns messages into bytes and back. encode and encodedSize skip null fields and append
 * the kept unknown bytes. decode fills a Builder tag by tag until the reader reports the end of
 * the message, and redact makes a copy without unknown fields.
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

public final class PlayerLoadingConfig extends Message<PlayerLoadingConfig, PlayerLoadingConfig.Builder> {
    public static final ProtoAdapter<PlayerLoadingConfig> ADAPTER = new ProtoAdapter_PlayerLoadingConfig();
    /**
     * Proto default values for each field; the shown constructors, builder and decoder never put
     * these into fields, so a field that was not set stays null.
     */
    public static final String DEFAULT_BG_COLOR = "";
    public static final String DEFAULT_CONFIG_ID = "";
    public static final Long DEFAULT_END_TIME = 0L;
    public static final String DEFAULT_IMAGE_URL = "";
    public static final Integer DEFAULT_SHOW_TIMES = 0;
    public static final String DEFAULT_SPEED_TEXT_COLOR = "";
    public static final Long DEFAULT_START_TIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * The tag number, not the order of declaration, sets a field's place on the wire; encode
     * writes tags 1 through 7 in ascending order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String bg_color;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String config_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long end_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String image_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 7)
    public final Integer show_times;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String speed_text_color;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long start_time;

    public PlayerLoadingConfig(String image_url, String bg_color, String speed_text_color, Long start_time, Long end_time, String config_id, Integer show_times) {
        // Messages built in code start with no unknown fields; only decoded messages can carry
        // them.
        this(image_url, bg_color, speed_text_color, start_time, end_time, config_id, show_times, ByteString.EMPTY);
    }

    public PlayerLoadingConfig(String image_url, String bg_color, String speed_text_color, Long start_time, Long end_time, String config_id, Integer show_times, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown bytes; unknownFields() returns those
        // bytes to equals, hashCode and encode.
        super(ADAPTER, unknownFields);
        this.image_url = image_url;
        this.bg_color = bg_color;
        this.speed_text_color = speed_text_color;
        this.start_time = start_time;
        this.end_time = end_time;
        this.config_id = config_id;
        this.show_times = show_times;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // The builder gets every field plus the unknown bytes, so calling build() on it without
        // changes gives a message equal to this one.
        Builder builder = new Builder();
        builder.image_url = this.image_url;
        builder.bg_color = this.bg_color;
        builder.speed_text_color = this.speed_text_color;
        builder.start_time = this.start_time;
        builder.end_time = this.end_time;
        builder.config_id = this.config_id;
        builder.show_times = this.show_times;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlayerLoadingConfig)) {
            return false;
        }
        PlayerLoadingConfig o = (PlayerLoadingConfig) other;
        // Unknown fields count toward equality, so two messages with the same seven values but
        // different unknown bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.image_url, o.image_url) || !Internal.equals(this.bg_color, o.bg_color) || !Internal.equals(this.speed_text_color, o.speed_text_color) || !Internal.equals(this.start_time, o.start_time) || !Internal.equals(this.end_time, o.end_time) || !Internal.equals(this.config_id, o.config_id) || !Internal.equals(this.show_times, o.show_times)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in an inherited field where 0 means "not yet computed", so a hash
        // that really comes to 0 is worked out again on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 and adds the next field's hash, or 0 for null; int overflow
        // wraps silently. With all seven fields null, the result is the unknown-fields hash
        // multiplied by 37 seven times.
        int result2 = (((((((((((((unknownFields().hashCode() * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.bg_color != null ? this.bg_color.hashCode() : 0)) * 37) + (this.speed_text_color != null ? this.speed_text_color.hashCode() : 0)) * 37) + (this.start_time != null ? this.start_time.hashCode() : 0)) * 37) + (this.end_time != null ? this.end_time.hashCode() : 0)) * 37) + (this.config_id != null ? this.config_id.hashCode() : 0)) * 37) + (this.show_times != null ? this.show_times.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.image_url != null) {
            builder.append(", image_url=").append(this.image_url);
        }
        if (this.bg_color != null) {
            builder.append(", bg_color=").append(this.bg_color);
        }
        if (this.speed_text_color != null) {
            builder.append(", speed_text_color=").append(this.speed_text_color);
        }
        if (this.start_time != null) {
            builder.append(", start_time=").append(this.start_time);
        }
        if (this.end_time != null) {
            builder.append(", end_time=").append(this.end_time);
        }
        if (this.config_id != null) {
            builder.append(", config_id=").append(this.config_id);
        }
        if (this.show_times != null) {
            builder.append(", show_times=").append(this.show_times);
        }
        // Every appended part starts with ", ", and the first two characters become the prefix.
        // With all fields null the builder is empty, the end index is clamped to 0, and the result
        // is "PlayerLoadingConfig{}".
        StringBuilder replace = builder.replace(0, 2, "PlayerLoadingConfig{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * A mutable builder whose public fields start as null. Each setter returns this so calls can
     * be chained, and nothing is checked before build().
     */
    public static final class Builder extends Message.Builder<PlayerLoadingConfig, Builder> {
        public String bg_color;
        public String config_id;
        public Long end_time;
        public String image_url;
        public Integer show_times;
        public String speed_text_color;
        public Long start_time;

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder bg_color(String bg_color) {
            this.bg_color = bg_color;
            return this;
        }

        public Builder speed_text_color(String speed_text_color) {
            this.speed_text_color = speed_text_color;
            return this;
        }

        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder end_time(Long end_time) {
            this.end_time = end_time;
            return this;
        }

        public Builder config_id(String config_id) {
            this.config_id = config_id;
            return this;
        }

        public Builder show_times(Integer show_times) {
            this.show_times = show_times;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PlayerLoadingConfig build() {
            // buildUnknownFields() returns whatever addUnknownField gathered, for example during
            // decode, so those bytes travel into the new message.
            return new PlayerLoadingConfig(this.image_url, this.bg_color, this.speed_text_color, this.start_time, this.end_time, this.config_id, this.show_times, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PlayerLoadingConfig extends ProtoAdapter<PlayerLoadingConfig> {
        ProtoAdapter_PlayerLoadingConfig() {
            // A message nested in another message is written with a length prefix, which is why
            // the adapter declares LENGTH_DELIMITED encoding.
            super(FieldEncoding.LENGTH_DELIMITED, PlayerLoadingConfig.class);
        }

        public int encodedSize(PlayerLoadingConfig value) {
            // The size adds up the tag, length and payload of each non-null field, plus the raw
            // unknown bytes. For example, image_url "ab" alone takes 1 tag byte, 1 length byte and
            // 2 data bytes, so 4.
            return (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url) : 0) + (value.bg_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.bg_color) : 0) + (value.speed_text_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.speed_text_color) : 0) + (value.start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.start_time) : 0) + (value.end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.end_time) : 0) + (value.config_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.config_id) : 0) + (value.show_times != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.show_times) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PlayerLoadingConfig value) throws IOException {
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url);
            }
            if (value.bg_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bg_color);
            }
            if (value.speed_text_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.speed_text_color);
            }
            if (value.start_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.start_time);
            }
            if (value.end_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.end_time);
            }
            if (value.config_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.config_id);
            }
            if (value.show_times != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.show_times);
            }
            // Unknown bytes go after the known fields, so a message that is decoded and then
            // encoded again still carries fields this class does not define.
            writer.writeBytes(value.unknownFields());
        }

        public PlayerLoadingConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which closes this
            // message's bounds within the enclosing stream.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    // nextTag returns -1 once this message's bytes are used up; only then is the
                    // builder turned into a message.
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // If a tag appears more than once, each decode calls the setter again and
                        // the last value wins.
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.bg_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.speed_text_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.config_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.show_times(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // For a tag not listed above, the field's raw value is read with the
                        // adapter for its wire encoding and kept with its tag, so it can be
                        // written out again unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public PlayerLoadingConfig redact(PlayerLoadingConfig value) {
            Builder builder = value.newBuilder();
            // No field here is marked for redaction, so redact keeps all seven values and drops
            // only the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
