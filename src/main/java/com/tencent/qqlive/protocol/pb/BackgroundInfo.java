/*
 * Holds an immutable protobuf message with three optional strings and a nested Operation, and
 * converts it to and from the wire format. A Builder, or ADAPTER.decode filling a Builder as tags
 * arrive, produces instances; ADAPTER.encode writes them out in tag order, with encodedSize
 * predicting the byte count exactly. Unrecognised tags are kept as unknown fields and re-emitted
 * on encode, and redact strips them. A null field is treated as absent throughout: it is not
 * encoded, contributes 0 to the hash and is left out of toString.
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

public final class BackgroundInfo extends Message<BackgroundInfo, BackgroundInfo.Builder> {
    public static final String DEFAULT_BACKGROUND_COLOR = "";
    public static final String DEFAULT_IMAGE_URL1 = "";
    public static final String DEFAULT_IMAGE_URL2 = "";
    public static final ProtoAdapter<BackgroundInfo> ADAPTER = new ProtoAdapter_BackgroundInfo();
    private static final long serialVersionUID = 0;
    /**
     * Here declaration order matches tag order 1 to 4, which is also the order of constructor
     * arguments and of encode's output.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String background_color;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url1;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url2;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;

    /**
     * Setters return the builder for chaining; fields left unset stay null after build rather than
     * being filled in.
     */
    public static final class Builder extends Message.Builder<BackgroundInfo, Builder> {
        public String background_color;
        public String image_url1;
        public String image_url2;
        public Operation operation;

        public Builder background_color(String background_color) {
            this.background_color = background_color;
            return this;
        }

        public Builder image_url1(String image_url1) {
            this.image_url1 = image_url1;
            return this;
        }

        public Builder image_url2(String image_url2) {
            this.image_url2 = image_url2;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        @Override
        public BackgroundInfo build() {
            // The unknown fields gathered in the builder become the message's unknown-field bytes.
            return new BackgroundInfo(this.background_color, this.image_url1, this.image_url2, this.operation, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BackgroundInfo extends ProtoAdapter<BackgroundInfo> {
        ProtoAdapter_BackgroundInfo() {
            // A nested BackgroundInfo is written as a length-prefixed block, and that prefix is
            // taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, BackgroundInfo.class);
        }

        @Override
        public int encodedSize(BackgroundInfo value) {
            int i = 0;
            // Each non-null string costs one key byte, a varint length and its UTF-8 bytes. For
            // example, image_url1 of 10 ASCII characters costs 12 bytes, and a string over 127
            // UTF-8 bytes needs a two-byte length.
            int encodedSizeWithTag = (value.background_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.background_color) : 0) + (value.image_url1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url1) : 0);
            if (value.image_url2 != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url2);
            }
            // The operation size comes from Operation.ADAPTER, then the raw unknown-field bytes
            // are added; the total must match what encode writes or an enclosing length prefix
            // would be wrong.
            return ((encodedSizeWithTag + i) + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(4, value.operation) : 0)) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BackgroundInfo value) throws IOException {
            // Fields are written in tag order and only when non-null, so an all-null message with
            // no unknown fields produces no bytes.
            if (value.background_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_color);
            }
            if (value.image_url1 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url1);
            }
            if (value.image_url2 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url2);
            }
            if (value.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 4, value.operation);
            }
            // Unknown fields are appended after tag 4 as stored raw bytes, already including their
            // keys.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BackgroundInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs this beginMessage with the endMessage below; nextTag gives -1 when
            // this message's bytes run out.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A repeated tag overwrites the earlier value through the setter; for operation
                // the last decoded Operation replaces any earlier one.
                switch (nextTag) {
                    case 1:
                        builder.background_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.image_url1(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.image_url2(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.operation(Operation.ADAPTER.decode(reader));
                        break;
                    default:
                        // Other tags are decoded by the raw adapter for the peeked wire type and
                        // kept, so a later encode writes them again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public BackgroundInfo redact(BackgroundInfo value) {
            // The three strings are copied over unchanged; only operation is swapped for its
            // redacted form, and unknown fields are cleared.
            Builder builder = value.newBuilder();
            if (builder.operation != null) {
                builder.operation = Operation.ADAPTER.redact(builder.operation);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public BackgroundInfo(String background_color, String image_url1, String image_url2, Operation operation) {
        // Supplies an empty unknown-field ByteString.
        this(background_color, image_url1, image_url2, operation, ByteString.EMPTY);
    }

    public BackgroundInfo(String background_color, String image_url1, String image_url2, Operation operation, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.background_color = background_color;
        this.image_url1 = image_url1;
        this.image_url2 = image_url2;
        this.operation = operation;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.background_color = this.background_color;
        builder.image_url1 = this.image_url1;
        builder.image_url2 = this.image_url2;
        builder.operation = this.operation;
        // The field values are assigned by reference, so the builder shares the same Operation
        // object; the unknown bytes are added so build reproduces them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackgroundInfo)) {
            return false;
        }
        BackgroundInfo o = (BackgroundInfo) other;
        // Internal.equals counts two nulls as equal; unknown fields are compared too, so messages
        // that differ only in unknown bytes are unequal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.background_color, o.background_color) && Internal.equals(this.image_url1, o.image_url1) && Internal.equals(this.image_url2, o.image_url2) && Internal.equals(this.operation, o.operation)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // The inherited hashCode field acts as a cache; 0 means not yet computed, so a hash that
        // happens to be 0 is recomputed each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
        // null, in tag order; for example, with unknown hash U and only operation set to hash H,
        // the result is U times 1874161 plus H, wrapping on int overflow.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.background_color != null ? this.background_color.hashCode() : 0)) * 37;
        if (this.image_url1 != null) {
            result2 = this.image_url1.hashCode();
        } else {
            result2 = 0;
        }
        hashCode = (hashCode + result2) * 37;
        if (this.image_url2 != null) {
            result2 = this.image_url2.hashCode();
        } else {
            result2 = 0;
        }
        result2 = (hashCode + result2) * 37;
        if (this.operation != null) {
            i = this.operation.hashCode();
        }
        result = result2 + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field adds a leading ", " so that the first one can be trimmed below.
        if (this.background_color != null) {
            builder.append(", background_color=").append(this.background_color);
        }
        if (this.image_url1 != null) {
            builder.append(", image_url1=").append(this.image_url1);
        }
        if (this.image_url2 != null) {
            builder.append(", image_url2=").append(this.image_url2);
        }
        if (this.operation != null) {
            builder.append(", operation=").append(this.operation);
        }
        // replace swaps the first two characters for the class name and brace; when all fields are
        // null the builder is empty, the end index clamps to 0, and the output is
        // "BackgroundInfo{}".
        return builder.replace(0, 2, "BackgroundInfo{").append('}').toString();
    }
}
