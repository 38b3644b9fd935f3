/*
 * Immutable protobuf message carrying three optional network fields: two int32 codes and an ip
 * string, each of which may be null to mean absent. The nested adapter turns it into and out of
 * wire bytes, with decode building through the Builder. newBuilder goes the other way, so a copy
 * can be edited and rebuilt. Unknown tags read from the wire stay attached to the message and are
 * written back out after the known fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class NetworkInfo extends com.squareup.wire.Message<NetworkInfo, NetworkInfo.Builder> {
	
    public static final ProtoAdapter<NetworkInfo> ADAPTER = new ProtoAdapter_NetworkInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are only published constants. The constructor and decode leave an unset field
     * null rather than substituting them.
     */
    public static final Integer DEFAULT_NETWORK_MODE = Integer.valueOf(0);
    
    public static final Integer DEFAULT_MOBILE_ISP = Integer.valueOf(0);
    
    public static final String DEFAULT_IP = "";
    
    @WireField(tag=1, adapter="com.squareup.wire.ProtoAdapter#INT32")
    public final Integer network_mode;
    
    @WireField(tag=2, adapter="com.squareup.wire.ProtoAdapter#INT32")
    public final Integer mobile_isp;
    
    @WireField(tag=3, adapter="com.squareup.wire.ProtoAdapter#STRING")
    public final String ip;

    public NetworkInfo(Integer network_mode, Integer mobile_isp, String ip) {
        this(network_mode, mobile_isp, ip, ByteString.EMPTY);
    }

    /**
     * Every instance passes through here. The three-argument form supplies an empty unknown-field
     * buffer.
     */
    public NetworkInfo(Integer network_mode, Integer mobile_isp, String ip, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.network_mode = network_mode;
        this.mobile_isp = mobile_isp;
        this.ip = ip;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.network_mode = network_mode;
        builder.mobile_isp = mobile_isp;
        builder.ip = ip;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
	public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NetworkInfo)) return false;
        NetworkInfo o = (NetworkInfo) other;
        // Internal.equals treats two nulls as equal, so an absent field matches only another
        // absent field. Unknown bytes must match too.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(network_mode, o.network_mode)
                && com.squareup.wire.internal.Internal.equals(mobile_isp, o.mobile_isp)
                && com.squareup.wire.internal.Internal.equals(ip, o.ip);
    }

    @Override
	public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the previous result by 37 and adds the field's hash, with null
            // counting as 0. For network_mode 1 with the rest null, this gives ((u * 37 + 1) * 37
            // + 0) * 37 + 0, where u is the unknown-fields hash.
            result = result * 37 + (network_mode != null ? network_mode.hashCode() : 0);
            result = result * 37 + (mobile_isp != null ? mobile_isp.hashCode() : 0);
            result = result * 37 + (ip != null ? ip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
	public String toString() {
        StringBuilder builder = new StringBuilder();
        if (network_mode != null) builder.append(", network_mode=").append(network_mode);
        if (mobile_isp != null) builder.append(", mobile_isp=").append(mobile_isp);
        if (ip != null) builder.append(", ip=").append(ip);
        return builder.replace(0, 2, "NetworkInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_NetworkInfo extends ProtoAdapter<NetworkInfo> {
        ProtoAdapter_NetworkInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, NetworkInfo.class);
        }

        @Override
		public int encodedSize(NetworkInfo value) {
            // INT32 size depends on the value: a negative mode or ISP code takes ten bytes as a
            // varint. So encodedSize must use the same adapter as encode.
            return (value.network_mode != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.network_mode) : 0)
                    + (value.mobile_isp != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.mobile_isp) : 0)
                    + (value.ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip) : 0)
                    + value.unknownFields().size();
        }

        @Override
		public void encode(ProtoWriter writer, NetworkInfo value) throws IOException {
            if (value.network_mode != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.network_mode);
            if (value.mobile_isp != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mobile_isp);
            if (value.ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip);
            writer.writeBytes(value.unknownFields());
        }

        @Override
		public NetworkInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
			// Reading stops at -1, the end of this message's span opened by beginMessage. A field
			// repeated on the wire keeps its last value.
			while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.network_mode(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.mobile_isp(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
		public NetworkInfo redact(NetworkInfo value) {
            // No field here is marked redacted, so redaction only drops the unknown fields and
            // keeps all three values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<NetworkInfo, Builder> {
        public Integer network_mode;
        public Integer mobile_isp;
        public String ip;

        /**
         * Starts with every field null. build can run with none set and returns a message with
         * every field absent.
         */
        public Builder() {
        }

        public Builder network_mode(Integer network_mode) {
            this.network_mode = network_mode;
            return this;
        }

        public Builder mobile_isp(Integer mobile_isp) {
            this.mobile_isp = mobile_isp;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        @Override
		public NetworkInfo build() {
            // buildUnknownFields passes on any bytes collected by addUnknownField during decode or
            // copied in by newBuilder.
            return new NetworkInfo(network_mode, mobile_isp, ip, super.buildUnknownFields());
        }
    }
}
