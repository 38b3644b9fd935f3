package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okio.ByteString;

public final class ResponseHead extends Message<ResponseHead, ResponseHead.Builder> {
    public static final ProtoAdapter<ResponseHead> ADAPTER = new ProtoAdapter_ResponseHead();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer request_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer err_code;

    public ResponseHead(Integer request_id, Integer err_code) {
        this(request_id, err_code, ByteString.EMPTY);
    }

    public ResponseHead(Integer request_id, Integer err_code, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_id = request_id;
        this.err_code = err_code;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_id = request_id;
        builder.err_code = err_code;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseHead)) return false;
        ResponseHead o = (ResponseHead) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(request_id, o.request_id)
            && Internal.equals(err_code, o.err_code);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (err_code != null ? err_code.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (request_id != null) builder.append(", request_id=").append(request_id);
        if (err_code != null) builder.append(", err_code=").append(err_code);
        return builder.replace(0, 2, "ResponseHead{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ResponseHead, Builder> {
        public Integer request_id;
        public Integer err_code;

        public Builder() {
        }

        public Builder request_id(Integer request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder err_code(Integer err_code) {
            this.err_code = err_code;
            return this;
        }

        @Override
        public ResponseHead build() {
            return new ResponseHead(request_id, err_code, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ResponseHead extends ProtoAdapter<ResponseHead> {

        ProtoAdapter_ResponseHead() {
            super(FieldEncoding.LENGTH_DELIMITED, ResponseHead.class);
        }

        @Override
        public int encodedSize(ResponseHead value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.request_id)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.err_code)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ResponseHead value) throws IOException {
            if (value.request_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.request_id);
            if (value.err_code != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.err_code);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ResponseHead decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.request_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err_code(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ResponseHead redact(ResponseHead value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
