/*
 * Defines an immutable Wire protobuf message with three optional strings (tags 1, 2 and 4) and an
 * optional nested message (tag 3), plus its codec and builder. ADAPTER encodes the non-null fields
 * in tag order and decodes bytes into a Builder, and build() turns that into the final message.
 * Tags this schema does not know are kept as raw bytes through decode and encode and count in
 * equals and hashCode.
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

public final class DetailVideoLanguageInfo extends Message<DetailVideoLanguageInfo, DetailVideoLanguageInfo.Builder> {
    public static final ProtoAdapter<DetailVideoLanguageInfo> ADAPTER = new ProtoAdapter_DetailVideoLanguageInfo();
    /**
     * None of the code shown applies these defaults: a missing string stays null after decode.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_VID = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers fix the wire layout: the nested message uses tag 3, and vid comes after it with
     * tag 4.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String vid;

    private static final class ProtoAdapter_DetailVideoLanguageInfo extends ProtoAdapter<DetailVideoLanguageInfo> {
        ProtoAdapter_DetailVideoLanguageInfo() {
            // LENGTH_DELIMITED because the message is framed by a byte-length prefix whenever it
            // is nested inside another.
            super(FieldEncoding.LENGTH_DELIMITED, DetailVideoLanguageInfo.class);
        }

        @Override
        public int encodedSize(DetailVideoLanguageInfo detailVideoLanguageInfo) {
            int encodedSizeWithTag;
            int i = 0;
            if (detailVideoLanguageInfo.id != null) {
                encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, detailVideoLanguageInfo.id);
            } else {
                encodedSizeWithTag = 0;
            }
            if (detailVideoLanguageInfo.name != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, detailVideoLanguageInfo.name);
            }
            if (detailVideoLanguageInfo.operation != null) {
                i = Operation.ADAPTER.encodedSizeWithTag(3, detailVideoLanguageInfo.operation);
            }
            // The operation size must be added before i is reset, or the nested message would be
            // left out of the total.
            encodedSizeWithTag += i;
            i = 0;
            if (detailVideoLanguageInfo.vid != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(4, detailVideoLanguageInfo.vid);
            }
            return (encodedSizeWithTag + i) + detailVideoLanguageInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DetailVideoLanguageInfo detailVideoLanguageInfo) throws IOException {
            if (detailVideoLanguageInfo.id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, detailVideoLanguageInfo.id);
            }
            if (detailVideoLanguageInfo.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, detailVideoLanguageInfo.name);
            }
            // The nested message is written after the key and its own length prefix, which comes
            // from Operation.ADAPTER's encodedSize.
            if (detailVideoLanguageInfo.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 3, detailVideoLanguageInfo.operation);
            }
            if (detailVideoLanguageInfo.vid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, detailVideoLanguageInfo.vid);
            }
            // Unknown bytes are written last, exactly as captured during decode.
            writer.writeBytes(detailVideoLanguageInfo.unknownFields());
        }

        @Override
        public DetailVideoLanguageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pairs with endMessage after the loop, which checks that the nested message's byte
            // range was consumed exactly.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    // -1 marks the end of this message's bytes; leaving the loop here lets
                    // endMessage and build() run once.
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // A repeated singular tag keeps only the last value decoded.
                        builder.operation(Operation.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read using its wire type and kept, so it survives
                        // a later re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DetailVideoLanguageInfo redact(DetailVideoLanguageInfo detailVideoLanguageInfo) {
            Builder newBuilder = detailVideoLanguageInfo.newBuilder();
            if (newBuilder.operation != null) {
                newBuilder.operation = Operation.ADAPTER.redact(newBuilder.operation);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable builder with public fields; setters store the value as given, null included, and
     * return this for chaining.
     */
    public static final class Builder extends Message.Builder<DetailVideoLanguageInfo, Builder> {
        public String id;
        public String name;
        public Operation operation;
        public String vid;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder operation(Operation operation) {
            this.operation = operation;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        @Override
        public DetailVideoLanguageInfo build() {
            // The unknown fields gathered on the builder are passed along as one ByteString.
            return new DetailVideoLanguageInfo(this.id, this.name, this.operation, this.vid, super.buildUnknownFields());
        }
    }

    public DetailVideoLanguageInfo(String id, String name, Operation operation, String vid) {
        // For messages built in code, which have no unknown fields.
        this(id, name, operation, vid, ByteString.EMPTY);
    }

    public DetailVideoLanguageInfo(String id, String name, Operation operation, String vid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.operation = operation;
        this.vid = vid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.name = this.name;
        builder.operation = this.operation;
        builder.vid = this.vid;
        // Carries the unknown bytes over, so that building again from this builder gives an equal
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailVideoLanguageInfo)) {
            return false;
        }
        DetailVideoLanguageInfo detailVideoLanguageInfo = (DetailVideoLanguageInfo) obj;
        // Unknown bytes are compared first, then each field, with null matching only null.
        if (!unknownFields().equals(detailVideoLanguageInfo.unknownFields()) || !Internal.equals(this.id, detailVideoLanguageInfo.id) || !Internal.equals(this.name, detailVideoLanguageInfo.name) || !Internal.equals(this.operation, detailVideoLanguageInfo.operation) || !Internal.equals(this.vid, detailVideoLanguageInfo.vid)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // 0 means the hash has not been computed yet; the result is cached in the inherited field
        // after the first computation.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // Each step multiplies the running value by 37 and adds a field's hash, or 0 for null, in
        // the order unknown fields, id, name, operation, vid.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37;
        if (this.name != null) {
            i3 = this.name.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.operation != null) {
            i3 = this.operation.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (hashCode + i3) * 37;
        if (this.vid != null) {
            i = this.vid.hashCode();
        }
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.id != null) {
            stringBuilder.append(", id=");
            stringBuilder.append(this.id);
        }
        if (this.name != null) {
            stringBuilder.append(", name=");
            stringBuilder.append(this.name);
        }
        if (this.operation != null) {
            stringBuilder.append(", operation=");
            stringBuilder.append(this.operation);
        }
        if (this.vid != null) {
            stringBuilder.append(", vid=");
            stringBuilder.append(this.vid);
        }
        // Swaps the leading ", " for the class name and brace. With only name "a" set this gives
        // DetailVideoLanguageInfo{name=a}, and with no fields set it gives
        // DetailVideoLanguageInfo{}.
        return stringBuilder.replace(0, 2, "DetailVideoLanguageInfo{").append('}').toString();
    }
}
