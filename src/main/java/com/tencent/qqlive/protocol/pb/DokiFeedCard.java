/*
 * Defines an immutable protobuf message on the Wire runtime that groups an Actor, two Button
 * values, a MediaContentInfo and a nested DokiActor, each optional, under tags 1 to 5. The Builder
 * or the constructors create instances. The nested ProtoAdapter writes the fields in tag order,
 * reads them back in any order, and builds redacted copies by redacting each present nested value.
 * Tags outside 1 to 5 survive decoding as raw unknown fields and are written back last. The
 * field-4 payload is handled by DokiActor's own adapter, so any unknown fields inside a DokiActor
 * travel within this card too.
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

public final class DokiFeedCard extends Message<DokiFeedCard, DokiFeedCard.Builder> {
    public static final ProtoAdapter<DokiFeedCard> ADAPTER = new ProtoAdapter_DokiFeedCard();
    private static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order. The order encode writes in and the order of the
     * constructor's arguments both follow tags 1 to 5.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.Actor#ADAPTER")
    public final Actor actor;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.DokiActor#ADAPTER")
    public final DokiActor doki_actor;
    /**
     * Both action bars use the Button adapter and differ only by tag, 2 here and 5 for
     * right_action_bar. Swapping the tags would silently swap the two buttons in decoded data.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")
    public final Button join_action_bar;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.MediaContentInfo#ADAPTER")
    public final MediaContentInfo media_content_info;
    @WireField(tag = 5, adapter = "com.tencent.qqlive.protocol.pb.Button#ADAPTER")
    public final Button right_action_bar;

    /**
     * Every field may stay null, and each setter returns the builder so calls chain. build()
     * passes the values in tag order to the full constructor together with the collected unknown
     * fields.
     */
    public static final class Builder extends Message.Builder<DokiFeedCard, Builder> {
        public Actor actor;
        public DokiActor doki_actor;
        public Button join_action_bar;
        public MediaContentInfo media_content_info;
        public Button right_action_bar;

        public Builder actor(Actor actor) {
            this.actor = actor;
            return this;
        }

        public Builder join_action_bar(Button button) {
            this.join_action_bar = button;
            return this;
        }

        public Builder media_content_info(MediaContentInfo mediaContentInfo) {
            this.media_content_info = mediaContentInfo;
            return this;
        }

        public Builder doki_actor(DokiActor dokiActor) {
            this.doki_actor = dokiActor;
            return this;
        }

        public Builder right_action_bar(Button button) {
            this.right_action_bar = button;
            return this;
        }

        @Override
        public DokiFeedCard build() {
            return new DokiFeedCard(this.actor, this.join_action_bar, this.media_content_info, this.doki_actor, this.right_action_bar, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DokiFeedCard extends ProtoAdapter<DokiFeedCard> {
        ProtoAdapter_DokiFeedCard() {
            super(FieldEncoding.LENGTH_DELIMITED, DokiFeedCard.class);
        }

        @Override
        public int encodedSize(DokiFeedCard dokiFeedCard) {
            int i = 0;
            // Fields 1 to 3 are summed here and field 4 in i, but the total is the plain sum over
            // each present field of key, length prefix and payload. Tags 1 to 5 each need a
            // one-byte key, so a nested value that encodes to 10 bytes costs 1 + 1 + 10 = 12. A
            // null field adds 0.
            int encodedSizeWithTag = (dokiFeedCard.actor != null ? Actor.ADAPTER.encodedSizeWithTag(1, dokiFeedCard.actor) : 0) + ((dokiFeedCard.join_action_bar != null ? Button.ADAPTER.encodedSizeWithTag(2, dokiFeedCard.join_action_bar) : 0) + (dokiFeedCard.media_content_info != null ? MediaContentInfo.ADAPTER.encodedSizeWithTag(3, dokiFeedCard.media_content_info) : 0));
            if (dokiFeedCard.doki_actor != null) {
                i = DokiActor.ADAPTER.encodedSizeWithTag(4, dokiFeedCard.doki_actor);
            }
            // right_action_bar and the raw unknown bytes are added last. The sum must equal what
            // encode writes, because Wire uses it as the length prefix when this card is nested in
            // another message.
            return (encodedSizeWithTag + i) + (dokiFeedCard.right_action_bar != null ? Button.ADAPTER.encodedSizeWithTag(5, dokiFeedCard.right_action_bar) : 0) + dokiFeedCard.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DokiFeedCard dokiFeedCard) throws IOException {
            // Fields are written in ascending tag order from 1 to 5, and only when non-null,
            // mirroring encodedSize check for check.
            if (dokiFeedCard.actor != null) {
                Actor.ADAPTER.encodeWithTag(writer, 1, dokiFeedCard.actor);
            }
            if (dokiFeedCard.join_action_bar != null) {
                Button.ADAPTER.encodeWithTag(writer, 2, dokiFeedCard.join_action_bar);
            }
            if (dokiFeedCard.media_content_info != null) {
                MediaContentInfo.ADAPTER.encodeWithTag(writer, 3, dokiFeedCard.media_content_info);
            }
            if (dokiFeedCard.doki_actor != null) {
                DokiActor.ADAPTER.encodeWithTag(writer, 4, dokiFeedCard.doki_actor);
            }
            if (dokiFeedCard.right_action_bar != null) {
                Button.ADAPTER.encodeWithTag(writer, 5, dokiFeedCard.right_action_bar);
            }
            writer.writeBytes(dokiFeedCard.unknownFields());
        }

        @Override
        public DokiFeedCard decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // Tags are read until nextTag reports -1. Fields may arrive in any order, and a
                // repeated tag replaces the earlier value through its setter.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.actor(Actor.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.join_action_bar(Button.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.media_content_info(MediaContentInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            // The nested DokiActor is decoded by its own adapter, which keeps that
                            // value's unknown fields inside it rather than in this card.
                            builder.doki_actor(DokiActor.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.right_action_bar(Button.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // peekFieldEncoding gives the wire type of the unread value, so the
                            // matching raw adapter consumes exactly that value before the loop
                            // continues.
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
        public DokiFeedCard redact(DokiFeedCard dokiFeedCard) {
            // newBuilder shares the same nested objects, so each present one is replaced with a
            // redacted copy rather than modified.
            Builder newBuilder = dokiFeedCard.newBuilder();
            if (newBuilder.actor != null) {
                newBuilder.actor = Actor.ADAPTER.redact(newBuilder.actor);
            }
            if (newBuilder.join_action_bar != null) {
                newBuilder.join_action_bar = Button.ADAPTER.redact(newBuilder.join_action_bar);
            }
            if (newBuilder.media_content_info != null) {
                newBuilder.media_content_info = MediaContentInfo.ADAPTER.redact(newBuilder.media_content_info);
            }
            if (newBuilder.doki_actor != null) {
                newBuilder.doki_actor = DokiActor.ADAPTER.redact(newBuilder.doki_actor);
            }
            if (newBuilder.right_action_bar != null) {
                newBuilder.right_action_bar = Button.ADAPTER.redact(newBuilder.right_action_bar);
            }
            // The card's own unknown fields are dropped, and DokiActor.ADAPTER.redact likewise
            // clears those of the nested DokiActor.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * This form records no unknown fields.
     */
    public DokiFeedCard(Actor actor, Button join_action_bar, MediaContentInfo mediaContentInfo, DokiActor dokiActor, Button right_action_bar) {
        this(actor, join_action_bar, mediaContentInfo, dokiActor, right_action_bar, ByteString.EMPTY);
    }

    public DokiFeedCard(Actor actor, Button join_action_bar, MediaContentInfo mediaContentInfo, DokiActor dokiActor, Button right_action_bar, ByteString byteString) {
        super(ADAPTER, byteString);
        this.actor = actor;
        this.join_action_bar = join_action_bar;
        this.media_content_info = mediaContentInfo;
        this.doki_actor = dokiActor;
        this.right_action_bar = right_action_bar;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.actor = this.actor;
        builder.join_action_bar = this.join_action_bar;
        builder.media_content_info = this.media_content_info;
        builder.doki_actor = this.doki_actor;
        builder.right_action_bar = this.right_action_bar;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DokiFeedCard)) {
            return false;
        }
        DokiFeedCard dokiFeedCard = (DokiFeedCard) obj;
        // Unknown-field bytes are compared first, then each of the five fields with the null-safe
        // Internal.equals. Two cards with null in the same slot are equal on that slot.
        if (!(unknownFields().equals(dokiFeedCard.unknownFields()) && Internal.equals(this.actor, dokiFeedCard.actor) && Internal.equals(this.join_action_bar, dokiFeedCard.join_action_bar) && Internal.equals(this.media_content_info, dokiFeedCard.media_content_info) && Internal.equals(this.doki_actor, dokiFeedCard.doki_actor) && Internal.equals(this.right_action_bar, dokiFeedCard.right_action_bar))) {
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
        // The hash folds unknown fields, then fields 1 to 5 in tag order, with multiplier 37 and
        // null counting as 0. The result is cached in the inherited hashCode field, and a result
        // of 0 is recomputed on each call.
        int hashCode = ((((((((((unknownFields().hashCode() * 37) + (this.actor != null ? this.actor.hashCode() : 0)) * 37) + (this.join_action_bar != null ? this.join_action_bar.hashCode() : 0)) * 37) + (this.media_content_info != null ? this.media_content_info.hashCode() : 0)) * 37) + (this.doki_actor != null ? this.doki_actor.hashCode() : 0)) * 37) + (this.right_action_bar != null ? this.right_action_bar.hashCode() : 0));
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.actor != null) {
            stringBuilder.append(", actor=").append(this.actor);
        }
        if (this.join_action_bar != null) {
            stringBuilder.append(", join_action_bar=").append(this.join_action_bar);
        }
        if (this.media_content_info != null) {
            stringBuilder.append(", media_content_info=").append(this.media_content_info);
        }
        if (this.doki_actor != null) {
            stringBuilder.append(", doki_actor=").append(this.doki_actor);
        }
        if (this.right_action_bar != null) {
            stringBuilder.append(", right_action_bar=").append(this.right_action_bar);
        }
        // Only non-null fields appear, and the first one's leading ", " is replaced by the class
        // prefix. A card with no fields prints as "DokiFeedCard{}".
        return stringBuilder.replace(0, 2, "DokiFeedCard{").append('}').toString();
    }
}
