/*
 * Holds an immutable protobuf message with an enum page type and three optional strings, and
 * converts it to and from the Wire binary format. Messages come from the constructors, from
 * Builder.build(), or from the nested adapter's decode, which fills a Builder tag by tag;
 * newBuilder copies a message back for editing. Null means absent for every field, and encode,
 * encodedSize, toString and hashCode skip null fields. Bytes for unknown tags, and page type
 * numbers with no DetailFlowPageType constant, are kept as unknown fields. These are re-encoded
 * and count in equals and hashCode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class DetailFlowDataKeyInfo extends com.squareup.wire.Message<DetailFlowDataKeyInfo, DetailFlowDataKeyInfo.Builder> {
    /**
     * Decode never substitutes these string defaults, so a string field absent from the input
     * stays null.
     */
    public static final String DEFAULT_COMMENT_DATA_KEY = "";

    public static final String DEFAULT_FLOW_DATA_KEY = "";

    public static final String DEFAULT_PAGE_ID = "";

    public static final ProtoAdapter<DetailFlowDataKeyInfo> ADAPTER = new ProtoAdapter_DetailFlowDataKeyInfo();
    /**
     * Decode never fills this in, so page_type stays null when tag 1 is missing or holds a number
     * with no matching constant.
     */
    public static final DetailFlowPageType DEFAULT_PAGE_TYPE = DetailFlowPageType.DETAIL_FLOW_PAGE_TYPE_UNSPECIFIED;
    private static final long serialVersionUID = 0L;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String comment_data_key;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String flow_data_key;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    /**
     * Written under tag 1 as a varint of the constant's getValue(); for example,
     * DETAIL_FLOW_PAGE_TYPE_FEED is written as 2.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.DetailFlowPageType#ADAPTER")
    public final DetailFlowPageType page_type;

    public DetailFlowDataKeyInfo(DetailFlowPageType page_type, String flow_data_key, String comment_data_key, String page_id) {
        this(page_type, flow_data_key, comment_data_key, page_id, ByteString.EMPTY);
    }

    /**
     * Stores values as given without checks; the arguments follow tag order 1 to 4.
     */
    public DetailFlowDataKeyInfo(DetailFlowPageType page_type, String flow_data_key, String comment_data_key, String page_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_type = page_type;
        this.flow_data_key = flow_data_key;
        this.comment_data_key = comment_data_key;
        this.page_id = page_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.page_type = this.page_type;
        builder.flow_data_key = this.flow_data_key;
        builder.comment_data_key = this.comment_data_key;
        builder.page_id = this.page_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailFlowDataKeyInfo)) {
            return false;
        }
        DetailFlowDataKeyInfo detailFlowDataKeyInfo = (DetailFlowDataKeyInfo) obj;
        if (unknownFields().equals(detailFlowDataKeyInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.page_type, detailFlowDataKeyInfo.page_type) && com.squareup.wire.internal.Internal.equals(this.flow_data_key, detailFlowDataKeyInfo.flow_data_key) && com.squareup.wire.internal.Internal.equals(this.comment_data_key, detailFlowDataKeyInfo.comment_data_key) && com.squareup.wire.internal.Internal.equals(this.page_id, detailFlowDataKeyInfo.page_id)) {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int pageIdHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.page_type != null ? this.page_type.hashCode() : 0);
        int partial = ((((hashCode * 37) + (this.flow_data_key != null ? this.flow_data_key.hashCode() : 0)) * 37) + (this.comment_data_key != null ? this.comment_data_key.hashCode() : 0)) * 37;
        if (this.page_id != null) {
            pageIdHash = this.page_id.hashCode();
        }
        result = partial + pageIdHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.page_type != null) {
            stringBuilder.append(", page_type=").append(this.page_type);
        }
        if (this.flow_data_key != null) {
            stringBuilder.append(", flow_data_key=").append(this.flow_data_key);
        }
        if (this.comment_data_key != null) {
            stringBuilder.append(", comment_data_key=").append(this.comment_data_key);
        }
        if (this.page_id != null) {
            stringBuilder.append(", page_id=").append(this.page_id);
        }
        return stringBuilder.replace(0, 2, "DetailFlowDataKeyInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailFlowDataKeyInfo extends ProtoAdapter<DetailFlowDataKeyInfo> {
        ProtoAdapter_DetailFlowDataKeyInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DetailFlowDataKeyInfo.class);
        }

        @Override
        public int encodedSize(DetailFlowDataKeyInfo detailFlowDataKeyInfo) {
            int size;
            int lastSize = 0;
            if (detailFlowDataKeyInfo.page_type != null) {
                size = DetailFlowPageType.ADAPTER.encodedSizeWithTag(1, detailFlowDataKeyInfo.page_type);
            } else {
                size = 0;
            }
            if (detailFlowDataKeyInfo.flow_data_key != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, detailFlowDataKeyInfo.flow_data_key);
            }
            if (detailFlowDataKeyInfo.comment_data_key != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, detailFlowDataKeyInfo.comment_data_key);
            }
            if (detailFlowDataKeyInfo.page_id != null) {
                lastSize = ProtoAdapter.STRING.encodedSizeWithTag(4, detailFlowDataKeyInfo.page_id);
            }
            return (lastSize + size) + detailFlowDataKeyInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailFlowDataKeyInfo detailFlowDataKeyInfo) throws IOException {
            if (detailFlowDataKeyInfo.page_type != null) {
                DetailFlowPageType.ADAPTER.encodeWithTag(writer, 1, detailFlowDataKeyInfo.page_type);
            }
            if (detailFlowDataKeyInfo.flow_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, detailFlowDataKeyInfo.flow_data_key);
            }
            if (detailFlowDataKeyInfo.comment_data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, detailFlowDataKeyInfo.comment_data_key);
            }
            if (detailFlowDataKeyInfo.page_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, detailFlowDataKeyInfo.page_id);
            }
            writer.writeBytes(detailFlowDataKeyInfo.unknownFields());
        }

        @Override
        public DetailFlowDataKeyInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // The enum adapter maps the varint through DetailFlowPageType.fromValue
                        // and throws when that returns null. For example, a value of 9 leaves
                        // page_type as it was (null unless an earlier tag 1 set it) and records
                        // tag 1 with varint 9, which encode later writes back.
                        try {
                            builder.page_type(DetailFlowPageType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // unknown enum values are kept as unknown varint fields
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        builder.flow_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.comment_data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.page_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // The peeked encoding selects a raw adapter that consumes the value, so
                        // reading continues at the next tag.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailFlowDataKeyInfo redact(DetailFlowDataKeyInfo detailFlowDataKeyInfo) {
            Builder newBuilder = detailFlowDataKeyInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Setters chain, accept null, and do no validation; build() attaches any unknown fields
     * gathered during decode.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DetailFlowDataKeyInfo, Builder> {
        public String comment_data_key;
        public String flow_data_key;
        public String page_id;
        public DetailFlowPageType page_type;

        public Builder comment_data_key(String comment_data_key) {
            this.comment_data_key = comment_data_key;
            return this;
        }

        public Builder flow_data_key(String flow_data_key) {
            this.flow_data_key = flow_data_key;
            return this;
        }

        public Builder page_id(String page_id) {
            this.page_id = page_id;
            return this;
        }

        public Builder page_type(DetailFlowPageType page_type) {
            this.page_type = page_type;
            return this;
        }

        @Override
        public DetailFlowDataKeyInfo build() {
            // Arguments follow constructor order, tag 1 to 4; an untouched builder yields all-null
            // fields.
            return new DetailFlowDataKeyInfo(this.page_type, this.flow_data_key, this.comment_data_key, this.page_id, super.buildUnknownFields());
        }
    }
}
