/*
 * Immutable protobuf message with one optional string, tag_id, at field 1, encoded and decoded
 * through the Wire runtime. The nested adapter's decode reads the bytes into a Builder, and
 * build() passes tag_id and any retained unknown fields to the two-argument constructor.
 * newBuilder copies both back into a new Builder for edits. Unrecognised fields are kept as raw
 * bytes and appended after tag_id when the message is encoded again.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TagBaseInfo extends com.squareup.wire.Message<TagBaseInfo, TagBaseInfo.Builder> {
    /**
     * Null means unset, and in that case tag 1 is not written at all.
     */
    @com.squareup.wire.WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tag_id;
    
    public static final ProtoAdapter<TagBaseInfo> ADAPTER = new ProtoAdapter_TagBaseInfo();
    public static final String DEFAULT_TAG_ID = "";
    private static final long serialVersionUID = 0L;
    
    public TagBaseInfo(String tag_id) {
        this(tag_id, ByteString.EMPTY);
    }
    
    public TagBaseInfo(String tag_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The value is stored exactly as given, null included. No default is substituted here.
        this.tag_id = tag_id;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tag_id = this.tag_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        boolean equals;
        if (other != this) {
            boolean isPassed = other instanceof TagBaseInfo;
            equals = false;
            if (isPassed) {
                TagBaseInfo o = (TagBaseInfo)other;
                
                // Two messages with the same tag_id still differ if their preserved unknown bytes
                // differ. Internal.equals treats two nulls as equal.
                equals = unknownFields().equals(o.unknownFields())
                    && com.squareup.wire.internal.Internal.equals(tag_id, o.tag_id);
            }
        } else {
            equals = true;
        }
        return equals;
    }
    
    @Override
    public int hashCode() {
        // The cache is held in the Message base class, and 0 means not yet computed. Example: with
        // null tag_id and empty unknown fields, 1*37 + 0 = 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37
                + ((tag_id != null) ? tag_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tag_id != null) {
            builder.append(", tag_id=").append(tag_id);
        }
        // Each part starts with ", ", so the first two characters become the prefix. With tag_id
        // null the builder is empty, and replace gives "TagBaseInfo{}".
        return builder.replace(0, 2, "TagBaseInfo{").append('}').toString();
    }
    
    
    private static final class ProtoAdapter_TagBaseInfo
        extends ProtoAdapter<TagBaseInfo>
    {
        ProtoAdapter_TagBaseInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, TagBaseInfo.class);
        }
        
        @Override
        public int encodedSize(TagBaseInfo value) {
            // The size must match what encode writes: tag 1 only when tag_id is non-null, plus the
            // raw unknown bytes.
            int size = 0;
            if (value.tag_id != null) {
                size += ProtoAdapter.STRING
                    .encodedSizeWithTag(1, value.tag_id);
            }
            
            size += value.unknownFields()
                .size();
            return size;
        }
        
        @Override
        public void encode(ProtoWriter writer, TagBaseInfo value)
            throws IOException
        {
            if (value.tag_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag_id);
            }
            // Unknown fields are written verbatim after the known field, which is why encodedSize
            // adds their byte length.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public TagBaseInfo decode(ProtoReader reader)
            throws IOException
        {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to restore the enclosing
            // message's limit.
            long token = reader.beginMessage();
            
            int tag;
            // nextTag returns -1 once this message's bytes are used up.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the last value read wins.
                        builder.tag_id(ProtoAdapter.STRING.decode(reader));
                        break;
                        
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so it survives a later re-encode.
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
        public TagBaseInfo redact(TagBaseInfo value) {
            Builder builder = value.newBuilder();
            
            // Redaction removes only the unknown fields. tag_id is kept as it was.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    
    public static final class Builder
        extends com.squareup.wire.Message.Builder<TagBaseInfo, Builder>
    {
        public String tag_id;
        
        /**
         * No null check is made, so passing null leaves the field unset.
         */
        public Builder tag_id(String tag_id) {
            this.tag_id = tag_id;
            return this;
        }
        
        @Override
        public TagBaseInfo build() {
            return new TagBaseInfo(tag_id, super.buildUnknownFields());
        }
    }
}
