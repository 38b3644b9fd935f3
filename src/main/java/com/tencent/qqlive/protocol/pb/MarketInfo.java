/*
 * Represents a message holding a url, an integer market_version and a repeated list of market
 * names, and converts it to and from protobuf wire bytes through ADAPTER. The Builder starts with
 * an empty mutable list that decode appends to, one element per tag-3 record. build() passes that
 * list to the constructor, which stores an immutable copy, so the message does not change
 * afterwards. newBuilder() hands back a mutable copy, so edits to the builder leave the original
 * message alone. Encoding writes tags 1, 2 and 3 in that order, then the kept unknown bytes, and
 * encodedSize must agree exactly with that output.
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
import java.util.List;

public final class MarketInfo extends Message<MarketInfo, MarketInfo.Builder> {
    public static final ProtoAdapter<MarketInfo> ADAPTER = new ProtoAdapter_MarketInfo();
    public static final Integer DEFAULT_MARKET_VERSION = 0;
    public static final String DEFAULT_URL = "";
    /**
     * Fields are declared out of tag order; the adapter, not declaration order, fixes the order on
     * the wire.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer market_version;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> market_name_list;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;
    private static final long serialVersionUID = 0;

    public MarketInfo(String url, Integer market_version, List<String> market_name_list) {
        this(url, market_version, market_name_list, ByteString.EMPTY);
    }

    public MarketInfo(String url, Integer market_version, List<String> market_name_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
        this.market_version = market_version;
        // Stores an immutable copy, so later changes to the passed list, such as the builder's own
        // list, do not reach this message.
        this.market_name_list = Internal.immutableCopyOf("market_name_list", market_name_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.market_version = this.market_version;
        // A mutable copy, so names added through the builder cannot alter this message's list.
        builder.market_name_list = Internal.copyOf("market_name_list", this.market_name_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MarketInfo)) {
            return false;
        }
        MarketInfo o = (MarketInfo) other;
        // Lists compare element by element in order, so the same names in a different order make
        // two messages unequal; unknown bytes count too.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.url, o.url) && Internal.equals(this.market_version, o.market_version) && this.market_name_list.equals(o.market_name_list);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Same multiply-by-37 chain over four parts; e.g. unknown hash u, null url, market_version
        // 2 and an empty list (List hash 1) give ((u*37)*37 + 2)*37 + 1.
        int result = (((((this.unknownFields().hashCode() * 37) + (this.url != null ? this.url.hashCode() : 0)) * 37) + (this.market_version != null ? this.market_version.hashCode() : 0)) * 37) + this.market_name_list.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.url != null) {
            builder.append(", url=").append(this.url);
        }
        if (this.market_version != null) {
            builder.append(", market_version=").append(this.market_version);
        }
        // An empty list is left out of the text, just as a null scalar field is.
        if (!this.market_name_list.isEmpty()) {
            builder.append(", market_name_list=").append(this.market_name_list);
        }
        return builder.replace(0, 2, "MarketInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_MarketInfo extends ProtoAdapter<MarketInfo> {
        ProtoAdapter_MarketInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketInfo.class);
        }

        @Override
        public int encodedSize(MarketInfo value) {
            // The repeated adapter sizes each name as its own tag-3 entry, and an empty list adds
            // 0.
            return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0) + (value.market_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.market_version) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.market_name_list) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketInfo value) throws IOException {
            if (value.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            }
            if (value.market_version != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.market_version);
            }
            // Writes one tag-3 record per name in list order, and nothing for an empty list.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.market_name_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.market_version(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record appends one name, so list order follows the order on
                        // the wire.
                        builder.market_name_list.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept as raw bytes so a round trip re-emits them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MarketInfo redact(MarketInfo value) {
            // There is no nested message to redact, so only unknown fields are dropped; url,
            // market_version and the names pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MarketInfo, Builder> {
        public Integer market_version;
        /**
         * Starts empty and mutable so decode can append to it without a setter call.
         */
        public List<String> market_name_list = Internal.newMutableList();
        public String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder market_version(Integer market_version) {
            this.market_version = market_version;
            return this;
        }

        public Builder market_name_list(List<String> market_name_list) {
            // Rejects a list that contains null elements before storing it.
            Internal.checkElementsNotNull(market_name_list);
            // Stored by reference, not copied, so edits the caller makes to this list before
            // build() are picked up.
            this.market_name_list = market_name_list;
            return this;
        }

        @Override
        public MarketInfo build() {
            // The constructor copies the list, so the builder can go on being used after build()
            // without affecting the built message.
            return new MarketInfo(this.url, this.market_version, this.market_name_list, super.buildUnknownFields());
        }
    }
}
