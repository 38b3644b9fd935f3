/*
 * Protobuf message pairing two optional VIPActivityEntryItem slots, hollywood_item at tag 1 and
 * ticket_item at tag 2, with an optional show_for_vip flag at tag 3. Messages are built through
 * the Builder or by the adapter's decode, which routes each tag into a Builder. encode writes only
 * the non-null fields in tag order and then the preserved unknown bytes.
 * VIPActivityEntryItem.ADAPTER codes and redacts the nested items.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class VIPActivityEntry extends com.squareup.wire.Message<VIPActivityEntry, VIPActivityEntry.Builder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<VIPActivityEntry> ADAPTER = new ProtoAdapter_VIPActivityEntry();
    public static final Boolean DEFAULT_SHOW_FOR_VIP = false;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.VIPActivityEntryItem#ADAPTER")
    public final VIPActivityEntryItem hollywood_item;
    /**
     * The flag is declared between the two items, but it goes out last on the wire because encode
     * follows tag numbers.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean show_for_vip;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.VIPActivityEntryItem#ADAPTER")
    public final VIPActivityEntryItem ticket_item;

    /**
     * Parameters follow tag order, so the third argument, named bool, becomes show_for_vip; this
     * constructor passes on an empty unknown-field payload.
     */
    public VIPActivityEntry(VIPActivityEntryItem hollywood_item, VIPActivityEntryItem ticket_item, Boolean bool) {
        this(hollywood_item, ticket_item, bool, ByteString.EMPTY);
    }

    /**
     * Stores all three values as given, nulls included; everywhere else in the class a null marks
     * an absent field.
     */
    public VIPActivityEntry(VIPActivityEntryItem hollywood_item, VIPActivityEntryItem ticket_item, Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        this.hollywood_item = hollywood_item;
        this.ticket_item = ticket_item;
        this.show_for_vip = bool;
    }

    /**
     * The nested items are handed over by reference, and unknown fields are carried over so an
     * unchanged builder rebuilds an equal entry.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hollywood_item = this.hollywood_item;
        builder.ticket_item = this.ticket_item;
        builder.show_for_vip = this.show_for_vip;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VIPActivityEntry)) {
            return false;
        }
        VIPActivityEntry entry = (VIPActivityEntry) obj;
        // Every field must match, unknown bytes included; Internal.equals handles the nullable
        // fields, and two nulls count as equal.
        if (!unknownFields().equals(entry.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.hollywood_item, entry.hollywood_item) || !com.squareup.wire.internal.Internal.equals(this.ticket_item, entry.ticket_item) || !com.squareup.wire.internal.Internal.equals(this.show_for_vip, entry.show_for_vip)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 as the unset marker, so a hash
        // that really is 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Absent fields count as 0 in the base-37 fold; with an unknown-field hash u=2 and all
        // fields null, the result is 2*37*37*37 = 101306.
        int hashCode2 = (((((unknownFields().hashCode() * 37) + (this.hollywood_item != null ? this.hollywood_item.hashCode() : 0)) * 37) + (this.ticket_item != null ? this.ticket_item.hashCode() : 0)) * 37) + (this.show_for_vip != null ? this.show_for_vip.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        // Only non-null fields are printed; the leading ", " of the first one is replaced by the
        // class prefix, giving VIPActivityEntry{} when all fields are null.
        StringBuilder sb = new StringBuilder();
        if (this.hollywood_item != null) {
            sb.append(", hollywood_item=").append(this.hollywood_item);
        }
        if (this.ticket_item != null) {
            sb.append(", ticket_item=").append(this.ticket_item);
        }
        if (this.show_for_vip != null) {
            sb.append(", show_for_vip=").append(this.show_for_vip);
        }
        return sb.replace(0, 2, "VIPActivityEntry{").append('}').toString();
    }

    private static final class ProtoAdapter_VIPActivityEntry extends ProtoAdapter<VIPActivityEntry> {
        ProtoAdapter_VIPActivityEntry() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, VIPActivityEntry.class);
        }

        public int encodedSize(VIPActivityEntry entry) {
            // Must agree with encode: each null field adds 0 bytes because encode skips it.
            return (entry.hollywood_item != null ? VIPActivityEntryItem.ADAPTER.encodedSizeWithTag(1, entry.hollywood_item) : 0) + (entry.ticket_item != null ? VIPActivityEntryItem.ADAPTER.encodedSizeWithTag(2, entry.ticket_item) : 0) + (entry.show_for_vip != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, entry.show_for_vip) : 0) + entry.unknownFields().size();
        }

        public void encode(ProtoWriter writer, VIPActivityEntry entry) throws IOException {
            if (entry.hollywood_item != null) {
                VIPActivityEntryItem.ADAPTER.encodeWithTag(writer, 1, entry.hollywood_item);
            }
            if (entry.ticket_item != null) {
                VIPActivityEntryItem.ADAPTER.encodeWithTag(writer, 2, entry.ticket_item);
            }
            if (entry.show_for_vip != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, entry.show_for_vip);
            }
            writer.writeBytes(entry.unknownFields());
        }

        /**
         * Loops until nextTag returns -1; a field seen twice keeps the last value read, and a
         * repeated nested item replaces the earlier one rather than merging with it.
         */
        public VIPActivityEntry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    builder.hollywood_item(VIPActivityEntryItem.ADAPTER.decode(reader));
                } else if (tag == 2) {
                    builder.ticket_item(VIPActivityEntryItem.ADAPTER.decode(reader));
                } else if (tag != 3) {
                    com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.show_for_vip(ProtoAdapter.BOOL.decode(reader));
                }
            }
        }

        /**
         * Redacts each present nested item through its adapter and drops unknown fields;
         * show_for_vip is kept as it is.
         */
        public VIPActivityEntry redact(VIPActivityEntry entry) {
            Builder newBuilder = entry.newBuilder();
            if (newBuilder.hollywood_item != null) {
                newBuilder.hollywood_item = VIPActivityEntryItem.ADAPTER.redact(newBuilder.hollywood_item);
            }
            if (newBuilder.ticket_item != null) {
                newBuilder.ticket_item = VIPActivityEntryItem.ADAPTER.redact(newBuilder.ticket_item);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VIPActivityEntry, Builder> {
        public VIPActivityEntryItem hollywood_item;
        public Boolean show_for_vip;
        public VIPActivityEntryItem ticket_item;

        /**
         * Setters accept null, which leaves that field out of the built message's encoding.
         */
        public Builder hollywood_item(VIPActivityEntryItem hollywood_item) {
            this.hollywood_item = hollywood_item;
            return this;
        }

        public Builder ticket_item(VIPActivityEntryItem ticket_item) {
            this.ticket_item = ticket_item;
            return this;
        }

        public Builder show_for_vip(Boolean bool) {
            this.show_for_vip = bool;
            return this;
        }

        /**
         * Attaches the unknown fields gathered by the builder; the argument order follows the
         * constructor's tag order.
         */
        public VIPActivityEntry build() {
            return new VIPActivityEntry(this.hollywood_item, this.ticket_item, this.show_for_vip, super.buildUnknownFields());
        }
    }
}
