/*
 * Defines the response message that carries ad detail data, keyed by string, along with paging
 * state, and the Wire protobuf adapter that reads and writes it. Values are gathered in a Builder
 * and frozen by build(). The adapter's encodedSize and encode walk tags 1 to 5 and must agree on
 * every byte, while decode fills a fresh Builder and keeps tags it does not recognise. newBuilder,
 * equals, hashCode and toString each cover the same five fields plus the unknown bytes, so all of
 * them change together.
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

public final class AdDetailResponse extends Message<AdDetailResponse, AdDetailResponse.Builder> {
    public static final ProtoAdapter<AdDetailResponse> ADAPTER = new ProtoAdapter_AdDetailResponse();
    /**
     * Neither default is applied here: a missing page_context or has_next_page stays null, and
     * callers must treat null as "" or false themselves.
     */
    public static final String DEFAULT_PAGE_CONTEXT = "";
    public static final Boolean DEFAULT_HAS_NEXT_PAGE = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    /**
     * Tags are not in declaration order; the annotation tag decides placement on the wire, and
     * encode writes them from 1 to 5.
     */
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.AdResponseInfo#ADAPTER")
    public final AdResponseInfo ad_response_info;
    /**
     * Map field: every entry is written as its own tag-1 record pairing a string key with an
     * AdFeedDetailInfo value.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.tencent.qqlive.protocol.pb.AdFeedDetailInfo#ADAPTER")
    public final Map<String, AdFeedDetailInfo> ad_detail_info_list;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean has_next_page;
    /**
     * Repeated field: one tag-4 record per string, and the list is never null in a built message.
     */
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final List<String> detail_page_fresh_inside_list;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_context;

    public static final class Builder extends Message.Builder<AdDetailResponse, Builder> {
        public AdResponseInfo ad_response_info;
        /**
         * Collections start empty and mutable so decode can merge or append into them straight
         * away.
         */
        public Map<String, AdFeedDetailInfo> ad_detail_info_list = Internal.newMutableMap();
        public List<String> detail_page_fresh_inside_list = Internal.newMutableList();
        public Boolean has_next_page;
        public String page_context;

        /**
         * Stores the caller's map itself, not a copy, after rejecting null entries, so later
         * decoding through this builder alters that same map.
         */
        public Builder ad_detail_info_list(Map<String, AdFeedDetailInfo> map) {
            Internal.checkElementsNotNull(map);
            this.ad_detail_info_list = map;
            return this;
        }

        public Builder page_context(String str) {
            this.page_context = str;
            return this;
        }

        public Builder has_next_page(Boolean bool) {
            this.has_next_page = bool;
            return this;
        }

        public Builder detail_page_fresh_inside_list(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.detail_page_fresh_inside_list = list;
            return this;
        }

        public Builder ad_response_info(AdResponseInfo adResponseInfo) {
            this.ad_response_info = adResponseInfo;
            return this;
        }

        @Override
        public AdDetailResponse build() {
            // Unknown fields recorded through addUnknownField are folded into the message here.
            return new AdDetailResponse(this.ad_detail_info_list, this.page_context, this.has_next_page, this.detail_page_fresh_inside_list, this.ad_response_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdDetailResponse extends ProtoAdapter<AdDetailResponse> {
        /**
         * Created once and reused for sizing, writing and reading tag 1.
         */
        private final ProtoAdapter<Map<String, AdFeedDetailInfo>> ad_detail_info_list = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, AdFeedDetailInfo.ADAPTER);

        ProtoAdapter_AdDetailResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, AdDetailResponse.class);
        }

        @Override
        public int encodedSize(AdDetailResponse adDetailResponse) {
            // The map's size is added unconditionally because an empty map contributes 0, while
            // nullable fields add 0 only through explicit null checks; i serves as the running
            // total from the tag-4 step on.
            int i = 0;
            int encodedSizeWithTag = this.ad_detail_info_list.encodedSizeWithTag(1, adDetailResponse.ad_detail_info_list) + (adDetailResponse.page_context != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adDetailResponse.page_context) : 0);
            if (adDetailResponse.has_next_page != null) {
                i = ProtoAdapter.BOOL.encodedSizeWithTag(3, adDetailResponse.has_next_page);
            }
            encodedSizeWithTag += i;
            i = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, adDetailResponse.detail_page_fresh_inside_list);
            i = encodedSizeWithTag + i;
            if (adDetailResponse.ad_response_info != null) {
                i += AdResponseInfo.ADAPTER.encodedSizeWithTag(5, adDetailResponse.ad_response_info);
            }
            // Unknown bytes count at their raw length since encode writes them out unchanged.
            // Example: only has_next_page set to false gives a one-byte key plus one value byte,
            // so the total is 2.
            return i + adDetailResponse.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdDetailResponse adDetailResponse) throws IOException {
            // An empty map writes nothing, so there is no null or empty guard for tag 1.
            this.ad_detail_info_list.encodeWithTag(writer, 1, adDetailResponse.ad_detail_info_list);
            if (adDetailResponse.page_context != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, adDetailResponse.page_context);
            }
            if (adDetailResponse.has_next_page != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, adDetailResponse.has_next_page);
            }
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, adDetailResponse.detail_page_fresh_inside_list);
            if (adDetailResponse.ad_response_info != null) {
                AdResponseInfo.ADAPTER.encodeWithTag(writer, 5, adDetailResponse.ad_response_info);
            }
            // Unrecognised bytes captured by decode are written last, so they round-trip.
            writer.writeBytes(adDetailResponse.unknownFields());
        }

        @Override
        public AdDetailResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage to close this message's
            // bytes.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // Each tag-1 record decodes to a single-entry map; putAll merges it, and a
                        // repeated key keeps the later value.
                        builder.ad_detail_info_list.putAll(this.ad_detail_info_list.decode(reader));
                        break;
                    case 2:
                        builder.page_context(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // A repeated tag 3 overwrites, so the last value read wins.
                        builder.has_next_page(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        // Appends, so multiple tag-4 records keep their arrival order.
                        builder.detail_page_fresh_inside_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.ad_response_info(AdResponseInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Peeking the wire encoding lets the matching raw adapter skip exactly one
                        // unknown field while keeping its value for re-encoding.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public AdDetailResponse redact(AdDetailResponse adDetailResponse) {
            // newBuilder copies the map, so redacting its values in place does not touch the
            // original response.
            Builder newBuilder = adDetailResponse.newBuilder();
            // Map values are redacted through their own adapter; keys, page_context, has_next_page
            // and the string list stay as they are.
            Internal.redactElements(newBuilder.ad_detail_info_list, AdFeedDetailInfo.ADAPTER);
            if (newBuilder.ad_response_info != null) {
                newBuilder.ad_response_info = AdResponseInfo.ADAPTER.redact(newBuilder.ad_response_info);
            }
            // Unknown fields are removed, so a redacted response holds only fields this adapter
            // understands.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Convenience form for a response with no unknown fields.
     */
    public AdDetailResponse(Map<String, AdFeedDetailInfo> map, String str, Boolean bool, List<String> list, AdResponseInfo adResponseInfo) {
        this(map, str, bool, list, adResponseInfo, ByteString.EMPTY);
    }

    public AdDetailResponse(Map<String, AdFeedDetailInfo> map, String str, Boolean bool, List<String> list, AdResponseInfo adResponseInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        // The message keeps read-only copies of its collections, which is why newBuilder copies
        // them back into mutable ones.
        this.ad_detail_info_list = Internal.immutableCopyOf("ad_detail_info_list", map);
        this.page_context = str;
        this.has_next_page = bool;
        this.detail_page_fresh_inside_list = Internal.immutableCopyOf("detail_page_fresh_inside_list", list);
        this.ad_response_info = adResponseInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copies, so changes made through the builder never affect this response.
        builder.ad_detail_info_list = Internal.copyOf("ad_detail_info_list", this.ad_detail_info_list);
        builder.page_context = this.page_context;
        builder.has_next_page = this.has_next_page;
        builder.detail_page_fresh_inside_list = Internal.copyOf("detail_page_fresh_inside_list", this.detail_page_fresh_inside_list);
        builder.ad_response_info = this.ad_response_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdDetailResponse)) {
            return false;
        }
        AdDetailResponse adDetailResponse = (AdDetailResponse) obj;
        // Unrecognised bytes take part in equality; Internal.equals covers the nullable fields,
        // and the collections are never null.
        if (unknownFields().equals(adDetailResponse.unknownFields()) && this.ad_detail_info_list.equals(adDetailResponse.ad_detail_info_list) && Internal.equals(this.page_context, adDetailResponse.page_context) && Internal.equals(this.has_next_page, adDetailResponse.has_next_page) && this.detail_page_fresh_inside_list.equals(adDetailResponse.detail_page_fresh_inside_list) && Internal.equals(this.ad_response_info, adDetailResponse.ad_response_info)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet; a response whose true hash
        // is 0 is recomputed on each call with the same result.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        // The hash multiplies by 37 before adding each next field's hash, with null counting as 0,
        // so the field order here must not change.
        int hashCode = (unknownFields().hashCode() * 37) + this.ad_detail_info_list.hashCode();
        if (this.page_context != null) {
            i2 = this.page_context.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode * 37) + i2;
        hashCode = (((i2 * 37) + (this.has_next_page != null ? this.has_next_page.hashCode() : 0)) * 37) + this.detail_page_fresh_inside_list.hashCode();
        int hashCode2 = (this.ad_response_info != null ? this.ad_response_info.hashCode() : 0) + (hashCode * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        // Each present part is prefixed with ", ", and the final replace turns the first one into
        // "AdDetailResponse{". An empty response prints "AdDetailResponse{}", since an end index
        // past the length is clipped.
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.ad_detail_info_list.isEmpty()) {
            stringBuilder.append(", ad_detail_info_list=").append(this.ad_detail_info_list);
        }
        if (this.page_context != null) {
            stringBuilder.append(", page_context=").append(this.page_context);
        }
        if (this.has_next_page != null) {
            stringBuilder.append(", has_next_page=").append(this.has_next_page);
        }
        if (!this.detail_page_fresh_inside_list.isEmpty()) {
            stringBuilder.append(", detail_page_fresh_inside_list=").append(this.detail_page_fresh_inside_list);
        }
        if (this.ad_response_info != null) {
            stringBuilder.append(", ad_response_info=").append(this.ad_response_info);
        }
        return stringBuilder.replace(0, 2, "AdDetailResponse{").append('}').toString();
    }
}
