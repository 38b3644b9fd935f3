/*
 * Holds one block message in Wire's protobuf model: an immutable value with a block type, a style
 * number, a style struct, an Any payload, three maps and two string ids, plus unrecognized fields
 * kept as raw bytes. Instances come from the Builder or from ProtoAdapter_Block.decode, which
 * reads tagged fields into a Builder and then builds. encode and encodedSize walk the same fields
 * in tag order, so the computed size matches the bytes written. newBuilder turns a message back
 * into a mutable Builder, and redact uses that to strip nested content and unknown fields. equals
 * and hashCode both include the unknown-field bytes, so blocks differing only in unrecognized data
 * are unequal.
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

public final class Block extends Message<Block, Block.Builder> {
    /**
     * Shared adapter for all encoding and decoding of this type; the constructor hands it to
     * Message so each instance can serialize itself.
     */
    public static final ProtoAdapter<Block> ADAPTER = new ProtoAdapter_Block();
    /**
     * Default values for absent fields; decode and build leave a missing field null rather than
     * filling these in, so readers must apply them themselves.
     */
    public static final BlockType DEFAULT_BLOCK_TYPE = BlockType.BLOCK_TYPE_POSTER;
    public static final String DEFAULT_BLOCK_ID = "";
    public static final String DEFAULT_VN_VIEW_ID = "";
    public static final Integer DEFAULT_BLOCK_STYLE_TYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order; the tag in each WireField, not the declaration order,
     * fixes where a field goes on the wire, and encode writes them from tag 1 up to tag 10.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vn_view_id;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.BlockType#ADAPTER")
    public final BlockType block_type;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Any data;
    @WireField(tag = 7, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;
    @WireField(tag = 6, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.MarkLabelList#ADAPTER")
    public final Map<Integer, MarkLabelList> mark_label_list_map;
    @WireField(tag = 5, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Map<Integer, Operation> operation_map;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String block_id;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.CSSStruct#ADAPTER")
    public final CSSStruct css_struct;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer block_style_type;

    /**
     * Builds a block with no unknown fields by delegating with an empty byte string.
     */
    public Block(BlockType blockType, Integer num, CSSStruct cSSStruct, Any any, Map<Integer, Operation> map, Map<Integer, MarkLabelList> map2, Map<String, String> map3, String str, String str2) {
        this(blockType, num, cSSStruct, any, map, map2, map3, str, str2, ByteString.EMPTY);
    }

    /**
     * Scalar and message fields are stored as given and may be null; the three maps are wrapped as
     * immutable copies, so later changes to the caller's maps, such as a reused Builder's, do not
     * reach this message.
     */
    public Block(BlockType blockType, Integer num, CSSStruct cSSStruct, Any any, Map<Integer, Operation> map, Map<Integer, MarkLabelList> map2, Map<String, String> map3, String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.block_type = blockType;
        this.block_style_type = num;
        this.css_struct = cSSStruct;
        this.data = any;
        this.operation_map = Internal.immutableCopyOf("operation_map", map);
        this.mark_label_list_map = Internal.immutableCopyOf("mark_label_list_map", map2);
        this.report_dict = Internal.immutableCopyOf("report_dict", map3);
        this.block_id = str;
        this.vn_view_id = str2;
    }

    @Override
    public Builder newBuilder() {
        // Builder maps are mutable copies, so editing them, as redact does in place, leaves this
        // message's maps unchanged; unknown fields are carried over so a round trip through the
        // builder keeps them.
        Builder builder = new Builder();
        builder.block_type = this.block_type;
        builder.block_style_type = this.block_style_type;
        builder.css_struct = this.css_struct;
        builder.data = this.data;
        builder.operation_map = Internal.copyOf("operation_map", this.operation_map);
        builder.mark_label_list_map = Internal.copyOf("mark_label_list_map", this.mark_label_list_map);
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.block_id = this.block_id;
        builder.vn_view_id = this.vn_view_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Block)) {
            return false;
        }
        Block block = (Block) obj;
        // Nullable fields go through Internal.equals so two nulls match, while the maps are
        // compared with equals directly; unknown-field bytes count too.
        if (!(unknownFields().equals(block.unknownFields()) && Internal.equals(this.block_type, block.block_type) && Internal.equals(this.block_style_type, block.block_style_type) && Internal.equals(this.css_struct, block.css_struct) && Internal.equals(this.data, block.data) && this.operation_map.equals(block.operation_map) && this.mark_label_list_map.equals(block.mark_label_list_map) && this.report_dict.equals(block.report_dict) && Internal.equals(this.block_id, block.block_id) && Internal.equals(this.vn_view_id, block.vn_view_id))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The result is cached in the inherited hashCode field with 0 meaning not yet computed, so
        // a message whose hash really is 0 is recomputed on every call.
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Folds fields in as h = h * 37 + fieldHash, starting from the unknown-fields hash, in
            // the order block_type, block_style_type, css_struct, data, the three maps, then
            // block_id and vn_view_id; a null field adds 0. For example, with unknown hash u and
            // block_type hash t, the first step gives u * 37 + t, and a null style type then gives
            // (u * 37 + t) * 37.
            i2 = (((((this.data != null ? this.data.hashCode() : 0) + (((this.css_struct != null ? this.css_struct.hashCode() : 0) + (((this.block_style_type != null ? this.block_style_type.hashCode() : 0) + (((this.block_type != null ? this.block_type.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37)) * 37)) * 37)) * 37 + this.operation_map.hashCode()) * 37 + this.mark_label_list_map.hashCode()) * 37 + this.report_dict.hashCode()) * 37;
            // Finishes the chain with block_id and vn_view_id, where vn_view_id's share stays 0
            // when it is null.
            int hashCode = (((this.block_id != null ? this.block_id.hashCode() : 0) + i2) * 37);
            if (this.vn_view_id != null) {
                i = this.vn_view_id.hashCode();
            }
            i2 = i + hashCode;
            this.hashCode = i2;
        }
        return i2;
    }

    @Override
    public String toString() {
        // Each present field appends with a leading comma and space, and the final replace swaps
        // the first two characters for the prefix. With nothing set the builder is empty, replace
        // clamps its end to length 0, and the result is just Block{}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.block_type != null) {
            stringBuilder.append(", block_type=").append(this.block_type);
        }
        if (this.block_style_type != null) {
            stringBuilder.append(", block_style_type=").append(this.block_style_type);
        }
        if (this.css_struct != null) {
            stringBuilder.append(", css_struct=").append(this.css_struct);
        }
        if (this.data != null) {
            stringBuilder.append(", data=").append(this.data);
        }
        // Maps are shown only when non-empty, so an empty map prints the same as an unset one.
        if (!this.operation_map.isEmpty()) {
            stringBuilder.append(", operation_map=").append(this.operation_map);
        }
        if (!this.mark_label_list_map.isEmpty()) {
            stringBuilder.append(", mark_label_list_map=").append(this.mark_label_list_map);
        }
        if (!this.report_dict.isEmpty()) {
            stringBuilder.append(", report_dict=").append(this.report_dict);
        }
        if (this.block_id != null) {
            stringBuilder.append(", block_id=").append(this.block_id);
        }
        if (this.vn_view_id != null) {
            stringBuilder.append(", vn_view_id=").append(this.vn_view_id);
        }
        return stringBuilder.replace(0, 2, "Block{").append('}').toString();
    }

    /**
     * Sizes, writes, parses and redacts Block; the three map adapters are built once per adapter
     * instance and reused on every call.
     */
    private static final class ProtoAdapter_Block extends ProtoAdapter<Block> {
        private final ProtoAdapter<Map<Integer, Operation>> operation_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Operation.ADAPTER);
        private final ProtoAdapter<Map<Integer, MarkLabelList>> mark_label_list_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, MarkLabelList.ADAPTER);
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_Block() {
            super(FieldEncoding.LENGTH_DELIMITED, Block.class);
        }

        @Override
        public int encodedSize(Block block) {
            // Must agree field by field with encode: null fields and empty maps add nothing, and
            // the unknown-field bytes are added at their raw length since encode writes them
            // verbatim at the end.
            return (((((((((block.block_type != null ? BlockType.ADAPTER.encodedSizeWithTag(1, block.block_type) : 0) + (block.block_style_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, block.block_style_type) : 0)) + (block.css_struct != null ? CSSStruct.ADAPTER.encodedSizeWithTag(3, block.css_struct) : 0)) + (block.data != null ? Any.ADAPTER.encodedSizeWithTag(4, block.data) : 0)) + this.operation_map.encodedSizeWithTag(5, block.operation_map)) + this.mark_label_list_map.encodedSizeWithTag(6, block.mark_label_list_map)) + this.report_dict.encodedSizeWithTag(7, block.report_dict)) + (block.block_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, block.block_id) : 0)) + (block.vn_view_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, block.vn_view_id) : 0)) + block.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Block block) throws IOException {
            if (block.block_type != null) {
                BlockType.ADAPTER.encodeWithTag(writer, 1, block.block_type);
            }
            if (block.block_style_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, block.block_style_type);
            }
            if (block.css_struct != null) {
                CSSStruct.ADAPTER.encodeWithTag(writer, 3, block.css_struct);
            }
            if (block.data != null) {
                Any.ADAPTER.encodeWithTag(writer, 4, block.data);
            }
            // Map adapters write each entry as its own tag-5, tag-6 or tag-7 record, so an empty
            // map writes nothing.
            this.operation_map.encodeWithTag(writer, 5, block.operation_map);
            this.mark_label_list_map.encodeWithTag(writer, 6, block.mark_label_list_map);
            this.report_dict.encodeWithTag(writer, 7, block.report_dict);
            if (block.block_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, block.block_id);
            }
            if (block.vn_view_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, block.vn_view_id);
            }
            // Unknown fields gathered during decode go out last, so data from fields this class
            // does not model survives a decode and re-encode.
            writer.writeBytes(block.unknownFields());
        }

        @Override
        public Block decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the loop; nextTag returns -1 once this message's
            // bytes are used up, which ends the loop.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        try {
                            builder.block_type(BlockType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        // A repeated scalar tag overwrites the earlier value, so the last
                        // occurrence wins.
                        builder.block_style_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.css_struct(CSSStruct.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.data(Any.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // Each map entry arrives as its own tagged record; putAll merges it into
                        // the builder's map, and a repeated key replaces the earlier value.
                        builder.operation_map.putAll(this.operation_map.decode(reader));
                        break;
                    case 6:
                        builder.mark_label_list_map.putAll(this.mark_label_list_map.decode(reader));
                        break;
                    case 7:
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    case 9:
                        builder.block_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.vn_view_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag, tag 8 included, is read with the raw adapter for its wire
                        // encoding and kept as an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Block redact(Block block) {
            // Works on a builder copy so the input message is untouched; nested messages go
            // through their own adapters' redact.
            Builder newBuilder = block.newBuilder();
            if (newBuilder.css_struct != null) {
                newBuilder.css_struct = CSSStruct.ADAPTER.redact(newBuilder.css_struct);
            }
            if (newBuilder.data != null) {
                newBuilder.data = Any.ADAPTER.redact(newBuilder.data);
            }
            // Only the values of these two maps are redacted, in place in the copied maps; keys,
            // report_dict, the enum, the style number and the string ids are kept as they are.
            Internal.redactElements(newBuilder.operation_map, Operation.ADAPTER);
            Internal.redactElements(newBuilder.mark_label_list_map, MarkLabelList.ADAPTER);
            // Unknown fields are dropped, so the redacted copy carries only modeled fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable, reusable builder with public fields; the maps start as empty mutable maps so decode
     * can merge entries without a null check.
     */
    public static final class Builder extends Message.Builder<Block, Builder> {
        public String vn_view_id;
        public BlockType block_type;
        public Any data;
        public Map<String, String> report_dict = Internal.newMutableMap();
        public Map<Integer, MarkLabelList> mark_label_list_map = Internal.newMutableMap();
        public Map<Integer, Operation> operation_map = Internal.newMutableMap();
        public String block_id;
        public CSSStruct css_struct;
        public Integer block_style_type;

        public Builder block_type(BlockType blockType) {
            this.block_type = blockType;
            return this;
        }

        public Builder block_style_type(Integer num) {
            this.block_style_type = num;
            return this;
        }

        public Builder css_struct(CSSStruct cSSStruct) {
            this.css_struct = cSSStruct;
            return this;
        }

        public Builder data(Any any) {
            this.data = any;
            return this;
        }

        public Builder operation_map(Map<Integer, Operation> map) {
            // Null entries are rejected before the map is stored; the caller's map itself is kept,
            // not copied, until build makes the immutable copy.
            Internal.checkElementsNotNull(map);
            this.operation_map = map;
            return this;
        }

        public Builder mark_label_list_map(Map<Integer, MarkLabelList> map) {
            Internal.checkElementsNotNull(map);
            this.mark_label_list_map = map;
            return this;
        }

        public Builder report_dict(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder block_id(String str) {
            this.block_id = str;
            return this;
        }

        public Builder vn_view_id(String str) {
            this.vn_view_id = str;
            return this;
        }

        @Override
        public Block build() {
            // The constructor copies the maps, so the builder may be changed or reused after build
            // without affecting the built message.
            return new Block(this.block_type, this.block_style_type, this.css_struct, this.data, this.operation_map, this.mark_label_list_map, this.report_dict, this.block_id, this.vn_view_id, super.buildUnknownFields());
        }
    }
}
