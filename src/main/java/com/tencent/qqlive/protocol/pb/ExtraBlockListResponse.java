/*
 * Holds an immutable response message and converts it to and from protobuf bytes through the Wire
 * library. It carries a nested BlockList, a has_next_page flag, a next_data_key string and a
 * repeated list of string ids. The nested adapter writes the three optional fields when non-null,
 * then each list element as its own tag-4 entry, then any preserved unknown bytes. Decode fills a
 * Builder in wire order and hands the nested message to BlockList.ADAPTER, and redaction also goes
 * into that nested BlockList. equals, hashCode and toString call methods on the list without a
 * null check, and the Builder starts the list as an empty list.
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

public final class ExtraBlockListResponse extends Message<ExtraBlockListResponse, ExtraBlockListResponse.Builder> {
    public static final ProtoAdapter<ExtraBlockListResponse> ADAPTER = new ProtoAdapter_ExtraBlockListResponse();
    /**
     * has_next_page is a Boolean, so null (absent) and false are distinct. A false value is still
     * written to the wire and compares unequal to null, and this default is not applied
     * automatically.
     */
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = false;
    public static final String DEFAULT_NEXT_DATA_KEY = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.BlockList#ADAPTER")
    public final BlockList block_list;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String next_data_key;
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> permanent_block_id_list;
    
    public ExtraBlockListResponse(BlockList block_list, Boolean has_next_page, String next_data_key, List<String> permanent_block_id_list) {
        this(block_list, has_next_page, next_data_key, permanent_block_id_list, ByteString.EMPTY);
    }
    
    public ExtraBlockListResponse(BlockList block_list, Boolean has_next_page, String next_data_key, List<String> permanent_block_id_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.block_list = block_list;
        this.has_next_page = has_next_page;
        this.next_data_key = next_data_key;
        // equals, hashCode and toString below call this list's methods directly, so the stored
        // value has to be non-null.
        this.permanent_block_id_list = Internal.immutableCopyOf("permanent_block_id_list", permanent_block_id_list);
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.block_list = this.block_list;
        builder.has_next_page = this.has_next_page;
        builder.next_data_key = this.next_data_key;
        // The builder receives the list from Internal.copyOf rather than the message's own list,
        // while the message's list comes from immutableCopyOf.
        builder.permanent_block_id_list = Internal.copyOf("permanent_block_id_list", this.permanent_block_id_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExtraBlockListResponse)) {
            return false;
        }
        ExtraBlockListResponse o = (ExtraBlockListResponse) other;
        // The list compares by order and content, so the same ids in a different order make two
        // messages unequal. The other fields use Internal.equals, which lets two nulls match.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.block_list, o.block_list) || !Internal.equals(this.has_next_page, o.has_next_page) || !Internal.equals(this.next_data_key, o.next_data_key) || !this.permanent_block_id_list.equals(o.permanent_block_id_list)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. A real hash of 0
        // is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Folds the fields in declaration order with multiplier 37: (((unknown*37 +
            // block_list)*37 + has_next_page)*37 + next_data_key)*37 + list hash. A null optional
            // field adds 0, while an empty list still adds its own hash.
            int result2 = ((((unknownFields().hashCode() * 37) + (this.block_list != null ? this.block_list.hashCode() : 0)) * 37) + (this.has_next_page != null ? this.has_next_page.hashCode() : 0)) * 37;
            if (this.next_data_key != null) {
                i = this.next_data_key.hashCode();
            }
            result = ((result2 + i) * 37) + this.permanent_block_id_list.hashCode();
            this.hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.block_list != null) {
            sb.append(", block_list=").append(this.block_list);
        }
        if (this.has_next_page != null) {
            sb.append(", has_next_page=").append(this.has_next_page);
        }
        if (this.next_data_key != null) {
            sb.append(", next_data_key=").append(this.next_data_key);
        }
        // The list is shown only when non-empty, matching how null optional fields are left out.
        // For example, has_next_page false and ids a, b give
        // "ExtraBlockListResponse{has_next_page=false, permanent_block_id_list=[a, b]}".
        if (!this.permanent_block_id_list.isEmpty()) {
            sb.append(", permanent_block_id_list=").append(this.permanent_block_id_list);
        }
        return sb.replace(0, 2, "ExtraBlockListResponse{").append('}').toString();
    }
    
    private static final class ProtoAdapter_ExtraBlockListResponse extends ProtoAdapter<ExtraBlockListResponse> {
        ProtoAdapter_ExtraBlockListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraBlockListResponse.class);
        }
        
        @Override
        public int encodedSize(ExtraBlockListResponse value) {
            int i;
            int i2 = 0;
            if (value.block_list != null) {
                i = BlockList.ADAPTER.encodedSizeWithTag(1, value.block_list);
            } else {
                i = 0;
            }
            int encodedSizeWithTag = i + (value.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_next_page) : 0);
            if (value.next_data_key != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(3, value.next_data_key);
            }
            // asRepeated sizes every element as a separate tag-4 entry, so an empty list adds
            // nothing. For example, ids "x" and "yz" cost (1+1+1) + (1+1+2) = 7 bytes.
            return encodedSizeWithTag + i2 + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.permanent_block_id_list) + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, ExtraBlockListResponse value) throws IOException {
            if (value.block_list != null) {
                BlockList.ADAPTER.encodeWithTag(writer, 1, value.block_list);
            }
            if (value.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_next_page);
            }
            if (value.next_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.next_data_key);
            }
            // Writes each id as a separate tag-4 field in list order, which case 4 of decode reads
            // back one element at a time.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.permanent_block_id_list);
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public ExtraBlockListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // Reading stops when nextTag returns -1, and endMessage then closes the message
                // with the token from beginMessage. Single-value fields keep their last
                // occurrence, while tag 4 appends each occurrence, so wire order becomes list
                // order.
                int tag = reader.nextTag();
                int nextTag = tag;
                if (tag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.block_list(BlockList.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.next_data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.permanent_block_id_list.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Keep fields this message does not know about.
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
        public ExtraBlockListResponse redact(ExtraBlockListResponse value) {
            Builder builder = value.newBuilder();
            // The nested BlockList is redacted by its own adapter, and a null block_list is left
            // as it is. The flag, key and list are kept; only the unknown fields of this message
            // are dropped.
            if (builder.block_list != null) {
                builder.block_list = BlockList.ADAPTER.redact(builder.block_list);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    public static final class Builder extends Message.Builder<ExtraBlockListResponse, Builder> {
        public BlockList block_list;
        public Boolean has_next_page;
        public String next_data_key;
        /**
         * Starts as an empty mutable list so decode can append ids without a null check. Calling
         * the setter replaces it with the caller's list.
         */
        public List<String> permanent_block_id_list = Internal.newMutableList();
        
        public Builder block_list(BlockList block_list) {
            this.block_list = block_list;
            return this;
        }
        
        public Builder has_next_page(Boolean has_next_page) {
            this.has_next_page = has_next_page;
            return this;
        }
        
        public Builder next_data_key(String next_data_key) {
            this.next_data_key = next_data_key;
            return this;
        }
        
        public Builder permanent_block_id_list(List<String> permanent_block_id_list) {
            // Rejects a list containing null elements before storing it. The list object is held
            // as given until build, so changes the caller makes to it before build are seen.
            Internal.checkElementsNotNull(permanent_block_id_list);
            this.permanent_block_id_list = permanent_block_id_list;
            return this;
        }
        
        @Override
        public ExtraBlockListResponse build() {
            // The builder's list goes to the constructor, which stores it through
            // Internal.immutableCopyOf, together with the unknown fields gathered so far.
            return new ExtraBlockListResponse(this.block_list, this.has_next_page, this.next_data_key, this.permanent_block_id_list, super.buildUnknownFields());
        }
    }
}
