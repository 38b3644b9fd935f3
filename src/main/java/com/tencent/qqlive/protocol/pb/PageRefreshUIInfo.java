/*
 * Carries a refresh wording and a text colour and a background colour, each an optional string, as
 * an immutable protobuf message that Wire can encode and decode. Instances are made through
 * Builder or newBuilder, which copies every field plus any unknown fields so that a value can be
 * changed and rebuilt. The nested adapter writes each non-null string under tags 1 to 3, followed
 * by the unknown-field bytes, and reads the tags back in whatever order they arrive. A null field
 * is simply not written, so null and absent mean the same thing on the wire.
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

public final class PageRefreshUIInfo extends Message<PageRefreshUIInfo, PageRefreshUIInfo.Builder> {
    /**
     * This single shared adapter goes to every instance's Message constructor, and all encoding,
     * sizing, decoding and redacting go through it.
     */
    public static final ProtoAdapter<PageRefreshUIInfo> ADAPTER = new ProtoAdapter_PageRefreshUIInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REFRESH_WORDING = "";

    public static final String DEFAULT_TEXT_COLOR = "";

    public static final String DEFAULT_BACKGROUND_COLOR = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String refresh_wording;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text_color;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String background_color;

    public PageRefreshUIInfo(String refresh_wording, String text_color, String background_color) {
        this(refresh_wording, text_color, background_color, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given, null included. unknownFields keeps the tags this class does not
     * recognise, so they can be written back unchanged.
     */
    public PageRefreshUIInfo(String refresh_wording, String text_color, String background_color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.refresh_wording = refresh_wording;
        this.text_color = text_color;
        this.background_color = background_color;
    }

    public Builder newBuilder() {
        PageRefreshUIInfo.Builder builder = new PageRefreshUIInfo.Builder();
        builder.refresh_wording = this.refresh_wording;
        builder.text_color = this.text_color;
        builder.background_color = this.background_color;
        // Unknown fields are carried over so that a rebuilt message still re-encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PageRefreshUIInfo)) {
            return false;
        } else {
            PageRefreshUIInfo o = (PageRefreshUIInfo)other;
            // Unknown fields take part in equality, so two messages with the same strings but
            // different unrecognised tags are not equal. Internal.equals treats two nulls as
            // equal.
            return this.unknownFields().equals(o.unknownFields())
                    && Internal.equals(this.refresh_wording, o.refresh_wording)
                    && Internal.equals(this.text_color, o.text_color)
                    && Internal.equals(this.background_color, o.background_color);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is recomputed on every call and gives the same answer each
        // time.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running total by 37 and adds the next field's hash, with a
            // null field adding 0. For example, a total r and a string hash t give r*37 + t.
            result = result * 37 + (this.refresh_wording != null ? this.refresh_wording.hashCode() : 0);
            result = result * 37 + (this.text_color != null ? this.text_color.hashCode() : 0);
            result = result * 37 + (this.background_color != null ? this.background_color.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.refresh_wording != null) {
            builder.append(", refresh_wording=").append(this.refresh_wording);
        }

        if (this.text_color != null) {
            builder.append(", text_color=").append(this.text_color);
        }

        if (this.background_color != null) {
            builder.append(", background_color=").append(this.background_color);
        }

        // Each present field is appended with a leading ", ", and replacing the first two
        // characters turns that prefix into the class name. With only text_color = x set, the
        // result is PageRefreshUIInfo{text_color=x}. With every field null, the buffer is empty
        // and the result is PageRefreshUIInfo{}.
        return builder.replace(0, 2, "PageRefreshUIInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PageRefreshUIInfo extends ProtoAdapter<PageRefreshUIInfo> {
        ProtoAdapter_PageRefreshUIInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PageRefreshUIInfo.class);
        }

        @Override
        public int encodedSize(PageRefreshUIInfo value) {
            // This must agree byte for byte with encode: both skip null fields and add the raw
            // unknown-field bytes. For example, refresh_wording "ab" takes one tag byte, one
            // length byte and two data bytes, 4 in all.
            return (value.refresh_wording != null ? STRING.encodedSizeWithTag(1, value.refresh_wording) : 0)
                    + (value.text_color != null ? STRING.encodedSizeWithTag(2, value.text_color) : 0)
                    + (value.background_color != null ? STRING.encodedSizeWithTag(3, value.background_color) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PageRefreshUIInfo value) throws IOException {
            if (value.refresh_wording != null) {
                STRING.encodeWithTag(writer, 1, value.refresh_wording);
            }

            if (value.text_color != null) {
                STRING.encodeWithTag(writer, 2, value.text_color);
            }

            if (value.background_color != null) {
                STRING.encodeWithTag(writer, 3, value.background_color);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PageRefreshUIInfo decode(ProtoReader reader) throws IOException {
            PageRefreshUIInfo.Builder builder = new PageRefreshUIInfo.Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // the end of the message with -1.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag repeats, the later value overwrites the earlier one.
                        builder.refresh_wording(STRING.decode(reader));
                        break;
                    case 2:
                        builder.text_color(STRING.decode(reader));
                        break;
                    case 3:
                        builder.background_color(STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read as raw data of its wire type and kept on the
                        // builder, so it survives a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public PageRefreshUIInfo redact(PageRefreshUIInfo value) {
            PageRefreshUIInfo.Builder builder = value.newBuilder();
            // Only unknown fields are dropped here; the three strings are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * In this mutable counterpart the fields are public and start null, the setters return this
     * for chaining, and build does no validation.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PageRefreshUIInfo, PageRefreshUIInfo.Builder> {
        public String refresh_wording;

        public String text_color;

        public String background_color;

        public Builder() {
        }

        public PageRefreshUIInfo.Builder refresh_wording(String refresh_wording) {
            this.refresh_wording = refresh_wording;
            return this;
        }

        public PageRefreshUIInfo.Builder text_color(String text_color) {
            this.text_color = text_color;
            return this;
        }

        public PageRefreshUIInfo.Builder background_color(String background_color) {
            this.background_color = background_color;
            return this;
        }

        public PageRefreshUIInfo build() {
            // buildUnknownFields gathers what addUnknownField and addUnknownFields collected, so
            // decode and newBuilder keep those fields.
            return new PageRefreshUIInfo(this.refresh_wording, this.text_color, this.background_color, super.buildUnknownFields());
        }
    }
}
