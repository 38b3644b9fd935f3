/*
 * Defines an immutable Wire protobuf message with three optional fields: two int32 values and one
 * bool. It also keeps any fields it does not recognise as raw bytes. A Builder collects the
 * values, and the nested adapter turns messages into bytes and back. Decoding reads the stream tag
 * by tag into a Builder and then builds the message. Encoding writes each non-null field, then the
 * unknown bytes, so unrecognised data survives a decode/encode round trip; equals and hashCode
 * also take those bytes into account.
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

public final class AdImmersiveAnimationInfo extends Message<AdImmersiveAnimationInfo, AdImmersiveAnimationInfo.Builder> {
    public static final ProtoAdapter<AdImmersiveAnimationInfo> ADAPTER = new ProtoAdapter_AdImmersiveAnimationInfo();
    /**
     * No shown code substitutes these defaults: a field left null stays null and is simply omitted
     * when encoding, so callers must apply the defaults themselves.
     */
    public static final Integer DEFAULT_DELAY_ACTION_BUTTON_SHOW = 0;
    public static final Integer DEFAULT_DELAY_FLOAT_CARD_SHOW = 0;
    public static final Boolean DEFAULT_SHOULD_SHOW_CARD = false;
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers define the wire format, so changing them breaks compatibility with data
     * already encoded.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer delay_action_button_show;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer delay_float_card_show;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean should_show_card;

    /**
     * Convenience form for messages built in code, with no unknown fields.
     */
    public AdImmersiveAnimationInfo(Integer num, Integer num2, Boolean bool) {
        this(num, num2, bool, ByteString.EMPTY);
    }

    public AdImmersiveAnimationInfo(Integer num, Integer num2, Boolean bool, ByteString byteString) {
        // The superclass stores the adapter and the unknown-field bytes that unknownFields(),
        // encode and hashCode read back later.
        super(ADAPTER, byteString);
        this.delay_action_button_show = num;
        this.delay_float_card_show = num2;
        this.should_show_card = bool;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.delay_action_button_show = this.delay_action_button_show;
        builder.delay_float_card_show = this.delay_float_card_show;
        builder.should_show_card = this.should_show_card;
        // Copying the unknown fields as well means build() on an unmodified builder yields a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdImmersiveAnimationInfo)) {
            return false;
        }
        AdImmersiveAnimationInfo adImmersiveAnimationInfo = (AdImmersiveAnimationInfo) obj;
        // Unknown fields take part in equality, so two messages with the same known values but
        // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(adImmersiveAnimationInfo.unknownFields()) && Internal.equals(this.delay_action_button_show, adImmersiveAnimationInfo.delay_action_button_show) && Internal.equals(this.delay_float_card_show, adImmersiveAnimationInfo.delay_float_card_show) && Internal.equals(this.should_show_card, adImmersiveAnimationInfo.should_show_card);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed; a message
        // whose real hash is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is ((u*37 + a)*37 + b)*37 + c, where u is the unknown-field hash and a null
        // field contributes 0 for its term.
        int hashCode = unknownFields().hashCode() * 37;
        Integer num = this.delay_action_button_show;
        int i2 = 0;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 37;
        Integer num2 = this.delay_float_card_show;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 37;
        Boolean bool = this.should_show_card;
        if (bool != null) {
            i2 = bool.hashCode();
        }
        int i3 = hashCode3 + i2;
        this.hashCode = i3;
        return i3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field appends ", name=value" and null fields are skipped, so the text
        // always starts with a stray separator unless it is empty.
        if (this.delay_action_button_show != null) {
            sb.append(", delay_action_button_show=");
            sb.append(this.delay_action_button_show);
        }
        if (this.delay_float_card_show != null) {
            sb.append(", delay_float_card_show=");
            sb.append(this.delay_float_card_show);
        }
        if (this.should_show_card != null) {
            sb.append(", should_show_card=");
            sb.append(this.should_show_card);
        }
        // This swaps the leading ", " for the prefix. For example, ", should_show_card=true"
        // becomes "AdImmersiveAnimationInfo{should_show_card=true}". When every field is null the
        // buffer is empty, the end index is clamped, and the result is
        // "AdImmersiveAnimationInfo{}".
        StringBuilder replace = sb.replace(0, 2, "AdImmersiveAnimationInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * A mutable builder whose setters return this, so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder<AdImmersiveAnimationInfo, Builder> {
        public Integer delay_action_button_show;
        public Integer delay_float_card_show;
        public Boolean should_show_card;

        public Builder delay_action_button_show(Integer num) {
            this.delay_action_button_show = num;
            return this;
        }

        public Builder delay_float_card_show(Integer num) {
            this.delay_float_card_show = num;
            return this;
        }

        public Builder should_show_card(Boolean bool) {
            this.should_show_card = bool;
            return this;
        }

        @Override
        public AdImmersiveAnimationInfo build() {
            // buildUnknownFields collects whatever was passed to addUnknownFields or
            // addUnknownField.
            return new AdImmersiveAnimationInfo(this.delay_action_button_show, this.delay_float_card_show, this.should_show_card, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdImmersiveAnimationInfo extends ProtoAdapter<AdImmersiveAnimationInfo> {
        ProtoAdapter_AdImmersiveAnimationInfo() {
            // LENGTH_DELIMITED makes the message travel as a length-prefixed field when it is
            // nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, AdImmersiveAnimationInfo.class);
        }

        @Override
        public int encodedSize(AdImmersiveAnimationInfo adImmersiveAnimationInfo) {
            // The size must match what encode writes. For example, delay_action_button_show=5 and
            // should_show_card=true, with nothing else set, give 2 + 2 = 4 bytes; a negative int32
            // takes 10 value bytes.
            return (adImmersiveAnimationInfo.delay_action_button_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, adImmersiveAnimationInfo.delay_action_button_show) : 0) + (adImmersiveAnimationInfo.delay_float_card_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, adImmersiveAnimationInfo.delay_float_card_show) : 0) + (adImmersiveAnimationInfo.should_show_card != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, adImmersiveAnimationInfo.should_show_card) : 0) + adImmersiveAnimationInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, AdImmersiveAnimationInfo adImmersiveAnimationInfo) throws IOException {
            if (adImmersiveAnimationInfo.delay_action_button_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, adImmersiveAnimationInfo.delay_action_button_show);
            }
            if (adImmersiveAnimationInfo.delay_float_card_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, adImmersiveAnimationInfo.delay_float_card_show);
            }
            if (adImmersiveAnimationInfo.should_show_card != null) {
                ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, adImmersiveAnimationInfo.should_show_card);
            }
            // Unknown fields are appended raw after the known ones.
            protoWriter.writeBytes(adImmersiveAnimationInfo.unknownFields());
        }

        @Override
        public AdImmersiveAnimationInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // message's bounds.
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                // -1 signals the end of this message's bytes.
                if (tag == -1) {
                    protoReader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // If a tag repeats, the later value overwrites the earlier one, because each
                    // setter simply replaces the field.
                    builder.delay_action_button_show(ProtoAdapter.INT32.decode(protoReader));
                } else if (tag == 2) {
                    builder.delay_float_card_show(ProtoAdapter.INT32.decode(protoReader));
                } else if (tag != 3) {
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.should_show_card(ProtoAdapter.BOOL.decode(protoReader));
                }
            }
        }

        @Override
        public AdImmersiveAnimationInfo redact(AdImmersiveAnimationInfo adImmersiveAnimationInfo) {
            // Only the unknown fields are removed; all three known fields are carried over
            // unchanged.
            Builder newBuilder = adImmersiveAnimationInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
