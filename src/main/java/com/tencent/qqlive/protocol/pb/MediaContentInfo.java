/*
 * Defines a Wire protobuf message that bundles a text string and a Title with three repeated lists
 * of image, short-video and voice items. The constructor stores immutable copies of the lists,
 * while the Builder holds mutable lists that decode appends to one element per tag occurrence. The
 * private adapter encodes, decodes, sizes and redacts instances, and it keeps unrecognised tags as
 * unknown fields so they survive re-encoding.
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

public final class MediaContentInfo extends Message<MediaContentInfo, MediaContentInfo.Builder> {
    public static final ProtoAdapter<MediaContentInfo> ADAPTER = new MediaContentInfoAdapter();
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.CircleMsgImageData#ADAPTER")
    public final List<CircleMsgImageData> photos;
    @WireField(tag = 3, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.CircleShortVideoData#ADAPTER")
    public final List<CircleShortVideoData> videos;
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.ApolloVoiceData#ADAPTER")
    public final List<ApolloVoiceData> voices;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title feed_text;

    public MediaContentInfo(String text, List<CircleMsgImageData> photos, List<CircleShortVideoData> videos, List<ApolloVoiceData> voices, Title feed_text) {
        this(text, photos, videos, voices, feed_text, ByteString.EMPTY);
    }

    public MediaContentInfo(String text, List<CircleMsgImageData> photos, List<CircleShortVideoData> videos, List<ApolloVoiceData> voices, Title feed_text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        // Each list is copied into an immutable list, so later changes to the builder's or the
        // caller's list do not reach this message.
        this.photos = Internal.immutableCopyOf("photos", photos);
        this.videos = Internal.immutableCopyOf("videos", videos);
        this.voices = Internal.immutableCopyOf("voices", voices);
        this.feed_text = feed_text;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = this.text;
        // Mutable copies go to the builder, so editing builder.photos leaves this message's own
        // list untouched.
        builder.photos = Internal.copyOf("photos", this.photos);
        builder.videos = Internal.copyOf("videos", this.videos);
        builder.voices = Internal.copyOf("voices", this.voices);
        builder.feed_text = this.feed_text;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MediaContentInfo)) return false;
        MediaContentInfo o = (MediaContentInfo) other;
        // The lists are compared with plain equals and no null check, because the constructor
        // always stores copies. List order matters, so the same photos in a different order are
        // not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(text, o.text)
                && photos.equals(o.photos)
                && videos.equals(o.videos)
                && voices.equals(o.voices)
                && Internal.equals(feed_text, o.feed_text);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (text != null ? text.hashCode() : 0);
            // The list hashes are folded in with the same factor of 37, so reordering a list
            // changes the cached hash.
            result = result * 37 + photos.hashCode();
            result = result * 37 + videos.hashCode();
            result = result * 37 + voices.hashCode();
            result = result * 37 + (feed_text != null ? feed_text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (text != null) builder.append(", text=").append(text);
        // Empty lists are left out of the string in the same way that null scalar fields are.
        if (!photos.isEmpty()) builder.append(", photos=").append(photos);
        if (!videos.isEmpty()) builder.append(", videos=").append(videos);
        if (!voices.isEmpty()) builder.append(", voices=").append(voices);
        if (feed_text != null) builder.append(", feed_text=").append(feed_text);
        return builder.replace(0, 2, "MediaContentInfo{").append('}').toString();
    }

    private static final class MediaContentInfoAdapter extends ProtoAdapter<MediaContentInfo> {
        MediaContentInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MediaContentInfo.class);
        }

        @Override
        public int encodedSize(MediaContentInfo value) {
            // The repeated adapters add one tagged entry per element, so three photos add three
            // tag-plus-length entries to the size, and an empty list adds nothing.
            return (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) : 0)
                    + CircleMsgImageData.ADAPTER.asRepeated().encodedSizeWithTag(2, value.photos)
                    + CircleShortVideoData.ADAPTER.asRepeated().encodedSizeWithTag(3, value.videos)
                    + ApolloVoiceData.ADAPTER.asRepeated().encodedSizeWithTag(4, value.voices)
                    + (value.feed_text != null ? Title.ADAPTER.encodedSizeWithTag(5, value.feed_text) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MediaContentInfo value) throws IOException {
            if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
            // Every element is written under the same tag in list order. An empty list writes
            // nothing, so it cannot be told apart from an absent field after decoding.
            CircleMsgImageData.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.photos);
            CircleShortVideoData.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.videos);
            ApolloVoiceData.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.voices);
            if (value.feed_text != null) Title.ADAPTER.encodeWithTag(writer, 5, value.feed_text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MediaContentInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Each occurrence of tag 2 appends one element, so the list rebuilds in
                        // wire order. These lists are added to in place, not replaced, which is
                        // why the Builder starts them as empty mutable lists.
                        builder.photos.add(CircleMsgImageData.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.videos.add(CircleShortVideoData.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.voices.add(ApolloVoiceData.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.feed_text(Title.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read in raw form and stored, so they are written
                        // back out when the message is encoded again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MediaContentInfo redact(MediaContentInfo value) {
            Builder builder = value.newBuilder();
            // The lists are redacted element by element within the builder's copies, the Title is
            // redacted when present, the text is kept as is, and the unknown fields are dropped.
            Internal.redactElements(builder.photos, CircleMsgImageData.ADAPTER);
            Internal.redactElements(builder.videos, CircleShortVideoData.ADAPTER);
            Internal.redactElements(builder.voices, ApolloVoiceData.ADAPTER);
            if (builder.feed_text != null) builder.feed_text = Title.ADAPTER.redact(builder.feed_text);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MediaContentInfo, Builder> {
        public String text;
        /**
         * Starting with empty mutable lists lets decode add elements without any null check.
         */
        public List<CircleMsgImageData> photos = Internal.newMutableList();
        public List<CircleShortVideoData> videos = Internal.newMutableList();
        public List<ApolloVoiceData> voices = Internal.newMutableList();
        public Title feed_text;

        public Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * The caller's list is stored as is, with no copy, and null elements are rejected first.
         * The copy happens only when build passes the list to the constructor.
         */
        public Builder photos(List<CircleMsgImageData> photos) {
            Internal.checkElementsNotNull(photos);
            this.photos = photos;
            return this;
        }

        public Builder videos(List<CircleShortVideoData> videos) {
            Internal.checkElementsNotNull(videos);
            this.videos = videos;
            return this;
        }

        public Builder voices(List<ApolloVoiceData> voices) {
            Internal.checkElementsNotNull(voices);
            this.voices = voices;
            return this;
        }

        public Builder feed_text(Title feed_text) {
            this.feed_text = feed_text;
            return this;
        }

        @Override
        public MediaContentInfo build() {
            // Building copies the current lists, so the builder can still be changed afterwards
            // without affecting the message it returned.
            return new MediaContentInfo(text, photos, videos, voices, feed_text, super.buildUnknownFields());
        }
    }
}
