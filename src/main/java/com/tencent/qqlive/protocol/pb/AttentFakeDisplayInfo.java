/*
 * Carries the display data of an attention item as an immutable Wire protobuf message with three
 * nested messages: a poster (tag 1), an operation stored as action (tag 2) and a set of video ids
 * (tag 3). Attent holds one of these under its own tag 5 and reaches it through this class's
 * ADAPTER. Instances come from the constructors, a Builder or ADAPTER.decode, and newBuilder
 * copies one back into a Builder. The adapter skips null fields when sizing and writing, and it
 * keeps unrecognised tags as unknown fields so they survive a decode and re-encode.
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

public final class AttentFakeDisplayInfo extends Message<AttentFakeDisplayInfo, AttentFakeDisplayInfo.Builder> {
    /**
     * Shared codec for this message; Attent's encode, decode and redact call it for the
     * fake_display_info field.
     */
    public static final ProtoAdapter<AttentFakeDisplayInfo> ADAPTER = new ProtoAdapter_AttentFakeDisplayInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER"
    )
    public final Poster poster;

    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER"
    )
    public final Operation action;

    @WireField(
            tag = 3,
            adapter = "com.tencent.qqlive.protocol.pb.VideoIdSet#ADAPTER"
    )
    public final VideoIdSet video_id_set;

    /**
     * Leaves the unknown fields empty; the four-argument form is what build() and decode use to
     * carry unknown fields along.
     */
    public AttentFakeDisplayInfo(Poster poster, Operation action, VideoIdSet video_id_set) {
        this(poster, action, video_id_set, ByteString.EMPTY);
    }

    public AttentFakeDisplayInfo(Poster poster, Operation action, VideoIdSet video_id_set, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.poster = poster;
        this.action = action;
        this.video_id_set = video_id_set;
    }

    /**
     * Copies the three references and the unknown-field bytes, so an unchanged builder builds an
     * equal message.
     */
    public AttentFakeDisplayInfo.Builder newBuilder() {
        AttentFakeDisplayInfo.Builder builder = new AttentFakeDisplayInfo.Builder();
        builder.poster = this.poster;
        builder.action = this.action;
        builder.video_id_set = this.video_id_set;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown-field bytes and all three nested messages match, comparing nulls
     * as equal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AttentFakeDisplayInfo)) {
            return false;
        } else {
            AttentFakeDisplayInfo info = (AttentFakeDisplayInfo)o;
            return this.unknownFields().equals(info.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.poster, info.poster) && com.squareup.wire.internal.Internal.equals(this.action, info.action) && com.squareup.wire.internal.Internal.equals(this.video_id_set, info.video_id_set);
        }
    }

    /**
     * Cached after the first call, with zero meaning "not cached", so a result that really is zero
     * is recomputed every time; fields are mixed in tag order with factor 37.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.poster != null ? this.poster.hashCode() : 0);
            result = result * 37 + (this.action != null ? this.action.hashCode() : 0);
            result = result * 37 + (this.video_id_set != null ? this.video_id_set.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.poster != null) {
            builder.append(", poster=").append(this.poster);
        }

        if (this.action != null) {
            builder.append(", action=").append(this.action);
        }

        if (this.video_id_set != null) {
            builder.append(", video_id_set=").append(this.video_id_set);
        }

        // The leading ", " of the first printed field is replaced by the class name, giving for
        // example AttentFakeDisplayInfo{poster=...}, or AttentFakeDisplayInfo{} when all three
        // fields are null.
        return builder.replace(0, 2, "AttentFakeDisplayInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AttentFakeDisplayInfo extends ProtoAdapter<AttentFakeDisplayInfo> {
        ProtoAdapter_AttentFakeDisplayInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AttentFakeDisplayInfo.class);
        }

        /**
         * Must match the bytes encode writes, since the enclosing message uses this size as the
         * length prefix for this record; each present field costs its key, its length prefix and
         * its own encoded size.
         */
        public int encodedSize(AttentFakeDisplayInfo info) {
            return (info.poster != null ? Poster.ADAPTER.encodedSizeWithTag(1, info.poster) : 0) + (info.action != null ? Operation.ADAPTER.encodedSizeWithTag(2, info.action) : 0) + (info.video_id_set != null ? VideoIdSet.ADAPTER.encodedSizeWithTag(3, info.video_id_set) : 0) + info.unknownFields().size();
        }

        /**
         * Writes poster, action and video_id_set in tag order, then appends the unknown-field
         * bytes unchanged.
         */
        public void encode(ProtoWriter writer, AttentFakeDisplayInfo info) throws IOException {
            if (info.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 1, info.poster);
            }

            if (info.action != null) {
                Operation.ADAPTER.encodeWithTag(writer, 2, info.action);
            }

            if (info.video_id_set != null) {
                VideoIdSet.ADAPTER.encodeWithTag(writer, 3, info.video_id_set);
            }

            writer.writeBytes(info.unknownFields());
        }

        /**
         * Loops until nextTag returns -1 at the end of this record; a repeated tag replaces the
         * value read earlier instead of merging with it.
         */
        public AttentFakeDisplayInfo decode(ProtoReader reader) throws IOException {
            AttentFakeDisplayInfo.Builder builder = new AttentFakeDisplayInfo.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.action(Operation.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.video_id_set(VideoIdSet.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by the raw adapter for their wire type and
                        // kept on the builder, so they are written again by encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Returns a copy in which each present nested message is redacted by its own adapter and
         * all unknown fields are cleared; the original instance is left as it is.
         */
        public AttentFakeDisplayInfo redact(AttentFakeDisplayInfo info) {
            AttentFakeDisplayInfo.Builder builder = info.newBuilder();
            if (builder.poster != null) {
                builder.poster = Poster.ADAPTER.redact(builder.poster);
            }

            if (builder.action != null) {
                builder.action = Operation.ADAPTER.redact(builder.action);
            }

            if (builder.video_id_set != null) {
                builder.video_id_set = VideoIdSet.ADAPTER.redact(builder.video_id_set);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder used by decode and newBuilder; build() checks no fields and passes the
     * collected unknown fields to the new message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AttentFakeDisplayInfo, AttentFakeDisplayInfo.Builder> {
        public Poster poster;

        public Operation action;

        public VideoIdSet video_id_set;

        public AttentFakeDisplayInfo.Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public AttentFakeDisplayInfo.Builder action(Operation action) {
            this.action = action;
            return this;
        }

        public AttentFakeDisplayInfo.Builder video_id_set(VideoIdSet video_id_set) {
            this.video_id_set = video_id_set;
            return this;
        }

        public AttentFakeDisplayInfo build() {
            return new AttentFakeDisplayInfo(this.poster, this.action, this.video_id_set, super.buildUnknownFields());
        }
    }
}
