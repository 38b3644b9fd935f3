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

public final class AdReport extends Message<AdReport, AdReport.Builder> {
    public static final ProtoAdapter<AdReport> ADAPTER = new ProtoAdapter_AdReport();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> report_urls;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> api_urls;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> sdk_urls;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer report_begin;

    public AdReport(List<String> report_urls, List<String> api_urls, List<String> sdk_urls, Integer report_begin) {
        this(report_urls, api_urls, sdk_urls, report_begin, ByteString.EMPTY);
    }

    public AdReport(List<String> report_urls, List<String> api_urls, List<String> sdk_urls, Integer report_begin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.report_urls = Internal.immutableCopyOf("report_urls", report_urls);
        this.api_urls = Internal.immutableCopyOf("api_urls", api_urls);
        this.sdk_urls = Internal.immutableCopyOf("sdk_urls", sdk_urls);
        this.report_begin = report_begin;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.report_urls = Internal.copyOf("report_urls", report_urls);
        builder.api_urls = Internal.copyOf("api_urls", api_urls);
        builder.sdk_urls = Internal.copyOf("sdk_urls", sdk_urls);
        builder.report_begin = report_begin;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdReport)) return false;
        AdReport o = (AdReport) other;
        return unknownFields().equals(o.unknownFields())
            && report_urls.equals(o.report_urls)
            && api_urls.equals(o.api_urls)
            && sdk_urls.equals(o.sdk_urls)
            && Internal.equals(report_begin, o.report_begin);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + report_urls.hashCode();
            result = result * 37 + api_urls.hashCode();
            result = result * 37 + sdk_urls.hashCode();
            result = result * 37 + (report_begin != null ? report_begin.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!report_urls.isEmpty()) builder.append(", report_urls=").append(report_urls);
        if (!api_urls.isEmpty()) builder.append(", api_urls=").append(api_urls);
        if (!sdk_urls.isEmpty()) builder.append(", sdk_urls=").append(sdk_urls);
        if (report_begin != null) builder.append(", report_begin=").append(report_begin);
        return builder.replace(0, 2, "AdReport{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdReport, Builder> {
        public List<String> report_urls;
        public List<String> api_urls;
        public List<String> sdk_urls;
        public Integer report_begin;

        public Builder() {
            report_urls = Internal.newMutableList();
            api_urls = Internal.newMutableList();
            sdk_urls = Internal.newMutableList();
        }

        public Builder report_urls(List<String> report_urls) {
            Internal.checkElementsNotNull(report_urls);
            this.report_urls = report_urls;
            return this;
        }

        public Builder api_urls(List<String> api_urls) {
            Internal.checkElementsNotNull(api_urls);
            this.api_urls = api_urls;
            return this;
        }

        public Builder sdk_urls(List<String> sdk_urls) {
            Internal.checkElementsNotNull(sdk_urls);
            this.sdk_urls = sdk_urls;
            return this;
        }

        public Builder report_begin(Integer report_begin) {
            this.report_begin = report_begin;
            return this;
        }

        @Override
        public AdReport build() {
            return new AdReport(report_urls, api_urls, sdk_urls, report_begin, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdReport extends ProtoAdapter<AdReport> {

        ProtoAdapter_AdReport() {
            super(FieldEncoding.LENGTH_DELIMITED, AdReport.class);
        }

        @Override
        public int encodedSize(AdReport value) {
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.report_urls)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.api_urls)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.sdk_urls)
                + ProtoAdapter.INT32.encodedSizeWithTag(4, value.report_begin)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdReport value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.report_urls);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.api_urls);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.sdk_urls);
            if (value.report_begin != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.report_begin);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdReport decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.report_urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.api_urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.sdk_urls.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.report_begin(ProtoAdapter.INT32.decode(reader)); break;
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
        public AdReport redact(AdReport value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
