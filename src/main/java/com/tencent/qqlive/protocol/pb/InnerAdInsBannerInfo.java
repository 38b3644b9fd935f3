/*
 * Carries one nested ad item and an optional float progress value as a Wire protobuf message, with
 * the item under tag 1 and the float under tag 2. The Builder gathers values, build() makes the
 * immutable message, and newBuilder() returns an editable copy. The nested adapter encodes each
 * non-null field, decodes fields back into a Builder, and keeps unrecognized tags as unknown
 * bytes. Redaction goes into the nested item only; the float is carried over unchanged.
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

public final class InnerAdInsBannerInfo extends Message<InnerAdInsBannerInfo, InnerAdInsBannerInfo.Builder> {
    public static final ProtoAdapter<InnerAdInsBannerInfo> ADAPTER = new ProtoAdapter_InnerAdInsBannerInfo();
    public static final Float DEFAULT_INTENSITY_PROGRESS = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.InnerAdItem#ADAPTER")
    public final InnerAdItem banner_item;
    /**
     * A boxed Float, so null can mean absent; a value of 0.0 that has been set is still encoded,
     * because only null is skipped.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float intensity_progress;

    /**
     * Constructor with no unknown fields; either argument may be null to leave that field out.
     */
    public InnerAdInsBannerInfo(InnerAdItem innerAdItem, Float f) {
        this(innerAdItem, f, ByteString.EMPTY);
    }

    public InnerAdInsBannerInfo(InnerAdItem innerAdItem, Float f, ByteString byteString) {
        super(ADAPTER, byteString);
        this.banner_item = innerAdItem;
        this.intensity_progress = f;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes into a new builder; the nested item is shared
        // by reference, not copied.
        Builder builder = new Builder();
        builder.banner_item = this.banner_item;
        builder.intensity_progress = this.intensity_progress;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdInsBannerInfo)) {
            return false;
        }
        InnerAdInsBannerInfo innerAdInsBannerInfo = (InnerAdInsBannerInfo) obj;
        // Float values are compared with Float.equals, which counts NaN as equal to NaN and tells
        // 0.0 apart from -0.0.
        if (unknownFields().equals(innerAdInsBannerInfo.unknownFields()) && Internal.equals(this.banner_item, innerAdInsBannerInfo.banner_item) && Internal.equals(this.intensity_progress, innerAdInsBannerInfo.intensity_progress)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = this.hashCode;
        // Zero means not yet computed; with unknown-field hash u, item hash b and float hash f (0
        // for null) the result is (u*37 + b)*37 + f, for example u=1, b=2, f=3 give 39*37 + 3 =
        // 1446.
        if (hashCode == 0) {
            hashCode = ((this.banner_item != null ? this.banner_item.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37;
            i = (this.intensity_progress != null ? this.intensity_progress.hashCode() : 0) + hashCode;
            this.hashCode = i;
        } else {
            i = hashCode;
        }
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.banner_item != null) {
            stringBuilder.append(", banner_item=").append(this.banner_item);
        }
        if (this.intensity_progress != null) {
            stringBuilder.append(", intensity_progress=").append(this.intensity_progress);
        }
        // Strips the leading separator of the first field; with neither field set the output is
        // InnerAdInsBannerInfo{}.
        return stringBuilder.replace(0, 2, "InnerAdInsBannerInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerAdInsBannerInfo extends ProtoAdapter<InnerAdInsBannerInfo> {
        ProtoAdapter_InnerAdInsBannerInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdInsBannerInfo.class);
        }

        @Override
        public int encodedSize(InnerAdInsBannerInfo innerAdInsBannerInfo) {
            // FLOAT uses the fixed 32-bit wire type, and tag 2 fits in one byte, so a present
            // float always adds 5 bytes whatever its value.
            int encodedSizeWithTag = (innerAdInsBannerInfo.banner_item != null ? InnerAdItem.ADAPTER.encodedSizeWithTag(1, innerAdInsBannerInfo.banner_item) : 0) + (innerAdInsBannerInfo.intensity_progress != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, innerAdInsBannerInfo.intensity_progress) : 0);
            return encodedSizeWithTag + innerAdInsBannerInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdInsBannerInfo innerAdInsBannerInfo) throws IOException {
            // Fields go out in tag order, each only when non-null, and the unknown bytes follow
            // them.
            if (innerAdInsBannerInfo.banner_item != null) {
                InnerAdItem.ADAPTER.encodeWithTag(writer, 1, innerAdInsBannerInfo.banner_item);
            }
            if (innerAdInsBannerInfo.intensity_progress != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, innerAdInsBannerInfo.intensity_progress);
            }
            writer.writeBytes(innerAdInsBannerInfo.unknownFields());
        }

        @Override
        public InnerAdInsBannerInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage mark this message's bounds so that a nested read stops
            // at its end; nextTag returns -1 at that point.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.banner_item(InnerAdItem.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // If tag 2 appears more than once, the builder keeps the last value
                            // read.
                            builder.intensity_progress(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with the raw adapter for their wire type
                            // and kept as unknown fields.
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
        public InnerAdInsBannerInfo redact(InnerAdInsBannerInfo innerAdInsBannerInfo) {
            // Edits a copy from newBuilder: the nested item is redacted by its own adapter,
            // intensity_progress is kept as it is, and unknown fields are cleared.
            Builder newBuilder = innerAdInsBannerInfo.newBuilder();
            if (newBuilder.banner_item != null) {
                newBuilder.banner_item = InnerAdItem.ADAPTER.redact(newBuilder.banner_item);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder with public fields and chaining setters; no field has to be set before
     * build().
     */
    public static final class Builder extends Message.Builder<InnerAdInsBannerInfo, Builder> {
        public InnerAdItem banner_item;
        public Float intensity_progress;

        public Builder banner_item(InnerAdItem innerAdItem) {
            this.banner_item = innerAdItem;
            return this;
        }

        public Builder intensity_progress(Float f) {
            this.intensity_progress = f;
            return this;
        }

        @Override
        public InnerAdInsBannerInfo build() {
            // buildUnknownFields supplies the unknown bytes collected during decode or copied in
            // by newBuilder.
            return new InnerAdInsBannerInfo(this.banner_item, this.intensity_progress, super.buildUnknownFields());
        }
    }
}
