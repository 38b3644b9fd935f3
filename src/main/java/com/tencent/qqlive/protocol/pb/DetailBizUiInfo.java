/*
 * Immutable protobuf message carrying one optional boolean, hideSection, under tag 1, read and
 * written through the Wire runtime by the nested adapter. The Builder gathers the value and
 * build() passes it with any preserved unknown bytes to the constructor; newBuilder() reverses
 * that for edits. The decoder keeps tags other than 1 as unknown fields, and encode writes them
 * back after the boolean, so they survive a round trip.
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

public final class DetailBizUiInfo extends Message<DetailBizUiInfo, DetailBizUiInfo.Builder> {
    public static final ProtoAdapter<DetailBizUiInfo> ADAPTER = new ProtoAdapter_DetailBizUiInfo();
    /**
     * Declared default of false; nothing here applies it, so a missing field leaves hideSection
     * null rather than false.
     */
    public static final Boolean DEFAULT_HIDESECTION = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hideSection;

    public static final class Builder extends Message.Builder<DetailBizUiInfo, Builder> {
        public Boolean hideSection;

        public Builder hideSection(Boolean bool) {
            this.hideSection = bool;
            return this;
        }

        @Override
        public DetailBizUiInfo build() {
            return new DetailBizUiInfo(this.hideSection, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DetailBizUiInfo extends ProtoAdapter<DetailBizUiInfo> {
        ProtoAdapter_DetailBizUiInfo() {
            // Length-delimited because the message is framed as a nested field when it appears
            // inside other messages.
            super(FieldEncoding.LENGTH_DELIMITED, DetailBizUiInfo.class);
        }

        @Override
        public int encodedSize(DetailBizUiInfo detailBizUiInfo) {
            // Size mirrors encode(): the tagged bool only when non-null, plus the raw length of
            // the unknown bytes; a false value is still counted, since only null is skipped.
            return (detailBizUiInfo.hideSection != null ? BOOL.encodedSizeWithTag(1, detailBizUiInfo.hideSection) : 0) + detailBizUiInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailBizUiInfo detailBizUiInfo) throws IOException {
            if (detailBizUiInfo.hideSection != null) {
                BOOL.encodeWithTag(writer, 1, detailBizUiInfo.hideSection);
            }
            writer.writeBytes(detailBizUiInfo.unknownFields());
        }

        @Override
        public DetailBizUiInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the last value read wins.
                        builder.hideSection(BOOL.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // held as unknown fields.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public DetailBizUiInfo redact(DetailBizUiInfo detailBizUiInfo) {
            Builder newBuilder = detailBizUiInfo.newBuilder();
            // Redaction only strips unknown fields; hideSection is kept.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DetailBizUiInfo(Boolean bool) {
        this(bool, ByteString.EMPTY);
    }

    public DetailBizUiInfo(Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.hideSection = bool;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hideSection = this.hideSection;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailBizUiInfo)) {
            return false;
        }
        DetailBizUiInfo detailBizUiInfo = (DetailBizUiInfo) obj;
        // Unknown bytes count toward equality, and Internal.equals lets two null values match.
        if (unknownFields().equals(detailBizUiInfo.unknownFields()) && Internal.equals(this.hideSection, detailBizUiInfo.hideSection)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // The inherited cache treats 0 as not computed, so a hash that really is 0 is rebuilt
        // every call.
        if (i != 0) {
            return i;
        }
        i = (unknownFields().hashCode() * 37) + (this.hideSection != null ? this.hideSection.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.hideSection != null) {
            stringBuilder.append(", hideSection=").append(this.hideSection);
        }
        // The part begins with a comma and space, which replace(0, 2, ...) turns into the prefix:
        // true gives DetailBizUiInfo{hideSection=true}, and null gives DetailBizUiInfo{}.
        return stringBuilder.replace(0, 2, "DetailBizUiInfo{").append('}').toString();
    }
}
