/*
 * Wraps a single optional string at tag 1 in an immutable protobuf message; the code only carries
 * the text and never parses it. The nested adapter writes the string when it is non-null, then any
 * unknown fields, and reads it back through a Builder while keeping unrecognized tags. newBuilder
 * and redact copy it through the Builder, and equals and hashCode cover the string and the unknown
 * fields together.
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

public final class VNViewData extends Message<VNViewData, VNViewData.Builder> {
    public static final ProtoAdapter<VNViewData> ADAPTER = new ProtoAdapter_VNViewData();
    public static final String DEFAULT_JSON = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String json;

    public static final class Builder extends Message.Builder<VNViewData, Builder> {
        public String json;

        public Builder json(String json) {
            this.json = json;
            return this;
        }

        @Override
        public VNViewData build() {
            return new VNViewData(this.json, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VNViewData extends ProtoAdapter<VNViewData> {
        ProtoAdapter_VNViewData() {
            super(FieldEncoding.LENGTH_DELIMITED, VNViewData.class);
        }

        @Override
        public int encodedSize(VNViewData data) {
            // A null json adds nothing, while an empty string still costs 2 bytes (key and zero
            // length). For example, "{}" costs 1 + 1 + 2 = 4, and the length of the unknown fields
            // is added on top.
            return (data.json != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, data.json) : 0) + data.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VNViewData data) throws IOException {
            if (data.json != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, data.json);
            }
            // Unknown bytes follow the string so that a re-encode keeps fields this class does not
            // declare.
            writer.writeBytes(data.unknownFields());
        }

        @Override
        public VNViewData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.json(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Tags other than 1 are kept raw on the builder, to be emitted again
                            // by encode.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                    continue;
                }
                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public VNViewData redact(VNViewData data) {
            Builder newBuilder = data.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VNViewData(String json) {
        this(json, ByteString.EMPTY);
    }

    public VNViewData(String json, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.json = json;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.json = this.json;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VNViewData)) {
            return false;
        }
        VNViewData data = (VNViewData) obj;
        if (unknownFields().equals(data.unknownFields()) && Internal.equals(this.json, data.json)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = ((unknownFields().hashCode() * 37) + (this.json != null ? this.json.hashCode() : 0));
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.json != null) {
            stringBuilder.append(", json=");
            stringBuilder.append(this.json);
        }
        return stringBuilder.replace(0, 2, "VNViewData{").append('}').toString();
    }
}
