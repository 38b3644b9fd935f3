/*
 * Defines an immutable protobuf message on the Wire runtime that holds an embedded CircleMsgImage
 * at tag 1 and two strings at tags 2 and 3. Values are made through the constructors or the nested
 * Builder. The private adapter decodes bytes into a Builder one tag at a time and builds it at the
 * end of the message. It encodes by writing each non-null field in tag order, then any
 * unrecognised bytes kept from an earlier decode. Null marks an absent field everywhere: it is
 * skipped when writing, left out of toString and counted as 0 in hashCode.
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

/**
 * Fields are final, so a changed copy is made with newBuilder, a setter and build, and this
 * instance stays as it was.
 */
public final class CircleMsgImageData extends Message<CircleMsgImageData, CircleMsgImageData.Builder> {
    /**
     * A single adapter instance is passed to the Message base, so serialization of any instance
     * runs through the encode and decode below.
     */
    public static final ProtoAdapter<CircleMsgImageData> ADAPTER = new ProtoAdapter_CircleMsgImageData();
    /**
     * Nothing in this class reads these defaults. A field missing from the bytes decodes to null,
     * not to an empty string.
     */
    public static final String DEFAULT_DATA_KEY = "";
    public static final String DEFAULT_REPORT_DATA = "";
    private static final long serialVersionUID = 0;
    /**
     * These tag numbers must match encodedSize, encode and the decode switch. If only one place
     * changes, a field lands in the wrong slot or ends up among the unknown fields.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.CircleMsgImage#ADAPTER")
    public final CircleMsgImage image;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String data_key;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String report_data;

    /**
     * Starts with no unknown fields, so encoding writes only the three known tags.
     */
    public CircleMsgImageData(CircleMsgImage image, String data_key, String report_data) {
        this(image, data_key, report_data, ByteString.EMPTY);
    }

    public CircleMsgImageData(CircleMsgImage image, String data_key, String report_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image = image;
        this.data_key = data_key;
        this.report_data = report_data;
    }

    /**
     * Copies the field references and the unknown bytes, so calling build straight away yields a
     * message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.image = this.image;
        builder.data_key = this.data_key;
        builder.report_data = this.report_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CircleMsgImageData)) {
            return false;
        }
        CircleMsgImageData o = (CircleMsgImageData) other;
        // Unknown bytes take part in equality, so two messages with the same three fields but
        // different unrecognised tags are unequal. Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(o.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.image, o.image) || !com.squareup.wire.internal.Internal.equals(this.data_key, o.data_key) || !com.squareup.wire.internal.Internal.equals(this.report_data, o.report_data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 and wraps on int overflow. With unknown-field hash u and all
        // three fields null, the result is u*37*37*37.
        int result2 = (((((unknownFields().hashCode() * 37) + (this.image != null ? this.image.hashCode() : 0)) * 37) + (this.data_key != null ? this.data_key.hashCode() : 0)) * 37) + (this.report_data != null ? this.report_data.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.image != null) {
            builder.append(", image=").append(this.image);
        }
        if (this.data_key != null) {
            builder.append(", data_key=").append(this.data_key);
        }
        if (this.report_data != null) {
            builder.append(", report_data=").append(this.report_data);
        }
        // The loop above leaves a leading ", " that this call replaces with the class name. When
        // all fields are null the buffer is empty, replace clamps its end to 0, and the result is
        // "CircleMsgImageData{}".
        return builder.replace(0, 2, "CircleMsgImageData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CircleMsgImageData, Builder> {
        public String data_key;
        public CircleMsgImage image;
        public String report_data;

        public Builder image(CircleMsgImage image) {
            this.image = image;
            return this;
        }

        public Builder data_key(String data_key) {
            this.data_key = data_key;
            return this;
        }

        public Builder report_data(String report_data) {
            this.report_data = report_data;
            return this;
        }

        public CircleMsgImageData build() {
            // buildUnknownFields carries any bytes gathered by addUnknownField or addUnknownFields
            // into the new message.
            return new CircleMsgImageData(this.image, this.data_key, this.report_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleMsgImageData extends ProtoAdapter<CircleMsgImageData> {
        ProtoAdapter_CircleMsgImageData() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleMsgImageData.class);
        }

        public int encodedSize(CircleMsgImageData value) {
            // This must equal the byte count encode writes, since Wire uses it as the length
            // prefix when this message sits inside another one.
            return (value.image != null ? CircleMsgImage.ADAPTER.encodedSizeWithTag(1, value.image) : 0) + (value.data_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_key) : 0) + (value.report_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.report_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CircleMsgImageData value) throws IOException {
            if (value.image != null) {
                CircleMsgImage.ADAPTER.encodeWithTag(writer, 1, value.image);
            }
            if (value.data_key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_key);
            }
            if (value.report_data != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.report_data);
            }
            // Unrecognised tags are written after the known ones, so a decode-then-encode round
            // trip keeps them, though not in their first position.
            writer.writeBytes(value.unknownFields());
        }

        public CircleMsgImageData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bytes of this message, bounded by beginMessage, are
                // used up. endMessage then closes that scope with the token.
                int nextTag = reader.nextTag();
                int i = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (i) {
                    case 1:
                        // If a tag appears more than once, the later value replaces the earlier
                        // one in the Builder.
                        builder.image(CircleMsgImage.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.data_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.report_data(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unknown tag is read raw with the encoding found on the wire and kept,
                        // so it is not lost when the message is written again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Redacts the nested image through its own adapter and drops all unknown bytes. The two
         * strings are copied unchanged.
         */
        public CircleMsgImageData redact(CircleMsgImageData value) {
            Builder builder = value.newBuilder();
            if (builder.image != null) {
                builder.image = CircleMsgImage.ADAPTER.redact(builder.image);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
