/*
 * Defines an immutable protobuf message on the Wire runtime with an optional nested Actor under
 * tag 1 and an optional string under tag 2. Instances come from the Builder or the constructors,
 * and the nested ProtoAdapter encodes them, decodes them and makes redacted copies. Decoding keeps
 * tags it does not know as raw unknown fields, and encoding writes them back after the known
 * fields, so they pass through unchanged.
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

public final class DokiActor extends Message<DokiActor, DokiActor.Builder> {
    /**
     * Every encode, decode and redact call for this type goes through this one shared adapter, and
     * the superclass constructor also receives it.
     */
    public static final ProtoAdapter<DokiActor> ADAPTER = new ProtoAdapter_DokiActor();
    public static final String DEFAULT_ICON_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Actor#ADAPTER")
    public final Actor actor;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String icon_url;

    /**
     * Decode and newBuilder both fill this mutable collector. Either field may stay null, and
     * build() attaches any unknown fields gathered through addUnknownField.
     */
    public static final class Builder extends Message.Builder<DokiActor, Builder> {
        public Actor actor;
        public String icon_url;

        public Builder actor(Actor actor) {
            this.actor = actor;
            return this;
        }

        public Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        @Override
        public DokiActor build() {
            return new DokiActor(this.actor, this.icon_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DokiActor extends ProtoAdapter<DokiActor> {
        ProtoAdapter_DokiActor() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiActor.class);
        }

        @Override
        public int encodedSize(DokiActor dokiActor) {
            int i = 0;
            // Each present field counts its key, its length prefix and its payload. For example,
            // icon_url "ab" takes one key byte, one length byte and two data bytes, 4 in all. A
            // null field adds nothing, matching encode, which must write exactly this many bytes.
            int encodedSizeWithTag = dokiActor.actor != null ? Actor.ADAPTER.encodedSizeWithTag(1, dokiActor.actor) : 0;
            if (dokiActor.icon_url != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(2, dokiActor.icon_url);
            }
            return (encodedSizeWithTag + i) + dokiActor.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiActor dokiActor) throws IOException {
            if (dokiActor.actor != null) {
                Actor.ADAPTER.encodeWithTag(writer, 1, dokiActor.actor);
            }
            if (dokiActor.icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, dokiActor.icon_url);
            }
            // Unknown fields are appended after the known ones, so decoding and then encoding
            // keeps bytes this type does not understand.
            writer.writeBytes(dokiActor.unknownFields());
        }

        @Override
        public DokiActor decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the enclosing message ends. A tag that appears twice
                // overwrites the earlier value through the setter.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.actor(Actor.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.icon_url(ProtoAdapter.STRING.decode(reader));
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

        @Override
        public DokiActor redact(DokiActor dokiActor) {
            Builder newBuilder = dokiActor.newBuilder();
            if (newBuilder.actor != null) {
                newBuilder.actor = Actor.ADAPTER.redact(newBuilder.actor);
            }
            // Only the nested Actor goes through redaction, and icon_url is kept as it is. Unknown
            // fields are dropped, so the copy holds only declared fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DokiActor(Actor actor, String icon_url) {
        this(actor, icon_url, ByteString.EMPTY);
    }

    public DokiActor(Actor actor, String icon_url, ByteString byteString) {
        super(ADAPTER, byteString);
        this.actor = actor;
        this.icon_url = icon_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.actor = this.actor;
        builder.icon_url = this.icon_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DokiActor)) {
            return false;
        }
        DokiActor dokiActor = (DokiActor) obj;
        if (!(unknownFields().equals(dokiActor.unknownFields()) && Internal.equals(this.actor, dokiActor.actor) && Internal.equals(this.icon_url, dokiActor.icon_url))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash folds unknown fields, actor and icon_url with multiplier 37, with null counting
        // as 0. The result is cached in the inherited hashCode field, and a result of exactly 0 is
        // recomputed on every call.
        int hashCode = ((((unknownFields().hashCode() * 37) + (this.actor != null ? this.actor.hashCode() : 0)) * 37) + (this.icon_url != null ? this.icon_url.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.actor != null) {
            stringBuilder.append(", actor=").append(this.actor);
        }
        if (this.icon_url != null) {
            stringBuilder.append(", icon_url=").append(this.icon_url);
        }
        // Each present field is prefixed with ", ", and replacing the first two characters swaps
        // that leading separator for the class name. With no field set, the empty buffer yields
        // "DokiActor{}".
        return stringBuilder.replace(0, 2, "DokiActor{").append('}').toString();
    }
}
