/*
 * Defines the getNewLine request as an immutable Wire protobuf message with five optional fields,
 * plus the adapter that serializes it. Callers fill a Builder and call build(), which hands the
 * fields and any retained unknown bytes to the full constructor; newBuilder() goes the other way
 * for copying. The adapter writes present fields in tag order 1 to 5 followed by the unknown
 * bytes, and decode rebuilds a message through a fresh Builder. ADAPTER is set once in the static
 * initializer and passed to the superclass by both constructors, so every instance serializes
 * through it.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class GetNewLineRequest extends Message<GetNewLineRequest, GetNewLineRequest.Builder> {
    /**
     * Shared adapter, assigned in the static block; the constructor hands it to Message so
     * serializing any instance goes through it.
     */
    public static final ProtoAdapter<GetNewLineRequest> ADAPTER;
    /**
     * Default values for the fields; nothing here substitutes them for null, so an unset field
     * stays null.
     */
    public static final String DEFAULT_BIZ_TYPE = "";
    public static final String DEFAULT_INSERT_NEW_DATA_KEY = "";
    /**
     * Names of the remote method, package and service this request is sent to, kept as string
     * constants next to the message.
     */
    public static final String PB_METHOD_NAME = "getNewLine";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "PageService";
    public static final Integer DEFAULT_VIDEO_IDX = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEO_INSERT_IDX = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Nested message at tag 5, encoded, decoded and redacted through ExtraData.ADAPTER; null when
     * absent.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER", tag = 5)
    public final ExtraData extra_data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String biz_type;
    /**
     * Tag 1 goes on the wire first even though it is declared after the others, because encoding
     * follows tag numbers, not declaration order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String insert_new_data_key;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer video_insert_idx;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer video_idx;

    /**
     * Mutable holder used by decode and by callers; setters only assign and return this for
     * chaining, with no checks, so any field may stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetNewLineRequest, Builder> {
        public String biz_type;
        public ExtraData extra_data;
        public String insert_new_data_key;
        public Integer video_idx;
        public Integer video_insert_idx;

        public Builder insert_new_data_key(String insert_new_data_key) {
            this.insert_new_data_key = insert_new_data_key;
            return this;
        }

        public Builder video_idx(Integer video_idx) {
            this.video_idx = video_idx;
            return this;
        }

        public Builder video_insert_idx(Integer video_insert_idx) {
            this.video_insert_idx = video_insert_idx;
            return this;
        }

        public Builder biz_type(String biz_type) {
            this.biz_type = biz_type;
            return this;

        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        @Override
        public GetNewLineRequest build() {
            // Arguments follow the constructor's tag order 1 to 5; buildUnknownFields supplies the
            // bytes gathered by addUnknownField during decode.
            return new GetNewLineRequest(this.insert_new_data_key, this.video_idx, this.video_insert_idx, this.biz_type, this.extra_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetNewLineRequest extends ProtoAdapter<GetNewLineRequest> {
        ProtoAdapter_GetNewLineRequest() {
            // LENGTH_DELIMITED because, when nested, this message is written as a byte count
            // followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, GetNewLineRequest.class);
        }

        @Override
        public int encodedSize(GetNewLineRequest value) {
            int insert_new_data_key_size = 0;
            int video_idx_size = 0;
            if (value.insert_new_data_key != null) {
                insert_new_data_key_size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.insert_new_data_key);
            }
            if (value.video_idx != null) {
                video_idx_size = ProtoAdapter.INT32.encodedSizeWithTag(2, value.video_idx);
            }
            int size = (insert_new_data_key_size + video_idx_size) + (value.video_insert_idx != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.video_insert_idx) : 0);
            int biz_type_size = value.biz_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.biz_type) : 0;
            int extra_data_size = value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(5, value.extra_data) : 0;
            return ((size + biz_type_size) + extra_data_size) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNewLineRequest value) throws IOException {
            if (value.insert_new_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.insert_new_data_key);
            }
            if (value.video_idx != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.video_idx);
            }
            if (value.video_insert_idx != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.video_insert_idx);
            }
            if (value.biz_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.biz_type);
            }
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 5, value.extra_data);
            }
            // Unknown fields kept from decode are written back verbatim after the known ones, so
            // fields this class does not know survive a decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewLineRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage once nextTag returns -1 at
            // the end of this message's bytes; the pair keeps reading inside this message when it
            // is nested.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A tag seen twice replaces the earlier value, because each setter overwrites; for
                // extra_data the last occurrence wins rather than being merged.
                switch (nextTag) {
                    case 1:
                        builder.insert_new_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.video_idx(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.video_insert_idx(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.biz_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // on the builder, so it ends up in unknownFields() of the result.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public GetNewLineRequest redact(GetNewLineRequest value) {
            Builder builder = value.newBuilder();
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_GetNewLineRequest();
    }

    /**
     * Same as the full constructor with no unknown fields.
     */
    public GetNewLineRequest(String insert_new_data_key, Integer video_idx, Integer video_insert_idx, String biz_type, ExtraData extra_data) {
        this(insert_new_data_key, video_idx, video_insert_idx, biz_type, extra_data, ByteString.EMPTY);
    }

    public GetNewLineRequest(String insert_new_data_key, Integer video_idx, Integer video_insert_idx, String biz_type, ExtraData extra_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.insert_new_data_key = insert_new_data_key;
        this.video_idx = video_idx;
        this.video_insert_idx = video_insert_idx;
        this.biz_type = biz_type;
        this.extra_data = extra_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.insert_new_data_key = this.insert_new_data_key;
        builder.video_idx = this.video_idx;
        builder.video_insert_idx = this.video_insert_idx;
        builder.biz_type = this.biz_type;
        builder.extra_data = this.extra_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetNewLineRequest)) {
            return false;
        }
        GetNewLineRequest o = (GetNewLineRequest) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.insert_new_data_key, o.insert_new_data_key) && com.squareup.wire.internal.Internal.equals(this.video_idx, o.video_idx) && com.squareup.wire.internal.Internal.equals(this.video_insert_idx, o.video_insert_idx) && com.squareup.wire.internal.Internal.equals(this.biz_type, o.biz_type) && com.squareup.wire.internal.Internal.equals(this.extra_data, o.extra_data)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = ((((((((unknownFields().hashCode() * 37) + (this.insert_new_data_key != null ? this.insert_new_data_key.hashCode() : 0)) * 37) + (this.video_idx != null ? this.video_idx.hashCode() : 0)) * 37) + (this.video_insert_idx != null ? this.video_insert_idx.hashCode() : 0)) * 37) + (this.biz_type != null ? this.biz_type.hashCode() : 0)) * 37;
        if (this.extra_data != null) {
            i = this.extra_data.hashCode();
        }
        i = hashCode + i;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.insert_new_data_key != null) {
            builder.append(", insert_new_data_key=").append(this.insert_new_data_key);
        }
        if (this.video_idx != null) {
            builder.append(", video_idx=").append(this.video_idx);
        }
        if (this.video_insert_idx != null) {
            builder.append(", video_insert_idx=").append(this.video_insert_idx);
        }
        if (this.biz_type != null) {
            builder.append(", biz_type=").append(this.biz_type);
        }
        if (this.extra_data != null) {
            builder.append(", extra_data=").append(this.extra_data);
        }
        return builder.replace(0, 2, "GetNewLineRequest{").append('}').toString();
    }
}
