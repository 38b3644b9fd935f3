/*
 * Holds paging state for a detail section: a flag for whether all data is loaded, a
 * string-to-string context map, a data type and a fetch type. It converts this state to and from
 * protobuf bytes with Wire. The Builder accumulates fields, and build() hands them to the
 * constructor, which passes the map through Internal.immutableCopyOf. The adapter writes set
 * fields by tag and merges decoded map records into the builder's map. Unrecognised tags are kept
 * as unknown fields, including fetch_type numbers with no enum constant.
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

public final class DetailSectionNextPageInfo extends Message<DetailSectionNextPageInfo, DetailSectionNextPageInfo.Builder> {
    /**
     * The DEFAULT_ constants are the proto defaults. An absent field is stored as null, not as
     * these values.
     */
    public static final String DEFAULT_DATA_TYPE = "";

    public static final ProtoAdapter<DetailSectionNextPageInfo> ADAPTER = new ProtoAdapter_DetailSectionNextPageInfo();

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_IS_ALL_DATA = false;

    public static final DetailSectionNextPageFetchType DEFAULT_FETCH_TYPE = DetailSectionNextPageFetchType.DETAIL_SECTION_NEXT_PAGE_FETCH_TYPE_UNSPECIFIED;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_all_data;

    /**
     * Map field. On the wire, each entry is its own tag-2 record, and decode merges the records
     * one at a time.
     */
    @WireField(
            tag = 2,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> page_context;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String data_type;

    @WireField(
            tag = 4,
            adapter = "com.tencent.qqlive.protocol.pb.DetailSectionNextPageFetchType#ADAPTER"
    )
    public final DetailSectionNextPageFetchType fetch_type;

    public DetailSectionNextPageInfo(Boolean is_all_data, Map<String, String> page_context, String data_type, DetailSectionNextPageFetchType fetch_type) {
        this(is_all_data, page_context, data_type, fetch_type, ByteString.EMPTY);
    }

    public DetailSectionNextPageInfo(Boolean is_all_data, Map<String, String> page_context, String data_type, DetailSectionNextPageFetchType fetch_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_all_data = is_all_data;
        // equals, hashCode, toString and encodedSize use page_context without a null check, so
        // they rely on the value stored here.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
        this.data_type = data_type;
        this.fetch_type = fetch_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_all_data = this.is_all_data;
        // Unlike the scalar fields, the map goes through Internal.copyOf before reaching the
        // builder.
        builder.page_context = Internal.copyOf("page_context", this.page_context);
        builder.data_type = this.data_type;
        builder.fetch_type = this.fetch_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DetailSectionNextPageInfo)) {
            return false;
        } else {
            DetailSectionNextPageInfo o = (DetailSectionNextPageInfo)other;
            // Unknown bytes, the nullable scalars and the map must all match. The map is compared
            // with its own equals, with no null guard.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.is_all_data, o.is_all_data) && this.page_context.equals(o.page_context) && Internal.equals(this.data_type, o.data_type) && Internal.equals(this.fetch_type, o.fetch_type);
        }
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.is_all_data != null ? this.is_all_data.hashCode() : 0);
            // The map's hash is added without a null check, unlike the three nullable fields
            // around it.
            result = result * 37 + this.page_context.hashCode();
            result = result * 37 + (this.data_type != null ? this.data_type.hashCode() : 0);
            result = result * 37 + (this.fetch_type != null ? this.fetch_type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.is_all_data != null) {
            builder.append(", is_all_data=").append(this.is_all_data);
        }

        // An empty map is left out of the text, just as an unset scalar is.
        if (!this.page_context.isEmpty()) {
            builder.append(", page_context=").append(this.page_context);
        }

        if (this.data_type != null) {
            builder.append(", data_type=").append(this.data_type);
        }

        if (this.fetch_type != null) {
            builder.append(", fetch_type=").append(this.fetch_type);
        }

        return builder.replace(0, 2, "DetailSectionNextPageInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailSectionNextPageInfo extends ProtoAdapter<DetailSectionNextPageInfo> {
        /**
         * The map adapter is built once per adapter and reused for tag 2 in size, encode and
         * decode.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_DetailSectionNextPageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailSectionNextPageInfo.class);
        }

        @Override
        public int encodedSize(DetailSectionNextPageInfo value) {
            // Sums the tagged size of each present field, the map entries and the raw unknown
            // bytes; this must match what encode writes.
            return (value.is_all_data != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_all_data) : 0) + this.page_context.encodedSizeWithTag(2, value.page_context) + (value.data_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.data_type) : 0) + (value.fetch_type != null ? DetailSectionNextPageFetchType.ADAPTER.encodedSizeWithTag(4, value.fetch_type) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSectionNextPageInfo value) throws IOException {
            if (value.is_all_data != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_all_data);
            }

            // The map is written without a null check; each entry goes out as a separate tag-2
            // record.
            this.page_context.encodeWithTag(writer, 2, value.page_context);
            if (value.data_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.data_type);
            }

            if (value.fetch_type != null) {
                DetailSectionNextPageFetchType.ADAPTER.encodeWithTag(writer, 4, value.fetch_type);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSectionNextPageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // message's body.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }

                switch(tag) {
                    case 1:
                        builder.is_all_data(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        // Each record adds its entries to the builder's map through putAll. A
                        // repeated key keeps the last value: records a=1 then a=2 leave a=2.
                        builder.page_context.putAll(this.page_context.decode(reader));
                        break;
                    case 3:
                        builder.data_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // A fetch_type number with no constant, such as 7, throws
                        // EnumConstantNotFoundException. The catch stores 7 as a varint unknown
                        // field under tag 4, so it is re-encoded rather than lost, and fetch_type
                        // stays null.
                        try {
                            builder.fetch_type(DetailSectionNextPageFetchType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept so
                        // it can be re-encoded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSectionNextPageInfo redact(DetailSectionNextPageInfo value) {
            // No nested messages here, so redaction only drops unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DetailSectionNextPageInfo, Builder> {
        public Boolean is_all_data;

        public Map<String, String> page_context;

        public String data_type;

        public DetailSectionNextPageFetchType fetch_type;

        public Builder() {
            // Starts with an empty map so decode can add entries with putAll without calling the
            // setter.
            this.page_context = Internal.newMutableMap();
        }

        public Builder is_all_data(Boolean is_all_data) {
            this.is_all_data = is_all_data;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            // Checks the entries with Internal.checkElementsNotNull, then stores the map passed
            // in; build() hands it to the constructor.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public Builder data_type(String data_type) {
            this.data_type = data_type;
            return this;
        }

        public Builder fetch_type(DetailSectionNextPageFetchType fetch_type) {
            this.fetch_type = fetch_type;
            return this;
        }

        @Override
        public DetailSectionNextPageInfo build() {
            // buildUnknownFields turns the unknown fields collected during decode into the
            // ByteString the message keeps.
            return new DetailSectionNextPageInfo(this.is_all_data, this.page_context, this.data_type, this.fetch_type, super.buildUnknownFields());
        }
    }
}
