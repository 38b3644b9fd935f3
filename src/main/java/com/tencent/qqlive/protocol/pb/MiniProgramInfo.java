/*
 * Immutable protobuf message with two optional strings, program_name (tag 1) and path (tag 2).
 * Builder gathers values and unknown fields, and build freezes them into a message.
 * ProtoAdapter_MiniProgramInfo decodes bytes into a Builder and encodes a message back, writing
 * only non-null fields and then the preserved unknown-field bytes.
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

public final class MiniProgramInfo extends Message<MiniProgramInfo, MiniProgramInfo.Builder> {
    public static final ProtoAdapter<MiniProgramInfo> ADAPTER = new ProtoAdapter_MiniProgramInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for reference only; a missing field is left null, not replaced by these.
     */
    public static final String DEFAULT_PATH = "";

    public static final String DEFAULT_PROGRAM_NAME = "";

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String path;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String program_name;

    /**
     * Arguments are program_name then path, and either may be null; the message starts with no
     * unknown fields.
     */
    public MiniProgramInfo(String str, String str2) {
        this(str, str2, ByteString.EMPTY);
    }

    public MiniProgramInfo(String str, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.program_name = str;
        this.path = str2;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.program_name = this.program_name;
        builder.path = this.path;
        // Unknown fields are copied too, so a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MiniProgramInfo)) {
            return false;
        }
        MiniProgramInfo miniProgramInfo = (MiniProgramInfo) obj;
        // Unknown-field bytes take part in equality, so two messages with the same strings but
        // different extra fields are unequal.
        return unknownFields().equals(miniProgramInfo.unknownFields()) && Internal.equals(this.program_name, miniProgramInfo.program_name) && Internal.equals(this.path, miniProgramInfo.path);
    }

    public int hashCode() {
        // A zero cache means not yet computed, so a hash that really is zero is recomputed each
        // call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (((unknownFields().hashCode() * 37) + (this.program_name != null ? this.program_name.hashCode() : 0)) * 37) + (this.path != null ? this.path.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.program_name != null) {
            sb.append(", program_name=");
            sb.append(this.program_name);
        }
        if (this.path != null) {
            sb.append(", path=");
            sb.append(this.path);
        }
        // Swaps the leading comma and space of the first present field for the class name. With
        // only path "p" set, ", path=p" becomes "MiniProgramInfo{path=p}".
        StringBuilder replace = sb.replace(0, 2, "MiniProgramInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<MiniProgramInfo, Builder> {
        public String path;

        public String program_name;

        public MiniProgramInfo build() {
            // Passes the accumulated unknown fields into the new message.
            return new MiniProgramInfo(this.program_name, this.path, super.buildUnknownFields());
        }

        public Builder path(String str) {
            this.path = str;
            return this;
        }

        public Builder program_name(String str) {
            this.program_name = str;
            return this;
        }
    }

    private static final class ProtoAdapter_MiniProgramInfo extends ProtoAdapter<MiniProgramInfo> {
        ProtoAdapter_MiniProgramInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MiniProgramInfo.class);
        }

        @Override
        public MiniProgramInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    // Tag 1 sets program_name, tag 2 sets path, and any other tag becomes an
                    // unknown field. For input tags 1, 9, 2 the result has both strings set and
                    // tag 9 kept raw.
                    if (nextTag == 1) {
                        builder.program_name(ProtoAdapter.STRING.decode(reader));
                    } else if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.path(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    // Fails if the loop stopped off the message boundary, then restores the
                    // reader's outer limit.
                    reader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        /**
         * Neither string is nested, so redaction only removes the unknown fields.
         */
        public MiniProgramInfo redact(MiniProgramInfo miniProgramInfo) {
            Builder newBuilder = miniProgramInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        @Override
        public int encodedSize(MiniProgramInfo miniProgramInfo) {
            // Sum of tag and length-prefixed size for each non-null string plus the raw
            // unknown-field size; it has to agree with encode byte for byte.
            return (miniProgramInfo.program_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, miniProgramInfo.program_name) : 0) + (miniProgramInfo.path != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, miniProgramInfo.path) : 0) + miniProgramInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MiniProgramInfo miniProgramInfo) throws IOException {
            if (miniProgramInfo.program_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, miniProgramInfo.program_name);
            }
            if (miniProgramInfo.path != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, miniProgramInfo.path);
            }
            // Preserved unknown fields are written last, after tags 1 and 2.
            writer.writeBytes(miniProgramInfo.unknownFields());
        }
    }
}
