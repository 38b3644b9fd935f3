/*
 * Immutable Wire protobuf message that holds a user, a button and four optional strings: rank
 * text, rank text colour, rank background colour and power text. Values are collected in the
 * nested Builder, and its build() calls the seven-argument constructor. The adapter writes each
 * non-null field under its tag and reads the fields back, carrying any unrecognised tags through
 * as unknown-field bytes. To change a value, call newBuilder, set the field and build again.
 * equals and hashCode cover the six fields plus the unknown fields, while toString shows only the
 * non-null known fields.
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

public final class PowerCharacterInfo extends Message<PowerCharacterInfo, PowerCharacterInfo.Builder> {
    /**
     * A single shared adapter; the full constructor also passes it to the superclass, so every
     * instance uses it for serialisation.
     */
    public static final ProtoAdapter<PowerCharacterInfo> ADAPTER = new ProtoAdapter_PowerCharacterInfo();
    private static final long serialVersionUID = 0;
    /**
     * These empty-string defaults are never put in place of a null field anywhere in this class,
     * so an unset string stays null.
     */
    public static final String DEFAULT_POWER_TEXT = "";
    public static final String DEFAULT_RANK_BG_COLOR = "";
    public static final String DEFAULT_RANK_TEXT = "";
    public static final String DEFAULT_RANK_TEXT_COLOR = "";
    /**
     * Field declaration order differs from tag order; the tag in each annotation, not the
     * position, decides the wire layout that encode, encodedSize and decode follow for tags 1 to
     * 6.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")
    public final Button power_button;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String power_text;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_bg_color;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_text;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_text_color;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER")
    public final UserInfo user_info;

    /**
     * Mutable collector whose fields stay null until set; each setter returns this for chaining
     * and accepts any value, including null, which means the field is absent.
     */
    public static final class Builder extends Message.Builder<PowerCharacterInfo, Builder> {
        public Button power_button;
        public String power_text;
        public String rank_bg_color;
        public String rank_text;
        public String rank_text_color;
        public UserInfo user_info;

        public Builder user_info(UserInfo userInfo) {
            this.user_info = userInfo;
            return this;
        }

        public Builder power_button(Button button) {
            this.power_button = button;
            return this;
        }

        public Builder rank_text(String str) {
            this.rank_text = str;
            return this;
        }

        public Builder rank_text_color(String str) {
            this.rank_text_color = str;
            return this;
        }

        public Builder rank_bg_color(String str) {
            this.rank_bg_color = str;
            return this;
        }

        public Builder power_text(String str) {
            this.power_text = str;
            return this;
        }

        @Override
        public PowerCharacterInfo build() {
            // The argument order must match the constructor's order (user_info, power_button,
            // rank_text, rank_text_color, rank_bg_color, power_text); swapping two string
            // arguments would still compile but would silently swap the fields. buildUnknownFields
            // gathers the bytes added through addUnknownField(s).
            return new PowerCharacterInfo(this.user_info, this.power_button, this.rank_text, this.rank_text_color, this.rank_bg_color, this.power_text, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PowerCharacterInfo extends ProtoAdapter<PowerCharacterInfo> {
        ProtoAdapter_PowerCharacterInfo() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PowerCharacterInfo.class);
        }

        @Override
        public int encodedSize(PowerCharacterInfo powerCharacterInfo) {
            int encodedSizeWithTag;
            // Null fields contribute zero bytes, so an all-null message with no unknown fields has
            // size 0.
            if (powerCharacterInfo.user_info != null) {
                encodedSizeWithTag = UserInfo.ADAPTER.encodedSizeWithTag(1, powerCharacterInfo.user_info);
            } else {
                encodedSizeWithTag = 0;
            }
            if (powerCharacterInfo.power_button != null) {
                encodedSizeWithTag += Button.ADAPTER.encodedSizeWithTag(2, powerCharacterInfo.power_button);
            }
            if (powerCharacterInfo.rank_text != null) {
                encodedSizeWithTag += STRING.encodedSizeWithTag(3, powerCharacterInfo.rank_text);
            }
            if (powerCharacterInfo.rank_text_color != null) {
                encodedSizeWithTag += STRING.encodedSizeWithTag(4, powerCharacterInfo.rank_text_color);
            }
            if (powerCharacterInfo.rank_bg_color != null) {
                encodedSizeWithTag += STRING.encodedSizeWithTag(5, powerCharacterInfo.rank_bg_color);
            }
            if (powerCharacterInfo.power_text != null) {
                encodedSizeWithTag += STRING.encodedSizeWithTag(6, powerCharacterInfo.power_text);
            }
            // Unknown fields are stored already encoded with their tags, so their byte count is
            // added as it is.
            return encodedSizeWithTag + powerCharacterInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PowerCharacterInfo powerCharacterInfo) throws IOException {
            // Fields go out in tag order 1 through 6 and only nulls are skipped, so an empty
            // string is still written.
            if (powerCharacterInfo.user_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 1, powerCharacterInfo.user_info);
            }
            if (powerCharacterInfo.power_button != null) {
                Button.ADAPTER.encodeWithTag(writer, 2, powerCharacterInfo.power_button);
            }
            if (powerCharacterInfo.rank_text != null) {
                STRING.encodeWithTag(writer, 3, powerCharacterInfo.rank_text);
            }
            if (powerCharacterInfo.rank_text_color != null) {
                STRING.encodeWithTag(writer, 4, powerCharacterInfo.rank_text_color);
            }
            if (powerCharacterInfo.rank_bg_color != null) {
                STRING.encodeWithTag(writer, 5, powerCharacterInfo.rank_bg_color);
            }
            if (powerCharacterInfo.power_text != null) {
                STRING.encodeWithTag(writer, 6, powerCharacterInfo.power_text);
            }
            // Unknown fields are appended after the known ones, so extra tags read from a newer
            // schema survive a round trip.
            writer.writeBytes(powerCharacterInfo.unknownFields());
        }

        @Override
        public PowerCharacterInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, so nextTag stops at the
            // message's end when it is nested; the returned token must be handed back to
            // endMessage.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 means no fields remain in this message.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    // If a tag appears twice, the last value wins, because each setter overwrites
                    // the one before.
                    case 1:
                        builder.user_info(UserInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.power_button(Button.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.rank_text(STRING.decode(reader));
                        break;
                    case 4:
                        builder.rank_text_color(STRING.decode(reader));
                        break;
                    case 5:
                        builder.rank_bg_color(STRING.decode(reader));
                        break;
                    case 6:
                        builder.power_text(STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept: the wire type decides how the raw value is
                        // read, and the value is stored so that encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PowerCharacterInfo redact(PowerCharacterInfo powerCharacterInfo) {
            Builder newBuilder = powerCharacterInfo.newBuilder();
            if (newBuilder.user_info != null) {
                newBuilder.user_info = UserInfo.ADAPTER.redact(newBuilder.user_info);
            }
            if (newBuilder.power_button != null) {
                newBuilder.power_button = Button.ADAPTER.redact(newBuilder.power_button);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience constructor for a message with no unknown fields.
     */
    public PowerCharacterInfo(UserInfo userInfo, Button button, String str, String str2, String str3, String str4) {
        this(userInfo, button, str, str2, str3, str4, ByteString.EMPTY);
    }

    public PowerCharacterInfo(UserInfo userInfo, Button button, String str, String str2, String str3, String str4, ByteString byteString) {
        // Message keeps the adapter and the unknown bytes; these back unknownFields() and
        // serialisation.
        super(ADAPTER, byteString);
        this.user_info = userInfo;
        this.power_button = button;
        this.rank_text = str;
        this.rank_text_color = str2;
        this.rank_bg_color = str3;
        this.power_text = str4;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_info = this.user_info;
        builder.power_button = this.power_button;
        builder.rank_text = this.rank_text;
        builder.rank_text_color = this.rank_text_color;
        builder.rank_bg_color = this.rank_bg_color;
        builder.power_text = this.power_text;
        // Carries the unknown fields over, so a rebuilt message still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the other object is a PowerCharacterInfo with equal unknown fields and each
        // of the six fields is equal under Internal.equals, which treats two nulls as equal.
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof PowerCharacterInfo)) {
                return false;
            }
            PowerCharacterInfo powerCharacterInfo = (PowerCharacterInfo) obj;
            if (!unknownFields().equals(powerCharacterInfo.unknownFields()) || !Internal.equals(this.user_info, powerCharacterInfo.user_info) || !Internal.equals(this.power_button, powerCharacterInfo.power_button) || !Internal.equals(this.rank_text, powerCharacterInfo.rank_text) || !Internal.equals(this.rank_text_color, powerCharacterInfo.rank_text_color) || !Internal.equals(this.rank_bg_color, powerCharacterInfo.rank_bg_color) || !Internal.equals(this.power_text, powerCharacterInfo.power_text)) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Uses the cached value kept in Message; 0 means it has not been computed yet, so a
        // message whose hash really is 0 is computed again on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        // 37-multiplier chain: start from the unknown-field hash, then for each field in tag order
        // add its hash (0 for null) and multiply by 37. With all fields null and unknown-field
        // hash h, the result is h multiplied by 37 six times.
        hashCode = unknownFields().hashCode() * 37;
        if (this.user_info != null) {
            i = this.user_info.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.power_button != null) {
            i = this.power_button.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.rank_text != null) {
            i = this.rank_text.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.rank_text_color != null) {
            i = this.rank_text_color.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode + i) * 37;
        if (this.rank_bg_color != null) {
            i = this.rank_bg_color.hashCode();
        } else {
            i = 0;
        }
        // Here i and hashCode swap roles, but the step is the same: running total plus
        // rank_bg_color's hash, times 37.
        i = (i + hashCode) * 37;
        if (this.power_text != null) {
            hashCode = this.power_text.hashCode();
        } else {
            hashCode = 0;
        }
        i += hashCode;
        // Stored so that later calls return at the early exit above.
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        // Each non-null field is appended with a leading ", ", which is trimmed away below.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.user_info != null) {
            stringBuilder.append(", user_info=").append(this.user_info);
        }
        if (this.power_button != null) {
            stringBuilder.append(", power_button=").append(this.power_button);
        }
        if (this.rank_text != null) {
            stringBuilder.append(", rank_text=").append(this.rank_text);
        }
        if (this.rank_text_color != null) {
            stringBuilder.append(", rank_text_color=").append(this.rank_text_color);
        }
        if (this.rank_bg_color != null) {
            stringBuilder.append(", rank_bg_color=").append(this.rank_bg_color);
        }
        if (this.power_text != null) {
            stringBuilder.append(", power_text=").append(this.power_text);
        }
        // replace(0, 2, ...) removes the leading ", " of the first field; for example, only
        // rank_text "A" gives PowerCharacterInfo{rank_text=A}. With every field null the builder
        // is empty, so replace just inserts the prefix, giving PowerCharacterInfo{}.
        return stringBuilder.replace(0, 2, "PowerCharacterInfo{").append('}').toString();
    }
}
