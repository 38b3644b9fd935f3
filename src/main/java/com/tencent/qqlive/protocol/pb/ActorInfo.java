/*
 * Defines an immutable protobuf message, built on the Wire runtime, that holds an optional Actor
 * at tag 1 and an optional Operation at tag 2. The nested adapter turns instances into wire bytes
 * and back. Decode fills a Builder field by field, and build hands those values plus any
 * unrecognised fields to the full constructor. Unknown fields are carried through decode,
 * newBuilder and encode, so tags this class does not define survive a round trip; redact is the
 * one path that drops them.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class ActorInfo extends com.squareup.wire.Message<ActorInfo, ActorInfo.Builder> {
    /**
     * Single codec instance. The constructor passes it to the Message base, which is how an
     * instance gets routed to this adapter for encoding.
     */
    public static final ProtoAdapter<ActorInfo> ADAPTER = new ProtoAdapter_ActorInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Actor#ADAPTER")
    public final Actor actor;

    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;

    private static final class ProtoAdapter_ActorInfo extends ProtoAdapter<ActorInfo> {
        ProtoAdapter_ActorInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ActorInfo.class);
        }

        /**
         * Must total exactly the bytes encode writes. Each present field adds its tag, length
         * prefix and body, an absent field adds nothing, and the preserved unknown bytes are
         * counted as they are.
         */
        public int encodedSize(ActorInfo value) {
            int i;
            int i2 = 0;
            if (value.actor != null) {
                i = Actor.ADAPTER.encodedSizeWithTag(1, value.actor);
            } else {
                i = 0;
            }
            if (value.operation != null) {
                i2 = Operation.ADAPTER.encodedSizeWithTag(2, value.operation);
            }
            return (i + i2) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ActorInfo value) throws IOException {
            if (value.actor != null) {
                Actor.ADAPTER.encodeWithTag(writer, 1, value.actor);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 2, value.operation);
            }
            // Unknown fields are appended after the known ones, so a re-encoded message keeps
            // their bytes but not necessarily their original position.
            writer.writeBytes(value.unknownFields());
        }

        public ActorInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bounds opened by beginMessage are reached. A tag
                // that appears twice overwrites the earlier builder value, so the last occurrence
                // wins.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.actor(Actor.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.operation(Operation.ADAPTER.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // type and stored, so encode can write them back.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Produces a copy whose nested messages are redacted by their own adapters and whose
         * unknown fields are all removed, since their contents cannot be inspected.
         */
        public ActorInfo redact(ActorInfo value) {
            Builder builder = value.newBuilder();
            if (builder.actor != null) {
                builder.actor = Actor.ADAPTER.redact(builder.actor);
            }
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ActorInfo, Builder> {
        public Actor actor;
        public Operation operation;

        public Builder actor(Actor actor) {
            this.actor = actor;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public ActorInfo build() {
            return new ActorInfo(this.actor, this.operation, super.buildUnknownFields());
        }
    }

    public ActorInfo(Actor actor, Operation operation) {
        this(actor, operation, ByteString.EMPTY);
    }

    public ActorInfo(Actor actor, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.actor = actor;
        this.operation = operation;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.actor = this.actor;
        builder.operation = this.operation;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActorInfo)) {
            return false;
        }
        ActorInfo o = (ActorInfo) other;
        if (unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.actor, o.actor) && com.squareup.wire.internal.Internal.equals(this.operation, o.operation)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash is truly 0 is recomputed on each call. Example: unknown-field hash 1,
        // actor hash 2 and operation hash 3 give (1*37+2)*37+3 = 1446.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = unknownFields().hashCode() * 37;
        int hashCode2 = (this.actor != null ? this.actor.hashCode() : 0) + hashCode;
        int i = (hashCode2 * 37) + (this.operation != null ? this.operation.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.actor != null) {
            builder.append(", actor=").append(this.actor);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        // Each present field adds a leading ", ", and replacing the first two characters swaps
        // that separator for the class prefix. With only actor set the result is
        // "ActorInfo{actor=...}"; with no fields the buffer is empty and the result is
        // "ActorInfo{}".
        return builder.replace(0, 2, "ActorInfo{").append('}').toString();
    }
}
