/*
 * Holds two optional protobuf string fields, tags 1 and 2, as an immutable Wire message. Values
 * are set on the Builder and fixed by build(), and newBuilder() copies them back for editing. The
 * nested adapter computes the size of the wire form, writes it and reads it back. Tags it does not
 * declare are kept as unknown-field bytes, so a decode followed by an encode passes them through.
 * equals and hashCode compare those unknown bytes as well as both strings, and hashCode caches its
 * result.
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

public final class OutWebSourceList extends Message<OutWebSourceList, OutWebSourceList.Builder> {
    /**
     * The constructor passes this adapter to the Message superclass, so every instance encodes
     * through it.
     */
    public static final ProtoAdapter<OutWebSourceList> ADAPTER = new ProtoAdapter_OutWebSourceList();
    public static final String DEFAULT_OUT_WEB_KEY = "";
    public static final String DEFAULT_SOURCE_NAMES = "";
    private static final long serialVersionUID = 0;
    /**
     * Null means the field is absent: encode skips it and encodedSize counts it as zero bytes.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String out_web_key;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String source_names;

    public static final class Builder extends Message.Builder<OutWebSourceList, Builder> {
        public String out_web_key;
        public String source_names;

        public Builder out_web_key(String out_web_key) {
            this.out_web_key = out_web_key;
            return this;
        }

        public Builder source_names(String source_names) {
            this.source_names = source_names;
            return this;
        }

        /**
         * buildUnknownFields collects the bytes added through addUnknownField, so unknown tags
         * read by decode reach the new message.
         */
        public OutWebSourceList build() {
            return new OutWebSourceList(this.out_web_key, this.source_names, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OutWebSourceList extends ProtoAdapter<OutWebSourceList> {
        ProtoAdapter_OutWebSourceList() {
            super(FieldEncoding.LENGTH_DELIMITED, OutWebSourceList.class);
        }

        public int encodedSize(OutWebSourceList value) {
            // Each non-null string costs one tag byte, a varint length and its UTF-8 bytes. For
            // out_web_key "abc" and a null source_names that is 1 + 1 + 3 = 5, plus the unknown
            // bytes.
            return ((value.out_web_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.out_web_key) : 0) + (value.source_names != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_names) : 0)) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OutWebSourceList value) throws IOException {
            if (value.out_web_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.out_web_key);
            }
            if (value.source_names != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_names);
            }
            // Unknown bytes are written after the known tags, and encodedSize must count the same
            // three parts that encode writes.
            writer.writeBytes(value.unknownFields());
        }

        public OutWebSourceList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the message's bytes are used up, and that is the only
                // way out of the loop.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.out_web_key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.source_names(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any other tag is read raw with its own wire encoding and stored, so
                            // fields this class does not declare survive a decode and re-encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // endMessage must be given the token from beginMessage before the builder is
                    // built.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public OutWebSourceList redact(OutWebSourceList value) {
            // Neither string is marked redacted, so only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public OutWebSourceList(String out_web_key, String source_names) {
        // A message made with this constructor carries no unknown fields.
        this(out_web_key, source_names, ByteString.EMPTY);
    }

    public OutWebSourceList(String out_web_key, String source_names, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.out_web_key = out_web_key;
        this.source_names = source_names;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.out_web_key = this.out_web_key;
        builder.source_names = this.source_names;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof OutWebSourceList)) {
            return false;
        }
        OutWebSourceList o = (OutWebSourceList) other;
        // Internal.equals counts two nulls as equal, so an absent field matches only another
        // absent field.
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.out_web_key, o.out_web_key) && com.squareup.wire.internal.Internal.equals(this.source_names, o.source_names))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // The hashCode field inherited from Message caches the result. A value of 0 means not yet
        // computed, so a hash that really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Worked: with unknown-field hash h, out_web_key hash a and a null source_names, the
        // result is (h*37 + a)*37 + 0.
        int hashCode = unknownFields().hashCode() * 37;
        if (this.out_web_key != null) {
            i = this.out_web_key.hashCode();
        } else {
            i = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.source_names != null) {
            i = this.source_names.hashCode();
        } else {
            i = 0;
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.out_web_key != null) {
            builder.append(", out_web_key=").append(this.out_web_key);
        }
        if (this.source_names != null) {
            builder.append(", source_names=").append(this.source_names);
        }
        // Each appended part starts with ", ", and replace swaps those first two characters for
        // the class name and a brace. Only out_web_key "k" gives OutWebSourceList{out_web_key=k},
        // and no fields gives OutWebSourceList{}.
        return builder.replace(0, 2, "OutWebSourceList{").append('}').toString();
    }
}
