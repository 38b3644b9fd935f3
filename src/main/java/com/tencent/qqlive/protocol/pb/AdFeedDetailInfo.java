/*
 * Immutable Wire protobuf message for one feed ad entry: an empty-ad flag, an int32 index, and a
 * pair of nested messages of which at most one may be set. The constructor enforces this rule, and
 * each Builder setter for the pair clears the other one. The adapter writes the present fields in
 * tag order 1–4 and then appends the unknown bytes, handing each nested message to its own
 * ADAPTER. Decoding fills a Builder tag by tag. redact delegates to whichever nested message is
 * set and drops the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class AdFeedDetailInfo extends Message<AdFeedDetailInfo, AdFeedDetailInfo.Builder> {
    public static final ProtoAdapter<AdFeedDetailInfo> ADAPTER = new ProtoAdapter_AdFeedDetailInfo();
    /**
     * These defaults are not applied anywhere in this class, so an absent field stays null.
     */
    public static final Boolean DEFAULT_IS_EMPTY_AD = false;
    public static final Integer DEFAULT_INDEX = 0;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_empty_ad;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer index;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.AdFeedInfo#ADAPTER")
    public final AdFeedInfo ad_feed_info;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.AdEmptyInfo#ADAPTER")
    public final AdEmptyInfo ad_empty_info;

    /**
     * Same as the five-argument form, with no unknown fields, and subject to the same check on the
     * nested pair.
     */
    public AdFeedDetailInfo(Boolean bool, Integer num, AdFeedInfo adFeedInfo, AdEmptyInfo adEmptyInfo) {
        this(bool, num, adFeedInfo, adEmptyInfo, ByteString.EMPTY);
    }

    public AdFeedDetailInfo(Boolean bool, Integer num, AdFeedInfo adFeedInfo, AdEmptyInfo adEmptyInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        // Passing both ad_feed_info and ad_empty_info throws IllegalArgumentException. Passing
        // neither is allowed.
        if (Internal.countNonNull(adFeedInfo, adEmptyInfo) > 1) {
            throw new IllegalArgumentException("at most one of ad_feed_info, ad_empty_info may be non-null");
        }
        this.is_empty_ad = bool;
        this.index = num;
        this.ad_feed_info = adFeedInfo;
        this.ad_empty_info = adEmptyInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_empty_ad = this.is_empty_ad;
        builder.index = this.index;
        builder.ad_feed_info = this.ad_feed_info;
        builder.ad_empty_info = this.ad_empty_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdFeedDetailInfo)) {
            return false;
        }
        AdFeedDetailInfo o = (AdFeedDetailInfo) other;
        // The nested messages are compared with their own equals.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.is_empty_ad, o.is_empty_ad) && Internal.equals(this.index, o.index) && Internal.equals(this.ad_feed_info, o.ad_feed_info) && Internal.equals(this.ad_empty_info, o.ad_empty_info);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int fieldHash;
        int emptyInfoHash = 0;
        // The hash is folded as ((((u*37+flag)*37+index)*37+feed)*37+empty), and each null field
        // adds 0. With is_empty_ad false (hash 1237), index 3 and both nested messages null, the
        // result is ((u*37+1237)*37+3)*37*37.
        int partial = ((unknownFields().hashCode() * 37) + (this.is_empty_ad != null ? this.is_empty_ad.hashCode() : 0)) * 37;
        if (this.index != null) {
            fieldHash = this.index.hashCode();
        } else {
            fieldHash = 0;
        }
        partial = (partial + fieldHash) * 37;
        if (this.ad_feed_info != null) {
            fieldHash = this.ad_feed_info.hashCode();
        } else {
            fieldHash = 0;
        }
        partial = (partial + fieldHash) * 37;
        if (this.ad_empty_info != null) {
            emptyInfoHash = this.ad_empty_info.hashCode();
        }
        result = partial + emptyInfoHash;
        // The hash is cached; a computed value of 0 leads to recomputation on every call.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.is_empty_ad != null) {
            builder.append(", is_empty_ad=").append(this.is_empty_ad);
        }
        if (this.index != null) {
            builder.append(", index=").append(this.index);
        }
        if (this.ad_feed_info != null) {
            builder.append(", ad_feed_info=").append(this.ad_feed_info);
        }
        if (this.ad_empty_info != null) {
            builder.append(", ad_empty_info=").append(this.ad_empty_info);
        }
        // A present nested message is shown through its own toString. Because of the ", " prefix
        // swap, an entry with no fields set prints "AdFeedDetailInfo{}".
        return builder.replace(0, 2, "AdFeedDetailInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedDetailInfo extends ProtoAdapter<AdFeedDetailInfo> {
        ProtoAdapter_AdFeedDetailInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AdFeedDetailInfo.class);
        }

        @Override
        public int encodedSize(AdFeedDetailInfo value) {
            int isEmptyAdSize;
            int indexSize;
            int feedInfoSize;
            int emptyInfoSize = 0;
            if (value.is_empty_ad != null) {
                isEmptyAdSize = BOOL.encodedSizeWithTag(1, value.is_empty_ad);
            } else {
                isEmptyAdSize = 0;
            }
            if (value.index != null) {
                indexSize = INT32.encodedSizeWithTag(2, value.index);
            } else {
                indexSize = 0;
            }
            if (value.ad_feed_info != null) {
                // encodedSizeWithTag counts the tag, the length prefix and the nested message
                // body.
                feedInfoSize = AdFeedInfo.ADAPTER.encodedSizeWithTag(3, value.ad_feed_info);
            } else {
                feedInfoSize = 0;
            }
            if (value.ad_empty_info != null) {
                emptyInfoSize = AdEmptyInfo.ADAPTER.encodedSizeWithTag(4, value.ad_empty_info);
            }
            // This sum must match exactly what encode writes.
            return (emptyInfoSize + (feedInfoSize + (indexSize + (isEmptyAdSize + 0)))) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedDetailInfo value) throws IOException {
            if (value.is_empty_ad != null) {
                BOOL.encodeWithTag(writer, 1, value.is_empty_ad);
            }
            if (value.index != null) {
                INT32.encodeWithTag(writer, 2, value.index);
            }
            // The constructor forbids setting both, so at most one of tags 3 and 4 is ever
            // written.
            if (value.ad_feed_info != null) {
                AdFeedInfo.ADAPTER.encodeWithTag(writer, 3, value.ad_feed_info);
            }
            if (value.ad_empty_info != null) {
                AdEmptyInfo.ADAPTER.encodeWithTag(writer, 4, value.ad_empty_info);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFeedDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    // Leaving the loop at -1 leads to endMessage, which closes the scope opened by
                    // beginMessage.
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.is_empty_ad(BOOL.decode(reader));
                        break;
                    case 2:
                        builder.index(INT32.decode(reader));
                        break;
                    case 3:
                        // If the input holds both tag 3 and tag 4, the later one wins because each
                        // setter clears the other. For example, tag 3 followed by tag 4 decodes to
                        // only ad_empty_info, so decode never hits the constructor's exception.
                        builder.ad_feed_info(AdFeedInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.ad_empty_info(AdEmptyInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is kept with its encoding so it survives
                        // re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFeedDetailInfo redact(AdFeedDetailInfo value) {
            Builder builder = value.newBuilder();
            // Each nested message is redacted by its own adapter before this message is rebuilt.
            if (builder.ad_feed_info != null) {
                builder.ad_feed_info = AdFeedInfo.ADAPTER.redact(builder.ad_feed_info);
            }
            if (builder.ad_empty_info != null) {
                builder.ad_empty_info = AdEmptyInfo.ADAPTER.redact(builder.ad_empty_info);
            }
            // Unknown fields at this level are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public. Assigning both nested fields directly bypasses the clearing setters,
     * and build() then throws.
     */
    public static final class Builder extends Message.Builder<AdFeedDetailInfo, Builder> {
        public AdEmptyInfo ad_empty_info;
        public AdFeedInfo ad_feed_info;
        public Integer index;
        public Boolean is_empty_ad;

        public Builder is_empty_ad(Boolean is_empty_ad) {
            this.is_empty_ad = is_empty_ad;
            return this;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        public Builder ad_feed_info(AdFeedInfo ad_feed_info) {
            this.ad_feed_info = ad_feed_info;
            // Clearing the other half of the pair keeps build() from failing the at-most-one
            // check.
            this.ad_empty_info = null;
            return this;
        }

        public Builder ad_empty_info(AdEmptyInfo ad_empty_info) {
            this.ad_empty_info = ad_empty_info;
            this.ad_feed_info = null;
            return this;
        }

        @Override
        public AdFeedDetailInfo build() {
            // The constructor rechecks the nested pair, so any state that sets both fails here.
            return new AdFeedDetailInfo(this.is_empty_ad, this.index, this.ad_feed_info, this.ad_empty_info, super.buildUnknownFields());
        }
    }
}
