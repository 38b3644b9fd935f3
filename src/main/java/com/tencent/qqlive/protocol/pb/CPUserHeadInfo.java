/*
 * Immutable protobuf message on Square's Wire runtime that holds a user header: a UserInfo, two
 * strings, three repeated tag lists, a Poster and two int-keyed maps. Instances come from the
 * nested Builder, or from ADAPTER.decode, which fills a Builder tag by tag and then calls build().
 * newBuilder() goes the other way and copies every field into a fresh Builder. encodedSize and
 * encode must skip exactly the same null fields, so the size reported matches the bytes written.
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

public final class CPUserHeadInfo extends Message<CPUserHeadInfo, CPUserHeadInfo.Builder> {
    /**
     * One shared adapter instance, passed to the superclass by the constructor and used for all
     * encoding, decoding and redaction of this type.
     */
    public static final ProtoAdapter<CPUserHeadInfo> ADAPTER = new ProtoAdapter_CPUserHeadInfo();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_HEAD_BG_URL = "";
    public static final String DEFAULT_USER_INTRODUCE = "";
    /**
     * The tag numbers, not the field names, identify each field in encoded bytes, so changing a
     * tag breaks reading data written with the old number.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.UserInfo#ADAPTER", tag = 1)
    public final UserInfo user_info;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String head_bg_url;
    @WireField(label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER", tag = 3)
    public final List<ImageTagText> label_tag_list;
    @WireField(label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.NumberTagText#ADAPTER", tag = 4)
    public final List<NumberTagText> relation_tag_list;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String user_introduce;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER", tag = 6)
    public final ImageTagText link_tag_text;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER", tag = 7)
    public final Poster user_video_poster;
    /**
     * Map fields travel as repeated key/value entries under one tag; keys are int32 here.
     */
    @WireField(keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 8, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Map<Integer, Operation> operation_map;
    @WireField(keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 9, adapter = "com.tencent.qqlive.protocol.pb.SingleCellReportMap#ADAPTER")
    public final Map<Integer, SingleCellReportMap> report_dict_map;
    @WireField(label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER", tag = 10)
    public final List<ImageTagText> more_tag_list;

    /**
     * Convenience form for messages created in code, which carry no unknown fields, hence
     * ByteString.EMPTY.
     */
    public CPUserHeadInfo(UserInfo user_info, String head_bg_url, List<ImageTagText> label_tag_list, List<NumberTagText> relation_tag_list, String user_introduce, ImageTagText link_tag_text, Poster user_video_poster, Map<Integer, Operation> operation_map, Map<Integer, SingleCellReportMap> report_dict_map, List<ImageTagText> more_tag_list) {
        this(user_info, head_bg_url, label_tag_list, relation_tag_list, user_introduce, link_tag_text, user_video_poster, operation_map, report_dict_map, more_tag_list, ByteString.EMPTY);
    }

    public CPUserHeadInfo(UserInfo user_info, String head_bg_url, List<ImageTagText> label_tag_list, List<NumberTagText> relation_tag_list, String user_introduce, ImageTagText link_tag_text, Poster user_video_poster, Map<Integer, Operation> operation_map, Map<Integer, SingleCellReportMap> report_dict_map, List<ImageTagText> more_tag_list, ByteString unknownFields) {
        // The superclass keeps the unrecognised bytes so that re-encoding writes back fields this
        // class has no member for.
        super(ADAPTER, unknownFields);
        this.user_info = user_info;
        this.head_bg_url = head_bg_url;
        // Collections are frozen here, and Wire's immutableCopyOf rejects a null collection, which
        // is why the Builder starts every list and map as an empty one.
        this.label_tag_list = Internal.immutableCopyOf("label_tag_list", label_tag_list);
        this.relation_tag_list = Internal.immutableCopyOf("relation_tag_list", relation_tag_list);
        this.user_introduce = user_introduce;
        this.link_tag_text = link_tag_text;
        this.user_video_poster = user_video_poster;
        this.operation_map = Internal.immutableCopyOf("operation_map", operation_map);
        this.report_dict_map = Internal.immutableCopyOf("report_dict_map", report_dict_map);
        this.more_tag_list = Internal.immutableCopyOf("more_tag_list", more_tag_list);
    }

    @Override
    public CPUserHeadInfo.Builder newBuilder() {
        CPUserHeadInfo.Builder builder = new CPUserHeadInfo.Builder();
        builder.user_info = this.user_info;
        builder.head_bg_url = this.head_bg_url;
        // Mutable copies let callers and redact edit the builder without touching this frozen
        // instance.
        builder.label_tag_list = Internal.copyOf("label_tag_list", this.label_tag_list);
        builder.relation_tag_list = Internal.copyOf("relation_tag_list", this.relation_tag_list);
        builder.user_introduce = this.user_introduce;
        builder.link_tag_text = this.link_tag_text;
        builder.user_video_poster = this.user_video_poster;
        builder.operation_map = Internal.copyOf("operation_map", this.operation_map);
        builder.report_dict_map = Internal.copyOf("report_dict_map", this.report_dict_map);
        builder.more_tag_list = Internal.copyOf("more_tag_list", this.more_tag_list);
        // Carries the unknown bytes across, so a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CPUserHeadInfo)) {
            return false;
        } else {
            CPUserHeadInfo o = (CPUserHeadInfo)other;
            // Unknown bytes count toward equality, so two messages with identical known fields but
            // different unrecognised data are unequal. Collections are compared directly because
            // the constructor guarantees they are non-null, while nullable members go through
            // Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.user_info, o.user_info) && Internal.equals(this.head_bg_url, o.head_bg_url) && this.label_tag_list.equals(o.label_tag_list) && this.relation_tag_list.equals(o.relation_tag_list) && Internal.equals(this.user_introduce, o.user_introduce) && Internal.equals(this.link_tag_text, o.link_tag_text) && Internal.equals(this.user_video_poster, o.user_video_poster) && this.operation_map.equals(o.operation_map) && this.report_dict_map.equals(o.report_dict_map) && this.more_tag_list.equals(o.more_tag_list);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
        // message whose real hash works out to 0 is recomputed on every call but still returns the
        // right value. Each step is result * 37 + fieldHash with silent int overflow; for example,
        // 5 then a field hash of 2 gives 187.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.user_info != null ? this.user_info.hashCode() : 0);
            result = result * 37 + (this.head_bg_url != null ? this.head_bg_url.hashCode() : 0);
            result = result * 37 + this.label_tag_list.hashCode();
            result = result * 37 + this.relation_tag_list.hashCode();
            result = result * 37 + (this.user_introduce != null ? this.user_introduce.hashCode() : 0);
            result = result * 37 + (this.link_tag_text != null ? this.link_tag_text.hashCode() : 0);
            result = result * 37 + (this.user_video_poster != null ? this.user_video_poster.hashCode() : 0);
            result = result * 37 + this.operation_map.hashCode();
            result = result * 37 + this.report_dict_map.hashCode();
            result = result * 37 + this.more_tag_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Every present field appends a ", name=value" piece; the leading ", " of the first piece
        // is cut off at the end.
        StringBuilder builder = new StringBuilder();
        if (this.user_info != null) {
            builder.append(", user_info=").append(this.user_info);
        }

        if (this.head_bg_url != null) {
            builder.append(", head_bg_url=").append(this.head_bg_url);
        }

        if (!this.label_tag_list.isEmpty()) {
            builder.append(", label_tag_list=").append(this.label_tag_list);
        }

        if (!this.relation_tag_list.isEmpty()) {
            builder.append(", relation_tag_list=").append(this.relation_tag_list);
        }

        if (this.user_introduce != null) {
            builder.append(", user_introduce=").append(this.user_introduce);
        }

        if (this.link_tag_text != null) {
            builder.append(", link_tag_text=").append(this.link_tag_text);
        }

        if (this.user_video_poster != null) {
            builder.append(", user_video_poster=").append(this.user_video_poster);
        }

        if (!this.operation_map.isEmpty()) {
            builder.append(", operation_map=").append(this.operation_map);
        }

        if (!this.report_dict_map.isEmpty()) {
            builder.append(", report_dict_map=").append(this.report_dict_map);
        }

        if (!this.more_tag_list.isEmpty()) {
            builder.append(", more_tag_list=").append(this.more_tag_list);
        }

        // Replacing the first two characters swaps the stray ", " for the class prefix. With only
        // head_bg_url = "x" set, ", head_bg_url=x" becomes "CPUserHeadInfo{head_bg_url=x}". With
        // nothing set, replace on the empty builder yields "CPUserHeadInfo{}".
        return builder.replace(0, 2, "CPUserHeadInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_CPUserHeadInfo extends ProtoAdapter<CPUserHeadInfo> {
        /**
         * Both map adapters are built once per adapter instance and reused by encodedSize, encode
         * and decode.
         */
        private final ProtoAdapter<Map<Integer, Operation>> operation_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Operation.ADAPTER);
        private final ProtoAdapter<Map<Integer, SingleCellReportMap>> report_dict_map = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, SingleCellReportMap.ADAPTER);

        ProtoAdapter_CPUserHeadInfo() {
            // Length-delimited encoding is what lets this message be nested as a length-prefixed
            // field inside other messages.
            super(FieldEncoding.LENGTH_DELIMITED, CPUserHeadInfo.class);
        }

        @Override
        public int encodedSize(CPUserHeadInfo value) {
            // Repeated and map adapters contribute 0 for an empty collection, so only the nullable
            // single fields need null checks. The unknown bytes are already tagged encodings, so
            // their raw length is added as is.
            return (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(1, value.user_info) : 0) + (value.head_bg_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.head_bg_url) : 0) + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(3, value.label_tag_list) + NumberTagText.ADAPTER.asRepeated().encodedSizeWithTag(4, value.relation_tag_list) + (value.user_introduce != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_introduce) : 0) + (value.link_tag_text != null ? ImageTagText.ADAPTER.encodedSizeWithTag(6, value.link_tag_text) : 0) + (value.user_video_poster != null ? Poster.ADAPTER.encodedSizeWithTag(7, value.user_video_poster) : 0) + this.operation_map.encodedSizeWithTag(8, value.operation_map) + this.report_dict_map.encodedSizeWithTag(9, value.report_dict_map) + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(10, value.more_tag_list) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CPUserHeadInfo value) throws IOException {
            if (value.user_info != null) {
                UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info);
            }

            if (value.head_bg_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.head_bg_url);
            }

            // An empty list writes nothing. Each element is written as its own tag-3 record.
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.label_tag_list);
            NumberTagText.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.relation_tag_list);
            if (value.user_introduce != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_introduce);
            }

            if (value.link_tag_text != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 6, value.link_tag_text);
            }

            if (value.user_video_poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 7, value.user_video_poster);
            }

            this.operation_map.encodeWithTag(writer, 8, value.operation_map);
            this.report_dict_map.encodeWithTag(writer, 9, value.report_dict_map);
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.more_tag_list);
            // Unknown fields are always written after every known field, so their original
            // position among known fields is not kept on a round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CPUserHeadInfo decode(ProtoReader reader) throws IOException {
            CPUserHeadInfo.Builder builder = new CPUserHeadInfo.Builder();
            // The token from beginMessage must be handed to endMessage, which closes this nested
            // message's bounds.
            long token = reader.beginMessage();

            // The outer loop runs once: the inner loop drains all tags and the method then
            // returns.
            while (true) {
                int tag;
                // nextTag returns -1 once the end of this message's bytes is reached.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag appears twice, the later value replaces the earlier one
                            // rather than being merged with it.
                            builder.user_info(UserInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.head_bg_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 record appends one element, so list order follows the
                            // order in the bytes.
                            builder.label_tag_list.add(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.relation_tag_list.add(NumberTagText.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.user_introduce(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.link_tag_text(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.user_video_poster(Poster.ADAPTER.decode(reader));
                            break;
                        case 8:
                            // Each tag-8 record decodes as a one-entry map that is merged in. If
                            // key 1 arrives first with A and later with B, the map ends up with
                            // 1→B.
                            builder.operation_map.putAll(this.operation_map.decode(reader));
                            break;
                        case 9:
                            builder.report_dict_map.putAll(this.report_dict_map.decode(reader));
                            break;
                        case 10:
                            builder.more_tag_list.add(ImageTagText.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are kept together with their wire encoding so
                            // encode can write them back unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                // build() freezes the builder's collections through the constructor.
                return builder.build();
            }
        }

        @Override
        public CPUserHeadInfo redact(CPUserHeadInfo value) {
            // newBuilder yields mutable copies, so the in-place element replacement below leaves
            // value untouched.
            CPUserHeadInfo.Builder builder = value.newBuilder();
            // Only nested messages are passed to their own redact. The string fields head_bg_url
            // and user_introduce are kept as they are.
            if (builder.user_info != null) {
                builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            }

            Internal.redactElements(builder.label_tag_list, ImageTagText.ADAPTER);
            Internal.redactElements(builder.relation_tag_list, NumberTagText.ADAPTER);
            if (builder.link_tag_text != null) {
                builder.link_tag_text = ImageTagText.ADAPTER.redact(builder.link_tag_text);
            }

            if (builder.user_video_poster != null) {
                builder.user_video_poster = Poster.ADAPTER.redact(builder.user_video_poster);
            }

            Internal.redactElements(builder.operation_map, Operation.ADAPTER);
            Internal.redactElements(builder.report_dict_map, SingleCellReportMap.ADAPTER);
            Internal.redactElements(builder.more_tag_list, ImageTagText.ADAPTER);
            // Unknown fields are dropped because their content cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and mutable; decode appends to the collections directly instead of going
     * through the setters.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<CPUserHeadInfo, CPUserHeadInfo.Builder> {
        public UserInfo user_info;
        public String head_bg_url;
        public List<ImageTagText> label_tag_list;
        public List<NumberTagText> relation_tag_list;
        public String user_introduce;
        public ImageTagText link_tag_text;
        public Poster user_video_poster;
        public Map<Integer, Operation> operation_map;
        public Map<Integer, SingleCellReportMap> report_dict_map;
        public List<ImageTagText> more_tag_list;

        /**
         * Collections start empty and mutable, so decode can add to them at once and build() never
         * passes null to the constructor.
         */
        public Builder() {
            this.label_tag_list = Internal.newMutableList();
            this.relation_tag_list = Internal.newMutableList();
            this.operation_map = Internal.newMutableMap();
            this.report_dict_map = Internal.newMutableMap();
            this.more_tag_list = Internal.newMutableList();
        }

        public CPUserHeadInfo.Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public CPUserHeadInfo.Builder head_bg_url(String head_bg_url) {
            this.head_bg_url = head_bg_url;
            return this;
        }

        /**
         * The caller's list itself is stored, not a copy, after a null-element check. Changes to
         * that list before build() show up in the built message, and build() then takes a frozen
         * copy.
         */
        public CPUserHeadInfo.Builder label_tag_list(List<ImageTagText> label_tag_list) {
            Internal.checkElementsNotNull(label_tag_list);
            this.label_tag_list = label_tag_list;
            return this;
        }

        public CPUserHeadInfo.Builder relation_tag_list(List<NumberTagText> relation_tag_list) {
            Internal.checkElementsNotNull(relation_tag_list);
            this.relation_tag_list = relation_tag_list;
            return this;
        }

        public CPUserHeadInfo.Builder user_introduce(String user_introduce) {
            this.user_introduce = user_introduce;
            return this;
        }

        public CPUserHeadInfo.Builder link_tag_text(ImageTagText link_tag_text) {
            this.link_tag_text = link_tag_text;
            return this;
        }

        public CPUserHeadInfo.Builder user_video_poster(Poster user_video_poster) {
            this.user_video_poster = user_video_poster;
            return this;
        }

        /**
         * Same rule for maps: the caller's map is stored and only copied when build() runs.
         */
        public CPUserHeadInfo.Builder operation_map(Map<Integer, Operation> operation_map) {
            Internal.checkElementsNotNull(operation_map);
            this.operation_map = operation_map;
            return this;
        }

        public CPUserHeadInfo.Builder report_dict_map(Map<Integer, SingleCellReportMap> report_dict_map) {
            Internal.checkElementsNotNull(report_dict_map);
            this.report_dict_map = report_dict_map;
            return this;
        }

        public CPUserHeadInfo.Builder more_tag_list(List<ImageTagText> more_tag_list) {
            Internal.checkElementsNotNull(more_tag_list);
            this.more_tag_list = more_tag_list;
            return this;
        }

        @Override
        public CPUserHeadInfo build() {
            // buildUnknownFields returns the bytes collected by addUnknownField during decode, or
            // copied in by newBuilder.
            return new CPUserHeadInfo(this.user_info, this.head_bg_url, this.label_tag_list, this.relation_tag_list, this.user_introduce, this.link_tag_text, this.user_video_poster, this.operation_map, this.report_dict_map, this.more_tag_list, super.buildUnknownFields());
        }
    }
}
