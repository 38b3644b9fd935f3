/*
 * Immutable protobuf message with a string-to-string map under tag 1 and an AdInsideType enum
 * under tag 2, serialized through the Wire runtime by the nested adapter. Values are gathered in
 * the Builder, and build() hands them to the constructor, which freezes the map, while
 * newBuilder() goes the other way. The adapter writes the map, then the enum, then any preserved
 * unknown bytes, and its decoder keeps unrecognised tags so they survive a decode-encode round
 * trip.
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
import java.util.Map;

public final class DetailAdBannerPlaceHolder extends Message<DetailAdBannerPlaceHolder, DetailAdBannerPlaceHolder.Builder> {
    /**
     * Single adapter shared by every instance; the constructors pass it to Message, so encoding an
     * instance goes through it.
     */
    public static final ProtoAdapter<DetailAdBannerPlaceHolder> ADAPTER = new ProtoAdapter_DetailAdBannerPlaceHolder();
    /**
     * Declared default for ad_type; neither build() nor decode() substitutes it, so an absent enum
     * stays null here.
     */
    public static final AdInsideType DEFAULT_AD_TYPE = AdInsideType.AD_INSIDE_TYPE_UNKNOWN;
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdInsideType#ADAPTER")
    public final AdInsideType ad_type;
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> mta_report_dict;

    public static final class Builder extends Message.Builder<DetailAdBannerPlaceHolder, Builder> {
        public AdInsideType ad_type;
        public Map<String, String> mta_report_dict = Internal.newMutableMap();

        public Builder mta_report_dict(Map<String, String> map) {
            // The caller's map is stored as is, not copied, so changes made to it before build()
            // are still picked up.
            Internal.checkElementsNotNull(map);
            this.mta_report_dict = map;
            return this;
        }

        public Builder ad_type(AdInsideType adInsideType) {
            this.ad_type = adInsideType;
            return this;
        }

        @Override
        public DetailAdBannerPlaceHolder build() {
            return new DetailAdBannerPlaceHolder(this.mta_report_dict, this.ad_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DetailAdBannerPlaceHolder extends ProtoAdapter<DetailAdBannerPlaceHolder> {
        /**
         * Each map entry travels as its own tag-1 key/value record; on decode this adapter yields
         * one record's entry at a time.
         */
        private final ProtoAdapter<Map<String, String>> mta_report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_DetailAdBannerPlaceHolder() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailAdBannerPlaceHolder.class);
        }

        @Override
        public int encodedSize(DetailAdBannerPlaceHolder detailAdBannerPlaceHolder) {
            // Must agree byte for byte with encode(): the map records, plus the enum only when
            // non-null, plus the raw length of the preserved unknown fields.
            return (this.mta_report_dict.encodedSizeWithTag(1, detailAdBannerPlaceHolder.mta_report_dict) + (detailAdBannerPlaceHolder.ad_type != null ? AdInsideType.ADAPTER.encodedSizeWithTag(2, detailAdBannerPlaceHolder.ad_type) : 0)) + detailAdBannerPlaceHolder.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailAdBannerPlaceHolder detailAdBannerPlaceHolder) throws IOException {
            this.mta_report_dict.encodeWithTag(writer, 1, detailAdBannerPlaceHolder.mta_report_dict);
            if (detailAdBannerPlaceHolder.ad_type != null) {
                AdInsideType.ADAPTER.encodeWithTag(writer, 2, detailAdBannerPlaceHolder.ad_type);
            }
            writer.writeBytes(detailAdBannerPlaceHolder.unknownFields());
        }

        @Override
        public DetailAdBannerPlaceHolder decode(ProtoReader reader) throws IOException {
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
                        // Entries from repeated tag-1 records accumulate in the builder's map; if
                        // a key repeats, the later record overwrites the earlier value.
                        builder.mta_report_dict.putAll(this.mta_report_dict.decode(reader));
                        break;
                    case 2:
                        try {
                            builder.ad_type(AdInsideType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number this schema lacks, say 99, is kept as a tag-2 varint
                            // unknown field holding 99, so it is re-emitted on encode while
                            // ad_type is left unchanged.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field, so fields outside this schema survive re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public DetailAdBannerPlaceHolder redact(DetailAdBannerPlaceHolder detailAdBannerPlaceHolder) {
            Builder newBuilder = detailAdBannerPlaceHolder.newBuilder();
            // Redaction here only drops unknown fields; the map and enum are kept unchanged.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DetailAdBannerPlaceHolder(Map<String, String> map, AdInsideType adInsideType) {
        this(map, adInsideType, ByteString.EMPTY);
    }

    public DetailAdBannerPlaceHolder(Map<String, String> map, AdInsideType adInsideType, ByteString byteString) {
        super(ADAPTER, byteString);
        // The frozen copy keeps the instance unchangeable after construction, which the cached
        // hashCode depends on.
        this.mta_report_dict = Internal.immutableCopyOf("mta_report_dict", map);
        this.ad_type = adInsideType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mta_report_dict = Internal.copyOf("mta_report_dict", this.mta_report_dict);
        builder.ad_type = this.ad_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailAdBannerPlaceHolder)) {
            return false;
        }
        DetailAdBannerPlaceHolder detailAdBannerPlaceHolder = (DetailAdBannerPlaceHolder) obj;
        // Unknown bytes take part, so two messages with equal fields but different preserved
        // unknown data are not equal.
        if (unknownFields().equals(detailAdBannerPlaceHolder.unknownFields()) && this.mta_report_dict.equals(detailAdBannerPlaceHolder.mta_report_dict) && Internal.equals(this.ad_type, detailAdBannerPlaceHolder.ad_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // Zero marks a hash not yet computed in the inherited cache field; a genuine result of 0
        // is simply recomputed on each call.
        if (i != 0) {
            return i;
        }
        i = (((unknownFields().hashCode() * 37) + this.mta_report_dict.hashCode()) * 37) + (this.ad_type != null ? this.ad_type.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.mta_report_dict.isEmpty()) {
            stringBuilder.append(", mta_report_dict=").append(this.mta_report_dict);
        }
        if (this.ad_type != null) {
            stringBuilder.append(", ad_type=").append(this.ad_type);
        }
        // Every appended part starts with a comma and space; replacing those two characters swaps
        // in the class prefix, so ", ad_type=X" becomes DetailAdBannerPlaceHolder{ad_type=X}, and
        // with nothing set the empty builder yields DetailAdBannerPlaceHolder{}.
        return stringBuilder.replace(0, 2, "DetailAdBannerPlaceHolder{").append('}').toString();
    }
}
