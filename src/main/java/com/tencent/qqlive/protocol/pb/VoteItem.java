/*
 * Immutable protobuf message pairing an optional nested Actor at tag 1 with an optional signed
 * percentage at tag 2, plus unrecognised fields kept as raw bytes. Its adapter encodes present
 * fields in tag order with the unknown bytes last. It decodes by looping over tags into a Builder
 * until the reader signals the end of the message. A Builder, fresh or from newBuilder, is the way
 * to produce a modified copy.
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

public final class VoteItem extends Message<VoteItem, VoteItem.Builder> {
    public static final ProtoAdapter<VoteItem> ADAPTER = new ProtoAdapter_VoteItem();
    /**
     * Default for vote_percent. An absent tag 2 still decodes as null, not 0.
     */
    public static final Integer DEFAULT_VOTE_PERCENT = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.tencent.qqlive.protocol.pb.Actor#ADAPTER", tag = 1)
    public final Actor actor;
    /**
     * INT32 is signed, and nothing in the class limits vote_percent to 0 to 100, so any int value
     * round-trips.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer vote_percent;

    public VoteItem(Actor actor, Integer vote_percent) {
        this(actor, vote_percent, ByteString.EMPTY);
    }

    /**
     * Constructor used by build and therefore by decode. unknownFields carries fields this class
     * does not model.
     */
    public VoteItem(Actor actor, Integer vote_percent, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.actor = actor;
        this.vote_percent = vote_percent;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.actor = this.actor;
        builder.vote_percent = this.vote_percent;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VoteItem)) {
            return false;
        }
        VoteItem o = (VoteItem) other;
        // Actor equality is delegated to Actor's own equals, and the unknown bytes also take part.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.actor, o.actor) || !Internal.equals(this.vote_percent, o.vote_percent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A zero cache means not computed. A hash that really is 0 is recomputed each call, with
        // the same result.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((unknownFields().hashCode() * 37) + (this.actor != null ? this.actor.hashCode() : 0)) * 37) + (this.vote_percent != null ? this.vote_percent.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.actor != null) {
            builder.append(", actor=");
            builder.append(this.actor);
        }
        if (this.vote_percent != null) {
            builder.append(", vote_percent=");
            builder.append(this.vote_percent);
        }
        // With neither field set the output is "VoteItem{}". With only vote_percent 40 it is
        // "VoteItem{vote_percent=40}".
        StringBuilder replace = builder.replace(0, 2, "VoteItem{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<VoteItem, Builder> {
        public Actor actor;
        public Integer vote_percent;

        public Builder actor(Actor actor) {
            this.actor = actor;
            return this;
        }

        public Builder vote_percent(Integer vote_percent) {
            this.vote_percent = vote_percent;
            return this;
        }

        @Override
        public VoteItem build() {
            return new VoteItem(this.actor, this.vote_percent, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VoteItem extends ProtoAdapter<VoteItem> {
        ProtoAdapter_VoteItem() {
            super(FieldEncoding.LENGTH_DELIMITED, VoteItem.class);
        }

        @Override
        public int encodedSize(VoteItem value) {
            // A negative vote_percent costs ten varint bytes because INT32 sign-extends to 64
            // bits. -1 with its tag 2 key adds eleven bytes in all.
            return (value.actor != null ? Actor.ADAPTER.encodedSizeWithTag(1, value.actor) : 0) + (value.vote_percent != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.vote_percent) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VoteItem value) throws IOException {
            if (value.actor != null) {
                Actor.ADAPTER.encodeWithTag(writer, 1, value.actor);
            }
            if (value.vote_percent != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.vote_percent);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VoteItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.actor(Actor.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // If tag 2 appears twice, the later value overrides the earlier one.
                            builder.vote_percent(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            // Unrecognised tags such as 3 are kept with their wire type, so a
                            // later encode writes them back after the known fields.
                            builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public VoteItem redact(VoteItem value) {
            Builder builder = value.newBuilder();
            // The nested Actor is redacted by its own adapter. vote_percent is kept unchanged, and
            // the unknown bytes are then dropped.
            if (builder.actor != null) {
                builder.actor = Actor.ADAPTER.redact(builder.actor);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
