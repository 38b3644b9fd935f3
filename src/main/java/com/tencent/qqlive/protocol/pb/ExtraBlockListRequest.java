/*
 * Holds an immutable request message with two optional strings, data_key and page_id under tags 1
 * and 2, and converts it to and from protobuf bytes through the Wire library. Requests are made
 * with the constructors or the Builder. The nested adapter sizes and writes each non-null field
 * and then any preserved unknown bytes, while decode fills a Builder tag by tag before building.
 * String constants alongside the fields hold the package, service and method names.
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

public final class ExtraBlockListRequest extends Message<ExtraBlockListRequest, ExtraBlockListRequest.Builder> {
    public static final ProtoAdapter<ExtraBlockListRequest> ADAPTER = new ProtoAdapter_ExtraBlockListRequest();
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_PAGE_ID = "";
    public static final String PB_METHOD_NAME = "getExtraBlockList";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "PageService";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    
    /**
     * Convenience constructor for a request with no unknown fields.
     */
    public ExtraBlockListRequest(String data_key, String page_id) {
        this(data_key, page_id, ByteString.EMPTY);
    }
    
    public ExtraBlockListRequest(String data_key, String page_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.data_key = data_key;
        this.page_id = page_id;
    }
    
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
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
        if (!(other instanceof ExtraBlockListRequest)) {
            return false;
        }
        ExtraBlockListRequest o = (ExtraBlockListRequest) other;
        // Equality covers the unknown-field bytes as well as both strings, and Internal.equals
        // lets two nulls match.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.data_key, o.data_key) || !Internal.equals(this.page_id, o.page_id)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. If the real hash is
        // 0, the formula runs again on the next call.
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            // Computes (unknown*37 + data_key)*37 + page_id, using 0 for a null field.
            int result2 = ((unknownFields().hashCode() * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37;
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
        // Fields are appended with a leading ", " that replace turns into the class prefix. For
        // example, page_id "p" alone gives "ExtraBlockListRequest{page_id=p}", and with both
        // fields null the result is "ExtraBlockListRequest{}".
        StringBuilder sb = new StringBuilder();
        if (this.data_key != null) {
            sb.append(", data_key=").append(this.data_key);
        }
        if (this.page_id != null) {
            sb.append(", page_id=").append(this.page_id);
        }
        return sb.replace(0, 2, "ExtraBlockListRequest{").append('}').toString();
    }
    
    private static final class ProtoAdapter_ExtraBlockListRequest extends ProtoAdapter<ExtraBlockListRequest> {
        ProtoAdapter_ExtraBlockListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraBlockListRequest.class);
        }
        
        @Override
        public int encodedSize(ExtraBlockListRequest value) {
            int i;
            int i2 = 0;
            if (value.data_key != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_key);
            } else {
                i = 0;
            }
            if (value.page_id != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_id);
            }
            return i + i2 + value.unknownFields().size();
        }
        
        @Override
        public void encode(ProtoWriter writer, ExtraBlockListRequest value) throws IOException {
            if (value.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_key);
            }
            if (value.page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_id);
            }
            // Unknown bytes are written after the known fields, so unrecognised tags survive a
            // decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }
        
        @Override
        public ExtraBlockListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Reads tags until nextTag signals the end with -1, then closes the message with the
            // token from beginMessage. A repeated tag overwrites the value read earlier.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                int nextTag = tag;
                if (tag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.data_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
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
        public ExtraBlockListRequest redact(ExtraBlockListRequest value) {
            // Both strings are kept; redaction only strips the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    
    /**
     * Setters return the builder for chaining. Fields left unset reach the request as null, not as
     * the DEFAULT_ constants.
     */
    public static final class Builder extends Message.Builder<ExtraBlockListRequest, Builder> {
        public String data_key;
        public String page_id;
        
        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }
        
        public Builder page_id(String page_id) {
            this.page_id = page_id;
            return this;
        }
        
        @Override
        public ExtraBlockListRequest build() {
            // Attaches the unknown fields gathered through addUnknownField during decode or copied
            // in by newBuilder.
            return new ExtraBlockListRequest(this.data_key, this.page_id, super.buildUnknownFields());
        }
    }
}
