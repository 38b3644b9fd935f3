/*
 * Wraps one optional Section as the change-section reply, with a Builder and a ProtoAdapter that
 * nests the Section's own encoding under tag 1. Decoding reads tag 1 through Section.ADAPTER and
 * keeps other tags as unknown fields, then build() passes both to the constructor. encode() writes
 * the same field back, followed by the unknown bytes.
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

public final class ChangeSectionResponse extends Message<ChangeSectionResponse, ChangeSectionResponse.Builder> {
    public static final ProtoAdapter<ChangeSectionResponse> ADAPTER = new ProtoAdapter_ChangeSectionResponse();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.tencent.qqlive.protocol.pb.Section#ADAPTER")
    public final Section section;

    public ChangeSectionResponse(Section section) {
        this(section, ByteString.EMPTY);
    }

    public ChangeSectionResponse(Section section, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as given. A null section means the field is absent, and it is skipped when
        // encoding.
        this.section = section;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.section = section;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChangeSectionResponse)) return false;
        ChangeSectionResponse o = (ChangeSectionResponse) other;
        // Unknown fields count toward equality, and the section is compared with Section's own
        // equals, allowing null on either side.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(section, o.section);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed, so a true
        // hash of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (section != null ? section.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (section != null) builder.append(", section=").append(section);
        // Yields "ChangeSectionResponse{}" when section is null, since replace on an empty builder
        // just inserts the prefix.
        return builder.replace(0, 2, "ChangeSectionResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChangeSectionResponse, Builder> {
        /**
         * Starts null; there is no map to prepare, so the Builder declares no constructor.
         */
        public Section section;

        public Builder section(Section section) {
            this.section = section;
            return this;
        }

        @Override
        public ChangeSectionResponse build() {
            return new ChangeSectionResponse(section, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeSectionResponse extends ProtoAdapter<ChangeSectionResponse> {
        ProtoAdapter_ChangeSectionResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeSectionResponse.class);
        }

        @Override
        public int encodedSize(ChangeSectionResponse value) {
            // Counts the tag, the length prefix and the Section's own encoded size, or nothing
            // when section is null, plus the raw unknown bytes.
            return (value.section != null ? Section.ADAPTER.encodedSizeWithTag(1, value.section) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChangeSectionResponse value) throws IOException {
            if (value.section != null) Section.ADAPTER.encodeWithTag(writer, 1, value.section);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChangeSectionResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the last Section read replaces the
                        // earlier ones rather than merging with them.
                        builder.section(Section.ADAPTER.decode(reader));
                        break;
                    default: {
                        // Tags other than 1 are read by wire type and kept, so they are written
                        // back by encode().
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ChangeSectionResponse redact(ChangeSectionResponse value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested Section through its own adapter, then drops the
            // unknown fields.
            if (builder.section != null) builder.section = Section.ADAPTER.redact(builder.section);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
