/*
 * Defines an immutable protobuf message with three optional fields, serialized through Wire: a
 * boolean flag at tag 1, a nested AdOrderItem at tag 2 and a string at tag 3. The nested adapter
 * writes each non-null field in tag order, then appends the preserved unknown-field bytes. When
 * reading, it accepts tags in any order until the reader signals the end, and stores unrecognized
 * tags as unknown fields. The Builder is the mutable staging object used by both decoding and
 * newBuilder, and build() turns its fields and collected unknown bytes into a new instance.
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

public final class AdEmbedDataReport extends Message<AdEmbedDataReport, AdEmbedDataReport.Builder> {
    public static final ProtoAdapter<AdEmbedDataReport> ADAPTER = new ProtoAdapter_AdEmbedDataReport();
    /**
     * These defaults are not applied by the constructors, decode or build, so an absent field
     * stays null rather than taking these values.
     */
    public static final String DEFAULT_COOKIES = "";
    public static final Boolean DEFAULT_NEED_AD_REPORT = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String cookies;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean need_ad_report;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AdOrderItem#ADAPTER", tag = 2)
    public final AdOrderItem order_item;

    /**
     * Passing ByteString.EMPTY means an instance made this way carries no unknown fields.
     */
    public AdEmbedDataReport(Boolean bool, AdOrderItem adOrderItem, String str) {
        this(bool, adOrderItem, str, ByteString.EMPTY);
    }

    public AdEmbedDataReport(Boolean bool, AdOrderItem adOrderItem, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.need_ad_report = bool;
        this.order_item = adOrderItem;
        this.cookies = str;
    }

    /**
     * Field references are carried over as they are, and the unknown fields are reattached so that
     * re-encoding the built copy still emits them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.need_ad_report = this.need_ad_report;
        builder.order_item = this.order_item;
        builder.cookies = this.cookies;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdEmbedDataReport)) {
            return false;
        }
        AdEmbedDataReport adEmbedDataReport = (AdEmbedDataReport) obj;
        // Two messages differ if their unknown bytes differ, even when all three known fields
        // match; Internal.equals lets two nulls compare equal.
        if (!(unknownFields().equals(adEmbedDataReport.unknownFields()) && Internal.equals(this.need_ad_report, adEmbedDataReport.need_ad_report) && Internal.equals(this.order_item, adEmbedDataReport.order_item) && Internal.equals(this.cookies, adEmbedDataReport.cookies))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The inherited cache uses 0 to mean "not yet computed", so a message whose hash really is
        // 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
        // only need_ad_report=false set, the result is ((u*37+1237)*37)*37, where u is the
        // unknown-fields hash and 1237 is Boolean.FALSE's hash.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.need_ad_report != null ? this.need_ad_report.hashCode() : 0)) * 37) + (this.order_item != null ? this.order_item.hashCode() : 0)) * 37) + (this.cookies != null ? this.cookies.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.need_ad_report != null) {
            stringBuilder.append(", need_ad_report=");
            stringBuilder.append(this.need_ad_report);
        }
        if (this.order_item != null) {
            stringBuilder.append(", order_item=");
            stringBuilder.append(this.order_item);
        }
        if (this.cookies != null) {
            stringBuilder.append(", cookies=");
            stringBuilder.append(this.cookies);
        }
        // Every fragment begins with ", ", so replacing the first two characters swaps the leading
        // separator for the class prefix. If all fields are null the buffer is empty and the
        // result is "AdEmbedDataReport{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "AdEmbedDataReport{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_AdEmbedDataReport extends ProtoAdapter<AdEmbedDataReport> {
        ProtoAdapter_AdEmbedDataReport() {
            super(FieldEncoding.LENGTH_DELIMITED, AdEmbedDataReport.class);
        }

        public int encodedSize(AdEmbedDataReport adEmbedDataReport) {
            // The total must match the bytes encode writes exactly, because Wire uses it as the
            // length prefix when this message is nested inside another.
            return (((adEmbedDataReport.need_ad_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, adEmbedDataReport.need_ad_report) : 0) + (adEmbedDataReport.order_item != null ? AdOrderItem.ADAPTER.encodedSizeWithTag(2, adEmbedDataReport.order_item) : 0)) + (adEmbedDataReport.cookies != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, adEmbedDataReport.cookies) : 0)) + adEmbedDataReport.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdEmbedDataReport adEmbedDataReport) throws IOException {
            if (adEmbedDataReport.need_ad_report != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, adEmbedDataReport.need_ad_report);
            }
            if (adEmbedDataReport.order_item != null) {
                AdOrderItem.ADAPTER.encodeWithTag(writer, 2, adEmbedDataReport.order_item);
            }
            if (adEmbedDataReport.cookies != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, adEmbedDataReport.cookies);
            }
            // Unknown fields are written after the known ones, so a message decoded and re-encoded
            // keeps fields this class does not recognize.
            writer.writeBytes(adEmbedDataReport.unknownFields());
        }

        public AdEmbedDataReport decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // message's bounds in the stream.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // A tag of -1 marks the end of this message's bytes.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // If a tag appears more than once, the setter overwrites the earlier
                            // value, so the last occurrence wins.
                            builder.need_ad_report(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.order_item(AdOrderItem.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.cookies(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is decoded raw according to its wire type and
                            // kept, so it can be re-emitted by encode.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public AdEmbedDataReport redact(AdEmbedDataReport adEmbedDataReport) {
            Builder newBuilder = adEmbedDataReport.newBuilder();
            // Only the nested item is passed to its adapter's redact; the flag and cookies are
            // copied unchanged.
            if (newBuilder.order_item != null) {
                newBuilder.order_item = AdOrderItem.ADAPTER.redact(newBuilder.order_item);
            }
            // The redacted copy drops all unknown fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdEmbedDataReport, Builder> {
        public String cookies;
        public Boolean need_ad_report;
        public AdOrderItem order_item;

        public Builder need_ad_report(Boolean bool) {
            this.need_ad_report = bool;
            return this;
        }

        public Builder order_item(AdOrderItem adOrderItem) {
            this.order_item = adOrderItem;
            return this;
        }

        public Builder cookies(String str) {
            this.cookies = str;
            return this;
        }

        public AdEmbedDataReport build() {
            // buildUnknownFields gathers every unknown field added so far, whether from decode or
            // newBuilder, into the bytes stored on the message.
            return new AdEmbedDataReport(this.need_ad_report, this.order_item, this.cookies, super.buildUnknownFields());
        }
    }
}
