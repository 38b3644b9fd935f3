/*
 * Holds a response made of an ordered list of Block messages under field tag 1, and turns it into
 * protobuf bytes and back with Wire. Decoding fills a Builder one field at a time, and build()
 * then freezes the list into the immutable message. newBuilder() goes the other way so the message
 * can be edited. Tags this class does not know are carried as raw bytes, written back after the
 * list when encoding, and counted in equals and hashCode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class EpisodeCalendarResponse extends com.squareup.wire.Message<EpisodeCalendarResponse, EpisodeCalendarResponse.Builder> {
    public static final ProtoAdapter<EpisodeCalendarResponse> ADAPTER = new ProtoAdapter_EpisodeCalendarResponse();

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Block#ADAPTER")
    public final List<Block> episode_calendar_list;

    public EpisodeCalendarResponse(List<Block> list) {
        this(list, ByteString.EMPTY);
    }

    public EpisodeCalendarResponse(List<Block> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so a Builder or caller that keeps changing its list afterwards
        // cannot alter this message.
        this.episode_calendar_list = com.squareup.wire.internal.Internal.immutableCopyOf("episode_calendar_list", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy, so edits made through the returned builder leave this message's list
        // untouched.
        builder.episode_calendar_list = com.squareup.wire.internal.Internal.copyOf("episode_calendar_list", this.episode_calendar_list);
        builder.addUnknownFields(super.unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EpisodeCalendarResponse)) {
            return false;
        }
        EpisodeCalendarResponse episodeCalendarResponse = (EpisodeCalendarResponse) obj;
        // Unknown bytes are compared too, so two responses with equal lists but different
        // unrecognised data are not equal.
        if (!super.unknownFields().equals(episodeCalendarResponse.unknownFields()) || !this.episode_calendar_list.equals(episodeCalendarResponse.episode_calendar_list)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A zero in the inherited cache means the hash is not computed yet. A hash that really
        // comes out as 0 is worked out again on each call.
        int i = super.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (super.unknownFields().hashCode() * 37) + this.episode_calendar_list.hashCode();
        super.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.episode_calendar_list.isEmpty()) {
            sb.append(", episode_calendar_list=");
            sb.append(this.episode_calendar_list);
        }
        // Overwrites the leading ", " written before the first field. With an empty list the
        // buffer is empty, replace clamps the end to length 0, and the result is
        // EpisodeCalendarResponse{}.
        StringBuilder replace = sb.replace(0, 2, "EpisodeCalendarResponse{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<EpisodeCalendarResponse, Builder> {

        public List<Block> episode_calendar_list = com.squareup.wire.internal.Internal.newMutableList();

        public Builder episode_calendar_list(List<Block> list) {
            // Throws if any element is null. The list is stored without copying, so the caller's
            // later changes show up until build() copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull((List<?>) list);
            this.episode_calendar_list = list;
            return this;
        }

        public EpisodeCalendarResponse build() {
            return new EpisodeCalendarResponse(this.episode_calendar_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_EpisodeCalendarResponse extends ProtoAdapter<EpisodeCalendarResponse> {
        ProtoAdapter_EpisodeCalendarResponse() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, EpisodeCalendarResponse.class);
        }

        public int encodedSize(EpisodeCalendarResponse episodeCalendarResponse) {
            // Must match encode byte for byte: every Block with its tag-1 key and length prefix,
            // plus the raw unknown bytes.
            return 0 + Block.ADAPTER.asRepeated().encodedSizeWithTag(1, episodeCalendarResponse.episode_calendar_list) + episodeCalendarResponse.unknownFields().size();
        }

        public void encode(ProtoWriter writer, EpisodeCalendarResponse episodeCalendarResponse) throws IOException {
            Block.ADAPTER.asRepeated().encodeWithTag(writer, 1, episodeCalendarResponse.episode_calendar_list);
            writer.writeBytes(episodeCalendarResponse.unknownFields());
        }

        public EpisodeCalendarResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message, and endMessage closes the scope that
                // beginMessage opened.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Keeps the field together with its wire encoding so that encode can write it
                    // back unchanged.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-1 entry appends one Block, so the list keeps the order seen on the
                    // wire.
                    builder.episode_calendar_list.add(Block.ADAPTER.decode(reader));
                }
            }
        }

        public EpisodeCalendarResponse redact(EpisodeCalendarResponse episodeCalendarResponse) {
            Builder newBuilder = episodeCalendarResponse.newBuilder();
            // Redacts each Block through its own adapter, then also drops the unknown bytes.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.episode_calendar_list, Block.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
