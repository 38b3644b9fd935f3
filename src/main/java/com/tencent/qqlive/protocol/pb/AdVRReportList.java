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

public final class AdVRReportList extends Message<AdVRReportList, AdVRReportList.Builder> {
    public static final ProtoAdapter<AdVRReportList> ADAPTER = new ProtoAdapter_AdVRReportList();
    private static final long serialVersionUID = 0L;

    public AdVRReportList() {
        this(ByteString.EMPTY);
    }

    public AdVRReportList(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdVRReportList)) return false;
        AdVRReportList o = (AdVRReportList) other;
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "AdVRReportList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdVRReportList, Builder> {

        public Builder() {
        }

        @Override
        public AdVRReportList build() {
            return new AdVRReportList(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdVRReportList extends ProtoAdapter<AdVRReportList> {

        ProtoAdapter_AdVRReportList() {
            super(FieldEncoding.LENGTH_DELIMITED, AdVRReportList.class);
        }

        @Override
        public int encodedSize(AdVRReportList value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdVRReportList value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdVRReportList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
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
        public AdVRReportList redact(AdVRReportList value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
