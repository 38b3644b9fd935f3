/*
 * Carries one protobuf message with an optional tab-type enum in field 2, a repeated list of
 * pen-info messages in field 3, and any bytes it did not recognise. Instances are immutable and
 * are assembled through the nested Builder. The nested adapter fills that Builder while decoding,
 * and newBuilder goes the other way so a message can be copied, edited and rebuilt. The adapter
 * writes field 2 only when it is set, then every list element under tag 3, then the unknown bytes.
 * encodedSize adds up the same three parts, so the two stay consistent.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class AiTabContentResponse extends Message<AiTabContentResponse, AiTabContentResponse.Builder> {
    public static final ProtoAdapter<AiTabContentResponse> ADAPTER = new ProtoAdapter_AiTabContentResponse();
    /**
     * Only a published default; neither the constructor nor the Builder substitutes it, so a
     * message built without a tab type keeps null and leaves field 2 out of the encoding.
     */
    public static final AiInteractTabType DEFAULT_TAB_TYPE = AiInteractTabType.AI_INTERACT_TAB_TYPE_UNKNOWN;
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AiInteractTabType#ADAPTER")
    public final AiInteractTabType tab_type;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AiInteractPenInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<AiInteractPenInfo> pen_info_list;

    public AiTabContentResponse(AiInteractTabType aiInteractTabType, List<AiInteractPenInfo> list) {
        this(aiInteractTabType, list, ByteString.EMPTY);
    }

    public AiTabContentResponse(AiInteractTabType aiInteractTabType, List<AiInteractPenInfo> list,
                                ByteString byteString) {
        super(ADAPTER, byteString);
        this.tab_type = aiInteractTabType;
        // The list goes through Wire's immutableCopyOf so the built message cannot be changed
        // afterwards; the field name is passed for the error the helper raises on a null list.
        this.pen_info_list = Internal.immutableCopyOf("pen_info_list", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tab_type = this.tab_type;
        // Copies the list so that adding to the builder's list cannot alter this already built
        // message.
        builder.pen_info_list = Internal.copyOf("pen_info_list", this.pen_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiTabContentResponse)) {
            return false;
        }
        AiTabContentResponse aiTabContentResponse = (AiTabContentResponse) obj;
        // Unknown fields take part in equality, so two messages with the same known fields are
        // unequal if only one kept extra bytes from decoding.
        return unknownFields().equals(aiTabContentResponse.unknownFields()) &&
                Internal.equals(this.tab_type, aiTabContentResponse.tab_type) &&
                this.pen_info_list.equals(aiTabContentResponse.pen_info_list);
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really comes out as 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        AiInteractTabType aiInteractTabType = this.tab_type;
        // Folds the parts in order with multiplier 37: ((unknownHash*37 + tabHash)*37) + listHash,
        // with a null tab type counting as 0.
        int hashCode2 = this.pen_info_list.hashCode() +
                ((hashCode + (aiInteractTabType != null ? aiInteractTabType.hashCode() : 0)) * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.tab_type != null) {
            sb.append(", tab_type=").append(this.tab_type);
        }
        if (!this.pen_info_list.isEmpty()) {
            sb.append(", pen_info_list=").append(this.pen_info_list);
        }
        // Every appended part starts with ", ", so replacing the first two characters turns that
        // separator into the class prefix. With no fields set the builder is empty, replace clamps
        // its end to length 0, and the result is AiTabContentResponse{}.
        StringBuilder replace = sb.replace(0, 2, "AiTabContentResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_AiTabContentResponse
            extends ProtoAdapter<AiTabContentResponse> {
        ProtoAdapter_AiTabContentResponse() {
            super(
                    com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                    AiTabContentResponse.class
            );
        }

        /**
         * Must match exactly what encode writes, because the writer relies on it for the length
         * prefix when this message is nested; an empty list contributes 0 bytes.
         */
        public int encodedSize(AiTabContentResponse aiTabContentResponse) {
            int f2;
            if (aiTabContentResponse.tab_type != null) {
                f2 = AiInteractTabType.ADAPTER.encodedSizeWithTag(2, aiTabContentResponse.tab_type);
            } else {
                f2 = 0;
            }
            return f2 + AiInteractPenInfo.ADAPTER.asRepeated().encodedSizeWithTag(3,
                    aiTabContentResponse.pen_info_list) +
                    aiTabContentResponse.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AiTabContentResponse aiTabContentResponse)
                throws IOException {
            if (aiTabContentResponse.tab_type != null) {
                AiInteractTabType.ADAPTER.encodeWithTag(writer, 2,
                        aiTabContentResponse.tab_type);
            }
            // Writes one tag-3 length-delimited record per element, in list order; an empty list
            // writes nothing.
            AiInteractPenInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3,
                    aiTabContentResponse.pen_info_list);
            // Unknown fields are written back unchanged after the known ones, so bytes from tags
            // this class does not know survive a decode and re-encode round trip.
            writer.writeBytes(aiTabContentResponse.unknownFields());
        }

        public AiTabContentResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs after the loop to check that
            // exactly this message's bytes were consumed.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Any tag other than 2 and 3 is read with the raw adapter for its wire
                        // encoding and kept as an unknown field instead of being dropped.
                        com.squareup.wire.FieldEncoding peekFieldEncoding =
                                reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag,
                                peekFieldEncoding,
                                peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Each tag-3 occurrence appends one element, so three records on the wire
                        // give a list of three in the order received.
                        builder.pen_info_list.add(AiInteractPenInfo.ADAPTER.decode(reader));
                    }
                } else {
                    try {
                        builder.tab_type(AiInteractTabType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // A tab-type number with no enum constant is kept as a varint unknown
                        // field. For example, a 7 leaves tab_type null but is written again as tag
                        // 2 with value 7 on encode.
                        builder.addUnknownField(nextTag,
                                com.squareup.wire.FieldEncoding.VARINT,
                                (long) e.value);
                    }
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        public AiTabContentResponse redact(AiTabContentResponse aiTabContentResponse) {
            // Keeps the tab type, redacts each list element with its own adapter, and drops all
            // unknown fields.
            Builder newBuilder = aiTabContentResponse.newBuilder();
            Internal.redactElements(newBuilder.pen_info_list,
                    AiInteractPenInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<AiTabContentResponse, Builder> {
        public AiInteractTabType tab_type;
        /**
         * Starts as an empty mutable list so decode can append to it directly without a null
         * check.
         */
        public List<AiInteractPenInfo> pen_info_list = Internal.newMutableList();

        public Builder tab_type(AiInteractTabType aiInteractTabType) {
            this.tab_type = aiInteractTabType;
            return this;
        }

        public Builder pen_info_list(List<AiInteractPenInfo> list) {
            // Rejects a list containing null elements up front. The list object itself is then
            // held by reference, so changes the caller makes to it before build are seen by build.
            Internal.checkElementsNotNull(list);
            this.pen_info_list = list;
            return this;
        }

        public AiTabContentResponse build() {
            // buildUnknownFields gathers every unknown field added during decode or through
            // newBuilder into the bytes stored on the message.
            return new AiTabContentResponse(this.tab_type, this.pen_info_list, super.buildUnknownFields());
        }
    }
}
