/*
 * Holds one protobuf message with an optional nested ImageTagText at tag 1 and an optional
 * ChannelDynamicEntryType at tag 2, plus the bytes of any fields it does not model. The nested
 * ProtoAdapter converts instances to wire bytes and back. Decode fills a Builder tag by tag and
 * then calls build, while encode and encodedSize walk the same two fields in tag order and then
 * append the unknown bytes. Instances are immutable. To change one, call newBuilder, which copies
 * every field and the unknown bytes, then edit the builder and call build.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class ChannelDynamicEntry extends Message<ChannelDynamicEntry, ChannelDynamicEntry.Builder> {
    /**
     * Shared codec used by encode, decode and redact below; the list message's WireField
     * annotation also names it as its element adapter.
     */
    public static final ProtoAdapter<ChannelDynamicEntry> ADAPTER = new ProtoAdapter_ChannelDynamicEntry();
    public static final ChannelDynamicEntryType DEFAULT_TYPE = ChannelDynamicEntryType.CHANNEL_DYNAMIC_ENTRY_TYPE_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ImageTagText#ADAPTER", tag = 1)
    public final ImageTagText entry;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ChannelDynamicEntryType#ADAPTER", tag = 2)
    public final ChannelDynamicEntryType type;

    public ChannelDynamicEntry(ImageTagText imageTagText, ChannelDynamicEntryType channelDynamicEntryType) {
        this(imageTagText, channelDynamicEntryType, ByteString.EMPTY);
    }

    /**
     * Either field may be null, which means absent on the wire; byteString carries fields this
     * class does not model, so they survive a re-encode.
     */
    public ChannelDynamicEntry(ImageTagText imageTagText, ChannelDynamicEntryType channelDynamicEntryType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.entry = imageTagText;
        this.type = channelDynamicEntryType;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.entry = this.entry;
        builder.type = this.type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelDynamicEntry)) {
            return false;
        }
        ChannelDynamicEntry channelDynamicEntry = (ChannelDynamicEntry) obj;
        // Unknown bytes take part in the comparison, so entries with the same known fields but
        // different unknown data compare unequal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(channelDynamicEntry.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.entry, channelDynamicEntry.entry) || !com.squareup.wire.internal.Internal.equals(this.type, channelDynamicEntry.type)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that really sums to 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Fields are combined with factor 37 in a fixed order, and a null field counts as 0.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.entry != null ? this.entry.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.entry != null) {
            sb.append(", entry=");
            sb.append(this.entry);
        }
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        // Each present field is prefixed with ", ", and replacing the first two characters swaps
        // that leading separator for the class name; with no fields set the builder is empty,
        // replace clamps its end to 0, and the result is ChannelDynamicEntry{}.
        StringBuilder replace = sb.replace(0, 2, "ChannelDynamicEntry{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ChannelDynamicEntry extends ProtoAdapter<ChannelDynamicEntry> {
        ProtoAdapter_ChannelDynamicEntry() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ChannelDynamicEntry.class);
        }

        public int encodedSize(ChannelDynamicEntry channelDynamicEntry) {
            int i;
            int i2 = 0;
            if (channelDynamicEntry.entry != null) {
                i = ImageTagText.ADAPTER.encodedSizeWithTag(1, channelDynamicEntry.entry);
            } else {
                i = 0;
            }
            if (channelDynamicEntry.type != null) {
                i2 = ChannelDynamicEntryType.ADAPTER.encodedSizeWithTag(2, channelDynamicEntry.type);
            }
            // This must agree byte for byte with encode: an absent field adds 0, and the unknown
            // bytes count at their raw size.
            return i + i2 + channelDynamicEntry.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ChannelDynamicEntry channelDynamicEntry) throws IOException {
            if (channelDynamicEntry.entry != null) {
                ImageTagText.ADAPTER.encodeWithTag(writer, 1, channelDynamicEntry.entry);
            }
            if (channelDynamicEntry.type != null) {
                ChannelDynamicEntryType.ADAPTER.encodeWithTag(writer, 2, channelDynamicEntry.type);
            }
            // Unknown fields are written after the known ones, unchanged.
            writer.writeBytes(channelDynamicEntry.unknownFields());
        }

        public ChannelDynamicEntry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop
                // and closes the nesting opened by beginMessage.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Tags other than 1 and 2 are read with their own wire encoding and kept
                        // as unknown fields, so a later encode writes them back.
                        com.squareup.wire.FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.type(ChannelDynamicEntryType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no constant here, for example 3, is kept as
                            // unknown field (2, VARINT, 3) rather than lost, and type keeps its
                            // earlier value.
                            builder.addUnknownField(nextTag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    // If tag 1 appears more than once, each decode replaces the previous entry
                    // rather than merging into it.
                    builder.entry(ImageTagText.ADAPTER.decode(reader));
                }
            }
        }

        /**
         * The nested entry is redacted by its own adapter, type is kept as is, and all unknown
         * fields are dropped.
         */
        public ChannelDynamicEntry redact(ChannelDynamicEntry channelDynamicEntry) {
            Builder newBuilder = channelDynamicEntry.newBuilder();
            if (newBuilder.entry != null) {
                newBuilder.entry = ImageTagText.ADAPTER.redact(newBuilder.entry);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<ChannelDynamicEntry, Builder> {
        public ImageTagText entry;
        public ChannelDynamicEntryType type;

        public Builder entry(ImageTagText imageTagText) {
            this.entry = imageTagText;
            return this;
        }

        public Builder type(ChannelDynamicEntryType channelDynamicEntryType) {
            this.type = channelDynamicEntryType;
            return this;
        }

        /**
         * Fields that were never set stay null in the built message.
         */
        public ChannelDynamicEntry build() {
            return new ChannelDynamicEntry(this.entry, this.type, super.buildUnknownFields());
        }
    }
}
