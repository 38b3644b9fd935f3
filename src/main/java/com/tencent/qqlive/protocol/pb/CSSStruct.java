/*
 * Carries a named style sheet: an optional name under tag 1 and a map from string keys to
 * CommonStyleMap sub-messages under tag 3, encoded and decoded as protobuf by the shared ADAPTER.
 * Decoded values go into a Builder, whose build() freezes the map through the constructor, while
 * newBuilder() hands back a mutable copy for editing. Unrecognized tags, tag 2 included, are kept
 * as raw unknown fields and written back after the known ones.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class CSSStruct extends com.squareup.wire.Message<CSSStruct, CSSStruct.Builder> {
    public static final ProtoAdapter<CSSStruct> ADAPTER = new ProtoAdapter_CSSStruct();
    public static final String DEFAULT_CSS_NAME = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String css_name;
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.tencent.qqlive.protocol.pb.CommonStyleMap#ADAPTER")
    public final Map<String, CommonStyleMap> style_sheet;

    private static final class ProtoAdapter_CSSStruct extends ProtoAdapter<CSSStruct> {
        /**
         * Map adapter reused by size, encode and decode; each entry is a separate tag-3 record
         * with a string key and a CommonStyleMap value.
         */
        private final ProtoAdapter<Map<String, CommonStyleMap>> style_sheet = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, CommonStyleMap.ADAPTER);

        ProtoAdapter_CSSStruct() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CSSStruct.class);
        }

        public int encodedSize(CSSStruct value) {
            // The name adds nothing when null, matching encode, which writes only non-null values;
            // the map adapter sizes all entries under tag 3.
            return ((value.css_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.css_name) : 0) + this.style_sheet.encodedSizeWithTag(3, value.style_sheet)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CSSStruct value) throws IOException {
            if (value.css_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.css_name);
            }
            // Written between the name and the unknown bytes, the same order encodedSize sums them
            // in.
            this.style_sheet.encodeWithTag(writer, 3, value.style_sheet);
            writer.writeBytes(value.unknownFields());
        }

        public CSSStruct decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.css_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record read holds entries that are merged into the builder's
                        // map; a repeated key keeps the last value read.
                        builder.style_sheet.putAll(this.style_sheet.decode(reader));
                        break;
                    default:
                        // Any tag other than 1 or 3 is read raw by its wire encoding and stored so
                        // re-encoding can reproduce it.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public CSSStruct redact(CSSStruct value) {
            Builder builder = value.newBuilder();
            // Each CommonStyleMap value is redacted in place by its own adapter; keys and the name
            // are kept, and unknown fields are then cleared.
            com.squareup.wire.internal.Internal.redactElements(builder.style_sheet, CommonStyleMap.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CSSStruct, Builder> {
        public String css_name;
        public Map<String, CommonStyleMap> style_sheet = com.squareup.wire.internal.Internal.newMutableMap();

        public Builder css_name(String css_name) {
            this.css_name = css_name;
            return this;
        }

        /**
         * Replaces the whole map with the given one rather than adding to it, and keeps the
         * reference until build() copies it.
         */
        public Builder style_sheet(Map<String, CommonStyleMap> style_sheet) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(style_sheet);
            this.style_sheet = style_sheet;
            return this;
        }

        public CSSStruct build() {
            return new CSSStruct(this.css_name, this.style_sheet, super.buildUnknownFields());
        }
    }

    public CSSStruct(String css_name, Map<String, CommonStyleMap> style_sheet) {
        this(css_name, style_sheet, ByteString.EMPTY);
    }

    public CSSStruct(String css_name, Map<String, CommonStyleMap> style_sheet, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.css_name = css_name;
        // Freezing the map here lets the public final field be shared without callers changing it.
        this.style_sheet = com.squareup.wire.internal.Internal.immutableCopyOf("style_sheet", style_sheet);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.css_name = this.css_name;
        // A fresh mutable copy, so changes to the builder's map do not reach this message.
        builder.style_sheet = com.squareup.wire.internal.Internal.copyOf("style_sheet", this.style_sheet);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CSSStruct)) {
            return false;
        }
        CSSStruct o = (CSSStruct) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.css_name, o.css_name) && this.style_sheet.equals(o.style_sheet)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        // A nonzero cached value is returned at once; 0 means not yet computed.
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = unknownFields().hashCode() * 37;
        if (this.css_name != null) {
            i = this.css_name.hashCode();
        }
        // Gives (unknownHash*37 + nameHash)*37 + sheetHash, with nameHash 0 for a null name.
        i = ((i + hashCode) * 37) + this.style_sheet.hashCode();
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.css_name != null) {
            builder.append(", css_name=").append(this.css_name);
        }
        if (!this.style_sheet.isEmpty()) {
            builder.append(", style_sheet=").append(this.style_sheet);
        }
        // The leading ", " of the first part becomes "CSSStruct{"; an empty map is left out, so a
        // message with neither field set prints "CSSStruct{}".
        return builder.replace(0, 2, "CSSStruct{").append('}').toString();
    }
}
