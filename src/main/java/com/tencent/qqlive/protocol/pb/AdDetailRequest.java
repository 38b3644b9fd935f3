/*
 * Defines the request message for fetching ad detail data and its Wire protobuf adapter, which
 * turns it to and from bytes. A Builder gathers field values, and build() turns them into an
 * immutable message that the adapter's encodedSize and encode walk in tag order 1 to 6. decode
 * reads tags into a fresh Builder until the message ends, and keeps any unrecognised tags so they
 * can be written back unchanged. newBuilder, equals, hashCode and toString all cover the same six
 * fields plus those unknown bytes, so a new field must be added to each of them and to the
 * adapter.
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

public final class AdDetailRequest extends Message<AdDetailRequest, AdDetailRequest.Builder> {
    /**
     * The single adapter instance; the constructor hands it to the superclass, so every message
     * encodes through it.
     */
    public static final ProtoAdapter<AdDetailRequest> ADAPTER = new ProtoAdapter_AdDetailRequest();
    /**
     * DEFAULT_PAGE_CONTEXT and DEFAULT_NEED_DETAIL_PAGE_AD are not substituted anywhere here: an
     * absent field stays null in the built message, so readers must apply the default themselves.
     */
    public static final String DEFAULT_PAGE_CONTEXT = "";
    /**
     * The three PB_ strings name the remote method, service and package for this request; nothing
     * in this class reads them.
     */
    public static final String PB_METHOD_NAME = "getAdDetail";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "adService";
    public static final Boolean DEFAULT_NEED_DETAIL_PAGE_AD = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order; the tag in each annotation, not the field's
     * position, fixes the encoded layout.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ADVideoInfo#ADAPTER")
    public final ADVideoInfo ad_video_info;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdRequestContextInfo#ADAPTER")
    public final AdRequestContextInfo ad_request_context_info;
    /**
     * Repeated field: each element is its own tag-5 record on the wire, and the built message
     * always holds a list here, never null.
     */
    @WireField(tag = 5, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> detail_page_fresh_inside_list;
    /**
     * Map field: each entry travels as a separate tag-6 record holding a string key and an
     * AdSectionInfo value.
     */
    @WireField(tag = 6, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.tencent.qqlive.protocol.pb.AdSectionInfo#ADAPTER")
    public final Map<String, AdSectionInfo> detail_section_info_list;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean need_detail_page_ad;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_context;

    public static final class Builder extends Message.Builder<AdDetailRequest, Builder> {
        public AdRequestContextInfo ad_request_context_info;
        public ADVideoInfo ad_video_info;
        /**
         * Collections start as empty mutable instances so decode can append to them directly
         * without null checks.
         */
        public List<String> detail_page_fresh_inside_list = Internal.newMutableList();
        public Map<String, AdSectionInfo> detail_section_info_list = Internal.newMutableMap();
        public Boolean need_detail_page_ad;
        public String page_context;

        public Builder ad_video_info(ADVideoInfo aDVideoInfo) {
            this.ad_video_info = aDVideoInfo;
            return this;
        }

        public Builder page_context(String str) {
            this.page_context = str;
            return this;
        }

        public Builder ad_request_context_info(AdRequestContextInfo adRequestContextInfo) {
            this.ad_request_context_info = adRequestContextInfo;
            return this;
        }

        public Builder need_detail_page_ad(Boolean bool) {
            this.need_detail_page_ad = bool;
            return this;
        }

        /**
         * The builder keeps the caller's list itself rather than a copy, so later additions
         * through the builder land in that same list; null elements are rejected first.
         */
        public Builder detail_page_fresh_inside_list(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.detail_page_fresh_inside_list = list;
            return this;
        }

        public Builder detail_section_info_list(Map<String, AdSectionInfo> map) {
            Internal.checkElementsNotNull(map);
            this.detail_section_info_list = map;
            return this;
        }

        @Override
        public AdDetailRequest build() {
            // buildUnknownFields gathers every record added by addUnknownField, so unrecognised
            // data survives into the message.
            return new AdDetailRequest(this.ad_video_info, this.page_context, this.ad_request_context_info, this.need_detail_page_ad, this.detail_page_fresh_inside_list, this.detail_section_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdDetailRequest extends ProtoAdapter<AdDetailRequest> {
        /**
         * Built once per adapter and shared by encodedSize, encode and decode for tag 6.
         */
        private final ProtoAdapter<Map<String, AdSectionInfo>> detail_section_info_list = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AdSectionInfo.ADAPTER);

        ProtoAdapter_AdDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AdDetailRequest.class);
        }

        @Override
        public int encodedSize(AdDetailRequest adDetailRequest) {
            // The total must match what encode writes byte for byte; each null field adds 0, and i
            // is reused for tag 3 once its tag-1 value is folded into i3.
            int i;
            int i2 = 0;
            if (adDetailRequest.ad_video_info != null) {
                i = ADVideoInfo.ADAPTER.encodedSizeWithTag(1, adDetailRequest.ad_video_info);
            } else {
                i = 0;
            }
            if (adDetailRequest.page_context != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, adDetailRequest.page_context);
            }
            int i3 = i + i2;
            i = adDetailRequest.ad_request_context_info != null ? AdRequestContextInfo.ADAPTER.encodedSizeWithTag(3, adDetailRequest.ad_request_context_info) : 0;
            // Unknown fields count at their raw byte length because encode appends them verbatim.
            // Example: with only need_detail_page_ad set to true, tag 4 costs one key byte plus
            // one value byte, empty list and map add 0, giving 2.
            return ((((adDetailRequest.need_detail_page_ad != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, adDetailRequest.need_detail_page_ad) : 0) + (i3 + i)) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, adDetailRequest.detail_page_fresh_inside_list)) + this.detail_section_info_list.encodedSizeWithTag(6, adDetailRequest.detail_section_info_list)) + adDetailRequest.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdDetailRequest adDetailRequest) throws IOException {
            if (adDetailRequest.ad_video_info != null) {
                ADVideoInfo.ADAPTER.encodeWithTag(writer, 1, adDetailRequest.ad_video_info);
            }
            if (adDetailRequest.page_context != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adDetailRequest.page_context);
            }
            if (adDetailRequest.ad_request_context_info != null) {
                AdRequestContextInfo.ADAPTER.encodeWithTag(writer, 3, adDetailRequest.ad_request_context_info);
            }
            if (adDetailRequest.need_detail_page_ad != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, adDetailRequest.need_detail_page_ad);
            }
            // Writes one tag-5 record per element; an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, adDetailRequest.detail_page_fresh_inside_list);
            this.detail_section_info_list.encodeWithTag(writer, 6, adDetailRequest.detail_section_info_list);
            // Unknown fields go last, as the raw bytes captured during decode, so data this class
            // does not recognise round-trips.
            writer.writeBytes(adDetailRequest.unknownFields());
        }

        @Override
        public AdDetailRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage to close exactly this
            // message's bytes.
            long beginMessage = reader.beginMessage();
            while (true) {
                // -1 signals that this message's bytes are used up.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Single-valued tags overwrite the builder's field, so if a tag appears
                        // twice the later value wins.
                        builder.ad_video_info(ADVideoInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.page_context(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.ad_request_context_info(AdRequestContextInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.need_detail_page_ad(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        // Appends, so several tag-5 records collect in arrival order.
                        builder.detail_page_fresh_inside_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // Each record decodes to a one-entry map that putAll merges in; a repeated
                        // key keeps the later value.
                        builder.detail_section_info_list.putAll(this.detail_section_info_list.decode(reader));
                        break;
                    default:
                        // For an unknown tag, peeking the wire encoding picks the raw adapter that
                        // consumes exactly that field, and the value is stored for re-encoding.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public AdDetailRequest redact(AdDetailRequest adDetailRequest) {
            // newBuilder gives the builder its own copies of the list and map, so redacting the
            // map in place below leaves the source message untouched.
            Builder newBuilder = adDetailRequest.newBuilder();
            if (newBuilder.ad_video_info != null) {
                newBuilder.ad_video_info = ADVideoInfo.ADAPTER.redact(newBuilder.ad_video_info);
            }
            if (newBuilder.ad_request_context_info != null) {
                newBuilder.ad_request_context_info = AdRequestContextInfo.ADAPTER.redact(newBuilder.ad_request_context_info);
            }
            // Only the map's values are redacted; keys, page_context, need_detail_page_ad and the
            // string list are kept as they are.
            Internal.redactElements(newBuilder.detail_section_info_list, AdSectionInfo.ADAPTER);
            // Unknown fields are dropped entirely, so a redacted message carries no bytes this
            // adapter could not examine.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form for messages with no unknown fields.
     */
    public AdDetailRequest(ADVideoInfo aDVideoInfo, String str, AdRequestContextInfo adRequestContextInfo, Boolean bool, List<String> list, Map<String, AdSectionInfo> map) {
        this(aDVideoInfo, str, adRequestContextInfo, bool, list, map, ByteString.EMPTY);
    }

    public AdDetailRequest(ADVideoInfo aDVideoInfo, String str, AdRequestContextInfo adRequestContextInfo, Boolean bool, List<String> list, Map<String, AdSectionInfo> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ad_video_info = aDVideoInfo;
        this.page_context = str;
        this.ad_request_context_info = adRequestContextInfo;
        this.need_detail_page_ad = bool;
        // Internal.immutableCopyOf makes the message's collections read-only, which is why
        // newBuilder copies them back into mutable ones.
        this.detail_page_fresh_inside_list = Internal.immutableCopyOf("detail_page_fresh_inside_list", list);
        this.detail_section_info_list = Internal.immutableCopyOf("detail_section_info_list", map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ad_video_info = this.ad_video_info;
        builder.page_context = this.page_context;
        builder.ad_request_context_info = this.ad_request_context_info;
        builder.need_detail_page_ad = this.need_detail_page_ad;
        // Mutable copies, so edits through the returned builder never reach this message.
        builder.detail_page_fresh_inside_list = Internal.copyOf("detail_page_fresh_inside_list", this.detail_page_fresh_inside_list);
        builder.detail_section_info_list = Internal.copyOf("detail_section_info_list", this.detail_section_info_list);
        // Unknown fields are carried over so a message rebuilt from this builder keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdDetailRequest)) {
            return false;
        }
        AdDetailRequest adDetailRequest = (AdDetailRequest) obj;
        // Unknown bytes take part in equality, so two messages with identical known fields but
        // different unrecognised data are unequal; Internal.equals handles the nullable fields,
        // and the collections are never null.
        if (unknownFields().equals(adDetailRequest.unknownFields()) && Internal.equals(this.ad_video_info, adDetailRequest.ad_video_info) && Internal.equals(this.page_context, adDetailRequest.page_context) && Internal.equals(this.ad_request_context_info, adDetailRequest.ad_request_context_info) && Internal.equals(this.need_detail_page_ad, adDetailRequest.need_detail_page_ad) && this.detail_page_fresh_inside_list.equals(adDetailRequest.detail_page_fresh_inside_list) && this.detail_section_info_list.equals(adDetailRequest.detail_section_info_list)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose real hash is 0 simply recomputes it each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        int i4;
        int hashCode = unknownFields().hashCode();
        // Starting from the unknown-fields hash, each step multiplies by 37 and adds the next
        // field's hash, with null counting as 0, so the field order here must stay fixed.
        int i5 = hashCode * 37;
        if (this.ad_video_info != null) {
            i2 = this.ad_video_info.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i5 + i2) * 37;
        if (this.page_context != null) {
            i3 = this.page_context.hashCode();
        } else {
            i3 = 0;
        }
        int i6 = (((i2 + i3) * 37) + (this.ad_request_context_info != null ? this.ad_request_context_info.hashCode() : 0)) * 37;
        if (this.need_detail_page_ad != null) {
            i4 = this.need_detail_page_ad.hashCode();
        } else {
            i4 = 0;
        }
        this.hashCode = ((((i6 + i4) * 37) + this.detail_page_fresh_inside_list.hashCode()) * 37) + this.detail_section_info_list.hashCode();
        return this.hashCode;
    }

    @Override
    public String toString() {
        // Each present part starts with ", ". replace(0, 2, ...) then swaps the first separator
        // for the class name, e.g. ", page_context=p" becomes "AdDetailRequest{page_context=p}".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.ad_video_info != null) {
            stringBuilder.append(", ad_video_info=").append(this.ad_video_info);
        }
        if (this.page_context != null) {
            stringBuilder.append(", page_context=").append(this.page_context);
        }
        if (this.ad_request_context_info != null) {
            stringBuilder.append(", ad_request_context_info=").append(this.ad_request_context_info);
        }
        if (this.need_detail_page_ad != null) {
            stringBuilder.append(", need_detail_page_ad=").append(this.need_detail_page_ad);
        }
        if (!this.detail_page_fresh_inside_list.isEmpty()) {
            stringBuilder.append(", detail_page_fresh_inside_list=").append(this.detail_page_fresh_inside_list);
        }
        if (!this.detail_section_info_list.isEmpty()) {
            stringBuilder.append(", detail_section_info_list=").append(this.detail_section_info_list);
        }
        // With nothing appended, replace on the empty builder still yields "AdDetailRequest{}",
        // because an end index past the length is clipped.
        return stringBuilder.replace(0, 2, "AdDetailRequest{").append('}').toString();
    }
}
