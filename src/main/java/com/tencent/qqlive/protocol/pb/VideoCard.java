/*
 * Models a protobuf message with final fields that pairs a nested Poster at tag 1 with a string
 * comment at tag 2. The nested adapter computes the size, writes only fields that are not null,
 * decodes into a Builder, and redacts. Unrecognised tags are carried as unknown bytes, so they are
 * written back on re-encode. newBuilder and build convert between message and builder, and
 * hashCode caches its result in the inherited field.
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

public final class VideoCard extends Message<VideoCard, VideoCard.Builder> {
    public static final ProtoAdapter<VideoCard> ADAPTER = new ProtoAdapter_VideoCard();
    /**
     * The constructors and Builder never apply this default, so an unset comment stays null and is
     * omitted from the encoding.
     */
    public static final String DEFAULT_COMMENT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tags do not follow declaration order: poster is field 1 and comment is field 2, and encode
     * writes them in that order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String comment;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;

    /**
     * Uses length-delimited encoding because the message travels as a nested block of bytes.
     */
    private static final class ProtoAdapter_VideoCard extends ProtoAdapter<VideoCard> {
        ProtoAdapter_VideoCard() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoCard.class);
        }

        /**
         * Adds up the tagged sizes of a non-null poster and comment plus the unknown bytes. The
         * total must equal what encode writes, because the length prefix for a nested VideoCard
         * comes from it.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(VideoCard videoCard) {
            int encodedSizeWithTag = (videoCard.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, videoCard.poster) : 0) + (videoCard.comment != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, videoCard.comment) : 0);
            ByteString unknownFields = videoCard.unknownFields();
            return encodedSizeWithTag + unknownFields.size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, VideoCard videoCard) throws IOException {
            if (videoCard.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, videoCard.poster);
            }
            if (videoCard.comment != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, videoCard.comment);
            }
            // Unknown bytes are copied verbatim after the known fields.
            writer.writeBytes(videoCard.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1. Tag 1 goes to poster, tag 2 goes to comment, and
         * anything else is read raw as an unknown field. A repeated tag overwrites the earlier
         * value in the builder.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public VideoCard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // endMessage needs this token to check that exactly this message's bytes were
            // consumed.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.comment(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    builder.poster(Poster.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * The poster is redacted through its own adapter, the comment is kept as it is, and
         * unknown fields are dropped.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public VideoCard redact(VideoCard videoCard) {
            Builder builder = videoCard.newBuilder();
            if (builder.poster != null) {
                builder.poster = Poster.ADAPTER.redact(builder.poster);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public VideoCard(Poster poster, String str) {
        this(poster, str, ByteString.EMPTY);
    }

    /**
     * The superclass holds the adapter and the unknown bytes. Either field may be null, meaning it
     * is absent.
     */
    public VideoCard(Poster poster, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.poster = poster;
        this.comment = str;
    }

    /**
     * Copies field references and unknown bytes, so an untouched builder rebuilds an equal
     * message.
     */
    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.poster = this.poster;
        builder.comment = this.comment;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoCard)) {
            return false;
        }
        VideoCard videoCard = (VideoCard) obj;
        // Compares unknown bytes, then poster, then comment. Internal.equals counts two nulls as
        // equal.
        return unknownFields().equals(videoCard.unknownFields()) && Internal.equals(this.poster, videoCard.poster) && Internal.equals(this.comment, videoCard.comment);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A cached 0 means "not yet computed", so a real hash of 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Combines the values as h = (u*37 + p)*37 + c, where u, p and c are the hashes of the
        // unknown bytes, poster and comment, with a null field counting as 0.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.poster != null ? this.poster.hashCode() : 0)) * 37;
        if (this.comment != null) {
            i2 = this.comment.hashCode();
        }
        int i3 = hashCode + i2;
        this.hashCode = i3;
        return i3;
    }

    @Override // java.lang.Object
    public String toString() {
        // The leading ", " of the first present field is replaced by "VideoCard{". With both
        // fields null the result is "VideoCard{}".
        StringBuilder sb = new StringBuilder();
        if (this.poster != null) {
            sb.append(", poster=");
            sb.append(this.poster);
        }
        if (this.comment != null) {
            sb.append(", comment=");
            sb.append(this.comment);
        }
        StringBuilder replace = sb.replace(0, 2, "VideoCard{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * A mutable accumulator with public fields and chaining setters. build() accepts any
     * combination of null fields.
     */
    public static final class Builder extends Message.Builder<VideoCard, Builder> {
        public String comment;
        public Poster poster;

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder comment(String str) {
            this.comment = str;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public VideoCard build() {
            // buildUnknownFields packs the bytes gathered through addUnknownField or
            // addUnknownFields during decoding or copying.
            return new VideoCard(this.poster, this.comment, super.buildUnknownFields());
        }
    }
}
