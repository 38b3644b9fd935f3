/*
 * Holds two optional nested messages, a common promotion event item under tag 1 and a Lottie
 * config under tag 2, together with any unrecognised fields read from the wire, as an immutable
 * value. Instances come from the constructors, from Builder.build() or from ADAPTER.decode, and
 * newBuilder() gives a mutable copy to edit. The adapter writes each non-null field with its tag,
 * then the raw unknown-field bytes, and decode reverses that, so a message that is read and
 * written again keeps fields it does not know. equals, hashCode and toString all cover the same
 * two fields plus the unknown bytes.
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

public final class InnerAdLottieEventItem extends Message<InnerAdLottieEventItem, InnerAdLottieEventItem.Builder> {
    /**
     * Shared codec for this type. The base Message constructor also receives it, and other
     * messages reach it through the name given in their WireField annotations.
     */
    public static final ProtoAdapter<InnerAdLottieEventItem> ADAPTER = new ProtoAdapter_InnerAdLottieEventItem();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.InnerAdCommonPromotionEventItem#ADAPTER", tag = 1)
    public final InnerAdCommonPromotionEventItem common_promotion_event_item;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.LottieConfigInfo#ADAPTER", tag = 2)
    public final LottieConfigInfo lottie_config_data;

    public InnerAdLottieEventItem(InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem, LottieConfigInfo lottieConfigInfo) {
        // Uses empty unknown fields, for messages built in code rather than decoded from bytes.
        this(innerAdCommonPromotionEventItem, lottieConfigInfo, ByteString.EMPTY);
    }

    public InnerAdLottieEventItem(InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem, LottieConfigInfo lottieConfigInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.common_promotion_event_item = innerAdCommonPromotionEventItem;
        this.lottie_config_data = lottieConfigInfo;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // Copies the two references, not the nested messages themselves, so both objects share
        // them. The unknown bytes are carried over so that build() gives back an equal message.
        Builder builder = new Builder();
        builder.common_promotion_event_item = this.common_promotion_event_item;
        builder.lottie_config_data = this.lottie_config_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdLottieEventItem)) {
            return false;
        }
        InnerAdLottieEventItem innerAdLottieEventItem = (InnerAdLottieEventItem) obj;
        // Unknown fields take part, so two messages with the same known fields but different extra
        // bytes from the wire are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(innerAdLottieEventItem.unknownFields()) && Internal.equals(this.common_promotion_event_item, innerAdLottieEventItem.common_promotion_event_item) && Internal.equals(this.lottie_config_data, innerAdLottieEventItem.lottie_config_data);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the inherited field after the first computation. A real result of
        // 0 cannot be told apart from "not computed", so it is worked out again on each call from
        // the same final fields. Null fields count as 0: with an unknown-field hash of 1, a
        // promotion hash of 2 and a Lottie hash of 3, the result is (1*37+2)*37+3 = 1446.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        int unknownHash = unknownFields().hashCode();
        InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem = this.common_promotion_event_item;
        int lottieHash = 0;
        int partialHash = (unknownHash * 37) + (innerAdCommonPromotionEventItem != null ? innerAdCommonPromotionEventItem.hashCode() : 0);
        LottieConfigInfo lottieConfigInfo = this.lottie_config_data;
        if (lottieConfigInfo != null) {
            lottieHash = lottieConfigInfo.hashCode();
        }
        int result = (partialHash * 37) + lottieHash;
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Each present field is appended with a leading ", ", and replace then swaps those first
        // two characters for the type name and brace, giving
        // InnerAdLottieEventItem{common_promotion_event_item=...}. When both fields are null the
        // builder is empty, replace clamps its end index to 0, and the result is
        // InnerAdLottieEventItem{}.
        StringBuilder sb = new StringBuilder();
        if (this.common_promotion_event_item != null) {
            sb.append(", common_promotion_event_item=");
            sb.append(this.common_promotion_event_item);
        }
        if (this.lottie_config_data != null) {
            sb.append(", lottie_config_data=");
            sb.append(this.lottie_config_data);
        }
        StringBuilder replace = sb.replace(0, 2, "InnerAdLottieEventItem{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable, unsynchronised counterpart used by newBuilder, decode and redact. Setters return
     * the builder for chaining, and either field may be null.
     */
    public static final class Builder extends Message.Builder<InnerAdLottieEventItem, Builder> {
        public InnerAdCommonPromotionEventItem common_promotion_event_item;
        public LottieConfigInfo lottie_config_data;

        public Builder common_promotion_event_item(InnerAdCommonPromotionEventItem innerAdCommonPromotionEventItem) {
            this.common_promotion_event_item = innerAdCommonPromotionEventItem;
            return this;
        }

        public Builder lottie_config_data(LottieConfigInfo lottieConfigInfo) {
            this.lottie_config_data = lottieConfigInfo;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdLottieEventItem build() {
            // Passes on the unknown fields gathered through addUnknownField or addUnknownFields.
            return new InnerAdLottieEventItem(this.common_promotion_event_item, this.lottie_config_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerAdLottieEventItem extends ProtoAdapter<InnerAdLottieEventItem> {
        ProtoAdapter_InnerAdLottieEventItem() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdLottieEventItem.class);
        }

        @Override
        public int encodedSize(InnerAdLottieEventItem innerAdLottieEventItem) {
            // Null fields add nothing. Each present field counts its tag, length prefix and body
            // as sized by the nested adapter. This must match the bytes that encode writes,
            // because an enclosing message uses it to write this message's length prefix.
            int encodedSizeWithTag = (innerAdLottieEventItem.common_promotion_event_item != null ? InnerAdCommonPromotionEventItem.ADAPTER.encodedSizeWithTag(1, innerAdLottieEventItem.common_promotion_event_item) : 0) + (innerAdLottieEventItem.lottie_config_data != null ? LottieConfigInfo.ADAPTER.encodedSizeWithTag(2, innerAdLottieEventItem.lottie_config_data) : 0);
            return encodedSizeWithTag + innerAdLottieEventItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdLottieEventItem innerAdLottieEventItem) throws IOException {
            if (innerAdLottieEventItem.common_promotion_event_item != null) {
                InnerAdCommonPromotionEventItem.ADAPTER.encodeWithTag(writer, 1, innerAdLottieEventItem.common_promotion_event_item);
            }
            if (innerAdLottieEventItem.lottie_config_data != null) {
                LottieConfigInfo.ADAPTER.encodeWithTag(writer, 2, innerAdLottieEventItem.lottie_config_data);
            }
            // Unknown fields go last, after the known tags, as the raw bytes captured during
            // decode.
            writer.writeBytes(innerAdLottieEventItem.unknownFields());
        }

        @Override
        public InnerAdLottieEventItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage marks the end of this length-delimited message, and nextTag returns -1
            // once that point is reached. endMessage must then be called with the same token to
            // hand the reader back to the enclosing message.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If tag 1 appears more than once, the later value replaces the earlier one
                    // rather than being merged with it.
                    builder.common_promotion_event_item(InnerAdCommonPromotionEventItem.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    // Any tag other than 1 and 2 is read with the raw adapter for its wire type
                    // and kept, so encoding the message again preserves it.
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.lottie_config_data(LottieConfigInfo.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public InnerAdLottieEventItem redact(InnerAdLottieEventItem innerAdLottieEventItem) {
            // Redaction goes into each non-null nested message through its own adapter, then drops
            // the unknown bytes and returns a new message. The input is left unchanged.
            Builder newBuilder = innerAdLottieEventItem.newBuilder();
            if (newBuilder.common_promotion_event_item != null) {
                newBuilder.common_promotion_event_item = InnerAdCommonPromotionEventItem.ADAPTER.redact(newBuilder.common_promotion_event_item);
            }
            if (newBuilder.lottie_config_data != null) {
                newBuilder.lottie_config_data = LottieConfigInfo.ADAPTER.redact(newBuilder.lottie_config_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
