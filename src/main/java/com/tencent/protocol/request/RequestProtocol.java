/*
 * Defines an immutable protobuf request-header message on the Wire runtime, with version, call
 * type, request id, timeout, caller, callee and func as raw bytes, message and content type,
 * encoding and a string-to-bytes transInfo map. Values are gathered in the mutable Builder, and
 * buildProtocol freezes them into a RequestProtocol; toBuilder goes back the other way with a
 * mutable copy of the map. The nested adapter serializes: encodedSize and encode walk tags 1 to 11
 * in the same order and skip null scalars, while decode fills a fresh Builder until the message
 * ends. Unknown tags are kept as unknown fields, so they survive re-encoding and count in equals
 * and hashCode.
 */
package com.tencent.protocol.request;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

/**
 * Every field is final; scalars and byte fields may be null, meaning unset, while transInfo always
 * holds the copy made in the constructor.
 */
public final class RequestProtocol extends com.squareup.wire.Message<RequestProtocol, RequestProtocol.Builder> {
    /**
     * One shared adapter is handed to the Message base by every constructor call; it does all
     * encoding, decoding and redaction for this type.
     */
    public static final ProtoAdapter<RequestProtocol> ADAPTER = new RequestProtocolAdapter();
    /**
     * The DEFAULT_ constants are not applied by the Builder or the decoder shown here: an unset
     * scalar stays null, is skipped by encode and is left out of toString.
     */
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_CALL_TYPE = 0;
    public static final Integer DEFAULT_REQUEST_ID = 0;
    public static final Integer DEFAULT_TIMEOUT = 0;
    public static final ByteString DEFAULT_CALLER = ByteString.EMPTY;
    public static final ByteString DEFAULT_CALLEE = ByteString.EMPTY;
    public static final ByteString DEFAULT_FUNC = ByteString.EMPTY;
    public static final Integer DEFAULT_CONTENT_TYPE = 0;
    public static final Integer DEFAULT_MESSAGE_TYPE = 0;
    public static final Integer DEFAULT_CONTENT_ENCODING = 0;
    /**
     * 协议版本号
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer version;

    /**
     * 请求类型
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer callType;

    /**
     * 请求序列号
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer requestId;

    /**
     * 调用超时
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer timeout;

    /**
     * 主调服务name
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString caller;

    /**
     * 被调服务name
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString callee;

    /**
     * 调用接口名称
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString func;

    /**
     * 消息的类型
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer messageType;

    /**
     * 透传信息
     */
    @WireField(tag = 9, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final Map<String, ByteString> transInfo;

    /**
     * 数据类型
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer contentType;

    /**
     * 编码格式
     */
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer contentEncoding;

    /**
     * 构造RequestProtocol对象
     */
    public RequestProtocol(Integer version, Integer callType, Integer requestId, Integer timeout,
                           ByteString caller, ByteString callee, ByteString func, Integer messageType,
                           Map<String, ByteString> transInfo, Integer contentType, Integer contentEncoding,
                           ByteString unknownFields) {

        // Passes ADAPTER and the raw bytes of unrecognized tags to the Message base, which keeps
        // them for unknownFields() and re-encoding.
        super(ADAPTER, unknownFields);
        this.version = version;
        this.callType = callType;
        this.requestId = requestId;
        this.timeout = timeout;
        this.caller = caller;
        this.callee = callee;
        this.func = func;
        this.messageType = messageType;
        // The map is copied into an immutable one, so later changes to a Builder's map cannot
        // reach this message; "trans_info" is the field name Wire uses when checking it.
        this.transInfo = com.squareup.wire.internal.Internal.immutableCopyOf("trans_info", transInfo);
        this.contentType = contentType;
        this.contentEncoding = contentEncoding;
    }

    /**
     * 创建Protocol的建造者
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.version = this.version;
        builder.callType = this.callType;
        builder.requestId = this.requestId;
        builder.timeout = this.timeout;
        builder.caller = this.caller;
        builder.callee = this.callee;
        builder.func = this.func;
        builder.messageType = this.messageType;
        // A mutable copy, unlike the constructor's immutable one, so callers can add entries
        // through the builder without touching this message.
        builder.transInfo = com.squareup.wire.internal.Internal.copyOf("trans_info", this.transInfo);
        builder.contentType = this.contentType;
        builder.contentEncoding = this.contentEncoding;
        // Carries unknown fields over so a message rebuilt from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public Builder newBuilder() {
        // Wire's generic entry point; it delegates, so both names give the same kind of copy.
        return toBuilder();
    }

    /**
     * 判断两个pb对象是否相等.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestProtocol)) {
            return false;
        }
        RequestProtocol o = (RequestProtocol) other;
        // Unknown fields are compared first, so two messages with equal known fields but different
        // unrecognized tags are unequal. Internal.equals counts two nulls as equal; transInfo is
        // compared directly because the constructor always stores a non-null copy.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(version, o.version)
                && com.squareup.wire.internal.Internal.equals(callType, o.callType)
                && com.squareup.wire.internal.Internal.equals(requestId, o.requestId)
                && com.squareup.wire.internal.Internal.equals(timeout, o.timeout)
                && com.squareup.wire.internal.Internal.equals(caller, o.caller)
                && com.squareup.wire.internal.Internal.equals(callee, o.callee)
                && com.squareup.wire.internal.Internal.equals(func, o.func)
                && com.squareup.wire.internal.Internal.equals(messageType, o.messageType)
                && transInfo.equals(o.transInfo)
                && com.squareup.wire.internal.Internal.equals(contentType, o.contentType)
                && com.squareup.wire.internal.Internal.equals(contentEncoding, o.contentEncoding);
    }


    /**
     * 计算并缓存hashcode
     */
    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from the Message base; 0 means not yet computed,
        // so a message whose hash really is 0 recomputes it on every call. Caching works because
        // every field is final and the map is immutable.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping; with unknown-field hash u and version 1, the running
            // value after this line is u*37+1.
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (callType != null ? callType.hashCode() : 0);
            result = result * 37 + (requestId != null ? requestId.hashCode() : 0);
            result = result * 37 + (timeout != null ? timeout.hashCode() : 0);
            result = result * 37 + (caller != null ? caller.hashCode() : 0);
            result = result * 37 + (callee != null ? callee.hashCode() : 0);
            result = result * 37 + (func != null ? func.hashCode() : 0);
            result = result * 37 + (messageType != null ? messageType.hashCode() : 0);
            result = result * 37 + transInfo.hashCode();
            result = result * 37 + (contentType != null ? contentType.hashCode() : 0);
            result = result * 37 + (contentEncoding != null ? contentEncoding.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", which the final replace turns into
        // the class prefix.
        StringBuilder builder = new StringBuilder();
        if (version != null) {
            builder.append(", version=").append(version);
        }
        if (callType != null) {
            builder.append(", call_type=").append(callType);
        }
        if (requestId != null) {
            builder.append(", request_id=").append(requestId);
        }
        if (timeout != null) {
            builder.append(", timeout=").append(timeout);
        }
        if (caller != null) {
            builder.append(", caller=").append(caller);
        }
        if (callee != null) {
            builder.append(", callee=").append(callee);
        }
        if (func != null) {
            builder.append(", func=").append(func);
        }
        if (messageType != null) {
            builder.append(", message_type=").append(messageType);
        }
        // The map is never null, so emptiness rather than null decides whether it is shown.
        if (!transInfo.isEmpty()) {
            builder.append(", trans_info=").append(transInfo);
        }
        if (contentType != null) {
            builder.append(", content_type=").append(contentType);
        }
        if (contentEncoding != null) {
            builder.append(", content_encoding=").append(contentEncoding);
        }
        // The first two characters, the leading ", " of the first field, become the class prefix:
        // version=1 alone gives ", version=1" and then "RequestProtocol{version=1}". With nothing
        // set the builder is empty, replace clamps its end to the length, and the result is
        // "RequestProtocol{}".
        return builder.replace(0, 2, "RequestProtocol{").append('}').toString();
    }


    /**
     * pb的Adapter类
     */
    private static final class RequestProtocolAdapter extends ProtoAdapter<RequestProtocol> {

        /**
         * Encodes transInfo as repeated tag-9 records, each a nested entry holding one string key
         * and one bytes value, following the protobuf map layout.
         */
        private final ProtoAdapter<Map<String, ByteString>> mapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.BYTES);

        RequestProtocolAdapter(){
            // LENGTH_DELIMITED because a message is written with a byte-length prefix when nested
            // inside another.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, RequestProtocol.class);
        }

        @Override
        public int encodedSize(RequestProtocol value) {
            // Must match the bytes encode writes, since Wire sizes length prefixes with it. A
            // scalar costs its key plus a varint: version=300 takes a one-byte key and a two-byte
            // varint, 3 bytes. A 5-byte caller takes key 1 + length 1 + 5 = 7 bytes. An empty map
            // adds 0.
            return(value.version != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.version) : 0)
                    + (value.callType != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.callType) : 0)
                    + (value.requestId != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.requestId) : 0)
                    +(value.timeout != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.timeout) : 0)
                    +(value.caller != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.caller) : 0)
                    +(value.callee != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.callee) : 0)
                    +(value.func != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.func) : 0)
                    +(value.messageType != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.messageType) : 0)
                    +mapAdapter.encodedSizeWithTag(9, value.transInfo)
                    +(value.contentType != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.contentType) : 0)
                    +(value.contentEncoding != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.contentEncoding) : 0)
                    +value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RequestProtocol value) throws IOException {
            // Fields are written in tag order and null scalars are skipped, mirroring encodedSize;
            // UINT32 writes the Integer as an unsigned varint.
            if (value.version != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.version);
            }
            if (value.callType != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.callType);
            }
            if (value.requestId != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.requestId);
            }
            if (value.timeout != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.timeout);
            }
            if (value.caller != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.caller);
            }
            if (value.callee != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.callee);
            }
            if (value.func != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.func);
            }
            if (value.messageType != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.messageType);
            }
            // Called without a null check because transInfo is never null; an empty map writes no
            // bytes.
            mapAdapter.encodeWithTag(writer, 9, value.transInfo);
            if (value.contentType != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.contentType);
            }
            if (value.contentEncoding != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.contentEncoding);
            }
            // Unknown fields are appended raw after the known ones, so tags read but not
            // understood survive a decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RequestProtocol decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to check that exactly this
            // message's bytes were consumed.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 when the message's bytes are used up; tags may arrive in any
                // order and more than once.
                int tag = reader.nextTag();
                switch (tag) {
                    case -1: {
                        reader.endMessage(token);
                        return builder.buildProtocol();
                    }
                    // When a scalar tag is seen twice the later value overwrites the earlier one,
                    // since each setter just replaces the field.
                    case 1: builder.setVersion(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.setCallType(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.setRequestId(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.setTimeout(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.setCaller(ProtoAdapter.BYTES.decode(reader)); break;
                    case 6: builder.setCallee(ProtoAdapter.BYTES.decode(reader)); break;
                    case 7: builder.setFunc(ProtoAdapter.BYTES.decode(reader)); break;
                    case 8: builder.setMessageType(ProtoAdapter.UINT32.decode(reader)); break;
                    // Each tag-9 record decodes to a one-entry map that is merged into the
                    // builder's map, which the Builder constructor created empty; a repeated key
                    // keeps the last value.
                    case 9: builder.transInfo.putAll(mapAdapter.decode(reader)); break;
                    case 10: builder.setContentType(ProtoAdapter.UINT32.decode(reader)); break;
                    case 11: builder.setContentEncoding(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored, so fields this class does not know are kept rather than dropped.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
        }

        @Override
        public RequestProtocol redact(RequestProtocol value) {
            // No field here is marked redacted, so redaction only drops unknown fields and keeps
            // every known value.
            Builder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildProtocol();
        }
    }

    /**
     * Its fields are public so decode and toBuilder can assign them directly; a builder may be
     * built more than once because each build copies the map.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<RequestProtocol, Builder> {
        public Integer version;

        public Integer callType;

        public Integer requestId;

        public Integer timeout;

        public ByteString caller;

        public ByteString callee;

        public ByteString func;

        public Integer messageType;

        public Map<String, ByteString> transInfo;

        public Integer contentType;

        public Integer contentEncoding;

        public Builder() {
            // Starting with an empty mutable map lets decode merge tag-9 entries with putAll
            // without a null check.
            this.transInfo = com.squareup.wire.internal.Internal.newMutableMap();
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

        public Builder setTimeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setCaller(ByteString caller) {
            this.caller = caller;
            return this;
        }

        public Builder setCallee(ByteString callee) {
            this.callee = callee;
            return this;
        }

        public Builder setFunc(ByteString func) {
            this.func = func;
            return this;
        }

        public Builder setMessageType(Integer messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setTransInfo(Map<String, ByteString> transInfo) {
            // Rejects a map holding null keys or values before it is stored; the map itself is
            // kept by reference until buildProtocol copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull(transInfo);
            this.transInfo = transInfo;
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
         * Unset scalars stay null rather than taking the DEFAULT_ constants; buildUnknownFields
         * returns the bytes gathered by addUnknownField and addUnknownFields.
         */
        public RequestProtocol buildProtocol() {
            return new RequestProtocol(
                    version,
                    callType,
                    requestId,
                    timeout,
                    caller,
                    callee,
                    func,
                    messageType,
                    transInfo,
                    contentType,
                    contentEncoding,
                    super.buildUnknownFields());
        }

        @Override
        public RequestProtocol build() {
            // Fulfils the Message.Builder contract; it gives the same result as buildProtocol.
            return buildProtocol();
        }
    }
}
