/*
 * Request message for the getFloatPage call of FloatPageService, wrapping one nested
 * FloatRequestParams as field 1. Callers build it through the Builder. ADAPTER writes the params
 * as a length-delimited sub-message and reads them back with FloatRequestParams.ADAPTER, keeping
 * unrecognized tags as raw bytes. Redaction and hashing reach into the nested params rather than
 * treating them as opaque.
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

public final class FloatPageRequest extends Message<FloatPageRequest, FloatPageRequest.Builder> {
    public static final ProtoAdapter<FloatPageRequest> ADAPTER = new ProtoAdapter_FloatPageRequest();
    private static final long serialVersionUID = 0;
    /**
     * These three names identify the remote call; none of them is read by the encoding or decoding
     * code in this class.
     */
    public static final String PB_METHOD_NAME = "getFloatPage";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "FloatPageService";
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FloatRequestParams#ADAPTER")
    public final FloatRequestParams request_params;

    public static final class Builder extends Message.Builder<FloatPageRequest, Builder> {
        public FloatRequestParams request_params;

        public Builder request_params(FloatRequestParams value) {
            this.request_params = value;
            return this;
        }

        public FloatPageRequest build() {
            FloatRequestParams floatRequestParams = this.request_params;
            return new FloatPageRequest(floatRequestParams, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FloatPageRequest extends ProtoAdapter<FloatPageRequest> {
        ProtoAdapter_FloatPageRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, FloatPageRequest.class);
        }

        /**
         * The nested size includes its own key and length prefix, e.g. params that encode to 10
         * bytes add 1 key byte and 1 length byte, 12 in all.
         */
        public int encodedSize(FloatPageRequest value) {
            int i;
            if (value.request_params != null) {
                i = FloatRequestParams.ADAPTER.encodedSizeWithTag(1, value.request_params);
            } else {
                i = 0;
            }
            int unknownSize = value.unknownFields().size();
            return i + unknownSize;
        }

        public void encode(ProtoWriter writer, FloatPageRequest value) throws IOException {
            if (value.request_params != null) {
                FloatRequestParams.ADAPTER.encodeWithTag(writer, 1, value.request_params);
            }
            // Unknown bytes are written after the params, whether or not params are present.
            writer.writeBytes(value.unknownFields());
        }

        public FloatPageRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // The nested message is decoded from its length-delimited span. A second
                        // tag 1 replaces the first instead of merging with it.
                        builder.request_params(FloatRequestParams.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are preserved as raw bytes keyed by tag and wire type.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public FloatPageRequest redact(FloatPageRequest value) {
            Builder newBuilder = value.newBuilder();
            // Null params stay null. Otherwise the nested adapter's redact runs, so the params are
            // redacted by their own rules before this level drops its unknown fields.
            if (newBuilder.request_params != null) {
                newBuilder.request_params = FloatRequestParams.ADAPTER.redact(newBuilder.request_params);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public FloatPageRequest(FloatRequestParams request_params) {
        this(request_params, ByteString.EMPTY);
    }

    public FloatPageRequest(FloatRequestParams request_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_params = request_params;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_params = this.request_params;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatPageRequest)) {
            return false;
        }
        FloatPageRequest o = (FloatPageRequest) other;
        // Nested equality is delegated to FloatRequestParams.equals, after the unknown bytes are
        // compared.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.request_params, o.request_params);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is unknownHash*37 plus the nested params' hash, or plus 0 when params are null.
        int hashCode = unknownFields().hashCode() * 37;
        FloatRequestParams floatRequestParams = this.request_params;
        int i = hashCode + (floatRequestParams != null ? floatRequestParams.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.request_params != null) {
            builder.append(", request_params=").append(this.request_params);
        }
        // With request_params null the result is FloatPageRequest{}; otherwise the params' own
        // toString is embedded after request_params=.
        return builder.replace(0, 2, "FloatPageRequest{").append('}').toString();
    }
}
