/*
 * Holds two ordered lists of Block messages, blocks under tag 1 and optional_blocks under tag 2,
 * plus unrecognized fields as raw bytes. ProtoAdapter_BlockList decodes into a Builder by
 * appending each Block record to the matching list, and encodes both lists through Block's adapter
 * in tag order, followed by the unknown bytes. newBuilder and redact work on copies of the lists,
 * so edits and redaction never touch an existing message.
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

public final class BlockList extends Message<BlockList, BlockList.Builder> {
    public static final ProtoAdapter<BlockList> ADAPTER = new ProtoAdapter_BlockList();
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Block#ADAPTER")
    public final List<Block> optional_blocks;
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Block#ADAPTER")
    public final List<Block> blocks;

    public BlockList(List<Block> list, List<Block> list2) {
        this(list, list2, ByteString.EMPTY);
    }

    /**
     * Both lists are wrapped as immutable copies, so later changes to the caller's lists do not
     * reach this message.
     */
    public BlockList(List<Block> list, List<Block> list2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.blocks = Internal.immutableCopyOf("blocks", list);
        this.optional_blocks = Internal.immutableCopyOf("optional_blocks", list2);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.blocks = Internal.copyOf("blocks", this.blocks);
        builder.optional_blocks = Internal.copyOf("optional_blocks", this.optional_blocks);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BlockList)) {
            return false;
        }
        BlockList blockList = (BlockList) obj;
        // List equality depends on order, so the same blocks in another order make the messages
        // unequal; unknown-field bytes also count.
        if (!(unknownFields().equals(blockList.unknownFields()) && this.blocks.equals(blockList.blocks) && this.optional_blocks.equals(blockList.optional_blocks))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Cached with 0 meaning not yet computed. The value is (u * 37 + b) * 37 + o for
        // unknown-fields hash u and list hashes b and o; two empty lists each hash to 1 under the
        // List contract, giving (u * 37 + 1) * 37 + 1.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = ((unknownFields().hashCode() * 37) + this.blocks.hashCode()) * 37;
        int hashCode = this.optional_blocks.hashCode();
        i += hashCode;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Empty lists are left out; with both empty the result is BlockList{}.
        if (!this.blocks.isEmpty()) {
            stringBuilder.append(", blocks=").append(this.blocks);
        }
        if (!this.optional_blocks.isEmpty()) {
            stringBuilder.append(", optional_blocks=").append(this.optional_blocks);
        }
        return stringBuilder.replace(0, 2, "BlockList{").append('}').toString();
    }

    private static final class ProtoAdapter_BlockList extends ProtoAdapter<BlockList> {
        ProtoAdapter_BlockList() {
            super(FieldEncoding.LENGTH_DELIMITED, BlockList.class);
        }

        @Override
        public int encodedSize(BlockList blockList) {
            // Repeated adapters size each element as its own tag-1 or tag-2 record, matching
            // encode, with unknown bytes added at their raw length.
            int encodedSizeWithTag = Block.ADAPTER.asRepeated().encodedSizeWithTag(1, blockList.blocks);
            return (encodedSizeWithTag + Block.ADAPTER.asRepeated().encodedSizeWithTag(2, blockList.optional_blocks)) + blockList.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BlockList blockList) throws IOException {
            Block.ADAPTER.asRepeated().encodeWithTag(writer, 1, blockList.blocks);
            Block.ADAPTER.asRepeated().encodeWithTag(writer, 2, blockList.optional_blocks);
            writer.writeBytes(blockList.unknownFields());
        }

        @Override
        public BlockList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // Each tag-1 or tag-2 record holds a single Block appended in arrival order, so
                // the two lists may arrive interleaved and still keep their own order; other tags
                // are kept as unknown fields.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.optional_blocks.add(Block.ADAPTER.decode(reader));
                    }
                } else {
                    builder.blocks.add(Block.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public BlockList redact(BlockList blockList) {
            Builder newBuilder = blockList.newBuilder();
            // Each Block in both copied lists is replaced by its redacted form before unknown
            // fields are dropped.
            Internal.redactElements(newBuilder.blocks, Block.ADAPTER);
            Internal.redactElements(newBuilder.optional_blocks, Block.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<BlockList, Builder> {
        public List<Block> blocks = Internal.newMutableList();
        public List<Block> optional_blocks = Internal.newMutableList();

        public Builder blocks(List<Block> list) {
            // Null elements are rejected; the caller's list is stored as is and only copied when
            // build runs.
            Internal.checkElementsNotNull(list);
            this.blocks = list;
            return this;
        }

        public Builder optional_blocks(List<Block> list) {
            Internal.checkElementsNotNull(list);
            this.optional_blocks = list;
            return this;
        }

        @Override
        public BlockList build() {
            return new BlockList(this.blocks, this.optional_blocks, super.buildUnknownFields());
        }
    }
}
