/*
 * Defines the immutable protobuf response that carries a list of Block items, an optional
 * next-page record, optional extra data and a map from int keys to BlockList values, together with
 * its Wire adapter and builder. decode reads tags into a Builder and calls build, and encode
 * writes fields 1 to 4 in order and then any preserved unknown bytes. The two message fields are
 * nullable and are skipped when they are absent. The list and map are never null in a built
 * message and are empty when absent. redact walks into every nested message through that message's
 * own adapter and drops unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DetailSectionUpdateBlockListResponse extends com.squareup.wire.Message<DetailSectionUpdateBlockListResponse, DetailSectionUpdateBlockListResponse.Builder> {
    public static final ProtoAdapter<DetailSectionUpdateBlockListResponse> ADAPTER = new ProtoAdapter_DetailSectionUpdateBlockListResponse();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        label = WireField.Label.REPEATED,
        adapter = "com.tencent.qqlive.protocol.pb.Block#ADAPTER"
    )
    public final List<Block> update_data;

    @WireField(
        tag = 2,
        adapter = "com.tencent.qqlive.protocol.pb.DetailSectionNextPageInfo#ADAPTER"
    )
    public final DetailSectionNextPageInfo next_page_info;

    @WireField(
        tag = 3,
        adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER"
    )
    public final ExtraData extra_data;

    @WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
        adapter = "com.tencent.qqlive.protocol.pb.BlockList#ADAPTER"
    )
    public final Map<Integer, BlockList> special_blocks;

    public DetailSectionUpdateBlockListResponse(List<Block> update_data, DetailSectionNextPageInfo next_page_info, ExtraData extra_data, Map<Integer, BlockList> special_blocks) {
        this(update_data, next_page_info, extra_data, special_blocks, ByteString.EMPTY);
    }

    public DetailSectionUpdateBlockListResponse(List<Block> update_data, DetailSectionNextPageInfo next_page_info, ExtraData extra_data, Map<Integer, BlockList> special_blocks, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list and map are wrapped by immutableCopyOf, but next_page_info and extra_data are
        // stored as given, so they stay null when they were not set or not decoded.
        this.update_data = com.squareup.wire.internal.Internal.immutableCopyOf("update_data", update_data);
        this.next_page_info = next_page_info;
        this.extra_data = extra_data;
        this.special_blocks = com.squareup.wire.internal.Internal.immutableCopyOf("special_blocks", special_blocks);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Only the list and map need copyOf to give the builder mutable collections; the two
        // nested messages are immutable and are shared as they are.
        builder.update_data = com.squareup.wire.internal.Internal.copyOf("update_data", this.update_data);
        builder.next_page_info = this.next_page_info;
        builder.extra_data = this.extra_data;
        builder.special_blocks = com.squareup.wire.internal.Internal.copyOf("special_blocks", this.special_blocks);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DetailSectionUpdateBlockListResponse)) return false;
        DetailSectionUpdateBlockListResponse o = (DetailSectionUpdateBlockListResponse)other;
        // Internal.equals is used for the two nullable fields so that two messages lacking the
        // same field still compare equal; the list and map are never null and can call equals
        // directly.
        return unknownFields().equals(o.unknownFields())
                && this.update_data.equals(o.update_data)
                && com.squareup.wire.internal.Internal.equals(this.next_page_info, o.next_page_info)
                && com.squareup.wire.internal.Internal.equals(this.extra_data, o.extra_data)
                && this.special_blocks.equals(o.special_blocks);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field is folded in as result*37 + fieldHash, with 0 standing in for a missing
            // message; the result is cached in the inherited field unless it comes out as 0.
            result = unknownFields().hashCode();
            result = result * 37 + update_data.hashCode();
            result = result * 37 + (next_page_info != null ? next_page_info.hashCode() : 0);
            result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
            result = result * 37 + special_blocks.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-empty collections and non-null messages are printed; each adds a leading ", "
        // that replace(0, 2, ...) turns into the class-name prefix, giving
        // "DetailSectionUpdateBlockListResponse{}" when every field is empty.
        if (!this.update_data.isEmpty()) builder.append(", update_data=").append(this.update_data);
        if (this.next_page_info != null) builder.append(", next_page_info=").append(this.next_page_info);
        if (this.extra_data != null) builder.append(", extra_data=").append(this.extra_data);
        if (!this.special_blocks.isEmpty()) builder.append(", special_blocks=").append(this.special_blocks);
        return builder.replace(0, 2, "DetailSectionUpdateBlockListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailSectionUpdateBlockListResponse extends ProtoAdapter<DetailSectionUpdateBlockListResponse> {
        /**
         * The map adapter is built once for each adapter instance and reused by encodedSize,
         * encode and decode; it writes each entry as a tag-4 record with an INT32 key and a
         * BlockList value.
         */
        private final ProtoAdapter<Map<Integer, BlockList>> special_blocks = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, BlockList.ADAPTER);

        ProtoAdapter_DetailSectionUpdateBlockListResponse() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DetailSectionUpdateBlockListResponse.class);
        }

        @Override
        public int encodedSize(DetailSectionUpdateBlockListResponse value) {
            // This has to match encode term by term: an absent nested message adds 0 bytes here
            // because encode writes nothing for it.
            return Block.ADAPTER.asRepeated().encodedSizeWithTag(1, value.update_data)
                    + (value.next_page_info != null ? DetailSectionNextPageInfo.ADAPTER.encodedSizeWithTag(2, value.next_page_info) : 0)
                    + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(3, value.extra_data) : 0)
                    + this.special_blocks.encodedSizeWithTag(4, value.special_blocks)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSectionUpdateBlockListResponse value) throws IOException {
            // asRepeated writes one tag-1 record per Block, in list order; an empty list writes
            // nothing.
            Block.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.update_data);
            if (value.next_page_info != null) DetailSectionNextPageInfo.ADAPTER.encodeWithTag(writer, 2, value.next_page_info);
            if (value.extra_data != null) ExtraData.ADAPTER.encodeWithTag(writer, 3, value.extra_data);
            this.special_blocks.encodeWithTag(writer, 4, value.special_blocks);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSectionUpdateBlockListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // Every tag-1 record adds one Block in the order it arrives, so the list
                        // keeps the sender's order.
                        builder.update_data.add(Block.ADAPTER.decode(reader));
                    }
                    break;
                    case 2: {
                        // If tag 2 or tag 3 shows up more than once, the later value replaces the
                        // earlier one through the setter instead of being merged.
                        builder.next_page_info(DetailSectionNextPageInfo.ADAPTER.decode(reader));
                    }
                    break;
                    case 3: {
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                    }
                    break;
                    case 4: {
                        // Each tag-4 record decodes to a one-entry map that is merged in; a
                        // repeated int key keeps the last BlockList read.
                        builder.special_blocks.putAll(this.special_blocks.decode(reader));
                    }
                    break;
                    default: {
                        // Unrecognised tags are kept as raw unknown fields and written back by
                        // encode after field 4.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                    break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSectionUpdateBlockListResponse redact(DetailSectionUpdateBlockListResponse value) {
            Builder builder = value.newBuilder();
            // redactElements runs Block.ADAPTER.redact over each list element in the builder's own
            // copy; the message being redacted is left unchanged.
            com.squareup.wire.internal.Internal.redactElements(builder.update_data, Block.ADAPTER);
            // The null checks matter because redact is only called on nested messages that are
            // present; a missing field stays null.
            if (builder.next_page_info != null) builder.next_page_info = DetailSectionNextPageInfo.ADAPTER.redact(builder.next_page_info);
            if (builder.extra_data != null) builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            // Map values are redacted with BlockList.ADAPTER, and the int keys are kept.
            com.squareup.wire.internal.Internal.redactElements(builder.special_blocks, BlockList.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DetailSectionUpdateBlockListResponse, Builder> {
        public List<Block> update_data;

        public DetailSectionNextPageInfo next_page_info;

        public ExtraData extra_data;

        public Map<Integer, BlockList> special_blocks;

        public Builder() {
            // The list and map start empty and mutable so decode can add to them directly; the two
            // message fields start as null.
            this.update_data = com.squareup.wire.internal.Internal.newMutableList();
            this.special_blocks = com.squareup.wire.internal.Internal.newMutableMap();
        }

        public Builder update_data(List<Block> update_data) {
            // Wire checks that the list has no null elements, then stores the caller's list by
            // reference; changes made to it before build are seen by build.
            com.squareup.wire.internal.Internal.checkElementsNotNull(update_data);
            this.update_data = update_data;
            return this;
        }

        /**
         * No check is made here; passing null just marks the next-page field as absent.
         */
        public Builder next_page_info(DetailSectionNextPageInfo next_page_info) {
            this.next_page_info = next_page_info;
            return this;
        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        public Builder special_blocks(Map<Integer, BlockList> special_blocks) {
            // The map is checked for null entries before it is stored by reference, just like
            // update_data.
            com.squareup.wire.internal.Internal.checkElementsNotNull(special_blocks);
            this.special_blocks = special_blocks;
            return this;
        }

        @Override
        public DetailSectionUpdateBlockListResponse build() {
            return new DetailSectionUpdateBlockListResponse(this.update_data, this.next_page_info, this.extra_data, this.special_blocks, super.buildUnknownFields());
        }
    }
}
