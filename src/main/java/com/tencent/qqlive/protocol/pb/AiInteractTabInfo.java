/*
 * Holds an immutable message of three optional fields (a tab type enum, a tab name string and a
 * nested Operation) and converts it to and from protobuf bytes through the Wire library. The
 * nested adapter writes each non-null field under its tag and then appends any unknown field bytes
 * kept from decoding. decode rebuilds the message through the Builder, so fields this class does
 * not know survive a decode and re-encode unchanged. Unset fields stay null rather than taking the
 * DEFAULT_ constants, and equals, hashCode and toString all treat null as absent.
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

public final class AiInteractTabInfo extends Message<AiInteractTabInfo, AiInteractTabInfo.Builder> {
    public static final ProtoAdapter<AiInteractTabInfo> ADAPTER = new ProtoAdapter_AiInteractTabInfo();
    /**
     * These defaults are not applied by the Builder or the constructor; an unset field stays null
     * and is left out of the encoded bytes.
     */
    public static final AiInteractTabType DEFAULT_TAB_TYPE = AiInteractTabType.AI_INTERACT_TAB_TYPE_UNKNOWN;
    public static final String DEFAULT_TAB_NAME = "";

    private static final long serialVersionUID = 0L;

    /**
     * The tag number is what the bytes carry, so changing it stops old data from decoding into
     * this field; the adapter string names the static ProtoAdapter used for it.
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.AiInteractTabType#ADAPTER"
    )
    public final AiInteractTabType tab_type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tab_name;
    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER"
    )
    public final Operation tab_op;

    public AiInteractTabInfo(AiInteractTabType tab_type, String tab_name, Operation tab_op) {
        this(tab_type, tab_name, tab_op, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of fields that have no slot here; the three-argument
     * constructor passes an empty ByteString.
     */
    public AiInteractTabInfo(AiInteractTabType tab_type, String tab_name, Operation tab_op, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tab_type = tab_type;
        this.tab_name = tab_name;
        this.tab_op = tab_op;
    }

    @Override
    public Builder newBuilder() {
        AiInteractTabInfo.Builder builder = new AiInteractTabInfo.Builder();
        builder.tab_type = this.tab_type;
        builder.tab_name = this.tab_name;
        builder.tab_op = this.tab_op;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AiInteractTabInfo)) {
            return false;
        } else {
                AiInteractTabInfo o = (AiInteractTabInfo)other;
                // Unknown field bytes are part of equality, so two messages with the same three
                // fields but different carried-through bytes are not equal.
                return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.tab_type, o.tab_type) && Internal.equals(this.tab_name, o.tab_name) && Internal.equals(this.tab_op, o.tab_op);
        }
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, so a result that comes out as 0 is
        // recomputed on every call. It works out to unknown*37^3 + type*37^2 + name*37 + op, with
        // 0 for each null field.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.tab_type != null ? this.tab_type.hashCode() : 0);
            result = result * 37 + (this.tab_name != null ? this.tab_name.hashCode() : 0);
            result = result * 37 + (this.tab_op != null ? this.tab_op.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.tab_type != null) {
            builder.append(", tab_type=").append(this.tab_type);
        }

        if (this.tab_name != null) {
            builder.append(", tab_name=").append(this.tab_name);
        }

        if (this.tab_op != null) {
            builder.append(", tab_op=").append(this.tab_op);
        }

        // Each present field added a leading ", ", and replace(0, 2, ...) swaps the first one for
        // the class prefix. With every field null the buffer is empty, replace clamps its end to
        // the length, and the result is AiInteractTabInfo{}.
        return builder.replace(0, 2, "AiInteractTabInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AiInteractTabInfo extends ProtoAdapter<AiInteractTabInfo> {
        ProtoAdapter_AiInteractTabInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AiInteractTabInfo.class);
        }

        @Override
        public int encodedSize(AiInteractTabInfo value) {
            // This must match the bytes encode writes. Null fields add nothing and unknown fields
            // add their raw length; for example, tab_name "" costs 2 bytes: one key byte and one
            // zero-length byte.
            return (value.tab_type != null ? AiInteractTabType.ADAPTER.encodedSizeWithTag(1, value.tab_type) : 0) + (value.tab_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tab_name) : 0) + (value.tab_op != null ? Operation.ADAPTER.encodedSizeWithTag(3, value.tab_op) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AiInteractTabInfo value) throws IOException {
            if (value.tab_type != null) {
                AiInteractTabType.ADAPTER.encodeWithTag(writer, 1, value.tab_type);
            }

            if (value.tab_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tab_name);
            }

            if (value.tab_op != null) {
                Operation.ADAPTER.encodeWithTag(writer, 3, value.tab_op);
            }

            // Unknown fields always go out after the known ones, whatever position they had in the
            // input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AiInteractTabInfo decode(ProtoReader reader) throws IOException {
            AiInteractTabInfo.Builder builder = new AiInteractTabInfo.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                    try {
                        builder.tab_type(AiInteractTabType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching constant is stored as an unknown varint
                        // under tag 1, so tab_type stays null and the number is written back on
                        // re-encode. For example, value 7 is kept as tag 1 = 7.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                    }
                    break;
                    case 2:
                    builder.tab_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                    builder.tab_op(Operation.ADAPTER.decode(reader));
                        break;
                    default:
                    // Other tags are read raw by their wire encoding and kept as unknown fields
                    // for the round trip.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            // If a tag repeats in the input, the later value overwrites the earlier one in the
            // builder.
            return builder.build();
        }

        @Override
        public AiInteractTabInfo redact(AiInteractTabInfo value) {
            AiInteractTabInfo.Builder builder = value.newBuilder();
            // Only the nested Operation is redacted; tab_type and tab_name are copied unchanged,
            // and unknown fields are dropped.
            if (builder.tab_op != null) {
                builder.tab_op = Operation.ADAPTER.redact(builder.tab_op);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * build() passes the public fields to the constructor as they are, so no field is checked and
     * unset ones stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AiInteractTabInfo, Builder> {
        public AiInteractTabType tab_type;
        public String tab_name;
        public Operation tab_op;

        public Builder() {
        }

        public AiInteractTabInfo.Builder tab_type(AiInteractTabType tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        public AiInteractTabInfo.Builder tab_name(String tab_name) {
            this.tab_name = tab_name;
            return this;
        }

        public AiInteractTabInfo.Builder tab_op(Operation tab_op) {
            this.tab_op = tab_op;
            return this;
        }

        @Override
        public AiInteractTabInfo build() {
            return new AiInteractTabInfo(this.tab_type, this.tab_name, this.tab_op, super.buildUnknownFields());
        }
    }
}
