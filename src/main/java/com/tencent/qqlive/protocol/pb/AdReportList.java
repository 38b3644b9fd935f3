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

public final class AdReportList extends Message<AdReportList, AdReportList.Builder> {
    public static final ProtoAdapter<AdReportList> ADAPTER = new ProtoAdapter_AdReportList();
    private static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdReport#ADAPTER", label = WireField.Label.REPEATED)
    public final List<AdReport> report_list;
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> reporter_dict;

    public AdReportList(List<AdReport> report_list, Map<String, String> reporter_dict) {
        this(report_list, reporter_dict, ByteString.EMPTY);
    }

    public AdReportList(List<AdReport> report_list, Map<String, String> reporter_dict, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.report_list = Internal.immutableCopyOf("report_list", report_list);
        this.reporter_dict = Internal.immutableCopyOf("reporter_dict", reporter_dict);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.report_list = Internal.copyOf("report_list", report_list);
        builder.reporter_dict = Internal.copyOf("reporter_dict", reporter_dict);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdReportList)) return false;
        AdReportList o = (AdReportList) other;
        return unknownFields().equals(o.unknownFields())
            && report_list.equals(o.report_list)
            && reporter_dict.equals(o.reporter_dict);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + report_list.hashCode();
            result = result * 37 + reporter_dict.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!report_list.isEmpty()) builder.append(", report_list=").append(report_list);
        if (!reporter_dict.isEmpty()) builder.append(", reporter_dict=").append(reporter_dict);
        return builder.replace(0, 2, "AdReportList{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AdReportList, Builder> {
        public List<AdReport> report_list;
        public Map<String, String> reporter_dict;

        public Builder() {
            report_list = Internal.newMutableList();
            reporter_dict = Internal.newMutableMap();
        }

        public Builder report_list(List<AdReport> report_list) {
            Internal.checkElementsNotNull(report_list);
            this.report_list = report_list;
            return this;
        }

        public Builder reporter_dict(Map<String, String> reporter_dict) {
            Internal.checkElementsNotNull(reporter_dict);
            this.reporter_dict = reporter_dict;
            return this;
        }

        @Override
        public AdReportList build() {
            return new AdReportList(report_list, reporter_dict, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdReportList extends ProtoAdapter<AdReportList> {
        private final ProtoAdapter<Map<String, String>> reporter_dict_adapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_AdReportList() {
            super(FieldEncoding.LENGTH_DELIMITED, AdReportList.class);
        }

        @Override
        public int encodedSize(AdReportList value) {
            return AdReport.ADAPTER.asRepeated().encodedSizeWithTag(1, value.report_list)
                + reporter_dict_adapter.encodedSizeWithTag(2, value.reporter_dict)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdReportList value) throws IOException {
            AdReport.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.report_list);
            reporter_dict_adapter.encodeWithTag(writer, 2, value.reporter_dict);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdReportList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.report_list.add(AdReport.ADAPTER.decode(reader)); break;
                    case 2: builder.reporter_dict.putAll(reporter_dict_adapter.decode(reader)); break;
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
        public AdReportList redact(AdReportList value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.report_list, AdReport.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
