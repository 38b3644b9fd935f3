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

public final class AdOpenWxProgramAction extends Message<AdOpenWxProgramAction, AdOpenWxProgramAction.Builder> {
    public static final ProtoAdapter<AdOpenWxProgramAction> ADAPTER = new ProtoAdapter_AdOpenWxProgramAction();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String app_name;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String open_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ad_trace_data;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean disable_dialog;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String token;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.AdWebAction#ADAPTER")
    public final AdWebAction failed_web_action;

    public AdOpenWxProgramAction(String app_name, String open_url, String ad_trace_data, Boolean disable_dialog, String token, AdWebAction failed_web_action) {
        this(app_name, open_url, ad_trace_data, disable_dialog, token, failed_web_action, ByteString.EMPTY);
    }

    public AdOpenWxProgramAction(String app_name, String open_url, String ad_trace_data, Boolean disable_dialog, String token, AdWebAction failed_web_action, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_name = app_name;
        this.open_url = open_url;
        this.ad_trace_data = ad_trace_data;
        this.disable_dialog = disable_dialog;
        this.token = token;
        this.failed_web_action = failed_web_action;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_name = app_name;
        builder.open_url = open_url;
        builder.ad_trace_data = ad_trace_data;
        builder.disable_dialog = disable_dialog;
        builder.token = token;
        builder.failed_web_action = failed_web_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdOpenWxProgramAction)) return false;
        AdOpenWxProgramAction o = (AdOpenWxProgramAction) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(app_name, o.app_name)
            && Internal.equals(open_url, o.open_url)
            && Internal.equals(ad_trace_data, o.ad_trace_data)
            && Internal.equals(disable_dialog, o.disable_dialog)
            && Internal.equals(token, o.token)
            && Internal.equals(failed_web_action, o.failed_web_action);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
            result = result * 37 + (open_url != null ? open_url.hashCode() : 0);
            result = result * 37 + (ad_trace_data != null ? ad_trace_data.hashCode() : 0);
            result = result * 37 + (disable_dialog != null ? disable_dialog.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (failed_web_action != null ? failed_web_action.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (app_name != null) builder.append(", app_name=").append(app_name);
        if (open_url != null) builder.append(", open_url=").append(open_url);
        if (ad_trace_data != null) builder.append(", ad_trace_data=").append(ad_trace_data);
        if (disable_dialog != null) builder.append(", disable_dialog=").append(disable_dialog);
        if (token != null) builder.append(", token=").append(token);
        if (failed_web_action != null) builder.append(", failed_web_action=").append(failed_web_action);
        return builder.replace(0, 2, "AdOpenWxProgramAction{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdOpenWxProgramAction, Builder> {
        public String app_name;
        public String open_url;
        public String ad_trace_data;
        public Boolean disable_dialog;
        public String token;
        public AdWebAction failed_web_action;

        public Builder() {
        }

        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        public Builder open_url(String open_url) {
            this.open_url = open_url;
            return this;
        }

        public Builder ad_trace_data(String ad_trace_data) {
            this.ad_trace_data = ad_trace_data;
            return this;
        }

        public Builder disable_dialog(Boolean disable_dialog) {
            this.disable_dialog = disable_dialog;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder failed_web_action(AdWebAction failed_web_action) {
            this.failed_web_action = failed_web_action;
            return this;
        }

        @Override
        public AdOpenWxProgramAction build() {
            return new AdOpenWxProgramAction(app_name, open_url, ad_trace_data, disable_dialog, token, failed_web_action, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdOpenWxProgramAction extends ProtoAdapter<AdOpenWxProgramAction> {

        ProtoAdapter_AdOpenWxProgramAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdOpenWxProgramAction.class);
        }

        @Override
        public int encodedSize(AdOpenWxProgramAction value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_name)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.open_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ad_trace_data)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.disable_dialog)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.token)
                + AdWebAction.ADAPTER.encodedSizeWithTag(6, value.failed_web_action)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdOpenWxProgramAction value) throws IOException {
            if (value.app_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_name);
            if (value.open_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.open_url);
            if (value.ad_trace_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ad_trace_data);
            if (value.disable_dialog != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disable_dialog);
            if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.token);
            if (value.failed_web_action != null) AdWebAction.ADAPTER.encodeWithTag(writer, 6, value.failed_web_action);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdOpenWxProgramAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.open_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.ad_trace_data(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.disable_dialog(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.token(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.failed_web_action(AdWebAction.ADAPTER.decode(reader)); break;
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
        public AdOpenWxProgramAction redact(AdOpenWxProgramAction value) {
            Builder builder = value.newBuilder();
            if (builder.failed_web_action != null) builder.failed_web_action = AdWebAction.ADAPTER.redact(builder.failed_web_action);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
