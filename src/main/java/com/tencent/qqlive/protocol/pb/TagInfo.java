/*
 * Immutable protobuf message that pairs two optional embedded messages, a TagBaseInfo at field 1
 * and a TagUiInfo at field 2, with Wire handling the encoding. The adapter hands each field to the
 * embedded type's own ADAPTER for sizing, encoding, decoding and redaction, so the nesting on the
 * wire mirrors the object nesting. decode collects fields into a Builder whose build() calls the
 * full constructor, and newBuilder copies them back. Unrecognised fields are kept as raw bytes and
 * written again after the known ones.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TagInfo extends com.squareup.wire.Message<TagInfo, TagInfo.Builder> {
    /**
     * Null means absent. The object is stored by reference with no copy, and the shown TagBaseInfo
     * is itself immutable.
     */
    @com.squareup.wire.WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.TagBaseInfo#ADAPTER")
    public final TagBaseInfo base_info;
    @com.squareup.wire.WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.TagUiInfo#ADAPTER")
    public final TagUiInfo ui_info;
    
    public static final ProtoAdapter<TagInfo> ADAPTER = new ProtoAdapter_TagInfo();
    private static final long serialVersionUID = 0L;
    
    public TagInfo(TagBaseInfo base_info, TagUiInfo ui_info) {
        this(base_info, ui_info, ByteString.EMPTY);
    }
    
    public TagInfo(TagBaseInfo base_info, TagUiInfo ui_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        this.ui_info = ui_info;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder shares the same nested message objects rather than copying them.
        builder.base_info = this.base_info;
        builder.ui_info = this.ui_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        boolean equals;
        if (other != this) {
            boolean isPassed = other instanceof TagInfo;
            equals = false;
            if (isPassed) {
                TagInfo o = (TagInfo)other;
                
                // Nested messages are compared with their own equals, which includes their unknown
                // fields. Internal.equals treats two nulls as equal.
                equals = unknownFields().equals(o.unknownFields())
                    && com.squareup.wire.internal.Internal.equals(base_info, o.base_info)
                    && com.squareup.wire.internal.Internal.equals(ui_info, o.ui_info);
            }
        } else {
            equals = true;
        }
        return equals;
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A hash of 0 means not yet cached. Example: with both fields null and empty unknown
            // fields, 1*37 + 0 = 37, then 37*37 + 0 = 1369.
            result = unknownFields().hashCode() * 37
                + ((base_info != null) ? base_info.hashCode() : 0);
            result = result * 37
                + ((ui_info != null) ? ui_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (base_info != null) {
            builder.append(", base_info=").append(base_info);
        }
        if (ui_info != null) {
            builder.append(", ui_info=").append(ui_info);
        }
        // Each part starts with ", ", and those two characters are swapped for the prefix. With
        // both fields null the result is "TagInfo{}".
        return builder.replace(0, 2, "TagInfo{").append('}').toString();
    }
    
    
    private static final class ProtoAdapter_TagInfo
        extends ProtoAdapter<TagInfo>
    {
        ProtoAdapter_TagInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TagInfo.class);
        }
        
        @Override
        public int encodedSize(TagInfo value) {
            int size = 0;
            if (value.base_info != null) {
                // For an embedded message this covers the tag, the length prefix and the nested
                // message's own encodedSize.
                size += (TagBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info));
            }
            
            if (value.ui_info != null) {
                size += (TagUiInfo.ADAPTER.encodedSizeWithTag(2, value.ui_info));
            }
            
            size += value.unknownFields()
                .size();
            return size;
        }
        
        @Override
        public void encode(ProtoWriter writer, TagInfo value)
            throws IOException
        {
            // Fields are written in tag order, 1 then 2, and a null field is skipped. The unknown
            // bytes follow, matching what encodedSize counted.
            if (value.base_info != null) {
                TagBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            }
            if (value.ui_info != null) {
                TagUiInfo.ADAPTER.encodeWithTag(writer, 2, value.ui_info);
            }
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public TagInfo decode(ProtoReader reader)
            throws IOException
        {
            Builder builder = new Builder();
            // The token must reach endMessage so the reader returns to the limit of whatever
            // contains this message.
            long token = reader.beginMessage();
            
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier value instead of merging with it.
                        // Tag 2 below behaves the same way.
                        builder.base_info(TagBaseInfo.ADAPTER.decode(reader));
                        break;
                        
                    case 2:
                        builder.ui_info(TagUiInfo.ADAPTER.decode(reader));
                        break;
                        
                    default:
                        // An unrecognised tag is decoded raw by its wire type and stored, so
                        // encode can write it back unchanged.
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
        public TagInfo redact(TagInfo value) {
            Builder builder = value.newBuilder();
            
            // Each present nested message is replaced by its own adapter's redacted copy. A null
            // field stays null.
            if (builder.base_info != null) {
                builder.base_info = TagBaseInfo.ADAPTER.redact(builder.base_info);
            }
            if (builder.ui_info != null) {
                builder.ui_info = TagUiInfo.ADAPTER.redact(builder.ui_info);
            }
            // The unknown fields are dropped from the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    
    public static final class Builder
        extends com.squareup.wire.Message.Builder<TagInfo, Builder>
    {
        public TagBaseInfo base_info;
        public TagUiInfo ui_info;
        
        /**
         * No validation is done here. Null clears the field, and encode then omits tag 1.
         */
        public Builder base_info(TagBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }
        
        public Builder ui_info(TagUiInfo ui_info) {
            this.ui_info = ui_info;
            return this;
        }
        
        @Override
        public TagInfo build() {
            // The nested objects are passed by reference. Only the builder's unknown fields are
            // turned into a fresh ByteString.
            return new TagInfo(base_info, ui_info, super.buildUnknownFields());
        }
    }
}
