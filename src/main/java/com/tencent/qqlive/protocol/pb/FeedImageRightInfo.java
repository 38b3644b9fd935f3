/*
 * Pairs a feed entry's base info with a single poster as an immutable Wire protobuf message, and
 * both fields are optional. Instances are made by the constructors or by Builder.build(), and
 * newBuilder() reverses that by loading the fields and unknown bytes into a new Builder. The
 * private adapter writes tag 1, tag 2 and then retained unknown bytes. It reads tags back into a
 * Builder until the message's bytes run out, and redact produces a copy whose nested messages are
 * redacted and whose unknown fields are removed.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class FeedImageRightInfo extends Message<FeedImageRightInfo, FeedImageRightInfo.Builder> {
    /**
     * Every constructor call hands this adapter to the superclass, which lets the message encode
     * itself through it.
     */
    public static final ProtoAdapter<FeedImageRightInfo> ADAPTER = new ProtoAdapter_FeedImageRightInfo();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.FeedBaseInfo#ADAPTER")
    public final FeedBaseInfo baseInfo;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;

    public FeedImageRightInfo(FeedBaseInfo feedBaseInfo, Poster poster) {
        this(feedBaseInfo, poster, ByteString.EMPTY);
    }

    /**
     * byteString keeps the bytes of unrecognised tags, so re-encoding a decoded message reproduces
     * them. build() passes in whatever the builder collected.
     */
    public FeedImageRightInfo(FeedBaseInfo feedBaseInfo, Poster poster, ByteString byteString) {
        super(ADAPTER, byteString);
        this.baseInfo = feedBaseInfo;
        this.poster = poster;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.baseInfo = this.baseInfo;
        builder.poster = this.poster;
        // Carrying unknown fields into the builder keeps them through a newBuilder().build() round
        // trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedImageRightInfo)) {
            return false;
        }
        FeedImageRightInfo feedImageRightInfo = (FeedImageRightInfo) obj;
        // Messages differing only in unrecognised tags compare unequal, because unknown fields are
        // checked first. Internal.equals counts two nulls as equal.
        return unknownFields().equals(feedImageRightInfo.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.baseInfo, feedImageRightInfo.baseInfo) && com.squareup.wire.internal.Internal.equals(this.poster, feedImageRightInfo.poster);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // hash that truly evaluates to 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Example: an unknown-field hash of 2 with a baseInfo hash of 5 and no poster gives
        // ((2*37)+5)*37+0 = 2923. Overflow wraps silently.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.baseInfo != null ? this.baseInfo.hashCode() : 0)) * 37) + (this.poster != null ? this.poster.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.baseInfo != null) {
            sb.append(", baseInfo=").append(this.baseInfo);
        }
        if (this.poster != null) {
            sb.append(", poster=").append(this.poster);
        }
        // Present fields are each appended with a leading ", ", and replace turns those first two
        // characters into the class prefix. With only poster set, ", poster=P" becomes
        // "FeedImageRightInfo{poster=P}", and with nothing set the result is
        // "FeedImageRightInfo{}".
        return sb.replace(0, 2, "FeedImageRightInfo{").append('}').toString();
    }

    /**
     * The public fields are written directly by newBuilder and redact. The setters accept null and
     * only return this for chaining.
     */
    public static final class Builder extends Message.Builder<FeedImageRightInfo, Builder> {
        public FeedBaseInfo baseInfo;
        public Poster poster;

        public Builder baseInfo(FeedBaseInfo feedBaseInfo) {
            this.baseInfo = feedBaseInfo;
            return this;
        }

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public FeedImageRightInfo build() {
            // Unknown fields collected on the builder become the message's ByteString here.
            return new FeedImageRightInfo(this.baseInfo, this.poster, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FeedImageRightInfo extends ProtoAdapter<FeedImageRightInfo> {
        ProtoAdapter_FeedImageRightInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedImageRightInfo.class);
        }

        /**
         * Has to match encode byte for byte. A null field contributes 0, a present one contributes
         * its tag, length prefix and body, and the unknown bytes are added at raw size.
         */
        public int encodedSize(FeedImageRightInfo feedImageRightInfo) {
            int i;
            int i2 = 0;
            if (feedImageRightInfo.baseInfo != null) {
                i = FeedBaseInfo.ADAPTER.encodedSizeWithTag(1, feedImageRightInfo.baseInfo);
            } else {
                i = 0;
            }
            if (feedImageRightInfo.poster != null) {
                i2 = Poster.ADAPTER.encodedSizeWithTag(2, feedImageRightInfo.poster);
            }
            return i + i2 + feedImageRightInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, FeedImageRightInfo feedImageRightInfo) throws IOException {
            if (feedImageRightInfo.baseInfo != null) {
                FeedBaseInfo.ADAPTER.encodeWithTag(protoWriter, 1, feedImageRightInfo.baseInfo);
            }
            if (feedImageRightInfo.poster != null) {
                Poster.ADAPTER.encodeWithTag(protoWriter, 2, feedImageRightInfo.poster);
            }
            // Unknown bytes are appended after the known tags, in the form decode stored them.
            protoWriter.writeBytes(feedImageRightInfo.unknownFields());
        }

        public FeedImageRightInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // A return of -1 marks the end of this message's bytes, as bounded by
                // beginMessage.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.baseInfo(FeedBaseInfo.ADAPTER.decode(protoReader));
                            break;
                        case 2:
                            // When tag 2 repeats, the poster decoded last wins, since the setter
                            // replaces the value.
                            builder.poster(Poster.ADAPTER.decode(protoReader));
                            break;
                        default:
                            // Any unrecognised tag is decoded with the raw adapter for its wire
                            // encoding and kept, so that encode emits it again.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    // Closes the scope opened by beginMessage, restoring the reader's outer limit
                    // before building.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public FeedImageRightInfo redact(FeedImageRightInfo feedImageRightInfo) {
            // Operates on a builder copy so the input is not altered. Each present nested message
            // goes through its own adapter's redact, and all unknown fields are cleared.
            Builder newBuilder = feedImageRightInfo.newBuilder();
            if (newBuilder.baseInfo != null) {
                newBuilder.baseInfo = FeedBaseInfo.ADAPTER.redact(newBuilder.baseInfo);
            }
            if (newBuilder.poster != null) {
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
