/*
 * Holds an immutable protobuf message with two optional nested messages, a float card at tag 1 and
 * animation info at tag 2, and keeps any unrecognized fields as raw bytes. The static ADAPTER
 * converts instances to wire bytes and back. Decoding fills a Builder tag by tag and then calls
 * build, while encoding and size calculation skip null fields. newBuilder copies an instance into
 * a mutable Builder, and redact relies on it to clean nested messages and drop unknown fields.
 * equals, hashCode and toString all treat a null field as absent.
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

public final class AdFeedVideoFullScreenInfo extends Message<AdFeedVideoFullScreenInfo, com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder> {
    public static final ProtoAdapter<AdFeedVideoFullScreenInfo> ADAPTER = new ProtoAdapter_AdFeedVideoFullScreenInfo();
    private static final long serialVersionUID = 0;
    /**
     * The wire order comes from encode, which writes tag 1 before tag 2, not from the order in
     * which these fields are declared.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdImmersiveAnimationInfo#ADAPTER")
    public final AdImmersiveAnimationInfo animation_info;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.AdFloatCardInfo#ADAPTER")
    public final AdFloatCardInfo float_card_info;

    private static final class ProtoAdapter_AdFeedVideoFullScreenInfo extends ProtoAdapter<AdFeedVideoFullScreenInfo> {
        ProtoAdapter_AdFeedVideoFullScreenInfo() {
            // LENGTH_DELIMITED because, when this message is nested inside another, it is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedVideoFullScreenInfo.class);
        }

        @Override
        public int encodedSize(AdFeedVideoFullScreenInfo adFeedVideoFullScreenInfo) {
            // A null field adds 0 bytes, so a message with both fields null and no unknown fields
            // has a size of 0.
            int encodedSizeWithTag = (adFeedVideoFullScreenInfo.float_card_info != null ? AdFloatCardInfo.ADAPTER.encodedSizeWithTag(1, adFeedVideoFullScreenInfo.float_card_info) : 0) + (adFeedVideoFullScreenInfo.animation_info != null ? AdImmersiveAnimationInfo.ADAPTER.encodedSizeWithTag(2, adFeedVideoFullScreenInfo.animation_info) : 0);
            // Unknown fields count toward the size because encode writes them back out byte for
            // byte.
            return encodedSizeWithTag + adFeedVideoFullScreenInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedVideoFullScreenInfo adFeedVideoFullScreenInfo) throws IOException {
            if (adFeedVideoFullScreenInfo.float_card_info != null) {
                AdFloatCardInfo.ADAPTER.encodeWithTag(writer, 1, adFeedVideoFullScreenInfo.float_card_info);
            }
            if (adFeedVideoFullScreenInfo.animation_info != null) {
                AdImmersiveAnimationInfo.ADAPTER.encodeWithTag(writer, 2, adFeedVideoFullScreenInfo.animation_info);
            }
            // Unknown fields are appended after the known ones, so bytes that were decoded under
            // tags this class does not know survive a decode and re-encode round trip.
            writer.writeBytes(adFeedVideoFullScreenInfo.unknownFields());
        }

        @Override
        public AdFeedVideoFullScreenInfo decode(ProtoReader reader) throws IOException {
            com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder builder = new com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the bytes of this message are used up.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears twice, the second value replaces the first, because the
                        // builder setter just overwrites.
                        builder.float_card_info(AdFloatCardInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.animation_info(AdImmersiveAnimationInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is stored together with its wire encoding so that encode
                        // can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // The token from beginMessage must be passed here so the reader returns to the
            // enclosing message's bounds.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFeedVideoFullScreenInfo redact(AdFeedVideoFullScreenInfo adFeedVideoFullScreenInfo) {
            com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder newBuilder = adFeedVideoFullScreenInfo.newBuilder();
            if (newBuilder.float_card_info != null) {
                newBuilder.float_card_info = AdFloatCardInfo.ADAPTER.redact(newBuilder.float_card_info);
            }
            if (newBuilder.animation_info != null) {
                newBuilder.animation_info = AdImmersiveAnimationInfo.ADAPTER.redact(newBuilder.animation_info);
            }
            // Unknown fields cannot be inspected, so redaction drops them entirely rather than
            // risk keeping their content.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<AdFeedVideoFullScreenInfo, com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder> {
        public AdImmersiveAnimationInfo animation_info;
        public AdFloatCardInfo float_card_info;

        public Builder float_card_info(AdFloatCardInfo adFloatCardInfo) {
            this.float_card_info = adFloatCardInfo;
            return this;
        }

        public Builder animation_info(AdImmersiveAnimationInfo adImmersiveAnimationInfo) {
            this.animation_info = adImmersiveAnimationInfo;
            return this;
        }

        @Override
        public AdFeedVideoFullScreenInfo build() {
            // build does not check for required fields, so both fields may be null.
            return new AdFeedVideoFullScreenInfo(this.float_card_info, this.animation_info, super.buildUnknownFields());
        }
    }

    public AdFeedVideoFullScreenInfo(AdFloatCardInfo adFloatCardInfo, AdImmersiveAnimationInfo adImmersiveAnimationInfo) {
        this(adFloatCardInfo, adImmersiveAnimationInfo, ByteString.EMPTY);
    }

    public AdFeedVideoFullScreenInfo(AdFloatCardInfo adFloatCardInfo, AdImmersiveAnimationInfo adImmersiveAnimationInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.float_card_info = adFloatCardInfo;
        this.animation_info = adImmersiveAnimationInfo;
    }

    @Override
    public com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder newBuilder() {
        com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder builder = new com.tencent.qqlive.protocol.pb.AdFeedVideoFullScreenInfo.Builder();
        builder.float_card_info = this.float_card_info;
        builder.animation_info = this.animation_info;
        // The nested message references are shared with this instance, not deep-copied.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdFeedVideoFullScreenInfo)) {
            return false;
        }
        AdFeedVideoFullScreenInfo adFeedVideoFullScreenInfo = (AdFeedVideoFullScreenInfo) obj;
        // Unknown fields are part of equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        if (unknownFields().equals(adFeedVideoFullScreenInfo.unknownFields()) && Internal.equals(this.float_card_info, adFeedVideoFullScreenInfo.float_card_info) && Internal.equals(this.animation_info, adFeedVideoFullScreenInfo.animation_info)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The result is (u*37 + f)*37 + a, where u, f and a are the hashes of the unknown fields,
        // the float card and the animation info, and a null field contributes 0.
        i = (((unknownFields().hashCode() * 37) + (this.float_card_info != null ? this.float_card_info.hashCode() : 0)) * 37) + (this.animation_info != null ? this.animation_info.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.float_card_info != null) {
            stringBuilder.append(", float_card_info=").append(this.float_card_info);
        }
        if (this.animation_info != null) {
            stringBuilder.append(", animation_info=").append(this.animation_info);
        }
        // Each present field is prefixed with ", ", and replacing the first two characters turns
        // the leading separator into the class name. When both fields are null the buffer is
        // empty, and the result is "AdFeedVideoFullScreenInfo{}".
        return stringBuilder.replace(0, 2, "AdFeedVideoFullScreenInfo{").append('}').toString();
    }
}
