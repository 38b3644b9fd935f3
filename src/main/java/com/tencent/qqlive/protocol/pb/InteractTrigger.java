/*
 * Wire protobuf message that holds one map from int32 keys to Any values under tag 1. Instances
 * cannot be changed: the Builder gathers entries, build() copies them into an unmodifiable map,
 * and newBuilder() turns that back into a mutable copy. ADAPTER does all wire work. encodedSize
 * and encode write the map and then the raw unknown-field bytes. decode rebuilds the message
 * through a Builder and keeps tags it does not recognise. redact redacts each value and drops
 * unknown fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.Map;

public final class InteractTrigger extends com.squareup.wire.Message<InteractTrigger, InteractTrigger.Builder> {
    public static final ProtoAdapter<InteractTrigger> ADAPTER = new ProtoAdapter_InteractTrigger();
    private static final long serialVersionUID = 0;
    /**
     * Each map entry travels as its own tag-1 record, so one message can carry many of them on the
     * wire.
     */
    @WireField(tag = 1, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Map<Integer, Any> trigger_list;

    public static final class Builder extends com.squareup.wire.Message.Builder<InteractTrigger, Builder> {
        /**
         * Starts as an empty mutable map so that decode can putAll entries into it directly.
         */
        public Map<Integer, Any> trigger_list = com.squareup.wire.internal.Internal.newMutableMap();

        public Builder trigger_list(Map<Integer, Any> map) {
            // The map's contents are checked for nulls before it is stored, and the map is held by
            // reference until build() copies it.
            com.squareup.wire.internal.Internal.checkElementsNotNull(map);
            this.trigger_list = map;
            return this;
        }

        @Override
        public InteractTrigger build() {
            return new InteractTrigger(this.trigger_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_InteractTrigger extends ProtoAdapter<InteractTrigger> {
        /**
         * A single map adapter, shared by encodedSize, encode and decode so that all three see the
         * same entry layout.
         */
        private final ProtoAdapter<Map<Integer, Any>> trigger_list = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, Any.ADAPTER);

        ProtoAdapter_InteractTrigger() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, InteractTrigger.class);
        }

        @Override
        public int encodedSize(InteractTrigger interactTrigger) {
            // The total is every tagged map entry plus the length of the kept unknown bytes, which
            // is exactly what encode writes.
            return this.trigger_list.encodedSizeWithTag(1, interactTrigger.trigger_list) + interactTrigger.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, InteractTrigger interactTrigger) throws IOException {
            this.trigger_list.encodeWithTag(protoWriter, 1, interactTrigger.trigger_list);
            protoWriter.writeBytes(interactTrigger.unknownFields());
        }

        @Override
        public InteractTrigger decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                // nextTag returns -1 at the end of this message, so the loop can only finish here.
                if (tag == -1) {
                    protoReader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    com.squareup.wire.FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 are read with the raw adapter for their wire encoding and
                    // kept, so re-encoding writes them back unchanged.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-1 record decodes to one entry and putAll merges it, so if a key
                    // appears twice the later value wins.
                    builder.trigger_list.putAll(this.trigger_list.decode(protoReader));
                }
            }
        }

        @Override
        public InteractTrigger redact(InteractTrigger interactTrigger) {
            Builder newBuilder = interactTrigger.newBuilder();
            // Redacts each Any value in place inside the builder's mutable copy of the map.
            com.squareup.wire.internal.Internal.redactElements(newBuilder.trigger_list, Any.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public InteractTrigger(Map<Integer, Any> map) {
        this(map, ByteString.EMPTY);
    }

    public InteractTrigger(Map<Integer, Any> map, ByteString byteString) {
        super(ADAPTER, byteString);
        // Stored as an immutable copy, so later changes to the caller's map do not show up in this
        // message.
        this.trigger_list = com.squareup.wire.internal.Internal.immutableCopyOf("trigger_list", map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so edits made through the builder leave this instance untouched.
        builder.trigger_list = com.squareup.wire.internal.Internal.copyOf("trigger_list", this.trigger_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InteractTrigger)) {
            return false;
        }
        InteractTrigger interactTrigger = (InteractTrigger) obj;
        if (unknownFields().equals(interactTrigger.unknownFields()) && this.trigger_list.equals(interactTrigger.trigger_list)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed; a map whose real hash is 0 is simply
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = (unknownFields().hashCode() * 37) + this.trigger_list.hashCode();
        this.hashCode = i;
        return i;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!this.trigger_list.isEmpty()) {
            stringBuilder.append(", trigger_list=").append(this.trigger_list);
        }
        // Each part starts with ", ", and replacing the first two characters swaps that leading
        // separator for the class name. With an empty map the replace just inserts the name, which
        // gives InteractTrigger{}.
        return stringBuilder.replace(0, 2, "InteractTrigger{").append('}').toString();
    }
}
