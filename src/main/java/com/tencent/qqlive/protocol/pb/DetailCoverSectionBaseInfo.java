/*
 * Holds an immutable protobuf message with five optional fields (three strings and two int32
 * counts) and converts it to and from the Wire binary format. Instances come from the
 * constructors, from Builder.build(), or from the nested adapter's decode, which fills a Builder
 * tag by tag. newBuilder copies a message back into a Builder so it can be edited. Null means
 * absent for every field, and encode, encodedSize, toString and hashCode all skip null fields.
 * Bytes for tags the adapter does not know are kept as unknownFields, written back on encode, and
 * counted in equals and hashCode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class DetailCoverSectionBaseInfo extends com.squareup.wire.Message<DetailCoverSectionBaseInfo, DetailCoverSectionBaseInfo.Builder> {
    /**
     * Decode and the constructors never substitute these defaults, so a string field missing from
     * the input stays null rather than becoming this value.
     */
    public static final String DEFAULT_COVER_DATA_KEY = "";

    public static final String DEFAULT_COVER_SECTION_AD_KEY = "";

    public static final String DEFAULT_COVER_SECTION_KEY = "";

    /**
     * This one shared adapter is handed to the Message base in each constructor, and all encoding,
     * sizing, decoding and redaction of this type run through it.
     */
    public static final ProtoAdapter<DetailCoverSectionBaseInfo> ADAPTER = new ProtoAdapter_DetailCoverSectionBaseInfo();
    /**
     * Like the string defaults, nothing here replaces a null count with 0, so readers of either
     * size field must handle null.
     */
    public static final Integer DEFAULT_VERTICAL_MAX_SHOW_SIZE = 0;
    public static final Integer DEFAULT_HORIZONTAL_MAX_SHOW_SIZE = 0;
    private static final long serialVersionUID = 0L;
    /**
     * The wire field number comes from the tag in each annotation, not from declaration order;
     * encode writes tags 1 to 5 in ascending order.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cover_data_key;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cover_section_ad_key;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String cover_section_key;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer horizontal_max_show_size;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer vertical_max_show_size;

    /**
     * Builds a message with no unknown fields; ByteString.EMPTY keeps unknownFields() non-null and
     * zero-length.
     */
    public DetailCoverSectionBaseInfo(String cover_section_key, Integer vertical_max_show_size, Integer horizontal_max_show_size, String cover_section_ad_key, String cover_data_key) {
        this(cover_section_key, vertical_max_show_size, horizontal_max_show_size, cover_section_ad_key, cover_data_key, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no null checks or defaults. Arguments follow tag order 1 to
     * 5, which differs from field declaration order, so positional callers must match this
     * signature.
     */
    public DetailCoverSectionBaseInfo(String cover_section_key, Integer vertical_max_show_size, Integer horizontal_max_show_size, String cover_section_ad_key, String cover_data_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cover_section_key = cover_section_key;
        this.vertical_max_show_size = vertical_max_show_size;
        this.horizontal_max_show_size = horizontal_max_show_size;
        this.cover_section_ad_key = cover_section_ad_key;
        this.cover_data_key = cover_data_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cover_section_key = this.cover_section_key;
        builder.vertical_max_show_size = this.vertical_max_show_size;
        builder.horizontal_max_show_size = this.horizontal_max_show_size;
        builder.cover_section_ad_key = this.cover_section_ad_key;
        builder.cover_data_key = this.cover_data_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCoverSectionBaseInfo)) {
            return false;
        }
        DetailCoverSectionBaseInfo detailCoverSectionBaseInfo = (DetailCoverSectionBaseInfo) obj;
        if (unknownFields().equals(detailCoverSectionBaseInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.cover_section_key, detailCoverSectionBaseInfo.cover_section_key) && com.squareup.wire.internal.Internal.equals(this.vertical_max_show_size, detailCoverSectionBaseInfo.vertical_max_show_size) && com.squareup.wire.internal.Internal.equals(this.horizontal_max_show_size, detailCoverSectionBaseInfo.horizontal_max_show_size) && com.squareup.wire.internal.Internal.equals(this.cover_section_ad_key, detailCoverSectionBaseInfo.cover_section_ad_key) && com.squareup.wire.internal.Internal.equals(this.cover_data_key, detailCoverSectionBaseInfo.cover_data_key)) {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int dataKeyHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds h = h * 37 + fieldHash in tag order, starting from the unknown-field hash u, with
        // 0 for each null field. The result is ((((u*37+a)*37+b)*37+c)*37+d)*37+e, so with all
        // fields null it is u*69343957.
        int hashCode = (unknownFields().hashCode() * 37) + (this.cover_section_key != null ? this.cover_section_key.hashCode() : 0);
        int partial = ((((((hashCode * 37) + (this.vertical_max_show_size != null ? this.vertical_max_show_size.hashCode() : 0)) * 37) + (this.horizontal_max_show_size != null ? this.horizontal_max_show_size.hashCode() : 0)) * 37) + (this.cover_section_ad_key != null ? this.cover_section_ad_key.hashCode() : 0)) * 37;
        if (this.cover_data_key != null) {
            dataKeyHash = this.cover_data_key.hashCode();
        }
        result = partial + dataKeyHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.cover_section_key != null) {
            stringBuilder.append(", cover_section_key=").append(this.cover_section_key);
        }
        if (this.vertical_max_show_size != null) {
            stringBuilder.append(", vertical_max_show_size=").append(this.vertical_max_show_size);
        }
        if (this.horizontal_max_show_size != null) {
            stringBuilder.append(", horizontal_max_show_size=").append(this.horizontal_max_show_size);
        }
        if (this.cover_section_ad_key != null) {
            stringBuilder.append(", cover_section_ad_key=").append(this.cover_section_ad_key);
        }
        if (this.cover_data_key != null) {
            stringBuilder.append(", cover_data_key=").append(this.cover_data_key);
        }
        return stringBuilder.replace(0, 2, "DetailCoverSectionBaseInfo{").append('}').toString();
    }

    /**
     * Uses length-delimited encoding, so when this message is nested in another it is written as a
     * length prefix followed by the bytes from encode.
     */
    private static final class ProtoAdapter_DetailCoverSectionBaseInfo extends ProtoAdapter<DetailCoverSectionBaseInfo> {
        ProtoAdapter_DetailCoverSectionBaseInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DetailCoverSectionBaseInfo.class);
        }

        @Override
        public int encodedSize(DetailCoverSectionBaseInfo detailCoverSectionBaseInfo) {
            int size;
            int lastSize = 0;
            if (detailCoverSectionBaseInfo.cover_section_key != null) {
                size = ProtoAdapter.STRING.encodedSizeWithTag(1, detailCoverSectionBaseInfo.cover_section_key);
            } else {
                size = 0;
            }
            if (detailCoverSectionBaseInfo.vertical_max_show_size != null) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, detailCoverSectionBaseInfo.vertical_max_show_size);
            }
            if (detailCoverSectionBaseInfo.horizontal_max_show_size != null) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, detailCoverSectionBaseInfo.horizontal_max_show_size);
            }
            if (detailCoverSectionBaseInfo.cover_section_ad_key != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, detailCoverSectionBaseInfo.cover_section_ad_key);
            }
            if (detailCoverSectionBaseInfo.cover_data_key != null) {
                lastSize = ProtoAdapter.STRING.encodedSizeWithTag(5, detailCoverSectionBaseInfo.cover_data_key);
            }
            return (lastSize + size) + detailCoverSectionBaseInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailCoverSectionBaseInfo detailCoverSectionBaseInfo) throws IOException {
            if (detailCoverSectionBaseInfo.cover_section_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, detailCoverSectionBaseInfo.cover_section_key);
            }
            if (detailCoverSectionBaseInfo.vertical_max_show_size != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, detailCoverSectionBaseInfo.vertical_max_show_size);
            }
            if (detailCoverSectionBaseInfo.horizontal_max_show_size != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, detailCoverSectionBaseInfo.horizontal_max_show_size);
            }
            if (detailCoverSectionBaseInfo.cover_section_ad_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, detailCoverSectionBaseInfo.cover_section_ad_key);
            }
            if (detailCoverSectionBaseInfo.cover_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, detailCoverSectionBaseInfo.cover_data_key);
            }
            writer.writeBytes(detailCoverSectionBaseInfo.unknownFields());
        }

        @Override
        public DetailCoverSectionBaseInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.cover_section_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.vertical_max_show_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.horizontal_max_show_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.cover_section_ad_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.cover_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // The wire encoding is peeked so the matching raw adapter can consume the
                        // value, which is then stored under its original tag and encoding.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailCoverSectionBaseInfo redact(DetailCoverSectionBaseInfo detailCoverSectionBaseInfo) {
            Builder newBuilder = detailCoverSectionBaseInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Public fields and chaining setters accept any value, including null, with no validation.
     * Unknown fields gathered through addUnknownField reach the message only through build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DetailCoverSectionBaseInfo, Builder> {
        public String cover_data_key;
        public String cover_section_ad_key;
        public String cover_section_key;
        public Integer horizontal_max_show_size;
        public Integer vertical_max_show_size;

        public Builder cover_data_key(String cover_data_key) {
            this.cover_data_key = cover_data_key;
            return this;
        }

        public Builder cover_section_ad_key(String cover_section_ad_key) {
            this.cover_section_ad_key = cover_section_ad_key;
            return this;
        }

        public Builder cover_section_key(String cover_section_key) {
            this.cover_section_key = cover_section_key;
            return this;
        }

        public Builder horizontal_max_show_size(Integer horizontal_max_show_size) {
            this.horizontal_max_show_size = horizontal_max_show_size;
            return this;
        }

        public Builder vertical_max_show_size(Integer vertical_max_show_size) {
            this.vertical_max_show_size = vertical_max_show_size;
            return this;
        }

        @Override
        public DetailCoverSectionBaseInfo build() {
            // A builder that was never set produces a message with every field null and no unknown
            // fields.
            return new DetailCoverSectionBaseInfo(this.cover_section_key, this.vertical_max_show_size, this.horizontal_max_show_size, this.cover_section_ad_key, this.cover_data_key, super.buildUnknownFields());
        }
    }
}
