/*
 * Holds a map from int32 keys to Any values and converts it to and from protobuf wire format
 * through Wire. The nested adapter encodes the whole map under tag 1 with a map adapter built from
 * INT32 and Any.ADAPTER. Its decode merges each tag-1 record into a Builder's map before building.
 * The built message keeps an unmodifiable copy of the map while newBuilder hands out a mutable
 * copy, so editing a builder does not change an existing message. Unknown tags are kept as raw
 * bytes until redact drops them.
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

public final class InnerAdPromotionEventList extends Message<InnerAdPromotionEventList, InnerAdPromotionEventList.Builder> {
    public static final ProtoAdapter<InnerAdPromotionEventList> ADAPTER = new ProtoAdapter_InnerAdPromotionEventList();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER", keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Map<Integer, Any> promotion_event_list;

    private static final class ProtoAdapter_InnerAdPromotionEventList extends ProtoAdapter<InnerAdPromotionEventList> {
        /**
         * On the wire a map is a repeated tag-1 field with one key/value entry per record, so this
         * adapter writes and reads one record per entry.
         */
        private final ProtoAdapter<Map<Integer, Any>> promotion_event_list = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Any.ADAPTER);

        ProtoAdapter_InnerAdPromotionEventList() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdPromotionEventList.class);
        }

        @Override
        public int encodedSize(InnerAdPromotionEventList value) {
            return (this.promotion_event_list.encodedSizeWithTag(1, value.promotion_event_list) + value.unknownFields().size());
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdPromotionEventList value) throws IOException {
            this.promotion_event_list.encodeWithTag(writer, 1, value.promotion_event_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerAdPromotionEventList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A single record yields a one-entry map, and putAll merges it in. Entries
                    // therefore accumulate across records, and a repeated key keeps the last value
                    // read.
                    builder.promotion_event_list.putAll(this.promotion_event_list.decode(reader));
                }
            }
        }

        @Override
        public InnerAdPromotionEventList redact(InnerAdPromotionEventList value) {
            Builder builder = value.newBuilder();
            // Replaces each Any value with its redacted form before the unknown fields are
            // cleared; the keys stay unchanged.
            Internal.redactElements(builder.promotion_event_list, Any.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public InnerAdPromotionEventList(Map<Integer, Any> promotion_event_list) {
        this(promotion_event_list, ByteString.EMPTY);
    }

    public InnerAdPromotionEventList(Map<Integer, Any> promotion_event_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The message keeps its own unmodifiable copy, so later changes to the passed map or to a
        // builder's map do not reach it.
        this.promotion_event_list = Internal.immutableCopyOf("promotion_event_list", promotion_event_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.promotion_event_list = Internal.copyOf("promotion_event_list", this.promotion_event_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InnerAdPromotionEventList)) {
            return false;
        }
        InnerAdPromotionEventList o = (InnerAdPromotionEventList) other;
        // Map equality ignores entry order, so maps with the same entries compare equal however
        // they were filled.
        return unknownFields().equals(o.unknownFields()) && this.promotion_event_list.equals(o.promotion_event_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field and is recomputed only while that field holds
        // 0.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = ((unknownFields().hashCode() * 37) + this.promotion_event_list.hashCode());
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty map is left out, so a message with no entries prints as
        // InnerAdPromotionEventList{}.
        if (!this.promotion_event_list.isEmpty()) {
            builder.append(", promotion_event_list=").append(this.promotion_event_list);
        }
        return builder.replace(0, 2, "InnerAdPromotionEventList{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<InnerAdPromotionEventList, Builder> {
        /**
         * Starts as an empty mutable map so that decode can putAll into it directly.
         */
        public Map<Integer, Any> promotion_event_list = Internal.newMutableMap();

        public Builder promotion_event_list(Map<Integer, Any> promotion_event_list) {
            // Rejects null keys or values up front, then keeps the caller's map itself rather than
            // a copy, so changes made to it before build are still seen. build then makes the
            // message's own copy.
            Internal.checkElementsNotNull(promotion_event_list);
            this.promotion_event_list = promotion_event_list;
            return this;
        }

        @Override
        public InnerAdPromotionEventList build() {
            return new InnerAdPromotionEventList(this.promotion_event_list, super.buildUnknownFields());
        }
    }
}
