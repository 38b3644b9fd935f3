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

public final class RequestHead extends Message<RequestHead, RequestHead.Builder> {
    public static final ProtoAdapter<RequestHead> ADAPTER = new ProtoAdapter_RequestHead();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer request_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String callee;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String func;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String unique_id;

    public RequestHead(Integer request_id, String callee, String func, String unique_id) {
        this(request_id, callee, func, unique_id, ByteString.EMPTY);
    }

    public RequestHead(Integer request_id, String callee, String func, String unique_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_id = request_id;
        this.callee = callee;
        this.func = func;
        this.unique_id = unique_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_id = request_id;
        builder.callee = callee;
        builder.func = func;
        builder.unique_id = unique_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestHead)) return false;
        RequestHead o = (RequestHead) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(request_id, o.request_id)
            && Internal.equals(callee, o.callee)
            && Internal.equals(func, o.func)
            && Internal.equals(unique_id, o.unique_id);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (callee != null ? callee.hashCode() : 0);
            result = result * 37 + (func != null ? func.hashCode() : 0);
            result = result * 37 + (unique_id != null ? unique_id.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (request_id != null) builder.append(", request_id=").append(request_id);
        if (callee != null) builder.append(", callee=").append(callee);
        if (func != null) builder.append(", func=").append(func);
        if (unique_id != null) builder.append(", unique_id=").append(unique_id);
        return builder.replace(0, 2, "RequestHead{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<RequestHead, Builder> {
        public Integer request_id;
        public String callee;
        public String func;
        public String unique_id;

        public Builder() {
        }

        public Builder request_id(Integer request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder callee(String callee) {
            this.callee = callee;
            return this;
        }

        public Builder func(String func) {
            this.func = func;
            return this;
        }

        public Builder unique_id(String unique_id) {
            this.unique_id = unique_id;
            return this;
        }

        @Override
        public RequestHead build() {
            return new RequestHead(request_id, callee, func, unique_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RequestHead extends ProtoAdapter<RequestHead> {

        ProtoAdapter_RequestHead() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestHead.class);
        }

        @Override
        public int encodedSize(RequestHead value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.request_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.callee)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.func)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.unique_id)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestHead value) throws IOException {
            if (value.request_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.request_id);
            if (value.callee != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.callee);
            if (value.func != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.func);
            if (value.unique_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unique_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestHead decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.request_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.callee(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.func(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.unique_id(ProtoAdapter.STRING.decode(reader)); break;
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
        public RequestHead redact(RequestHead value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
