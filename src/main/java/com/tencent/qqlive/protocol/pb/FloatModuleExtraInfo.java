/*
 * Immutable protobuf message holding one optional enum, float_position, as field 1. A Builder
 * gathers the value, and ADAPTER writes it as a varint through FloatModulePosition.ADAPTER and
 * reads it back. During decoding, an enum number with no matching constant is not lost: it is
 * stored among the unknown fields, so the bytes round-trip while float_position stays null.
 * Equality and hashing include the unknown bytes, and redact discards them.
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

public final class FloatModuleExtraInfo extends Message<FloatModuleExtraInfo, FloatModuleExtraInfo.Builder> {
    public static final ProtoAdapter<FloatModuleExtraInfo> ADAPTER = new ProtoAdapter_FloatModuleExtraInfo();
    private static final long serialVersionUID = 0;
    /**
     * The default is UNSPECIFIED, but decode does not apply it; an absent tag leaves
     * float_position null.
     */
    public static final FloatModulePosition DEFAULT_FLOAT_POSITION = FloatModulePosition.FLOAT_MODULE_POSITION_UNSPECIFIED;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FloatModulePosition#ADAPTER")
    public final FloatModulePosition float_position;

    public static final class Builder extends Message.Builder<FloatModuleExtraInfo, Builder> {
        public FloatModulePosition float_position;

        public Builder float_position(FloatModulePosition value) {
            this.float_position = value;
            return this;
        }

        public FloatModuleExtraInfo build() {
            FloatModulePosition floatModulePosition = this.float_position;
            return new FloatModuleExtraInfo(floatModulePosition, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FloatModuleExtraInfo extends ProtoAdapter<FloatModuleExtraInfo> {
        ProtoAdapter_FloatModuleExtraInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FloatModuleExtraInfo.class);
        }

        public int encodedSize(FloatModuleExtraInfo value) {
            int i;
            if (value.float_position != null) {
                // The enum is sized as the varint of its number, e.g. FLOAT_MODULE_POSITION_TOP
                // takes 1 key byte and 1 value byte, 2 in all.
                i = FloatModulePosition.ADAPTER.encodedSizeWithTag(1, value.float_position);
            } else {
                i = 0;
            }
            int unknownSize = value.unknownFields().size();
            return i + unknownSize;
        }

        public void encode(ProtoWriter writer, FloatModuleExtraInfo value) throws IOException {
            if (value.float_position != null) {
                FloatModulePosition.ADAPTER.encodeWithTag(writer, 1, value.float_position);
            }
            // Unknown bytes are appended even when float_position is null; this is how an unmapped
            // enum number captured by decode gets written back.
            writer.writeBytes(value.unknownFields());
        }

        public FloatModuleExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A number with no FloatModulePosition constant, say 7, makes the enum
                        // adapter throw. The catch records 7 as an unknown varint under tag 1, so
                        // float_position stays null but a later encode still emits tag 1 with
                        // value 7.
                        try {
                            builder.float_position(FloatModulePosition.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    // Other tags are read raw by their wire type and kept as unknown fields.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * The position is kept; redaction removes only unknown fields, including any unmapped enum
         * number captured during decode.
         */
        public FloatModuleExtraInfo redact(FloatModuleExtraInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public FloatModuleExtraInfo(FloatModulePosition float_position) {
        this(float_position, ByteString.EMPTY);
    }

    public FloatModuleExtraInfo(FloatModulePosition float_position, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.float_position = float_position;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.float_position = this.float_position;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatModuleExtraInfo)) {
            return false;
        }
        FloatModuleExtraInfo o = (FloatModuleExtraInfo) other;
        // An instance holding an unmapped number in its unknown bytes is not equal to one with a
        // plain null position.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.float_position, o.float_position);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is unknownHash*37 plus the enum's own hashCode. Enum hashCode is
        // identity-based, so this value can differ between processes.
        int hashCode = unknownFields().hashCode() * 37;
        FloatModulePosition floatModulePosition = this.float_position;
        int i = hashCode + (floatModulePosition != null ? floatModulePosition.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.float_position != null) {
            builder.append(", float_position=").append(this.float_position);
        }
        // With float_position null the output is FloatModuleExtraInfo{}; otherwise the constant's
        // name appears after float_position=.
        return builder.replace(0, 2, "FloatModuleExtraInfo{").append('}').toString();
    }
}
