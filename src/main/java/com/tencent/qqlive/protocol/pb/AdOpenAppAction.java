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

public final class AdOpenAppAction extends Message<AdOpenAppAction, AdOpenAppAction.Builder> {
    public static final ProtoAdapter<AdOpenAppAction> ADAPTER = new ProtoAdapter_AdOpenAppAction();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String open_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String clipboard_str;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdDownloadAction#ADAPTER")
    public final AdDownloadAction download_item;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.AdOpenAppFailedAction#ADAPTER")
    public final AdOpenAppFailedAction open_failed_action;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.AdWebAction#ADAPTER")
    public final AdWebAction failed_web_action;

    public AdOpenAppAction(String open_url, String clipboard_str, AdDownloadAction download_item, AdOpenAppFailedAction open_failed_action, AdWebAction failed_web_action) {
        this(open_url, clipboard_str, download_item, open_failed_action, failed_web_action, ByteString.EMPTY);
    }

    public AdOpenAppAction(String open_url, String clipboard_str, AdDownloadAction download_item, AdOpenAppFailedAction open_failed_action, AdWebAction failed_web_action, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.open_url = open_url;
        this.clipboard_str = clipboard_str;
        this.download_item = download_item;
        this.open_failed_action = open_failed_action;
        this.failed_web_action = failed_web_action;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.open_url = open_url;
        builder.clipboard_str = clipboard_str;
        builder.download_item = download_item;
        builder.open_failed_action = open_failed_action;
        builder.failed_web_action = failed_web_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdOpenAppAction)) return false;
        AdOpenAppAction o = (AdOpenAppAction) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(open_url, o.open_url)
            && Internal.equals(clipboard_str, o.clipboard_str)
            && Internal.equals(download_item, o.download_item)
            && Internal.equals(open_failed_action, o.open_failed_action)
            && Internal.equals(failed_web_action, o.failed_web_action);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (open_url != null ? open_url.hashCode() : 0);
            result = result * 37 + (clipboard_str != null ? clipboard_str.hashCode() : 0);
            result = result * 37 + (download_item != null ? download_item.hashCode() : 0);
            result = result * 37 + (open_failed_action != null ? open_failed_action.hashCode() : 0);
            result = result * 37 + (failed_web_action != null ? failed_web_action.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (open_url != null) builder.append(", open_url=").append(open_url);
        if (clipboard_str != null) builder.append(", clipboard_str=").append(clipboard_str);
        if (download_item != null) builder.append(", download_item=").append(download_item);
        if (open_failed_action != null) builder.append(", open_failed_action=").append(open_failed_action);
        if (failed_web_action != null) builder.append(", failed_web_action=").append(failed_web_action);
        return builder.replace(0, 2, "AdOpenAppAction{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdOpenAppAction, Builder> {
        public String open_url;
        public String clipboard_str;
        public AdDownloadAction download_item;
        public AdOpenAppFailedAction open_failed_action;
        public AdWebAction failed_web_action;

        public Builder() {
        }

        public Builder open_url(String open_url) {
            this.open_url = open_url;
            return this;
        }

        public Builder clipboard_str(String clipboard_str) {
            this.clipboard_str = clipboard_str;
            return this;
        }

        public Builder download_item(AdDownloadAction download_item) {
            this.download_item = download_item;
            return this;
        }

        public Builder open_failed_action(AdOpenAppFailedAction open_failed_action) {
            this.open_failed_action = open_failed_action;
            return this;
        }

        public Builder failed_web_action(AdWebAction failed_web_action) {
            this.failed_web_action = failed_web_action;
            return this;
        }

        @Override
        public AdOpenAppAction build() {
            return new AdOpenAppAction(open_url, clipboard_str, download_item, open_failed_action, failed_web_action, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdOpenAppAction extends ProtoAdapter<AdOpenAppAction> {

        ProtoAdapter_AdOpenAppAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdOpenAppAction.class);
        }

        @Override
        public int encodedSize(AdOpenAppAction value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.open_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clipboard_str)
                + AdDownloadAction.ADAPTER.encodedSizeWithTag(3, value.download_item)
                + AdOpenAppFailedAction.ADAPTER.encodedSizeWithTag(4, value.open_failed_action)
                + AdWebAction.ADAPTER.encodedSizeWithTag(5, value.failed_web_action)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdOpenAppAction value) throws IOException {
            if (value.open_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.open_url);
            if (value.clipboard_str != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clipboard_str);
            if (value.download_item != null) AdDownloadAction.ADAPTER.encodeWithTag(writer, 3, value.download_item);
            if (value.open_failed_action != null) AdOpenAppFailedAction.ADAPTER.encodeWithTag(writer, 4, value.open_failed_action);
            if (value.failed_web_action != null) AdWebAction.ADAPTER.encodeWithTag(writer, 5, value.failed_web_action);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdOpenAppAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.open_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.clipboard_str(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.download_item(AdDownloadAction.ADAPTER.decode(reader)); break;
                    case 4:
                        try {
                            builder.open_failed_action(AdOpenAppFailedAction.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5: builder.failed_web_action(AdWebAction.ADAPTER.decode(reader)); break;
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
        public AdOpenAppAction redact(AdOpenAppAction value) {
            Builder builder = value.newBuilder();
            if (builder.download_item != null) builder.download_item = AdDownloadAction.ADAPTER.redact(builder.download_item);
            if (builder.failed_web_action != null) builder.failed_web_action = AdWebAction.ADAPTER.redact(builder.failed_web_action);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
