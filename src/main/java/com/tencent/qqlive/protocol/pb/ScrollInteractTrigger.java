/*
 * Defines an immutable protobuf message with one optional enum field, visibility, at tag 1, plus
 * preserved unknown fields. ADAPTER decodes into a Builder and then calls build. Encoding writes
 * visibility only when it is non-null, followed by the unknown bytes. An enum number this class
 * does not recognize leaves visibility unset but keeps the number, so re-encoding still emits it.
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

public final class ScrollInteractTrigger extends Message<ScrollInteractTrigger, ScrollInteractTrigger.Builder> {
    public static final ProtoAdapter<ScrollInteractTrigger> ADAPTER = new ProtoAdapter_ScrollInteractTrigger();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied anywhere in this class: a message built without visibility holds null, not this
     * constant.
     */
    public static final InteractTriggerVisibility DEFAULT_VISIBILITY = InteractTriggerVisibility.INTERACT_TRIGGER_VISIBILITY_NONE;

    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.InteractTriggerVisibility#ADAPTER"
    )
    public final InteractTriggerVisibility visibility;

    /**
     * Delegates with ByteString.EMPTY, which gives a message with no unknown fields.
     */
    public ScrollInteractTrigger(InteractTriggerVisibility visibility) {
        this(visibility, ByteString.EMPTY);
    }

    public ScrollInteractTrigger(InteractTriggerVisibility visibility, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.visibility = visibility;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.visibility = visibility;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScrollInteractTrigger)) return false;
        ScrollInteractTrigger o = (ScrollInteractTrigger) other;
        // Unknown bytes take part in equality. A message that holds an unrecognized visibility
        // number as an unknown field is therefore not equal to one with visibility null and no
        // unknown bytes.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(visibility, o.visibility);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field, with 0 meaning not yet
        // computed. An enum's hashCode is its identity hash, so the result can differ between runs
        // of the program.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (visibility != null) builder.append(", visibility=").append(visibility);
        // With visibility null the buffer is empty, and the result is "ScrollInteractTrigger{}".
        return builder.replace(0, 2, "ScrollInteractTrigger{").append('}').toString();
    }

    private static final class ProtoAdapter_ScrollInteractTrigger extends ProtoAdapter<ScrollInteractTrigger> {
        ProtoAdapter_ScrollInteractTrigger() {
            super(FieldEncoding.LENGTH_DELIMITED, ScrollInteractTrigger.class);
        }

        @Override
        public int encodedSize(ScrollInteractTrigger value) {
            // This must match encode exactly. A present visibility costs one key byte plus the
            // varint of its number, and unknown bytes are counted at their stored size.
            return (value.visibility != null ? InteractTriggerVisibility.ADAPTER.encodedSizeWithTag(1, value.visibility) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ScrollInteractTrigger value) throws IOException {
            if (value.visibility != null) InteractTriggerVisibility.ADAPTER.encodeWithTag(writer, 1, value.visibility);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ScrollInteractTrigger decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // For a number with no matching constant, the enum adapter throws instead of
                    // returning. Catching the exception keeps the rest of the message decodable,
                    // and visibility keeps whatever an earlier tag 1 set, or null.
                    case 1: {
                        try {
                            builder.visibility(InteractTriggerVisibility.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // unknown enum values are kept as unknown varint fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ScrollInteractTrigger redact(ScrollInteractTrigger value) {
            // Redaction only clears unknown bytes, which also drops an unrecognized visibility
            // number stored there.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ScrollInteractTrigger, Builder> {
        public InteractTriggerVisibility visibility;

        public Builder visibility(InteractTriggerVisibility visibility) {
            this.visibility = visibility;
            return this;
        }

        @Override
        public ScrollInteractTrigger build() {
            // Passes the unknown bytes collected during decode or by newBuilder into the new
            // message.
            return new ScrollInteractTrigger(visibility, super.buildUnknownFields());
        }
    }
}
