/*
 * Carries an optional 64-bit timestamp at tag 1 and a repeated list of SearchHotWordInfo at tag 2,
 * plus unknown-field bytes. The adapter writes the timestamp only when it is non-null, then each
 * list element as its own tag-2 record, then the unknown bytes. Decode reverses this into a
 * Builder, setting the timestamp and appending list elements as their tags arrive. Messages are
 * immutable, so a changed copy is made with newBuilder followed by build.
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

public final class ChannelTopBarInfo extends Message<ChannelTopBarInfo, ChannelTopBarInfo.Builder> {
    public static final ProtoAdapter<ChannelTopBarInfo> ADAPTER = new ProtoAdapter_ChannelTopBarInfo();
    /**
     * This is the zero value for timeStamp, but neither the constructor nor build substitutes it,
     * so an unset timeStamp stays null.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;
    private static final long serialVersionUID = 0;
    /**
     * This field is declared before timeStamp but encoded after it, because encode writes fields
     * in tag order.
     */
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.SearchHotWordInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<SearchHotWordInfo> hot_word_infos;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long timeStamp;

    public ChannelTopBarInfo(Long l, List<SearchHotWordInfo> list) {
        this(l, list, ByteString.EMPTY);
    }

    /**
     * timeStamp may be null, which means absent; the list is kept through
     * Internal.immutableCopyOf.
     */
    public ChannelTopBarInfo(Long l, List<SearchHotWordInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.timeStamp = l;
        this.hot_word_infos = com.squareup.wire.internal.Internal.immutableCopyOf("hot_word_infos", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.timeStamp = this.timeStamp;
        // The builder gets a mutable copy of the hot word list, so editing it does not affect this
        // message.
        builder.hot_word_infos = com.squareup.wire.internal.Internal.copyOf("hot_word_infos", this.hot_word_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelTopBarInfo)) {
            return false;
        }
        ChannelTopBarInfo channelTopBarInfo = (ChannelTopBarInfo) obj;
        // A null timeStamp and a present one differ even when the present value is 0, because
        // Internal.equals compares the boxed values.
        if (!unknownFields().equals(channelTopBarInfo.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.timeStamp, channelTopBarInfo.timeStamp) || !this.hot_word_infos.equals(channelTopBarInfo.hot_word_infos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields are combined with factor 37 in tag order, and a null timeStamp counts as 0; the
        // result is cached in the inherited field, where 0 means not yet computed.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.timeStamp != null ? this.timeStamp.hashCode() : 0)) * 37) + this.hot_word_infos.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.timeStamp != null) {
            sb.append(", timeStamp=");
            sb.append(this.timeStamp);
        }
        // An empty hot word list is skipped, so a message holding only timeStamp 5 prints as
        // ChannelTopBarInfo{timeStamp=5}.
        if (!this.hot_word_infos.isEmpty()) {
            sb.append(", hot_word_infos=");
            sb.append(this.hot_word_infos);
        }
        StringBuilder replace = sb.replace(0, 2, "ChannelTopBarInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ChannelTopBarInfo extends ProtoAdapter<ChannelTopBarInfo> {
        ProtoAdapter_ChannelTopBarInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ChannelTopBarInfo.class);
        }

        public int encodedSize(ChannelTopBarInfo channelTopBarInfo) {
            int i;
            if (channelTopBarInfo.timeStamp != null) {
                // The size is one tag byte plus the varint of the value: timeStamp 5 costs 2
                // bytes, while a negative value such as -1 is sign-extended to 10 varint bytes and
                // costs 11.
                i = ProtoAdapter.INT64.encodedSizeWithTag(1, channelTopBarInfo.timeStamp);
            } else {
                i = 0;
            }
            return i + SearchHotWordInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, channelTopBarInfo.hot_word_infos) + channelTopBarInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ChannelTopBarInfo channelTopBarInfo) throws IOException {
            if (channelTopBarInfo.timeStamp != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, channelTopBarInfo.timeStamp);
            }
            // This runs even for an empty list, which writes nothing.
            SearchHotWordInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, channelTopBarInfo.hot_word_infos);
            writer.writeBytes(channelTopBarInfo.unknownFields());
        }

        public ChannelTopBarInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Tags other than 1 and 2 are read with their own wire encoding and kept
                        // as unknown fields, so a re-encode writes them back.
                        com.squareup.wire.FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Each tag-2 record appends one hot word in wire order.
                        builder.hot_word_infos.add(SearchHotWordInfo.ADAPTER.decode(reader));
                    }
                } else {
                    // A repeated tag 1 overwrites the earlier timestamp, so the last one read
                    // wins.
                    builder.timeStamp(ProtoAdapter.INT64.decode(reader));
                }
            }
        }

        public ChannelTopBarInfo redact(ChannelTopBarInfo channelTopBarInfo) {
            Builder newBuilder = channelTopBarInfo.newBuilder();
            // Hot word elements are redacted in place by their own adapter, timeStamp is kept, and
            // unknown fields are dropped.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.hot_word_infos, SearchHotWordInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ChannelTopBarInfo, Builder> {
        /**
         * The list starts empty and mutable, so decode can append to it directly.
         */
        public List<SearchHotWordInfo> hot_word_infos = com.squareup.wire.internal.Internal.newMutableList();
        public Long timeStamp;

        public Builder timeStamp(Long l) {
            this.timeStamp = l;
            return this;
        }

        public Builder hot_word_infos(List<SearchHotWordInfo> list) {
            // Null elements are rejected; the list itself is held as given until build passes it
            // to the constructor.
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.hot_word_infos = list;
            return this;
        }

        public ChannelTopBarInfo build() {
            return new ChannelTopBarInfo(this.timeStamp, this.hot_word_infos, super.buildUnknownFields());
        }
    }
}
