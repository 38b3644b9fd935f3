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

public final class AdPlayFinishMaskInfo extends Message<AdPlayFinishMaskInfo, AdPlayFinishMaskInfo.Builder> {
    public static final ProtoAdapter<AdPlayFinishMaskInfo> ADAPTER = new ProtoAdapter_AdPlayFinishMaskInfo();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdActionButton#ADAPTER")
    public final AdActionButton action_button;

    public AdPlayFinishMaskInfo(String title, String image_url, AdActionButton action_button) {
        this(title, image_url, action_button, ByteString.EMPTY);
    }

    public AdPlayFinishMaskInfo(String title, String image_url, AdActionButton action_button, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.image_url = image_url;
        this.action_button = action_button;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.image_url = image_url;
        builder.action_button = action_button;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdPlayFinishMaskInfo)) return false;
        AdPlayFinishMaskInfo o = (AdPlayFinishMaskInfo) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(title, o.title)
            && Internal.equals(image_url, o.image_url)
            && Internal.equals(action_button, o.action_button);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (action_button != null ? action_button.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (image_url != null) builder.append(", image_url=").append(image_url);
        if (action_button != null) builder.append(", action_button=").append(action_button);
        return builder.replace(0, 2, "AdPlayFinishMaskInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdPlayFinishMaskInfo, Builder> {
        public String title;
        public String image_url;
        public AdActionButton action_button;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder action_button(AdActionButton action_button) {
            this.action_button = action_button;
            return this;
        }

        @Override
        public AdPlayFinishMaskInfo build() {
            return new AdPlayFinishMaskInfo(title, image_url, action_button, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdPlayFinishMaskInfo extends ProtoAdapter<AdPlayFinishMaskInfo> {

        ProtoAdapter_AdPlayFinishMaskInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdPlayFinishMaskInfo.class);
        }

        @Override
        public int encodedSize(AdPlayFinishMaskInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
                + AdActionButton.ADAPTER.encodedSizeWithTag(3, value.action_button)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdPlayFinishMaskInfo value) throws IOException {
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            if (value.image_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url);
            if (value.action_button != null) AdActionButton.ADAPTER.encodeWithTag(writer, 3, value.action_button);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdPlayFinishMaskInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.image_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.action_button(AdActionButton.ADAPTER.decode(reader)); break;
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
        public AdPlayFinishMaskInfo redact(AdPlayFinishMaskInfo value) {
            Builder builder = value.newBuilder();
            if (builder.action_button != null) builder.action_button = AdActionButton.ADAPTER.redact(builder.action_button);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
