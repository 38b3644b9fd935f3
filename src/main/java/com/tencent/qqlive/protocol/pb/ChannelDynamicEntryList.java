/*
 * Wraps a repeated list of ChannelDynamicEntry messages at tag 1, together with unknown-field
 * bytes. Its adapter hands each element to ChannelDynamicEntry.ADAPTER. Encode writes every
 * element as its own tag-1 record in list order, and decode appends one element for each tag-1
 * record it meets. The message stores its list through Internal.immutableCopyOf, while newBuilder
 * gives back a mutable copy that can be edited and rebuilt.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class ChannelDynamicEntryList extends Message<ChannelDynamicEntryList, ChannelDynamicEntryList.Builder> {
    public static final ProtoAdapter<ChannelDynamicEntryList> ADAPTER = new ProtoAdapter_ChannelDynamicEntryList();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ChannelDynamicEntry#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<ChannelDynamicEntry> entries;

    public ChannelDynamicEntryList(List<ChannelDynamicEntry> list) {
        this(list, ByteString.EMPTY);
    }

    public ChannelDynamicEntryList(List<ChannelDynamicEntry> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // The stored list comes from Internal.immutableCopyOf under the name entries, so it cannot
        // be changed through this message.
        this.entries = com.squareup.wire.internal.Internal.immutableCopyOf("entries", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy, so editing it leaves this message unchanged.
        builder.entries = com.squareup.wire.internal.Internal.copyOf("entries", this.entries);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelDynamicEntryList)) {
            return false;
        }
        ChannelDynamicEntryList channelDynamicEntryList = (ChannelDynamicEntryList) obj;
        // Lists compare element by element in order, so the same entries in a different order make
        // the messages unequal.
        if (!unknownFields().equals(channelDynamicEntryList.unknownFields()) || !this.entries.equals(channelDynamicEntryList.entries)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is cached in the inherited field like the other messages, where 0 means not yet
        // computed.
        int hashCode = (unknownFields().hashCode() * 37) + this.entries.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is left out, so a message with no entries prints as
        // ChannelDynamicEntryList{}.
        if (!this.entries.isEmpty()) {
            sb.append(", entries=");
            sb.append(this.entries);
        }
        StringBuilder replace = sb.replace(0, 2, "ChannelDynamicEntryList{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ChannelDynamicEntryList extends ProtoAdapter<ChannelDynamicEntryList> {
        ProtoAdapter_ChannelDynamicEntryList() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ChannelDynamicEntryList.class);
        }

        public int encodedSize(ChannelDynamicEntryList channelDynamicEntryList) {
            // Each element costs its tag, a length prefix and its encoded body, and an empty list
            // adds 0.
            return ChannelDynamicEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, channelDynamicEntryList.entries) + channelDynamicEntryList.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ChannelDynamicEntryList channelDynamicEntryList) throws IOException {
            // Each element becomes a separate length-delimited tag-1 record; with two entries the
            // output holds two tag-1 records followed by the unknown bytes.
            ChannelDynamicEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, channelDynamicEntryList.entries);
            writer.writeBytes(channelDynamicEntryList.unknownFields());
        }

        public ChannelDynamicEntryList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    com.squareup.wire.FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-1 record adds one element at the end, so the order of records on
                    // the wire becomes the list order.
                    builder.entries.add(ChannelDynamicEntry.ADAPTER.decode(reader));
                }
            }
        }

        public ChannelDynamicEntryList redact(ChannelDynamicEntryList channelDynamicEntryList) {
            Builder newBuilder = channelDynamicEntryList.newBuilder();
            // Each element is redacted in place with the element adapter before rebuilding, and
            // then unknown fields are dropped.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.entries, ChannelDynamicEntry.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ChannelDynamicEntryList, Builder> {
        /**
         * The list starts empty and mutable, so decode can append to it without calling a setter.
         */
        public List<ChannelDynamicEntry> entries = com.squareup.wire.internal.Internal.newMutableList();

        public Builder entries(List<ChannelDynamicEntry> list) {
            // A list holding a null element is rejected; the list itself is stored as given and
            // only copied when build runs the constructor.
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.entries = list;
            return this;
        }

        public ChannelDynamicEntryList build() {
            return new ChannelDynamicEntryList(this.entries, super.buildUnknownFields());
        }
    }
}
