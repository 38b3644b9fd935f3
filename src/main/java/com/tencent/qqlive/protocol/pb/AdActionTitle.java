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

public final class AdActionTitle extends Message<AdActionTitle, AdActionTitle.Builder> {
    public static final ProtoAdapter<AdActionTitle> ADAPTER = new ProtoAdapter_AdActionTitle();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String first_title;

    public AdActionTitle(String first_title) {
        this(first_title, ByteString.EMPTY);
    }

    public AdActionTitle(String first_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.first_title = first_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.first_title = first_title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdActionTitle)) return false;
        AdActionTitle o = (AdActionTitle) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(first_title, o.first_title);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (first_title != null ? first_title.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (first_title != null) builder.append(", first_title=").append(first_title);
        return builder.replace(0, 2, "AdActionTitle{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdActionTitle, Builder> {
        public String first_title;

        public Builder() {
        }

        public Builder first_title(String first_title) {
            this.first_title = first_title;
            return this;
        }

        @Override
        public AdActionTitle build() {
            return new AdActionTitle(first_title, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdActionTitle extends ProtoAdapter<AdActionTitle> {

        ProtoAdapter_AdActionTitle() {
            super(FieldEncoding.LENGTH_DELIMITED, AdActionTitle.class);
        }

        @Override
        public int encodedSize(AdActionTitle value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_title)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdActionTitle value) throws IOException {
            if (value.first_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_title);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdActionTitle decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.first_title(ProtoAdapter.STRING.decode(reader)); break;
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
        public AdActionTitle redact(AdActionTitle value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
