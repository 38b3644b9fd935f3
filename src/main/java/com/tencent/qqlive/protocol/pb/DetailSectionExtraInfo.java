/*
 * Holds a protobuf message that carries at most one of two nested section payloads, a video list
 * or a cover list, and converts it to and from bytes through the Wire library. The Builder
 * collects values, and build() passes them to the constructor, which rejects a message with both
 * payloads set. The Builder setters keep that rule by clearing the other field. The nested adapter
 * writes set fields by tag and reads tags back into a Builder. It also keeps tags it does not
 * recognise as raw bytes, so they survive a decode and encode round trip.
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

public final class DetailSectionExtraInfo extends Message<DetailSectionExtraInfo, DetailSectionExtraInfo.Builder> {
    /**
     * One shared adapter instance; the constructor hands it to Message, and other messages reach
     * this type's encoding through this field.
     */
    public static final ProtoAdapter<DetailSectionExtraInfo> ADAPTER = new ProtoAdapter_DetailSectionExtraInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 of an either-or pair with cover_list_section_info; it is null when unset or when the
     * cover list is the one set.
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.DetailVideoListSectionInfo#ADAPTER"
    )
    public final DetailVideoListSectionInfo video_list_section_info;

    @WireField(
            tag = 2,
            adapter = "com.tencent.qqlive.protocol.pb.DetailCoverListSectionInfo#ADAPTER"
    )
    public final DetailCoverListSectionInfo cover_list_section_info;

    /**
     * Used for values built in code: there are no unrecognised bytes to carry, so unknown fields
     * start empty.
     */
    public DetailSectionExtraInfo(DetailVideoListSectionInfo video_list_section_info, DetailCoverListSectionInfo cover_list_section_info) {
        this(video_list_section_info, cover_list_section_info, ByteString.EMPTY);
    }

    public DetailSectionExtraInfo(DetailVideoListSectionInfo video_list_section_info, DetailCoverListSectionInfo cover_list_section_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Passing both payloads throws IllegalArgumentException. Passing neither is allowed and
        // gives a message that encodes to no known fields.
        if (Internal.countNonNull(video_list_section_info, cover_list_section_info) > 1) {
            throw new IllegalArgumentException("at most one of video_list_section_info, cover_list_section_info may be non-null");
        }
        this.video_list_section_info = video_list_section_info;
        this.cover_list_section_info = cover_list_section_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Assigns the Builder fields directly rather than through the setters, because each setter
        // nulls the other payload.
        builder.video_list_section_info = this.video_list_section_info;
        builder.cover_list_section_info = this.cover_list_section_info;
        // Carries unrecognised bytes over, so a message rebuilt from this builder still encodes
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DetailSectionExtraInfo)) {
            return false;
        } else {
            DetailSectionExtraInfo o = (DetailSectionExtraInfo) other;
            // Unknown fields take part in equality, so two messages with the same payload but
            // different unrecognised bytes are unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.video_list_section_info, o.video_list_section_info) && Internal.equals(this.cover_list_section_info, o.cover_list_section_info);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the Message base field, and 0 means "not computed yet". A message
        // whose real hash is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field is folded in with multiplier 37. For example, unknown hash 0, video hash
            // 5 and no cover give (0*37+5)*37+0 = 185.
            result = result * 37 + (this.video_list_section_info != null ? this.video_list_section_info.hashCode() : 0);
            result = result * 37 + (this.cover_list_section_info != null ? this.cover_list_section_info.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.video_list_section_info != null) {
            builder.append(", video_list_section_info=").append(this.video_list_section_info);
        }

        if (this.cover_list_section_info != null) {
            builder.append(", cover_list_section_info=").append(this.cover_list_section_info);
        }

        // Each part starts with ", ", so replacing the first two characters swaps that separator
        // for the class name. With nothing set, the buffer is empty, and the result is
        // "DetailSectionExtraInfo{}".
        return builder.replace(0, 2, "DetailSectionExtraInfo{").append('}').toString();
    }

    /**
     * The message is length-delimited, so it can be nested inside another message as a sized block
     * of bytes.
     */
    private static final class ProtoAdapter_DetailSectionExtraInfo extends ProtoAdapter<DetailSectionExtraInfo> {
        ProtoAdapter_DetailSectionExtraInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, DetailSectionExtraInfo.class);
        }

        @Override
        public int encodedSize(DetailSectionExtraInfo value) {
            // Adds the tagged size of each set payload and the raw unknown bytes; this must match
            // exactly what encode writes.
            return (value.video_list_section_info != null ? DetailVideoListSectionInfo.ADAPTER.encodedSizeWithTag(1, value.video_list_section_info) : 0) + (value.cover_list_section_info != null ? DetailCoverListSectionInfo.ADAPTER.encodedSizeWithTag(2, value.cover_list_section_info) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSectionExtraInfo value) throws IOException {
            if (value.video_list_section_info != null) {
                DetailVideoListSectionInfo.ADAPTER.encodeWithTag(writer, 1, value.video_list_section_info);
            }

            if (value.cover_list_section_info != null) {
                DetailCoverListSectionInfo.ADAPTER.encodeWithTag(writer, 2, value.cover_list_section_info);
            }

            // Unknown fields are written last, after the known tags, as their already-encoded
            // bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSectionExtraInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes the read
            // of this message's body.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 marks the end of this message's bytes.
                if (tag == -1) {
                    break;
                }

                switch (tag) {
                    case 1:
                        // Decoding goes through the setters, so if both tags arrive, the later one
                        // wins and the earlier is cleared. build() therefore does not throw on
                        // such input.
                        builder.video_list_section_info(DetailVideoListSectionInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.cover_list_section_info(DetailCoverListSectionInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored under the same tag, ready to be re-encoded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSectionExtraInfo redact(DetailSectionExtraInfo value) {
            // Redaction recurses into whichever payload is set, then drops unknown fields.
            Builder builder = value.newBuilder();
            if (builder.video_list_section_info != null) {
                builder.video_list_section_info = DetailVideoListSectionInfo.ADAPTER.redact(builder.video_list_section_info);
            }

            if (builder.cover_list_section_info != null) {
                builder.cover_list_section_info = DetailCoverListSectionInfo.ADAPTER.redact(builder.cover_list_section_info);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DetailSectionExtraInfo, Builder> {
        public DetailVideoListSectionInfo video_list_section_info;

        public DetailCoverListSectionInfo cover_list_section_info;

        public Builder() {
        }

        /**
         * Setting one payload clears the other, which keeps the at-most-one rule that build()
         * checks. Passing null here leaves both fields null.
         */
        public Builder video_list_section_info(DetailVideoListSectionInfo video_list_section_info) {
            this.video_list_section_info = video_list_section_info;
            this.cover_list_section_info = null;
            return this;
        }

        public Builder cover_list_section_info(DetailCoverListSectionInfo cover_list_section_info) {
            this.cover_list_section_info = cover_list_section_info;
            this.video_list_section_info = null;
            return this;
        }

        @Override
        public DetailSectionExtraInfo build() {
            // This can throw only if a caller assigned both public fields directly instead of
            // using the setters.
            return new DetailSectionExtraInfo(this.video_list_section_info, this.cover_list_section_info, super.buildUnknownFields());
        }
    }
}
