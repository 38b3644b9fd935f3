/*
 * Carries one ad feed entry as an immutable Wire protobuf message at tags 1 to 6: a style enum and
 * a data-type enum, a payload wrapped in Any, an AdOrderItem, an integer-keyed map of AdAction,
 * and a string id. ADAPTER computes sizes, encodes and decodes; decode reads tags in any order
 * into a Builder and calls build once the message ends. Nested messages and map values are handed
 * to their own adapters for encoding and redacting. The map is copied into an immutable map on
 * construction and into a fresh mutable one by newBuilder, so a message never shares a live map
 * with a builder.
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

public final class AdFeedInfo extends Message<AdFeedInfo, AdFeedInfo.Builder> {
    public static final ProtoAdapter<AdFeedInfo> ADAPTER = new ProtoAdapter_AdFeedInfo();
    /**
     * The constructor and Builder never substitute this or the other two DEFAULT_ constants. An
     * absent tag leaves its field null, and applying the defaults is up to callers.
     */
    public static final AdFeedStyle DEFAULT_FEED_STYLE = AdFeedStyle.AD_FEED_STYLE_NONE;
    public static final AdFeedDataType DEFAULT_DATA_TYPE = AdFeedDataType.AD_FEED_DATA_TYPE_UNKNOWN;
    public static final String DEFAULT_UNIQUE_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.AdFeedStyle#ADAPTER"
    )
    public final AdFeedStyle feed_style;
    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.AdFeedDataType#ADAPTER"
    )
    public final AdFeedDataType data_type;
    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER"
    )
    public final Any data;
    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.AdOrderItem#ADAPTER"
    )
    public final AdOrderItem order_item;
    /**
     * Wire-encoded as repeated tag-5 entries, each a key/value pair with an INT32 key and an
     * AdAction value.
     */
    @WireField(
            tag = 5,
            keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
            adapter = "com.tencent.qqlive.protocol.pb.AdAction#ADAPTER"
    )
    public final Map<Integer, AdAction> action_dict;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String unique_id;

    public AdFeedInfo(AdFeedStyle feed_style, AdFeedDataType data_type, Any data, AdOrderItem order_item, Map<Integer, AdAction> action_dict, String unique_id) {
        this(feed_style, data_type, data, order_item, action_dict, unique_id, ByteString.EMPTY);
    }

    public AdFeedInfo(AdFeedStyle feed_style, AdFeedDataType data_type, Any data, AdOrderItem order_item, Map<Integer, AdAction> action_dict, String unique_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.feed_style = feed_style;
        this.data_type = data_type;
        this.data = data;
        this.order_item = order_item;
        // immutableCopyOf gives the message its own unmodifiable copy, so later changes to the
        // caller's or the builder's map do not show through. The rest of the class treats this
        // field as non-null.
        this.action_dict = Internal.immutableCopyOf("action_dict", action_dict);
        this.unique_id = unique_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.feed_style = this.feed_style;
        builder.data_type = this.data_type;
        builder.data = this.data;
        builder.order_item = this.order_item;
        // Makes a fresh mutable copy, so editing the builder's map cannot modify this message.
        builder.action_dict = Internal.copyOf("action_dict", this.action_dict);
        builder.unique_id = this.unique_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AdFeedInfo)) {
            return false;
        } else {
            AdFeedInfo o = (AdFeedInfo) other;
            // Unknown fields are compared first. action_dict is compared with Map.equals directly,
            // relying on it never being null.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.feed_style, o.feed_style) && Internal.equals(this.data_type, o.data_type) && Internal.equals(this.data, o.data) && Internal.equals(this.order_item, o.order_item) && this.action_dict.equals(o.action_dict) && Internal.equals(this.unique_id, o.unique_id);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Each field is folded in as result * 37 + hash in declaration order, with null
            // counting as 0, so reordering these lines changes every hash. The result is cached in
            // hashCode and recomputed only while it is 0.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.feed_style != null ? this.feed_style.hashCode() : 0);
            result = result * 37 + (this.data_type != null ? this.data_type.hashCode() : 0);
            result = result * 37 + (this.data != null ? this.data.hashCode() : 0);
            result = result * 37 + (this.order_item != null ? this.order_item.hashCode() : 0);
            result = result * 37 + this.action_dict.hashCode();
            result = result * 37 + (this.unique_id != null ? this.unique_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.feed_style != null) {
            builder.append(", feed_style=").append(this.feed_style);
        }

        if (this.data_type != null) {
            builder.append(", data_type=").append(this.data_type);
        }

        if (this.data != null) {
            builder.append(", data=").append(this.data);
        }

        if (this.order_item != null) {
            builder.append(", order_item=").append(this.order_item);
        }

        // Unlike the other fields, the map is skipped when it is empty rather than when it is
        // null.
        if (!this.action_dict.isEmpty()) {
            builder.append(", action_dict=").append(this.action_dict);
        }

        if (this.unique_id != null) {
            builder.append(", unique_id=").append(this.unique_id);
        }

        return builder.replace(0, 2, "AdFeedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedInfo extends ProtoAdapter<AdFeedInfo> {
        /**
         * Built once per adapter. It encodes each map entry as its own length-delimited record
         * under the given tag, and decodes one record per call.
         */
        private final ProtoAdapter<Map<Integer, AdAction>> action_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, AdAction.ADAPTER);

        ProtoAdapter_AdFeedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedInfo.class);
        }

        public int encodedSize(AdFeedInfo value) {
            // Absent fields add 0. The map adapter returns the size of all entries, each with its
            // own tag, so an empty map also adds nothing.
            return (value.feed_style != null ? AdFeedStyle.ADAPTER.encodedSizeWithTag(1, value.feed_style) : 0) + (value.data_type != null ? AdFeedDataType.ADAPTER.encodedSizeWithTag(2, value.data_type) : 0) + (value.data != null ? Any.ADAPTER.encodedSizeWithTag(3, value.data) : 0) + (value.order_item != null ? AdOrderItem.ADAPTER.encodedSizeWithTag(4, value.order_item) : 0) + this.action_dict.encodedSizeWithTag(5, value.action_dict) + (value.unique_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.unique_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdFeedInfo value) throws IOException {
            if (value.feed_style != null) {
                AdFeedStyle.ADAPTER.encodeWithTag(writer, 1, value.feed_style);
            }

            if (value.data_type != null) {
                AdFeedDataType.ADAPTER.encodeWithTag(writer, 2, value.data_type);
            }

            if (value.data != null) {
                Any.ADAPTER.encodeWithTag(writer, 3, value.data);
            }

            if (value.order_item != null) {
                AdOrderItem.ADAPTER.encodeWithTag(writer, 4, value.order_item);
            }

            // Called without a null check because an empty map writes no bytes.
            this.action_dict.encodeWithTag(writer, 5, value.action_dict);
            if (value.unique_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unique_id);
            }

            // Unknown fields are always written last, after the known tags, whatever order they
            // had on input.
            writer.writeBytes(value.unknownFields());
        }

        public AdFeedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                FieldEncoding fieldEncoding;
                switch (tag) {
                    case 1:
                        // A number with no AdFeedStyle constant makes the enum adapter throw. The
                        // raw number is then kept as a VARINT unknown field under tag 1, so it is
                        // re-encoded unchanged rather than lost, while feed_style stays null.
                        try {
                            builder.feed_style(AdFeedStyle.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            builder.data_type(AdFeedDataType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // For the message and scalar tags, a repeated occurrence replaces the
                        // earlier value through the setter, so the last one read wins.
                        builder.data(Any.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.order_item(AdOrderItem.ADAPTER.decode(reader));
                        break;
                    case 5:
                        // Each tag-5 record yields a map of one entry, and putAll merges them, so
                        // a key that appears twice keeps the value read last.
                        builder.action_dict.putAll(this.action_dict.decode(reader));
                        break;
                    case 6:
                        builder.unique_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with their own wire encoding and stored raw,
                        // so fields this class does not declare survive a round trip.
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Starts from newBuilder, so the input message is untouched. Nested messages and every
         * AdAction value are redacted by their own adapters, while the enums, the map keys and
         * unique_id are kept.
         */
        public AdFeedInfo redact(AdFeedInfo value) {
            Builder builder = value.newBuilder();
            if (builder.data != null) {
                builder.data = Any.ADAPTER.redact(builder.data);
            }

            if (builder.order_item != null) {
                builder.order_item = AdOrderItem.ADAPTER.redact(builder.order_item);
            }

            // Replaces each map value in place with its redacted form. This works because
            // newBuilder supplied a mutable copy.
            Internal.redactElements(builder.action_dict, AdAction.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<AdFeedInfo, Builder> {
        public AdFeedStyle feed_style;
        public AdFeedDataType data_type;
        public Any data;
        public AdOrderItem order_item;
        /**
         * Starts as an empty mutable map, so decode can putAll into it without a prior setter
         * call.
         */
        public Map<Integer, AdAction> action_dict = Internal.newMutableMap();
        public String unique_id;

        public Builder feed_style(AdFeedStyle feed_style) {
            this.feed_style = feed_style;
            return this;
        }

        public Builder data_type(AdFeedDataType data_type) {
            this.data_type = data_type;
            return this;
        }

        public Builder data(Any data) {
            this.data = data;
            return this;
        }

        public Builder order_item(AdOrderItem order_item) {
            this.order_item = order_item;
            return this;
        }

        /**
         * Rejects null keys or values up front, then keeps the caller's map itself rather than a
         * copy. Later edits by the caller therefore reach the builder until build copies the map.
         */
        public Builder action_dict(Map<Integer, AdAction> action_dict) {
            Internal.checkElementsNotNull(action_dict);
            this.action_dict = action_dict;
            return this;
        }

        public Builder unique_id(String unique_id) {
            this.unique_id = unique_id;
            return this;
        }

        public AdFeedInfo build() {
            // No field is required, so build does not fail for missing fields. The constructor
            // copies the map into an immutable one.
            return new AdFeedInfo(this.feed_style, this.data_type, this.data, this.order_item, this.action_dict, this.unique_id, super.buildUnknownFields());
        }
    }
}
