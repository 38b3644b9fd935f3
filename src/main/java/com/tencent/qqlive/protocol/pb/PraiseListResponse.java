/*
 * Holds a list of PraiseInfo entries and converts it to and from protobuf bytes with Wire. Each
 * entry is written as a nested, length-delimited PraiseInfo under tag 1. decode rebuilds the list
 * by decoding one entry with PraiseInfo's adapter for each tag-1 occurrence. The Builder gathers
 * entries, build() fixes them into the message, and newBuilder hands back a mutable copy for
 * changes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class PraiseListResponse extends com.squareup.wire.Message<PraiseListResponse, PraiseListResponse.Builder> {
    public static final ProtoAdapter<PraiseListResponse> ADAPTER = new ProtoAdapter_PraiseListResponse();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            label = WireField.Label.REPEATED,
            adapter = "com.tencent.qqlive.protocol.pb.PraiseInfo#ADAPTER"
    )
    public final List<PraiseInfo> praise_info_list;

    public PraiseListResponse(List<PraiseInfo> praise_info_list) {
        this(praise_info_list, ByteString.EMPTY);
    }

    public PraiseListResponse(List<PraiseInfo> praise_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // equals, hashCode, toString and the adapter use this list without null checks, so it must
        // not be null; immutableCopyOf throws when given a null list.
        this.praise_info_list = com.squareup.wire.internal.Internal.immutableCopyOf("praise_info_list", praise_info_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives its own mutable copy, so edits there leave this message's list
        // untouched.
        builder.praise_info_list = com.squareup.wire.internal.Internal.copyOf("praise_info_list", this.praise_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PraiseListResponse)) {
            return false;
        } else {
            PraiseListResponse o = (PraiseListResponse)other;
            // Comparison is in order and calls each PraiseInfo's equals, which also compares that
            // entry's unknown fields.
            return this.unknownFields().equals(o.unknownFields()) && this.praise_info_list.equals(o.praise_info_list);
        }
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed; the value is the
        // unknown-field hash times 37 plus the list's hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.praise_info_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing, so replace turns the empty builder into
        // "PraiseListResponse{}".
        if (!this.praise_info_list.isEmpty()) {
            builder.append(", praise_info_list=").append(this.praise_info_list);
        }

        return builder.replace(0, 2, "PraiseListResponse{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PraiseListResponse, Builder> {
        public List<PraiseInfo> praise_info_list;

        public Builder() {
            // Starts empty and mutable so that decode can append entries directly.
            this.praise_info_list = com.squareup.wire.internal.Internal.newMutableList();
        }

        public Builder praise_info_list(List<PraiseInfo> praise_info_list) {
            // After the null-element check, the caller's list itself is kept, so later adds
            // through builder.praise_info_list also change that list.
            com.squareup.wire.internal.Internal.checkElementsNotNull(praise_info_list);
            this.praise_info_list = praise_info_list;
            return this;
        }

        public PraiseListResponse build() {
            return new PraiseListResponse(this.praise_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseListResponse extends ProtoAdapter<PraiseListResponse> {
        ProtoAdapter_PraiseListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseListResponse.class);
        }

        public int encodedSize(PraiseListResponse value) {
            // An entry whose PraiseInfo encodes to n bytes, with n under 128, adds 1 tag byte, 1
            // length byte and n; the unknown-field bytes come on top. The total must equal what
            // encode writes.
            return PraiseInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.praise_info_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PraiseListResponse value) throws IOException {
            PraiseInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.praise_info_list);
            writer.writeBytes(value.unknownFields());
        }

        public PraiseListResponse decode(ProtoReader reader) throws IOException {
            PraiseListResponse.Builder builder = new PraiseListResponse.Builder();
            long token = reader.beginMessage();

            // The only exit is nextTag returning -1, which closes the message and builds it.
            // Unrecognised tags are kept as unknown fields rather than dropped.
            while(true) {
                while(true) {
                    int tag;
                    if ((tag = reader.nextTag()) == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // Each tag-1 occurrence decodes one complete PraiseInfo, including its
                            // own unknown fields, and appends it in the order read.
                            builder.praise_info_list.add(PraiseInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public PraiseListResponse redact(PraiseListResponse value) {
            PraiseListResponse.Builder builder = value.newBuilder();
            // Each entry is replaced by PraiseInfo's redacted form, which redacts its nested
            // messages and drops its unknown fields, and then this message's own unknown fields
            // are cleared as well.
            com.squareup.wire.internal.Internal.redactElements(builder.praise_info_list, PraiseInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
