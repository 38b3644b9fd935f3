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

public final class AdWebAction extends Message<AdWebAction, AdWebAction.Builder> {
    public static final ProtoAdapter<AdWebAction> ADAPTER = new ProtoAdapter_AdWebAction();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer webview_type;
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> dst_link_url_append_params;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean landing_url_valid;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String package_name;

    public AdWebAction(String url, Integer webview_type, Map<String, String> dst_link_url_append_params, Boolean landing_url_valid, String package_name) {
        this(url, webview_type, dst_link_url_append_params, landing_url_valid, package_name, ByteString.EMPTY);
    }

    public AdWebAction(String url, Integer webview_type, Map<String, String> dst_link_url_append_params, Boolean landing_url_valid, String package_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
        this.webview_type = webview_type;
        this.dst_link_url_append_params = Internal.immutableCopyOf("dst_link_url_append_params", dst_link_url_append_params);
        this.landing_url_valid = landing_url_valid;
        this.package_name = package_name;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.webview_type = webview_type;
        builder.dst_link_url_append_params = Internal.copyOf("dst_link_url_append_params", dst_link_url_append_params);
        builder.landing_url_valid = landing_url_valid;
        builder.package_name = package_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdWebAction)) return false;
        AdWebAction o = (AdWebAction) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(url, o.url)
            && Internal.equals(webview_type, o.webview_type)
            && dst_link_url_append_params.equals(o.dst_link_url_append_params)
            && Internal.equals(landing_url_valid, o.landing_url_valid)
            && Internal.equals(package_name, o.package_name);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (webview_type != null ? webview_type.hashCode() : 0);
            result = result * 37 + dst_link_url_append_params.hashCode();
            result = result * 37 + (landing_url_valid != null ? landing_url_valid.hashCode() : 0);
            result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (url != null) builder.append(", url=").append(url);
        if (webview_type != null) builder.append(", webview_type=").append(webview_type);
        if (!dst_link_url_append_params.isEmpty()) builder.append(", dst_link_url_append_params=").append(dst_link_url_append_params);
        if (landing_url_valid != null) builder.append(", landing_url_valid=").append(landing_url_valid);
        if (package_name != null) builder.append(", package_name=").append(package_name);
        return builder.replace(0, 2, "AdWebAction{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdWebAction, Builder> {
        public String url;
        public Integer webview_type;
        public Map<String, String> dst_link_url_append_params;
        public Boolean landing_url_valid;
        public String package_name;

        public Builder() {
            dst_link_url_append_params = Internal.newMutableMap();
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder webview_type(Integer webview_type) {
            this.webview_type = webview_type;
            return this;
        }

        public Builder dst_link_url_append_params(Map<String, String> dst_link_url_append_params) {
            Internal.checkElementsNotNull(dst_link_url_append_params);
            this.dst_link_url_append_params = dst_link_url_append_params;
            return this;
        }

        public Builder landing_url_valid(Boolean landing_url_valid) {
            this.landing_url_valid = landing_url_valid;
            return this;
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        @Override
        public AdWebAction build() {
            return new AdWebAction(url, webview_type, dst_link_url_append_params, landing_url_valid, package_name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdWebAction extends ProtoAdapter<AdWebAction> {
        private final ProtoAdapter<Map<String, String>> dst_link_url_append_params_adapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_AdWebAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdWebAction.class);
        }

        @Override
        public int encodedSize(AdWebAction value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.webview_type)
                + dst_link_url_append_params_adapter.encodedSizeWithTag(3, value.dst_link_url_append_params)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.landing_url_valid)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.package_name)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdWebAction value) throws IOException {
            if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            if (value.webview_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.webview_type);
            dst_link_url_append_params_adapter.encodeWithTag(writer, 3, value.dst_link_url_append_params);
            if (value.landing_url_valid != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.landing_url_valid);
            if (value.package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.package_name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdWebAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.webview_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.dst_link_url_append_params.putAll(dst_link_url_append_params_adapter.decode(reader)); break;
                    case 4: builder.landing_url_valid(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.package_name(ProtoAdapter.STRING.decode(reader)); break;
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
        public AdWebAction redact(AdWebAction value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
