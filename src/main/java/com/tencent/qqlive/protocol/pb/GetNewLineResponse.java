/*
 * Defines the getNewLine response as an immutable Wire protobuf message holding an error code, an
 * interval number, one nested Module and ExtraData, plus its adapter. Decoding walks the tags into
 * a Builder whose build() feeds the full constructor, and unrecognized tags are kept as raw bytes.
 * encodedSize and encode visit the same non-null fields in tag order 1 to 4 and then append those
 * unknown bytes, so the two must stay in step. ADAPTER is created in the static initializer and
 * passed to Message by both constructors.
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

public final class GetNewLineResponse extends Message<GetNewLineResponse, GetNewLineResponse.Builder> {
    public static final ProtoAdapter<GetNewLineResponse> ADAPTER;
    /**
     * Default values for the two integers; the code here never applies them, so an absent field
     * decodes as null, not 0.
     */
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_INTERVAL_NUMBER = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer errorCode;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER", tag = 4)
    public final ExtraData extra_data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer interval_number;
    /**
     * A single nested Module at tag 3, handled by Module.ADAPTER in every adapter method.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER", tag = 3)
    public final Module modules;

    /**
     * Mutable holder filled by decode or by callers; setters overwrite and return this for
     * chaining, with no validation.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GetNewLineResponse, Builder> {
        public Integer errorCode;
        public ExtraData extra_data;
        public Integer interval_number;
        public Module modules;

        public Builder errorCode(Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder interval_number(Integer interval_number) {
            this.interval_number = interval_number;
            return this;
        }

        public Builder modules(Module modules) {
            this.modules = modules;
            return this;
        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        @Override
        public GetNewLineResponse build() {
            return new GetNewLineResponse(this.errorCode, this.interval_number, this.modules, this.extra_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetNewLineResponse extends ProtoAdapter<GetNewLineResponse> {
        ProtoAdapter_GetNewLineResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNewLineResponse.class);
        }

        @Override
        public int encodedSize(GetNewLineResponse value) {
            int errorCode_size = 0;
            int interval_number_size = 0;
            if (value.errorCode != null) {
                errorCode_size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.errorCode);
            }
            if (value.interval_number != null) {
                interval_number_size = ProtoAdapter.INT32.encodedSizeWithTag(2, value.interval_number);
            }
            int size = (errorCode_size + interval_number_size) + (value.modules != null ? Module.ADAPTER.encodedSizeWithTag(3, value.modules) : 0);
            int extra_data_size = value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(4, value.extra_data) : 0;
            return (size + extra_data_size) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNewLineResponse value) throws IOException {
            if (value.errorCode != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.errorCode);
            }
            if (value.interval_number != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interval_number);
            }
            if (value.modules != null) {
                Module.ADAPTER.encodeWithTag(writer, 3, value.modules);
            }
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 4, value.extra_data);
            }
            // Re-emits unrecognized fields verbatim, so they survive a decode and encode round
            // trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewLineResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the read to this message; nextTag returns -1 when
            // its bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A repeated tag overwrites the earlier value through the setter; modules and
                // extra_data keep only their last occurrence rather than merging.
                switch (nextTag) {
                    case 1:
                        builder.errorCode(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.interval_number(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.modules(Module.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    default:
                        // The wire type is peeked so the matching raw adapter can consume the
                        // value and keep it as an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public GetNewLineResponse redact(GetNewLineResponse value) {
            Builder builder = value.newBuilder();
            if (builder.modules != null) {
                builder.modules = Module.ADAPTER.redact(builder.modules);
            }
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_GetNewLineResponse();
    }

    /**
     * Same as the full constructor with no unknown fields.
     */
    public GetNewLineResponse(Integer errorCode, Integer interval_number, Module modules, ExtraData extra_data) {
        this(errorCode, interval_number, modules, extra_data, ByteString.EMPTY);
    }

    public GetNewLineResponse(Integer errorCode, Integer interval_number, Module modules, ExtraData extra_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.errorCode = errorCode;
        this.interval_number = interval_number;
        this.modules = modules;
        this.extra_data = extra_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.errorCode = this.errorCode;
        builder.interval_number = this.interval_number;
        builder.modules = this.modules;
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
        if (!(other instanceof GetNewLineResponse)) {
            return false;
        }
        GetNewLineResponse o = (GetNewLineResponse) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.errorCode, o.errorCode) && com.squareup.wire.internal.Internal.equals(this.interval_number, o.interval_number) && com.squareup.wire.internal.Internal.equals(this.modules, o.modules) && com.squareup.wire.internal.Internal.equals(this.extra_data, o.extra_data)) {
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
        int hashCode = ((((((unknownFields().hashCode() * 37) + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 37) + (this.interval_number != null ? this.interval_number.hashCode() : 0)) * 37) + (this.modules != null ? this.modules.hashCode() : 0)) * 37;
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
        if (this.errorCode != null) {
            builder.append(", errorCode=").append(this.errorCode);
        }
        if (this.interval_number != null) {
            builder.append(", interval_number=").append(this.interval_number);
        }
        if (this.modules != null) {
            builder.append(", modules=").append(this.modules);
        }
        if (this.extra_data != null) {
            builder.append(", extra_data=").append(this.extra_data);
        }
        return builder.replace(0, 2, "GetNewLineResponse{").append('}').toString();
    }
}
