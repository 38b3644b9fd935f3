/*
 * Defines an immutable protobuf message whose only known field is a string-to-string map under tag
 * 1, along with the service, package and method names published as constants. Instances come from
 * the constructors or from the nested Builder. The nested adapter writes the map and then any
 * preserved unknown bytes, and decodes back into a Builder before calling build. equals and
 * hashCode both take the unknown bytes into account as well as the map.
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
import java.util.Map;

public final class SendGiftEntranceRequest extends Message<SendGiftEntranceRequest, SendGiftEntranceRequest.Builder> {
    public static final ProtoAdapter<SendGiftEntranceRequest> ADAPTER = new ProtoAdapter_SendGiftEntranceRequest();
    public static final String PB_METHOD_NAME = "getBlockList";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "SendGiftEntranceService";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final Map<String, String> page_params;

    public SendGiftEntranceRequest(Map<String, String> map) {
        this(map, ByteString.EMPTY);
    }

    public SendGiftEntranceRequest(Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stores an immutable copy, so later changes to the caller's or builder's map do not reach
        // this message.
        this.page_params = Internal.immutableCopyOf("page_params", map);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendGiftEntranceRequest)) {
            return false;
        }
        SendGiftEntranceRequest sendGiftEntranceRequest = (SendGiftEntranceRequest) obj;
        // Unknown field bytes count toward equality, so two requests with equal maps but different
        // preserved unknown bytes are not equal.
        if (!unknownFields().equals(sendGiftEntranceRequest.unknownFields()) || !this.page_params.equals(sendGiftEntranceRequest.page_params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // Zero means the hash is not computed yet, so a hash that really works out to zero is
        // recomputed on every call. For example, an unknown-field hash of 2 and a map hash of 5
        // give 2*37+5 = 79, which is then cached.
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.page_params.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder a mutable copy, so edits made through the builder leave this message
        // unchanged.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.page_params.isEmpty()) {
            sb.append(", page_params=");
            sb.append(this.page_params);
        }
        // Swaps the leading ", " for the class prefix. With an empty map the buffer is empty,
        // replace clamps its end to length 0, and the result is "SendGiftEntranceRequest{}". A map
        // {a=b} gives "SendGiftEntranceRequest{page_params={a=b}}".
        StringBuilder replace = sb.replace(0, 2, "SendGiftEntranceRequest{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<SendGiftEntranceRequest, Builder> {
        public Map<String, String> page_params = Internal.newMutableMap();

        @Override
        public SendGiftEntranceRequest build() {
            return new SendGiftEntranceRequest(this.page_params, super.buildUnknownFields());
        }

        public Builder page_params(Map<String, String> map) {
            // Rejects null keys and values up front. The map is then kept by reference, so changes
            // the caller makes before build still show up, and build copies it.
            Internal.checkElementsNotNull(map);
            this.page_params = map;
            return this;
        }
    }

    private static final class ProtoAdapter_SendGiftEntranceRequest extends ProtoAdapter<SendGiftEntranceRequest> {
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_SendGiftEntranceRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SendGiftEntranceRequest.class);
        }

        @Override
        public int encodedSize(SendGiftEntranceRequest sendGiftEntranceRequest) {
            // Must equal the number of bytes encode writes: the tagged map entries plus the raw
            // unknown bytes.
            return this.page_params.encodedSizeWithTag(1, sendGiftEntranceRequest.page_params) + sendGiftEntranceRequest.unknownFields().size();
        }

        @Override
        public SendGiftEntranceRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // -1, the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Any tag other than 1 is read raw and kept as an unknown field, so it
                    // survives a decode-then-encode round trip.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each map entry arrives as its own tag-1 record and is merged into the
                    // builder's map one at a time, so a repeated key keeps the last value read.
                    builder.page_params.putAll(this.page_params.decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, SendGiftEntranceRequest sendGiftEntranceRequest) throws IOException {
            this.page_params.encodeWithTag(writer, 1, sendGiftEntranceRequest.page_params);
            writer.writeBytes(sendGiftEntranceRequest.unknownFields());
        }

        @Override
        public SendGiftEntranceRequest redact(SendGiftEntranceRequest sendGiftEntranceRequest) {
            // Only the unknown fields are dropped; the map has no redaction marker and is kept
            // unchanged.
            Builder newBuilder = sendGiftEntranceRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
