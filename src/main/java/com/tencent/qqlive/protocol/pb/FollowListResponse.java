/*
 * Response message for the list call: a repeated FollowInfo list under tag 1 and a
 * string-to-string page_context map under tag 2. The builder starts both collections empty and the
 * adapter fills them while decoding, so a message never holds a null collection. Elements are
 * sized, encoded, decoded and redacted through FollowInfo.ADAPTER, and the map through the
 * adapter's own map adapter.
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

public final class FollowListResponse extends Message<FollowListResponse, FollowListResponse.Builder> {
    public static final ProtoAdapter<FollowListResponse> ADAPTER = new ProtoAdapter_FollowListResponse();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.FollowInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<FollowInfo> follow_info_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final Map<String, String> page_context;

    public FollowListResponse(List<FollowInfo> list, Map<String, String> map) {
        this(list, map, ByteString.EMPTY);
    }

    public FollowListResponse(List<FollowInfo> list, Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.follow_info_list = Internal.immutableCopyOf("follow_info_list", list);
        this.page_context = Internal.immutableCopyOf("page_context", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.follow_info_list = Internal.copyOf("follow_info_list", this.follow_info_list);
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowListResponse)) {
            return false;
        }
        FollowListResponse followListResponse = (FollowListResponse) obj;
        // The list is compared in order and the map without regard to order; unknown fields must
        // also match.
        return unknownFields().equals(followListResponse.unknownFields()) && this.follow_info_list.equals(followListResponse.follow_info_list) && this.page_context.equals(followListResponse.page_context);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computes (unknownHash * 37 + listHash) * 37 + mapHash; both collections are never null,
        // so no checks are needed.
        int hashCode = (((unknownFields().hashCode() * 37) + this.follow_info_list.hashCode()) * 37) + this.page_context.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Empty collections are skipped, so a response with nothing set prints
        // FollowListResponse{}.
        if (!this.follow_info_list.isEmpty()) {
            sb.append(", follow_info_list=");
            sb.append(this.follow_info_list);
        }
        if (!this.page_context.isEmpty()) {
            sb.append(", page_context=");
            sb.append(this.page_context);
        }
        StringBuilder replace = sb.replace(0, 2, "FollowListResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FollowListResponse extends ProtoAdapter<FollowListResponse> {
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_FollowListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, FollowListResponse.class);
        }

        public int encodedSize(FollowListResponse followListResponse) {
            // asRepeated counts every element as its own tag-1 record, so an empty list adds 0 to
            // the size.
            return FollowInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, followListResponse.follow_info_list) + this.page_context.encodedSizeWithTag(2, followListResponse.page_context) + followListResponse.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FollowListResponse followListResponse) throws IOException {
            // Elements are written in list order, one tag-1 record each, followed by the map
            // entries and then the unknown bytes.
            FollowInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, followListResponse.follow_info_list);
            this.page_context.encodeWithTag(writer, 2, followListResponse.page_context);
            writer.writeBytes(followListResponse.unknownFields());
        }

        public FollowListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // Each tag-1 record is one element appended in arrival order, so the decoded
                    // list keeps the sender's order.
                    builder.follow_info_list.add(FollowInfo.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-2 entry is merged into the map, and a repeated key keeps its last
                    // value.
                    builder.page_context.putAll(this.page_context.decode(reader));
                }
            }
        }

        public FollowListResponse redact(FollowListResponse followListResponse) {
            Builder newBuilder = followListResponse.newBuilder();
            // Each FollowInfo in the list is replaced by its redacted form, which in turn redacts
            // its FollowData and drops its unknown fields; page_context is kept.
            Internal.redactElements(newBuilder.follow_info_list, FollowInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<FollowListResponse, Builder> {
        /**
         * Both collections start empty so that decode can add to them and build works even if no
         * setter was called.
         */
        public List<FollowInfo> follow_info_list = Internal.newMutableList();
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder follow_info_list(List<FollowInfo> list) {
            // The list's elements are checked, then the caller's list object itself is stored
            // until build.
            Internal.checkElementsNotNull(list);
            this.follow_info_list = list;
            return this;
        }

        public Builder page_context(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.page_context = map;
            return this;
        }

        public FollowListResponse build() {
            return new FollowListResponse(this.follow_info_list, this.page_context, super.buildUnknownFields());
        }
    }
}
