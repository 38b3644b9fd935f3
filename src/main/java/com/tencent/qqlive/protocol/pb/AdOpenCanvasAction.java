/*
 * Defines an immutable Wire protobuf message carrying two optional URL strings: vertical under tag
 * 1 and horizontal under tag 2. The nested adapter reads wire bytes into a Builder and then into a
 * message, and writes messages back out. newBuilder and the Builder move values and unrecognised
 * fields between copies. Unknown fields are kept as raw bytes, written again on encode, and
 * included in equality and hashing.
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

public final class AdOpenCanvasAction extends Message<AdOpenCanvasAction, AdOpenCanvasAction.Builder> {
    public static final ProtoAdapter<AdOpenCanvasAction> ADAPTER = new ProtoAdapter_AdOpenCanvasAction();
    public static final String DEFAULT_HORIZONTAL_URL = "";
    public static final String DEFAULT_VERTICAL_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String horizontal_url;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vertical_url;

    private static final class ProtoAdapter_AdOpenCanvasAction extends ProtoAdapter<AdOpenCanvasAction> {
        public AdOpenCanvasAction decode(ProtoReader protoReader) throws IOException {
            long j;
            Builder builder = new Builder();
            // The token from beginMessage is passed back to endMessage after the loop, so the
            // reader can leave this message's bounds.
            j = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 marks the end of this message. Fields never seen stay null, and a
                // repeated tag overwrites the earlier value.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.vertical_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.horizontal_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept as an unknown field, so it survives a decode and re-encode.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(j);
            return builder.build();
        }

        ProtoAdapter_AdOpenCanvasAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdOpenCanvasAction.class);
        }

        /**
         * Writes tag 1 before tag 2 whatever the declaration order, skips null fields, and appends
         * stored unknown bytes last.
         */
        public void encode(ProtoWriter protoWriter, AdOpenCanvasAction adOpenCanvasAction) throws IOException {
            if (adOpenCanvasAction.vertical_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, adOpenCanvasAction.vertical_url);
            }
            if (adOpenCanvasAction.horizontal_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, adOpenCanvasAction.horizontal_url);
            }
            protoWriter.writeBytes(adOpenCanvasAction.unknownFields());
        }

        /**
         * Must match encode exactly: each non-null field counts its tag and length-prefixed
         * string, and unknown bytes add their raw length.
         */
        public int encodedSize(AdOpenCanvasAction adOpenCanvasAction) {
            int encodedSizeWithTag = (adOpenCanvasAction.vertical_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, adOpenCanvasAction.vertical_url) : 0) + (adOpenCanvasAction.horizontal_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, adOpenCanvasAction.horizontal_url) : 0);
            return encodedSizeWithTag + adOpenCanvasAction.unknownFields().size();
        }

        /**
         * Only unknown fields are dropped; both URLs are copied unchanged.
         */
        public AdOpenCanvasAction redact(AdOpenCanvasAction adOpenCanvasAction) {
            Builder newBuilder = adOpenCanvasAction.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdOpenCanvasAction, Builder> {
        public String horizontal_url;
        public String vertical_url;

        public Builder vertical_url(String str) {
            this.vertical_url = str;
            return this;
        }

        public Builder horizontal_url(String str) {
            this.horizontal_url = str;
            return this;
        }

        /**
         * Nulls pass straight through, so an untouched Builder yields a message with both URLs
         * null.
         */
        public AdOpenCanvasAction build() {
            return new AdOpenCanvasAction(this.vertical_url, this.horizontal_url, super.buildUnknownFields());
        }
    }

    /**
     * Takes vertical first and horizontal second, following tag order; unknown fields start empty.
     */
    public AdOpenCanvasAction(String str, String str2) {
        this(str, str2, ByteString.EMPTY);
    }

    public AdOpenCanvasAction(String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.vertical_url = str;
        this.horizontal_url = str2;
    }

    /**
     * Copies both URLs and the unknown fields, so building at once gives a message equal to this
     * one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vertical_url = this.vertical_url;
        builder.horizontal_url = this.horizontal_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdOpenCanvasAction)) {
            return false;
        }
        AdOpenCanvasAction adOpenCanvasAction = (AdOpenCanvasAction) obj;
        // Messages with the same URLs but different unrecognised bytes are not equal;
        // Internal.equals treats two nulls as equal.
        if (unknownFields().equals(adOpenCanvasAction.unknownFields()) && Internal.equals(this.vertical_url, adOpenCanvasAction.vertical_url) && Internal.equals(this.horizontal_url, adOpenCanvasAction.horizontal_url)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // A cached nonzero value is returned at once; a hash that comes out as zero is recomputed
        // on every call.
        if (i2 != 0) {
            return i2;
        }
        // With unknown-field hash u, vertical hash v and horizontal hash h, the result is (u*37 +
        // v)*37 + h. A null field adds 0, and overflow wraps as int arithmetic does.
        i2 = ((unknownFields().hashCode() * 37) + (this.vertical_url != null ? this.vertical_url.hashCode() : 0)) * 37;
        if (this.horizontal_url != null) {
            i = this.horizontal_url.hashCode();
        }
        i2 += i;
        this.hashCode = i2;
        return i2;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.vertical_url != null) {
            stringBuilder.append(", vertical_url=").append(this.vertical_url);
        }
        if (this.horizontal_url != null) {
            stringBuilder.append(", horizontal_url=").append(this.horizontal_url);
        }
        // Each present field starts with ", ", and replace swaps that first pair of characters for
        // the class name and brace. With both fields null the builder is empty, replace clamps its
        // end to the length, and the result is the name with empty braces.
        return stringBuilder.replace(0, 2, "AdOpenCanvasAction{").append('}').toString();
    }
}
