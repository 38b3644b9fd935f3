/*
 * Holds a feed image-poster ad message made of eight optional nested message fields (tags 1–8) and
 * serializes it with the Wire protobuf runtime. The static ADAPTER drives every conversion. decode
 * reads tags into a Builder, and build() turns that Builder into an instance. encode and
 * encodedSize walk the same fields in tag order, writing only the non-null ones and then the
 * retained unknown-field bytes. newBuilder copies an instance back into a Builder, which redact
 * uses to swap each nested message for its redacted form and drop unknown fields.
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

public final class AdFeedImagePoster extends Message<AdFeedImagePoster, AdFeedImagePoster.Builder> {
    public static final ProtoAdapter<AdFeedImagePoster> ADAPTER = new ProtoAdapter_AdFeedImagePoster();
    private static final long serialVersionUID = 0;
    /**
     * Each field is null when its tag was absent on the wire, and the tag in each annotation must
     * match the number used for that field in encode, encodedSize and decode.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdPoster#ADAPTER")
    public final AdPoster poster;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdActionButton#ADAPTER")
    public final AdActionButton action_button;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdRemarktingItem#ADAPTER")
    public final AdRemarktingItem ad_remarkting_item;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.AdShareItem#ADAPTER")
    public final AdShareItem shareItem;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.AdFeedImageStyleInfo#ADAPTER")
    public final AdFeedImageStyleInfo image_style_info;
    @WireField(tag = 6, adapter = "com.tencent.qqlive.protocol.pb.AdFeedImageProperty#ADAPTER")
    public final AdFeedImageProperty image_property;
    @WireField(tag = 7, adapter = "com.tencent.qqlive.protocol.pb.AdFeedHeaderInfo#ADAPTER")
    public final AdFeedHeaderInfo image_header_info;
    @WireField(tag = 8, adapter = "com.tencent.qqlive.protocol.pb.AdFeedBackInfo#ADAPTER")
    public final AdFeedBackInfo feed_back_info;

    /**
     * Builds a message with no unknown fields by delegating with ByteString.EMPTY.
     */
    public AdFeedImagePoster(AdPoster poster, AdActionButton action_button, AdRemarktingItem ad_remarkting_item, AdShareItem shareItem, AdFeedImageStyleInfo image_style_info, AdFeedImageProperty image_property, AdFeedHeaderInfo image_header_info, AdFeedBackInfo feed_back_info) {
        this(poster, action_button, ad_remarkting_item, shareItem, image_style_info, image_property, image_header_info, feed_back_info, ByteString.EMPTY);
    }

    /**
     * Stores the given references as they are, and any of them may be null. byteString carries
     * tags this class does not know, so they survive a decode then encode round trip.
     */
    public AdFeedImagePoster(AdPoster poster, AdActionButton action_button, AdRemarktingItem ad_remarkting_item, AdShareItem shareItem, AdFeedImageStyleInfo image_style_info, AdFeedImageProperty image_property, AdFeedHeaderInfo image_header_info, AdFeedBackInfo feed_back_info, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.action_button = action_button;
        this.ad_remarkting_item = ad_remarkting_item;
        this.shareItem = shareItem;
        this.image_style_info = image_style_info;
        this.image_property = image_property;
        this.image_header_info = image_header_info;
        this.feed_back_info = feed_back_info;
    }

    @Override
    public Builder newBuilder() {
        // The builder receives the same references, not copies, together with the unknown fields,
        // so calling build() on an unmodified builder yields an equal message.
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.action_button = this.action_button;
        builder.ad_remarkting_item = this.ad_remarkting_item;
        builder.shareItem = this.shareItem;
        builder.image_style_info = this.image_style_info;
        builder.image_property = this.image_property;
        builder.image_header_info = this.image_header_info;
        builder.feed_back_info = this.feed_back_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdFeedImagePoster)) {
            return false;
        }
        AdFeedImagePoster o = (AdFeedImagePoster) other;
        // Unknown fields are compared first, so two messages with identical known fields still
        // differ if one was decoded with extra tags. Internal.equals counts two nulls as equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.poster, o.poster) && Internal.equals(this.action_button, o.action_button) && Internal.equals(this.ad_remarkting_item, o.ad_remarkting_item) && Internal.equals(this.shareItem, o.shareItem) && Internal.equals(this.image_style_info, o.image_style_info) && Internal.equals(this.image_property, o.image_property) && Internal.equals(this.image_header_info, o.image_header_info) && Internal.equals(this.feed_back_info, o.feed_back_info);
    }

    @Override
    public int hashCode() {
        // hashCode is the superclass's cached value, where 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Folds in the unknown-field hash and then tags 1–7, multiplying by 37 at each step, with
        // null contributing 0 and int overflow wrapping. The tag 8 hash is added after the final
        // multiplication.
        int hashCode2 = ((((((((((((((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37) + (this.action_button != null ? this.action_button.hashCode() : 0)) * 37) + (this.ad_remarkting_item != null ? this.ad_remarkting_item.hashCode() : 0)) * 37) + (this.shareItem != null ? this.shareItem.hashCode() : 0)) * 37) + (this.image_style_info != null ? this.image_style_info.hashCode() : 0)) * 37) + (this.image_property != null ? this.image_property.hashCode() : 0)) * 37) + (this.image_header_info != null ? this.image_header_info.hashCode() : 0)) * 37;
        if (this.feed_back_info != null) {
            hashCode = this.feed_back_info.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode2 + hashCode;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.poster != null) {
            builder.append(", poster=").append(this.poster);
        }
        if (this.action_button != null) {
            builder.append(", action_button=").append(this.action_button);
        }
        if (this.ad_remarkting_item != null) {
            builder.append(", ad_remarkting_item=").append(this.ad_remarkting_item);
        }
        if (this.shareItem != null) {
            builder.append(", shareItem=").append(this.shareItem);
        }
        if (this.image_style_info != null) {
            builder.append(", image_style_info=").append(this.image_style_info);
        }
        if (this.image_property != null) {
            builder.append(", image_property=").append(this.image_property);
        }
        if (this.image_header_info != null) {
            builder.append(", image_header_info=").append(this.image_header_info);
        }
        if (this.feed_back_info != null) {
            builder.append(", feed_back_info=").append(this.feed_back_info);
        }
        // Every entry starts with ", ", so replacing the first two characters with the class name
        // removes the leading separator. With no fields set the builder is empty, replace clamps
        // to its length, and the result is AdFeedImagePoster{}. Unknown fields are never printed.
        return builder.replace(0, 2, "AdFeedImagePoster{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedImagePoster extends ProtoAdapter<AdFeedImagePoster> {
        ProtoAdapter_AdFeedImagePoster() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedImagePoster.class);
        }

        @Override
        public int encodedSize(AdFeedImagePoster value) {
            // The total must equal exactly what encode writes, because a parent message uses it as
            // this message's length prefix. Each present field adds its key, length and body
            // through encodedSizeWithTag, absent fields add nothing, and unknown bytes are added
            // as their raw size.
            int i;
            int i2 = 0;
            if (value.poster != null) {
                i = AdPoster.ADAPTER.encodedSizeWithTag(1, value.poster);
            } else {
                i = 0;
            }
            if (value.action_button != null) {
                i += AdActionButton.ADAPTER.encodedSizeWithTag(2, value.action_button);
            }
            if (value.ad_remarkting_item != null) {
                i += AdRemarktingItem.ADAPTER.encodedSizeWithTag(3, value.ad_remarkting_item);
            }
            if (value.shareItem != null) {
                i += AdShareItem.ADAPTER.encodedSizeWithTag(4, value.shareItem);
            }
            if (value.image_style_info != null) {
                i += AdFeedImageStyleInfo.ADAPTER.encodedSizeWithTag(5, value.image_style_info);
            }
            if (value.image_property != null) {
                i += AdFeedImageProperty.ADAPTER.encodedSizeWithTag(6, value.image_property);
            }
            if (value.image_header_info != null) {
                i += AdFeedHeaderInfo.ADAPTER.encodedSizeWithTag(7, value.image_header_info);
            }
            if (value.feed_back_info != null) {
                i2 = AdFeedBackInfo.ADAPTER.encodedSizeWithTag(8, value.feed_back_info);
            }
            return (i + i2) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedImagePoster value) throws IOException {
            // Writes the known fields in ascending tag order and then the retained unknown bytes,
            // so unknown tags end up after all known ones wherever they appeared in the input.
            if (value.poster != null) {
                AdPoster.ADAPTER.encodeWithTag(writer, 1, value.poster);
            }
            if (value.action_button != null) {
                AdActionButton.ADAPTER.encodeWithTag(writer, 2, value.action_button);
            }
            if (value.ad_remarkting_item != null) {
                AdRemarktingItem.ADAPTER.encodeWithTag(writer, 3, value.ad_remarkting_item);
            }
            if (value.shareItem != null) {
                AdShareItem.ADAPTER.encodeWithTag(writer, 4, value.shareItem);
            }
            if (value.image_style_info != null) {
                AdFeedImageStyleInfo.ADAPTER.encodeWithTag(writer, 5, value.image_style_info);
            }
            if (value.image_property != null) {
                AdFeedImageProperty.ADAPTER.encodeWithTag(writer, 6, value.image_property);
            }
            if (value.image_header_info != null) {
                AdFeedHeaderInfo.ADAPTER.encodeWithTag(writer, 7, value.image_header_info);
            }
            if (value.feed_back_info != null) {
                AdFeedBackInfo.ADAPTER.encodeWithTag(writer, 8, value.feed_back_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFeedImagePoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the nested read so the reader knows where this
            // message's bytes end, and nextTag returns -1 once that point is reached.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A repeated tag calls the setter again, so the last occurrence replaces
                        // the earlier one instead of being merged into it.
                        builder.poster(AdPoster.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.action_button(AdActionButton.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.ad_remarkting_item(AdRemarktingItem.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.shareItem(AdShareItem.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.image_style_info(AdFeedImageStyleInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.image_property(AdFeedImageProperty.ADAPTER.decode(reader));
                        break;
                    case 7:
                        builder.image_header_info(AdFeedHeaderInfo.ADAPTER.decode(reader));
                        break;
                    case 8:
                        builder.feed_back_info(AdFeedBackInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags outside 1–8 are read with the raw adapter for their wire type and
                        // kept in the builder, so encode can write them out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFeedImagePoster redact(AdFeedImagePoster value) {
            // Works on a copy from newBuilder, so the input message is left unchanged. Each
            // non-null nested message is replaced by its own adapter's redacted form, and the
            // unknown fields are then dropped entirely.
            Builder builder = value.newBuilder();
            if (builder.poster != null) {
                builder.poster = AdPoster.ADAPTER.redact(builder.poster);
            }
            if (builder.action_button != null) {
                builder.action_button = AdActionButton.ADAPTER.redact(builder.action_button);
            }
            if (builder.ad_remarkting_item != null) {
                builder.ad_remarkting_item = AdRemarktingItem.ADAPTER.redact(builder.ad_remarkting_item);
            }
            if (builder.shareItem != null) {
                builder.shareItem = AdShareItem.ADAPTER.redact(builder.shareItem);
            }
            if (builder.image_style_info != null) {
                builder.image_style_info = AdFeedImageStyleInfo.ADAPTER.redact(builder.image_style_info);
            }
            if (builder.image_property != null) {
                builder.image_property = AdFeedImageProperty.ADAPTER.redact(builder.image_property);
            }
            if (builder.image_header_info != null) {
                builder.image_header_info = AdFeedHeaderInfo.ADAPTER.redact(builder.image_header_info);
            }
            if (builder.feed_back_info != null) {
                builder.feed_back_info = AdFeedBackInfo.ADAPTER.redact(builder.feed_back_info);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The mutable counterpart used by decode, newBuilder and redact. Its fields are public so
     * redact can read and replace them directly, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<AdFeedImagePoster, Builder> {
        public AdActionButton action_button;
        public AdRemarktingItem ad_remarkting_item;
        public AdFeedBackInfo feed_back_info;
        public AdFeedHeaderInfo image_header_info;
        public AdFeedImageProperty image_property;
        public AdFeedImageStyleInfo image_style_info;
        public AdPoster poster;
        public AdShareItem shareItem;

        public Builder poster(AdPoster poster) {
            this.poster = poster;
            return this;
        }

        public Builder action_button(AdActionButton action_button) {
            this.action_button = action_button;
            return this;
        }

        public Builder ad_remarkting_item(AdRemarktingItem ad_remarkting_item) {
            this.ad_remarkting_item = ad_remarkting_item;
            return this;
        }

        public Builder shareItem(AdShareItem shareItem) {
            this.shareItem = shareItem;
            return this;
        }

        public Builder image_style_info(AdFeedImageStyleInfo image_style_info) {
            this.image_style_info = image_style_info;
            return this;
        }

        public Builder image_property(AdFeedImageProperty image_property) {
            this.image_property = image_property;
            return this;
        }

        public Builder image_header_info(AdFeedHeaderInfo image_header_info) {
            this.image_header_info = image_header_info;
            return this;
        }

        public Builder feed_back_info(AdFeedBackInfo feed_back_info) {
            this.feed_back_info = feed_back_info;
            return this;
        }

        @Override
        public AdFeedImagePoster build() {
            // Passes buildUnknownFields() so that tags gathered through addUnknownField and
            // addUnknownFields end up in the new message, and fields left unset become null.
            return new AdFeedImagePoster(this.poster, this.action_button, this.ad_remarkting_item, this.shareItem, this.image_style_info, this.image_property, this.image_header_info, this.feed_back_info, super.buildUnknownFields());
        }
    }
}
