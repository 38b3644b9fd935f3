/*
 * Defines an immutable protobuf message for an ad action. It has three enum fields (page type at
 * tag 1, parse type at tag 2, action type at tag 4) and three optional nested messages (half page
 * item at tag 3, an Any payload at tag 5, split page item at tag 6). The adapter writes fields in
 * tag order and reads them back into a Builder, whose build passes them with the collected unknown
 * bytes to the full constructor. Unrecognised tags and unrecognised enum numbers are both kept as
 * unknown fields so encode can emit them again; redact is the only path that discards them.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class AdAction extends com.squareup.wire.Message<AdAction, AdAction.Builder> {
    public static final ProtoAdapter<AdAction> ADAPTER = new ProtoAdapter_AdAction();
    /**
     * Published defaults for the three enum fields. Nothing in this class substitutes them: an
     * enum tag absent from the input leaves its field null, so readers see null rather than these
     * constants.
     */
    public static final AdActionType DEFAULT_ACTION_TYPE = AdActionType.AD_ACTION_TYPE_UNKNOWN;
    public static final AdPageType DEFAULT_PAGE_TYPE = AdPageType.AD_PAGE_TYPE_UNKNOWN;
    public static final AdParseType DEFAULT_PARSE_TYPE = AdParseType.AD_PARSE_TYPE_UNKNOWN;
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared in name order, but their tags run 1 to 6 in a different order. Every
     * method below follows tag order, not this declaration order.
     */
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.AdActionType#ADAPTER")
    public final AdActionType action_type;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Any data;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdHalfPageItem#ADAPTER")
    public final AdHalfPageItem half_page_item;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdPageType#ADAPTER")
    public final AdPageType page_type;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdParseType#ADAPTER")
    public final AdParseType parse_type;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.AdSplitPageItem#ADAPTER")
    public final AdSplitPageItem split_page_item;

    private static final class ProtoAdapter_AdAction extends ProtoAdapter<AdAction> {
        ProtoAdapter_AdAction() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AdAction.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the preserved unknown bytes. The total
         * must match what encode writes, so a field added to one method needs the same tag in the
         * other.
         */
        public int encodedSize(AdAction value) {
            int i = 0;
            int i2;
            if (value.page_type != null) {
                i2 = AdPageType.ADAPTER.encodedSizeWithTag(1, value.page_type);
            } else {
                i2 = 0;
            }
            if (value.parse_type != null) {
                i = AdParseType.ADAPTER.encodedSizeWithTag(2, value.parse_type);
            }
            return (i2 + i) + (value.half_page_item != null ? AdHalfPageItem.ADAPTER.encodedSizeWithTag(3, value.half_page_item) : 0) + (value.action_type != null ? AdActionType.ADAPTER.encodedSizeWithTag(4, value.action_type) : 0) + (value.data != null ? Any.ADAPTER.encodedSizeWithTag(5, value.data) : 0) + (value.split_page_item != null ? AdSplitPageItem.ADAPTER.encodedSizeWithTag(6, value.split_page_item) : 0) + value.unknownFields().size();
        }

        /**
         * Writes the present fields in ascending tag order 1 to 6, then the unknown bytes. A null
         * field is left out entirely rather than written as a default.
         */
        public void encode(ProtoWriter writer, AdAction value) throws IOException {
            if (value.page_type != null) {
                AdPageType.ADAPTER.encodeWithTag(writer, 1, value.page_type);
            }
            if (value.parse_type != null) {
                AdParseType.ADAPTER.encodeWithTag(writer, 2, value.parse_type);
            }
            if (value.half_page_item != null) {
                AdHalfPageItem.ADAPTER.encodeWithTag(writer, 3, value.half_page_item);
            }
            if (value.action_type != null) {
                AdActionType.ADAPTER.encodeWithTag(writer, 4, value.action_type);
            }
            if (value.data != null) {
                Any.ADAPTER.encodeWithTag(writer, 5, value.data);
            }
            if (value.split_page_item != null) {
                AdSplitPageItem.ADAPTER.encodeWithTag(writer, 6, value.split_page_item);
            }
            writer.writeBytes(value.unknownFields());
        }

        public AdAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bounds. A repeated tag overwrites the
                // previous builder value, so the last one read wins.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException. Catching it and storing the raw number as
                        // a VARINT unknown field under the same tag keeps it for re-encoding while
                        // the typed field stays null. Example: page type 99 on the wire leaves
                        // page_type null, and encode writes 99 again at tag 1 after the known
                        // fields.
                        try {
                            builder.page_type(AdPageType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        try {
                            builder.parse_type(AdParseType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 3:
                        builder.half_page_item(AdHalfPageItem.ADAPTER.decode(reader));
                        break;
                    case 4:
                        try {
                            builder.action_type(AdActionType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e3.value);
                            break;
                        }
                    case 5:
                        // The Any payload is decoded as a nested message. Its contents are not
                        // interpreted here.
                        builder.data(Any.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.split_page_item(AdSplitPageItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its peeked wire type and
                        // kept, so fields this class does not define survive decode and encode.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only the three nested message fields go through their own adapters for redaction, and
         * the enum fields are copied unchanged. All unknown fields are dropped, including any
         * preserved unknown enum numbers.
         */
        public AdAction redact(AdAction value) {
            Builder builder = value.newBuilder();
            if (builder.half_page_item != null) {
                builder.half_page_item = AdHalfPageItem.ADAPTER.redact(builder.half_page_item);
            }
            if (builder.data != null) {
                builder.data = Any.ADAPTER.redact(builder.data);
            }
            if (builder.split_page_item != null) {
                builder.split_page_item = AdSplitPageItem.ADAPTER.redact(builder.split_page_item);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdAction, Builder> {
        public AdActionType action_type;
        public Any data;
        public AdHalfPageItem half_page_item;
        public AdPageType page_type;
        public AdParseType parse_type;
        public AdSplitPageItem split_page_item;

        public Builder page_type(AdPageType page_type) {
            this.page_type = page_type;
            return this;
        }

        public Builder parse_type(AdParseType parse_type) {
            this.parse_type = parse_type;
            return this;
        }

        public Builder half_page_item(AdHalfPageItem half_page_item) {
            this.half_page_item = half_page_item;
            return this;
        }

        public Builder action_type(AdActionType action_type) {
            this.action_type = action_type;
            return this;
        }

        public Builder data(Any data) {
            this.data = data;
            return this;
        }

        public Builder split_page_item(AdSplitPageItem split_page_item) {
            this.split_page_item = split_page_item;
            return this;
        }

        public AdAction build() {
            // Arguments follow tag order 1 to 6, which must match the full constructor's parameter
            // list, not the Builder's field order.
            return new AdAction(this.page_type, this.parse_type, this.half_page_item, this.action_type, this.data, this.split_page_item, super.buildUnknownFields());
        }
    }

    /**
     * Convenience constructor for messages with no unknown fields; it delegates with empty bytes.
     */
    public AdAction(AdPageType adPageType, AdParseType adParseType, AdHalfPageItem adHalfPageItem, AdActionType adActionType, Any data, AdSplitPageItem adSplitPageItem) {
        this(adPageType, adParseType, adHalfPageItem, adActionType, data, adSplitPageItem, ByteString.EMPTY);
    }

    public AdAction(AdPageType page_type, AdParseType parse_type, AdHalfPageItem half_page_item, AdActionType action_type, Any data, AdSplitPageItem split_page_item, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_type = page_type;
        this.parse_type = parse_type;
        this.half_page_item = half_page_item;
        this.action_type = action_type;
        this.data = data;
        this.split_page_item = split_page_item;
    }

    /**
     * Copies references, not nested messages, into a fresh Builder along with the unknown bytes,
     * so calling build without changes yields an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.page_type = this.page_type;
        builder.parse_type = this.parse_type;
        builder.half_page_item = this.half_page_item;
        builder.action_type = this.action_type;
        builder.data = this.data;
        builder.split_page_item = this.split_page_item;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdAction)) {
            return false;
        }
        AdAction o = (AdAction) other;
        // Two messages are equal only when the unknown bytes and all six fields match, and
        // Internal.equals treats two nulls as equal. A message holding an unknown enum number
        // therefore differs from one without it, even if the typed fields agree.
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.page_type, o.page_type) && com.squareup.wire.internal.Internal.equals(this.parse_type, o.parse_type) && com.squareup.wire.internal.Internal.equals(this.half_page_item, o.half_page_item) && com.squareup.wire.internal.Internal.equals(this.action_type, o.action_type) && com.squareup.wire.internal.Internal.equals(this.data, o.data) && com.squareup.wire.internal.Internal.equals(this.split_page_item, o.split_page_item)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // Cached in the inherited field, where 0 means not yet computed. The hash folds in the
        // unknown bytes and then each field in tag order, multiplying the running value by 37
        // before each addition and treating null as 0. With every field null the result is the
        // unknown-field hash times 37 six times, wrapping on int overflow.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = unknownFields().hashCode() * 37;
        int hashCode2 = (((((((((hashCode + (this.page_type != null ? this.page_type.hashCode() : 0)) * 37) + (this.parse_type != null ? this.parse_type.hashCode() : 0)) * 37) + (this.half_page_item != null ? this.half_page_item.hashCode() : 0)) * 37) + (this.action_type != null ? this.action_type.hashCode() : 0)) * 37) + (this.data != null ? this.data.hashCode() : 0)) * 37;
        if (this.split_page_item != null) {
            i = this.split_page_item.hashCode();
        }
        int i2 = hashCode2 + i;
        this.hashCode = i2;
        return i2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.page_type != null) {
            builder.append(", page_type=").append(this.page_type);
        }
        if (this.parse_type != null) {
            builder.append(", parse_type=").append(this.parse_type);
        }
        if (this.half_page_item != null) {
            builder.append(", half_page_item=").append(this.half_page_item);
        }
        if (this.action_type != null) {
            builder.append(", action_type=").append(this.action_type);
        }
        if (this.data != null) {
            builder.append(", data=").append(this.data);
        }
        if (this.split_page_item != null) {
            builder.append(", split_page_item=").append(this.split_page_item);
        }
        // Fields appear in tag order, and the first ", " is replaced by "AdAction{". For example,
        // only action_type set gives "AdAction{action_type=...}", and none set gives "AdAction{}".
        return builder.replace(0, 2, "AdAction{").append('}').toString();
    }
}
