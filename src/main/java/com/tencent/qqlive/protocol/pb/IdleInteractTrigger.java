/*
 * Holds one optional visibility value as an immutable protobuf message and converts it to and from
 * the wire format through the Wire library. The nested adapter drives the conversion: decode fills
 * a Builder tag by tag and calls build, while newBuilder copies an instance back into a Builder
 * for edits. Bytes under tags this class does not know, and enum numbers the visibility type
 * cannot map, are carried in the unknown-field buffer, so re-encoding writes them back unchanged.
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

public final class IdleInteractTrigger extends Message<IdleInteractTrigger, IdleInteractTrigger.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<IdleInteractTrigger> ADAPTER = new ProtoAdapter_IdleInteractTrigger();

    /**
     * Neither the constructors nor decode apply this default; an absent tag 1 leaves visibility
     * null, so readers must fall back to this constant themselves.
     */
    public static final InteractTriggerVisibility DEFAULT_VISIBILITY = InteractTriggerVisibility.INTERACT_TRIGGER_VISIBILITY_NONE;

    @WireField(
        tag = 1,
        adapter = "com.tencent.qqlive.protocol.pb.InteractTriggerVisibility#ADAPTER"
    )
    public final InteractTriggerVisibility visibility;

    /**
     * Builds an instance with no unknown fields.
     */
    public IdleInteractTrigger(InteractTriggerVisibility interactTriggerVisibility) {
        this(interactTriggerVisibility, ByteString.EMPTY);
    }

    public IdleInteractTrigger(InteractTriggerVisibility interactTriggerVisibility, ByteString byteString) {
        super(ADAPTER, byteString);
        this.visibility = interactTriggerVisibility;
    }

    @Override
    public Builder newBuilder()
    {
        Builder builder = new Builder();
        builder.visibility = this.visibility;
        // The preserved unknown bytes are copied too, so a message rebuilt from this builder
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (obj != this) {
            if (obj instanceof IdleInteractTrigger) {
                IdleInteractTrigger idleInteractTrigger = (IdleInteractTrigger) obj;
                // Unknown fields are part of equality: two messages with the same visibility but
                // different preserved bytes are unequal.
                if (!unknownFields().equals(idleInteractTrigger.unknownFields()) || !Internal.equals(this.visibility, idleInteractTrigger.visibility)) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that happens to come out as 0 is recomputed on every call.
        int i = this.hashCode;
        if (i == 0) {
            i = (unknownFields().hashCode() * 37) + (this.visibility != null ? this.visibility.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.visibility != null) {
            sb.append(", visibility=").append(this.visibility);
        }
        // Each present field is appended with a leading comma and space, and the first two
        // characters are then swapped for the class prefix. With visibility null the builder is
        // empty, replace clamps its end to length 0, and the result is IdleInteractTrigger{}.
        return sb.replace(0, 2, "IdleInteractTrigger{").append('}').toString();
    }

    private static final class ProtoAdapter_IdleInteractTrigger extends ProtoAdapter<IdleInteractTrigger> {
        ProtoAdapter_IdleInteractTrigger() {
            super(FieldEncoding.LENGTH_DELIMITED, IdleInteractTrigger.class);
        }

        @Override
        public int encodedSize(IdleInteractTrigger idleInteractTrigger) {
            // Must agree with encode byte for byte: a null field contributes nothing, and the
            // preserved unknown bytes are counted at their raw size.
            return (idleInteractTrigger.visibility != null ? InteractTriggerVisibility.ADAPTER.encodedSizeWithTag(1, idleInteractTrigger.visibility) : 0) + idleInteractTrigger.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, IdleInteractTrigger idleInteractTrigger) throws IOException {
            if (idleInteractTrigger.visibility != null) {
                InteractTriggerVisibility.ADAPTER.encodeWithTag(writer, 1, idleInteractTrigger.visibility);
            }
            // Unknown fields are written after the known field, in the order they were captured.
            writer.writeBytes(idleInteractTrigger.unknownFields());
        }

        @Override
        public IdleInteractTrigger decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            try {
                                builder.visibility(InteractTriggerVisibility.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        default:
                            // Any other tag is read with its own wire encoding and stored raw, so
                            // fields this class does not know survive a decode and re-encode.
                            FieldEncoding readFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, readFieldEncoding, readFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public IdleInteractTrigger redact(IdleInteractTrigger idleInteractTrigger) {
            Builder newBuilder = idleInteractTrigger.newBuilder();
            // Redaction here only drops the unknown bytes; visibility is kept as it is.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<IdleInteractTrigger, Builder> {
        public InteractTriggerVisibility visibility;

        public Builder visibility(InteractTriggerVisibility interactTriggerVisibility) {
            this.visibility = interactTriggerVisibility;
            return this;
        }

        @Override
        public IdleInteractTrigger build() {
            // Seals the builder's collected unknown bytes into the new message.
            return new IdleInteractTrigger(this.visibility, super.buildUnknownFields());
        }
    }
}
