/*
 * Holds an immutable protobuf message with a string in field 1, a byte string in field 2, and any
 * unrecognised bytes, assembled through the nested Builder. The nested adapter computes the size,
 * writes and reads these two fields, filling the Builder while decoding and keeping other tags as
 * unknown fields. newBuilder gives a mutable copy for edits. Either field may be null, in which
 * case it is left out of the encoding and of toString.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class Any extends Message<Any, Any.Builder> {
    public static final ProtoAdapter<Any> ADAPTER = new ProtoAdapter_Any();
    /**
     * Only published defaults; the constructor does not apply them, so unset fields stay null
     * rather than taking these values.
     */
    public static final String DEFAULT_TYPE_URL = "";
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String type_url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final ByteString value;

    public Any(String str, ByteString byteString) {
        this(str, byteString, ByteString.EMPTY);
    }

    public Any(String str, ByteString byteString,
               ByteString byteString2) {
        // The third argument holds the unknown-field bytes; the two-argument constructor passes
        // ByteString.EMPTY, meaning there are none.
        super(ADAPTER, byteString2);
        this.type_url = str;
        this.value = byteString;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type_url = this.type_url;
        builder.value = this.value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Any)) {
            return false;
        }
        Any any = (Any) obj;
        // Both fields are compared null-safely together with the unknown fields, so a null value
        // and an empty byte string count as different.
        return unknownFields().equals(any.unknownFields()) &&
                Internal.equals(this.type_url, any.type_url) &&
                Internal.equals(this.value, any.value);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.type_url;
        int i2 = 0;
        // Folds each part with multiplier 37, (unknownHash*37 + urlHash)*37 + valueHash, with a
        // null field counting as 0; the result is then cached in the inherited field.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        ByteString byteString = this.value;
        if (byteString != null) {
            i2 = byteString.hashCode();
        }
        int i3 = hashCode2 + i2;
        this.hashCode = i3;
        return i3;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.type_url != null) {
            sb.append(", type_url=").append(this.type_url);
        }
        if (this.value != null) {
            sb.append(", value=").append(this.value);
        }
        // Drops the leading ", " of the first present part; an instance with both fields null
        // prints Any{}.
        StringBuilder replace = sb.replace(0, 2, "Any{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_Any
            extends ProtoAdapter<Any> {
        ProtoAdapter_Any() {
            super(
                    com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                    Any.class
            );
        }

        public int encodedSize(Any Any) {
            int i;
            int i2 = 0;
            if (Any.type_url != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, Any.type_url);
            } else {
                i = 0;
            }
            if (Any.value != null) {
                i2 = ProtoAdapter.BYTES.encodedSizeWithTag(2, Any.value);
            }
            // Must equal the bytes encode writes: each non-null field with its tag, plus the raw
            // unknown bytes.
            return i + i2 + Any.unknownFields().size();
        }

        public void encode(ProtoWriter writer, Any Any)
                throws IOException {
            if (Any.type_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        Any.type_url);
            }
            if (Any.value != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2,
                        Any.value);
            }
            writer.writeBytes(Any.unknownFields());
        }

        public Any decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message; endMessage is called before building so the
                // reader closes the nesting that beginMessage opened.
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.type_url(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 2) {
                    // Any tag that is neither 1 nor 2 lands here and is kept as an unknown field,
                    // read with the raw adapter for its wire encoding.
                    com.squareup.wire.FieldEncoding peekFieldEncoding =
                            reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag,
                            peekFieldEncoding,
                            peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 or 2 appears more than once, the last occurrence wins, because the
                    // builder setter overwrites the earlier value.
                    builder.value(ProtoAdapter.BYTES.decode(reader));
                }
            }
        }

        public Any redact(Any Any) {
            // Redaction keeps both fields and only discards unknown fields.
            Builder newBuilder = Any.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<Any, Builder> {
        public String type_url;
        public ByteString value;

        public Builder type_url(String str) {
            this.type_url = str;
            return this;
        }

        public Builder value(ByteString byteString) {
            this.value = byteString;
            return this;
        }

        public Any build() {
            return new Any(this.type_url, this.value, super.buildUnknownFields());
        }
    }
}
