/*
 * Defines an immutable Wire protocol-buffer request holding a string-to-string parameter map under
 * tag 1 and a nested AdRequestContextInfo under tag 3. The PB_ constants give a package, service
 * and method name as plain strings. Messages come from the Builder or from the adapter's decode,
 * which feeds each tag into a Builder and builds at the end of input. Encode and encodedSize walk
 * the same fields in the same order, and unknown tags are carried through as raw bytes.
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

public final class VideoDetailRequest extends Message<VideoDetailRequest, VideoDetailRequest.Builder> {
    /**
     * Adapter shared by all instances; it owns the map adapter used for tag 1.
     */
    public static final ProtoAdapter<VideoDetailRequest> ADAPTER = new ProtoAdapter_VideoDetailRequest();
    public static final String PB_METHOD_NAME = "getPage";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "VideoDetailService";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdRequestContextInfo#ADAPTER")
    public final AdRequestContextInfo ad_request_context_info;
    /**
     * In a built message the map is never null; an empty map encodes to nothing.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    public VideoDetailRequest(Map<String, String> page_params, AdRequestContextInfo ad_request_context_info) {
        this(page_params, ad_request_context_info, ByteString.EMPTY);
    }

    public VideoDetailRequest(Map<String, String> page_params, AdRequestContextInfo ad_request_context_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Immutable copy, so the caller's map or the builder's map can change later without
        // affecting this message.
        this.page_params = Internal.immutableCopyOf("page_params", page_params);
        this.ad_request_context_info = ad_request_context_info;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so putAll during edits leaves this message
        // intact.
        builder.page_params = Internal.copyOf("page_params", this.page_params);
        builder.ad_request_context_info = this.ad_request_context_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VideoDetailRequest)) {
            return false;
        }
        VideoDetailRequest o = (VideoDetailRequest) other;
        // Unknown bytes count toward equality; the maps compare by entries, so insertion order
        // does not matter.
        if (!unknownFields().equals(o.unknownFields()) || !this.page_params.equals(o.page_params) || !Internal.equals(this.ad_request_context_info, o.ad_request_context_info)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Cached in the inherited field with 0 meaning not yet computed; a true hash of 0 is just
        // recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The unknown-fields hash times 37 plus the map hash, times 37 again, plus the nested
        // message's hash (0 when null).
        int result2 = ((unknownFields().hashCode() * 37) + this.page_params.hashCode()) * 37;
        int result3 = result2 + (this.ad_request_context_info != null ? this.ad_request_context_info.hashCode() : 0);
        this.hashCode = result3;
        return result3;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty map is left out; the leading ", " of the first part is replaced by the class
        // prefix, so with no fields set the result is "VideoDetailRequest{}".
        if (!this.page_params.isEmpty()) {
            builder.append(", page_params=").append(this.page_params);
        }
        if (this.ad_request_context_info != null) {
            builder.append(", ad_request_context_info=").append(this.ad_request_context_info);
        }
        return builder.replace(0, 2, "VideoDetailRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VideoDetailRequest, Builder> {
        public AdRequestContextInfo ad_request_context_info;
        /**
         * Starts empty and mutable so decode can merge entries into it with putAll.
         */
        public Map<String, String> page_params = Internal.newMutableMap();

        public Builder page_params(Map<String, String> page_params) {
            // Rejects a map holding a null key or value, then keeps the caller's map by reference
            // until build makes the immutable copy.
            Internal.checkElementsNotNull(page_params);
            this.page_params = page_params;
            return this;
        }

        public Builder ad_request_context_info(AdRequestContextInfo ad_request_context_info) {
            this.ad_request_context_info = ad_request_context_info;
            return this;
        }

        public VideoDetailRequest build() {
            return new VideoDetailRequest(this.page_params, this.ad_request_context_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoDetailRequest extends ProtoAdapter<VideoDetailRequest> {
        /**
         * One adapter reused for every encode and decode; on the wire each map entry is a separate
         * tag-1 nested record holding the key and value.
         */
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_VideoDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoDetailRequest.class);
        }

        public int encodedSize(VideoDetailRequest value) {
            // Must match encode byte for byte: the map adapter sums one tagged entry per pair, the
            // nested message adds its tagged, length-prefixed size when present, and the raw
            // unknown bytes come last.
            return this.page_params.encodedSizeWithTag(1, value.page_params) + (value.ad_request_context_info != null ? AdRequestContextInfo.ADAPTER.encodedSizeWithTag(3, value.ad_request_context_info) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VideoDetailRequest value) throws IOException {
            this.page_params.encodeWithTag(writer, 1, value.page_params);
            if (value.ad_request_context_info != null) {
                AdRequestContextInfo.ADAPTER.encodeWithTag(writer, 3, value.ad_request_context_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        public VideoDetailRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // Each tag-1 record decodes to a one-entry map merged into the builder; a key
                    // seen twice keeps the value read last.
                    builder.page_params.putAll(this.page_params.decode(reader));
                } else if (tag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.ad_request_context_info(AdRequestContextInfo.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * Redacts only the nested message, through its own adapter, keeps the map as it is, and
         * drops all unknown fields.
         */
        public VideoDetailRequest redact(VideoDetailRequest value) {
            Builder builder = value.newBuilder();
            if (builder.ad_request_context_info != null) {
                builder.ad_request_context_info = AdRequestContextInfo.ADAPTER.redact(builder.ad_request_context_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
