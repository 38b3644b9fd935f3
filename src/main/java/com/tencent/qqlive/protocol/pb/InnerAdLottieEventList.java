/*
 * Wraps a repeated list of InnerAdLottieEventItem messages under tag 1, plus unrecognised wire
 * fields, as an immutable message. The constructor takes an immutable copy of the given list, and
 * newBuilder hands out a mutable copy. The adapter writes every element as its own tag-1 record
 * before the unknown bytes. Decoding appends each tag-1 record in turn, so list order survives a
 * round trip.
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

public final class InnerAdLottieEventList extends Message<InnerAdLottieEventList, InnerAdLottieEventList.Builder> {
    public static final ProtoAdapter<InnerAdLottieEventList> ADAPTER = new ProtoAdapter_InnerAdLottieEventList();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.InnerAdLottieEventItem#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<InnerAdLottieEventItem> lottie_event_list;

    public InnerAdLottieEventList(List<InnerAdLottieEventItem> list) {
        this(list, ByteString.EMPTY);
    }

    public InnerAdLottieEventList(List<InnerAdLottieEventItem> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // The message keeps its own immutable copy, so later changes to the caller's list are not
        // seen here. Wire's helper rejects a null list.
        this.lottie_event_list = Internal.immutableCopyOf("lottie_event_list", list);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A fresh mutable copy, so adding to the builder's list does not touch this message's
        // immutable one.
        builder.lottie_event_list = Internal.copyOf("lottie_event_list", this.lottie_event_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InnerAdLottieEventList)) {
            return false;
        }
        InnerAdLottieEventList innerAdLottieEventList = (InnerAdLottieEventList) obj;
        // List equality compares element by element and is order-sensitive, so the same items in
        // another order make unequal messages.
        return unknownFields().equals(innerAdLottieEventList.unknownFields()) && this.lottie_event_list.equals(innerAdLottieEventList.lottie_event_list);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Cached in the same way as the other messages. An empty list still adds its list hash of
        // 1, so with an unknown-field hash h the result is h*37+1.
        int hashCode = (unknownFields().hashCode() * 37) + this.lottie_event_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is left out entirely, and the replace below then yields
        // InnerAdLottieEventList{}.
        if (!this.lottie_event_list.isEmpty()) {
            sb.append(", lottie_event_list=");
            sb.append(this.lottie_event_list);
        }
        StringBuilder replace = sb.replace(0, 2, "InnerAdLottieEventList{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<InnerAdLottieEventList, Builder> {
        /**
         * Starts as an empty mutable list so that decode can add to it directly without calling
         * the setter.
         */
        public List<InnerAdLottieEventItem> lottie_event_list = Internal.newMutableList();

        public Builder lottie_event_list(List<InnerAdLottieEventItem> list) {
            // Rejects null elements. The given list is then stored as it is rather than copied,
            // until build() makes the message's own immutable copy.
            Internal.checkElementsNotNull(list);
            this.lottie_event_list = list;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public InnerAdLottieEventList build() {
            return new InnerAdLottieEventList(this.lottie_event_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerAdLottieEventList extends ProtoAdapter<InnerAdLottieEventList> {
        ProtoAdapter_InnerAdLottieEventList() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdLottieEventList.class);
        }

        @Override
        public int encodedSize(InnerAdLottieEventList innerAdLottieEventList) {
            // Each element is sized as a separate tag-1 length-delimited record, and an empty list
            // contributes 0.
            return InnerAdLottieEventItem.ADAPTER.asRepeated().encodedSizeWithTag(1, innerAdLottieEventList.lottie_event_list) + innerAdLottieEventList.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdLottieEventList innerAdLottieEventList) throws IOException {
            InnerAdLottieEventItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, innerAdLottieEventList.lottie_event_list);
            writer.writeBytes(innerAdLottieEventList.unknownFields());
        }

        @Override
        public InnerAdLottieEventList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each occurrence adds one element, so three tag-1 records decode into a list
                    // of three items in wire order.
                    builder.lottie_event_list.add(InnerAdLottieEventItem.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public InnerAdLottieEventList redact(InnerAdLottieEventList innerAdLottieEventList) {
            Builder newBuilder = innerAdLottieEventList.newBuilder();
            // Redacts each element in place in the builder's copied list through the item adapter,
            // then drops the unknown bytes.
            Internal.redactElements(newBuilder.lottie_event_list, InnerAdLottieEventItem.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
