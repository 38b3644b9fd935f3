/*
 * Defines a Wire protocol-buffer message that holds a string-to-string map under tag 1 and an
 * optional string id under tag 2. The message's map comes from Internal.immutableCopyOf, while
 * newBuilder hands the builder its own Internal.copyOf version to edit. Decoding adds map entries
 * into the builder one record at a time. Unrecognized fields are kept as raw bytes, and they take
 * part in encoding, equality and hashing.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class SingleCellReportMap extends Message<SingleCellReportMap, SingleCellReportMap.Builder> {
    public static final ProtoAdapter<SingleCellReportMap> ADAPTER = new ProtoAdapter_SingleCellReportMap();
    /**
     * This default is never applied by build() or decode, so an unset id stays null and is left
     * out of the encoding.
     */
    public static final String DEFAULT_REPORT_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_id;

    public static final class Builder extends com.squareup.wire.Message.Builder<SingleCellReportMap, Builder> {
        public String report_id;
        /**
         * Starts as an empty map rather than null, so decode can add entries without first
         * creating the map.
         */
        public Map<String, String> report_dict = Internal.newMutableMap();

        /**
         * checkElementsNotNull runs on the map before it is stored. The builder then keeps the map
         * reference it was given, replacing any entries added earlier.
         */
        public Builder report_dict(Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder report_id(String str) {
            this.report_id = str;
            return this;
        }

        public SingleCellReportMap build() {
            return new SingleCellReportMap(this.report_dict, this.report_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SingleCellReportMap extends ProtoAdapter<SingleCellReportMap> {
        /**
         * One map adapter, created once per adapter instance, handles the entries of report_dict
         * for size, encode and decode.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_SingleCellReportMap() {
            super(FieldEncoding.LENGTH_DELIMITED, SingleCellReportMap.class);
        }

        public int encodedSize(SingleCellReportMap singleCellReportMap) {
            // The map is always measured and, unlike the id, needs no null check, because the
            // message constructor always fills it from Internal.immutableCopyOf. An empty map adds
            // no bytes.
            return (this.report_dict.encodedSizeWithTag(1, singleCellReportMap.report_dict) + (singleCellReportMap.report_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, singleCellReportMap.report_id) : 0)) + singleCellReportMap.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SingleCellReportMap singleCellReportMap) throws IOException {
            this.report_dict.encodeWithTag(writer, 1, singleCellReportMap.report_dict);
            if (singleCellReportMap.report_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, singleCellReportMap.report_id);
            }
            writer.writeBytes(singleCellReportMap.unknownFields());
        }

        public SingleCellReportMap decode(ProtoReader reader) throws IOException {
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
                        // Each tag-1 record holds one map entry, which putAll merges into the
                        // builder's map. If a key is repeated, its later value overwrites the
                        // earlier one.
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        break;
                    case 2:
                        builder.report_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * The map and the id are kept as they are, and only the unknown fields are dropped.
         */
        public SingleCellReportMap redact(SingleCellReportMap singleCellReportMap) {
            Builder newBuilder = singleCellReportMap.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SingleCellReportMap(Map<String, String> map, String str) {
        this(map, str, ByteString.EMPTY);
    }

    public SingleCellReportMap(Map<String, String> map, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        // The message holds the result of Internal.immutableCopyOf for the map passed in.
        this.report_dict = Internal.immutableCopyOf("report_dict", map);
        this.report_id = str;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets the result of Internal.copyOf, so putAll during editing goes to that
        // map and not to the message's own field.
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.report_id = this.report_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SingleCellReportMap)) {
            return false;
        }
        SingleCellReportMap singleCellReportMap = (SingleCellReportMap) obj;
        if (!(unknownFields().equals(singleCellReportMap.unknownFields()) && this.report_dict.equals(singleCellReportMap.report_dict) && Internal.equals(this.report_id, singleCellReportMap.report_id))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // The hash is unknownFields hash times 37, plus the map hash, all times 37, plus the id
        // hash, or 0 if the id is null. It is cached, and a 0 result is computed again on each
        // call.
        hashCode = (((unknownFields().hashCode() * 37) + this.report_dict.hashCode()) * 37) + (this.report_id != null ? this.report_id.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty map is left out of the text, just as a null id is.
        if (!this.report_dict.isEmpty()) {
            stringBuilder.append(", report_dict=").append(this.report_dict);
        }
        if (this.report_id != null) {
            stringBuilder.append(", report_id=").append(this.report_id);
        }
        return stringBuilder.replace(0, 2, "SingleCellReportMap{").append('}').toString();
    }
}
