/*
 * Wraps one repeated protobuf field, tag 1, of Operation messages as an immutable Wire message.
 * The Builder keeps a mutable list, and decode adds one element to it for each tag-1 record.
 * build() hands that list to the constructor, which stores an immutable copy, and newBuilder()
 * copies it back into a mutable list. The nested adapter encodes each element under tag 1 through
 * Operation.ADAPTER and carries unrecognised tags through as unknown-field bytes.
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
import java.util.List;

public final class PageOperationList extends Message<PageOperationList, PageOperationList.Builder> {
    public static final ProtoAdapter<PageOperationList> ADAPTER = new ProtoAdapter_PageOperationList();
    private static final long serialVersionUID = 0;
    /**
     * Holds an immutable copy made in the constructor, so later changes to a builder's list do not
     * reach the message.
     */
    @WireField(tag = 1, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final List<Operation> page_operation_list;

    public static final class Builder extends Message.Builder<PageOperationList, Builder> {
        /**
         * Starts as an empty mutable list, so decode can add elements without calling the setter
         * first.
         */
        public List<Operation> page_operation_list = com.squareup.wire.internal.Internal.newMutableList();

        public Builder page_operation_list(List<Operation> page_operation_list) {
            // The elements are checked, then the list is kept by reference, not copied, until
            // build().
            com.squareup.wire.internal.Internal.checkElementsNotNull(page_operation_list);
            this.page_operation_list = page_operation_list;
            return this;
        }

        public PageOperationList build() {
            return new PageOperationList(this.page_operation_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PageOperationList extends ProtoAdapter<PageOperationList> {
        ProtoAdapter_PageOperationList() {
            super(FieldEncoding.LENGTH_DELIMITED, PageOperationList.class);
        }

        public int encodedSize(PageOperationList value) {
            // The repeated adapter adds up one tagged, length-delimited record per element. An
            // empty list adds nothing, which leaves only the unknown bytes.
            return Operation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.page_operation_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PageOperationList value) throws IOException {
            Operation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.page_operation_list);
            writer.writeBytes(value.unknownFields());
        }

        public PageOperationList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 record holds one Operation, and repeated records are
                            // added in arrival order, so three records give a three-element list.
                            builder.page_operation_list.add(Operation.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public PageOperationList redact(PageOperationList value) {
            Builder builder = value.newBuilder();
            // Each Operation in the builder's copied list is redacted, then the unknown fields are
            // dropped; the original message is left unchanged.
            com.squareup.wire.internal.Internal.redactElements(builder.page_operation_list, Operation.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public PageOperationList(List<Operation> page_operation_list) {
        this(page_operation_list, ByteString.EMPTY);
    }

    public PageOperationList(List<Operation> page_operation_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_operation_list = com.squareup.wire.internal.Internal.immutableCopyOf("page_operation_list", page_operation_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, because the message's own list is immutable and decode or callers may
        // add to the builder's list.
        builder.page_operation_list = com.squareup.wire.internal.Internal.copyOf("page_operation_list", this.page_operation_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PageOperationList)) {
            return false;
        }
        PageOperationList o = (PageOperationList) other;
        if (!(unknownFields().equals(o.unknownFields()) && this.page_operation_list.equals(o.page_operation_list))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Worked: with unknown-field hash h and list hash L, the result is h*37 + L. It is cached
        // in the inherited hashCode field unless it comes out as 0.
        result = (unknownFields().hashCode() * 37) + this.page_operation_list.hashCode();
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, so a message with no operations prints PageOperationList{}.
        if (!this.page_operation_list.isEmpty()) {
            builder.append(", page_operation_list=").append(this.page_operation_list);
        }
        return builder.replace(0, 2, "PageOperationList{").append('}').toString();
    }
}
