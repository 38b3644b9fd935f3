/*
 * Holds an immutable protobuf message with three optional strings: tip text at tag 1, button text
 * at tag 2 and a publish data key at tag 3. The nested adapter converts the message to and from
 * the wire format, and decoding goes through Builder. newBuilder copies a message back into a
 * Builder for edits. Tags the class does not define are carried as raw unknown-field bytes. Those
 * bytes take part in equals and hashCode, are written back after the known fields, and are dropped
 * only by redact.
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

public final class PublishEntry extends Message<PublishEntry, PublishEntry.Builder> {
    /**
     * Every constructor passes this adapter to the Message superclass, so all instances encode,
     * decode and redact through this one shared codec.
     */
    public static final ProtoAdapter<PublishEntry> ADAPTER = new ProtoAdapter_PublishEntry();
    private static final long serialVersionUID = 0;
    /**
     * These empty-string defaults are not applied anywhere in this class, so a field that was
     * never set stays null rather than taking these values.
     */
    public static final String DEFAULT_BUTTON_TEXT = "";
    public static final String DEFAULT_PUBLISH_DATA_KEY = "";
    public static final String DEFAULT_TIP_TEXT = "";
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String button_text;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String publish_data_key;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tip_text;

    /**
     * This form is for messages built by hand and starts with no unknown fields.
     */
    public PublishEntry(String tip_text, String button_text, String publish_data_key) {
        this(tip_text, button_text, publish_data_key, ByteString.EMPTY);
    }

    public PublishEntry(String tip_text, String button_text, String publish_data_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tip_text = tip_text;
        this.button_text = button_text;
        this.publish_data_key = publish_data_key;
    }

    /**
     * Copies all three strings and the unknown-field bytes, so building the returned Builder
     * unchanged yields a message equal to this one.
     */
    public Builder newBuilder() {
        PublishEntry.Builder builder = new PublishEntry.Builder();
        builder.tip_text = this.tip_text;
        builder.button_text = this.button_text;
        builder.publish_data_key = this.publish_data_key;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PublishEntry)) {
            return false;
        } else {
            PublishEntry o = (PublishEntry)other;
            // Unknown fields are compared first, so two messages with the same three strings but
            // different unrecognised tags are not equal. Internal.equals treats two nulls as
            // equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.tip_text, o.tip_text) ? false : (!Internal.equals(this.button_text, o.button_text) ? false : Internal.equals(this.publish_data_key, o.publish_data_key)));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is recomputed on every call and gives the same result.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Fields are folded in tag order, multiplying the running value by 37 at each step; a
            // null field contributes 0.
            result = result * 37 + (this.tip_text != null ? this.tip_text.hashCode() : 0);
            result = result * 37 + (this.button_text != null ? this.button_text.hashCode() : 0);
            result = result * 37 + (this.publish_data_key != null ? this.publish_data_key.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.tip_text != null) {
            builder.append(", tip_text=").append(this.tip_text);
        }

        if (this.button_text != null) {
            builder.append(", button_text=").append(this.button_text);
        }

        if (this.publish_data_key != null) {
            builder.append(", publish_data_key=").append(this.publish_data_key);
        }

        // Each present field was appended with a leading ", ", and replacing the first two
        // characters turns that separator into the class prefix. With only tip_text "a", the text
        // ", tip_text=a" becomes "PublishEntry{tip_text=a}". With no fields, the empty buffer
        // becomes "PublishEntry{}".
        return builder.replace(0, 2, "PublishEntry{").append('}').toString();
    }

    private static final class ProtoAdapter_PublishEntry extends ProtoAdapter<PublishEntry> {
        ProtoAdapter_PublishEntry() {
            super(FieldEncoding.LENGTH_DELIMITED, PublishEntry.class);
        }

        public int encodedSize(PublishEntry value) {
            // This must match exactly what encode writes, so a null field adds nothing. For
            // tip_text "ab" alone there is one key byte for tag 1, one length byte and two bytes
            // of text, 4 in total, plus the length of any unknown-field bytes.
            return (value.tip_text != null ? STRING.encodedSizeWithTag(1, value.tip_text) : 0) + (value.button_text != null ? STRING.encodedSizeWithTag(2, value.button_text) : 0) + (value.publish_data_key != null ? STRING.encodedSizeWithTag(3, value.publish_data_key) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PublishEntry value) throws IOException {
            if (value.tip_text != null) {
                STRING.encodeWithTag(writer, 1, value.tip_text);
            }

            if (value.button_text != null) {
                STRING.encodeWithTag(writer, 2, value.button_text);
            }

            if (value.publish_data_key != null) {
                STRING.encodeWithTag(writer, 3, value.publish_data_key);
            }

            // Unknown fields are re-emitted raw after the known ones, so tags this class does not
            // define survive a decode followed by a re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public PublishEntry decode(ProtoReader reader) throws IOException {
            PublishEntry.Builder builder = new PublishEntry.Builder();
            long token = reader.beginMessage();

            while (true) {
                // nextTag returns -1 at the end of this message's bytes. The token from
                // beginMessage must be handed to endMessage before the result is returned.
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last one read from the wire wins.
                    case 1:
                        builder.tip_text(STRING.decode(reader));
                        continue;
                    case 2:
                        builder.button_text(STRING.decode(reader));
                        continue;
                    case 3:
                        builder.publish_data_key(STRING.decode(reader));
                        continue;
                    // Unrecognised tags are read according to their own wire encoding and stored
                    // in the builder instead of being skipped.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Only unknown fields are removed; none of the three strings is marked as redacted, so all
         * three are kept as they are.
         */
        public PublishEntry redact(PublishEntry value) {
            PublishEntry.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PublishEntry, PublishEntry.Builder> {
        public String button_text;
        public String publish_data_key;
        public String tip_text;

        public Builder() {
        }

        public PublishEntry.Builder tip_text(String tip_text) {
            this.tip_text = tip_text;
            return this;
        }

        public PublishEntry.Builder button_text(String button_text) {
            this.button_text = button_text;
            return this;
        }

        public PublishEntry.Builder publish_data_key(String publish_data_key) {
            this.publish_data_key = publish_data_key;
            return this;
        }

        /**
         * Builder fields that were never set stay null in the built message, and
         * buildUnknownFields supplies the bytes gathered through addUnknownField or
         * addUnknownFields.
         */
        public PublishEntry build() {
            return new PublishEntry(this.tip_text, this.button_text, this.publish_data_key, super.buildUnknownFields());
        }
    }
}
