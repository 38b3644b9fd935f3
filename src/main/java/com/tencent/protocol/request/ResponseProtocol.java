/*
 * Defines an immutable Wire protobuf message with ten optional fields on tags 1 to 10: nine
 * numeric or byte values that may be null and one string-to-bytes map, plus any unrecognized
 * fields kept as raw bytes. The nested adapter is the codec. encodedSize and encode walk the
 * fields in tag order and skip nulls, while decode fills a Builder tag by tag before building.
 * Builder and toBuilder convert between the mutable and immutable forms, copying the map each way
 * so neither side sees the other's edits. equals, hashCode and toString cover every field plus the
 * unknown bytes, and hashCode caches its result in the message.
 */
package com.tencent.protocol.request;

import okio.ByteString;

import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class ResponseProtocol extends com.squareup.wire.Message<ResponseProtocol, ResponseProtocol.Builder> {
    /**
     * Shared codec instance, assigned in the static block; the constructor passes it to the
     * Message base class.
     */
    public static final com.squareup.wire.ProtoAdapter<ResponseProtocol> ADAPTER;
    public static final Integer DEFAULT_CALL_TYPE;
    public static final Integer DEFAULT_CONTENT_ENCODING;
    public static final Integer DEFAULT_CONTENT_TYPE;
    public static final ByteString DEFAULT_ERROR_MSG;
    public static final Integer DEFAULT_FUNC_RET;
    public static final Integer DEFAULT_MESSAGE_TYPE;
    public static final Integer DEFAULT_REQUEST_ID;
    public static final Integer DEFAULT_RET;
    public static final Integer DEFAULT_VERSION;
    /**
     * Each of these boxed fields uses null to mean absent: encode and encodedSize skip it and
     * toString omits it, so null and 0 compare unequal in equals.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer callType;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer contentEncoding;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer contentType;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString errorMsg;
    /**
     * ret and funcRet use signed INT32, so a negative value such as -1 costs a tag byte plus a
     * 10-byte varint, 11 bytes in all; the other numbers use UINT32.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer funcRet;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer messageType;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer requestId;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer ret;
    /**
     * String-keyed byte values carried on tag 8; the constructor stores an immutable copy and the
     * Builder holds a mutable one.
     */
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final Map<String, ByteString> transInfo;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer version;

    /**
     * Codec registered as ADAPTER; LENGTH_DELIMITED tells an enclosing message to write this one
     * with a length prefix.
     */
    private static final class ProtoAdapter_ResponseProtocol extends com.squareup.wire.ProtoAdapter<ResponseProtocol> {
        /**
         * Map codec reused for tag 8 in size, encode and decode; keys are strings and values are
         * raw bytes.
         */
        private final com.squareup.wire.ProtoAdapter<Map<String, ByteString>> transInfoAdapter = com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, com.squareup.wire.ProtoAdapter.BYTES);

        ProtoAdapter_ResponseProtocol() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ResponseProtocol.class);
        }

        /**
         * Sums the bytes encode will write, field by field in the same order, plus the raw unknown
         * bytes; the two must agree or a length prefix taken from this size would not match the
         * written message. Example: version 300 costs 1 tag byte plus a 2-byte varint, 3 bytes.
         */
        public int encodedSize(ResponseProtocol responseProtocol) {
            return ((((((((((responseProtocol.version != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(1, responseProtocol.version) : 0) + (responseProtocol.callType != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(2, responseProtocol.callType) : 0)) + (responseProtocol.requestId != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(3, responseProtocol.requestId) : 0)) + (responseProtocol.ret != null ? com.squareup.wire.ProtoAdapter.INT32.encodedSizeWithTag(4, responseProtocol.ret) : 0)) + (responseProtocol.funcRet != null ? com.squareup.wire.ProtoAdapter.INT32.encodedSizeWithTag(5, responseProtocol.funcRet) : 0)) + (responseProtocol.errorMsg != null ? com.squareup.wire.ProtoAdapter.BYTES.encodedSizeWithTag(6, responseProtocol.errorMsg) : 0)) + (responseProtocol.messageType != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(7, responseProtocol.messageType) : 0)) + this.transInfoAdapter.encodedSizeWithTag(8, responseProtocol.transInfo)) + (responseProtocol.contentType != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(9, responseProtocol.contentType) : 0)) + (responseProtocol.contentEncoding != null ? com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(10, responseProtocol.contentEncoding) : 0)) + responseProtocol.unknownFields().size();
        }

        /**
         * Writes present fields in ascending tag order 1 to 10, then appends the unknown fields
         * unchanged, so data from a newer schema survives a decode and re-encode.
         */
        public void encode(ProtoWriter writer, ResponseProtocol responseProtocol) throws IOException {
            if (responseProtocol.version != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 1, responseProtocol.version);
            }
            if (responseProtocol.callType != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 2, responseProtocol.callType);
            }
            if (responseProtocol.requestId != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 3, responseProtocol.requestId);
            }
            if (responseProtocol.ret != null) {
                com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 4, responseProtocol.ret);
            }
            if (responseProtocol.funcRet != null) {
                com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 5, responseProtocol.funcRet);
            }
            if (responseProtocol.errorMsg != null) {
                com.squareup.wire.ProtoAdapter.BYTES.encodeWithTag(writer, 6, responseProtocol.errorMsg);
            }
            if (responseProtocol.messageType != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 7, responseProtocol.messageType);
            }
            // The map adapter writes one length-delimited tag 8 entry per key and nothing for an
            // empty map.
            this.transInfoAdapter.encodeWithTag(writer, 8, responseProtocol.transInfo);
            if (responseProtocol.contentType != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 9, responseProtocol.contentType);
            }
            if (responseProtocol.contentEncoding != null) {
                com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 10, responseProtocol.contentEncoding);
            }
            writer.writeBytes(responseProtocol.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the message and routes each into the
         * Builder; beginMessage and endMessage must bracket the loop with the same token.
         */
        public ResponseProtocol decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A scalar tag that appears twice overwrites the earlier value through its
                        // setter, so the last occurrence wins.
                        builder.setVersion(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.setCallType(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setRequestId(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.setRet(com.squareup.wire.ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.setFuncRet(com.squareup.wire.ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.setErrorMsg(com.squareup.wire.ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 7:
                        builder.setMessageType(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 8:
                        // Map entries merge into the builder's map without a setter; a repeated
                        // key keeps the later value.
                        builder.transInfo.putAll(this.transInfoAdapter.decode(reader));
                        break;
                    case 9:
                        builder.setContentType(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 10:
                        builder.setContentEncoding(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Fields not known to this schema are kept as unknown fields
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The raw adapter chosen by the wire encoding reads exactly one value,
                        // keeping the reader aligned for the next tag; encode later writes these
                        // bytes back after tag 10.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // buildProtocol makes the immutable map copy and attaches the collected unknown bytes.
            return builder.buildProtocol();
        }

        /**
         * Only unknown fields are dropped; every known field, including errorMsg and transInfo, is
         * kept because none is marked for redaction.
         */
        public ResponseProtocol redact(ResponseProtocol responseProtocol) {
            Builder newBuilder = responseProtocol.toBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.buildProtocol();
        }
    }

    static {
        // Every numeric default is 0 and the error message default is empty bytes; encode writes
        // nothing for a null field instead of substituting these values.
        ADAPTER = new ProtoAdapter_ResponseProtocol();
        DEFAULT_VERSION = Integer.valueOf(0);
        DEFAULT_CALL_TYPE = Integer.valueOf(0);
        DEFAULT_REQUEST_ID = Integer.valueOf(0);
        DEFAULT_RET = Integer.valueOf(0);
        DEFAULT_FUNC_RET = Integer.valueOf(0);
        DEFAULT_ERROR_MSG = ByteString.EMPTY;
        DEFAULT_MESSAGE_TYPE = Integer.valueOf(0);
        DEFAULT_CONTENT_TYPE = Integer.valueOf(0);
        DEFAULT_CONTENT_ENCODING = Integer.valueOf(0);
    }

    /**
     * Parameters follow tag order 1 to 10, then the unknown-field bytes; the Builder declares its
     * fields in a different order, so buildProtocol is the place to check when adding a field.
     */
    public ResponseProtocol(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, ByteString byteString, Integer num6, Map<String, ByteString> map, Integer num7, Integer num8, ByteString byteString2) {
        super(ADAPTER, byteString2);
        this.version = num;
        this.callType = num2;
        this.requestId = num3;
        this.ret = num4;
        this.funcRet = num5;
        this.errorMsg = byteString;
        this.messageType = num6;
        // Immutable copy, so later changes to the builder's map cannot alter this message.
        this.transInfo = com.squareup.wire.internal.Internal.immutableCopyOf("trans_info", map);
        this.contentType = num7;
        this.contentEncoding = num8;
    }

    @Override
    public Builder newBuilder() {
        // Delegates to toBuilder, so both return a fresh builder preloaded with this message's
        // values.
        return toBuilder();
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.version = this.version;
        builder.callType = this.callType;
        builder.requestId = this.requestId;
        builder.ret = this.ret;
        builder.funcRet = this.funcRet;
        builder.errorMsg = this.errorMsg;
        builder.messageType = this.messageType;
        // Mutable copy: edits through the builder leave this message's immutable map untouched.
        builder.transInfo = com.squareup.wire.internal.Internal.copyOf("trans_info", this.transInfo);
        builder.contentType = this.contentType;
        builder.contentEncoding = this.contentEncoding;
        // Carrying unknown fields over means a rebuilt message still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes and all ten fields match; Internal.equals treats two nulls
     * as equal, but null and 0 differ.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponseProtocol)) {
            return false;
        }
        ResponseProtocol responseProtocol = (ResponseProtocol) obj;
        if (!(unknownFields().equals(responseProtocol.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.version, responseProtocol.version) && com.squareup.wire.internal.Internal.equals(this.callType, responseProtocol.callType) && com.squareup.wire.internal.Internal.equals(this.requestId, responseProtocol.requestId) && com.squareup.wire.internal.Internal.equals(this.ret, responseProtocol.ret) && com.squareup.wire.internal.Internal.equals(this.funcRet, responseProtocol.funcRet) && com.squareup.wire.internal.Internal.equals(this.errorMsg, responseProtocol.errorMsg) && com.squareup.wire.internal.Internal.equals(this.messageType, responseProtocol.messageType) && this.transInfo.equals(responseProtocol.transInfo) && com.squareup.wire.internal.Internal.equals(this.contentType, responseProtocol.contentType))) {
            z = false;
        } else if (!com.squareup.wire.internal.Internal.equals(this.contentEncoding, responseProtocol.contentEncoding)) {
            z = false;
        }
        return z;
    }

    /**
     * Caches the result in the inherited hashCode field; 0 means not yet computed, so a message
     * whose hash really is 0 recomputes it on every call.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash, with
            // null adding 0, in the same field order as equals.
            int hashCode = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.version != null ? this.version.hashCode() : 0)) * 37) + (this.callType != null ? this.callType.hashCode() : 0)) * 37) + (this.requestId != null ? this.requestId.hashCode() : 0)) * 37) + (this.ret != null ? this.ret.hashCode() : 0)) * 37) + (this.funcRet != null ? this.funcRet.hashCode() : 0)) * 37) + (this.errorMsg != null ? this.errorMsg.hashCode() : 0)) * 37) + (this.messageType != null ? this.messageType.hashCode() : 0)) * 37) + this.transInfo.hashCode()) * 37) + (this.contentType != null ? this.contentType.hashCode() : 0)) * 37;
            i = hashCode + (this.contentEncoding != null ? this.contentEncoding.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Appends ", name=value" for each present field and a non-empty map, then replaces the leading
     * ", " with the class prefix: with only version 1 set, ", version=1" becomes
     * "ResponseProtocol{version=1}". With nothing set the buffer is empty, replace clamps its end
     * to length 0, and the result is "ResponseProtocol{}".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.version != null) {
            stringBuilder.append(", version=").append(this.version);
        }
        if (this.callType != null) {
            stringBuilder.append(", call_type=").append(this.callType);
        }
        if (this.requestId != null) {
            stringBuilder.append(", request_id=").append(this.requestId);
        }
        if (this.ret != null) {
            stringBuilder.append(", ret=").append(this.ret);
        }
        if (this.funcRet != null) {
            stringBuilder.append(", func_ret=").append(this.funcRet);
        }
        if (this.errorMsg != null) {
            stringBuilder.append(", error_msg=").append(this.errorMsg);
        }
        if (this.messageType != null) {
            stringBuilder.append(", message_type=").append(this.messageType);
        }
        if (!this.transInfo.isEmpty()) {
            stringBuilder.append(", trans_info=").append(this.transInfo);
        }
        if (this.contentType != null) {
            stringBuilder.append(", content_type=").append(this.contentType);
        }
        if (this.contentEncoding != null) {
            stringBuilder.append(", content_encoding=").append(this.contentEncoding);
        }
        return stringBuilder.replace(0, 2, "ResponseProtocol{").append('}').toString();
    }

    /**
     * Mutable counterpart of the message; its fields are public, so the decoder and toBuilder
     * assign them directly, and each setter returns this for chaining and accepts null to clear a
     * field.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseProtocol, Builder> {
        public Integer version;
        public Integer callType;
        public Integer ret;
        public Integer requestId;
        public Integer funcRet;
        public ByteString errorMsg;
        public Integer messageType;
        public Integer contentEncoding;
        public Integer contentType;
        /**
         * Starts as an empty mutable map so decode can putAll into it without a setter.
         */
        public Map<String, ByteString> transInfo = com.squareup.wire.internal.Internal.newMutableMap();

        @Override
        public ResponseProtocol build() {
            // Delegates to buildProtocol, which the decoder and redact call directly.
            return buildProtocol();
        }

        public Builder setVersion(Integer version) {
            this.version = version;
            return this;
        }

        public Builder setCallType(Integer callType) {
            this.callType = callType;
            return this;
        }

        public Builder setRequestId(Integer requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setRet(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder setFuncRet(Integer funcRet) {
            this.funcRet = funcRet;
            return this;
        }

        public Builder setErrorMsg(ByteString errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder setMessageType(Integer messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setContentType(Integer contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setContentEncoding(Integer contentEncoding) {
            this.contentEncoding = contentEncoding;
            return this;
        }

        /**
         * Passes fields in constructor order, which differs from this class's declaration order
         * because ret is declared before requestId; buildUnknownFields supplies the bytes gathered
         * by addUnknownField or addUnknownFields.
         */
        public ResponseProtocol buildProtocol() {
            return new ResponseProtocol(version, callType, requestId, ret, funcRet, errorMsg, messageType, transInfo,
                    contentType, contentEncoding, super.buildUnknownFields());
        }
    }
}
