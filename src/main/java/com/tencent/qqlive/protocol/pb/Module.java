/*
 * Immutable protobuf message for a module: an id, a repeated list of Section, a string-to-string
 * report map, an optional ExtraData, a merge_id and a unique_id. The constructor freezes the list
 * and map into immutable copies, so both are non-null in every built instance and equals, hashCode
 * and toString use them without null checks. Builder holds mutable collections that decode appends
 * to tag by tag. ProtoAdapter_Module also recurses into Section and ExtraData when redacting, and
 * on encode writes fields in tag order followed by the unknown-field bytes.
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
import java.util.Map;

public final class Module extends Message<Module, Module.Builder> {
    public static final ProtoAdapter<Module> ADAPTER = new ProtoAdapter_Module();

    private static final long serialVersionUID = 0L;

    /**
     * Default values for the string fields; the constructor never applies them, so absent strings
     * stay null.
     */
    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_MERGE_ID = "";

    public static final String DEFAULT_UNIQUE_ID = "";

    /**
     * 额外 any 数据
     */
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_any_data;

    /**
     * 模块 ID
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String id;

    /**
     * 模块汇聚 ID
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String merge_id;

    /**
     * 数据上报字段
     */
    @WireField(keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;

    /**
     * section 数组
     */
    @WireField(label = WireField.Label.REPEATED, tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Section#ADAPTER")
    public final List<Section> sections;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String unique_id;

    /**
     * Argument order is id, sections, report_dict, extra_any_data, merge_id, unique_id, with no
     * unknown fields.
     */
    public Module(String str, List<Section> list, Map<String, String> map, ExtraData extraData, String str2, String str3) {
        this(str, list, map, extraData, str2, str3, ByteString.EMPTY);
    }

    public Module(String str, List<Section> list, Map<String, String> map, ExtraData extraData, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.id = str;
        // immutableCopyOf rejects a null list or map, which gives the never-null invariant the
        // other methods rely on; later changes to the caller's collection do not reach the
        // message.
        this.sections = Internal.immutableCopyOf("sections", list);
        this.report_dict = Internal.immutableCopyOf("report_dict", map);
        this.extra_any_data = extraData;
        this.merge_id = str2;
        this.unique_id = str3;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        // The builder gets mutable copies, so adding sections or report entries to it leaves this
        // immutable message untouched.
        builder.sections = Internal.copyOf("sections", this.sections);
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.extra_any_data = this.extra_any_data;
        builder.merge_id = this.merge_id;
        builder.unique_id = this.unique_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Module)) {
            return false;
        }
        Module module = (Module) obj;
        // Lists compare element by element in order, and the map compares by entries, so two
        // modules with the same sections in another order are unequal.
        return unknownFields().equals(module.unknownFields()) && Internal.equals(this.id, module.id) && this.sections.equals(module.sections) && this.report_dict.equals(module.report_dict) && Internal.equals(this.extra_any_data, module.extra_any_data) && Internal.equals(this.merge_id, module.merge_id) && Internal.equals(this.unique_id, module.unique_id);
    }

    public int hashCode() {
        // Cached hash; zero means not yet computed, so a real zero hash is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown fields and all six fields with multiplier 37; null scalars count as 0,
        // and the collections are hashed directly because they are never null.
        int hashCode = (((((((((((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + this.sections.hashCode()) * 37) + this.report_dict.hashCode()) * 37) + (this.extra_any_data != null ? this.extra_any_data.hashCode() : 0)) * 37) + (this.merge_id != null ? this.merge_id.hashCode() : 0)) * 37) + (this.unique_id != null ? this.unique_id.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.id != null) {
            sb.append(", id=");
            sb.append(this.id);
        }
        // Empty collections are left out of the text the same way null scalars are.
        if (!this.sections.isEmpty()) {
            sb.append(", sections=");
            sb.append(this.sections);
        }
        if (!this.report_dict.isEmpty()) {
            sb.append(", report_dict=");
            sb.append(this.report_dict);
        }
        if (this.extra_any_data != null) {
            sb.append(", extra_any_data=");
            sb.append(this.extra_any_data);
        }
        if (this.merge_id != null) {
            sb.append(", merge_id=");
            sb.append(this.merge_id);
        }
        if (this.unique_id != null) {
            sb.append(", unique_id=");
            sb.append(this.unique_id);
        }
        // Replaces the leading comma and space with the class name. With only id "m" and an empty
        // report map, ", id=m" becomes "Module{id=m}".
        StringBuilder replace = sb.replace(0, 2, "Module{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<Module, Builder> {
        public ExtraData extra_any_data;

        public String id;

        public String merge_id;

        /**
         * Collections start empty and mutable so decode can add to them without any setup.
         */
        public Map<String, String> report_dict = Internal.newMutableMap();

        public List<Section> sections = Internal.newMutableList();

        public String unique_id;

        public Module build() {
            // Unknown fields added through the builder go into the new message, and the
            // collections are frozen by the constructor.
            return new Module(this.id, this.sections, this.report_dict, this.extra_any_data, this.merge_id, this.unique_id, super.buildUnknownFields());
        }

        public Builder extra_any_data(ExtraData extraData) {
            this.extra_any_data = extraData;
            return this;
        }

        public Builder id(String str) {
            this.id = str;
            return this;
        }

        public Builder merge_id(String str) {
            this.merge_id = str;
            return this;
        }

        public Builder report_dict(Map<String, String> map) {
            // Throws if the map holds a null key or value; the map itself is stored as given, not
            // copied, until build.
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder sections(List<Section> list) {
            // Throws if any list element is null; the list reference is stored, so later changes
            // by the caller show up in the built message.
            Internal.checkElementsNotNull(list);
            this.sections = list;
            return this;
        }

        public Builder unique_id(String str) {
            this.unique_id = str;
            return this;
        }
    }

    private static final class ProtoAdapter_Module extends ProtoAdapter<Module> {
        /**
         * Map adapter for tag 3: each map entry travels as its own length-delimited record with a
         * string key and a string value.
         */
        private final ProtoAdapter<Map<String, String>> report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_Module() {
            super(FieldEncoding.LENGTH_DELIMITED, Module.class);
        }

        @Override
        public Module decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            // Each tag 2 record adds one Section, so sections keep their wire
                            // order.
                            builder.sections.add(Section.ADAPTER.decode(reader));
                            break;
                        case 3:
                            // Each tag 3 record decodes to a one-entry map; putAll means a later
                            // duplicate key overwrites the earlier value.
                            builder.report_dict.putAll(this.report_dict.decode(reader));
                            break;
                        case 4:
                        // Tag 4 has no field here, so, like any unrecognised tag, it is read raw
                        // by its wire type and kept in unknownFields for re-encoding.
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                        case 5:
                            // A second tag 5 record replaces the earlier ExtraData instead of
                            // merging with it.
                            builder.extra_any_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.merge_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.unique_id(ProtoAdapter.STRING.decode(reader));
                            break;
                    }
                } else {
                    // Verifies the reader stopped exactly at this message's end and restores the
                    // enclosing limit.
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public Module redact(Module module) {
            Builder newBuilder = module.newBuilder();
            // Redacts each Section in place in the builder's mutable copy, using the Section
            // adapter.
            Internal.redactElements(newBuilder.sections, Section.ADAPTER);
            // extra_any_data is optional, so it is redacted only when present.
            if (newBuilder.extra_any_data != null) {
                newBuilder.extra_any_data = ExtraData.ADAPTER.redact(newBuilder.extra_any_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public int encodedSize(Module module) {
            // Repeated and map adapters yield 0 for an empty list or map, so only null scalars
            // need explicit checks; the sum must match encode's output byte for byte.
            return ((((((module.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, module.id) : 0) + Section.ADAPTER.asRepeated().encodedSizeWithTag(2, module.sections)) + this.report_dict.encodedSizeWithTag(3, module.report_dict)) + (module.extra_any_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(5, module.extra_any_data) : 0)) + (module.merge_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, module.merge_id) : 0)) + (module.unique_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, module.unique_id) : 0)) + module.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Module module) throws IOException {
            if (module.id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, module.id);
            }
            // An empty list writes nothing; otherwise each Section is written as a separate tag 2
            // record.
            Section.ADAPTER.asRepeated().encodeWithTag(writer, 2, module.sections);
            this.report_dict.encodeWithTag(writer, 3, module.report_dict);
            if (module.extra_any_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 5, module.extra_any_data);
            }
            if (module.merge_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, module.merge_id);
            }
            if (module.unique_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, module.unique_id);
            }
            // Unknown fields, including any tag 4 data, come after tag 7, so they may end up in a
            // different position than in the decoded input.
            writer.writeBytes(module.unknownFields());
        }
    }
}
