/*
 * Holds a section's display style as an immutable Wire protobuf message: a SectionType, an integer
 * layout type, a CSS name, and a string-keyed map of CommonStyleMap values. Messages come from the
 * constructor, from Builder.build(), or from ProtoAdapter_SectionStyle.decode, which fills a
 * Builder tag by tag; newBuilder hands every field back to a Builder for editing. encode and
 * encodedSize skip exactly the same null fields, since the size becomes the length prefix of the
 * written bytes. Bytes of unrecognized tags stay in unknownFields and are written back unchanged.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class SectionStyle extends com.squareup.wire.Message<SectionStyle, SectionStyle.Builder> {
    public static final ProtoAdapter<SectionStyle> ADAPTER = new ProtoAdapter_SectionStyle();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class substitutes these defaults for null, so a decoded message lacking tag
     * 1 has section_type null, not SECTION_TYPE_SINGLE_BLOCK.
     */
    public static final SectionType DEFAULT_SECTION_TYPE = SectionType.SECTION_TYPE_SINGLE_BLOCK;

    public static final Integer DEFAULT_SECTION_LAYOUT_TYPE = 0;

    public static final String DEFAULT_CSS_NAME = "";

    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.SectionType#ADAPTER")
    public final SectionType section_type;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer section_layout_type;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String css_name;

    @WireField(tag = 4, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.tencent.qqlive.protocol.pb.CommonStyleMap#ADAPTER")
    public final Map<String, CommonStyleMap> style_sheet;

    public SectionStyle(SectionType section_type, Integer section_layout_type, String css_name, Map<String, CommonStyleMap> style_sheet) {
        this(section_type, section_layout_type, css_name, style_sheet, ByteString.EMPTY);
    }

    /**
     * Used by build() and decode. style_sheet is stored through Internal.immutableCopyOf rather
     * than as given, and equals, hashCode and toString dereference that stored map without a null
     * check, unlike the three scalar fields.
     */
    public SectionStyle(SectionType section_type, Integer section_layout_type, String css_name, Map<String, CommonStyleMap> style_sheet, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.section_type = section_type;
        this.section_layout_type = section_layout_type;
        this.css_name = css_name;
        this.style_sheet = com.squareup.wire.internal.Internal.immutableCopyOf("style_sheet", style_sheet);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.section_type = section_type;
        builder.section_layout_type = section_layout_type;
        builder.css_name = css_name;
        builder.style_sheet = com.squareup.wire.internal.Internal.copyOf("style_sheet", style_sheet);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SectionStyle)) return false;
        SectionStyle o = (SectionStyle) other;
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(section_type, o.section_type)
                && com.squareup.wire.internal.Internal.equals(section_layout_type, o.section_layout_type)
                && com.squareup.wire.internal.Internal.equals(css_name, o.css_name)
                && style_sheet.equals(o.style_sheet);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache inherited from Message, with 0 meaning not yet computed, so a
        // combined hash that is truly 0 is recomputed on each call. A null field contributes 0 to
        // its step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (section_type != null ? section_type.hashCode() : 0);
            result = result * 37 + (section_layout_type != null ? section_layout_type.hashCode() : 0);
            result = result * 37 + (css_name != null ? css_name.hashCode() : 0);
            result = result * 37 + style_sheet.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (section_type != null) builder.append(", section_type=").append(section_type);
        if (section_layout_type != null) builder.append(", section_layout_type=").append(section_layout_type);
        if (css_name != null) builder.append(", css_name=").append(css_name);
        if (!style_sheet.isEmpty()) builder.append(", style_sheet=").append(style_sheet);
        // Every part begins with ", " and replace(0, 2, ...) turns the first one into the class
        // name. With no field set the builder is empty, replace clamps the range, and the result
        // is SectionStyle{}.
        return builder.replace(0, 2, "SectionStyle{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SectionStyle, Builder> {
        public SectionType section_type;

        public Integer section_layout_type;

        public String css_name;

        public Map<String, CommonStyleMap> style_sheet;

        public Builder() {
            style_sheet = com.squareup.wire.internal.Internal.newMutableMap();
        }

        public Builder section_type(SectionType section_type) {
            this.section_type = section_type;
            return this;
        }

        public Builder section_layout_type(Integer section_layout_type) {
            this.section_layout_type = section_layout_type;
            return this;
        }

        public Builder css_name(String css_name) {
            this.css_name = css_name;
            return this;
        }

        /**
         * The map is checked for null entries and then kept as given; build() passes it to the
         * constructor.
         */
        public Builder style_sheet(Map<String, CommonStyleMap> style_sheet) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(style_sheet);
            this.style_sheet = style_sheet;
            return this;
        }

        @Override
        public SectionStyle build() {
            return new SectionStyle(section_type, section_layout_type, css_name, style_sheet, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SectionStyle extends ProtoAdapter<SectionStyle> {
        private final ProtoAdapter<Map<String, CommonStyleMap>> style_sheet = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, CommonStyleMap.ADAPTER);

        ProtoAdapter_SectionStyle() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, SectionStyle.class);
        }

        @Override
        public int encodedSize(SectionStyle value) {
            // A null scalar adds 0 bytes, an empty map adds 0, and unknown fields add their raw
            // byte length, matching what encode writes.
            return (value.section_type != null ? SectionType.ADAPTER.encodedSizeWithTag(1, value.section_type) : 0)
                    + (value.section_layout_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.section_layout_type) : 0)
                    + (value.css_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.css_name) : 0)
                    + style_sheet.encodedSizeWithTag(4, value.style_sheet)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SectionStyle value) throws IOException {
            if (value.section_type != null) SectionType.ADAPTER.encodeWithTag(writer, 1, value.section_type);
            if (value.section_layout_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.section_layout_type);
            if (value.css_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.css_name);
            style_sheet.encodeWithTag(writer, 4, value.style_sheet);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SectionStyle decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // endMessage(token) must follow this loop: it checks that the reader reached the end
            // set by beginMessage and restores the enclosing limit.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        try {
                            builder.section_type(SectionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no SectionType constant, such as 7, leaves
                            // section_type null and is kept as an unknown varint under tag 1, so
                            // re-encoding still writes 7.
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2: builder.section_layout_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.css_name(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-4 record holds one entry, and putAll merges it into the builder's
                    // map, so a key seen twice keeps the value read last.
                    case 4: builder.style_sheet.putAll(style_sheet.decode(reader)); break;
                    default: {
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 to 4 are read by their peeked wire encoding and stored
                        // raw, so they survive a decode-encode round trip.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SectionStyle redact(SectionStyle value) {
            Builder builder = value.newBuilder();
            // Only the map values go through CommonStyleMap redaction. The three scalar fields are
            // kept, and unknown fields are cleared since their bytes are untyped here.
            com.squareup.wire.internal.Internal.redactElements(builder.style_sheet, CommonStyleMap.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
