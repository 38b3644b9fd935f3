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

public final class AdActionButton extends Message<AdActionButton, AdActionButton.Builder> {
    public static final ProtoAdapter<AdActionButton> ADAPTER = new ProtoAdapter_AdActionButton();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdActionTitle#ADAPTER")
    public final AdActionTitle action_title;

    public AdActionButton(AdActionTitle action_title) {
        this(action_title, ByteString.EMPTY);
    }

    public AdActionButton(AdActionTitle action_title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action_title = action_title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.action_title = action_title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdActionButton)) return false;
        AdActionButton o = (AdActionButton) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(action_title, o.action_title);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (action_title != null ? action_title.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (action_title != null) builder.append(", action_title=").append(action_title);
        return builder.replace(0, 2, "AdActionButton{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdActionButton, Builder> {
        public AdActionTitle action_title;

        public Builder() {
        }

        public Builder action_title(AdActionTitle action_title) {
            this.action_title = action_title;
            return this;
        }

        @Override
        public AdActionButton build() {
            return new AdActionButton(action_title, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdActionButton extends ProtoAdapter<AdActionButton> {

        ProtoAdapter_AdActionButton() {
            super(FieldEncoding.LENGTH_DELIMITED, AdActionButton.class);
        }

        @Override
        public int encodedSize(AdActionButton value) {
            return AdActionTitle.ADAPTER.encodedSizeWithTag(1, value.action_title)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdActionButton value) throws IOException {
            if (value.action_title != null) AdActionTitle.ADAPTER.encodeWithTag(writer, 1, value.action_title);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdActionButton decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.action_title(AdActionTitle.ADAPTER.decode(reader)); break;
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
        public AdActionButton redact(AdActionButton value) {
            Builder builder = value.newBuilder();
            if (builder.action_title != null) builder.action_title = AdActionTitle.ADAPTER.redact(builder.action_title);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
