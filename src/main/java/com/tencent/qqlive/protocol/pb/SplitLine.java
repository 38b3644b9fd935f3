/*
 * Defines a Wire protocol-buffer message with one optional string field, placeholder_str, under
 * tag 1. Builder sets that field and build() creates the immutable message. ADAPTER measures,
 * writes, reads and redacts it, keeping unrecognized fields as raw bytes that are written back on
 * encoding and compared in equals.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SplitLine extends Message<SplitLine, SplitLine.Builder> {
    public static final ProtoAdapter<SplitLine> ADAPTER = new ProtoAdapter_SplitLine();
    /**
     * Neither build() nor decode applies this default, so an unset field stays null.
     */
    public static final String DEFAULT_PLACEHOLDER_STR = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String placeholder_str;

    public static final class Builder extends com.squareup.wire.Message.Builder<SplitLine, Builder> {
        public String placeholder_str;

        public Builder placeholder_str(String str) {
            this.placeholder_str = str;
            return this;
        }

        public SplitLine build() {
            return new SplitLine(this.placeholder_str, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SplitLine extends ProtoAdapter<SplitLine> {
        ProtoAdapter_SplitLine() {
            super(FieldEncoding.LENGTH_DELIMITED, SplitLine.class);
        }

        /**
         * The size is the tagged string's size, or 0 when the string is null, plus the raw length
         * of the unknown bytes. It must match what encode writes.
         */
        public int encodedSize(SplitLine splitLine) {
            return (splitLine.placeholder_str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, splitLine.placeholder_str) : 0) + splitLine.unknownFields().size();
        }

        /**
         * A null string writes no tag at all, so after decoding, a field that was null is still
         * null.
         */
        public void encode(ProtoWriter writer, SplitLine splitLine) throws IOException {
            if (splitLine.placeholder_str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, splitLine.placeholder_str);
            }
            writer.writeBytes(splitLine.unknownFields());
        }

        public SplitLine decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A return of -1 means this message's bytes are finished. endMessage then closes
                // the section opened by beginMessage.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last string wins.
                        builder.placeholder_str(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and saved, so encode can copy it back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Only the unknown fields are removed, and the string is kept as it is.
         */
        public SplitLine redact(SplitLine splitLine) {
            Builder newBuilder = splitLine.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public SplitLine(String str) {
        this(str, ByteString.EMPTY);
    }

    /**
     * The second argument holds any unknown fields. The one-argument constructor passes
     * ByteString.EMPTY here.
     */
    public SplitLine(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.placeholder_str = str;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.placeholder_str = this.placeholder_str;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SplitLine)) {
            return false;
        }
        SplitLine splitLine = (SplitLine) obj;
        // Besides the string, both messages' unknown bytes must be equal too.
        if (!(unknownFields().equals(splitLine.unknownFields()) && Internal.equals(this.placeholder_str, splitLine.placeholder_str))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not computed yet. It is
        // unknownFields hash times 37 plus the string's hash, with a null string counting as 0.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        hashCode = (unknownFields().hashCode() * 37) + (this.placeholder_str != null ? this.placeholder_str.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.placeholder_str != null) {
            stringBuilder.append(", placeholder_str=").append(this.placeholder_str);
        }
        // replace(0, 2, ...) overwrites the leading comma and space. With placeholder_str set to
        // "x" the result is SplitLine{placeholder_str=x}, and with it null the result is
        // SplitLine{}.
        return stringBuilder.replace(0, 2, "SplitLine{").append('}').toString();
    }
}
