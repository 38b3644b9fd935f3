/*
 * Defines an immutable protobuf request with two optional fields, a signed 64-bit
 * load_type_for_rec at tag 1 and a search_data_key string at tag 2, plus any unrecognised fields
 * kept as raw bytes. Callers fill a Builder and call build(). The static ADAPTER computes the
 * encoded size, writes the fields, and reads them back; decode fills a fresh Builder tag by tag
 * and then builds it. A null field means absent: it is skipped when sizing, encoding and printing.
 * newBuilder turns an instance back into a Builder so an edited copy can be built.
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

public final class ChannelTopBarInfoRequest extends Message<ChannelTopBarInfoRequest, ChannelTopBarInfoRequest.Builder> {
    public static final ProtoAdapter<ChannelTopBarInfoRequest> ADAPTER = new ProtoAdapter_ChannelTopBarInfoRequest();
    public static final Long DEFAULT_LOAD_TYPE_FOR_REC = (long) 0;
    public static final String DEFAULT_SEARCH_DATA_KEY = "";
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers in these annotations must match the numbers used in encodedSize, encode and
     * decode below, or bytes written under one number are read into the wrong field.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long load_type_for_rec;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String search_data_key;

    /**
     * The Builder holds mutable staging state. Its setters only assign and return this for
     * chaining, so nothing is validated, and any field left unset reaches the message as null.
     */
    public static final class Builder extends Message.Builder<ChannelTopBarInfoRequest, Builder> {
        public Long load_type_for_rec;
        public String search_data_key;

        public Builder load_type_for_rec(Long l) {
            this.load_type_for_rec = l;
            return this;
        }

        public Builder search_data_key(String str) {
            this.search_data_key = str;
            return this;
        }

        @Override
        public ChannelTopBarInfoRequest build() {
            return new ChannelTopBarInfoRequest(this.load_type_for_rec, this.search_data_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChannelTopBarInfoRequest extends ProtoAdapter<ChannelTopBarInfoRequest> {
        ProtoAdapter_ChannelTopBarInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelTopBarInfoRequest.class);
        }

        @Override
        public int encodedSize(ChannelTopBarInfoRequest channelTopBarInfoRequest) {
            // This must count exactly the bytes that encode writes, because an enclosing message
            // uses it as this message's length prefix. Example: load_type_for_rec = 5 costs 2
            // bytes (tag, varint) and search_data_key = "ab" costs 4 (tag, length, two chars),
            // giving 6 plus any unknown bytes.
            int encodedSizeWithTag = (channelTopBarInfoRequest.load_type_for_rec != null ? INT64.encodedSizeWithTag(1, channelTopBarInfoRequest.load_type_for_rec) : 0) + (channelTopBarInfoRequest.search_data_key != null ? STRING.encodedSizeWithTag(2, channelTopBarInfoRequest.search_data_key) : 0);
            return channelTopBarInfoRequest.unknownFields().size() + encodedSizeWithTag;
        }

        @Override
        public void encode(ProtoWriter writer, ChannelTopBarInfoRequest channelTopBarInfoRequest) throws IOException {
            if (channelTopBarInfoRequest.load_type_for_rec != null) {
                INT64.encodeWithTag(writer, 1, channelTopBarInfoRequest.load_type_for_rec);
            }
            if (channelTopBarInfoRequest.search_data_key != null) {
                STRING.encodeWithTag(writer, 2, channelTopBarInfoRequest.search_data_key);
            }
            // Unknown fields are appended last, so tags this class does not read survive a
            // decode-then-encode round trip.
            writer.writeBytes(channelTopBarInfoRequest.unknownFields());
        }

        @Override
        public ChannelTopBarInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which lets the reader check
            // that it stopped exactly at this message's end.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.load_type_for_rec(INT64.decode(reader));
                        break;
                    case 2:
                        builder.search_data_key(STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read in its raw wire form and stored as an unknown
                        // field instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public ChannelTopBarInfoRequest redact(ChannelTopBarInfoRequest channelTopBarInfoRequest) {
            // No field here is treated as sensitive, so both values are kept and only the unknown
            // fields are removed.
            Builder newBuilder = channelTopBarInfoRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public ChannelTopBarInfoRequest(Long l, String str) {
        this(l, str, ByteString.EMPTY);
    }

    public ChannelTopBarInfoRequest(Long l, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.load_type_for_rec = l;
        this.search_data_key = str;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.load_type_for_rec = this.load_type_for_rec;
        builder.search_data_key = this.search_data_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelTopBarInfoRequest)) {
            return false;
        }
        ChannelTopBarInfoRequest channelTopBarInfoRequest = (ChannelTopBarInfoRequest) obj;
        // Unknown bytes take part in equality, so two requests with the same known fields but
        // different unknown fields are unequal. Internal.equals treats two nulls as equal.
        if (unknownFields().equals(channelTopBarInfoRequest.unknownFields()) && Internal.equals(this.load_type_for_rec, channelTopBarInfoRequest.load_type_for_rec) && Internal.equals(this.search_data_key, channelTopBarInfoRequest.search_data_key)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose real hash is 0 recomputes it on every call. Each step is previous*37
        // plus the field's hash (0 for null). With unknown-fields hash U, load_type_for_rec = 5
        // and no key, the result is (U*37+5)*37.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        i = unknownFields().hashCode() * 37;
        int hashCode = (this.load_type_for_rec != null ? this.load_type_for_rec.hashCode() : 0) + i;
        i = hashCode * 37;
        if (this.search_data_key != null) {
            i2 = this.search_data_key.hashCode();
        } else {
            i2 = 0;
        }
        hashCode = i + i2;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.load_type_for_rec != null) {
            stringBuilder.append(", load_type_for_rec=").append(this.load_type_for_rec);
        }
        if (this.search_data_key != null) {
            stringBuilder.append(", search_data_key=").append(this.search_data_key);
        }
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the type name. When nothing is set, the empty builder becomes
        // ChannelTopBarInfoRequest{}.
        return stringBuilder.replace(0, 2, "ChannelTopBarInfoRequest{").append('}').toString();
    }
}
