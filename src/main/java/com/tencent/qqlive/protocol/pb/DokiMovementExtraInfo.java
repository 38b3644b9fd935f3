/*
 * Defines a one-field immutable protocol-buffer message holding an optional string key at tag 1,
 * along with any unknown fields as raw bytes. Its adapter decodes into a Builder and build freezes
 * the result, while encode writes the key only when it is non-null.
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

public final class DokiMovementExtraInfo extends Message<DokiMovementExtraInfo, DokiMovementExtraInfo.Builder> {
    /**
     * Never applied by decode or build; an absent key stays null.
     */
    public static final String DEFAULT_DATA_KEY = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<DokiMovementExtraInfo> ADAPTER = new ProtoAdapter_DokiMovementExtraInfo();
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;

    public DokiMovementExtraInfo(String dataKey) {
        this(dataKey, ByteString.EMPTY);
    }

    /**
     * byteString holds unknown fields preserved from decoding; the one-argument constructor passes
     * ByteString.EMPTY.
     */
    public DokiMovementExtraInfo(String dataKey, ByteString byteString) {
        super(ADAPTER, byteString);
        this.data_key = dataKey;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.data_key = this.data_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equality also requires identical unknown-field bytes, so two messages with the same key but
     * different extra fields are unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DokiMovementExtraInfo)) {
            return false;
        }
        DokiMovementExtraInfo dokiMovementExtraInfo = (DokiMovementExtraInfo) obj;
        return unknownFields().equals(dokiMovementExtraInfo.unknownFields()) && Internal.equals(this.data_key, dokiMovementExtraInfo.data_key);
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. The value is u*37 +
     * k, where u is the unknown-field hash and k is the key's hash, or 0 for a null key.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.data_key != null ? this.data_key.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.data_key != null) {
            sb.append(", data_key=");
            sb.append(this.data_key);
        }
        // With data_key = "x" the buffer ", data_key=x" becomes
        // "DokiMovementExtraInfo{data_key=x}"; with a null key the result is
        // "DokiMovementExtraInfo{}".
        StringBuilder replace = sb.replace(0, 2, "DokiMovementExtraInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_DokiMovementExtraInfo extends ProtoAdapter<DokiMovementExtraInfo> {
        ProtoAdapter_DokiMovementExtraInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiMovementExtraInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DokiMovementExtraInfo dokiMovementExtraInfo) {
            // Must equal what encode writes: the tagged key if present plus the raw unknown bytes.
            return (dokiMovementExtraInfo.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, dokiMovementExtraInfo.data_key) : 0) + dokiMovementExtraInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, DokiMovementExtraInfo dokiMovementExtraInfo) throws IOException {
            if (dokiMovementExtraInfo.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, dokiMovementExtraInfo.data_key);
            }
            writer.writeBytes(dokiMovementExtraInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DokiMovementExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    // Any tag other than 1 is kept raw as an unknown field, while a repeated tag 1
                    // overwrites, so the last key on the wire wins.
                    if (tag != 1) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.data_key(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DokiMovementExtraInfo redact(DokiMovementExtraInfo dokiMovementExtraInfo) {
            // There are no nested messages to redact, so only the unknown fields are dropped and
            // the key is kept unchanged.
            Builder newBuilder = dokiMovementExtraInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<DokiMovementExtraInfo, Builder> {
        public String data_key;

        public Builder data_key(String dataKey) {
            this.data_key = dataKey;
            return this;
        }

        @Override
        public DokiMovementExtraInfo build() {
            return new DokiMovementExtraInfo(this.data_key, super.buildUnknownFields());
        }
    }
}
