/*
 * Describes one operation as a protobuf message: an OperationType, a payload held in an Any
 * message, a string-to-string report map and a report id. ADAPTER converts it to and from the wire
 * format through the Wire library. Messages are immutable and made by the Builder; decode fills a
 * Builder field by field and calls build, while newBuilder goes the other way for copies and
 * redaction. The Builder starts the report map empty rather than null, and equals, hashCode and
 * toString use the map with no null check.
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

public final class Operation extends Message<Operation, Operation.Builder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<Operation> ADAPTER = new ProtoAdapter_Operation();
    /**
     * The constructor does not apply this default: an unset operation_type stays null, and encode
     * then leaves tag 1 out.
     */
    public static final OperationType DEFAULT_OPERATION_TYPE = OperationType.OPERATION_TYPE_ACTION;
    public static final String DEFAULT_REPORT_ID = "";
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.OperationType#ADAPTER")
    public final OperationType operation_type;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Any#ADAPTER")
    public final Any operation;
    /**
     * A map field: on the wire each entry is its own tag-3 record holding a string key and a
     * string value.
     */
    @WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> report_dict;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_id;

    public Operation(OperationType operation_type, Any operation, Map<String, String> report_dict, String report_id) {
        this(operation_type, operation, report_dict, report_id, ByteString.EMPTY);
    }

    public Operation(OperationType operation_type, Any operation, Map<String, String> report_dict, String report_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.operation_type = operation_type;
        this.operation = operation;
        // Stored as an immutable copy, so later changes to the map that was passed in do not reach
        // this message.
        this.report_dict = Internal.immutableCopyOf("report_dict", report_dict);
        this.report_id = report_id;
    }

    @Override
    public Builder newBuilder() {
        final Builder builder = new Builder();
        builder.operation_type = this.operation_type;
        builder.operation = this.operation;
        // The builder gets its own mutable copy because the message's map is immutable and entries
        // may be added to the builder's map.
        builder.report_dict = Internal.copyOf("report_dict", this.report_dict);
        builder.report_id = this.report_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Operation)) {
            return false;
        }
        final Operation operation = (Operation)other;
        // report_dict is compared with its own equals, so entry order does not matter; the other
        // fields use the null-safe Internal.equals, and unknown fields are compared too.
        return this.unknownFields().equals(operation.unknownFields()) && Internal.equals(this.operation_type, operation.operation_type) && Internal.equals(this.operation, operation.operation) && this.report_dict.equals(operation.report_dict) && Internal.equals(this.report_id, operation.report_id);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Cached in the inherited hashCode field, with 0 meaning not yet computed; the map's
            // hash is added directly, and under the Map contract an empty map adds 0.
            hashCode = ((((this.unknownFields().hashCode() * 37 + ((this.operation_type != null) ? this.operation_type.hashCode() : 0)) * 37 + ((this.operation != null) ? this.operation.hashCode() : 0)) * 37 + this.report_dict.hashCode()) * 37 + ((this.report_id != null) ? this.report_id.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        if (this.operation_type != null) {
            sb.append(", operation_type=").append(this.operation_type);
        }
        if (this.operation != null) {
            sb.append(", operation=").append(this.operation);
        }
        // The map is left out when it is empty, not when it is null; the ", " prefix trick still
        // applies, so with no parts the result is "Operation{}".
        if (!this.report_dict.isEmpty()) {
            sb.append(", report_dict=").append(this.report_dict);
        }
        if (this.report_id != null) {
            sb.append(", report_id=").append(this.report_id);
        }
        return sb.replace(0, 2, "Operation{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Operation, Builder>
    {
        public OperationType operation_type;
        public Any operation;
        public Map<String, String> report_dict;
        public String report_id;

        /**
         * Starting with an empty mutable map lets decode call putAll on report_dict without a null
         * check.
         */
        public Builder() {
            this.report_dict = Internal.newMutableMap();
        }

        public Builder operation_type(final OperationType operation_type) {
            this.operation_type = operation_type;
            return this;
        }

        public Builder operation(final Any operation) {
            this.operation = operation;
            return this;
        }

        /**
         * The map given is stored itself, not copied, so changing it before build changes what
         * build copies into the message.
         */
        public Builder report_dict(final Map<String, String> map) {
            Internal.checkElementsNotNull(map);
            this.report_dict = map;
            return this;
        }

        public Builder report_id(final String report_id) {
            this.report_id = report_id;
            return this;
        }

        @Override
        public Operation build() {
            return new Operation(this.operation_type, this.operation, this.report_dict, this.report_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Operation extends ProtoAdapter<Operation>
    {
        /**
         * Adapter for the map field, created once per adapter instance; it reads and writes one
         * key-value entry per tag-3 record.
         */
        private final ProtoAdapter<Map<String, String>> report_dict;

        ProtoAdapter_Operation() {
            super(FieldEncoding.LENGTH_DELIMITED, Operation.class);
            this.report_dict = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        }

        @Override
        public int encodedSize(final Operation operation) {
            // Sum of the sizes encode writes, with the same null checks; the map adapter is called
            // unconditionally because the map is present even when empty, in which case it adds 0
            // bytes.
            return (((((operation.operation_type != null) ? OperationType.ADAPTER.encodedSizeWithTag(1, operation.operation_type) : 0) + ((operation.operation != null) ? Any.ADAPTER.encodedSizeWithTag(2, operation.operation) : 0)) + this.report_dict.encodedSizeWithTag(3, operation.report_dict)) + ((operation.report_id != null) ? ProtoAdapter.STRING.encodedSizeWithTag(4, operation.report_id) : 0)) + operation.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final Operation operation) throws IOException {
            if (operation.operation_type != null) {
                OperationType.ADAPTER.encodeWithTag(writer, 1, operation.operation_type);
            }
            if (operation.operation != null) {
                Any.ADAPTER.encodeWithTag(writer, 2, operation.operation);
            }
            // Each map entry is written as its own tag-3 record, so an empty map writes nothing.
            this.report_dict.encodeWithTag(writer, 3, operation.report_dict);
            if (operation.report_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, operation.report_id);
            }
            writer.writeBytes(operation.unknownFields());
        }

        @Override
        public Operation decode(final ProtoReader reader) throws IOException {
            final Builder builder = new Builder();
            final long token = reader.beginMessage();
            int tag;
            // Reads until nextTag returns -1 at the end of the region opened by beginMessage;
            // endMessage must then receive that same token.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // When tag 1 carries a number the OperationType adapter cannot map,
                        // operation_type keeps its earlier value, which is null if no earlier tag
                        // 1 was read.
                        try {
                            builder.operation_type(OperationType.ADAPTER.decode(reader));
                        }
                        catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown varint fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        continue;
                    }
                    case 2: {
                        builder.operation(Any.ADAPTER.decode(reader));
                        continue;
                    }
                    case 3: {
                        // Each tag-3 record decodes to a one-entry map that is merged into the
                        // builder's map, so entries accumulate and a key that repeats later
                        // replaces the earlier value.
                        builder.report_dict.putAll(this.report_dict.decode(reader));
                        continue;
                    }
                    case 4: {
                        builder.report_id(ProtoAdapter.STRING.decode(reader));
                        continue;
                    }
                    default: {
                        final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are kept with their wire type so that encode can write
                        // them back unchanged.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        continue;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Operation redact(final Operation operation) {
            // Only the Any payload is redacted, through its own adapter; operation_type, the
            // report map and report_id are kept, and unknown fields are dropped. The input message
            // stays unchanged because the work is done on a builder copy.
            final Builder newBuilder = operation.newBuilder();
            if (newBuilder.operation != null) {
                newBuilder.operation = Any.ADAPTER.redact(newBuilder.operation);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
