/*
 * Holds an immutable protobuf message with one optional nested Button at tag 1 plus any
 * unrecognised bytes, converted to and from the wire format through the Wire library. Builder sets
 * the button and build() creates the message. The nested adapter computes size, writes, reads and
 * redacts it, passing the button through Button's own adapter. newBuilder() copies a message back
 * into a builder for edited copies.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MovementActionBarInfo extends Message<MovementActionBarInfo, MovementActionBarInfo.Builder> {
    public static final ProtoAdapter<MovementActionBarInfo> ADAPTER = new ProtoAdapter_MovementActionBarInfo();
    private static final long serialVersionUID = 0;
    /**
     * Tag 1; when null it is neither written nor counted in size, hash or text.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")

    public final Button button;

    /**
     * Mutable collector; build() pairs the button with any unknown fields added by decode or
     * newBuilder().
     */
    public static final class Builder extends Message.Builder<MovementActionBarInfo, Builder> {
        public Button button;

        public Builder button(Button button) {
            this.button = button;
            return this;
        }

        @Override
        public MovementActionBarInfo build() {
            return new MovementActionBarInfo(this.button, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MovementActionBarInfo extends ProtoAdapter<MovementActionBarInfo> {
        ProtoAdapter_MovementActionBarInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MovementActionBarInfo.class);
        }

        @Override
        public int encodedSize(MovementActionBarInfo movementActionBarInfo) {
            int buttonSize;
            if (movementActionBarInfo.button != null) {
                buttonSize = Button.ADAPTER.encodedSizeWithTag(1, movementActionBarInfo.button);
            } else {
                buttonSize = 0;
            }
            // Must equal the bytes encode writes: the button's key, length prefix and body when
            // present, plus the raw unknown bytes, so an empty message with no unknown fields is 0
            // bytes.
            return buttonSize + movementActionBarInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MovementActionBarInfo movementActionBarInfo) throws IOException {
            if (movementActionBarInfo.button != null) {
                Button.ADAPTER.encodeWithTag(writer, 1, movementActionBarInfo.button);
            }
            // Unknown bytes are written after tag 1, so data this class does not understand
            // survives a round trip.
            writer.writeBytes(movementActionBarInfo.unknownFields());
        }

        @Override
        public MovementActionBarInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message's span, which ends the loop before
                // endMessage.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier button; the last occurrence wins.
                        builder.button(Button.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 are read in their own wire encoding and kept raw, so
                        // encode writes them back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MovementActionBarInfo redact(MovementActionBarInfo movementActionBarInfo) {
            Builder newBuilder = movementActionBarInfo.newBuilder();
            if (newBuilder.button != null) {
                // The nested button is redacted by its own adapter before the unknown fields at
                // this level are stripped.
                newBuilder.button = Button.ADAPTER.redact(newBuilder.button);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public MovementActionBarInfo(Button button) {
        this(button, ByteString.EMPTY);
    }

    public MovementActionBarInfo(Button button, ByteString byteString) {
        super(ADAPTER, byteString);
        this.button = button;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.button = this.button;
        // Unknown fields are copied too, so building an unchanged builder gives a message equal to
        // this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MovementActionBarInfo)) {
            return false;
        }
        MovementActionBarInfo movementActionBarInfo = (MovementActionBarInfo) obj;
        // Both unknown fields and the button must match; Internal.equals treats two null buttons
        // as equal.
        if (unknownFields().equals(movementActionBarInfo.unknownFields()) && Internal.equals(this.button, movementActionBarInfo.button)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not computed", so a hash that truly equals 0 is recomputed on
        // every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int buttonHash;
        // The result is u*37 + buttonHash, with a null button counted as 0.
        int hashCode = unknownFields().hashCode() * 37;
        if (this.button != null) {
            buttonHash = this.button.hashCode();
        } else {
            buttonHash = 0;
        }
        hashCode += buttonHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.button != null) {
            stringBuilder.append(", button=").append(this.button);
        }
        // Replaces the leading ", " with the class name, giving "MovementActionBarInfo{}" when the
        // button is null.
        return stringBuilder.replace(0, 2, "MovementActionBarInfo{").append('}').toString();
    }
}
