/*
 * Holds one immutable record with three protobuf fields: an optional Poster on tag 1, an optional
 * RankInfo on tag 2 and a repeated ImageTagText list on tag 3. It converts that record to and from
 * the wire format through the Wire library. The nested adapter does all the byte work: encodedSize
 * and encode must agree field for field, and decode fills a Builder and then calls build. Tags the
 * adapter does not recognise are kept as unknown fields, so a decode followed by an encode passes
 * them through. A record is changed only by calling newBuilder, editing the builder and building
 * again.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class RankVideoItem extends Message<RankVideoItem, RankVideoItem.Builder> {
    public static final ProtoAdapter<RankVideoItem> ADAPTER = new ProtoAdapter_RankVideoItem();
    private static final long serialVersionUID = 0;

    /**
     * 海报
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster video_poster;

    /**
     * Nested message on tag 2. It is null when absent, and then nothing is written for it.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.RankInfo#ADAPTER")
    public final RankInfo rank_info;

    /**
     * 标题行
     */
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER", label = WireField.Label.REPEATED)
    public final List<ImageTagText> title_lines;

    private static final class ProtoAdapter_RankVideoItem extends ProtoAdapter<RankVideoItem> {
        ProtoAdapter_RankVideoItem() {
            super(FieldEncoding.LENGTH_DELIMITED, RankVideoItem.class);
        }

        @Override
        public int encodedSize(RankVideoItem value) {
            // The result must equal the exact number of bytes encode writes, because a parent
            // message uses it as this record's length prefix. A null singular field adds nothing.
            // The repeated adapter adds one tagged entry per element, so an empty list adds 0.
            return (value.video_poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, value.video_poster) : 0) + (value.rank_info != null ? RankInfo.ADAPTER.encodedSizeWithTag(2, value.rank_info) : 0) + ImageTagText.ADAPTER.asRepeated().encodedSizeWithTag(3, value.title_lines) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RankVideoItem value) throws IOException {
            if (value.video_poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, value.video_poster);
            }
            if (value.rank_info != null) {
                RankInfo.ADAPTER.encodeWithTag(writer, 2, value.rank_info);
            }
            // Each element is written as its own tag-3 record, in list order. This is why decode
            // appends one element for each tag-3 occurrence.
            ImageTagText.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.title_lines);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RankVideoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage mark where this length-delimited message stops. nextTag
            // returns -1 once the reader reaches that point, which ends the loop and builds the
            // result.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.video_poster(Poster.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.rank_info(RankInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 occurrence appends one element. Three such entries on the
                            // wire give a three-element list in the order they arrived.
                            builder.title_lines.add(ImageTagText.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire type
                            // and stored on the builder, so it is written back out on the next
                            // encode.
                            FieldEncoding wireType = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, wireType, wireType.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public RankVideoItem redact(RankVideoItem value) {
            // newBuilder gives a mutable copy of the list, so redacting its elements in place
            // below leaves the original message untouched.
            Builder newBuilder = value.newBuilder();
            if (newBuilder.video_poster != null) {
                newBuilder.video_poster = Poster.ADAPTER.redact(newBuilder.video_poster);
            }
            if (newBuilder.rank_info != null) {
                newBuilder.rank_info = RankInfo.ADAPTER.redact(newBuilder.rank_info);
            }
            Internal.redactElements(newBuilder.title_lines, ImageTagText.ADAPTER);
            // Unknown fields are dropped entirely, so the redacted copy re-encodes without them.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public RankVideoItem(Poster poster, RankInfo rankInfo, List<ImageTagText> list) {
        this(poster, rankInfo, list, ByteString.EMPTY);
    }

    public RankVideoItem(Poster poster, RankInfo rankInfo, List<ImageTagText> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.video_poster = poster;
        this.rank_info = rankInfo;
        // Stores an unmodifiable copy, so later changes to the list passed in, such as a builder's
        // list, do not alter this message.
        this.title_lines = Internal.immutableCopyOf("title_lines", list);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.video_poster = this.video_poster;
        builder.rank_info = this.rank_info;
        builder.title_lines = Internal.copyOf("title_lines", this.title_lines);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankVideoItem)) {
            return false;
        }
        RankVideoItem rankVideoItem = (RankVideoItem) obj;
        // Unknown fields count towards equality. Two records with the same known fields but
        // different pass-through bytes are therefore not equal.
        if (!unknownFields().equals(rankVideoItem.unknownFields()) || !Internal.equals(this.video_poster, rankVideoItem.video_poster) || !Internal.equals(this.rank_info, rankVideoItem.rank_info) || !this.title_lines.equals(rankVideoItem.title_lines)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed. A record
        // whose hash really works out to 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (this.video_poster != null ? this.video_poster.hashCode() : 0) + (unknownFields().hashCode() * 37);
        int hashCode2 = (this.rank_info != null ? this.rank_info.hashCode() : 0) + (hashCode * 37);
        int hashCode3 = (hashCode2 * 37) + this.title_lines.hashCode();
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field is appended with a leading ", ". replace(0, 2, ...) then swaps that
        // first separator for the class name. With only rank_info set, the result reads
        // "RankVideoItem{rank_info=...}". With nothing set, the builder is empty, the end index is
        // clamped, and the result is "RankVideoItem{}".
        if (this.video_poster != null) {
            sb.append(", video_poster=");
            sb.append(this.video_poster);
        }
        if (this.rank_info != null) {
            sb.append(", rank_info=");
            sb.append(this.rank_info);
        }
        if (!this.title_lines.isEmpty()) {
            sb.append(", title_lines=");
            sb.append(this.title_lines);
        }
        StringBuilder replace = sb.replace(0, 2, "RankVideoItem{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<RankVideoItem, Builder> {
        public RankInfo rank_info;
        public List<ImageTagText> title_lines = Internal.newMutableList();
        public Poster video_poster;

        @Override // com.squareup.wire.Message.Builder
        public RankVideoItem build() {
            return new RankVideoItem(this.video_poster, this.rank_info, this.title_lines, super.buildUnknownFields());
        }

        public Builder video_poster(Poster poster) {
            this.video_poster = poster;
            return this;
        }

        public Builder rank_info(RankInfo rankInfo) {
            this.rank_info = rankInfo;
            return this;
        }

        public Builder title_lines(List<ImageTagText> list) {
            // Rejects a list that contains a null element. The list is then kept as given, not
            // copied, until build makes its own copy.
            Internal.checkElementsNotNull(list);
            this.title_lines = list;
            return this;
        }
    }
}
