/*
 * Describes one section as an immutable protobuf message. It holds a type enum, a layout number,
 * style, an id, a block list, extra data, three maps (string report entries, plus blocks and
 * operations keyed by int) and a merge id. ProtoAdapter_Section converts it to and from wire
 * bytes, using three map adapters built once per adapter instance for tags 8, 9 and 10. Decoding
 * fills a Builder whose maps start empty and grow by putAll, then build hands every field plus the
 * unknown fields to the constructor, which stores the maps through Internal.immutableCopyOf.
 * newBuilder runs that path back the other way for edits.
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
import java.util.Map;

public final class Section extends Message<Section, Section.Builder> {
    /**
     * Shared codec passed to Message by the constructor; it is created before the static block at
     * the end of the class runs.
     */
    public static final ProtoAdapter<Section> ADAPTER = new ProtoAdapter_Section();
    /**
     * Reference defaults only: null fields stay null through build and are skipped by encode.
     */
    public static final Integer DEFAULT_SECTION_LAYOUT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_MERGE_ID = "";
    public static final String DEFAULT_SECTION_ID = "";
    /**
     * Assigned in the static block below rather than inline.
     */
    public static final SectionType DEFAULT_SECTION_TYPE;
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.CSSStruct#ADAPTER")
    public final CSSStruct css_struct;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.BlockList#ADAPTER")
    public final BlockList block_list;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String merge_id;
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_any_data;
    /**
     * Map field: keyAdapter handles the int keys and adapter the Operation values, and each entry
     * goes on the wire under tag 10.
     */
    @WireField(tag = 10, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Map<Integer, Operation> operation_map;
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer section_layout_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String section_id;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.SectionType#ADAPTER")
    public final SectionType section_type;
    @WireField(tag = 9, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.BlockList#ADAPTER")
    public final Map<Integer, BlockList> special_blocks;

    private static final class ProtoAdapter_Section extends ProtoAdapter<Section> {
        /**
         * Built once and reused by encodedSize, encode and decode for tags 10, 8 and 9
         * respectively.
         */
        private final ProtoAdapter<Map<Integer, Operation>> operation_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Operation.ADAPTER);
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<Integer, BlockList>> special_blocks = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, BlockList.ADAPTER);

        ProtoAdapter_Section() {
            super(FieldEncoding.LENGTH_DELIMITED, Section.class);
        }

        @Override
        public int encodedSize(Section value) {
            // Must match encode byte for byte. Optional fields add 0 when null, while each map
            // adapter adds a tagged size for every entry, so an empty map adds 0. The raw unknown
            // field bytes are added at the end.
            int encodedSizeWithTag = (((((((((value.section_type != null ? SectionType.ADAPTER.encodedSizeWithTag(1, value.section_type) : 0) + (value.section_layout_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.section_layout_type) : 0)) + (value.css_struct != null ? CSSStruct.ADAPTER.encodedSizeWithTag(3, value.css_struct) : 0)) + (value.section_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.section_id) : 0)) + (value.block_list != null ? BlockList.ADAPTER.encodedSizeWithTag(5, value.block_list) : 0)) + (value.extra_any_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(7, value.extra_any_data) : 0)) + this.report_dict.encodedSizeWithTag(8, value.report_dict)) + this.special_blocks.encodedSizeWithTag(9, value.special_blocks)) + this.operation_map.encodedSizeWithTag(10, value.operation_map)) + (value.merge_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.merge_id) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Section value) throws IOException {
            if (value.section_type != null) {
                SectionType.ADAPTER.encodeWithTag(writer, 1, value.section_type);
            }
            if (value.section_layout_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.section_layout_type);
            }
            if (value.css_struct != null) {
                CSSStruct.ADAPTER.encodeWithTag(writer, 3, value.css_struct);
            }
            if (value.section_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.section_id);
            }
            if (value.block_list != null) {
                BlockList.ADAPTER.encodeWithTag(writer, 5, value.block_list);
            }
            if (value.extra_any_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 7, value.extra_any_data);
            }
            // No null check here: the constructor always stores a map, and an empty map writes
            // nothing.
            this.report_dict.encodeWithTag(writer, 8, value.report_dict);
            this.special_blocks.encodeWithTag(writer, 9, value.special_blocks);
            this.operation_map.encodeWithTag(writer, 10, value.operation_map);
            // Fields go out in tag order, with 11 last, and unknown fields follow all known ones.
            if (value.merge_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.merge_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Section decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below, and nextTag gives -1 at the end of this
            // message's bytes. A repeated scalar or message tag overwrites the builder field, so
            // the last value wins.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // SectionType.ADAPTER throws EnumConstantNotFoundException for a
                            // number that has no constant. e.value is that number, kept as an
                            // unknown VARINT field so re-encoding still writes it, though after
                            // the known fields rather than first.
                            try {
                                builder.section_type(SectionType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            builder.section_layout_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.css_struct(CSSStruct.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.section_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.block_list(BlockList.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.extra_any_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        case 8:
                            // putAll merges the decoded entries into the builder's map, so a key
                            // seen again replaces its earlier value. The builder's maps start as
                            // Internal.newMutableMap, so no null check is needed.
                            builder.report_dict.putAll(this.report_dict.decode(reader));
                            break;
                        case 9:
                            builder.special_blocks.putAll(this.special_blocks.decode(reader));
                            break;
                        case 10:
                            builder.operation_map.putAll(this.operation_map.decode(reader));
                            break;
                        case 11:
                            builder.merge_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags with no case, such as 6, are kept raw with their wire encoding
                            // and written back by encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public Section redact(Section value) {
            // Strings, the enum, the layout number and report_dict are kept; the three nested
            // messages are replaced by their redacted forms and unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.css_struct != null) {
                builder.css_struct = CSSStruct.ADAPTER.redact(builder.css_struct);
            }
            if (builder.block_list != null) {
                builder.block_list = BlockList.ADAPTER.redact(builder.block_list);
            }
            if (builder.extra_any_data != null) {
                builder.extra_any_data = ExtraData.ADAPTER.redact(builder.extra_any_data);
            }
            // Internal.redactElements replaces each value in the builder's map with its redacted
            // form; report_dict holds only strings and is not touched.
            Internal.redactElements(builder.special_blocks, BlockList.ADAPTER);
            Internal.redactElements(builder.operation_map, Operation.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<Section, Builder> {
        public BlockList block_list;
        public CSSStruct css_struct;
        public ExtraData extra_any_data;
        public String merge_id;
        /**
         * Maps start empty and mutable so decode can putAll into them directly.
         */
        public Map<Integer, Operation> operation_map = Internal.newMutableMap();
        public Map<String, String> report_dict = Internal.newMutableMap();
        public String section_id;
        public Integer section_layout_type;
        public SectionType section_type;
        public Map<Integer, BlockList> special_blocks = Internal.newMutableMap();

        public Builder section_type(SectionType section_type) {
            this.section_type = section_type;
            return this;
        }

        public Builder section_layout_type(Integer section_layout_type) {
            this.section_layout_type = section_layout_type;
            return this;
        }

        public Builder css_struct(CSSStruct css_struct) {
            this.css_struct = css_struct;
            return this;
        }

        public Builder section_id(String section_id) {
            this.section_id = section_id;
            return this;
        }

        public Builder block_list(BlockList block_list) {
            this.block_list = block_list;
            return this;
        }

        public Builder extra_any_data(ExtraData extra_any_data) {
            this.extra_any_data = extra_any_data;
            return this;
        }

        /**
         * Stores the given map itself after its entries are checked, so later edits by the caller
         * reach this builder until build.
         */
        public Builder report_dict(Map<String, String> report_dict) {
            Internal.checkElementsNotNull(report_dict);
            this.report_dict = report_dict;
            return this;
        }

        public Builder special_blocks(Map<Integer, BlockList> special_blocks) {
            Internal.checkElementsNotNull(special_blocks);
            this.special_blocks = special_blocks;
            return this;
        }

        public Builder operation_map(Map<Integer, Operation> operation_map) {
            Internal.checkElementsNotNull(operation_map);
            this.operation_map = operation_map;
            return this;
        }

        public Builder merge_id(String merge_id) {
            this.merge_id = merge_id;
            return this;
        }

        @Override
        public Section build() {
            // Arguments follow the public constructor's order, not tag order, and the unknown
            // fields added to this builder go last.
            return new Section(this.section_type, this.section_layout_type, this.css_struct, this.section_id, this.block_list, this.extra_any_data, this.report_dict, this.special_blocks, this.operation_map, this.merge_id, super.buildUnknownFields());
        }
    }

    static {
        // Runs during class initialization, after the static field initializers above, ADAPTER
        // included.
        DEFAULT_SECTION_TYPE = SectionType.SECTION_TYPE_SINGLE_BLOCK;
    }

    public Section(SectionType section_type, Integer section_layout_type, CSSStruct css_struct, String section_id, BlockList block_list, ExtraData extra_any_data, Map<String, String> report_dict, Map<Integer, BlockList> special_blocks, Map<Integer, Operation> operation_map, String merge_id) {
        // For messages that carry no unknown fields.
        this(section_type, section_layout_type, css_struct, section_id, block_list, extra_any_data, report_dict, special_blocks, operation_map, merge_id, ByteString.EMPTY);
    }

    public Section(SectionType section_type, Integer section_layout_type, CSSStruct css_struct, String section_id, BlockList block_list, ExtraData extra_any_data, Map<String, String> report_dict, Map<Integer, BlockList> special_blocks, Map<Integer, Operation> operation_map, String merge_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.section_type = section_type;
        this.section_layout_type = section_layout_type;
        this.css_struct = css_struct;
        this.section_id = section_id;
        this.block_list = block_list;
        this.extra_any_data = extra_any_data;
        // Each map is stored through Internal.immutableCopyOf, labeled with its field name; the
        // other fields are stored as given.
        this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
        this.special_blocks = Internal.immutableCopyOf("special_blocks", special_blocks);
        this.operation_map = Internal.immutableCopyOf("operation_map", operation_map);
        this.merge_id = merge_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.section_type = this.section_type;
        builder.section_layout_type = this.section_layout_type;
        builder.css_struct = this.css_struct;
        builder.section_id = this.section_id;
        builder.block_list = this.block_list;
        builder.extra_any_data = this.extra_any_data;
        // Maps go through Internal.copyOf because redact edits the builder's special_blocks and
        // operation_map in place.
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.special_blocks = Internal.copyOf("special_blocks", this.special_blocks);
        builder.operation_map = Internal.copyOf("operation_map", this.operation_map);
        builder.merge_id = this.merge_id;
        // Unknown fields travel with the builder, so building it without edits gives an equal
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section o = (Section) other;
        // Unknown fields are compared first and count toward equality. Scalar and message fields
        // use the null-safe Internal.equals, and maps use Map.equals.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.section_type, o.section_type) || !Internal.equals(this.section_layout_type, o.section_layout_type) || !Internal.equals(this.css_struct, o.css_struct) || !Internal.equals(this.section_id, o.section_id) || !Internal.equals(this.block_list, o.block_list) || !Internal.equals(this.extra_any_data, o.extra_any_data) || !this.report_dict.equals(o.report_dict) || !this.special_blocks.equals(o.special_blocks) || !this.operation_map.equals(o.operation_map) || !Internal.equals(this.merge_id, o.merge_id)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Reads the hash cached in Message's hashCode field, where 0 means not yet computed, so a
        // real hash of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the unknown fields and then each field in tag order with multiplier 37, a null
        // field adding 0. merge_id, the last term, is added below without a further multiply: if
        // the fold so far is h, the result is h*37 plus merge_id's hash, or h*37 when merge_id is
        // null.
        result = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.section_type != null ? this.section_type.hashCode() : 0)) * 37) + (this.section_layout_type != null ? this.section_layout_type.hashCode() : 0)) * 37) + (this.css_struct != null ? this.css_struct.hashCode() : 0)) * 37) + (this.section_id != null ? this.section_id.hashCode() : 0)) * 37) + (this.block_list != null ? this.block_list.hashCode() : 0)) * 37) + (this.extra_any_data != null ? this.extra_any_data.hashCode() : 0)) * 37) + this.report_dict.hashCode()) * 37) + this.special_blocks.hashCode()) * 37) + this.operation_map.hashCode()) * 37;
        if (this.merge_id != null) {
            i = this.merge_id.hashCode();
        }
        int i2 = i + result;
        this.hashCode = i2;
        return i2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.section_type != null) {
            builder.append(", section_type=").append(this.section_type);
        }
        if (this.section_layout_type != null) {
            builder.append(", section_layout_type=").append(this.section_layout_type);
        }
        if (this.css_struct != null) {
            builder.append(", css_struct=").append(this.css_struct);
        }
        if (this.section_id != null) {
            builder.append(", section_id=").append(this.section_id);
        }
        if (this.block_list != null) {
            builder.append(", block_list=").append(this.block_list);
        }
        if (this.extra_any_data != null) {
            builder.append(", extra_any_data=").append(this.extra_any_data);
        }
        // Maps are printed only when non-empty, while the other fields print whenever they are
        // non-null.
        if (!this.report_dict.isEmpty()) {
            builder.append(", report_dict=").append(this.report_dict);
        }
        if (!this.special_blocks.isEmpty()) {
            builder.append(", special_blocks=").append(this.special_blocks);
        }
        if (!this.operation_map.isEmpty()) {
            builder.append(", operation_map=").append(this.operation_map);
        }
        if (this.merge_id != null) {
            builder.append(", merge_id=").append(this.merge_id);
        }
        // Every part begins with ", ", so swapping the first two chars for the prefix drops the
        // leading comma; with nothing set the builder is empty and the result is "Section{}".
        return builder.replace(0, 2, "Section{").append('}').toString();
    }
}
