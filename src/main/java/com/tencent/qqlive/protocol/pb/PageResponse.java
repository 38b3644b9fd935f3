/*
 * Holds one page of a paged response as an immutable Wire protobuf message: flags for a next and a
 * previous page, string-to-string context and reporting maps, a list of Module entries and two
 * nested messages. Instances come either from the Builder, which starts every map and list empty
 * and mutable, or from ProtoAdapter_PageResponse.decode, which fills a Builder tag by tag and then
 * calls build. The constructor freezes each collection into an immutable copy, and newBuilder
 * copies them back into mutable ones, so a built message never changes. encodedSize and encode
 * walk the same fields in tag order with the same null checks, and any tag outside 1 to 10 is kept
 * as raw bytes and written back after the known fields.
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
import java.util.List;
import java.util.Map;

public final class PageResponse extends Message<PageResponse, PageResponse.Builder> {
    /**
     * Single codec for this type; every instance hands it to Message in its constructor, and
     * encoding, decoding, sizing and redaction all go through it.
     */
    public static final ProtoAdapter<PageResponse> ADAPTER = new ProtoAdapter_PageResponse();

    public static final Boolean DEFAULT_HAS_NEXT_PAGE = false;

    public static final String DEFAULT_REPORT_PAGE_ID = "";

    public static final Boolean DEFAULT_HAS_PRE_PAGE = false;

    private static final long serialVersionUID = 0L;

    /**
     * 是否有下一页
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;

    /**
     * 页面级上下文
     */
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    /**
     * 要展示的模块列表
     */
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER")
    public final List<Module> modules;

    /**
     * Nested message at tag 4; left null when absent on the wire, and replaced by its own redacted
     * form in redact.
     */
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.StyleCollectionCheckResult#ADAPTER")
    public final StyleCollectionCheckResult style_collection_check_result;

    /**
     * 本页面的上报页面ID
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_page_id;

    /**
     * 上报字段字典
     */
    @WireField(tag = 6, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    /**
     * 本次请求的额外信息
     */
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;

    /**
     * 请求上下文
     */
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> request_context;

    /**
     * 是否有上一页
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_pre_page;

    /**
     * 上一页页面级上下文
     */
    @WireField(tag = 10, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> pre_page_context;

    /**
     * Form for messages with no unrecognized tags; passes ByteString.EMPTY as the unknown bytes.
     */
    public PageResponse(Boolean has_next_page, Map<String, String> page_context, List<Module> modules, StyleCollectionCheckResult style_collection_check_result, String report_page_id, Map<String, String> report_dict, ExtraData extra_data, Map<String, String> request_context, Boolean has_pre_page, Map<String, String> pre_page_context) {
        this(has_next_page, page_context, modules, style_collection_check_result, report_page_id, report_dict, extra_data, request_context, has_pre_page, pre_page_context, ByteString.EMPTY);
    }

    public PageResponse(Boolean has_next_page, Map<String, String> page_context, List<Module> modules, StyleCollectionCheckResult style_collection_check_result, String report_page_id, Map<String, String> report_dict, ExtraData extra_data, Map<String, String> request_context, Boolean has_pre_page, Map<String, String> pre_page_context, ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes for unknownFields() and for
        // serialization.
        super(ADAPTER, unknownFields);
        this.has_next_page = has_next_page;
        // Each collection is copied into an immutable one, so later edits to the caller's or a
        // Builder's map or list do not reach this message; Wire's immutableCopyOf throws
        // NullPointerException naming the field when given null, which lets equals, hashCode and
        // toString use the collection fields without null checks.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
        this.modules = Internal.immutableCopyOf("modules", modules);
        this.style_collection_check_result = style_collection_check_result;
        this.report_page_id = report_page_id;
        this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
        this.extra_data = extra_data;
        this.request_context = Internal.immutableCopyOf("request_context", request_context);
        this.has_pre_page = has_pre_page;
        this.pre_page_context = Internal.immutableCopyOf("pre_page_context", pre_page_context);
    }

    @Override
    public Builder newBuilder() {
        // Collections are copied into fresh mutable ones so the caller can edit the builder
        // without touching this message; scalars and nested messages are shared as they are, since
        // they are immutable.
        Builder builder = new Builder();
        builder.has_next_page = has_next_page;
        builder.page_context = Internal.copyOf("page_context", page_context);
        builder.modules = Internal.copyOf("modules", modules);
        builder.style_collection_check_result = style_collection_check_result;
        builder.report_page_id = report_page_id;
        builder.report_dict = Internal.copyOf("report_dict", report_dict);
        builder.extra_data = extra_data;
        builder.request_context = Internal.copyOf("request_context", request_context);
        builder.has_pre_page = has_pre_page;
        builder.pre_page_context = Internal.copyOf("pre_page_context", pre_page_context);
        // Carries the unrecognized bytes over so a rebuilt message still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PageResponse)) return false;
        PageResponse o = (PageResponse) other;
        // Collections are compared with equals directly because the constructor never leaves them
        // null, while nullable fields go through Internal.equals, where two nulls match; unknown
        // bytes count too, so messages differing only in unrecognized tags are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(has_next_page, o.has_next_page)
                && page_context.equals(o.page_context)
                && modules.equals(o.modules)
                && Internal.equals(style_collection_check_result, o.style_collection_check_result)
                && Internal.equals(report_page_id, o.report_page_id)
                && report_dict.equals(o.report_dict)
                && Internal.equals(extra_data, o.extra_data)
                && request_context.equals(o.request_context)
                && Internal.equals(has_pre_page, o.has_pre_page)
                && pre_page_context.equals(o.pre_page_context);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call. Fields fold in declaration
        // order with multiplier 37, a null adding 0: if the unknown bytes hash to 5 and
        // has_next_page is null, the running value is 5*37+0 = 185 before page_context is added.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (has_next_page != null ? has_next_page.hashCode() : 0);
            result = result * 37 + page_context.hashCode();
            result = result * 37 + modules.hashCode();
            result = result * 37 + (style_collection_check_result != null ? style_collection_check_result.hashCode() : 0);
            result = result * 37 + (report_page_id != null ? report_page_id.hashCode() : 0);
            result = result * 37 + report_dict.hashCode();
            result = result * 37 + (extra_data != null ? extra_data.hashCode() : 0);
            result = result * 37 + request_context.hashCode();
            result = result * 37 + (has_pre_page != null ? has_pre_page.hashCode() : 0);
            result = result * 37 + pre_page_context.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only set fields are appended, each behind a ", " prefix.
        StringBuilder builder = new StringBuilder();
        if (has_next_page != null) builder.append(", has_next_page=").append(has_next_page);
        if (!page_context.isEmpty()) builder.append(", page_context=").append(page_context);
        if (!modules.isEmpty()) builder.append(", modules=").append(modules);
        if (style_collection_check_result != null)
            builder.append(", style_collection_check_result=").append(style_collection_check_result);
        if (report_page_id != null)
            builder.append(", report_page_id=").append(report_page_id);
        if (!report_dict.isEmpty()) builder.append(", report_dict=").append(report_dict);
        if (extra_data != null) builder.append(", extra_data=").append(extra_data);
        if (!request_context.isEmpty())
            builder.append(", request_context=").append(request_context);
        if (has_pre_page != null) builder.append(", has_pre_page=").append(has_pre_page);
        if (!pre_page_context.isEmpty())
            builder.append(", pre_page_context=").append(pre_page_context);
        // replace(0, 2, ...) swaps the first ", " for the class name: has_next_page=true alone
        // gives PageResponse{has_next_page=true}, and a message with nothing set gives
        // PageResponse{} because StringBuilder.replace clamps the end index to the empty length.
        return builder.replace(0, 2, "PageResponse{").append('}').toString();
    }

    /**
     * Mutable accumulator for PageResponse; its public fields may be set directly, as decode does
     * for the collections, or through the chained setters.
     */
    public static final class Builder extends Message.Builder<PageResponse, Builder> {
        public Boolean has_next_page;

        public Map<String, String> page_context;

        public List<Module> modules;

        public StyleCollectionCheckResult style_collection_check_result;

        public String report_page_id;

        public Map<String, String> report_dict;

        public ExtraData extra_data;

        public Map<String, String> request_context;

        public Boolean has_pre_page;

        public Map<String, String> pre_page_context;

        /**
         * Every collection starts empty and mutable so decode can add to it in place and build
         * never receives a null collection unless a caller assigns one directly.
         */
        public Builder() {
            page_context = Internal.newMutableMap();
            modules = Internal.newMutableList();
            report_dict = Internal.newMutableMap();
            request_context = Internal.newMutableMap();
            pre_page_context = Internal.newMutableMap();
        }

        /**
         * 是否有下一页
         */
        public Builder has_next_page(Boolean has_next_page) {
            this.has_next_page = has_next_page;
            return this;
        }

        /**
         * 页面级上下文
         */
        public Builder page_context(Map<String, String> page_context) {
            // Throws NullPointerException for a null map or a null key or value; the map is kept
            // by reference until build copies it.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        /**
         * 要展示的模块列表
         */
        public Builder modules(List<Module> modules) {
            // Throws NullPointerException for a null list or a null element, so the built message
            // never holds a null Module.
            Internal.checkElementsNotNull(modules);
            this.modules = modules;
            return this;
        }

        public Builder style_collection_check_result(StyleCollectionCheckResult style_collection_check_result) {
            this.style_collection_check_result = style_collection_check_result;
            return this;
        }

        /**
         * 本页面的上报页面ID
         */
        public Builder report_page_id(String report_page_id) {
            this.report_page_id = report_page_id;
            return this;
        }

        /**
         * 上报字段字典
         */
        public Builder report_dict(Map<String, String> report_dict) {
            // Same null checks as page_context.
            Internal.checkElementsNotNull(report_dict);
            this.report_dict = report_dict;
            return this;
        }

        /**
         * 本次请求的额外信息
         */
        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        /**
         * 请求上下文
         */
        public Builder request_context(Map<String, String> request_context) {
            // Same null checks as page_context.
            Internal.checkElementsNotNull(request_context);
            this.request_context = request_context;
            return this;
        }

        /**
         * 是否有上一页
         */
        public Builder has_pre_page(Boolean has_pre_page) {
            this.has_pre_page = has_pre_page;
            return this;
        }

        /**
         * 上一页页面级上下文
         */
        public Builder pre_page_context(Map<String, String> pre_page_context) {
            // Same null checks as page_context.
            Internal.checkElementsNotNull(pre_page_context);
            this.pre_page_context = pre_page_context;
            return this;
        }

        @Override
        public PageResponse build() {
            // Unknown bytes gathered through addUnknownField or addUnknownFields are assembled
            // here; because the constructor copies the collections, the builder can be edited
            // again without changing the built message.
            return new PageResponse(has_next_page, page_context, modules, style_collection_check_result, report_page_id, report_dict, extra_data, request_context, has_pre_page, pre_page_context, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PageResponse extends ProtoAdapter<PageResponse> {
        /**
         * One adapter per map field; each writes every entry as its own key/value record under the
         * field's tag, which is why decode merges entries one at a time.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<String, String>> request_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<String, String>> pre_page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_PageResponse() {
            // LENGTH_DELIMITED because a PageResponse nested in another message is written as a
            // length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PageResponse.class);
        }

        @Override
        public int encodedSize(PageResponse value) {
            // Must equal exactly what encode writes, with the same null skips, because this size
            // becomes the length prefix when the message is nested; the maps and the module list
            // are always passed, since their adapters yield 0 bytes for an empty collection.
            return (value.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_next_page) : 0)
                    + page_context.encodedSizeWithTag(2, value.page_context)
                    + Module.ADAPTER.asRepeated().encodedSizeWithTag(3, value.modules)
                    + (value.style_collection_check_result != null ? StyleCollectionCheckResult.ADAPTER.encodedSizeWithTag(4, value.style_collection_check_result) : 0)
                    + (value.report_page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.report_page_id) : 0)
                    + report_dict.encodedSizeWithTag(6, value.report_dict)
                    + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(7, value.extra_data) : 0)
                    + request_context.encodedSizeWithTag(8, value.request_context)
                    + (value.has_pre_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_pre_page) : 0)
                    + pre_page_context.encodedSizeWithTag(10, value.pre_page_context)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PageResponse value) throws IOException {
            // Known fields go out in tag order and the retained unknown bytes last, so re-encoding
            // a decoded message can move unknown tags after the known ones.
            if (value.has_next_page != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_next_page);
            page_context.encodeWithTag(writer, 2, value.page_context);
            Module.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.modules);
            if (value.style_collection_check_result != null)
                StyleCollectionCheckResult.ADAPTER.encodeWithTag(writer, 4, value.style_collection_check_result);
            if (value.report_page_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.report_page_id);
            report_dict.encodeWithTag(writer, 6, value.report_dict);
            if (value.extra_data != null)
                ExtraData.ADAPTER.encodeWithTag(writer, 7, value.extra_data);
            request_context.encodeWithTag(writer, 8, value.request_context);
            if (value.has_pre_page != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_pre_page);
            pre_page_context.encodeWithTag(writer, 10, value.pre_page_context);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PageResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound reading to this message's bytes, and nextTag
            // returns -1 once that range is used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Scalar and nested fields are overwritten by each occurrence, so when a
                        // tag appears twice the last value wins.
                        builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        // Each map occurrence on the wire decodes to one entry that is merged in;
                        // a repeated key keeps the later value.
                        builder.page_context.putAll(page_context.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 occurrence appends one Module, keeping wire order.
                        builder.modules.add(Module.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.style_collection_check_result(StyleCollectionCheckResult.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.report_page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.report_dict.putAll(report_dict.decode(reader));
                        break;
                    case 7:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.request_context.putAll(request_context.decode(reader));
                        break;
                    case 9:
                        builder.has_pre_page(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.pre_page_context.putAll(pre_page_context.decode(reader));
                        break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // kept as unknown fields, so encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the range opened by beginMessage and must get the token it returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PageResponse redact(PageResponse value) {
            // Works on a builder copy so the input is untouched: each Module and both nested
            // messages are replaced by their redacted forms, scalar and map fields are kept
            // unchanged, and unknown bytes are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.modules, Module.ADAPTER);
            if (builder.style_collection_check_result != null)
                builder.style_collection_check_result = StyleCollectionCheckResult.ADAPTER.redact(builder.style_collection_check_result);
            if (builder.extra_data != null)
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
