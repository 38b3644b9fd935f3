/*
 * Holds an immutable protobuf message with an optional nested title at tag 1, a repeated list of
 * operations at tag 2 and any unrecognised bytes, converted to and from the wire format through
 * the Wire library. Builder gathers the title and appends operations, and build() freezes the list
 * into an unmodifiable copy. The nested adapter sizes, writes, reads and redacts messages,
 * delegating each nested value to that type's own adapter. newBuilder() reverses build() by
 * handing back a mutable copy of the list.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class MoreOperationTitle extends Message<MoreOperationTitle, MoreOperationTitle.Builder> {
    public static final ProtoAdapter<MoreOperationTitle> ADAPTER = new ProtoAdapter_MoreOperationTitle();
    private static final long serialVersionUID = 0;
    /**
     * Each element occupies its own tag-2 entry on the wire; after construction the list is
     * unmodifiable, and it is empty when no entries were read.
     */
    @WireField(tag = 2, label = WireField.Label.REPEATED, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")

    public final List<Operation> operation_list;
    /**
     * Optional nested message at tag 1; null when absent.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.RichTitle#ADAPTER")

    public final RichTitle title;

    public static final class Builder extends Message.Builder<MoreOperationTitle, Builder> {
        /**
         * Starts as an empty mutable list so that decode can append elements to it directly.
         */
        public List<Operation> operation_list = Internal.newMutableList();
        public RichTitle title;

        public Builder title(RichTitle richTitle) {
            this.title = richTitle;
            return this;
        }

        public Builder operation_list(List<Operation> list) {
            // Throws if any element is null; the list is kept by reference until build() copies
            // it.
            Internal.checkElementsNotNull(list);
            this.operation_list = list;
            return this;
        }

        @Override
        public MoreOperationTitle build() {
            return new MoreOperationTitle(this.title, this.operation_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MoreOperationTitle extends ProtoAdapter<MoreOperationTitle> {
        ProtoAdapter_MoreOperationTitle() {
            super(FieldEncoding.LENGTH_DELIMITED, MoreOperationTitle.class);
        }

        @Override
        public int encodedSize(MoreOperationTitle moreOperationTitle) {
            int titleSize;
            if (moreOperationTitle.title != null) {
                titleSize = RichTitle.ADAPTER.encodedSizeWithTag(1, moreOperationTitle.title);
            } else {
                titleSize = 0;
            }
            // An empty list adds 0 bytes; otherwise each element adds its own key, length prefix
            // and body, and the total must match what encode writes.
            int encodedSizeWithTag = titleSize + Operation.ADAPTER.asRepeated().encodedSizeWithTag(2, moreOperationTitle.operation_list);
            return encodedSizeWithTag + moreOperationTitle.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MoreOperationTitle moreOperationTitle) throws IOException {
            if (moreOperationTitle.title != null) {
                RichTitle.ADAPTER.encodeWithTag(writer, 1, moreOperationTitle.title);
            }
            // Writes the elements in list order after the title, with nothing written for an empty
            // list.
            Operation.ADAPTER.asRepeated().encodeWithTag(writer, 2, moreOperationTitle.operation_list);
            writer.writeBytes(moreOperationTitle.unknownFields());
        }

        @Override
        public MoreOperationTitle decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A second tag 1 replaces the earlier title; it is not merged with it.
                        builder.title(RichTitle.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 entry appends one element, so wire order is kept even when
                        // entries are interleaved with tag 1.
                        builder.operation_list.add(Operation.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MoreOperationTitle redact(MoreOperationTitle moreOperationTitle) {
            Builder newBuilder = moreOperationTitle.newBuilder();
            if (newBuilder.title != null) {
                // Redaction recurses into the title and into every list element through their own
                // adapters, then strips the unknown fields at this level.
                newBuilder.title = RichTitle.ADAPTER.redact(newBuilder.title);
            }
            Internal.redactElements(newBuilder.operation_list, Operation.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public MoreOperationTitle(RichTitle richTitle, List<Operation> list) {
        this(richTitle, list, ByteString.EMPTY);
    }

    public MoreOperationTitle(RichTitle richTitle, List<Operation> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = richTitle;
        // Copies into an unmodifiable list, so later changes to the caller's or the builder's list
        // do not alter this message.
        this.operation_list = Internal.immutableCopyOf("operation_list", list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        // The builder needs a mutable copy because the message's own list cannot be changed.
        builder.operation_list = Internal.copyOf("operation_list", this.operation_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MoreOperationTitle)) {
            return false;
        }
        MoreOperationTitle moreOperationTitle = (MoreOperationTitle) obj;
        // True only when the unknown fields, the title and the list, compared element by element
        // in order, all match.
        if (!(!unknownFields().equals(moreOperationTitle.unknownFields()) || !Internal.equals(this.title, moreOperationTitle.title) || !this.operation_list.equals(moreOperationTitle.operation_list))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int titleHash;
        int hashCode = unknownFields().hashCode() * 37;
        if (this.title != null) {
            titleHash = this.title.hashCode();
        } else {
            titleHash = 0;
        }
        // Computes (u*37 + titleHash)*37 + listHash with a null title counted as 0; an empty list
        // still adds its list hash, which is 1 under the List contract.
        hashCode = ((hashCode + titleHash) * 37) + this.operation_list.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.title != null) {
            stringBuilder.append(", title=").append(this.title);
        }
        // An empty list is left out of the text, just as a null title is.
        if (!this.operation_list.isEmpty()) {
            stringBuilder.append(", operation_list=").append(this.operation_list);
        }
        return stringBuilder.replace(0, 2, "MoreOperationTitle{").append('}').toString();
    }
}
