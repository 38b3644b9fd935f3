/*
 * Holds one protobuf message with five optional fields and converts it to and from the wire format
 * through the Wire library. The fields are a string, a 64-bit number, two nested messages
 * (Operation and ExtraData) and a 32-bit type code. The immutable message is built by the nested
 * Builder, and ADAPTER encodes, sizes, decodes and redacts it; decode fills a Builder and then
 * calls build. A field left null is absent on the wire, and tags this class does not know are kept
 * as unknown fields so they are written back out unchanged.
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

public final class NumberTagText extends Message<NumberTagText, NumberTagText.Builder> {
    /**
     * Shared adapter handed to the Message superclass by the constructors; serialization of this
     * type goes through it.
     */
    public static final ProtoAdapter<NumberTagText> ADAPTER = new ProtoAdapter_NumberTagText();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_NUMBER = 0L;
    public static final Integer DEFAULT_NUMBER_TAG_TYPE = 0;
    /**
     * The tag numbers in these annotations are the field identities on the wire and must match the
     * ones used in encodedSize, encode and decode below; changing one breaks compatibility with
     * data already written.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long number;
    @WireField(tag = 3, adapter = "com.tencent.qqlive.protocol.pb.Operation#ADAPTER")
    public final Operation operation;
    @WireField(tag = 4, adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER")
    public final ExtraData extra_data;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer number_tag_type;

    /**
     * Fields are stored as given, null included; the DEFAULT_ constants are not applied here, so
     * an unset number stays null rather than becoming 0.
     */
    public NumberTagText(String text, Long number, Operation operation, ExtraData extra_data, Integer number_tag_type) {
        this(text, number, operation, extra_data, number_tag_type, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of fields that were read but not recognised, and encode
     * appends them after the known fields.
     */
    public NumberTagText(String text, Long number, Operation operation, ExtraData extra_data, Integer number_tag_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.number = number;
        this.operation = operation;
        this.extra_data = extra_data;
        this.number_tag_type = number_tag_type;
    }

    @Override
    public Builder newBuilder() {
        final Builder builder = new Builder();
        builder.text = this.text;
        builder.number = this.number;
        builder.operation = this.operation;
        builder.extra_data = this.extra_data;
        builder.number_tag_type = this.number_tag_type;
        // Copying the unknown fields means a message rebuilt from this builder still carries the
        // unrecognised bytes of the one it came from.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NumberTagText)) {
            return false;
        }
        final NumberTagText numberTagText = (NumberTagText)other;
        // Fields are compared null-safely through Internal.equals, and unknown fields count too,
        // so two messages with equal known values but different unrecognised bytes are not equal.
        return this.unknownFields().equals(numberTagText.unknownFields()) && Internal.equals(this.text, numberTagText.text) && Internal.equals(this.number, numberTagText.number) && Internal.equals(this.operation, numberTagText.operation) && Internal.equals(this.extra_data, numberTagText.extra_data) && Internal.equals(this.number_tag_type, numberTagText.number_tag_type);
    }

    @Override
    public int hashCode() {
        // The result is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed, so a message whose hash really is 0 is recomputed on every call. Each step
        // multiplies by 37 and adds the next field's hash, with null counting as 0: with
        // unknown-field hash u and only text set, to hash t, the value is
        // ((((u*37+t)*37)*37)*37)*37.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (((((this.unknownFields().hashCode() * 37 + ((this.text != null) ? this.text.hashCode() : 0)) * 37 + ((this.number != null) ? this.number.hashCode() : 0)) * 37 + ((this.operation != null) ? this.operation.hashCode() : 0)) * 37 + ((this.extra_data != null) ? this.extra_data.hashCode() : 0)) * 37 + ((this.number_tag_type != null) ? this.number_tag_type.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each present field adds a part that starts with ", ", and the replace at the end swaps
        // the first two characters for the class name and brace. For example, text a and number 5
        // give ", text=a, number=5", which becomes "NumberTagText{text=a, number=5}". With every
        // field null the buffer is empty, replace clamps its end to 0, and the result is
        // "NumberTagText{}".
        if (this.text != null) {
            sb.append(", text=").append(this.text);
        }
        if (this.number != null) {
            sb.append(", number=").append(this.number);
        }
        if (this.operation != null) {
            sb.append(", operation=").append(this.operation);
        }
        if (this.extra_data != null) {
            sb.append(", extra_data=").append(this.extra_data);
        }
        if (this.number_tag_type != null) {
            sb.append(", number_tag_type=").append(this.number_tag_type);
        }
        return sb.replace(0, 2, "NumberTagText{").append('}').toString();
    }

    /**
     * Mutable collector of field values; decode and redact set its public fields directly as well
     * as through the chained setters.
     */
    public static final class Builder extends Message.Builder<NumberTagText, Builder>
    {
        public String text;
        public Long number;
        public Operation operation;
        public ExtraData extra_data;
        public Integer number_tag_type;

        public Builder() {
        }

        public Builder text(final String text) {
            this.text = text;
            return this;
        }

        public Builder number(final Long number) {
            this.number = number;
            return this;
        }

        public Builder operation(final Operation operation) {
            this.operation = operation;
            return this;
        }

        public Builder extra_data(final ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        public Builder number_tag_type(final Integer number_tag_type) {
            this.number_tag_type = number_tag_type;
            return this;
        }

        @Override
        public NumberTagText build() {
            // buildUnknownFields turns the unknown fields added through addUnknownField or
            // addUnknownFields into the bytes the new message keeps.
            return new NumberTagText(this.text, this.number, this.operation, this.extra_data, this.number_tag_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_NumberTagText extends ProtoAdapter<NumberTagText>
    {
        ProtoAdapter_NumberTagText() {
            // LENGTH_DELIMITED means that when this message is nested inside another it is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, NumberTagText.class);
        }

        @Override
        public int encodedSize(final NumberTagText numberTagText) {
            // Must equal the number of bytes encode writes, so it uses the same null checks and
            // tags; the two methods have to be changed together.
            return ((((((numberTagText.text != null) ? ProtoAdapter.STRING.encodedSizeWithTag(1, numberTagText.text) : 0) + ((numberTagText.number != null) ? ProtoAdapter.INT64.encodedSizeWithTag(2, numberTagText.number) : 0)) + ((numberTagText.operation != null) ? Operation.ADAPTER.encodedSizeWithTag(3, numberTagText.operation) : 0)) + ((numberTagText.extra_data != null) ? ExtraData.ADAPTER.encodedSizeWithTag(4, numberTagText.extra_data) : 0)) + ((numberTagText.number_tag_type != null) ? ProtoAdapter.INT32.encodedSizeWithTag(5, numberTagText.number_tag_type) : 0)) + numberTagText.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final NumberTagText numberTagText) throws IOException {
            // Fields are written in tag order and only when non-null, then the unknown bytes are
            // copied as they are, so fields this class does not know survive a decode and encode
            // round trip.
            if (numberTagText.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, numberTagText.text);
            }
            if (numberTagText.number != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, numberTagText.number);
            }
            if (numberTagText.operation != null) {
                Operation.ADAPTER.encodeWithTag(writer, 3, numberTagText.operation);
            }
            if (numberTagText.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 4, numberTagText.extra_data);
            }
            if (numberTagText.number_tag_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, numberTagText.number_tag_type);
            }
            writer.writeBytes(numberTagText.unknownFields());
        }

        @Override
        public NumberTagText decode(final ProtoReader reader) throws IOException {
            final Builder builder = new Builder();
            // The token from beginMessage marks this message's extent; nextTag returns -1 at its
            // end, and endMessage must receive the same token so that nested messages are read
            // within the right bounds.
            final long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        // A tag seen more than once overwrites the earlier value, nested messages
                        // included: a second tag 3 replaces the first Operation rather than
                        // merging with it.
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        continue;
                    }
                    case 2: {
                        builder.number(ProtoAdapter.INT64.decode(reader));
                        continue;
                    }
                    case 3: {
                        builder.operation(Operation.ADAPTER.decode(reader));
                        continue;
                    }
                    case 4: {
                        builder.extra_data(ExtraData.ADAPTER.decode(reader));
                        continue;
                    }
                    case 5: {
                        builder.number_tag_type(ProtoAdapter.INT32.decode(reader));
                        continue;
                    }
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept rather than skipped, so that encode can write them back.
                        final FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        continue;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public NumberTagText redact(final NumberTagText numberTagText) {
            // Works on a copy made by newBuilder, so the input message is not changed. The nested
            // messages are redacted by their own adapters, the string and number fields are kept
            // as they are, and all unknown fields are dropped.
            final Builder newBuilder = numberTagText.newBuilder();
            if (newBuilder.operation != null) {
                newBuilder.operation = Operation.ADAPTER.redact(newBuilder.operation);
            }
            if (newBuilder.extra_data != null) {
                newBuilder.extra_data = ExtraData.ADAPTER.redact(newBuilder.extra_data);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
