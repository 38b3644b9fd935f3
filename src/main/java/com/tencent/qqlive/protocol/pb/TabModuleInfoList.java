/*
 * Immutable protobuf message, serialized with the Wire runtime, that holds an ordered list of
 * TabModuleInfo entries at field 1 and an optional selected tab id string at field 2. The nested
 * adapter converts between messages and wire bytes. Its decode fills a Builder tag by tag and
 * calls build(), which passes the fields to the full constructor. newBuilder goes the other way,
 * copying a message into a fresh Builder so callers can change a copy. Fields the adapter does not
 * recognise are kept as raw unknownFields and written back after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.List;

public final class TabModuleInfoList extends com.squareup.wire.Message<TabModuleInfoList, TabModuleInfoList.Builder> {
    /**
     * Repeated field: each element is written as its own tag 1 entry, and the list keeps the order
     * in which entries were added or decoded.
     */
    @com.squareup.wire.WireField(tag = 1, label = com.squareup.wire.WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.TabModuleInfo#ADAPTER")
    public final List<TabModuleInfo> tab_modules;
    /**
     * Null means unset, and encode and encodedSize then write nothing for tag 2.
     */
    @com.squareup.wire.WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String selected_tab_id;
    
    public static final ProtoAdapter<TabModuleInfoList> ADAPTER = new ProtoAdapter_TabModuleInfoList();
    public static final String DEFAULT_SELECTED_TAB_ID = "";
    private static final long serialVersionUID = 0L;
    
    public TabModuleInfoList(List<TabModuleInfo> tab_modules, String selected_tab_id) {
        this(tab_modules, selected_tab_id, ByteString.EMPTY);
    }
    
    public TabModuleInfoList(List<TabModuleInfo> tab_modules, String selected_tab_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The Wire helper stores an immutable copy, so later changes to the caller's list do not
        // reach the message. It rejects a null list or a null element instead of storing it.
        this.tab_modules = com.squareup.wire.internal.Internal.immutableCopyOf("tab_modules", tab_modules);
        this.selected_tab_id = selected_tab_id;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Internal.copyOf gives the builder its own mutable list, so edits through the builder
        // cannot touch this message's immutable list.
        builder.tab_modules = com.squareup.wire.internal.Internal.copyOf("tab_modules", this.tab_modules);
        builder.selected_tab_id = this.selected_tab_id;
        // Carrying the unknown fields over lets a message rebuilt from this builder re-encode
        // fields this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        boolean equals;
        if (other != this) {
            boolean isPassed = other instanceof TabModuleInfoList;
            equals = false;
            if (isPassed) {
                TabModuleInfoList o = (TabModuleInfoList)other;
                
                // Unknown fields take part in equality, so two messages with the same tabs and id
                // but different unrecognised bytes are unequal. The list comparison is
                // order-sensitive.
                equals = unknownFields().equals(o.unknownFields())
                    && tab_modules.equals(o.tab_modules)
                    && com.squareup.wire.internal.Internal.equals(selected_tab_id, o.selected_tab_id);
            }
        } else {
            equals = true;
        }
        return equals;
    }
    
    @Override
    public int hashCode() {
        // The cached value lives in the Message base class, and 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Example: with an empty list, empty unknown fields and a null id, both hashes are 1,
            // giving 1 + 1*37 = 38, then 38*37 + 0 = 1406.
            result = tab_modules.hashCode()
                + unknownFields().hashCode() * 37;
            result = result * 37
                + ((selected_tab_id != null) ? selected_tab_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!tab_modules.isEmpty()) {
            builder.append(", tab_modules=").append(tab_modules);
        }
        if (selected_tab_id != null) {
            builder.append(", selected_tab_id=").append(selected_tab_id);
        }
        // Every appended part starts with ", ", so the first two characters are replaced by the
        // prefix. With nothing set, replace clamps to the empty length and yields
        // "TabModuleInfoList{}".
        return builder.replace(0, 2, "TabModuleInfoList{").append('}').toString();
    }
    
    
    private static final class ProtoAdapter_TabModuleInfoList
        extends ProtoAdapter<TabModuleInfoList>
    {
        ProtoAdapter_TabModuleInfoList() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TabModuleInfoList.class);
        }
        
        @Override
        public int encodedSize(TabModuleInfoList value) {
            // The repeated adapter sums tag plus length-prefixed size for each element, and an
            // empty list adds 0.
            int size = TabModuleInfo.ADAPTER.asRepeated()
                .encodedSizeWithTag(1, value.tab_modules);
            
            if (value.selected_tab_id != null) {
                size += ProtoAdapter.STRING
                    .encodedSizeWithTag(2, value.selected_tab_id);
            }
            
            size += value.unknownFields()
                .size();
            return size;
        }
        
        @Override
        public void encode(ProtoWriter writer, TabModuleInfoList value)
            throws IOException
        {
            // The wire order is tag 1 entries, then tag 2, then the preserved unknown bytes.
            // encodedSize must add up exactly these parts for the length prefix to be right.
            TabModuleInfo.ADAPTER.asRepeated()
                .encodeWithTag(writer, 1, value.tab_modules);
            if (value.selected_tab_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_tab_id);
            }
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public TabModuleInfoList decode(ProtoReader reader)
            throws IOException
        {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so the reader returns to
            // the enclosing message's limit.
            long token = reader.beginMessage();
            
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // Each tag 1 occurrence appends one element, so entries keep their wire
                        // order. If tag 2 repeats, the last value read wins.
                        builder.tab_modules
                            .add(TabModuleInfo.ADAPTER.decode(reader));
                        break;
                        
                    case 2:
                        builder.selected_tab_id(ProtoAdapter.STRING.decode(reader));
                        break;
                        
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so they survive a decode-and-encode round trip.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        
                        builder.addUnknownField(
                            tag,
                            fieldEncoding,
                            fieldEncoding.rawProtoAdapter()
                                .decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
        
        @Override
        public TabModuleInfoList redact(TabModuleInfoList value) {
            Builder builder = value.newBuilder();
            // Each tab entry is replaced in place by TabModuleInfo.ADAPTER's redacted form.
            // selected_tab_id is left unchanged, and unknown fields are dropped.
            com.squareup.wire.internal.Internal.redactElements(builder.tab_modules, TabModuleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    
    public static final class Builder
        extends com.squareup.wire.Message.Builder<TabModuleInfoList, Builder>
    {
        public String selected_tab_id;
        public List<TabModuleInfo> tab_modules;
        
        public Builder() {
            // The builder starts with an empty mutable list so decode can append to tab_modules
            // directly.
            tab_modules = com.squareup.wire.internal.Internal.newMutableList();
        }
        
        public Builder tab_modules(List<TabModuleInfo> tab_modules) {
            // The method throws on a null list or null element. The list is kept by reference, so
            // caller changes made before build() show up in the result.
            com.squareup.wire.internal.Internal.checkElementsNotNull(tab_modules);
            this.tab_modules = tab_modules;
            return this;
        }
        
        public Builder selected_tab_id(String selected_tab_id) {
            this.selected_tab_id = selected_tab_id;
            return this;
        }
        
        @Override
        public TabModuleInfoList build() {
            return new TabModuleInfoList(tab_modules, selected_tab_id, super.buildUnknownFields());
        }
    }
}
