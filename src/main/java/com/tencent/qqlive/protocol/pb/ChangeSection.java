/*
 * Defines an immutable Wire protobuf message with three optional strings and two maps, plus its
 * mutable Builder and a ProtoAdapter that converts it to and from wire bytes. Decoding reads tags
 * into a fresh Builder, merges each map entry as it arrives and keeps unrecognized tags as unknown
 * fields. build() then hands everything to the constructor, which freezes the maps. newBuilder()
 * reverses this by copying the maps back into mutable ones, so a message can only be changed by
 * copying it. encodedSize() and encode() walk the same fields in the same tag order, and both skip
 * null strings and empty maps.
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
import java.util.Map;

public final class ChangeSection extends Message<ChangeSection, ChangeSection.Builder> {
    public static final String DEFAULT_OLD_SECTION_ID = "";
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_PAGE_ID = "";
    /**
     * ADAPTER is created during class initialization and passed to every instance through
     * super(ADAPTER, ...), so all encoding of this message goes through the private adapter class
     * below.
     */
    public static final ProtoAdapter<ChangeSection> ADAPTER = new ProtoAdapter_ChangeSection();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String old_section_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page_id;
    /**
     * Never null after construction, because the constructor stores an unmodifiable copy. Callers
     * that want to change it must go through newBuilder().
     */
    @WireField(
            tag = 4,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> page_context;
    /**
     * Keys travel as int32 on the wire, and values are nested messages encoded by
     * RefreshTrigger.ADAPTER.
     */
    @WireField(
            tag = 5,
            keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
            adapter = "com.tencent.qqlive.protocol.pb.RefreshTrigger#ADAPTER")
    public final Map<Integer, RefreshTrigger> refreshTriggers;

    public ChangeSection(String old_section_id, String data_key, String page_id, Map<String, String> page_context, Map<Integer, RefreshTrigger> refreshTriggers) {
        // Messages built directly carry no unknown fields; only Builder.build() can supply
        // captured bytes, for example from the decoder.
        this(old_section_id, data_key, page_id, page_context, refreshTriggers, ByteString.EMPTY);
    }

    public ChangeSection(String old_section_id, String data_key, String page_id, Map<String, String> page_context, Map<Integer, RefreshTrigger> refreshTriggers, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.old_section_id = old_section_id;
        this.data_key = data_key;
        this.page_id = page_id;
        // Internal.immutableCopyOf throws NullPointerException naming the field when the map is
        // null. Otherwise it stores an unmodifiable copy, so later changes to the caller's map do
        // not reach the message.
        this.page_context = Internal.immutableCopyOf("page_context", page_context);
        this.refreshTriggers = Internal.immutableCopyOf("refreshTriggers", refreshTriggers);
    }


    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.old_section_id = old_section_id;
        builder.data_key = data_key;
        builder.page_id = page_id;
        // Internal.copyOf gives the builder a mutable copy, so put or putAll on the builder leaves
        // this message untouched.
        builder.page_context = Internal.copyOf("page_context", page_context);
        builder.refreshTriggers = Internal.copyOf("refreshTriggers", refreshTriggers);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChangeSection)) return false;
        ChangeSection o = (ChangeSection) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal. The maps are compared directly because the
        // constructor guarantees they are non-null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(old_section_id, o.old_section_id)
                && Internal.equals(data_key, o.data_key)
                && Internal.equals(page_id, o.page_id)
                && page_context.equals(o.page_context)
                && refreshTriggers.equals(o.refreshTriggers);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call. Each step multiplies by 37
        // and adds the next field's hash, with a null string adding 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (old_section_id != null ? old_section_id.hashCode() : 0);
            result = result * 37 + (data_key != null ? data_key.hashCode() : 0);
            result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
            result = result * 37 + page_context.hashCode();
            result = result * 37 + refreshTriggers.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (old_section_id != null) builder.append(", old_section_id=").append(old_section_id);
        if (data_key != null) builder.append(", data_key=").append(data_key);
        if (page_id != null) builder.append(", page_id=").append(page_id);
        if (!page_context.isEmpty()) builder.append(", page_context=").append(page_context);
        if (!refreshTriggers.isEmpty()) builder.append(", refreshTriggers=").append(refreshTriggers);
        // Every present field was appended with a leading ", ", and replace swaps those first two
        // characters for the class name and brace. With nothing appended the builder is empty,
        // replace clamps its end index, and the result is "ChangeSection{}".
        return builder.replace(0, 2, "ChangeSection{").append('}').toString();
    }

    /**
     * Mutable counterpart of the message. Its fields are public so the decoder can putAll into the
     * maps directly, and build() copies everything into a new immutable message.
     */
    public static final class Builder extends Message.Builder<ChangeSection, Builder> {
        public String old_section_id;
        public String data_key;
        public String page_id;
        public Map<String, String> page_context;
        public Map<Integer, RefreshTrigger> refreshTriggers;

        public Builder() {
            // Maps start empty rather than null because the constructor rejects null maps and the
            // decoder merges entries into them.
            page_context = Internal.newMutableMap();
            refreshTriggers = Internal.newMutableMap();
        }

        public Builder old_section_id(String old_section_id) {
            this.old_section_id = old_section_id;
            return this;
        }

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        public Builder page_id(String page_id) {
            this.page_id = page_id;
            return this;
        }

        public Builder page_context(Map<String, String> page_context) {
            // Rejects a null map or any null key or value. The given map is then stored by
            // reference, not copied, until build() copies it.
            Internal.checkElementsNotNull(page_context);
            this.page_context = page_context;
            return this;
        }

        public Builder refreshTriggers(Map<Integer, RefreshTrigger> refreshTriggers) {
            Internal.checkElementsNotNull(refreshTriggers);
            this.refreshTriggers = refreshTriggers;
            return this;
        }

        @Override
        public ChangeSection build() {
            // buildUnknownFields() turns the unknown fields gathered through addUnknownField or
            // addUnknownFields into the ByteString the message keeps.
            return new ChangeSection(old_section_id, data_key, page_id, page_context, refreshTriggers, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeSection extends ProtoAdapter<ChangeSection> {
        /**
         * Both map adapters are built once per adapter instance. On the wire each map entry is its
         * own tag-4 or tag-5 field holding one key and one value.
         */
        private final ProtoAdapter<Map<String, String>> page_context = ProtoAdapter.newMapAdapter(STRING, STRING);
        private final ProtoAdapter<Map<Integer, RefreshTrigger>> refreshTriggers = ProtoAdapter.newMapAdapter(INT32, RefreshTrigger.ADAPTER);

        ProtoAdapter_ChangeSection() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeSection.class);
        }

        @Override
        public int encodedSize(ChangeSection value) {
            // Must match exactly the bytes encode() writes. A null string contributes 0, and so
            // does an empty map, because the map adapter sizes entry by entry; unknown fields add
            // their raw length.
            return (value.old_section_id != null ? STRING.encodedSizeWithTag(1, value.old_section_id) : 0)
                    + (value.data_key != null ? STRING.encodedSizeWithTag(2, value.data_key) : 0)
                    + (value.page_id != null ? STRING.encodedSizeWithTag(3, value.page_id) : 0)
                    + page_context.encodedSizeWithTag(4, value.page_context)
                    + refreshTriggers.encodedSizeWithTag(5, value.refreshTriggers)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChangeSection value) throws IOException {
            // Null strings are skipped entirely, so a reader sees them as absent and leaves them
            // null. Unknown fields are written last, unchanged, after the known tags.
            if (value.old_section_id != null) STRING.encodeWithTag(writer, 1, value.old_section_id);
            if (value.data_key != null) STRING.encodeWithTag(writer, 2, value.data_key);
            if (value.page_id != null) STRING.encodeWithTag(writer, 3, value.page_id);
            page_context.encodeWithTag(writer, 4, value.page_context);
            refreshTriggers.encodeWithTag(writer, 5, value.refreshTriggers);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChangeSection decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes, which are bounded by the
            // scope opened by beginMessage().
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.old_section_id(STRING.decode(reader));
                        break;
                    case 2:
                        builder.data_key(STRING.decode(reader));
                        break;
                    case 3:
                        builder.page_id(STRING.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 field decodes to a one-entry map that is merged in, so a key
                        // seen twice keeps the later value.
                        builder.page_context.putAll(page_context.decode(reader));
                        break;
                    case 5:
                        builder.refreshTriggers.putAll(refreshTriggers.decode(reader));
                        break;
                    default: {
                        // Any tag outside 1 to 5 is read with the raw adapter for its wire type
                        // and stored, so encoding the message again writes it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened with this token by beginMessage, so the reader can carry on
            // with any enclosing message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ChangeSection redact(ChangeSection value) {
            Builder builder = value.newBuilder();
            // Redaction keeps the three strings and page_context as they are, runs
            // RefreshTrigger.ADAPTER's redact over every value in refreshTriggers, and drops the
            // unknown fields.
            Internal.redactElements(builder.refreshTriggers, RefreshTrigger.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
