/*
 * Defines an immutable protobuf message holding one map of string request parameters, plus the
 * Wire adapter that converts it to and from bytes and a builder for making it. Decoding fills a
 * fresh Builder one field at a time and then calls build, which ends in the two-argument
 * constructor. newBuilder goes the other way, so a caller can copy a message, change it and build
 * a new one. Tags the adapter does not recognise are kept as unknown bytes and are written back
 * after field 1 when the message is encoded again.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class DetailSectionUpdateBlockListRequest extends com.squareup.wire.Message<DetailSectionUpdateBlockListRequest, DetailSectionUpdateBlockListRequest.Builder> {
    public static final String PB_METHOD_NAME = "getBlockList";

    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";

    public static final String PB_SERVICE_NAME = "VideoDetailService";

    public static final ProtoAdapter<DetailSectionUpdateBlockListRequest> ADAPTER = new ProtoAdapter_DetailSectionUpdateBlockListRequest();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> request_params;

    public DetailSectionUpdateBlockListRequest(Map<String, String> request_params) {
        this(request_params, ByteString.EMPTY);
    }

    public DetailSectionUpdateBlockListRequest(Map<String, String> request_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Every way of making this message, including decode and Builder.build, ends here; Wire's
        // immutableCopyOf gives the message a map that cannot be changed after construction.
        this.request_params = com.squareup.wire.internal.Internal.immutableCopyOf("request_params", request_params);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the builder its own mutable map, so edits made on the builder do not reach
        // this message; unknown fields are carried over so a rebuilt message re-encodes them.
        builder.request_params = com.squareup.wire.internal.Internal.copyOf("request_params", this.request_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DetailSectionUpdateBlockListRequest)) return false;
        DetailSectionUpdateBlockListRequest o = (DetailSectionUpdateBlockListRequest)other;
        return unknownFields().equals(o.unknownFields())
                && this.request_params.equals(o.request_params);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means "not computed yet"; for
        // example, an empty map with no unknown fields hashes to 0*37+0 = 0, so that hash is
        // recomputed on every call instead of being cached.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + request_params.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds ", name=value", and replace(0, 2, ...) swaps the first ", " for
        // the class name; with an empty map the builder is empty, replace clamps its end to length
        // 0, and the result is "DetailSectionUpdateBlockListRequest{}".
        if (!this.request_params.isEmpty()) builder.append(", request_params=").append(this.request_params);
        return builder.replace(0, 2, "DetailSectionUpdateBlockListRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailSectionUpdateBlockListRequest extends ProtoAdapter<DetailSectionUpdateBlockListRequest> {
        private final ProtoAdapter<Map<String, String>> request_params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_DetailSectionUpdateBlockListRequest() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DetailSectionUpdateBlockListRequest.class);
        }

        @Override
        public int encodedSize(DetailSectionUpdateBlockListRequest value) {
            // The size must count exactly what encode writes: the tag-1 map entries followed by
            // the raw unknown-field bytes.
            return this.request_params.encodedSizeWithTag(1, value.request_params) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSectionUpdateBlockListRequest value) throws IOException {
            this.request_params.encodeWithTag(writer, 1, value.request_params);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSectionUpdateBlockListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag returns -1 once the bytes of this message are used up, so the loop reads
            // every field whatever order the tags come in.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // On the wire each map entry is its own tag-1 record, so each decode call
                        // yields a small map that is merged in here; if a key repeats, the later
                        // entry overwrites the earlier one.
                        builder.request_params.putAll(this.request_params.decode(reader));
                    }
                    break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // stored as an unknown field, so data from newer field numbers is not
                        // lost.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                    break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSectionUpdateBlockListRequest redact(
                DetailSectionUpdateBlockListRequest value) {
            Builder builder = value.newBuilder();
            // No field here is marked for redaction, so redacting only drops the unknown fields
            // and keeps request_params as is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DetailSectionUpdateBlockListRequest, Builder> {
        public Map<String, String> request_params;

        public Builder() {
            // Starting with an empty mutable map lets decode call putAll directly without a null
            // check.
            this.request_params = com.squareup.wire.internal.Internal.newMutableMap();
        }

        public Builder request_params(Map<String, String> request_params) {
            // The caller's map is stored by reference after Wire checks its entries for nulls, so
            // changes the caller makes to it before build still show up in the built message.
            com.squareup.wire.internal.Internal.checkElementsNotNull(request_params);
            this.request_params = request_params;
            return this;
        }

        @Override
        public DetailSectionUpdateBlockListRequest build() {
            return new DetailSectionUpdateBlockListRequest(this.request_params, super.buildUnknownFields());
        }
    }
}
