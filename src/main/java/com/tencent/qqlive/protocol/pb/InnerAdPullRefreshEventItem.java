/*
 * Holds one pull-refresh event as an immutable Wire protobuf message with four optional fields:
 * three nested messages under tags 1, 3 and 4, and an int32-keyed map of ResourceBannerItem under
 * tag 2. Instances come from the constructors, from Builder.build(), or from the nested adapter's
 * decode, which fills a Builder tag by tag. newBuilder() goes the other way, so a copy can be
 * edited and rebuilt. The static ADAPTER computes size, encodes, decodes and redacts, and must use
 * the same tags as the @WireField annotations. Bytes under tags the class does not model are kept
 * as unknown fields and written back on encode.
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

public final class InnerAdPullRefreshEventItem extends Message<InnerAdPullRefreshEventItem, InnerAdPullRefreshEventItem.Builder> {
    public static final ProtoAdapter<InnerAdPullRefreshEventItem> ADAPTER = new ProtoAdapter_InnerAdPullRefreshEventItem();
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers in these annotations must match the ones used in encodedSize, encode and
     * decode below, or encoding and decoding would disagree.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.InnerAdCommonPromotionEventItem#ADAPTER")
    public final InnerAdCommonPromotionEventItem common_promotion_event_item;
    /**
     * Map field encoded under tag 2 with int32 keys; unlike the three message fields, equals,
     * hashCode and toString use it without a null check.
     */
    @WireField(tag = 2, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.ResourceBannerItem#ADAPTER")
    public final Map<Integer, ResourceBannerItem> optional_resource_banner_item;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.PullRefreshConfigInfo#ADAPTER")
    public final PullRefreshConfigInfo pull_refresh_config_data;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.WidgetConfigInfo#ADAPTER")
    public final WidgetConfigInfo widget_config_data;

    public InnerAdPullRefreshEventItem(InnerAdCommonPromotionEventItem common_promotion_event_item, Map<Integer, ResourceBannerItem> optional_resource_banner_item, PullRefreshConfigInfo pull_refresh_config_data, WidgetConfigInfo widget_config_data) {
        this(common_promotion_event_item, optional_resource_banner_item, pull_refresh_config_data, widget_config_data, ByteString.EMPTY);
    }

    /**
     * Main constructor; unknownFields carries bytes under tags this class does not model, so they
     * survive a decode-then-encode round trip.
     */
    public InnerAdPullRefreshEventItem(InnerAdCommonPromotionEventItem common_promotion_event_item, Map<Integer, ResourceBannerItem> optional_resource_banner_item, PullRefreshConfigInfo pull_refresh_config_data, WidgetConfigInfo widget_config_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.common_promotion_event_item = common_promotion_event_item;
        // Only the map goes through Internal.immutableCopyOf; the three message fields are stored
        // as given.
        this.optional_resource_banner_item = Internal.immutableCopyOf("optional_resource_banner_item", optional_resource_banner_item);
        this.pull_refresh_config_data = pull_refresh_config_data;
        this.widget_config_data = widget_config_data;
    }

    @Override
    public InnerAdPullRefreshEventItem.Builder newBuilder() {
        InnerAdPullRefreshEventItem.Builder builder = new InnerAdPullRefreshEventItem.Builder();
        builder.common_promotion_event_item = this.common_promotion_event_item;
        // Hands the map to the builder through Internal.copyOf, the counterpart of the
        // immutableCopyOf call in the constructor.
        builder.optional_resource_banner_item = Internal.copyOf("optional_resource_banner_item", this.optional_resource_banner_item);
        builder.pull_refresh_config_data = this.pull_refresh_config_data;
        builder.widget_config_data = this.widget_config_data;
        // Unknown fields travel with the builder, so a rebuilt message re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InnerAdPullRefreshEventItem)) {
            return false;
        }
        InnerAdPullRefreshEventItem o = (InnerAdPullRefreshEventItem) other;
        // Unknown fields count toward equality, so two messages with the same modeled fields but
        // different unrecognized bytes are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.common_promotion_event_item, o.common_promotion_event_item) || !this.optional_resource_banner_item.equals(o.optional_resource_banner_item) || !Internal.equals(this.pull_refresh_config_data, o.pull_refresh_config_data) || !Internal.equals(this.widget_config_data, o.widget_config_data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = unknownFields().hashCode() * 37;
        InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem = this.common_promotion_event_item;
        // Each step multiplies the running value by 37 and adds the next part, in the order
        // unknown fields, tag 1, tag 2, tag 3, tag 4, with null parts counting 0; for example,
        // part hashes 1, 0, 0, 0, 0 give 1*37^4 = 1874161. Int overflow wraps silently.
        int hashCode2 = (((((hashCode + (innerAdCommonPromotionEventItem != null ? innerAdCommonPromotionEventItem.hashCode() : 0)) * 37) + this.optional_resource_banner_item.hashCode()) * 37) + (this.pull_refresh_config_data != null ? this.pull_refresh_config_data.hashCode() : 0)) * 37;
        WidgetConfigInfo widgetConfigInfo = this.widget_config_data;
        int result2 = hashCode2 + (widgetConfigInfo != null ? widgetConfigInfo.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", " separator; null message fields and an
        // empty map are left out.
        if (this.common_promotion_event_item != null) {
            builder.append(", common_promotion_event_item=");
            builder.append(this.common_promotion_event_item);
        }
        if (!this.optional_resource_banner_item.isEmpty()) {
            builder.append(", optional_resource_banner_item=");
            builder.append(this.optional_resource_banner_item);
        }
        if (this.pull_refresh_config_data != null) {
            builder.append(", pull_refresh_config_data=");
            builder.append(this.pull_refresh_config_data);
        }
        if (this.widget_config_data != null) {
            builder.append(", widget_config_data=");
            builder.append(this.widget_config_data);
        }
        // Swaps the first ", " for the class-name prefix: with only pull_refresh_config_data set,
        // ", pull_refresh_config_data=X" becomes
        // "InnerAdPullRefreshEventItem{pull_refresh_config_data=X}", and with nothing set the
        // result is "InnerAdPullRefreshEventItem{}".
        StringBuilder replace = builder.replace(0, 2, "InnerAdPullRefreshEventItem{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging area for a message; its fields are public, so decode and redact write them
     * directly, and build() turns the current values into an immutable message.
     */
    public static final class Builder extends Message.Builder<InnerAdPullRefreshEventItem, InnerAdPullRefreshEventItem.Builder> {
        public InnerAdCommonPromotionEventItem common_promotion_event_item;
        /**
         * Starts as an empty mutable map so decode can putAll entries straight into it.
         */
        public Map<Integer, ResourceBannerItem> optional_resource_banner_item = Internal.newMutableMap();
        public PullRefreshConfigInfo pull_refresh_config_data;
        public WidgetConfigInfo widget_config_data;

        public InnerAdPullRefreshEventItem.Builder common_promotion_event_item(InnerAdCommonPromotionEventItem common_promotion_event_item) {
            this.common_promotion_event_item = common_promotion_event_item;
            return this;
        }

        /**
         * Rejects a map holding null elements through Internal.checkElementsNotNull, then keeps
         * the given map object itself instead of merging it into the current one.
         */
        public InnerAdPullRefreshEventItem.Builder optional_resource_banner_item(Map<Integer, ResourceBannerItem> optional_resource_banner_item) {
            Internal.checkElementsNotNull(optional_resource_banner_item);
            this.optional_resource_banner_item = optional_resource_banner_item;
            return this;
        }

        public InnerAdPullRefreshEventItem.Builder pull_refresh_config_data(PullRefreshConfigInfo pull_refresh_config_data) {
            this.pull_refresh_config_data = pull_refresh_config_data;
            return this;
        }

        public InnerAdPullRefreshEventItem.Builder widget_config_data(WidgetConfigInfo widget_config_data) {
            this.widget_config_data = widget_config_data;
            return this;
        }

        @Override
        public InnerAdPullRefreshEventItem build() {
            // buildUnknownFields() gathers whatever was added with addUnknownField or
            // addUnknownFields.
            return new InnerAdPullRefreshEventItem(this.common_promotion_event_item, this.optional_resource_banner_item, this.pull_refresh_config_data, this.widget_config_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerAdPullRefreshEventItem extends ProtoAdapter<InnerAdPullRefreshEventItem> {
        /**
         * Map adapter shared by encodedSize, encode and decode for tag 2, pairing int32 keys with
         * ResourceBannerItem values.
         */
        private final ProtoAdapter<Map<Integer, ResourceBannerItem>> optional_resource_banner_item = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ResourceBannerItem.ADAPTER);

        ProtoAdapter_InnerAdPullRefreshEventItem() {
            // LENGTH_DELIMITED makes enclosing messages write this one as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdPullRefreshEventItem.class);
        }

        @Override
        public int encodedSize(InnerAdPullRefreshEventItem value) {
            int i;
            int i2;
            int i3;
            // Sums each field's tagged size plus the raw unknown-field bytes, skipping null
            // message fields, so the total matches exactly what encode writes.
            InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem = value.common_promotion_event_item;
            if (innerAdCommonPromotionEventItem != null) {
                i = InnerAdCommonPromotionEventItem.ADAPTER.encodedSizeWithTag(1, innerAdCommonPromotionEventItem);
            } else {
                i = 0;
            }
            // The map adapter is given the whole map and sizes its entries under tag 2 itself.
            int encodedSizeWithTag = i + this.optional_resource_banner_item.encodedSizeWithTag(2, value.optional_resource_banner_item);
            PullRefreshConfigInfo pullRefreshConfigInfo = value.pull_refresh_config_data;
            if (pullRefreshConfigInfo != null) {
                i2 = PullRefreshConfigInfo.ADAPTER.encodedSizeWithTag(3, pullRefreshConfigInfo);
            } else {
                i2 = 0;
            }
            int size = encodedSizeWithTag + i2;
            WidgetConfigInfo widgetConfigInfo = value.widget_config_data;
            if (widgetConfigInfo != null) {
                i3 = WidgetConfigInfo.ADAPTER.encodedSizeWithTag(4, widgetConfigInfo);
            } else {
                i3 = 0;
            }
            return size + i3 + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdPullRefreshEventItem value) throws IOException {
            // Fields are written in tag order; null message fields are left out entirely, and the
            // map is written under tag 2 by its adapter.
            if (value.common_promotion_event_item != null) {
                InnerAdCommonPromotionEventItem.ADAPTER.encodeWithTag(writer, 1, value.common_promotion_event_item);
            }
            this.optional_resource_banner_item.encodeWithTag(writer, 2, value.optional_resource_banner_item);
            if (value.pull_refresh_config_data != null) {
                PullRefreshConfigInfo.ADAPTER.encodeWithTag(writer, 3, value.pull_refresh_config_data);
            }
            if (value.widget_config_data != null) {
                WidgetConfigInfo.ADAPTER.encodeWithTag(writer, 4, value.widget_config_data);
            }
            // Unknown fields are appended as the raw bytes captured at decode time.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerAdPullRefreshEventItem decode(ProtoReader reader) throws IOException {
            InnerAdPullRefreshEventItem.Builder builder = new InnerAdPullRefreshEventItem.Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // -1, the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If tag 1, 3 or 4 appears more than once, each setter call replaces the
                    // earlier value, so the last one wins.
                    builder.common_promotion_event_item(InnerAdCommonPromotionEventItem.ADAPTER.decode(reader));
                } else if (nextTag == 2) {
                    // Each tag-2 record decodes to a map that is merged in by putAll, so a key
                    // seen again replaces its earlier value.
                    builder.optional_resource_banner_item.putAll(this.optional_resource_banner_item.decode(reader));
                } else if (nextTag == 3) {
                    builder.pull_refresh_config_data(PullRefreshConfigInfo.ADAPTER.decode(reader));
                } else if (nextTag != 4) {
                    // Any other tag is read with the raw adapter for its wire encoding and kept as
                    // an unknown field instead of being dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.widget_config_data(WidgetConfigInfo.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public InnerAdPullRefreshEventItem redact(InnerAdPullRefreshEventItem value) {
            // Works on a builder from newBuilder() rather than on the input message; nested
            // messages and each map value are redacted by their own adapters.
            InnerAdPullRefreshEventItem.Builder builder = value.newBuilder();
            if (builder.common_promotion_event_item != null) {
                builder.common_promotion_event_item = InnerAdCommonPromotionEventItem.ADAPTER.redact(builder.common_promotion_event_item);
            }
            Internal.redactElements(builder.optional_resource_banner_item, ResourceBannerItem.ADAPTER);
            if (builder.pull_refresh_config_data != null) {
                builder.pull_refresh_config_data = PullRefreshConfigInfo.ADAPTER.redact(builder.pull_refresh_config_data);
            }
            if (builder.widget_config_data != null) {
                builder.widget_config_data = WidgetConfigInfo.ADAPTER.redact(builder.widget_config_data);
            }
            // Unknown fields are removed from the redacted result.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
