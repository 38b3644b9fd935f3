/*
 * Carries three optional scalars for a carousel: a linkage flag under tag 1, a 64-bit stay time
 * under tag 2 and a manual-slide flag under tag 3, plus unknown wire fields. Each field is a boxed
 * value that is null when unset. The adapter writes only the non-null fields, in tag order,
 * followed by the unknown bytes, and decode fills a Builder from whichever tags appear. The fields
 * are declared in a different order from their tags, but the constructors, builder, equality,
 * hash, string form and codec all follow tag order 1, 2, 3.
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

public final class InnerAdOperateCarouselExtraInfo extends Message<InnerAdOperateCarouselExtraInfo, InnerAdOperateCarouselExtraInfo.Builder> {
    public static final ProtoAdapter<InnerAdOperateCarouselExtraInfo> ADAPTER = new ProtoAdapter_InnerAdOperateCarouselExtraInfo();
    /**
     * An absent field stays null in the message. The constructors, builder and decode shown here
     * do not fill in these default constants.
     */
    public static final Boolean DEFAULT_ONLY_MANUAL_SLIDE = false;
    public static final Boolean DEFAULT_SUPPORT_AD_LINKAGE = false;
    public static final Long DEFAULT_STAY_TIME = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean only_manual_slide;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long stay_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean support_ad_linkage;

    /**
     * Arguments follow tag order (linkage, stay time, manual slide), not field declaration order.
     * Swapping the two Boolean arguments still compiles but stores the flags in the wrong fields.
     */
    public InnerAdOperateCarouselExtraInfo(Boolean supportAdLinkage, Long stayTime, Boolean onlyManualSlide) {
        this(supportAdLinkage, stayTime, onlyManualSlide, ByteString.EMPTY);
    }

    public InnerAdOperateCarouselExtraInfo(Boolean supportAdLinkage, Long stayTime, Boolean onlyManualSlide, ByteString byteString) {
        super(ADAPTER, byteString);
        this.support_ad_linkage = supportAdLinkage;
        this.stay_time = stayTime;
        this.only_manual_slide = onlyManualSlide;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies all three boxed values and the unknown bytes into the new builder.
        builder.support_ad_linkage = this.support_ad_linkage;
        builder.stay_time = this.stay_time;
        builder.only_manual_slide = this.only_manual_slide;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdOperateCarouselExtraInfo)) {
            return false;
        }
        InnerAdOperateCarouselExtraInfo innerAdOperateCarouselExtraInfo = (InnerAdOperateCarouselExtraInfo) obj;
        // The boxed values are compared with equals, so null differs from false: an explicitly set
        // false is not equal to an unset field.
        return unknownFields().equals(innerAdOperateCarouselExtraInfo.unknownFields()) && Internal.equals(this.support_ad_linkage, innerAdOperateCarouselExtraInfo.support_ad_linkage) && Internal.equals(this.stay_time, innerAdOperateCarouselExtraInfo.stay_time) && Internal.equals(this.only_manual_slide, innerAdOperateCarouselExtraInfo.only_manual_slide);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // Each step multiplies by 37 and adds the next field's hash, with null as 0. With an
        // unknown-field hash of 1, linkage true (hash 1231) and the other two null, the result is
        // ((1*37+1231)*37+0)*37+0 = 1735892.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        int unknownHash = unknownFields().hashCode();
        Boolean supportAdLinkage = this.support_ad_linkage;
        int onlyManualSlideHash = 0;
        int linkageHash = (unknownHash * 37) + (supportAdLinkage != null ? supportAdLinkage.hashCode() : 0);
        Long stayTime = this.stay_time;
        int stayTimeHash = (linkageHash * 37) + (stayTime != null ? stayTime.hashCode() : 0);
        Boolean onlyManualSlide = this.only_manual_slide;
        if (onlyManualSlide != null) {
            onlyManualSlideHash = onlyManualSlide.hashCode();
        }
        int result = (stayTimeHash * 37) + onlyManualSlideHash;
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Only non-null fields appear, so a message with only stay_time 500 set prints as
        // InnerAdOperateCarouselExtraInfo{stay_time=500}.
        StringBuilder sb = new StringBuilder();
        if (this.support_ad_linkage != null) {
            sb.append(", support_ad_linkage=");
            sb.append(this.support_ad_linkage);
        }
        if (this.stay_time != null) {
            sb.append(", stay_time=");
            sb.append(this.stay_time);
        }
        if (this.only_manual_slide != null) {
            sb.append(", only_manual_slide=");
            sb.append(this.only_manual_slide);
        }
        StringBuilder replace = sb.replace(0, 2, "InnerAdOperateCarouselExtraInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Each setter accepts null, which leaves that field unset.
     */
    public static final class Builder extends Message.Builder<InnerAdOperateCarouselExtraInfo, Builder> {
        public Boolean only_manual_slide;
        public Long stay_time;
        public Boolean support_ad_linkage;

        public Builder support_ad_linkage(Boolean supportAdLinkage) {
            this.support_ad_linkage = supportAdLinkage;
            return this;
        }

        public Builder stay_time(Long stayTime) {
            this.stay_time = stayTime;
            return this;
        }

        public Builder only_manual_slide(Boolean onlyManualSlide) {
            this.only_manual_slide = onlyManualSlide;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdOperateCarouselExtraInfo build() {
            return new InnerAdOperateCarouselExtraInfo(this.support_ad_linkage, this.stay_time, this.only_manual_slide, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerAdOperateCarouselExtraInfo extends ProtoAdapter<InnerAdOperateCarouselExtraInfo> {
        ProtoAdapter_InnerAdOperateCarouselExtraInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdOperateCarouselExtraInfo.class);
        }

        @Override
        public int encodedSize(InnerAdOperateCarouselExtraInfo innerAdOperateCarouselExtraInfo) {
            // Each tag here fits in one byte, a BOOL value takes one byte, and INT64 uses a
            // varint. So true, 300 and false with no unknown bytes give 2 + 3 + 2 = 7 bytes, while
            // a negative stay time takes 10 varint bytes.
            return (innerAdOperateCarouselExtraInfo.support_ad_linkage != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, innerAdOperateCarouselExtraInfo.support_ad_linkage) : 0) + (innerAdOperateCarouselExtraInfo.stay_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, innerAdOperateCarouselExtraInfo.stay_time) : 0) + (innerAdOperateCarouselExtraInfo.only_manual_slide != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, innerAdOperateCarouselExtraInfo.only_manual_slide) : 0) + innerAdOperateCarouselExtraInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdOperateCarouselExtraInfo innerAdOperateCarouselExtraInfo) throws IOException {
            // A false flag or a zero stay time is still written, since only null is skipped.
            if (innerAdOperateCarouselExtraInfo.support_ad_linkage != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, innerAdOperateCarouselExtraInfo.support_ad_linkage);
            }
            if (innerAdOperateCarouselExtraInfo.stay_time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, innerAdOperateCarouselExtraInfo.stay_time);
            }
            if (innerAdOperateCarouselExtraInfo.only_manual_slide != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, innerAdOperateCarouselExtraInfo.only_manual_slide);
            }
            writer.writeBytes(innerAdOperateCarouselExtraInfo.unknownFields());
        }

        @Override
        public InnerAdOperateCarouselExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // A tag that appears more than once overwrites the field, so the last value
                    // wins.
                    builder.support_ad_linkage(ProtoAdapter.BOOL.decode(reader));
                } else if (nextTag == 2) {
                    builder.stay_time(ProtoAdapter.INT64.decode(reader));
                } else if (nextTag != 3) {
                    // Tags outside 1 to 3 are kept as unknown fields with their own wire type, so
                    // encoding the message again preserves them.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.only_manual_slide(ProtoAdapter.BOOL.decode(reader));
                }
            }
        }

        @Override
        public InnerAdOperateCarouselExtraInfo redact(InnerAdOperateCarouselExtraInfo innerAdOperateCarouselExtraInfo) {
            // No field here is redacted, so redaction only drops the unknown bytes and keeps all
            // three values.
            Builder newBuilder = innerAdOperateCarouselExtraInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
