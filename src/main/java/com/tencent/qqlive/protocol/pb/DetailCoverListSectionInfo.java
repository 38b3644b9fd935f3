/*
 * Immutable protobuf message that groups three nested messages, a map from int32 keys to Operation
 * messages, and a string, with a Builder for construction and a private adapter for the wire. The
 * decoder fills a Builder field by field and merges each tag-4 entry into the builder's map; build
 * then hands everything to the constructor, which freezes the map. Unlike the other fields,
 * operation_map is never null once constructed, so equals, hashCode, encode and toString use it
 * without null checks. Redaction recurses into the nested messages and the map values, and drops
 * unknown fields.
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
import java.util.Map;

public final class DetailCoverListSectionInfo extends Message<DetailCoverListSectionInfo, DetailCoverListSectionInfo.Builder> {
    public static final ProtoAdapter<DetailCoverListSectionInfo> ADAPTER = new ProtoAdapter_DetailCoverListSectionInfo();

    public static final String DEFAULT_FOCUS_VIDEO_SECTION_KEY = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.DetailCoverSectionBaseInfo#ADAPTER", tag = 1)
    public final DetailCoverSectionBaseInfo base_info;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.DetailSectionUIInfo#ADAPTER", tag = 2)
    public final DetailSectionUIInfo ui_info;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.DetailSectionNextPageInfo#ADAPTER", tag = 3)
    public final DetailSectionNextPageInfo next_page_info;
    /**
     * On the wire each map entry is its own tag-4 record, which is why decode merges with putAll
     * instead of replacing the map.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Map<Integer, Operation> operation_map;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String focus_video_section_key;

    /**
     * Form for messages built by hand, with no unknown fields; the map must not be null because
     * the main constructor copies it.
     */
    public DetailCoverListSectionInfo(DetailCoverSectionBaseInfo detailCoverSectionBaseInfo, DetailSectionUIInfo detailSectionUIInfo, DetailSectionNextPageInfo detailSectionNextPageInfo, Map<Integer, Operation> map, String focusVideoSectionKey) {
        this(detailCoverSectionBaseInfo, detailSectionUIInfo, detailSectionNextPageInfo, map, focusVideoSectionKey, ByteString.EMPTY);
    }

    public DetailCoverListSectionInfo(DetailCoverSectionBaseInfo detailCoverSectionBaseInfo, DetailSectionUIInfo detailSectionUIInfo, DetailSectionNextPageInfo detailSectionNextPageInfo, Map<Integer, Operation> map, String focusVideoSectionKey, ByteString byteString) {
        super(ADAPTER, byteString);
        this.base_info = detailCoverSectionBaseInfo;
        this.ui_info = detailSectionUIInfo;
        this.next_page_info = detailSectionNextPageInfo;
        // Keeps an unmodifiable copy, so later changes to the caller's or builder's map do not
        // reach this message.
        this.operation_map = Internal.immutableCopyOf("operation_map", map);
        this.focus_video_section_key = focusVideoSectionKey;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.base_info = this.base_info;
        builder.ui_info = this.ui_info;
        builder.next_page_info = this.next_page_info;
        // Gives the builder a mutable copy, so builder edits and the in-place rewriting in redact
        // leave this message's map unchanged.
        builder.operation_map = Internal.copyOf("operation_map", this.operation_map);
        builder.focus_video_section_key = this.focus_video_section_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCoverListSectionInfo)) {
            return false;
        }
        DetailCoverListSectionInfo detailCoverListSectionInfo = (DetailCoverListSectionInfo) obj;
        // operation_map is compared with its own equals because it is never null here; maps with
        // the same entries are equal whatever their insertion order.
        if (!(unknownFields().equals(detailCoverListSectionInfo.unknownFields()) && Internal.equals(this.base_info, detailCoverListSectionInfo.base_info) && Internal.equals(this.ui_info, detailCoverListSectionInfo.ui_info) && Internal.equals(this.next_page_info, detailCoverListSectionInfo.next_page_info) && this.operation_map.equals(detailCoverListSectionInfo.operation_map) && Internal.equals(this.focus_video_section_key, detailCoverListSectionInfo.focus_video_section_key))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same caching as the inherited field expects: 0 means not computed, so a true hash of 0
        // is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int focusKeyHash = 0;
        // Folds unknown fields, the three nested messages and the map as h = h*37 + part, null
        // messages adding 0; an empty map still takes part with its java.util.Map hash of 0.
        int partialHash = ((((((((unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + (this.ui_info != null ? this.ui_info.hashCode() : 0)) * 37) + (this.next_page_info != null ? this.next_page_info.hashCode() : 0)) * 37) + this.operation_map.hashCode()) * 37;
        if (this.focus_video_section_key != null) {
            focusKeyHash = this.focus_video_section_key.hashCode();
        }
        this.hashCode = partialHash + focusKeyHash;
        return partialHash + focusKeyHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.base_info != null) {
            sb.append(", base_info=");
            sb.append(this.base_info);
        }
        if (this.ui_info != null) {
            sb.append(", ui_info=");
            sb.append(this.ui_info);
        }
        if (this.next_page_info != null) {
            sb.append(", next_page_info=");
            sb.append(this.next_page_info);
        }
        // An empty map is left out instead of printed as {}, matching how null fields are skipped
        // before the leading ", " is replaced by the prefix.
        if (!this.operation_map.isEmpty()) {
            sb.append(", operation_map=");
            sb.append(this.operation_map);
        }
        if (this.focus_video_section_key != null) {
            sb.append(", focus_video_section_key=");
            sb.append(this.focus_video_section_key);
        }
        StringBuilder replace = sb.replace(0, 2, "DetailCoverListSectionInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DetailCoverListSectionInfo, Builder> {
        public DetailCoverSectionBaseInfo base_info;
        public String focus_video_section_key;
        public DetailSectionNextPageInfo next_page_info;
        /**
         * Starts as an empty mutable map so decode can putAll into it; the operation_map setter
         * instead stores the caller's map itself.
         */
        public Map<Integer, Operation> operation_map = Internal.newMutableMap();
        public DetailSectionUIInfo ui_info;

        public Builder base_info(DetailCoverSectionBaseInfo detailCoverSectionBaseInfo) {
            this.base_info = detailCoverSectionBaseInfo;
            return this;
        }

        public Builder ui_info(DetailSectionUIInfo detailSectionUIInfo) {
            this.ui_info = detailSectionUIInfo;
            return this;
        }

        public Builder next_page_info(DetailSectionNextPageInfo detailSectionNextPageInfo) {
            this.next_page_info = detailSectionNextPageInfo;
            return this;
        }

        public Builder operation_map(Map<Integer, Operation> map) {
            // Throws if the map holds a null key or value, so a bad entry fails at the setter
            // rather than later at build or encode.
            Internal.checkElementsNotNull(map);
            this.operation_map = map;
            return this;
        }

        public Builder focus_video_section_key(String focusVideoSectionKey) {
            this.focus_video_section_key = focusVideoSectionKey;
            return this;
        }

        public DetailCoverListSectionInfo build() {
            return new DetailCoverListSectionInfo(this.base_info, this.ui_info, this.next_page_info, this.operation_map, this.focus_video_section_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DetailCoverListSectionInfo extends ProtoAdapter<DetailCoverListSectionInfo> {
        /**
         * Built once per adapter and shared by encodedSize, encode and decode, so all three treat
         * tag 4 as one key/value record per entry.
         */
        private final ProtoAdapter<Map<Integer, Operation>> operation_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Operation.ADAPTER);

        ProtoAdapter_DetailCoverListSectionInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailCoverListSectionInfo.class);
        }

        public int encodedSize(DetailCoverListSectionInfo detailCoverListSectionInfo) {
            // The map part has no null check because the field is never null; an empty map adds 0
            // bytes since no entry records are written.
            return (detailCoverListSectionInfo.base_info != null ? DetailCoverSectionBaseInfo.ADAPTER.encodedSizeWithTag(1, detailCoverListSectionInfo.base_info) : 0) + (detailCoverListSectionInfo.ui_info != null ? DetailSectionUIInfo.ADAPTER.encodedSizeWithTag(2, detailCoverListSectionInfo.ui_info) : 0) + (detailCoverListSectionInfo.next_page_info != null ? DetailSectionNextPageInfo.ADAPTER.encodedSizeWithTag(3, detailCoverListSectionInfo.next_page_info) : 0) + this.operation_map.encodedSizeWithTag(4, detailCoverListSectionInfo.operation_map) + (detailCoverListSectionInfo.focus_video_section_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, detailCoverListSectionInfo.focus_video_section_key) : 0) + detailCoverListSectionInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, DetailCoverListSectionInfo detailCoverListSectionInfo) throws IOException {
            if (detailCoverListSectionInfo.base_info != null) {
                DetailCoverSectionBaseInfo.ADAPTER.encodeWithTag(writer, 1, detailCoverListSectionInfo.base_info);
            }
            if (detailCoverListSectionInfo.ui_info != null) {
                DetailSectionUIInfo.ADAPTER.encodeWithTag(writer, 2, detailCoverListSectionInfo.ui_info);
            }
            if (detailCoverListSectionInfo.next_page_info != null) {
                DetailSectionNextPageInfo.ADAPTER.encodeWithTag(writer, 3, detailCoverListSectionInfo.next_page_info);
            }
            // Writes one tag-4 record per entry in the map's iteration order; an empty map writes
            // nothing.
            this.operation_map.encodeWithTag(writer, 4, detailCoverListSectionInfo.operation_map);
            if (detailCoverListSectionInfo.focus_video_section_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, detailCoverListSectionInfo.focus_video_section_key);
            }
            writer.writeBytes(detailCoverListSectionInfo.unknownFields());
        }

        /**
         * Loops until nextTag returns -1; nested messages are read by their own adapters, and a
         * repeated non-map tag overwrites the earlier value.
         */
        public DetailCoverListSectionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.base_info(DetailCoverSectionBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.ui_info(DetailSectionUIInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.next_page_info(DetailSectionNextPageInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            // Each tag-4 record decodes to one entry that is merged in, so when a
                            // key appears twice the later Operation wins.
                            builder.operation_map.putAll(this.operation_map.decode(reader));
                            break;
                        case 5:
                            builder.focus_video_section_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are kept raw with their encoding, so encode writes
                            // them back and equals counts them.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * Works on the builder's mutable copies: each non-null nested message is replaced by its
         * redacted form, every map value is redacted in place, and unknown fields are cleared
         * before rebuilding.
         */
        public DetailCoverListSectionInfo redact(DetailCoverListSectionInfo detailCoverListSectionInfo) {
            Builder newBuilder = detailCoverListSectionInfo.newBuilder();
            if (newBuilder.base_info != null) {
                newBuilder.base_info = DetailCoverSectionBaseInfo.ADAPTER.redact(newBuilder.base_info);
            }
            if (newBuilder.ui_info != null) {
                newBuilder.ui_info = DetailSectionUIInfo.ADAPTER.redact(newBuilder.ui_info);
            }
            if (newBuilder.next_page_info != null) {
                newBuilder.next_page_info = DetailSectionNextPageInfo.ADAPTER.redact(newBuilder.next_page_info);
            }
            Internal.redactElements(newBuilder.operation_map, Operation.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
