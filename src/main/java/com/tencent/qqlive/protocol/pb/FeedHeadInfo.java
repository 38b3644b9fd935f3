/*
 * Defines a protobuf message grouping a FeedBaseInfo, a repeated list of ImageTagText entries and
 * a FeedSource, with its builder and Wire adapter. Decoding fills a Builder whose image_tags list
 * starts empty and grows by one element per tag 2 entry. build then turns that list into an
 * immutable copy held by the message. Known fields are written in tag order 1, 2, 3, followed by
 * any unknown-field bytes kept from decoding. Equality, hashing and toString use the list without
 * a null check, relying on the constructor's copy to reject a null list.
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

public final class FeedHeadInfo extends Message<FeedHeadInfo, FeedHeadInfo.Builder> {
    public static final ProtoAdapter<FeedHeadInfo> ADAPTER = new ProtoAdapter_FeedHeadInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo baseInfo;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.FeedSource#ADAPTER")
    public final FeedSource content_source;
    /**
     * Repeated message field. Each element is written as its own tag 2 entry, and an empty list
     * writes nothing.
     */
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER")
    public final List<ImageTagText> image_tags;

    public FeedHeadInfo(FeedBaseInfo feedBaseInfo, List<ImageTagText> list, FeedSource feedSource) {
        this(feedBaseInfo, list, feedSource, ByteString.EMPTY);
    }

    /**
     * The list is copied into an immutable list, so later changes to the caller's list do not
     * reach the message. A null list is rejected by that copy.
     */
    public FeedHeadInfo(FeedBaseInfo feedBaseInfo, List<ImageTagText> list, FeedSource feedSource, ByteString byteString) {
        super(ADAPTER, byteString);
        this.baseInfo = feedBaseInfo;
        this.image_tags = Internal.immutableCopyOf("image_tags", list);
        this.content_source = feedSource;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        // The builder gets its own mutable copy of the list, so adding elements through the
        // builder leaves this message untouched.
        builder.image_tags = Internal.copyOf("image_tags", this.image_tags);
        builder.content_source = this.content_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedHeadInfo)) {
            return false;
        }
        FeedHeadInfo feedHeadInfo = (FeedHeadInfo) obj;
        // List equality is element by element and depends on order. Unknown fields also take part.
        if (!unknownFields().equals(feedHeadInfo.unknownFields()) || !Internal.equals(this.baseInfo, feedHeadInfo.baseInfo) || !this.image_tags.equals(feedHeadInfo.image_tags) || !Internal.equals(this.content_source, feedHeadInfo.content_source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero means the hash is not yet cached, so a hash that computes to zero is recomputed on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        FeedBaseInfo feedBaseInfo = this.baseInfo;
        int i2 = 0;
        // The list is hashed without a null guard. With unknown hash u, base hash b, list hash L
        // and no source, the value is ((u*37+b)*37+L)*37+0.
        int hashCode2 = (((hashCode + (feedBaseInfo != null ? feedBaseInfo.hashCode() : 0)) * 37) + this.image_tags.hashCode()) * 37;
        FeedSource feedSource = this.content_source;
        if (feedSource != null) {
            i2 = feedSource.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.baseInfo != null) {
            sb.append(", baseInfo=");
            sb.append(this.baseInfo);
        }
        // An empty list is left out of the text just as null fields are, so a message with nothing
        // set prints FeedHeadInfo{}.
        if (!this.image_tags.isEmpty()) {
            sb.append(", image_tags=");
            sb.append(this.image_tags);
        }
        if (this.content_source != null) {
            sb.append(", content_source=");
            sb.append(this.content_source);
        }
        StringBuilder replace = sb.replace(0, 2, "FeedHeadInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<FeedHeadInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public FeedSource content_source;
        /**
         * Starts as an empty mutable list, so decode can append tag 2 entries without calling a
         * setter.
         */
        public List<ImageTagText> image_tags = Internal.newMutableList();

        public Builder baseInfo(FeedBaseInfo feedBaseInfo) {
            this.baseInfo = feedBaseInfo;
            return this;
        }

        /**
         * Rejects a list that holds null elements, then keeps the caller's list itself. The copy
         * happens only in build.
         */
        public Builder image_tags(List<ImageTagText> list) {
            Internal.checkElementsNotNull(list);
            this.image_tags = list;
            return this;
        }

        public Builder content_source(FeedSource feedSource) {
            this.content_source = feedSource;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedHeadInfo build() {
            return new FeedHeadInfo(this.baseInfo, this.image_tags, this.content_source, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedHeadInfo extends ProtoAdapter<FeedHeadInfo> {
        ProtoAdapter_FeedHeadInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedHeadInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(FeedHeadInfo feedHeadInfo) {
            // The repeated adapter adds one tagged entry per element, contributing 0 for an empty
            // list, which matches what encode writes.
            return (feedHeadInfo.baseInfo != null ? FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, feedHeadInfo.baseInfo) : 0) + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(2, feedHeadInfo.image_tags) + (feedHeadInfo.content_source != null ? FeedSource.ADAPTER.encodedSizeWithTag(3, feedHeadInfo.content_source) : 0) + feedHeadInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, FeedHeadInfo feedHeadInfo) throws IOException {
            if (feedHeadInfo.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(writer, 1, feedHeadInfo.baseInfo);
            }
            // No null check is needed here, since the constructor guarantees a list. An empty list
            // writes nothing.
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 2, feedHeadInfo.image_tags);
            if (feedHeadInfo.content_source != null) {
                FeedSource.ADAPTER.encodeWithTag(writer, 3, feedHeadInfo.content_source);
            }
            writer.writeBytes(feedHeadInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public FeedHeadInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag 1 or tag 3 entry overwrites the earlier value.
                            builder.baseInfo(FeedBaseInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // Each tag 2 entry appends one element in wire order, and duplicate
                            // elements are kept.
                            builder.image_tags.add(ImageTagText.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.content_source(FeedSource.ADAPTER.decode(reader));
                            break;
                        default:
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

        @Override // com.squareup.wire.ProtoAdapter
        public FeedHeadInfo redact(FeedHeadInfo feedHeadInfo) {
            Builder newBuilder = feedHeadInfo.newBuilder();
            if (newBuilder.baseInfo != null) {
                newBuilder.baseInfo = FeedBaseInfo.ADAPTER.redact(newBuilder.baseInfo);
            }
            // Each element is redacted inside the builder's own copy of the list, so the original
            // message's list is unchanged.
            Internal.redactElements(newBuilder.image_tags, ImageTagText.ADAPTER);
            if (newBuilder.content_source != null) {
                newBuilder.content_source = FeedSource.ADAPTER.redact(newBuilder.content_source);
            }
            // Unknown fields are dropped from the redacted copy.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
