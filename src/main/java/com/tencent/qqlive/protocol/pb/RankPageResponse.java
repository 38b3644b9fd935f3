/*
 * Defines the immutable protobuf response for a rank list page: an optional head info, a page
 * style enum, tab modules, a repeated list of Module, a has-next-page flag, a page context string,
 * a report page id, a string map named report_dict and extra data. The nested adapter encodes
 * fields in tag order and skips any scalar or nested field that is null. It then appends the
 * preserved unknown fields. Decoding loops over tags, sending each one to a Builder setter, a list
 * add or a map merge, and builds when the reader reports the end of the message. An unknown
 * page_style value, like any unknown tag, is kept as an unknown field rather than lost. Redaction
 * walks the nested messages with their own adapters.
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

public final class RankPageResponse extends Message<RankPageResponse, RankPageResponse.Builder> {
    public static final ProtoAdapter<RankPageResponse> ADAPTER = new ProtoAdapter_RankPageResponse();
    /**
     * The constructor does not apply these DEFAULT_ constants, and nothing in this class reads
     * them. A field that was never set or decoded stays null.
     */
    public static final RankListPageStyle DEFAULT_PAGE_STYLE = RankListPageStyle.RANK_LIST_PAGE_STYLE_UNSPECIFIED;
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = false;
    public static final String DEFAULT_PAGE_CONTEXT = "";
    public static final String DEFAULT_REPORT_PAGE_ID = "";
    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.RankListHeadInfo#ADAPTER")
    public final RankListHeadInfo user_head_info;

    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.RankListPageStyle#ADAPTER")
    public final RankListPageStyle page_style;

    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.TabModuleInfoList#ADAPTER")
    public final TabModuleInfoList tab_modules;

    /**
     * Repeated field: each tag-4 record on the wire holds one Module, and they are kept in the
     * order they arrive.
     */
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER")
    public final List<Module> modules;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_context;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_page_id;

    /**
     * A map field sent as tag-8 entries. Like modules, it is never null in a built message because
     * the Builder starts it empty.
     */
    @WireField(tag = 8, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    @WireField(tag = 9, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;

    public RankPageResponse(RankListHeadInfo rankListHeadInfo, RankListPageStyle rankListPageStyle, TabModuleInfoList tabModuleInfoList, List<Module> list, Boolean bool, String str, String str2, Map<String, String> map, ExtraData extraData) {
        this(rankListHeadInfo, rankListPageStyle, tabModuleInfoList, list, bool, str, str2, map, extraData, ByteString.EMPTY);
    }

    /**
     * All other construction paths end here. Nullable fields are stored as given, while the list
     * and map go through Internal.immutableCopyOf.
     */
    public RankPageResponse(RankListHeadInfo rankListHeadInfo, RankListPageStyle rankListPageStyle, TabModuleInfoList tabModuleInfoList, List<Module> list, Boolean bool, String str, String str2, Map<String, String> map, ExtraData extraData, ByteString byteString) {
        super(ADAPTER, byteString);
        this.user_head_info = rankListHeadInfo;
        this.page_style = rankListPageStyle;
        this.tab_modules = tabModuleInfoList;
        this.modules = Internal.immutableCopyOf("modules", list);
        this.has_next_page = bool;
        this.page_context = str;
        this.report_page_id = str2;
        this.report_dict = Internal.immutableCopyOf("report_dict", map);
        this.extra_data = extraData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_head_info = this.user_head_info;
        builder.page_style = this.page_style;
        builder.tab_modules = this.tab_modules;
        // The list and map are copied into mutable form, so the builder's add, putAll and
        // redactElements can change them without touching this message.
        builder.modules = Internal.copyOf("modules", this.modules);
        builder.has_next_page = this.has_next_page;
        builder.page_context = this.page_context;
        builder.report_page_id = this.report_page_id;
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.extra_data = this.extra_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RankPageResponse)) {
            return false;
        }
        RankPageResponse rankPageResponse = (RankPageResponse) object;
        // Internal.equals is used for the fields that may be null. The list and map are compared
        // directly, since they always hold an instance.
        return unknownFields().equals(rankPageResponse.unknownFields()) && Internal.equals(this.user_head_info, rankPageResponse.user_head_info) && Internal.equals(this.page_style, rankPageResponse.page_style) && Internal.equals(this.tab_modules, rankPageResponse.tab_modules) && this.modules.equals(rankPageResponse.modules) && Internal.equals(this.has_next_page, rankPageResponse.has_next_page) && Internal.equals(this.page_context, rankPageResponse.page_context) && Internal.equals(this.report_page_id, rankPageResponse.report_page_id) && this.report_dict.equals(rankPageResponse.report_dict) && Internal.equals(this.extra_data, rankPageResponse.extra_data);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash folds each field in tag order as hash = (hash + fieldHash) * 37, and a null
        // field adds 0. The result is cached the same way as in the request, so a value of 0 is
        // recomputed on every call.
        int hashCode = unknownFields().hashCode() * 37;
        hashCode = (hashCode + (this.user_head_info != null ? this.user_head_info.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.page_style != null ? this.page_style.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.tab_modules != null ? this.tab_modules.hashCode() : 0)) * 37;
        hashCode = (hashCode + this.modules.hashCode()) * 37;
        hashCode = (hashCode + (this.has_next_page != null ? this.has_next_page.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.page_context != null ? this.page_context.hashCode() : 0)) * 37;
        hashCode = (hashCode + (this.report_page_id != null ? this.report_page_id.hashCode() : 0)) * 37;
        hashCode = (hashCode + this.report_dict.hashCode()) * 37;
        hashCode = hashCode + (this.extra_data != null ? this.extra_data.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder();
        if (this.user_head_info != null) {
            toString.append(", user_head_info=").append(this.user_head_info);
        }
        if (this.page_style != null) {
            toString.append(", page_style=").append(this.page_style);
        }
        if (this.tab_modules != null) {
            toString.append(", tab_modules=").append(this.tab_modules);
        }
        // Only fields that are set (non-null, or non-empty for the list and map) are shown. Each
        // part starts with ", ", and the replace below swaps the first two characters for the
        // class name and brace.
        if (!this.modules.isEmpty()) {
            toString.append(", modules=").append(this.modules);
        }
        if (this.has_next_page != null) {
            toString.append(", has_next_page=").append(this.has_next_page);
        }
        if (this.page_context != null) {
            toString.append(", page_context=").append(this.page_context);
        }
        if (this.report_page_id != null) {
            toString.append(", report_page_id=").append(this.report_page_id);
        }
        if (!this.report_dict.isEmpty()) {
            toString.append(", report_dict=").append(this.report_dict);
        }
        if (this.extra_data != null) {
            toString.append(", extra_data=").append(this.extra_data);
        }
        return toString.replace(0, 2, "RankPageResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_RankPageResponse extends ProtoAdapter<RankPageResponse> {
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_RankPageResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, RankPageResponse.class);
        }

        @Override
        public int encodedSize(RankPageResponse value) {
            // Every term here must mirror the matching branch in encode. A null field adds no
            // bytes, and the repeated and map adapters give 0 for an empty collection.
            int size = value.user_head_info != null ? RankListHeadInfo.ADAPTER.encodedSizeWithTag(1, value.user_head_info) : 0;
            size += value.page_style != null ? RankListPageStyle.ADAPTER.encodedSizeWithTag(2, value.page_style) : 0;
            size += value.tab_modules != null ? TabModuleInfoList.ADAPTER.encodedSizeWithTag(3, value.tab_modules) : 0;
            // asRepeated sizes every Module in the list, each with its own tag-4 key.
            size += Module.ADAPTER.asRepeated().encodedSizeWithTag(4, value.modules);
            size += value.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_next_page) : 0;
            size += value.page_context != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.page_context) : 0;
            size += value.report_page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.report_page_id) : 0;
            size += this.report_dict.encodedSizeWithTag(8, value.report_dict);
            size += value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(9, value.extra_data) : 0;
            return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RankPageResponse value) throws IOException {
            if (value.user_head_info != null) {
                RankListHeadInfo.ADAPTER.encodeWithTag(writer, 1, value.user_head_info);
            }
            if (value.page_style != null) {
                RankListPageStyle.ADAPTER.encodeWithTag(writer, 2, value.page_style);
            }
            if (value.tab_modules != null) {
                TabModuleInfoList.ADAPTER.encodeWithTag(writer, 3, value.tab_modules);
            }
            // The list and map are written without a null check because built messages always hold
            // them.
            Module.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.modules);
            if (value.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_next_page);
            }
            if (value.page_context != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.page_context);
            }
            if (value.report_page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.report_page_id);
            }
            this.report_dict.encodeWithTag(writer, 8, value.report_dict);
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 9, value.extra_data);
            }
            // Unknown fields are written last. So an unknown page_style value, which decode keeps
            // as an unknown field, moves after tag 9 when the message is encoded again.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RankPageResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed back to endMessage so the reader leaves this nested message
            // at the right boundary.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of this message's fields.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        builder.user_head_info(RankListHeadInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // The enum adapter throws for a value that has no constant in this client.
                        // page_style is then left as it was and the raw number is kept instead.
                        try {
                            builder.page_style(RankListPageStyle.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum value this client does not know is kept as an unknown varint field.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 3:
                        builder.tab_modules(TabModuleInfoList.ADAPTER.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 record appends one Module to the builder's list instead of
                        // replacing it.
                        builder.modules.add(Module.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.page_context(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.report_page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        // Each tag-8 record holds one entry. If a key repeats, the later value
                        // replaces the earlier one.
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    case 9:
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        // For any other tag, the field's encoding is peeked and the raw value is
                        // read with that encoding's adapter, so it can be stored and later
                        // re-emitted.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public RankPageResponse redact(RankPageResponse value) {
            Builder newBuilder = value.newBuilder();
            // Nested messages are redacted by their own adapters. page_style, has_next_page,
            // page_context, report_page_id and report_dict are kept as they are.
            if (newBuilder.user_head_info != null) {
                newBuilder.user_head_info = RankListHeadInfo.ADAPTER.redact(newBuilder.user_head_info);
            }
            if (newBuilder.tab_modules != null) {
                newBuilder.tab_modules = TabModuleInfoList.ADAPTER.redact(newBuilder.tab_modules);
            }
            // Each Module in the builder's list is replaced in place with its redacted form, which
            // needs the mutable list that newBuilder provides.
            Internal.redactElements(newBuilder.modules, Module.ADAPTER);
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            // Unknown fields are dropped too, since their contents cannot be inspected.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<RankPageResponse, Builder> {
        public ExtraData extra_data;
        public Boolean has_next_page;
        public String page_context;
        public RankListPageStyle page_style;
        public String report_page_id;
        public TabModuleInfoList tab_modules;
        public RankListHeadInfo user_head_info;
        /**
         * The list and map start empty, so decoding can add or putAll without a null check.
         * Because the fields are public, direct assignment skips the null-element checks in the
         * setters.
         */
        public List<Module> modules = Internal.newMutableList();
        public Map<String, String> report_dict = Internal.newMutableMap();

        public Builder user_head_info(RankListHeadInfo rankListHeadInfo) {
            this.user_head_info = rankListHeadInfo;
            return this;
        }

        public Builder page_style(RankListPageStyle rankListPageStyle) {
            this.page_style = rankListPageStyle;
            return this;
        }

        public Builder tab_modules(TabModuleInfoList tabModuleInfoList) {
            this.tab_modules = tabModuleInfoList;
            return this;
        }

        public Builder modules(List<Module> list) {
            // Null elements are rejected, and the caller's list is then stored without a copy.
            Internal.checkElementsNotNull(list);
            this.modules = list;
            return this;
        }

        public Builder has_next_page(Boolean bool) {
            this.has_next_page = bool;
            return this;
        }

        public Builder page_context(String str) {
            this.page_context = str;
            return this;
        }

        public Builder report_page_id(String str) {
            this.report_page_id = str;
            return this;
        }

        public Builder report_dict(Map<String, String> map) {
            // Like modules, the map is checked for null keys and values and then stored as the
            // caller's own instance.
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        @Override
        public RankPageResponse build() {
            // Unknown fields collected while decoding, or carried over by newBuilder, are packed
            // into the message here.
            return new RankPageResponse(this.user_head_info, this.page_style, this.tab_modules, this.modules, this.has_next_page, this.page_context, this.report_page_id, this.report_dict, this.extra_data, super.buildUnknownFields());
        }
    }
}
