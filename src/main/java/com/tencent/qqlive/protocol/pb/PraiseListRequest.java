/*
 * Holds a list of praise data for a praise-list request and converts it to and from protobuf bytes
 * through Wire. The message has one repeated field, tag 1, plus any unrecognised fields. The
 * Builder collects elements and build() fixes them into the message. The adapter writes each
 * element as its own tag-1 entry and rebuilds the list one element per tag on decode, so an empty
 * list encodes to no field bytes.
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

public final class PraiseListRequest extends com.squareup.wire.Message<PraiseListRequest, PraiseListRequest.Builder> {
    /**
     * String constants naming the service, the method and the package this request is associated
     * with.
     */
    public static final String PB_METHOD_NAME = "getPraiseList";

    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";

    public static final String PB_SERVICE_NAME = "PraiseService";

    public static final ProtoAdapter<PraiseListRequest> ADAPTER = new ProtoAdapter_PraiseListRequest();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            label = WireField.Label.REPEATED,
            adapter = "com.tencent.qqlive.protocol.pb.PraiseBaseData#ADAPTER"
    )
    public final List<PraiseBaseData> praise_data_list;

    public PraiseListRequest(List<PraiseBaseData> praise_data_list) {
        this(praise_data_list, ByteString.EMPTY);
    }

    public PraiseListRequest(List<PraiseBaseData> praise_data_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // equals, hashCode, toString and the adapter all use this list without null checks, so it
        // must not be null; immutableCopyOf throws when given a null list.
        this.praise_data_list = com.squareup.wire.internal.Internal.immutableCopyOf("praise_data_list", praise_data_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy, so adding elements to it does not change this
        // message's list.
        builder.praise_data_list = com.squareup.wire.internal.Internal.copyOf("praise_data_list", this.praise_data_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PraiseListRequest)) {
            return false;
        } else {
            PraiseListRequest o = (PraiseListRequest)other;
            // List equality compares elements in order, so the same items in a different order
            // make two unequal requests.
            return this.unknownFields().equals(o.unknownFields()) && this.praise_data_list.equals(o.praise_data_list);
        }
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed; the value is the
        // unknown-field hash times 37 plus the list's hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.praise_data_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing, and the replace call then turns the empty builder into
        // "PraiseListRequest{}".
        if (!this.praise_data_list.isEmpty()) {
            builder.append(", praise_data_list=").append(this.praise_data_list);
        }

        return builder.replace(0, 2, "PraiseListRequest{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PraiseListRequest, Builder> {
        public List<PraiseBaseData> praise_data_list;

        public Builder() {
            // Starts with an empty mutable list so that decode can append elements one at a time
            // without calling the setter.
            this.praise_data_list = com.squareup.wire.internal.Internal.newMutableList();
        }

        public Builder praise_data_list(List<PraiseBaseData> praise_data_list) {
            // Null elements are rejected first. After that the caller's own list is stored rather
            // than a copy, so later adds through builder.praise_data_list also change the caller's
            // list.
            com.squareup.wire.internal.Internal.checkElementsNotNull(praise_data_list);
            this.praise_data_list = praise_data_list;
            return this;
        }

        public PraiseListRequest build() {
            return new PraiseListRequest(this.praise_data_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PraiseListRequest extends ProtoAdapter<PraiseListRequest> {
        ProtoAdapter_PraiseListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, PraiseListRequest.class);
        }

        public int encodedSize(PraiseListRequest value) {
            // For each element of encoded size n under 128, this counts 1 tag byte, 1 length byte
            // and n bytes, then adds the unknown-field bytes. The total must match what encode
            // writes.
            return PraiseBaseData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.praise_data_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PraiseListRequest value) throws IOException {
            PraiseBaseData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.praise_data_list);
            writer.writeBytes(value.unknownFields());
        }

        public PraiseListRequest decode(ProtoReader reader) throws IOException {
            PraiseListRequest.Builder builder = new PraiseListRequest.Builder();
            long token = reader.beginMessage();

            // The nested loops have a single exit: when nextTag returns -1, the message is closed
            // and built. Each tag-1 occurrence appends one element, so duplicates are kept and the
            // order follows the bytes.
            while(true) {
                while(true) {
                    int tag;
                    if ((tag = reader.nextTag()) == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            builder.praise_data_list.add(PraiseBaseData.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public PraiseListRequest redact(PraiseListRequest value) {
            PraiseListRequest.Builder builder = value.newBuilder();
            // Each element is replaced in place by its redacted form through PraiseBaseData's
            // adapter. The list belongs to the builder's copy, so the original message is left
            // unchanged.
            com.squareup.wire.internal.Internal.redactElements(builder.praise_data_list, PraiseBaseData.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
