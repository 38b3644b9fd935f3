/*
 * Holds an immutable protobuf message carrying a list of PullBarUIInfo entries under repeated tag
 * 1, and converts it to and from the wire format. Each element is written as its own tag-1 record
 * through PullBarUIInfo.ADAPTER, and decoding appends records in the order they arrive. The
 * message keeps an immutable copy of the list, while newBuilder hands out a mutable copy. As a
 * result, editing a builder never changes an existing message.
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

public final class PullBar extends Message<PullBar, PullBar.Builder> {
    public static final ProtoAdapter<PullBar> ADAPTER = new ProtoAdapter_PullBar();
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            label = WireField.Label.REPEATED,
            adapter = "com.tencent.qqlive.protocol.pb.PullBarUIInfo#ADAPTER"
    )
    public final List<PullBarUIInfo> info;

    public PullBar(List<PullBarUIInfo> info) {
        this(info, ByteString.EMPTY);
    }

    public PullBar(List<PullBarUIInfo> info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so later changes to the caller's list do not reach this
        // message.
        this.info = Internal.immutableCopyOf("info", info);
    }

    public Builder newBuilder() {
        PullBar.Builder builder = new PullBar.Builder();
        // Gives the builder a fresh mutable copy, so it can add or remove entries without touching
        // this message's list.
        builder.info = Internal.copyOf("info", this.info);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PullBar)) {
            return false;
        } else {
            PullBar o = (PullBar)other;
            // After the unknown fields, the lists are compared element by element in order, so the
            // same entries in a different order are unequal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : this.info.equals(o.info);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // The list hash depends on element order, which matches equals.
            result = result * 37 + this.info.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, so a PullBar with no entries prints as "PullBar{}".
        if (!this.info.isEmpty()) {
            builder.append(", info=").append(this.info);
        }

        return builder.replace(0, 2, "PullBar{").append('}').toString();
    }

    private static final class ProtoAdapter_PullBar extends ProtoAdapter<PullBar> {
        ProtoAdapter_PullBar() {
            super(FieldEncoding.LENGTH_DELIMITED, PullBar.class);
        }

        public int encodedSize(PullBar value) {
            // Sums one tagged record per element plus the unknown-field bytes; an empty list adds
            // 0.
            return PullBarUIInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PullBar value) throws IOException {
            PullBarUIInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info);
            writer.writeBytes(value.unknownFields());
        }

        public PullBar decode(ProtoReader reader) throws IOException {
            PullBar.Builder builder = new PullBar.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // Each tag-1 record adds one element, so entries keep their wire order and
                        // repeated tags accumulate rather than replace one another.
                        builder.info.add(PullBarUIInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public PullBar redact(PullBar value) {
            PullBar.Builder builder = value.newBuilder();
            // Each element is replaced by its redacted form through PullBarUIInfo.ADAPTER before
            // the unknown fields are cleared.
            Internal.redactElements(builder.info, PullBarUIInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PullBar, PullBar.Builder> {
        /**
         * Starts as an empty mutable list, so decode can append to it directly.
         */
        public List<PullBarUIInfo> info = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Rejects a list that holds nulls but stores the caller's list itself without copying.
         * build makes the immutable copy, so changes made to that list before build are included.
         */
        public PullBar.Builder info(List<PullBarUIInfo> info) {
            Internal.checkElementsNotNull(info);
            this.info = info;
            return this;
        }

        public PullBar build() {
            return new PullBar(this.info, super.buildUnknownFields());
        }
    }
}
