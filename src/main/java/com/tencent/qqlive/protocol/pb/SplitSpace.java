/*
 * Holds an immutable protobuf message with one string field and two 32-bit integer fields, read
 * and written through Wire. The nested adapter's encode and encodedSize walk the fields in tag
 * order and skip nulls. Decode fills a Builder tag by tag and builds when input ends. To change a
 * message, copy it with newBuilder, set fields and build again. Tags the adapter does not know are
 * kept as unknown fields and written back out.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class SplitSpace extends Message<SplitSpace, SplitSpace.Builder> {
    /**
     * The constructors hand this shared adapter to Message, so every instance encodes through it.
     */
    public static final ProtoAdapter<SplitSpace> ADAPTER = new ProtoAdapter_SplitSpace();
    /**
     * These protobuf defaults are never applied here: a field missing from the input stays null.
     */
    public static final String DEFAULT_COLOR = "";
    public static final Integer DEFAULT_HEIGHT = 0;
    public static final Integer DEFAULT_BOTTOMPADDING = 0;
    private static final long serialVersionUID = 0;

    /**
     * Each tag must match the case in decode and the tag written in encode and encodedSize.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String color;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer height;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer bottomPadding;

    public SplitSpace(String color, Integer height, Integer bottomPadding) {
        this(color, height, bottomPadding, ByteString.EMPTY);
    }

    /**
     * The ByteString carries unknown fields and counts in equals and hashCode.
     */
    public SplitSpace(String color, Integer height, Integer bottomPadding, ByteString byteString) {
        super(ADAPTER, byteString);
        this.color = color;
        this.height = height;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.color = this.color;
        builder.height = this.height;
        builder.bottomPadding = this.bottomPadding;
        // Copying unknown fields keeps them through a newBuilder-then-build round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SplitSpace)) {
            return false;
        }
        SplitSpace o = (SplitSpace) other;
        // Internal.equals treats two nulls as equal, so absent fields match each other but not a
        // set value.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.color, o.color) || !com.squareup.wire.internal.Internal.equals(this.height, o.height) || !com.squareup.wire.internal.Internal.equals(this.bottomPadding, o.bottomPadding)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // 0 marks "not yet computed", so a hash that really works out to 0 is recomputed on every
        // call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = unknownFields().hashCode();
        // Each step is result*37 plus the field's hash, with null counting as 0. With
        // unknown-field hash h, color null, height 1 and bottomPadding null, the result is
        // ((h*37+0)*37+1)*37+0.
        int hashCode = (((this.color != null ? this.color.hashCode() : 0) + (result * 37)) * 37) + (this.height != null ? this.height.hashCode() : 0);
        result = (hashCode * 37) + (this.bottomPadding != null ? this.bottomPadding.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.color != null) {
            builder.append(", color=").append(this.color);
        }
        if (this.height != null) {
            builder.append(", height=").append(this.height);
        }
        if (this.bottomPadding != null) {
            builder.append(", bottomPadding=").append(this.bottomPadding);
        }
        // Each part starts with ", ", so replacing the first two characters swaps that separator
        // for the class name. An empty builder gives "SplitSpace{}".
        return builder.replace(0, 2, "SplitSpace{").append('}').toString();
    }

    private static final class ProtoAdapter_SplitSpace extends ProtoAdapter<SplitSpace> {
        ProtoAdapter_SplitSpace() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, SplitSpace.class);
        }

        @Override
        public final int encodedSize(SplitSpace value) {
            // Must agree with encode byte for byte: same null checks, same tags. For example,
            // color "red" alone costs 5 bytes: one key byte, one length byte and three characters.
            return (value.color != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.color) : 0)
                    + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.height) : 0)
                    + (value.bottomPadding != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.bottomPadding) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, SplitSpace value) throws IOException {
            if (value.color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
            }
            if (value.height != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height);
            }
            if (value.bottomPadding != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.bottomPadding);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final SplitSpace decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the message's bytes are used up; endMessage closes the
                // read.
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    // A repeated tag overwrites the earlier value, so the last one wins.
                    case 1:
                        builder.color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.height(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.bottomPadding(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read raw for its wire type and stored, so it
                        // survives re-encoding.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final SplitSpace redact(SplitSpace value) {
            // No field is marked redacted, so only unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Decode and newBuilder fill this builder. Fields may stay null, since build checks nothing.
     */
    public static final class Builder extends Message.Builder<SplitSpace, Builder> {
        public Integer bottomPadding;
        public String color;
        public Integer height;

        public final Builder color(String color) {
            this.color = color;
            return this;
        }

        public final Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public final Builder bottomPadding(Integer bottomPadding) {
            this.bottomPadding = bottomPadding;
            return this;
        }

        @Override
        public final SplitSpace build() {
            return new SplitSpace(this.color, this.height, this.bottomPadding, super.buildUnknownFields());
        }
    }
}
