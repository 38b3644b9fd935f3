/*
 * Holds one tool button's settings as an immutable protobuf message with five optional fields and
 * converts it to and from the wire format. Callers fill a Builder, freeze it with build(), and
 * read the public final fields; newBuilder() goes the other way for edits.
 * ProtoAdapter_ToolBtnInfo, reached through ADAPTER, writes each non-null field under its tag and
 * rebuilds instances through a Builder. Bytes for tags it does not know are kept in unknownFields,
 * so they survive a decode-then-encode round trip. equals, hashCode and toString all treat null as
 * an absent field.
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

public final class ToolBtnInfo extends Message<ToolBtnInfo, ToolBtnInfo.Builder> {
    public static final ProtoAdapter<ToolBtnInfo> ADAPTER = new ProtoAdapter_ToolBtnInfo();
    /**
     * Nothing in this class applies the DEFAULT_ constants: decode and build leave a missing field
     * null, so readers must fall back to these themselves.
     */
    public static final DetailToolBtnType DEFAULT_BTN_TYPE = DetailToolBtnType.DETAIL_TOOL_BTN_TYPE_HOLDER;
    public static final String DEFAULT_ACTIVE_URL = "";
    public static final String DEFAULT_NO_ACTIVE_URL = "";
    public static final String DEFAULT_TEXT = "";
    public static final Boolean DEFAULT_IS_GRAY = Boolean.valueOf(false);
    private static final long serialVersionUID = 0;
    /**
     * Each tag number here must match the one used in the adapter's encode, decode and
     * encodedSize, or other encoders of this message will disagree with it.
     */
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.DetailToolBtnType#ADAPTER")
    public final DetailToolBtnType btn_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String active_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String no_active_url;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean is_gray;

    public ToolBtnInfo(DetailToolBtnType btn_type, String active_url, String no_active_url, String text, Boolean is_gray) {
        // Starts with no unknown fields; the six-argument form carries bytes preserved from a
        // decode.
        this(btn_type, active_url, no_active_url, text, is_gray, ByteString.EMPTY);
    }

    public ToolBtnInfo(DetailToolBtnType btn_type, String active_url, String no_active_url, String text, Boolean is_gray, ByteString byteString) {
        super(ADAPTER, byteString);
        this.btn_type = btn_type;
        this.active_url = active_url;
        this.no_active_url = no_active_url;
        this.text = text;
        this.is_gray = is_gray;
    }

    /**
     * Copies every field plus the unknown field bytes, so building the returned Builder unchanged
     * gives a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.btn_type = this.btn_type;
        builder.active_url = this.active_url;
        builder.no_active_url = this.no_active_url;
        builder.text = this.text;
        builder.is_gray = this.is_gray;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        // Unknown field bytes take part, so two messages with the same known fields but different
        // preserved bytes are unequal; Internal.equals counts two nulls as equal.
        return obj == this || ((obj instanceof ToolBtnInfo) && unknownFields().equals(((ToolBtnInfo) obj).unknownFields()) && Internal.equals(this.btn_type, ((ToolBtnInfo) obj).btn_type) && Internal.equals(this.active_url, ((ToolBtnInfo) obj).active_url) && Internal.equals(this.no_active_url, ((ToolBtnInfo) obj).no_active_url) && Internal.equals(this.text, ((ToolBtnInfo) obj).text) && Internal.equals(this.is_gray, ((ToolBtnInfo) obj).is_gray));
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is recomputed on every call, which gives the same answer because
        // all fields are final.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // counting as 0, in tag order after the unknown fields; with every field null the result
        // is the unknown-field hash times 37 to the fifth power, wrapping on overflow.
        int i = ((((((((unknownFields().hashCode() * 37) + (this.btn_type != null ? this.btn_type.hashCode() : 0)) * 37) + (this.active_url != null ? this.active_url.hashCode() : 0)) * 37) + (this.no_active_url != null ? this.no_active_url.hashCode() : 0)) * 37) + (this.text != null ? this.text.hashCode() : 0)) * 37;
        if (this.is_gray != null) {
            hashCode2 = this.is_gray.hashCode();
        } else {
            hashCode2 = 0;
        }
        this.hashCode = i + hashCode2;
        return this.hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.btn_type != null) {
            stringBuilder.append(", btn_type=").append(this.btn_type);
        }
        if (this.active_url != null) {
            stringBuilder.append(", active_url=").append(this.active_url);
        }
        if (this.no_active_url != null) {
            stringBuilder.append(", no_active_url=").append(this.no_active_url);
        }
        if (this.text != null) {
            stringBuilder.append(", text=").append(this.text);
        }
        if (this.is_gray != null) {
            stringBuilder.append(", is_gray=").append(this.is_gray);
        }
        // Every present field was appended with a leading ", ", and the replace swaps the first
        // one for the class prefix: text "a" and is_gray true give "ToolBtnInfo{text=a,
        // is_gray=true}", and all fields null gives "ToolBtnInfo{}".
        return stringBuilder.replace(0, 2, "ToolBtnInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ToolBtnInfo extends ProtoAdapter<ToolBtnInfo> {
        ProtoAdapter_ToolBtnInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ToolBtnInfo.class);
        }

        @Override
        public int encodedSize(ToolBtnInfo value) {
            // Must count exactly the bytes encode writes, including the unknown bytes, because the
            // library uses it for the length prefix when this message sits inside another; a null
            // field adds nothing.
            return (value.btn_type != null ? DetailToolBtnType.ADAPTER.encodedSizeWithTag(1, value.btn_type) : 0)
                    + (value.active_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.active_url) : 0)
                    + (value.no_active_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.no_active_url) : 0)
                    + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.text) : 0)
                    + (value.is_gray != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_gray) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ToolBtnInfo value) throws IOException {
            // Null fields are skipped rather than written as defaults, and the preserved unknown
            // bytes follow the known tags.
            if (value.btn_type != null) {
                DetailToolBtnType.ADAPTER.encodeWithTag(writer, 1, value.btn_type);
            }
            if (value.active_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.active_url);
            }
            if (value.no_active_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.no_active_url);
            }
            if (value.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text);
            }
            if (value.is_gray != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_gray);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ToolBtnInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        try {
                            // A repeated tag overwrites the earlier value. When the enum number is
                            // not known, btn_type stays null and only the unknown field records
                            // it.
                            builder.btn_type(DetailToolBtnType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // an enum value this build does not know is kept as an unknown varint field
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.active_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.no_active_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.is_gray(ProtoAdapter.BOOL.decode(reader));
                        break;
                    // Tags this class does not define are read with the encoding the wire reports
                    // and stored as they are, so re-encoding keeps them.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ToolBtnInfo redact(ToolBtnInfo value) {
            // Only the unknown fields are dropped; all five known fields, the URLs included, are
            // copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining;
     * build() runs no required-field or default checks.
     */
    public static final class Builder extends Message.Builder<ToolBtnInfo, Builder> {
        public String active_url;
        public DetailToolBtnType btn_type;
        public Boolean is_gray;
        public String no_active_url;
        public String text;

        public Builder btn_type(DetailToolBtnType btn_type) {
            this.btn_type = btn_type;
            return this;
        }

        public Builder active_url(String active_url) {
            this.active_url = active_url;
            return this;
        }

        public Builder no_active_url(String no_active_url) {
            this.no_active_url = no_active_url;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder is_gray(Boolean is_gray) {
            this.is_gray = is_gray;
            return this;
        }

        @Override
        public ToolBtnInfo build() {
            return new ToolBtnInfo(this.btn_type, this.active_url, this.no_active_url, this.text, this.is_gray, super.buildUnknownFields());
        }
    }
}
