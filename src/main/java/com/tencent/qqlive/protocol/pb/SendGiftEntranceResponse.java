/*
 * Defines an immutable protobuf message carrying an ordered list of Block messages under repeated
 * tag 1. Values are assembled in a Builder, either directly or by the nested adapter while
 * decoding, and then frozen by build. Each Block is encoded, decoded and redacted through
 * Block.ADAPTER. Unknown fields are kept and written back after the list.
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
import java.util.List;

public final class SendGiftEntranceResponse extends Message<SendGiftEntranceResponse, SendGiftEntranceResponse.Builder> {
    public static final ProtoAdapter<SendGiftEntranceResponse> ADAPTER = new ProtoAdapter_SendGiftEntranceResponse();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Block#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<Block> block_list;

    public SendGiftEntranceResponse(List<Block> list) {
        this(list, ByteString.EMPTY);
    }

    public SendGiftEntranceResponse(List<Block> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stores an immutable copy of the list, so later changes to the builder's list do not
        // alter this response.
        this.block_list = Internal.immutableCopyOf("block_list", list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendGiftEntranceResponse)) {
            return false;
        }
        SendGiftEntranceResponse sendGiftEntranceResponse = (SendGiftEntranceResponse) obj;
        // List equality is order-sensitive, and unknown bytes must match too.
        if (!unknownFields().equals(sendGiftEntranceResponse.unknownFields()) || !this.block_list.equals(sendGiftEntranceResponse.block_list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // The hash is cached in the inherited field once it is non-zero. For example, an
        // unknown-field hash of 1 and a list hash of 3 give 1*37+3 = 40.
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.block_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable list, so adding blocks through it leaves this message
        // unchanged.
        builder.block_list = Internal.copyOf("block_list", this.block_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.block_list.isEmpty()) {
            sb.append(", block_list=");
            sb.append(this.block_list);
        }
        // Swaps the leading ", " for the prefix. An empty list yields "SendGiftEntranceResponse{}"
        // because replace clamps its end to the empty buffer's length.
        StringBuilder replace = sb.replace(0, 2, "SendGiftEntranceResponse{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<SendGiftEntranceResponse, Builder> {
        public List<Block> block_list = Internal.newMutableList();

        public Builder block_list(List<Block> list) {
            // Null elements are rejected here. The list is kept by reference until build copies
            // it.
            Internal.checkElementsNotNull(list);
            this.block_list = list;
            return this;
        }

        @Override
        public SendGiftEntranceResponse build() {
            return new SendGiftEntranceResponse(this.block_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SendGiftEntranceResponse extends ProtoAdapter<SendGiftEntranceResponse> {
        ProtoAdapter_SendGiftEntranceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, SendGiftEntranceResponse.class);
        }

        @Override
        public int encodedSize(SendGiftEntranceResponse sendGiftEntranceResponse) {
            // Must match encode byte for byte: each block's tagged size summed by the repeated
            // adapter, plus the raw unknown bytes.
            return Block.ADAPTER.asRepeated().encodedSizeWithTag(1, sendGiftEntranceResponse.block_list) + sendGiftEntranceResponse.unknownFields().size();
        }

        @Override
        public SendGiftEntranceResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop. nextTag returning -1 means the
            // message's bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognised tags are kept raw, so re-encoding the response reproduces them.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-1 record holds one Block, appended in wire order, so three records
                    // give a three-element list in the same order.
                    builder.block_list.add(Block.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, SendGiftEntranceResponse sendGiftEntranceResponse) throws IOException {
            // Writes every block under tag 1 in list order. Unknown bytes follow.
            Block.ADAPTER.asRepeated().encodeWithTag(writer, 1, sendGiftEntranceResponse.block_list);
            writer.writeBytes(sendGiftEntranceResponse.unknownFields());
        }

        @Override
        public SendGiftEntranceResponse redact(SendGiftEntranceResponse sendGiftEntranceResponse) {
            Builder newBuilder = sendGiftEntranceResponse.newBuilder();
            // Unlike the request, this also redacts each nested Block through its own adapter
            // before the unknown fields are cleared.
            Internal.redactElements(newBuilder.block_list, Block.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
