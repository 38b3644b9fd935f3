/*
 * Defines an immutable protobuf message holding one repeated string field called keys, along with
 * its Wire adapter and builder. decode collects each tag-1 string into a Builder's list and builds
 * the message, and encode writes the strings back in list order followed by any unknown bytes it
 * kept. newBuilder copies the list into a mutable builder so a changed message can be made without
 * touching the original.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class DetailSequentPlayInfo extends com.squareup.wire.Message<DetailSequentPlayInfo, DetailSequentPlayInfo.Builder> {
    public static final ProtoAdapter<DetailSequentPlayInfo> ADAPTER = new ProtoAdapter_DetailSequentPlayInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        label = WireField.Label.REPEATED,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final List<String> keys;

    public DetailSequentPlayInfo(List<String> keys) {
        this(keys, ByteString.EMPTY);
    }

    public DetailSequentPlayInfo(List<String> keys, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is made immutable here, so a built message's keys cannot change; an absent
        // field gives an empty list.
        this.keys = com.squareup.wire.internal.Internal.immutableCopyOf("keys", keys);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // copyOf gives the builder a mutable list of its own, and the unknown fields come along so
        // they are re-encoded.
        builder.keys = com.squareup.wire.internal.Internal.copyOf("keys", this.keys);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DetailSequentPlayInfo)) return false;
        DetailSequentPlayInfo o = (DetailSequentPlayInfo)other;
        return unknownFields().equals(o.unknownFields())
                && this.keys.equals(o.keys);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, but a computed value of 0 (empty keys and no
        // unknown fields, 0*37+0) is stored as 0 and recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + keys.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With keys ["a","b"] the builder holds ", keys=[a, b]", and replace(0, 2, ...) turns it
        // into "DetailSequentPlayInfo{keys=[a, b]}".
        if (!this.keys.isEmpty()) builder.append(", keys=").append(this.keys);
        return builder.replace(0, 2, "DetailSequentPlayInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_DetailSequentPlayInfo extends ProtoAdapter<DetailSequentPlayInfo> {
        ProtoAdapter_DetailSequentPlayInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, DetailSequentPlayInfo.class);
        }

        @Override
        public int encodedSize(DetailSequentPlayInfo value) {
            // Strings are not packed, so each key is counted as its own tag-1 record; this must
            // add up to exactly what encode writes.
            return STRING.asRepeated().encodedSizeWithTag(1, value.keys) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailSequentPlayInfo value) throws IOException {
            STRING.asRepeated().encodeWithTag(writer, 1, value.keys);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DetailSequentPlayInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // Every tag-1 record adds one string, so duplicates are kept and the order
                        // matches the input.
                        builder.keys.add(STRING.decode(reader));
                    }
                    break;
                    default: {
                        // Tags other than 1 are kept as unknown fields instead of being dropped,
                        // so the message can be re-encoded without losing them.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                    break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailSequentPlayInfo redact(DetailSequentPlayInfo value) {
            Builder builder = value.newBuilder();
            // Plain strings have nothing to redact, so only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DetailSequentPlayInfo, Builder> {
        public List<String> keys;

        public Builder() {
            // An empty mutable list lets decode add to it right away.
            this.keys = com.squareup.wire.internal.Internal.newMutableList();
        }

        public Builder keys(List<String> keys) {
            // Null elements are rejected before the caller's list is stored by reference, so the
            // caller should not change it before build.
            com.squareup.wire.internal.Internal.checkElementsNotNull(keys);
            this.keys = keys;
            return this;
        }

        @Override
        public DetailSequentPlayInfo build() {
            return new DetailSequentPlayInfo(this.keys, super.buildUnknownFields());
        }
    }
}
