/*
 * Holds an immutable message with three optional nested parts (a display item, a banner item and a
 * config item) and converts it to and from the protobuf wire format through the Wire library.
 * Builder collects field values, build() produces the message, and newBuilder() copies a message
 * back into a Builder for edits. The nested ADAPTER handles encoding, decoding and redaction, and
 * it passes each part to that part's own adapter under tags 1, 2 and 3. Tags the adapter does not
 * recognize are kept as unknown fields, so they survive a decode and re-encode round trip.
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

public final class InnerAdCommonPromotionEventItem extends Message<InnerAdCommonPromotionEventItem, InnerAdCommonPromotionEventItem.Builder> {
    /**
     * Single shared adapter that every constructor passes to the superclass; the WireField
     * annotations of other messages refer to it by name.
     */
    public static final ProtoAdapter<InnerAdCommonPromotionEventItem> ADAPTER = new ProtoAdapter_InnerAdCommonPromotionEventItem();
    private static final long serialVersionUID = 0;
    /**
     * Declared first but carries tag 3, so it is written last; the order of fields in the class
     * has no effect on wire order, which follows the encode method.
     */
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.PromotionConfigItem#ADAPTER")
    public final PromotionConfigItem promotion_config_item;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.ResourceDisplayItem#ADAPTER")
    public final ResourceDisplayItem promotion_display_item;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ResourceBannerItem#ADAPTER")
    public final ResourceBannerItem resource_banner_item;

    /**
     * Constructor for messages built in code, with no unknown fields attached; any of the three
     * parts may be null to mean absent.
     */
    public InnerAdCommonPromotionEventItem(ResourceDisplayItem resourceDisplayItem, ResourceBannerItem resourceBannerItem, PromotionConfigItem promotionConfigItem) {
        this(resourceDisplayItem, resourceBannerItem, promotionConfigItem, ByteString.EMPTY);
    }

    /**
     * byteString holds the raw bytes of fields not recognized at decode time; the three parts are
     * assigned as given, without copying.
     */
    public InnerAdCommonPromotionEventItem(ResourceDisplayItem resourceDisplayItem, ResourceBannerItem resourceBannerItem, PromotionConfigItem promotionConfigItem, ByteString byteString) {
        super(ADAPTER, byteString);
        this.promotion_display_item = resourceDisplayItem;
        this.resource_banner_item = resourceBannerItem;
        this.promotion_config_item = promotionConfigItem;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.promotion_display_item = this.promotion_display_item;
        builder.resource_banner_item = this.resource_banner_item;
        builder.promotion_config_item = this.promotion_config_item;
        // Carries the unknown fields over so that a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdCommonPromotionEventItem)) {
            return false;
        }
        InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem = (InnerAdCommonPromotionEventItem) obj;
        // Equal only when the unknown bytes and all three parts match; Internal.equals treats two
        // nulls as equal.
        if (unknownFields().equals(innerAdCommonPromotionEventItem.unknownFields()) && Internal.equals(this.promotion_display_item, innerAdCommonPromotionEventItem.promotion_display_item) && Internal.equals(this.resource_banner_item, innerAdCommonPromotionEventItem.resource_banner_item) && Internal.equals(this.promotion_config_item, innerAdCommonPromotionEventItem.promotion_config_item)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = this.hashCode;
        // Zero marks a hash not yet computed, and the result is cached in the inherited hashCode
        // field; a hash that really comes out as zero is recomputed on every call.
        if (hashCode == 0) {
            // With unknown-field hash u and part hashes d, b, c (0 for null) this yields ((u*37 +
            // d)*37 + b)*37 + c; for example u=1, d=2, b=3, c=4 gives (39*37 + 3)*37 + 4 = 53506.
            hashCode = ((this.promotion_display_item != null ? this.promotion_display_item.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37;
            i = (this.promotion_config_item != null ? this.promotion_config_item.hashCode() : 0) + (((this.resource_banner_item != null ? this.resource_banner_item.hashCode() : 0) + hashCode) * 37);
            this.hashCode = i;
        } else {
            i = hashCode;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each present part is prefixed with a comma and space, so the first two characters can
        // later be swapped for the class prefix.
        if (this.promotion_display_item != null) {
            stringBuilder.append(", promotion_display_item=").append(this.promotion_display_item);
        }
        if (this.resource_banner_item != null) {
            stringBuilder.append(", resource_banner_item=").append(this.resource_banner_item);
        }
        if (this.promotion_config_item != null) {
            stringBuilder.append(", promotion_config_item=").append(this.promotion_config_item);
        }
        // replace(0, 2, ...) drops the leading separator; with no parts set the buffer is empty
        // and the result is just InnerAdCommonPromotionEventItem{}.
        return stringBuilder.replace(0, 2, "InnerAdCommonPromotionEventItem{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerAdCommonPromotionEventItem extends ProtoAdapter<InnerAdCommonPromotionEventItem> {
        ProtoAdapter_InnerAdCommonPromotionEventItem() {
            // LENGTH_DELIMITED means that when this message is nested in another, it is written as
            // a length prefix followed by its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdCommonPromotionEventItem.class);
        }

        @Override
        public int encodedSize(InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem) {
            int i = 0;
            // Adds the tagged size of each non-null part and the raw unknown bytes; this must
            // equal the number of bytes encode writes, because a nested message's length prefix is
            // taken from it.
            int encodedSizeWithTag = (innerAdCommonPromotionEventItem.promotion_display_item != null ? ResourceDisplayItem.ADAPTER.encodedSizeWithTag(1, innerAdCommonPromotionEventItem.promotion_display_item) : 0) + (innerAdCommonPromotionEventItem.resource_banner_item != null ? ResourceBannerItem.ADAPTER.encodedSizeWithTag(2, innerAdCommonPromotionEventItem.resource_banner_item) : 0);
            if (innerAdCommonPromotionEventItem.promotion_config_item != null) {
                i = PromotionConfigItem.ADAPTER.encodedSizeWithTag(3, innerAdCommonPromotionEventItem.promotion_config_item);
            }
            return (encodedSizeWithTag + i) + innerAdCommonPromotionEventItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem) throws IOException {
            // Null parts are skipped entirely, so an absent part costs no bytes; present parts go
            // out in tag order 1, 2, 3.
            if (innerAdCommonPromotionEventItem.promotion_display_item != null) {
                ResourceDisplayItem.ADAPTER.encodeWithTag(writer, 1, innerAdCommonPromotionEventItem.promotion_display_item);
            }
            if (innerAdCommonPromotionEventItem.resource_banner_item != null) {
                ResourceBannerItem.ADAPTER.encodeWithTag(writer, 2, innerAdCommonPromotionEventItem.resource_banner_item);
            }
            if (innerAdCommonPromotionEventItem.promotion_config_item != null) {
                PromotionConfigItem.ADAPTER.encodeWithTag(writer, 3, innerAdCommonPromotionEventItem.promotion_config_item);
            }
            // Unknown fields are appended unchanged after the known ones.
            writer.writeBytes(innerAdCommonPromotionEventItem.unknownFields());
        }

        @Override
        public InnerAdCommonPromotionEventItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so the reader knows where this
            // message's bytes end when it is nested.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop
                // and builds the result.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag appears more than once, the later value replaces the
                            // earlier one, because the setter only assigns.
                            builder.promotion_display_item(ResourceDisplayItem.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.resource_banner_item(ResourceBannerItem.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.promotion_config_item(PromotionConfigItem.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with the raw adapter for their wire type
                            // and kept as unknown fields instead of being dropped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public InnerAdCommonPromotionEventItem redact(InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem) {
            // Works on a copy from newBuilder, so the original message is not changed; each
            // non-null part is redacted by its own adapter.
            Builder newBuilder = innerAdCommonPromotionEventItem.newBuilder();
            if (newBuilder.promotion_display_item != null) {
                newBuilder.promotion_display_item = ResourceDisplayItem.ADAPTER.redact(newBuilder.promotion_display_item);
            }
            if (newBuilder.resource_banner_item != null) {
                newBuilder.resource_banner_item = ResourceBannerItem.ADAPTER.redact(newBuilder.resource_banner_item);
            }
            if (newBuilder.promotion_config_item != null) {
                newBuilder.promotion_config_item = PromotionConfigItem.ADAPTER.redact(newBuilder.promotion_config_item);
            }
            // Unknown bytes are discarded in the redacted copy.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable counterpart with public fields; nothing is validated, and build() accepts any
     * combination of null parts.
     */
    public static final class Builder extends Message.Builder<InnerAdCommonPromotionEventItem, Builder> {
        public PromotionConfigItem promotion_config_item;
        public ResourceDisplayItem promotion_display_item;
        public ResourceBannerItem resource_banner_item;

        public Builder promotion_display_item(ResourceDisplayItem resourceDisplayItem) {
            this.promotion_display_item = resourceDisplayItem;
            return this;
        }

        public Builder resource_banner_item(ResourceBannerItem resourceBannerItem) {
            this.resource_banner_item = resourceBannerItem;
            return this;
        }

        public Builder promotion_config_item(PromotionConfigItem promotionConfigItem) {
            this.promotion_config_item = promotionConfigItem;
            return this;
        }

        @Override
        public InnerAdCommonPromotionEventItem build() {
            // buildUnknownFields gathers the unknown fields added during decode or copied in by
            // newBuilder.
            return new InnerAdCommonPromotionEventItem(this.promotion_display_item, this.resource_banner_item, this.promotion_config_item, super.buildUnknownFields());
        }
    }
}
