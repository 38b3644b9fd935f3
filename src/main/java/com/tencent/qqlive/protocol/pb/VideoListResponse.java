/*
 * Defines an immutable Wire message for one page of results. It holds a list of Module messages
 * (tag 1), an optional has_next_page flag (tag 2), two string maps, page_context (tag 3) and
 * report_dict (tag 5), an optional report_page_id string (tag 4) and an optional nested ExtraData
 * (tag 6). Builder stages values, and build() passes them to the constructor, which freezes copies
 * of the list and maps; newBuilder() returns mutable copies. The nested adapter writes fields in
 * tag order, reads them in any order, and keeps unrecognised tags as unknown bytes.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class VideoListResponse extends Message<VideoListResponse, VideoListResponse.Builder> {
    public static final ProtoAdapter<VideoListResponse> ADAPTER = new ProtoAdapter_VideoListResponse();
    /**
     * build() does not apply these defaults. An unset report_page_id or has_next_page stays null
     * and is left out on encode.
     */
    public static final String DEFAULT_REPORT_PAGE_ID = "";
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;

    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;

    /**
     * Null means the flag was absent. An explicit false is still written, because encode tests for
     * null, not for the default value.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;

    /**
     * Never null; empty when no modules arrived. The list keeps the order in which tag-1 records
     * appeared in the input.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Module#ADAPTER")
    public final List<Module> modules;

    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    @WireField(tag = 5, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_page_id;

    /**
     * Scalar and message fields start null, while collections start empty and mutable so decode
     * can add to them in place.
     */
    public static final class Builder extends Message.Builder<VideoListResponse, Builder> {
        public ExtraData extra_data;
        public Boolean has_next_page;
        public List<Module> modules = Internal.newMutableList();
        public Map<String, String> page_context = Internal.newMutableMap();
        public Map<String, String> report_dict = Internal.newMutableMap();
        public String report_page_id;

        /**
         * Rejects a null list or null elements and keeps the caller's list itself; build() makes
         * the copy through the constructor.
         */
        public Builder modules(List<Module> list) {
            Internal.checkElementsNotNull(list);
            this.modules = list;
            return this;
        }

        public Builder has_next_page(Boolean bool) {
            this.has_next_page = bool;
            return this;
        }

        public Builder page_context(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.page_context = map;
            return this;
        }

        public Builder report_page_id(String str) {
            this.report_page_id = str;
            return this;
        }

        public Builder report_dict(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder extra_data(ExtraData extraData) {
            this.extra_data = extraData;
            return this;
        }

        @Override
        public VideoListResponse build() {
            // Arguments follow tags 1 to 6 in order. The constructor copies the list and maps, so
            // the builder can be reused without affecting this message.
            return new VideoListResponse(this.modules, this.has_next_page, this.page_context, this.report_page_id, this.report_dict, this.extra_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoListResponse extends ProtoAdapter<VideoListResponse> {
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_VideoListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoListResponse.class);
        }

        @Override
        public int encodedSize(VideoListResponse videoListResponse) {
            // Split over three lines, but the total is the sum of every present field's tagged
            // size plus the unknown bytes, and null optional fields add 0. For example,
            // has_next_page=true adds 2 bytes: one key byte and one varint byte. This must match
            // encode() exactly, since it serves as the length prefix when the message is nested.
            int encodedSizeWithTag = (Module.ADAPTER.asRepeated().encodedSizeWithTag(1, videoListResponse.modules) + (videoListResponse.has_next_page != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, videoListResponse.has_next_page) : 0)) + this.page_context.encodedSizeWithTag(3, videoListResponse.page_context);
            int encodedSizeWithTag2 = (videoListResponse.report_page_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, videoListResponse.report_page_id) : 0)
                    + (videoListResponse.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(6, videoListResponse.extra_data) : 0);
            return (encodedSizeWithTag2 + (encodedSizeWithTag + this.report_dict.encodedSizeWithTag(5, videoListResponse.report_dict))) + videoListResponse.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoListResponse videoListResponse) throws IOException {
            // asRepeated writes one tag-1 record per module, each with its own length prefix; an
            // empty list writes nothing.
            Module.ADAPTER.asRepeated().encodeWithTag(writer, 1, videoListResponse.modules);
            if (videoListResponse.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, videoListResponse.has_next_page);
            }
            this.page_context.encodeWithTag(writer, 3, videoListResponse.page_context);
            if (videoListResponse.report_page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, videoListResponse.report_page_id);
            }
            this.report_dict.encodeWithTag(writer, 5, videoListResponse.report_dict);
            if (videoListResponse.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 6, videoListResponse.extra_data);
            }
            // Unknown bytes are written last, after every known field.
            writer.writeBytes(videoListResponse.unknownFields());
        }

        @Override
        public VideoListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means this message's bytes are used up. The loop exits so that endMessage
                // runs before build.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Each tag-1 record is one module, appended in the order it arrives.
                        builder.modules.add(Module.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // A scalar setter overwrites, so if tag 2 appears twice, the last value
                        // wins.
                        builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        // Map entries arrive one per record and are merged; a repeated key keeps
                        // the last value.
                        builder.page_context.putAll(this.page_context.decode(reader));
                        break;
                    case 4:
                        builder.report_page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    case 6:
                        // A second tag-6 record replaces the ExtraData read earlier instead of
                        // being combined with it.
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded with the raw adapter for their wire type
                        // and kept, so re-encoding does not lose them.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public VideoListResponse redact(VideoListResponse videoListResponse) {
            Builder newBuilder = videoListResponse.newBuilder();
            // Redacts each module in place on the builder's copy of the list, so the source
            // message is untouched. ExtraData gets the same treatment through its own adapter. The
            // maps, flag and page id pass through as they are, and only unknown fields are
            // dropped.
            Internal.redactElements(newBuilder.modules, Module.ADAPTER);
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public VideoListResponse(List<Module> list, Boolean bool, Map<String, String> map, String str, Map<String, String> map2, ExtraData extraData) {
        // Convenience form with no unknown fields.
        this(list, bool, map, str, map2, extraData, ByteString.EMPTY);
    }

    public VideoListResponse(List<Module> list, Boolean bool, Map<String, String> map, String str, Map<String, String> map2, ExtraData extraData, ByteString byteString) {
        super(ADAPTER, byteString);
        // Each collection is stored as an unmodifiable copy, labelled by name if the argument is
        // null; scalars and extra_data are stored as given.
        this.modules = Internal.immutableCopyOf("modules", list);
        this.has_next_page = bool;
        this.page_context = Internal.immutableCopyOf("page_context", map);
        this.report_page_id = str;
        this.report_dict = Internal.immutableCopyOf("report_dict", map2);
        this.extra_data = extraData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The collections become mutable copies, while extra_data is shared by reference with the
        // builder.
        builder.modules = Internal.copyOf("modules", this.modules);
        builder.has_next_page = this.has_next_page;
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.report_page_id = this.report_page_id;
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.extra_data = this.extra_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoListResponse)) {
            return false;
        }
        VideoListResponse videoListResponse = (VideoListResponse) obj;
        // Internal.equals accepts nulls on either side. Unknown fields take part as well, so
        // differing unrecognised bytes make two messages unequal.
        if (unknownFields().equals(videoListResponse.unknownFields()) && this.modules.equals(videoListResponse.modules) && Internal.equals(this.has_next_page, videoListResponse.has_next_page) && this.page_context.equals(videoListResponse.page_context) && Internal.equals(this.report_page_id, videoListResponse.report_page_id) && this.report_dict.equals(videoListResponse.report_dict) && Internal.equals(this.extra_data, videoListResponse.extra_data)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field; a value of 0 forces recomputation.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields fold into a base-37 polynomial in the order unknown, modules, flag, context, page
        // id, dict, extra data, with null counting as 0. For example, has_next_page=true
        // contributes 1231 * 37^4, and int overflow simply wraps.
        i = (unknownFields().hashCode() * 37) + this.modules.hashCode();
        int i2 = (this.has_next_page != null ? this.has_next_page.hashCode() : 0) + (i * 37);
        i = ((i2 * 37) + this.page_context.hashCode()) * 37;
        i2 = (this.report_page_id != null ? this.report_page_id.hashCode() : 0) + i;
        i = ((i2 * 37) + this.report_dict.hashCode()) * 37;
        i2 = this.extra_data != null ? this.extra_data.hashCode() : 0;
        i = i2 + i;
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Empty collections and null fields are omitted. A response with only has_next_page=false
        // prints as VideoListResponse{has_next_page=false}.
        if (!this.modules.isEmpty()) {
            stringBuilder.append(", modules=").append(this.modules);
        }
        if (this.has_next_page != null) {
            stringBuilder.append(", has_next_page=").append(this.has_next_page);
        }
        if (!this.page_context.isEmpty()) {
            stringBuilder.append(", page_context=").append(this.page_context);
        }
        if (this.report_page_id != null) {
            stringBuilder.append(", report_page_id=").append(this.report_page_id);
        }
        if (!this.report_dict.isEmpty()) {
            stringBuilder.append(", report_dict=").append(this.report_dict);
        }
        if (this.extra_data != null) {
            stringBuilder.append(", extra_data=").append(this.extra_data);
        }
        return stringBuilder.replace(0, 2, "VideoListResponse{").append('}').toString();
    }
}
