/*
 * Carries one optional flag, whether the banner supports ad linkage, as an immutable Wire protobuf
 * message. Its adapter decodes field 1 as a bool and keeps every other tag as unknown bytes. It
 * encodes the flag only when it is non-null, followed by those unknown bytes. newBuilder and build
 * carry both the flag and the unknown fields across, and equals and hashCode cover both.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InnerAdRecommendBannerExtraInfo extends Message<InnerAdRecommendBannerExtraInfo, InnerAdRecommendBannerExtraInfo.Builder> {
    public static final ProtoAdapter<InnerAdRecommendBannerExtraInfo> ADAPTER = new ProtoAdapter_InnerAdRecommendBannerExtraInfo();
    public static final Boolean DEFAULT_SUPPORT_AD_LINKAGE = false;
    private static final long serialVersionUID = 0;

    //Banner是否支持广告联动
    @com.squareup.wire.WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean support_ad_linkage;

    private static final class ProtoAdapter_InnerAdRecommendBannerExtraInfo extends ProtoAdapter<InnerAdRecommendBannerExtraInfo> {
        ProtoAdapter_InnerAdRecommendBannerExtraInfo() {
            // Encoded as a length-prefixed block when nested in another message.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, InnerAdRecommendBannerExtraInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdRecommendBannerExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes, and endMessage closes the scope that
                // beginMessage opened.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears more than once, the last value read wins.
                    builder.support_ad_linkage(ProtoAdapter.BOOL.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, InnerAdRecommendBannerExtraInfo innerAdRecommendBannerExtraInfo) throws IOException {
            Boolean bool = innerAdRecommendBannerExtraInfo.support_ad_linkage;
            // A null flag is left off the wire entirely, which differs from writing false:
            // decoding the result gives null, not false.
            if (bool != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, bool);
            }
            writer.writeBytes(innerAdRecommendBannerExtraInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(InnerAdRecommendBannerExtraInfo innerAdRecommendBannerExtraInfo) {
            Boolean bool = innerAdRecommendBannerExtraInfo.support_ad_linkage;
            // Must equal what encode writes: a non-null flag costs 2 bytes (1 tag byte and 1
            // varint byte) plus the unknown bytes, so true with no unknown fields gives 2.
            return (bool != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, bool) : 0) + innerAdRecommendBannerExtraInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public InnerAdRecommendBannerExtraInfo redact(InnerAdRecommendBannerExtraInfo innerAdRecommendBannerExtraInfo) {
            Builder newBuilder = innerAdRecommendBannerExtraInfo.newBuilder();
            // No field here is redacted, so redaction only drops the unknown fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public InnerAdRecommendBannerExtraInfo(Boolean bool) {
        // Starts with no unknown fields.
        this(bool, ByteString.EMPTY);
    }

    public InnerAdRecommendBannerExtraInfo(Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.support_ad_linkage = bool;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.support_ad_linkage = this.support_ad_linkage;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdRecommendBannerExtraInfo)) {
            return false;
        }
        InnerAdRecommendBannerExtraInfo innerAdRecommendBannerExtraInfo = (InnerAdRecommendBannerExtraInfo) obj;
        // Unknown bytes take part in equality, not just the flag.
        return unknownFields().equals(innerAdRecommendBannerExtraInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.support_ad_linkage, innerAdRecommendBannerExtraInfo.support_ad_linkage);
    }

    public int hashCode() {
        // A value of 0 in the cached hashCode field means the hash has not been computed yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Factor 37 mixes the unknown-field hash with the flag's hash, and a null flag contributes
        // 0.
        int hashCode2 = (unknownFields().hashCode() * 37) + (this.support_ad_linkage != null ? this.support_ad_linkage.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.support_ad_linkage != null) {
            sb.append(", support_ad_linkage=");
            sb.append(this.support_ad_linkage);
        }
        // Strips the leading ", " written before the first field; with a null flag the result is
        // "InnerAdRecommendBannerExtraInfo{}".
        StringBuilder replace = sb.replace(0, 2, "InnerAdRecommendBannerExtraInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<InnerAdRecommendBannerExtraInfo, Builder> {
        public Boolean support_ad_linkage;

        public Builder support_ad_linkage(Boolean bool) {
            this.support_ad_linkage = bool;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdRecommendBannerExtraInfo build() {
            // Passes on the unknown fields gathered by decode or newBuilder.
            return new InnerAdRecommendBannerExtraInfo(this.support_ad_linkage, super.buildUnknownFields());
        }
    }
}
