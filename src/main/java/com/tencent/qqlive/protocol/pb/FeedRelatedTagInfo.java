/*
 * Holds a feed entry's base info and a repeated list of FeedSource tags as one immutable protobuf
 * message, and converts it to and from wire bytes through the nested adapter. Decoding fills a
 * Builder tag by tag, then build() passes the builder's values and collected unknown fields to the
 * full constructor. newBuilder() goes the other way, so an edited copy can be built. encodedSize
 * and encode skip the same null field, which keeps the computed size equal to the bytes written,
 * and hashCode caches its result in the inherited hashCode field.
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

public final class FeedRelatedTagInfo extends Message<FeedRelatedTagInfo, FeedRelatedTagInfo.Builder> {
    /**
     * Every encode, decode and redact of this type goes through this one adapter; the constructor
     * hands it to Message so an instance can serialize itself.
     */
    public static final ProtoAdapter<FeedRelatedTagInfo> ADAPTER = new ProtoAdapter_FeedRelatedTagInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo base_info;
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FeedSource#ADAPTER")
    public final List<FeedSource> relate_tag_list;

    public FeedRelatedTagInfo(FeedBaseInfo base_info, List<FeedSource> relate_tag_list) {
        // Messages made in code start with no unknown fields; only decoding supplies them, through
        // the four-argument constructor.
        this(base_info, relate_tag_list, ByteString.EMPTY);
    }

    public FeedRelatedTagInfo(FeedBaseInfo base_info, List<FeedSource> relate_tag_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.base_info = base_info;
        // base_info may stay null, but equals, hashCode and toString call methods on
        // relate_tag_list with no null check, so they rely on this call yielding a list.
        this.relate_tag_list = Internal.immutableCopyOf("relate_tag_list", relate_tag_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.base_info = this.base_info;
        // The builder's list must take add() calls, as decode makes on a builder, so it receives
        // the list through Internal.copyOf rather than the field itself.
        builder.relate_tag_list = Internal.copyOf("relate_tag_list", this.relate_tag_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedRelatedTagInfo)) {
            return false;
        }
        FeedRelatedTagInfo o = (FeedRelatedTagInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.base_info, o.base_info) && this.relate_tag_list.equals(o.relate_tag_list)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Zero means the hash has not been computed yet; a message whose hash really comes out as
        // 0 recomputes it on every call, which gives the same answer because the fields are final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the parts in order with multiplier 37: with parts u, b and l the result is (u*37 +
        // b)*37 + l, and a null base_info counts as 0.
        int result2 = (((unknownFields().hashCode() * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + this.relate_tag_list.hashCode();
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.base_info != null) {
            builder.append(", base_info=").append(this.base_info);
        }
        if (!this.relate_tag_list.isEmpty()) {
            builder.append(", relate_tag_list=").append(this.relate_tag_list);
        }
        // Each piece starts with ", ", so replacing the first two chars gives
        // "FeedRelatedTagInfo{base_info=...}"; with nothing set the builder is empty, replace
        // clamps its end to 0, and the result is "FeedRelatedTagInfo{}".
        StringBuilder replace = builder.replace(0, 2, "FeedRelatedTagInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_FeedRelatedTagInfo extends ProtoAdapter<FeedRelatedTagInfo> {
        ProtoAdapter_FeedRelatedTagInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedRelatedTagInfo.class);
        }

        public int encodedSize(FeedRelatedTagInfo value) {
            // Must count exactly what encode writes: base_info only when present, one tagged entry
            // per list element (nothing for an empty list), and the retained unknown bytes as they
            // are.
            return (value.base_info != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, value.base_info) : 0) + FeedSource.ADAPTER.asRepeated().encodedSizeWithTag(2, value.relate_tag_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, FeedRelatedTagInfo value) throws IOException {
            if (value.base_info != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info);
            }
            FeedSource.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.relate_tag_list);
            writer.writeBytes(value.unknownFields());
        }

        public FeedRelatedTagInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 marks the end of this message's bytes; endMessage then checks the token from
                // beginMessage before the builder is built.
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.base_info(FeedBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // Repeated values arrive as separate tag-2 entries, so each one is
                            // appended to the builder's list instead of replacing it.
                            builder.relate_tag_list.add(FeedSource.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding2 = reader.peekFieldEncoding();
                            Builder builder2 = builder;
                            int i = tag;
                            // An unrecognized tag is read with the raw adapter for its wire
                            // encoding and kept, so encoding the decoded message writes it back.
                            builder2.addUnknownField(i, fieldEncoding2, fieldEncoding2.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public FeedRelatedTagInfo redact(FeedRelatedTagInfo value) {
            // Redaction edits a builder copy: base_info and every list element are redacted
            // through their own adapters, and unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.base_info != null) {
                builder.base_info = FeedBaseInfo.ADAPTER.redact(builder.base_info);
            }
            Internal.redactElements(builder.relate_tag_list, FeedSource.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedRelatedTagInfo, Builder> {
        public FeedBaseInfo base_info;
        public List<FeedSource> relate_tag_list = Internal.newMutableList();

        public Builder base_info(FeedBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        public Builder relate_tag_list(List<FeedSource> relate_tag_list) {
            // Rejects a list that holds null elements, then keeps the caller's list object itself,
            // so changes the caller makes to it before build() still show up.
            Internal.checkElementsNotNull(relate_tag_list);
            this.relate_tag_list = relate_tag_list;
            return this;
        }

        public FeedRelatedTagInfo build() {
            // buildUnknownFields returns whatever addUnknownField or addUnknownFields gathered
            // during decode or newBuilder.
            return new FeedRelatedTagInfo(this.base_info, this.relate_tag_list, super.buildUnknownFields());
        }
    }
}
