/*
 * A response message listing FollowInfo entries in order, plus a string-to-string page_context map
 * returned alongside them. The nested Wire adapter sizes and encodes the list as repeated tag-1
 * records and the map as tag-2 entry records, and decodes them back into a Builder one record at a
 * time. Messages hold unmodifiable copies of both collections, while newBuilder() hands out
 * mutable copies for editing. Unknown tags are kept and appended after the known fields on encode.
 * Redaction walks the list but leaves the map alone.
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

public final class FansListResponse extends Message<FansListResponse, FansListResponse.Builder> {
    public static final ProtoAdapter<FansListResponse> ADAPTER = new ProtoAdapter_FansListResponse();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FollowInfo#ADAPTER")
    public final List<FollowInfo> follow_info_list;
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;

    private static final class ProtoAdapter_FansListResponse extends ProtoAdapter<FansListResponse> {
        /**
         * This adapter writes each map entry as a separate tag-2 record with a STRING key and
         * value, and an empty map costs no bytes.
         */
        private final ProtoAdapter<Map<String, String>> page_contextAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_FansListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, FansListResponse.class);
        }

        public int encodedSize(FansListResponse value) {
            // asRepeated() sizes every list element with its own tag 1, so an empty list
            // contributes 0. The sum must match encode byte for byte.
            return (FollowInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.follow_info_list) + this.page_contextAdapter.encodedSizeWithTag(2, value.page_context)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FansListResponse value) throws IOException {
            // The list goes out first, element by element in list order, and then the map entries.
            // Raw unknown fields always come last.
            FollowInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.follow_info_list);
            this.page_contextAdapter.encodeWithTag(writer, 2, value.page_context);
            writer.writeBytes(value.unknownFields());
        }

        public FansListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        // Every tag-1 record adds one element, so the list keeps wire order and
                        // keeps duplicates rather than replacing them.
                        builder.follow_info_list.add(FollowInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // The map entries merge into the builder's map, and a repeated key keeps
                        // the last value read.
                        builder.page_context.putAll(this.page_contextAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public FansListResponse redact(FansListResponse value) {
            Builder builder = value.newBuilder();
            // Each FollowInfo is replaced by its redacted form. page_context is kept as is and
            // unknown fields are removed.
            Internal.redactElements(builder.follow_info_list, FollowInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public FansListResponse(List<FollowInfo> follow_info_list, Map<String, String> page_context) {
        this(follow_info_list, page_context, ByteString.EMPTY);
    }

    public FansListResponse(List<FollowInfo> follow_info_list, Map<String, String> page_context, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Both collections are stored as unmodifiable copies, so later changes to the caller's
        // list or map do not affect this message.
        this.follow_info_list = Internal.immutableCopyOf("follow_info_list", follow_info_list);
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copies let callers add to or alter the builder without touching this message's
        // collections.
        builder.follow_info_list = Internal.copyOf("follow_info_list", this.follow_info_list);
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FansListResponse)) {
            return false;
        }
        FansListResponse o = (FansListResponse) other;
        if (unknownFields().equals(o.unknownFields()) && this.follow_info_list.equals(o.follow_info_list) && this.page_context.equals(o.page_context)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Example: with an unknown-fields hash of 1, a list hash of 2 and a map hash of 3, the
        // result is ((1*37)+2)*37 + 3 = 1446.
        hashCode = (((unknownFields().hashCode() * 37) + this.follow_info_list.hashCode()) * 37) + this.page_context.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.follow_info_list.isEmpty()) {
            builder.append(", follow_info_list=").append(this.follow_info_list);
        }
        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=").append(this.page_context);
        }
        // Fields that are empty are skipped, and the first ", " is replaced by the class name.
        // With both fields empty the result is "FansListResponse{}".
        return builder.replace(0, 2, "FansListResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FansListResponse, Builder> {
        public List<FollowInfo> follow_info_list = Internal.newMutableList();
        public Map<String, String> page_context = Internal.newMutableMap();

        public Builder follow_info_list(List<FollowInfo> follow_info_list) {
            // This rejects a null list or null elements, and keeps the caller's list by reference
            // until build() copies it.
            Internal.checkElementsNotNull(follow_info_list);
            this.follow_info_list = follow_info_list;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public FansListResponse build() {
            // The builder's list, map and collected unknown fields are handed to the constructor,
            // which makes unmodifiable copies of the collections.
            return new FansListResponse(this.follow_info_list, this.page_context, super.buildUnknownFields());
        }
    }
}
