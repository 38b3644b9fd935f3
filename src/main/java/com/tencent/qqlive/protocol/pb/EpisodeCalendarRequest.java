/*
 * Carries a single string-to-string map of page parameters as a Wire protobuf message, alongside
 * three constants naming a package, service and method. The Builder starts from an empty mutable
 * map, build() passes it with the unknown bytes to the constructor, and newBuilder() reverses
 * that. The private adapter encodes the map under tag 1 through a map adapter made once per
 * adapter instance. It decodes by merging each tag-1 record into the builder's map and keeps any
 * other tag as an unknown field.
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

public final class EpisodeCalendarRequest extends Message<EpisodeCalendarRequest, EpisodeCalendarRequest.Builder> {
    public static final ProtoAdapter<EpisodeCalendarRequest> ADAPTER = new ProtoAdapter_EpisodeCalendarRequest();

    private static final long serialVersionUID = 0L;

    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";

    public static final String PB_SERVICE_NAME = "EpisodeCalendarService";

    public static final String PB_METHOD_NAME = "getBlockList";

    /**
     * 页面请求参数
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_params;

    public EpisodeCalendarRequest(Map<String, String> page_params) {
        this(page_params, ByteString.EMPTY);
    }

    public EpisodeCalendarRequest(Map<String, String> page_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The map is stored as whatever Internal.immutableCopyOf returns for it.
        this.page_params = Internal.immutableCopyOf("page_params", page_params);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets the map returned by Internal.copyOf, not the message's own field.
        builder.page_params = Internal.copyOf("page_params", page_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EpisodeCalendarRequest)) return false;
        EpisodeCalendarRequest o = (EpisodeCalendarRequest) other;
        // Map equality ignores insertion order, so the same pairs compare equal however they were
        // added, provided the unknown bytes also match.
        return unknownFields().equals(o.unknownFields())
                && page_params.equals(o.page_params);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A map's hash is the sum of its entry hashes, so this value is also independent of
            // entry order.
            result = result * 37 + page_params.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty map is left out. For example, {a=b} gives
        // "EpisodeCalendarRequest{page_params={a=b}}".
        if (!page_params.isEmpty()) builder.append(", page_params=").append(page_params);
        return builder.replace(0, 2, "EpisodeCalendarRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<EpisodeCalendarRequest, Builder> {
        public Map<String, String> page_params;

        public Builder() {
            // An empty mutable map lets decode merge tag-1 records straight into it.
            page_params = Internal.newMutableMap();
        }

        /**
         * 页面请求参数
         */
        public Builder page_params(Map<String, String> page_params) {
            // After the entry check, the caller's map itself is kept. It replaces anything merged
            // so far, and later edits to it show up in build().
            Internal.checkElementsNotNull(page_params);
            this.page_params = page_params;
            return this;
        }

        @Override
        public EpisodeCalendarRequest build() {
            return new EpisodeCalendarRequest(page_params, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_EpisodeCalendarRequest extends ProtoAdapter<EpisodeCalendarRequest> {
        /**
         * Each map entry travels as a nested record whose key is field 1 and value is field 2.
         */
        private final ProtoAdapter<Map<String, String>> page_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_EpisodeCalendarRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, EpisodeCalendarRequest.class);
        }

        @Override
        public int encodedSize(EpisodeCalendarRequest value) {
            // Every entry costs its own tagged record, so an empty map adds 0 bytes.
            return page_params.encodedSizeWithTag(1, value.page_params)
                 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EpisodeCalendarRequest value) throws IOException {
            page_params.encodeWithTag(writer, 1, value.page_params);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EpisodeCalendarRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 record decodes to one entry that is merged in. A repeated key
                    // takes the later value, so "k"="1" followed by "k"="2" leaves "k" mapped to
                    // "2".
                    case 1: builder.page_params.putAll(page_params.decode(reader)); break;
                    default: {
                        // Unknown tags are kept raw rather than dropped.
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
        public EpisodeCalendarRequest redact(EpisodeCalendarRequest value) {
            // Redaction only strips unknown fields; the page parameters are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
