/*
 * Holds a map from int keys to Any values as an immutable Wire protobuf message with a single
 * field, tag 1. Decoding merges each tag-1 entry record into the Builder's map and keeps other
 * tags as unknown bytes. Encoding writes each entry as its own tag-1 record, followed by the
 * unknown bytes. The constructor freezes the map, newBuilder hands out a mutable copy, and equals
 * and hashCode cover both the map and the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class InnerAdVideoBoardResourceList extends Message<InnerAdVideoBoardResourceList, InnerAdVideoBoardResourceList.Builder> {
    /**
     * Codec used to nest this message in others and to encode and decode it on its own.
     */
    public static final ProtoAdapter<InnerAdVideoBoardResourceList> ADAPTER = new ProtoAdapter_InnerAdVideoBoardResourceList();
    private static final long serialVersionUID = 0;

    //浮层资源列表
    @com.squareup.wire.WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Map<Integer, Any> video_board_resource_list;

    private static final class ProtoAdapter_InnerAdVideoBoardResourceList extends ProtoAdapter<InnerAdVideoBoardResourceList> {
        /**
         * Each map entry is framed as a record with key field 1 (int32) and value field 2 (an Any,
         * handled by its own adapter).
         */
        private final ProtoAdapter<Map<Integer, Any>> video_board_resource_list = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Any.ADAPTER);

        ProtoAdapter_InnerAdVideoBoardResourceList() {
            // LENGTH_DELIMITED means nested copies are written with a byte-length prefix.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, InnerAdVideoBoardResourceList.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdVideoBoardResourceList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each record decodes to one entry and putAll merges them, so a repeated key
                    // keeps the last value; for example, (7,X) then (7,Y) leaves 7 mapped to Y.
                    builder.video_board_resource_list.putAll(this.video_board_resource_list.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, InnerAdVideoBoardResourceList innerAdVideoBoardResourceList) throws IOException {
            // An empty map writes no bytes for tag 1.
            this.video_board_resource_list.encodeWithTag(writer, 1, innerAdVideoBoardResourceList.video_board_resource_list);
            writer.writeBytes(innerAdVideoBoardResourceList.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(InnerAdVideoBoardResourceList innerAdVideoBoardResourceList) {
            // Sums the same parts that encode writes, so an empty map with no unknown fields gives
            // 0.
            return this.video_board_resource_list.encodedSizeWithTag(1, innerAdVideoBoardResourceList.video_board_resource_list) + innerAdVideoBoardResourceList.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdVideoBoardResourceList redact(InnerAdVideoBoardResourceList innerAdVideoBoardResourceList) {
            Builder newBuilder = innerAdVideoBoardResourceList.newBuilder();
            // Each Any value is redacted by its own adapter and unknown fields are dropped, while
            // keys stay unchanged.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.video_board_resource_list, Any.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public InnerAdVideoBoardResourceList(Map<Integer, Any> map) {
        this(map, ByteString.EMPTY);
    }

    public InnerAdVideoBoardResourceList(Map<Integer, Any> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stores an immutable copy, so later changes to the caller's or the Builder's map do not
        // reach this message.
        this.video_board_resource_list = com.squareup.wire.internal.Internal.immutableCopyOf("video_board_resource_list", map);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The mutable copy lets the builder edit entries without touching this message.
        builder.video_board_resource_list = com.squareup.wire.internal.Internal.copyOf("video_board_resource_list", this.video_board_resource_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdVideoBoardResourceList)) {
            return false;
        }
        InnerAdVideoBoardResourceList innerAdVideoBoardResourceList = (InnerAdVideoBoardResourceList) obj;
        // Two messages with the same entries but different unknown bytes are not equal.
        return unknownFields().equals(innerAdVideoBoardResourceList.unknownFields()) && this.video_board_resource_list.equals(innerAdVideoBoardResourceList.video_board_resource_list);
    }

    public int hashCode() {
        int i = this.hashCode;
        // Returns the cached hash, where 0 means not yet computed.
        if (i != 0) {
            return i;
        }
        int hashCode2 = (unknownFields().hashCode() * 37) + this.video_board_resource_list.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty map is left out, so once the prefix replaces the absent leading ", " the result
        // is "InnerAdVideoBoardResourceList{}".
        if (!this.video_board_resource_list.isEmpty()) {
            sb.append(", video_board_resource_list=");
            sb.append(this.video_board_resource_list);
        }
        StringBuilder replace = sb.replace(0, 2, "InnerAdVideoBoardResourceList{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<InnerAdVideoBoardResourceList, Builder> {
        /**
         * Non-null from the start, so decode can merge into it directly.
         */
        public Map<Integer, Any> video_board_resource_list = com.squareup.wire.internal.Internal.newMutableMap();

        public Builder video_board_resource_list(Map<Integer, Any> map) {
            // Null keys or values are rejected here, and the map is then held by reference until
            // build copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull(map);
            this.video_board_resource_list = map;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdVideoBoardResourceList build() {
            // The unknown fields gathered in decode or by newBuilder carry into the built message.
            return new InnerAdVideoBoardResourceList(this.video_board_resource_list, super.buildUnknownFields());
        }
    }
}
