/*
 * Carries a message of a tab type, a video id string, a 64-bit time stamp, a repeated list of
 * AdSegment messages and a nested AiEntityIdentify, and converts it to and from protobuf bytes
 * with Wire. The Builder collects values, and build() hands them to the constructor, which freezes
 * the list into an immutable copy. The nested adapter writes each non-null field by tag, then
 * every list element, then any unknown bytes carried from decoding. decode walks the tags into a
 * fresh Builder and appends each tag-4 element, so the segments keep their input order.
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

public final class AiTabContentRequest extends Message<AiTabContentRequest, AiTabContentRequest.Builder> {
    /**
     * These are plain string constants; nothing in encode or decode reads them.
     */
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "AiInteractFetchService";
    public static final String PB_METHOD_NAME = "GetTabContent";
    public static final ProtoAdapter<AiTabContentRequest> ADAPTER = new ProtoAdapter_AiTabContentRequest();
    public static final AiInteractTabType DEFAULT_TAB_TYPE = AiInteractTabType.AI_INTERACT_TAB_TYPE_UNKNOWN;
    public static final String DEFAULT_VID = "";
    /**
     * time_stamp has no default applied: a null value is skipped, but a set value of 0 is still
     * written, since encode only checks for null.
     */
    public static final Long DEFAULT_TIME_STAMP = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.AiInteractTabType#ADAPTER"
    )
    public final AiInteractTabType tab_type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long time_stamp;
    /**
     * REPEATED means each element goes out as its own tag-4 entry, and an empty list writes
     * nothing.
     */
    @WireField(
            tag = 4,
            label = WireField.Label.REPEATED,
            adapter = "com.tencent.qqlive.protocol.pb.AdSegment#ADAPTER"
    )
    public final List<AdSegment> ad_segment_list;
    @WireField(
            tag = 5,
            adapter = "com.tencent.qqlive.protocol.pb.AiEntityIdentify#ADAPTER"
    )
    public final AiEntityIdentify entity_identify;

    public AiTabContentRequest(AiInteractTabType tab_type, String vid, Long time_stamp, List<AdSegment> ad_segment_list, AiEntityIdentify entity_identify) {
        this(tab_type, vid, time_stamp, ad_segment_list, entity_identify, ByteString.EMPTY);
    }

    public AiTabContentRequest(AiInteractTabType tab_type, String vid, Long time_stamp, List<AdSegment> ad_segment_list, AiEntityIdentify entity_identify, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tab_type = tab_type;
        this.vid = vid;
        this.time_stamp = time_stamp;
        // The immutable copy keeps later edits to the builder's or caller's list from reaching
        // this message. equals, hashCode, toString and encode then use the field without a null
        // check.
        this.ad_segment_list = Internal.immutableCopyOf("ad_segment_list", ad_segment_list);
        this.entity_identify = entity_identify;
    }

    @Override
    public Builder newBuilder() {
        AiTabContentRequest.Builder builder = new AiTabContentRequest.Builder();
        builder.tab_type = this.tab_type;
        builder.vid = this.vid;
        builder.time_stamp = this.time_stamp;
        // copyOf gives the builder its own mutable list, so adding to builder.ad_segment_list
        // leaves this message's list untouched.
        builder.ad_segment_list = Internal.<AdSegment>copyOf("ad_segment_list", this.ad_segment_list);
        builder.entity_identify = this.entity_identify;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AiTabContentRequest)) {
            return false;
        } else {
            AiTabContentRequest o = (AiTabContentRequest)other;
            // The lists compare element by element in order, so the same segments in a different
            // order make the messages unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.tab_type, o.tab_type) && Internal.equals(this.vid, o.vid) && Internal.equals(this.time_stamp, o.time_stamp) && this.ad_segment_list.equals(o.ad_segment_list) && Internal.equals(this.entity_identify, o.entity_identify);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached as in the other messages; an empty list contributes 1, its List
        // hashCode.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.tab_type != null ? this.tab_type.hashCode() : 0);
            result = result * 37 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 37 + (this.time_stamp != null ? this.time_stamp.hashCode() : 0);
            result = result * 37 + this.ad_segment_list.hashCode();
            result = result * 37 + (this.entity_identify != null ? this.entity_identify.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.tab_type != null) {
            builder.append(", tab_type=").append(this.tab_type);
        }

        if (this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }

        if (this.time_stamp != null) {
            builder.append(", time_stamp=").append(this.time_stamp);
        }

        // An empty list is left out of the text in the same way as null fields.
        if (!this.ad_segment_list.isEmpty()) {
            builder.append(", ad_segment_list=").append(this.ad_segment_list);
        }

        if (this.entity_identify != null) {
            builder.append(", entity_identify=").append(this.entity_identify);
        }

        return builder.replace(0, 2, "AiTabContentRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_AiTabContentRequest extends ProtoAdapter<AiTabContentRequest> {
        ProtoAdapter_AiTabContentRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AiTabContentRequest.class);
        }

        @Override
        public int encodedSize(AiTabContentRequest value) {
            // This must add up to what encode writes. For example, time_stamp 0 adds 2 bytes: key
            // 0x18 ((3 << 3) | 0) and one varint byte. A negative time stamp takes ten value
            // bytes, because INT64 is a plain varint. Each segment adds its key, a length prefix
            // and its body.
            return (value.tab_type != null ? AiInteractTabType.ADAPTER.encodedSizeWithTag(1, value.tab_type) : 0) + (value.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.vid) : 0) + (value.time_stamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_stamp) : 0) + AdSegment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.ad_segment_list) + (value.entity_identify != null ? AiEntityIdentify.ADAPTER.encodedSizeWithTag(5, value.entity_identify) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AiTabContentRequest value) throws IOException {
            if (value.tab_type != null) {
                AiInteractTabType.ADAPTER.encodeWithTag(writer, 1, value.tab_type);
            }

            if (value.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vid);
            }

            if (value.time_stamp != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_stamp);
            }

            // No null check is needed here: the list is empty rather than null, and an empty list
            // writes nothing.
            AdSegment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.ad_segment_list);
            if (value.entity_identify != null) {
                AiEntityIdentify.ADAPTER.encodeWithTag(writer, 5, value.entity_identify);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AiTabContentRequest decode(ProtoReader reader) throws IOException {
            AiTabContentRequest.Builder builder = new AiTabContentRequest.Builder();
            // The token bounds this message, so nextTag returns -1 at its end rather than at the
            // end of the whole buffer.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                    try {
                        builder.tab_type(AiInteractTabType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An unknown enum number is kept as a tag-1 varint in the unknown fields
                        // while tab_type stays null, so it is written back on re-encode.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                    }
                    break;
                    case 2:
                    builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                    builder.time_stamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                    // Each tag-4 entry decodes one AdSegment and appends it. This relies on the
                    // fresh builder's default list being mutable.
                    builder.ad_segment_list.add(AdSegment.ADAPTER.decode(reader));
                        break;
                    case 5:
                    builder.entity_identify(AiEntityIdentify.ADAPTER.decode(reader));
                        break;
                    default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognised tags are read raw by their wire encoding and kept so they
                    // survive a round trip.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AiTabContentRequest redact(AiTabContentRequest value) {
            AiTabContentRequest.Builder builder = value.newBuilder();
            // Each AdSegment in the builder's copied list is redacted in place, then the nested
            // entity. tab_type, vid and time_stamp pass through unchanged, and unknown fields are
            // cleared.
            Internal.redactElements(builder.ad_segment_list, AdSegment.ADAPTER);
            if (builder.entity_identify != null) {
                builder.entity_identify = AiEntityIdentify.ADAPTER.redact(builder.entity_identify);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AiTabContentRequest, Builder> {
        public AiInteractTabType tab_type;
        public String vid;
        public Long time_stamp;
        /**
         * The list starts empty and mutable so decode can add to it directly; the constructor
         * copies it at build time.
         */
        public List<AdSegment> ad_segment_list = Internal.newMutableList();
        public AiEntityIdentify entity_identify;

        public Builder() {
        }

        public AiTabContentRequest.Builder tab_type(AiInteractTabType tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        public AiTabContentRequest.Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public AiTabContentRequest.Builder time_stamp(Long time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        public AiTabContentRequest.Builder ad_segment_list(List<AdSegment> ad_segment_list) {
            // A list containing null elements is rejected. The list itself is stored, not copied,
            // so later edits by the caller are seen until build() copies it.
            Internal.checkElementsNotNull(ad_segment_list);
            this.ad_segment_list = ad_segment_list;
            return this;
        }

        public AiTabContentRequest.Builder entity_identify(AiEntityIdentify entity_identify) {
            this.entity_identify = entity_identify;
            return this;
        }

        @Override
        public AiTabContentRequest build() {
            // Each call copies the list as it stands at that moment, so build() can be called
            // again after more edits without affecting earlier messages.
            return new AiTabContentRequest(this.tab_type, this.vid, this.time_stamp, this.ad_segment_list, this.entity_identify, super.buildUnknownFields());
        }
    }
}
