/*
 * Defines a protobuf message, built on the Wire runtime, that carries a competition status, a
 * Title, an image link and a text description. Instances are immutable and are created through the
 * nested Builder, which decode fills one tag at a time and newBuilder fills from an existing
 * message. The private adapter turns instances into bytes and back, and it also computes the
 * encoded size and builds redacted copies. Tags the adapter does not know, and enum numbers that
 * CompetitionStatus cannot map, are kept as unknown fields, so re-encoding a decoded message
 * writes them back out.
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

public final class MatchScheduleInfo extends Message<MatchScheduleInfo, MatchScheduleInfo.Builder> {
    public static final ProtoAdapter<MatchScheduleInfo> ADAPTER = new MatchScheduleInfoAdapter();
    /**
     * These defaults are not applied anywhere in this class, so a field that is absent on the wire
     * stays null after decoding and is skipped when encoding.
     */
    public static final CompetitionStatus DEFAULT_STATUS = CompetitionStatus.COMPETE_SCHEDULE_STATUS_UNSPECIFIED;
    public static final String DEFAULT_IMG_URL = "";
    public static final String DEFAULT_MATCH_INFO = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.CompetitionStatus#ADAPTER")
    public final CompetitionStatus status;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Title#ADAPTER")
    public final Title title;
    /**
     * 图片链接
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String img_url;
    /**
     * 赛事叙述
     **/
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String match_info;

    public MatchScheduleInfo(CompetitionStatus status, Title title, String img_url, String match_info) {
        this(status, title, img_url, match_info, ByteString.EMPTY);
    }

    /**
     * Every other path ends here, including the four-argument constructor, which passes empty
     * bytes, and Builder.build.
     */
    public MatchScheduleInfo(CompetitionStatus status, Title title, String img_url, String match_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.title = title;
        this.img_url = img_url;
        this.match_info = match_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.status = this.status;
        builder.title = this.title;
        builder.img_url = this.img_url;
        builder.match_info = this.match_info;
        // Copying the unknown fields means that a message rebuilt through its builder still
        // re-encodes the tags this version could not read.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MatchScheduleInfo)) return false;
        MatchScheduleInfo o = (MatchScheduleInfo) other;
        // Unknown fields count toward equality, so two messages with the same four known fields
        // but different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(status, o.status)
                && Internal.equals(title, o.title)
                && Internal.equals(img_url, o.img_url)
                && Internal.equals(match_info, o.match_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed yet, so
        // a message whose hash really comes out as 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (img_url != null ? img_url.hashCode() : 0);
            result = result * 37 + (match_info != null ? match_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (status != null) builder.append(", status=").append(status);
        if (title != null) builder.append(", title=").append(title);
        if (img_url != null) builder.append(", img_url=").append(img_url);
        if (match_info != null) builder.append(", match_info=").append(match_info);
        // Each present field adds a leading ", ", and the first two characters are swapped for the
        // prefix; with only status set, ", status=X" becomes "MatchScheduleInfo{status=X}". With
        // nothing set the builder is empty, and the result is "MatchScheduleInfo{}".
        return builder.replace(0, 2, "MatchScheduleInfo{").append('}').toString();
    }

    private static final class MatchScheduleInfoAdapter extends ProtoAdapter<MatchScheduleInfo> {
        MatchScheduleInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MatchScheduleInfo.class);
        }

        @Override
        public int encodedSize(MatchScheduleInfo value) {
            // This must sum the same fields that encode writes, or a caller that sizes a buffer in
            // advance will get a length that does not match the bytes.
            return (value.status != null ? CompetitionStatus.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
                    + (value.title != null ? Title.ADAPTER.encodedSizeWithTag(2, value.title) : 0)
                    + (value.img_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.img_url) : 0)
                    + (value.match_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.match_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MatchScheduleInfo value) throws IOException {
            if (value.status != null) CompetitionStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
            if (value.title != null) Title.ADAPTER.encodeWithTag(writer, 2, value.title);
            if (value.img_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.img_url);
            if (value.match_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.match_info);
            // Unknown fields are written after all known tags, so field order on the wire can
            // differ from the order in which it was read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MatchScheduleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, and endMessage then checks
            // that the reader stopped at the right boundary.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.status(CompetitionStatus.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.title(Title.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.img_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.match_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read in its raw wire form and stored, so it is
                        // preserved without being understood.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MatchScheduleInfo redact(MatchScheduleInfo value) {
            Builder builder = value.newBuilder();
            // Only the nested Title is redacted here. The status and both strings are copied
            // through unchanged, and the unknown fields are dropped.
            if (builder.title != null) builder.title = Title.ADAPTER.redact(builder.title);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MatchScheduleInfo, Builder> {
        public CompetitionStatus status;
        public Title title;
        public String img_url;
        public String match_info;

        public Builder() {
        }

        public Builder status(CompetitionStatus status) {
            this.status = status;
            return this;
        }

        public Builder title(Title title) {
            this.title = title;
            return this;
        }

        public Builder img_url(String img_url) {
            this.img_url = img_url;
            return this;
        }

        public Builder match_info(String match_info) {
            this.match_info = match_info;
            return this;
        }

        @Override
        public MatchScheduleInfo build() {
            // Nothing is validated at build time, so any of the four fields may be null.
            return new MatchScheduleInfo(status, title, img_url, match_info, super.buildUnknownFields());
        }
    }
}
