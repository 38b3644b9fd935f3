/*
 * Protobuf message holding optional title (tag 1) and sub_title (tag 2) strings and an ordered
 * list of VoteItem messages (tag 3), on the Wire runtime. The message is immutable and keeps its
 * list as an unmodifiable copy. newBuilder hands out a mutable copy, so edits go to the Builder
 * and build() creates a fresh message. The nested adapter decodes by appending each tag-3 record
 * to the Builder's list. It encodes fields in tag order followed by the preserved unknown bytes,
 * and its encodedSize must match that output byte for byte. The strings may be null, meaning
 * absent, while the list is held as a list that is empty when no items are set.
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

public final class FeedVotePKInfo extends Message<FeedVotePKInfo, FeedVotePKInfo.Builder> {
    public static final ProtoAdapter<FeedVotePKInfo> ADAPTER = new ProtoAdapter_FeedVotePKInfo();

    /**
     * These defaults are not applied: absent strings stay null in the constructor, the builder and
     * decode.
     */
    public static final String DEFAULT_SUB_TITLE = "";

    public static final String DEFAULT_TITLE = "";

    private static final long serialVersionUID = 0L;

    /**
     * Fields are declared out of tag order, but encode, encodedSize and decode all work by tag
     * number, so declaration order does not affect the wire format.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;

    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.VoteItem#ADAPTER")
    public final List<VoteItem> vote_item_list;

    public FeedVotePKInfo(String title, String sub_title, List<VoteItem> vote_item_list) {
        this(title, sub_title, vote_item_list, ByteString.EMPTY);
    }

    public FeedVotePKInfo(String title, String sub_title, List<VoteItem> vote_item_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.sub_title = sub_title;
        // The copy rejects a null list or null elements and cannot be modified, so later changes
        // to a Builder's list cannot reach this message.
        this.vote_item_list = Internal.immutableCopyOf("vote_item_list", vote_item_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        // A mutable copy, so adding to builder.vote_item_list leaves this message's list
        // unchanged.
        builder.vote_item_list = Internal.copyOf("vote_item_list", this.vote_item_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedVotePKInfo)) {
            return false;
        }
        FeedVotePKInfo o = (FeedVotePKInfo) other;
        // The list is compared with List.equals, element by element in order; no null check is
        // needed because the constructor always stores a list.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.title, o.title) && Internal.equals(this.sub_title, o.sub_title) && this.vote_item_list.equals(o.vote_item_list);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = unknownFields().hashCode();
        int i = 0;
        String str = this.title;
        int hashCode2 = ((result * 37) + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.sub_title;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Worked: with unknown hash u, title t, sub_title s and list hash l the result is
        // ((u*37+t)*37+s)*37+l; an empty list still contributes its List hash of 1.
        int result2 = ((hashCode2 + i) * 37) + this.vote_item_list.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.sub_title != null) {
            sb.append(", sub_title=");
            sb.append(this.sub_title);
        }
        // An empty list is left out, so a message with no title, no sub_title and no items prints
        // as FeedVotePKInfo{}.
        if (!this.vote_item_list.isEmpty()) {
            sb.append(", vote_item_list=");
            sb.append(this.vote_item_list);
        }
        StringBuilder replace = sb.replace(0, 2, "FeedVotePKInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<FeedVotePKInfo, Builder> {
        public String sub_title;
        public String title;
        public List<VoteItem> vote_item_list = Internal.newMutableList();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Builder vote_item_list(List<VoteItem> vote_item_list) {
            // Rejects a list containing null elements; the list is stored by reference and only
            // copied when build() runs the constructor.
            Internal.checkElementsNotNull(vote_item_list);
            this.vote_item_list = vote_item_list;
            return this;
        }

        @Override
        public FeedVotePKInfo build() {
            return new FeedVotePKInfo(this.title, this.sub_title, this.vote_item_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedVotePKInfo extends ProtoAdapter<FeedVotePKInfo> {
        ProtoAdapter_FeedVotePKInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedVotePKInfo.class);
        }

        @Override
        public int encodedSize(FeedVotePKInfo value) {
            int i;
            int i2 = 0;
            if (value.title != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.title);
            } else {
                i = 0;
            }
            if (value.sub_title != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title);
            }
            // The repeated term adds one tagged, length-prefixed entry per VoteItem and is 0 for
            // an empty list; for title "ab" alone, i is 1 key byte + 1 length byte + 2 = 4.
            return i + i2 + VoteItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.vote_item_list) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FeedVotePKInfo value) throws IOException {
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            }
            if (value.sub_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
            }
            // Each element is written as its own tag-3 record in list order; nothing is written
            // when the list is empty.
            VoteItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.vote_item_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public FeedVotePKInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.sub_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 record appends one element, so repeated records rebuild
                            // the list in wire order, whereas title and sub_title keep the last
                            // value seen.
                            builder.vote_item_list.add(VoteItem.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public FeedVotePKInfo redact(FeedVotePKInfo value) {
            Builder builder = value.newBuilder();
            // Each VoteItem is replaced by its redacted form; title and sub_title are kept as they
            // are and unknown fields are dropped.
            Internal.redactElements(builder.vote_item_list, VoteItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
