/*
 * Holds an immutable protobuf message with three optional string fields and converts it to and
 * from protobuf bytes through the Wire library. The nested adapter writes each non-null field
 * under its tag, then the raw bytes of any fields it did not recognise when decoding. Decode
 * rebuilds the message through the Builder. newBuilder copies a message's values back into a
 * Builder, so a change means building a new message rather than mutating this one. equals,
 * hashCode and toString all treat a null field as absent, and the unknown-field bytes count toward
 * equality.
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

public final class ExtraBlockList extends Message<ExtraBlockList, ExtraBlockList.Builder> {
    /**
     * Single adapter instance passed to every message's superclass; sizing, encoding, decoding and
     * redaction all go through it.
     */
    public static final ProtoAdapter<ExtraBlockList> ADAPTER = new ProtoAdapter_ExtraBlockList();
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_OLD_SECTION_ID = "";
    public static final String DEFAULT_PAGE_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String old_section_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    
    /**
     * Builds a message with no unknown fields by delegating to the full constructor with an empty
     * byte string.
     */
    public ExtraBlockList(String old_section_id, String data_key, String page_id) {
        this(old_section_id, data_key, page_id, ByteString.EMPTY);
    }
    
    public ExtraBlockList(String old_section_id, String data_key, String page_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.old_section_id = old_section_id;
        this.data_key = data_key;
        this.page_id = page_id;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.old_section_id = this.old_section_id;
        builder.data_key = this.data_key;
        builder.page_id = this.page_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExtraBlockList)) {
            return false;
        }
        ExtraBlockList o = (ExtraBlockList) other;
        // Fields compare with Internal.equals, so two nulls match. A message decoded with extra
        // unknown tags is not equal to one without them, even when all three strings match.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.old_section_id, o.old_section_id) || !Internal.equals(this.data_key, o.data_key) || !Internal.equals(this.page_id, o.page_id)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // hash that really comes out as 0 is therefore recomputed on every call, with the same
        // result.
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Mixes the values in field order with multiplier 37: ((unknown*37 +
            // old_section_id)*37 + data_key)*37 + page_id, using 0 for each null field.
            int result2 = ((((unknownFields().hashCode() * 37) + (this.old_section_id != null ? this.old_section_id.hashCode() : 0)) * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37;
            if (this.page_id != null) {
                i = this.page_id.hashCode();
            }
            result = result2 + i;
            this.hashCode = result;
        }
        return result;
    }
    
    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and replace then swaps those first
        // two characters for the class name and brace. For example, data_key "k" alone gives ",
        // data_key=k" and then "ExtraBlockList{data_key=k}". With every field null the buffer is
        // empty, replace clamps its end to the length, and the result is "ExtraBlockList{}".
        StringBuilder sb = new StringBuilder();
        if (this.old_section_id != null) {
            sb.append(", old_section_id=").append(this.old_section_id);
        }
        if (this.data_key != null) {
            sb.append(", data_key=").append(this.data_key);
        }
        if (this.page_id != null) {
            sb.append(", page_id=").append(this.page_id);
        }
        return sb.replace(0, 2, "ExtraBlockList{").append('}').toString();
    }
    
    private static final class ProtoAdapter_ExtraBlockList extends ProtoAdapter<ExtraBlockList> {
        ProtoAdapter_ExtraBlockList() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraBlockList.class);
        }
        
        @Override
        public int encodedSize(ExtraBlockList value) {
            int i;
            int i2 = 0;
            if (value.old_section_id != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.old_section_id);
            } else {
                i = 0;
            }
            int encodedSizeWithTag = i + (value.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_key) : 0);
            if (value.page_id != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_id);
            }
            return encodedSizeWithTag + i2 + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, ExtraBlockList value) throws IOException {
            if (value.old_section_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.old_section_id);
            }
            if (value.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_key);
            }
            if (value.page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_id);
            }
            // Unknown fields are written after the known ones, so a message that is decoded and
            // re-encoded keeps tags this class does not define.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public ExtraBlockList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag returns -1 at the end of this message's bytes, and endMessage must get the
            // token from beginMessage to close it. If a tag appears twice, the setter keeps the
            // last value read.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                int nextTag = tag;
                if (tag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.old_section_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.page_id(ProtoAdapter.STRING.decode(reader));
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
        public ExtraBlockList redact(ExtraBlockList value) {
            // Keeps all three strings, since none is marked as redacted, and drops only the
            // unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    /**
     * Mutable holder for the fields, with setters that return the builder for chaining. Unset
     * fields reach the built message as null; the DEFAULT_ values are not applied.
     */
    public static final class Builder extends Message.Builder<ExtraBlockList, Builder> {
        public String data_key;
        public String old_section_id;
        public String page_id;
        
        public Builder old_section_id(String old_section_id) {
            this.old_section_id = old_section_id;
            return this;
        }
        
        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }
        
        public Builder page_id(String page_id) {
            this.page_id = page_id;
            return this;
        }
        
        @Override
        public ExtraBlockList build() {
            // buildUnknownFields supplies the bytes added through addUnknownField during decode or
            // through addUnknownFields in newBuilder.
            return new ExtraBlockList(this.old_section_id, this.data_key, this.page_id, super.buildUnknownFields());
        }
    }
}
