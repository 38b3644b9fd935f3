/*
 * Holds a competition record as an immutable protobuf message: a status enum, three optional
 * strings, a repeated list of TeamInfo entries and any unknown fields read from the wire. The
 * nested Builder collects values, either set one at a time or filled by decode, and build passes
 * them with the buffered unknown fields to the full constructor. The private adapter turns
 * instances into bytes and back. encodedSize and encode walk tags 1 to 5 in order and skip null
 * fields. newBuilder copies an instance back into a Builder, which redact uses to redact each team
 * and drop unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class CompetitionInfo extends com.squareup.wire.Message<CompetitionInfo, CompetitionInfo.Builder> {
    /**
     * Shared codec for this type; the base Message receives it in the constructor, so every
     * instance is serialized through it.
     */
    public static final ProtoAdapter<CompetitionInfo> ADAPTER = new ProtoAdapter_CompetitionInfo();
    /**
     * Defaults for callers only; neither constructor nor decode substitutes them, so an absent
     * field stays null.
     */
    public static final CompetitionStatus DEFAULT_STATUS = CompetitionStatus.COMPETE_SCHEDULE_STATUS_UNSPECIFIED;
    public static final String DEFAULT_COMPETE_INFO = "";
    public static final String DEFAULT_COMPETE_NAME = "";
    public static final String DEFAULT_STATUS_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.CompetitionStatus#ADAPTER")
    public final CompetitionStatus status;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String compete_info;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String compete_name;

    /**
     * Repeated field: each decoded tag-4 record appends one element, and an empty list writes
     * nothing.
     */
    @WireField(tag = 4, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.TeamInfo#ADAPTER")
    public final List<TeamInfo> teams;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String status_title;

    public CompetitionInfo(CompetitionStatus status, String compete_info, String compete_name, List<TeamInfo> teams, String status_title) {
        this(status, compete_info, compete_name, teams, status_title, ByteString.EMPTY);
    }

    public CompetitionInfo(CompetitionStatus status, String compete_info, String compete_name, List<TeamInfo> teams, String status_title, ByteString byteString) {
        super(ADAPTER, byteString);
        this.status = status;
        this.compete_info = compete_info;
        this.compete_name = compete_name;
        // Kept as an immutable copy, so later edits to the caller's or builder's list never reach
        // this message; equals, hashCode and toString then dereference teams with no null check.
        this.teams = com.squareup.wire.internal.Internal.immutableCopyOf("teams", teams);
        this.status_title = status_title;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        builder.compete_info = this.compete_info;
        builder.compete_name = this.compete_name;
        // Mutable copy, so adding to the builder's teams leaves this immutable message untouched.
        builder.teams = com.squareup.wire.internal.Internal.copyOf("teams", this.teams);
        builder.status_title = this.status_title;
        // Carries unknown fields over so a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CompetitionInfo)) {
            return false;
        }
        CompetitionInfo competitionInfo = (CompetitionInfo) obj;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different preserved extra tags differ; Internal.equals handles nulls on either side.
        return unknownFields().equals(competitionInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.status, competitionInfo.status) && com.squareup.wire.internal.Internal.equals(this.compete_info, competitionInfo.compete_info) && com.squareup.wire.internal.Internal.equals(this.compete_name, competitionInfo.compete_name) && this.teams.equals(competitionInfo.teams) && com.squareup.wire.internal.Internal.equals(this.status_title, competitionInfo.status_title);
    }

    public int hashCode() {
        // Cached in the base class field, where 0 means not yet computed, so a message whose hash
        // is really 0 recomputes on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // The running value starts from the unknown fields' hash, then each field multiplies it by
        // 37 and adds its own hash, or 0 when null; with value h after status, compete_info gives
        // h*37 + compete_info.hashCode().
        int hashCode2 = (((this.status != null ? this.status.hashCode() : 0) + (unknownFields().hashCode() * 37)) * 37) + (this.compete_info != null ? this.compete_info.hashCode() : 0);
        int hashCode3 = ((this.compete_name != null ? this.compete_name.hashCode() : 0) + (hashCode2 * 37)) * 37;
        int hashCode4 = this.teams.hashCode();
        int i3 = (hashCode3 + hashCode4) * 37;
        if (this.status_title != null) {
            i2 = this.status_title.hashCode();
        }
        int i4 = i3 + i2;
        this.hashCode = i4;
        return i4;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.status != null) {
            sb.append(", status=");
            sb.append(this.status);
        }
        if (this.compete_info != null) {
            sb.append(", compete_info=");
            sb.append(this.compete_info);
        }
        if (this.compete_name != null) {
            sb.append(", compete_name=");
            sb.append(this.compete_name);
        }
        if (!this.teams.isEmpty()) {
            sb.append(", teams=");
            sb.append(this.teams);
        }
        if (this.status_title != null) {
            sb.append(", status_title=");
            sb.append(this.status_title);
        }
        // Every appended part starts with ", ", so replacing the first two characters yields the
        // prefix; with nothing set the buffer is empty, replace clamps the end to length 0, and
        // the result is CompetitionInfo{}.
        StringBuilder replace = sb.replace(0, 2, "CompetitionInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CompetitionInfo, Builder> {
        public String compete_info;
        public String compete_name;
        public CompetitionStatus status;
        public String status_title;
        /**
         * Starts as an empty mutable list so decode can append team entries directly.
         */
        public List<TeamInfo> teams = com.squareup.wire.internal.Internal.newMutableList();

        public Builder status(CompetitionStatus status) {
            this.status = status;
            return this;
        }

        public Builder compete_info(String compete_info) {
            this.compete_info = compete_info;
            return this;
        }

        public Builder compete_name(String compete_name) {
            this.compete_name = compete_name;
            return this;
        }

        public Builder teams(List<TeamInfo> teams) {
            // Rejects lists holding null elements; the list itself is held by reference until
            // build copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull(teams);
            this.teams = teams;
            return this;
        }

        public Builder status_title(String status_title) {
            this.status_title = status_title;
            return this;
        }

        public CompetitionInfo build() {
            return new CompetitionInfo(this.status, this.compete_info, this.compete_name, this.teams, this.status_title, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CompetitionInfo extends ProtoAdapter<CompetitionInfo> {
        ProtoAdapter_CompetitionInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CompetitionInfo.class);
        }

        public int encodedSize(CompetitionInfo competitionInfo) {
            // Must agree byte for byte with encode: each non-null field adds its tagged size, the
            // repeated adapter adds every team's size, and the raw unknown bytes come last.
            return (competitionInfo.status != null ? CompetitionStatus.ADAPTER.encodedSizeWithTag(1, competitionInfo.status) : 0) + (competitionInfo.compete_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, competitionInfo.compete_info) : 0) + (competitionInfo.compete_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, competitionInfo.compete_name) : 0) + TeamInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, competitionInfo.teams) + (competitionInfo.status_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, competitionInfo.status_title) : 0) + competitionInfo.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CompetitionInfo competitionInfo) throws IOException {
            if (competitionInfo.status != null) {
                CompetitionStatus.ADAPTER.encodeWithTag(writer, 1, competitionInfo.status);
            }
            if (competitionInfo.compete_info != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, competitionInfo.compete_info);
            }
            if (competitionInfo.compete_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, competitionInfo.compete_name);
            }
            TeamInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, competitionInfo.teams);
            if (competitionInfo.status_title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, competitionInfo.status_title);
            }
            // Unknown fields are written back unchanged after the known ones, so tags this class
            // does not model survive a decode and encode round trip.
            writer.writeBytes(competitionInfo.unknownFields());
        }

        public CompetitionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this nested message's bounds and must be handed to endMessage after
            // the loop.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                builder.status(CompetitionStatus.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // A status number with no matching constant, such as 4, is kept as
                                // an unknown varint under tag 1 instead of failing the whole
                                // decode, so encode writes it back.
                                builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            builder.compete_info(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.compete_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            // Each occurrence of tag 4 adds one decoded TeamInfo, keeping wire
                            // order.
                            builder.teams.add(TeamInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.status_title(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unknown tag: its wire encoding is peeked so the matching raw adapter
                            // reads exactly that value and keeps it for re-encoding.
                            com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public CompetitionInfo redact(CompetitionInfo competitionInfo) {
            Builder newBuilder = competitionInfo.newBuilder();
            // Teams are redacted one by one with their own adapter, while the scalar fields are
            // copied unchanged.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.teams, TeamInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
