/*
 * Immutable Wire protobuf message grouping three optional nested messages: BackgroundInfo under
 * tag 1, RatioInfo under tag 2 and TextInfo under tag 3. Values reach it through the Builder or
 * through ADAPTER.decode, which reads tags in whatever order they arrive and files any
 * unrecognized tag as unknown-field bytes. Encoding walks the three fields in tag order, skips
 * nulls and appends the unknown bytes. encodedSize must count exactly those pieces. Redaction
 * hands each nested message to its own adapter and drops the unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class IPCarouselConfigureExtraInfo extends com.squareup.wire.Message<IPCarouselConfigureExtraInfo, IPCarouselConfigureExtraInfo.Builder> {
    /**
     * Assigned once in the static block; every constructor passes it to the Message superclass,
     * which relies on it for serialization.
     */
    public static final ProtoAdapter<IPCarouselConfigureExtraInfo> ADAPTER;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.BackgroundInfo#ADAPTER")
    public final BackgroundInfo background_info;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.RatioInfo#ADAPTER")
    public final RatioInfo ratio_info;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.TextInfo#ADAPTER")
    public final TextInfo text_info;

    /**
     * Setters store references without checking and return this; any field left unset stays null
     * and is then left out of the encoded bytes.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<IPCarouselConfigureExtraInfo, Builder> {
        public BackgroundInfo background_info;
        public RatioInfo ratio_info;
        public TextInfo text_info;

        @Override
        public final IPCarouselConfigureExtraInfo build() {
            // Arguments go in tag order (background, ratio, text). The three have distinct types,
            // so a swapped order would not compile.
            return new IPCarouselConfigureExtraInfo(this.background_info, this.ratio_info, this.text_info, super.buildUnknownFields());
        }

        public final Builder background_info(BackgroundInfo backgroundInfo) {
            this.background_info = backgroundInfo;
            return this;
        }

        public final Builder ratio_info(RatioInfo ratioInfo) {
            this.ratio_info = ratioInfo;
            return this;
        }

        public final Builder text_info(TextInfo textInfo) {
            this.text_info = textInfo;
            return this;
        }
    }

    private static final class ProtoAdapter_IPCarouselConfigureExtraInfo extends ProtoAdapter<IPCarouselConfigureExtraInfo> {
        ProtoAdapter_IPCarouselConfigureExtraInfo() {
            // LENGTH_DELIMITED makes an enclosing message write this one as a byte length followed
            // by its content.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, IPCarouselConfigureExtraInfo.class);
        }

        @Override
        public final int encodedSize(IPCarouselConfigureExtraInfo iPCarouselConfigureExtraInfo) {
            // Each present field costs its key, its length prefix and its payload. For example,
            // with only ratio_info set and RatioInfo encoding to 4 bytes, the size is 1 key byte +
            // 1 length byte + 4 = 6, plus the unknown-field byte count.
            int encodedSizeWithTag = ((iPCarouselConfigureExtraInfo.background_info != null ? BackgroundInfo.ADAPTER.encodedSizeWithTag(1, iPCarouselConfigureExtraInfo.background_info) : 0) + (iPCarouselConfigureExtraInfo.ratio_info != null ? RatioInfo.ADAPTER.encodedSizeWithTag(2, iPCarouselConfigureExtraInfo.ratio_info) : 0)) + (iPCarouselConfigureExtraInfo.text_info != null ? TextInfo.ADAPTER.encodedSizeWithTag(3, iPCarouselConfigureExtraInfo.text_info) : 0);
            return encodedSizeWithTag + iPCarouselConfigureExtraInfo.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, IPCarouselConfigureExtraInfo iPCarouselConfigureExtraInfo) throws IOException {
            if (iPCarouselConfigureExtraInfo.background_info != null) {
                BackgroundInfo.ADAPTER.encodeWithTag(writer, 1, iPCarouselConfigureExtraInfo.background_info);
            }
            if (iPCarouselConfigureExtraInfo.ratio_info != null) {
                RatioInfo.ADAPTER.encodeWithTag(writer, 2, iPCarouselConfigureExtraInfo.ratio_info);
            }
            if (iPCarouselConfigureExtraInfo.text_info != null) {
                TextInfo.ADAPTER.encodeWithTag(writer, 3, iPCarouselConfigureExtraInfo.text_info);
            }
            // Unknown bytes go last, after the known fields, so content from unrecognized tags
            // survives a round trip.
            writer.writeBytes(iPCarouselConfigureExtraInfo.unknownFields());
        }

        @Override
        public final IPCarouselConfigureExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be returned to endMessage so the reader can check
            // that it consumed exactly this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means the message's bytes are used up.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // Each nested value is decoded fully by its own adapter; a second tag-1
                        // entry replaces the first rather than merging with it.
                        builder.background_info(BackgroundInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.ratio_info(RatioInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.text_info(TextInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, its wire encoding chooses the raw reader, and
                        // the value is stored so encode can write it back.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final IPCarouselConfigureExtraInfo redact(IPCarouselConfigureExtraInfo iPCarouselConfigureExtraInfo) {
            Builder newBuilder = iPCarouselConfigureExtraInfo.newBuilder();
            // Each non-null nested message is replaced by its own adapter's redacted copy, while
            // null fields stay null.
            if (newBuilder.background_info != null) {
                newBuilder.background_info = BackgroundInfo.ADAPTER.redact(newBuilder.background_info);
            }
            if (newBuilder.ratio_info != null) {
                newBuilder.ratio_info = RatioInfo.ADAPTER.redact(newBuilder.ratio_info);
            }
            if (newBuilder.text_info != null) {
                newBuilder.text_info = TextInfo.ADAPTER.redact(newBuilder.text_info);
            }
            // Unknown fields are cleared because their content cannot be inspected for redaction.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    static {
        ADAPTER = new ProtoAdapter_IPCarouselConfigureExtraInfo();
    }

    public IPCarouselConfigureExtraInfo(BackgroundInfo backgroundInfo, RatioInfo ratioInfo, TextInfo textInfo) {
        // Convenience constructor for messages built in code, with no unknown fields.
        this(backgroundInfo, ratioInfo, textInfo, ByteString.EMPTY);
    }

    public IPCarouselConfigureExtraInfo(BackgroundInfo backgroundInfo, RatioInfo ratioInfo, TextInfo textInfo, ByteString byteString) {
        super(ADAPTER, byteString);
        this.background_info = backgroundInfo;
        this.ratio_info = ratioInfo;
        this.text_info = textInfo;
    }

    @Override
    public final Builder newBuilder() {
        // The copy is shallow: the Builder shares the nested message instances with this message.
        Builder builder = new Builder();
        builder.background_info = this.background_info;
        builder.ratio_info = this.ratio_info;
        builder.text_info = this.text_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IPCarouselConfigureExtraInfo)) {
            return false;
        }
        IPCarouselConfigureExtraInfo iPCarouselConfigureExtraInfo = (IPCarouselConfigureExtraInfo) obj;
        // Unknown-field bytes take part in the comparison, so messages that differ only in
        // unrecognized content are not equal.
        return unknownFields().equals(iPCarouselConfigureExtraInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.background_info, iPCarouselConfigureExtraInfo.background_info) && com.squareup.wire.internal.Internal.equals(this.ratio_info, iPCarouselConfigureExtraInfo.ratio_info) && com.squareup.wire.internal.Internal.equals(this.text_info, iPCarouselConfigureExtraInfo.text_info);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a true hash
        // of 0 is recomputed on each call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        i2 = unknownFields().hashCode() * 37;
        int hashCode = this.background_info != null ? this.background_info.hashCode() : 0;
        int hashCode2 = ((hashCode + i2) * 37) + (this.ratio_info != null ? this.ratio_info.hashCode() : 0);
        // The result is ((U*37 + B)*37 + R)*37 + T, with null fields counting 0; for example, U=1,
        // B=2, R=0, T=4 gives (39*37+0)*37+4 = 53395.
        hashCode = (hashCode2 * 37) + (this.text_info != null ? this.text_info.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.background_info != null) {
            stringBuilder.append(", background_info=");
            stringBuilder.append(this.background_info);
        }
        if (this.ratio_info != null) {
            stringBuilder.append(", ratio_info=");
            stringBuilder.append(this.ratio_info);
        }
        if (this.text_info != null) {
            stringBuilder.append(", text_info=");
            stringBuilder.append(this.text_info);
        }
        // Each present field adds a leading ", ", which replace(0, 2, ...) swaps for the class
        // prefix. With nothing set the result is "IPCarouselConfigureExtraInfo{}", and unknown
        // fields never appear in the text.
        return stringBuilder.replace(0, 2, "IPCarouselConfigureExtraInfo{").append('}').toString();
    }
}
