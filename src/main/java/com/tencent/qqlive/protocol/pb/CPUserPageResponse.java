/*
 * Holds a response message with an optional head-info sub-message under tag 1 and a
 * string-to-string map under tag 2, and converts it to and from protobuf wire bytes through the
 * shared ADAPTER. Decoding fills a Builder field by field, and build() passes the Builder's values
 * to the three-argument constructor, which freezes the map into an immutable copy. newBuilder()
 * goes the other way, copying the map back into a mutable one so a message can be edited without
 * changing the original. Tags the adapter does not recognize are kept as unknown-field bytes,
 * written back on encode and counted in equals and hashCode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class CPUserPageResponse extends com.squareup.wire.Message<CPUserPageResponse, CPUserPageResponse.Builder> {
    public static final ProtoAdapter<CPUserPageResponse> ADAPTER = new ProtoAdapter_CPUserPageResponse();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.CPUserHeadInfo#ADAPTER")
    public final CPUserHeadInfo user_head_info;
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    private static final class ProtoAdapter_CPUserPageResponse extends ProtoAdapter<CPUserPageResponse> {
        /**
         * One map adapter shared by encodedSize, encode and decode; each key-value pair is written
         * as its own tag-2 entry.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_CPUserPageResponse() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CPUserPageResponse.class);
        }

        /**
         * Must add up exactly the bytes encode writes: a null head info contributes 0 here because
         * encode skips it.
         */
        public int encodedSize(CPUserPageResponse value) {
            int i = 0;
            int encodedSizeWithTag = this.report_dict.encodedSizeWithTag(2, value.report_dict);
            if (value.user_head_info != null) {
                i = CPUserHeadInfo.ADAPTER.encodedSizeWithTag(1, value.user_head_info);
            }
            return (i + encodedSizeWithTag) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CPUserPageResponse value) throws IOException {
            if (value.user_head_info != null) {
                CPUserHeadInfo.ADAPTER.encodeWithTag(writer, 1, value.user_head_info);
            }
            this.report_dict.encodeWithTag(writer, 2, value.report_dict);
            // Unknown bytes go last, so fields read but not understood survive a
            // decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        public CPUserPageResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the later sub-message replaces the
                        // earlier one.
                        builder.user_head_info(CPUserHeadInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Entries from every tag-2 occurrence are merged, and a key seen again
                        // overwrites its earlier value.
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public CPUserPageResponse redact(CPUserPageResponse value) {
            Builder builder = value.newBuilder();
            // Only the sub-message is redacted recursively; the map strings pass through
            // unchanged, and all unknown fields are dropped.
            if (builder.user_head_info != null) {
                builder.user_head_info = CPUserHeadInfo.ADAPTER.redact(builder.user_head_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CPUserPageResponse, Builder> {
        public Map<String, String> report_dict = com.squareup.wire.internal.Internal.newMutableMap();
        public CPUserHeadInfo user_head_info;

        public Builder user_head_info(CPUserHeadInfo user_head_info) {
            this.user_head_info = user_head_info;
            return this;
        }

        /**
         * Keeps the caller's map itself rather than a copy, so changes the caller makes to it
         * before build() appear in the built message.
         */
        public Builder report_dict(Map<String, String> report_dict) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(report_dict);
            this.report_dict = report_dict;
            return this;
        }

        public CPUserPageResponse build() {
            return new CPUserPageResponse(this.user_head_info, this.report_dict, super.buildUnknownFields());
        }
    }

    public CPUserPageResponse(CPUserHeadInfo user_head_info, Map<String, String> report_dict) {
        this(user_head_info, report_dict, ByteString.EMPTY);
    }

    public CPUserPageResponse(CPUserHeadInfo user_head_info, Map<String, String> report_dict, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_head_info = user_head_info;
        this.report_dict = com.squareup.wire.internal.Internal.immutableCopyOf("report_dict", report_dict);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_head_info = this.user_head_info;
        // The builder gets its own mutable copy, so editing it leaves this message's frozen map
        // unchanged.
        builder.report_dict = com.squareup.wire.internal.Internal.copyOf("report_dict", this.report_dict);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPUserPageResponse)) {
            return false;
        }
        CPUserPageResponse o = (CPUserPageResponse) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.user_head_info, o.user_head_info) && this.report_dict.equals(o.report_dict)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode() * 37;
        if (this.user_head_info != null) {
            i = this.user_head_info.hashCode();
        }
        // Gives (unknownHash*37 + headHash)*37 + mapHash, where headHash is 0 when the head info
        // is null.
        i = ((i + hashCode) * 37) + this.report_dict.hashCode();
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_head_info != null) {
            builder.append(", user_head_info=").append(this.user_head_info);
        }
        if (!this.report_dict.isEmpty()) {
            builder.append(", report_dict=").append(this.report_dict);
        }
        // Every part starts with ", ", and replacing the first two characters swaps that prefix
        // for the class name; with nothing set the builder is empty, replace clamps the end to
        // length 0, and the result is "CPUserPageResponse{}".
        return builder.replace(0, 2, "CPUserPageResponse{").append('}').toString();
    }
}
