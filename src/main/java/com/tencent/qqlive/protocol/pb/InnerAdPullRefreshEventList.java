/*
 * Wraps a repeated list of InnerAdPullRefreshEventItem messages under tag 1 as an immutable Wire
 * protobuf message. Decode appends each tag-1 record to a Builder's list in stream order, then
 * builds the message. Encode writes each element back under tag 1 in list order, followed by any
 * unknown-field bytes kept from decoding. newBuilder() and the Builder let a caller edit the list
 * and rebuild, and redact() runs every item through the item adapter's redact.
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

public final class InnerAdPullRefreshEventList extends Message<InnerAdPullRefreshEventList, InnerAdPullRefreshEventList.Builder> {
    /**
     * Adapter passed to the Message base class and used whenever this message is sized, encoded,
     * decoded or redacted.
     */
    public static final ProtoAdapter<InnerAdPullRefreshEventList> ADAPTER = new ProtoAdapter_InnerAdPullRefreshEventList();
    private static final long serialVersionUID = 0;
    /**
     * REPEATED label: each element is its own tag-1 record on the wire, which is why decode adds
     * one element per tag it reads.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.InnerAdPullRefreshEventItem#ADAPTER")
    public final List<InnerAdPullRefreshEventItem> pull_refresh_event_list;

    public InnerAdPullRefreshEventList(List<InnerAdPullRefreshEventItem> pull_refresh_event_list) {
        this(pull_refresh_event_list, ByteString.EMPTY);
    }

    public InnerAdPullRefreshEventList(List<InnerAdPullRefreshEventItem> pull_refresh_event_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list goes through Internal.immutableCopyOf before it is stored.
        this.pull_refresh_event_list = Internal.immutableCopyOf("pull_refresh_event_list", pull_refresh_event_list);
    }

    @Override
    public InnerAdPullRefreshEventList.Builder newBuilder() {
        InnerAdPullRefreshEventList.Builder builder = new InnerAdPullRefreshEventList.Builder();
        builder.pull_refresh_event_list = Internal.copyOf("pull_refresh_event_list", this.pull_refresh_event_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InnerAdPullRefreshEventList)) {
            return false;
        }
        InnerAdPullRefreshEventList o = (InnerAdPullRefreshEventList) other;
        // List.equals is order-sensitive, so lists with the same items in a different order are
        // not equal; unknown fields also count.
        if (!unknownFields().equals(o.unknownFields()) || !this.pull_refresh_event_list.equals(o.pull_refresh_event_list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; for example,
        // part hashes 2 and 5 give 2*37 + 5 = 79.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (unknownFields().hashCode() * 37) + this.pull_refresh_event_list.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints as "InnerAdPullRefreshEventList{}", because replace(0, 2, ...) on
        // an empty builder only inserts the prefix.
        if (!this.pull_refresh_event_list.isEmpty()) {
            builder.append(", pull_refresh_event_list=");
            builder.append(this.pull_refresh_event_list);
        }
        StringBuilder replace = builder.replace(0, 2, "InnerAdPullRefreshEventList{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<InnerAdPullRefreshEventList, InnerAdPullRefreshEventList.Builder> {
        /**
         * Starts empty and mutable so decode can add elements one at a time.
         */
        public List<InnerAdPullRefreshEventItem> pull_refresh_event_list = Internal.newMutableList();

        public InnerAdPullRefreshEventList.Builder pull_refresh_event_list(List<InnerAdPullRefreshEventItem> pull_refresh_event_list) {
            // Rejects a list with null elements, then keeps the caller's list object itself.
            Internal.checkElementsNotNull(pull_refresh_event_list);
            this.pull_refresh_event_list = pull_refresh_event_list;
            return this;
        }

        @Override
        public InnerAdPullRefreshEventList build() {
            return new InnerAdPullRefreshEventList(this.pull_refresh_event_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InnerAdPullRefreshEventList extends ProtoAdapter<InnerAdPullRefreshEventList> {
        ProtoAdapter_InnerAdPullRefreshEventList() {
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdPullRefreshEventList.class);
        }

        @Override
        public int encodedSize(InnerAdPullRefreshEventList value) {
            // asRepeated() sizes every element with its own tag-1 header, to which the raw
            // unknown-field bytes are added; this must stay in step with encode.
            return InnerAdPullRefreshEventItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pull_refresh_event_list) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdPullRefreshEventList value) throws IOException {
            // Writes elements in list order, so decode rebuilds the list in the same order.
            InnerAdPullRefreshEventItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pull_refresh_event_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerAdPullRefreshEventList decode(ProtoReader reader) throws IOException {
            InnerAdPullRefreshEventList.Builder builder = new InnerAdPullRefreshEventList.Builder();
            // The token from beginMessage must be returned to endMessage when nextTag gives -1.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unrecognized tags are kept as raw unknown fields, so re-encoding writes them
                    // back.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.pull_refresh_event_list.add(InnerAdPullRefreshEventItem.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public InnerAdPullRefreshEventList redact(InnerAdPullRefreshEventList value) {
            InnerAdPullRefreshEventList.Builder builder = value.newBuilder();
            // Each list element is replaced in place by its redacted form from the item adapter,
            // before unknown fields are removed.
            Internal.redactElements(builder.pull_refresh_event_list, InnerAdPullRefreshEventItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
