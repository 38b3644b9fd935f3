/*
 * Describes what a feed item is related to, as an immutable Wire protobuf message: a list of
 * topics (tag 1), one optional content source (tag 2), a list of image tags (tag 3) and a list of
 * related tags (tag 4). The three repeated fields are lists that this code dereferences without
 * null checks, while content_source may be null. The Builder accumulates values, and build()
 * freezes its lists with immutableCopyOf. newBuilder() hands the message's lists back through
 * copyOf, and redact then rewrites the elements of those builder lists in place. The private
 * adapter serialises in tag order with unknown bytes last. It parses by appending each repeated
 * element as it appears, and redacts every element and nested message while dropping unknown
 * fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class FeedRelatedInfo extends Message<FeedRelatedInfo, FeedRelatedInfo.Builder> {
    /**
     * Every constructor call passes this adapter to the superclass so the message can encode
     * itself through it.
     */
    public static final ProtoAdapter<FeedRelatedInfo> ADAPTER = new ProtoAdapter_FeedRelatedInfo();
    private static final long serialVersionUID = 0;
    /**
     * Field declaration order differs from tag order. Tags 1 to 4, not field order, decide the
     * sequence in the encoder and in the constructor parameters.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.FeedSource#ADAPTER")
    public final FeedSource content_source;
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final List<ImageTagText> image_tags;
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FeedSource#ADAPTER")
    public final List<FeedSource> relate_tag_list;
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.FeedTopicInfo#ADAPTER")
    public final List<FeedTopicInfo> topics;

    /**
     * Parameters follow tag order: list is topics, feedSource is content_source, list2 is
     * image_tags and list3 is relate_tag_list.
     */
    public FeedRelatedInfo(List<FeedTopicInfo> list, FeedSource feedSource, List<ImageTagText> list2, List<FeedSource> list3) {
        this(list, feedSource, list2, list3, ByteString.EMPTY);
    }

    /**
     * byteString carries unrecognised tags for re-encoding. Each list is stored through
     * immutableCopyOf under its field name, which is the name Wire reports if the list is
     * rejected.
     */
    public FeedRelatedInfo(List<FeedTopicInfo> list, FeedSource feedSource, List<ImageTagText> list2, List<FeedSource> list3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.topics = com.squareup.wire.internal.Internal.immutableCopyOf("topics", list);
        this.content_source = feedSource;
        this.image_tags = com.squareup.wire.internal.Internal.immutableCopyOf("image_tags", list2);
        this.relate_tag_list = com.squareup.wire.internal.Internal.immutableCopyOf("relate_tag_list", list3);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives copyOf results of the message's lists rather than the lists
        // themselves. Those builder lists are what redact rewrites in place and what build later
        // freezes again.
        builder.topics = com.squareup.wire.internal.Internal.copyOf("topics", this.topics);
        builder.content_source = this.content_source;
        builder.image_tags = com.squareup.wire.internal.Internal.copyOf("image_tags", this.image_tags);
        builder.relate_tag_list = com.squareup.wire.internal.Internal.copyOf("relate_tag_list", this.relate_tag_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedRelatedInfo)) {
            return false;
        }
        FeedRelatedInfo feedRelatedInfo = (FeedRelatedInfo) obj;
        // Lists are compared by List.equals, so element order matters. A different order of the
        // same topics makes two messages unequal, and so do different unknown bytes.
        return unknownFields().equals(feedRelatedInfo.unknownFields()) && this.topics.equals(feedRelatedInfo.topics) && com.squareup.wire.internal.Internal.equals(this.content_source, feedRelatedInfo.content_source) && this.image_tags.equals(feedRelatedInfo.image_tags) && this.relate_tag_list.equals(feedRelatedInfo.relate_tag_list);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A hash
        // that comes out as 0 is recomputed each time.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: suppose the unknown-field hash is 2, content_source is null, and all three
        // lists are empty (an empty List hashes to 1). Then 1+74=75, 75*37+0=2775,
        // 2775*37+1=102676, and 102676*37+1=3799013. Overflow wraps.
        int hashCode = ((((((this.topics.hashCode() + (unknownFields().hashCode() * 37)) * 37) + (this.content_source != null ? this.content_source.hashCode() : 0)) * 37) + this.image_tags.hashCode()) * 37) + this.relate_tag_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Empty lists are left out of the text in the same way that a null content_source is.
        if (!this.topics.isEmpty()) {
            sb.append(", topics=").append(this.topics);
        }
        if (this.content_source != null) {
            sb.append(", content_source=").append(this.content_source);
        }
        if (!this.image_tags.isEmpty()) {
            sb.append(", image_tags=").append(this.image_tags);
        }
        if (!this.relate_tag_list.isEmpty()) {
            sb.append(", relate_tag_list=").append(this.relate_tag_list);
        }
        // The leading ", " of the first present entry becomes "FeedRelatedInfo{". With only
        // content_source set, the result reads "FeedRelatedInfo{content_source=S}", and with
        // nothing present it is "FeedRelatedInfo{}".
        return sb.replace(0, 2, "FeedRelatedInfo{").append('}').toString();
    }

    /**
     * The lists start as new mutable lists so that decode can add to them directly.
     */
    public static final class Builder extends Message.Builder<FeedRelatedInfo, Builder> {
        public FeedSource content_source;
        public List<ImageTagText> image_tags = com.squareup.wire.internal.Internal.newMutableList();
        public List<FeedSource> relate_tag_list = com.squareup.wire.internal.Internal.newMutableList();
        public List<FeedTopicInfo> topics = com.squareup.wire.internal.Internal.newMutableList();

        /**
         * The elements are checked for null, but the caller's list itself is stored. Later changes
         * to that list show up in the builder until build() copies it.
         */
        public Builder topics(List<FeedTopicInfo> list) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.topics = list;
            return this;
        }

        public Builder content_source(FeedSource feedSource) {
            this.content_source = feedSource;
            return this;
        }

        public Builder image_tags(List<ImageTagText> list) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.image_tags = list;
            return this;
        }

        public Builder relate_tag_list(List<FeedSource> list) {
            com.squareup.wire.internal.Internal.checkElementsNotNull(list);
            this.relate_tag_list = list;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedRelatedInfo build() {
            // The arguments follow the constructor's tag order. Unknown fields collected on the
            // builder become the ByteString.
            return new FeedRelatedInfo(this.topics, this.content_source, this.image_tags, this.relate_tag_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedRelatedInfo extends ProtoAdapter<FeedRelatedInfo> {
        ProtoAdapter_FeedRelatedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedRelatedInfo.class);
        }

        /**
         * Must equal what encode writes. The repeated adapters size every element with its tag, a
         * null content_source adds 0, and the unknown bytes are added at raw size.
         */
        public int encodedSize(FeedRelatedInfo feedRelatedInfo) {
            int i;
            int encodedSizeWithTag = FeedTopicInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, feedRelatedInfo.topics);
            if (feedRelatedInfo.content_source != null) {
                i = FeedSource.ADAPTER.encodedSizeWithTag(2, feedRelatedInfo.content_source);
            } else {
                i = 0;
            }
            return encodedSizeWithTag + i + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(3, feedRelatedInfo.image_tags) + FeedSource.ADAPTER.asRepeated().encodedSizeWithTag(4, feedRelatedInfo.relate_tag_list) + feedRelatedInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, FeedRelatedInfo feedRelatedInfo) throws IOException {
            // Each list element is written as its own tag-1 record, so an empty list writes
            // nothing.
            FeedTopicInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, feedRelatedInfo.topics);
            if (feedRelatedInfo.content_source != null) {
                FeedSource.ADAPTER.encodeWithTag(protoWriter, 2, feedRelatedInfo.content_source);
            }
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, feedRelatedInfo.image_tags);
            FeedSource.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, feedRelatedInfo.relate_tag_list);
            // Unknown bytes are appended after all known tags.
            protoWriter.writeBytes(feedRelatedInfo.unknownFields());
        }

        public FeedRelatedInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag gives -1 once this message's bytes, bounded by beginMessage, are used
                // up.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // Each occurrence of a repeated tag appends one element in arrival
                            // order, bypassing the setter's null check on the list contents.
                            builder.topics.add(FeedTopicInfo.ADAPTER.decode(protoReader));
                            break;
                        case 2:
                            // A repeated tag 2 keeps only the last decoded source, since the
                            // setter overwrites.
                            builder.content_source(FeedSource.ADAPTER.decode(protoReader));
                            break;
                        case 3:
                            builder.image_tags.add(ImageTagText.ADAPTER.decode(protoReader));
                            break;
                        case 4:
                            builder.relate_tag_list.add(FeedSource.ADAPTER.decode(protoReader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire
                            // encoding and saved, so encode writes it back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // Restores the reader's outer limit before the builder freezes its lists.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public FeedRelatedInfo redact(FeedRelatedInfo feedRelatedInfo) {
            Builder newBuilder = feedRelatedInfo.newBuilder();
            // redactElements replaces each element of the builder's list with its redacted form.
            // content_source is redacted only when present, and every unknown field is then
            // cleared.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.topics, FeedTopicInfo.ADAPTER);
            if (newBuilder.content_source != null) {
                newBuilder.content_source = FeedSource.ADAPTER.redact(newBuilder.content_source);
            }
            com.squareup.wire.internal.Internal.redactElements(newBuilder.image_tags, ImageTagText.ADAPTER);
            com.squareup.wire.internal.Internal.redactElements(newBuilder.relate_tag_list, FeedSource.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
