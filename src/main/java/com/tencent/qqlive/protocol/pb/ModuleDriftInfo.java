/*
 * Holds an immutable protobuf message with an optional boolean at tag 1, an optional enum value at
 * tag 2 and any unrecognised bytes, and converts it to and from the wire format through the Wire
 * library. Builder collects values and build() creates the message. The nested adapter sizes,
 * writes, reads and redacts instances. newBuilder() copies a message back into a builder so an
 * edited copy can be built. A null field means the field is absent: it is skipped when sizing,
 * writing, hashing and printing.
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

import okio.ByteString;

public final class ModuleDriftInfo extends Message<ModuleDriftInfo, ModuleDriftInfo.Builder> {
    public static final ProtoAdapter<ModuleDriftInfo> ADAPTER = new ProtoAdapter_ModuleDriftInfo();
    public static final Boolean DEFAULT_IS_DRIFT = Boolean.valueOf(false);
    public static final ScreenTrait DEFAULT_THRESHOLD_TRAIT = ScreenTrait.SCREEN_TRAIL_UNSPECIFIED;
    private static final long serialVersionUID = 0;
    /**
     * Tag 1, read and written as a protobuf bool; it stays null when the input has no tag 1.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")

    public final Boolean is_drift;
    /**
     * Tag 2, written as a varint through the enum's adapter; a number the enum does not know
     * leaves this null, and the number is kept with the unknown fields instead.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.ScreenTrait#ADAPTER")

    public final ScreenTrait threshold_trait;

    /**
     * Mutable collector whose setters accept null to clear a field; build() snapshots the fields
     * together with any unknown fields added by decode or newBuilder().
     */
    public static final class Builder extends Message.Builder<ModuleDriftInfo, Builder> {
        public Boolean is_drift;
        public ScreenTrait threshold_trait;

        public Builder is_drift(Boolean bool) {
            this.is_drift = bool;
            return this;
        }

        public Builder threshold_trait(ScreenTrait screenTrait) {
            this.threshold_trait = screenTrait;
            return this;
        }

        @Override
        public ModuleDriftInfo build() {
            return new ModuleDriftInfo(this.is_drift, this.threshold_trait, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED because a message nested in another is written as a length-prefixed block
     * of bytes.
     */
    private static final class ProtoAdapter_ModuleDriftInfo extends ProtoAdapter<ModuleDriftInfo> {
        ProtoAdapter_ModuleDriftInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ModuleDriftInfo.class);
        }

        @Override
        public int encodedSize(ModuleDriftInfo moduleDriftInfo) {
            int traitSize;
            // The result must equal the bytes encode writes, because an enclosing writer uses it
            // as the length prefix; for example, is_drift=true alone costs one key byte plus one
            // value byte, so 2, plus the unknown bytes.
            int driftSize = moduleDriftInfo.is_drift != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, moduleDriftInfo.is_drift) : 0;
            if (moduleDriftInfo.threshold_trait != null) {
                traitSize = ScreenTrait.ADAPTER.encodedSizeWithTag(2, moduleDriftInfo.threshold_trait);
            } else {
                traitSize = 0;
            }
            int fieldsSize = traitSize + driftSize;
            return fieldsSize + moduleDriftInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ModuleDriftInfo moduleDriftInfo) throws IOException {
            if (moduleDriftInfo.is_drift != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, moduleDriftInfo.is_drift);
            }
            if (moduleDriftInfo.threshold_trait != null) {
                ScreenTrait.ADAPTER.encodeWithTag(writer, 2, moduleDriftInfo.threshold_trait);
            }
            // Unknown bytes go last, after the known tags, so data this class did not understand
            // survives a decode-then-encode round trip.
            writer.writeBytes(moduleDriftInfo.unknownFields());
        }

        @Override
        public ModuleDriftInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage marks where this message's bytes end; endMessage(token) after the loop
            // must be paired with it.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's span is used up, which is the loop's only
                // exit.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.is_drift(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        try {
                            builder.threshold_trait(ScreenTrait.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The raw enum number is stored as a varint unknown field under tag 2
                            // rather than dropped, so encode writes it back out.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read in its own wire encoding and kept raw for
                        // re-encoding.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ModuleDriftInfo redact(ModuleDriftInfo moduleDriftInfo) {
            // Redaction here only strips unknown fields; both known fields are copied unchanged.
            Builder newBuilder = moduleDriftInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public ModuleDriftInfo(Boolean bool, ScreenTrait screenTrait) {
        this(bool, screenTrait, ByteString.EMPTY);
    }

    public ModuleDriftInfo(Boolean bool, ScreenTrait screenTrait, ByteString byteString) {
        super(ADAPTER, byteString);
        this.is_drift = bool;
        this.threshold_trait = screenTrait;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_drift = this.is_drift;
        builder.threshold_trait = this.threshold_trait;
        // Unknown fields are copied too, so building an unchanged builder yields a message equal
        // to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModuleDriftInfo)) {
            return false;
        }
        ModuleDriftInfo moduleDriftInfo = (ModuleDriftInfo) obj;
        // Unknown fields take part in equality, so equal known values with different extra bytes
        // compare unequal; Internal.equals treats two nulls as equal.
        if (unknownFields().equals(moduleDriftInfo.unknownFields()) && Internal.equals(this.is_drift, moduleDriftInfo.is_drift) && Internal.equals(this.threshold_trait, moduleDriftInfo.threshold_trait)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cached value 0 means "not yet computed", so a hash that really comes out as 0 is
        // recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int fieldHash;
        // Folds the unknown fields, is_drift and threshold_trait in that order with multiplier 37,
        // counting null as 0: (u*37 + d)*37 + t.
        int hashCode = unknownFields().hashCode() * 37;
        if (this.is_drift != null) {
            fieldHash = this.is_drift.hashCode();
        } else {
            fieldHash = 0;
        }
        hashCode = (hashCode + fieldHash) * 37;
        if (this.threshold_trait != null) {
            fieldHash = this.threshold_trait.hashCode();
        } else {
            fieldHash = 0;
        }
        hashCode += fieldHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.is_drift != null) {
            stringBuilder.append(", is_drift=").append(this.is_drift);
        }
        if (this.threshold_trait != null) {
            stringBuilder.append(", threshold_trait=").append(this.threshold_trait);
        }
        // Each present field adds a leading ", "; replace(0, 2, …) turns the first separator into
        // the class name and brace, e.g. is_drift=true alone gives
        // "ModuleDriftInfo{is_drift=true}", and with no fields the empty buffer gives
        // "ModuleDriftInfo{}".
        return stringBuilder.replace(0, 2, "ModuleDriftInfo{").append('}').toString();
    }
}
