/*
 * Models a message that pairs a string id with an AiInteractQueryType, plus the Wire adapter that
 * encodes and decodes it. Callers build instances through the Builder, or decode them via ADAPTER,
 * which fills a Builder field by field and then calls build. newBuilder turns a message back into
 * an editable Builder, including its unknown fields. Tags 1 and 2 must agree across the field
 * annotations and the adapter's encode, encodedSize and decode methods.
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

public final class AiEntityIdentify extends Message<AiEntityIdentify, AiEntityIdentify.Builder> {
    public static final String DEFAULT_ID = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<AiEntityIdentify> ADAPTER = new ProtoAdapter_AiEntityIdentify();
    /**
     * DEFAULT_QUERY_TYPE is not applied by the constructors, so a message built without a query
     * type holds null, and encode leaves tag 2 out.
     */
    public static final AiInteractQueryType DEFAULT_QUERY_TYPE = AiInteractQueryType.AI_INTERACT_QUERY_TYPE_UNKNOWN;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String id;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AiInteractQueryType#ADAPTER")
    public final AiInteractQueryType query_type;

    public AiEntityIdentify(String id, AiInteractQueryType query_type) {
        this(id, query_type, ByteString.EMPTY);
    }

    public AiEntityIdentify(String str, AiInteractQueryType aiInteractQueryType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.id = str;
        this.query_type = aiInteractQueryType;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.query_type = this.query_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiEntityIdentify)) {
            return false;
        }
        AiEntityIdentify aiEntityIdentify = (AiEntityIdentify) obj;
        // Unknown fields are compared first, then id and query_type with null-tolerant equality.
        // Two messages that differ only in unrecognized wire data are therefore not equal.
        return unknownFields().equals(aiEntityIdentify.unknownFields()) && Internal.equals(this.id, aiEntityIdentify.id) && Internal.equals(this.query_type, aiEntityIdentify.query_type);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash starts from the unknown fields' hash, then for each field multiplies by 37 and
        // adds that field's hash, with 0 for null. For example, unknown hash u, id hash a and a
        // null query_type give (u*37+a)*37.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + (this.query_type != null ? this.query_type.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.id != null) {
            sb.append(", id=");
            sb.append(this.id);
        }
        if (this.query_type != null) {
            sb.append(", query_type=");
            sb.append(this.query_type);
        }
        // Present fields were appended with a leading ", ". Replacing the first two characters
        // swaps that prefix for the type name, so id "7" alone yields AiEntityIdentify{id=7}, and
        // no fields at all yield AiEntityIdentify{}.
        StringBuilder replace = sb.replace(0, 2, "AiEntityIdentify{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<AiEntityIdentify, Builder> {
        public String id;
        public AiInteractQueryType query_type;

        public Builder id(String str) {
            this.id = str;
            return this;
        }

        public Builder query_type(AiInteractQueryType aiInteractQueryType) {
            this.query_type = aiInteractQueryType;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public AiEntityIdentify build() {
            return new AiEntityIdentify(this.id, this.query_type, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AiEntityIdentify extends ProtoAdapter<AiEntityIdentify> {
        ProtoAdapter_AiEntityIdentify() {
            super(FieldEncoding.LENGTH_DELIMITED, AiEntityIdentify.class);
        }

        @Override
        public int encodedSize(AiEntityIdentify aiEntityIdentify) {
            // This must mirror encode: each field is sized only when non-null, and the
            // unknown-field bytes are added as they are, since encode copies them verbatim.
            return (aiEntityIdentify.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, aiEntityIdentify.id) : 0) + (aiEntityIdentify.query_type != null ? AiInteractQueryType.ADAPTER.encodedSizeWithTag(2, aiEntityIdentify.query_type) : 0) + aiEntityIdentify.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AiEntityIdentify aiEntityIdentify) throws IOException {
            if (aiEntityIdentify.id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, aiEntityIdentify.id);
            }
            if (aiEntityIdentify.query_type != null) {
                AiInteractQueryType.ADAPTER.encodeWithTag(writer, 2, aiEntityIdentify.query_type);
            }
            // Unknown fields are written last and unchanged. A query_type value kept as unknown
            // during decode is therefore written back under tag 2.
            writer.writeBytes(aiEntityIdentify.unknownFields());
        }

        @Override
        public AiEntityIdentify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.id(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    try {
                        // The enum adapter throws when the number has no matching constant.
                        // query_type then stays null and only the unknown field carries the value.
                        builder.query_type(AiInteractQueryType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Unrecognized enum values are kept as unknown varint fields
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        @Override
        public AiEntityIdentify redact(AiEntityIdentify aiEntityIdentify) {
            // Both fields are plain values, so redaction only strips the unknown fields.
            Builder newBuilder = aiEntityIdentify.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
