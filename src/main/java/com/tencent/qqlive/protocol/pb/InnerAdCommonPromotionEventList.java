/*
 * Wraps a repeated list of promotion event items as one Wire protobuf message under tag 1. The
 * decoder appends one item to the Builder's mutable list for each occurrence of tag 1, and build()
 * turns that list into an immutable copy held by the message. newBuilder() returns a fresh mutable
 * copy, so edits made through the builder never reach an existing message. Unknown tags are kept
 * and written back on encode.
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

public final class InnerAdCommonPromotionEventList extends Message<InnerAdCommonPromotionEventList, InnerAdCommonPromotionEventList.Builder> {
    public static final ProtoAdapter<InnerAdCommonPromotionEventList> ADAPTER = new ProtoAdapter_InnerAdCommonPromotionEventList();
    private static final long serialVersionUID = 0;
    /**
     * As a repeated field it has no null marker; an absent field decodes to an empty list because
     * the builder starts with one.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.InnerAdCommonPromotionEventItem#ADAPTER")
    public final List<InnerAdCommonPromotionEventItem> common_promotion_event_list;

    public InnerAdCommonPromotionEventList(List<InnerAdCommonPromotionEventItem> list) {
        this(list, ByteString.EMPTY);
    }

    /**
     * Stores an immutable copy, so later changes to the caller's list do not show through the
     * message.
     */
    public InnerAdCommonPromotionEventList(List<InnerAdCommonPromotionEventItem> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.common_promotion_event_list = Internal.immutableCopyOf("common_promotion_event_list", list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so adding to the builder's list cannot alter this message's immutable
        // list.
        builder.common_promotion_event_list = Internal.copyOf("common_promotion_event_list", this.common_promotion_event_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdCommonPromotionEventList)) {
            return false;
        }
        InnerAdCommonPromotionEventList innerAdCommonPromotionEventList = (InnerAdCommonPromotionEventList) obj;
        // List equality is element by element and depends on order, so the same items in a
        // different order make the messages unequal.
        if (unknownFields().equals(innerAdCommonPromotionEventList.unknownFields()) && this.common_promotion_event_list.equals(innerAdCommonPromotionEventList.common_promotion_event_list)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with zero meaning not yet computed; for
        // unknown-field hash u and list hash L the result is u*37 + L, for example u=2 and L=5
        // give 79.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = (unknownFields().hashCode() * 37) + this.common_promotion_event_list.hashCode();
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty list adds nothing, so a message with no items prints as
        // InnerAdCommonPromotionEventList{}.
        if (!this.common_promotion_event_list.isEmpty()) {
            stringBuilder.append(", common_promotion_event_list=").append(this.common_promotion_event_list);
        }
        return stringBuilder.replace(0, 2, "InnerAdCommonPromotionEventList{").append('}').toString();
    }

    private static final class ProtoAdapter_InnerAdCommonPromotionEventList extends ProtoAdapter<InnerAdCommonPromotionEventList> {
        ProtoAdapter_InnerAdCommonPromotionEventList() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdCommonPromotionEventList.class);
        }

        @Override
        public int encodedSize(InnerAdCommonPromotionEventList innerAdCommonPromotionEventList) {
            // asRepeated sizes every element with its own tag 1 and length prefix; an empty list
            // contributes zero bytes.
            return InnerAdCommonPromotionEventItem.ADAPTER.asRepeated().encodedSizeWithTag(1, innerAdCommonPromotionEventList.common_promotion_event_list) + innerAdCommonPromotionEventList.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdCommonPromotionEventList innerAdCommonPromotionEventList) throws IOException {
            // Elements are written in list order, each as a separate tag 1 field.
            InnerAdCommonPromotionEventItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, innerAdCommonPromotionEventList.common_promotion_event_list);
            writer.writeBytes(innerAdCommonPromotionEventList.unknownFields());
        }

        @Override
        public InnerAdCommonPromotionEventList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag 1 occurrence decodes one complete item and appends it, so
                            // the list keeps the order the items had on the wire.
                            builder.common_promotion_event_list.add(InnerAdCommonPromotionEventItem.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read by wire type and kept as unknown fields.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public InnerAdCommonPromotionEventList redact(InnerAdCommonPromotionEventList innerAdCommonPromotionEventList) {
            Builder newBuilder = innerAdCommonPromotionEventList.newBuilder();
            // Redacts each element in place in the builder's copied list, which leaves the
            // original message's list untouched.
            Internal.redactElements(newBuilder.common_promotion_event_list, InnerAdCommonPromotionEventItem.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<InnerAdCommonPromotionEventList, Builder> {
        /**
         * Starts as an empty mutable list, so decode can append to it without calling a setter
         * first.
         */
        public List<InnerAdCommonPromotionEventItem> common_promotion_event_list = Internal.newMutableList();

        /**
         * Replaces the whole list rather than appending; checkElementsNotNull rejects a list that
         * contains null items, and the list is held as given until build() copies it.
         */
        public Builder common_promotion_event_list(List<InnerAdCommonPromotionEventItem> list) {
            Internal.checkElementsNotNull(list);
            this.common_promotion_event_list = list;
            return this;
        }

        @Override
        public InnerAdCommonPromotionEventList build() {
            // build() copies the list, so reusing the builder afterwards does not affect the
            // message it returned.
            return new InnerAdCommonPromotionEventList(this.common_promotion_event_list, super.buildUnknownFields());
        }
    }
}
