/*
 * Defines an immutable protobuf message holding one optional string, url, with a Wire adapter for
 * reading and writing it. decode collects tag 1 into a Builder and keeps any other tag as an
 * unknown field. encode writes url and then those unknown fields. equals and hashCode compare and
 * combine url with the unknown fields, and toString prints only url.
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

public final class Action extends Message<Action, Action.Builder> {
    public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_URL = "";
    /**
     * Tag 1, length-delimited UTF-8. A null value is absent on the wire, while an empty string is
     * still written.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public static final class Builder extends Message.Builder<Action, Builder> {
        public String url;

        @Override
        public Action build() {
            // The unknown fields gathered by the builder travel with the new message.
            return new Action(this.url, super.buildUnknownFields());
        }

        public Builder url(String str) {
            this.url = str;
            return this;
        }
    }

    private static final class ProtoAdapter_Action extends ProtoAdapter<Action> {
        ProtoAdapter_Action() {
            super(FieldEncoding.LENGTH_DELIMITED, Action.class);
        }

        @Override
        public Action decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // endMessage must get this token back after nextTag signals the end of the message
            // with -1.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // An unrecognised tag is decoded with the raw adapter for its wire type and
                    // stored, so encode can reproduce it.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // When tag 1 repeats, the last value replaces the earlier ones.
                    builder.url(STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Action action) throws IOException {
            String str = action.url;
            if (str != null) {
                // The key byte is 0x0A (tag 1, wire type 2), followed by the byte length and the
                // UTF-8 bytes. "ab" therefore takes four bytes.
                STRING.encodeWithTag(writer, 1, str);
            }
            writer.writeBytes(action.unknownFields());
        }

        @Override
        public int encodedSize(Action action) {
            String str = action.url;
            // This must equal what encode writes. "ab" with no unknown fields gives 4.
            return (str != null ? STRING.encodedSizeWithTag(1, str) : 0) + action.unknownFields().size();
        }

        @Override
        public Action redact(Action action) {
            Builder newBuilder = action.newBuilder();
            // Only the unknown fields are removed, so url survives redaction.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public Action(String str) {
        this(str, ByteString.EMPTY);
    }

    public Action(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.url = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Action)) {
            return false;
        }
        Action action = (Action) obj;
        // Messages with equal url but different unknown fields compare unequal.
        if (unknownFields().equals(action.unknownFields()) && Internal.equals(this.url, action.url)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // A stored 0 means the hash is not cached, so a real hash of 0 is recomputed each call.
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.url != null ? this.url.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.url != null) {
            stringBuilder.append(", url=");
            stringBuilder.append(this.url);
        }
        // Swapping the leading ", " for the prefix gives "Action{url=x}". When url is null the
        // output is "Action{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "Action{");
        replace.append('}');
        return replace.toString();
    }
}
