/*
 * Holds four optional string display settings for a carousel item and converts them to and from
 * protobuf wire format through Wire. The nested ADAPTER sizes, writes and reads the message:
 * encode and encodedSize skip every null field in the same way, and decode fills a Builder tag by
 * tag before building an immutable instance. Fields with tags other than 1 to 4 are kept as
 * unknown-field bytes, which are carried through newBuilder, equality, hashing and re-encoding and
 * are dropped only by redact.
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

public final class InnerAdOperateCarouselItemExtraDisplayInfo extends Message<InnerAdOperateCarouselItemExtraDisplayInfo, InnerAdOperateCarouselItemExtraDisplayInfo.Builder> {
    public static final ProtoAdapter<InnerAdOperateCarouselItemExtraDisplayInfo> ADAPTER = new ProtoAdapter_InnerAdOperateCarouselItemExtraDisplayInfo();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_RANK_ICON_URL = "";
    public static final String DEFAULT_RANK_NUM = "";
    public static final String DEFAULT_RANK_NUM_COLOR = "";
    public static final String DEFAULT_THEME_COLOR = "";
    /**
     * Each field is null when absent. The DEFAULT_ constants are not applied by decode or the
     * constructors, so an unset field stays null rather than becoming the empty string.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_icon_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_num;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String rank_num_color;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String theme_color;

    private static final class ProtoAdapter_InnerAdOperateCarouselItemExtraDisplayInfo extends ProtoAdapter<InnerAdOperateCarouselItemExtraDisplayInfo> {
        ProtoAdapter_InnerAdOperateCarouselItemExtraDisplayInfo() {
            // LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed
            // block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, InnerAdOperateCarouselItemExtraDisplayInfo.class);
        }

        @Override
        public int encodedSize(InnerAdOperateCarouselItemExtraDisplayInfo value) {
            // This must equal the byte count that encode writes, because the writer sizes the
            // enclosing length prefix from it. For example, rank_num = "12" on its own costs 4
            // bytes: one key byte for tag 2, one length byte and two payload bytes, plus any
            // unknown-field bytes.
            return (value.rank_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.rank_icon_url) : 0)
                    + (value.rank_num != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.rank_num) : 0)
                    + (value.rank_num_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.rank_num_color) : 0)
                    + (value.theme_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.theme_color) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InnerAdOperateCarouselItemExtraDisplayInfo value) throws IOException {
            // Fields are written in tag order and only when non-null, mirroring encodedSize.
            // Unknown bytes go last, so a decoded message re-encodes with the fields it did not
            // recognise.
            if (value.rank_icon_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rank_icon_url);
            }
            if (value.rank_num != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rank_num);
            }
            if (value.rank_num_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rank_num_color);
            }
            if (value.theme_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.theme_color);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InnerAdOperateCarouselItemExtraDisplayInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and the matching endMessage bound the read to this message's length,
            // and nextTag returns -1 once that length is used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    // If a tag appears more than once, the later value overwrites the earlier one
                    // in the builder.
                    case 1:
                        builder.rank_icon_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.rank_num(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.rank_num_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.theme_color(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and stored, so those bytes survive a decode and encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public InnerAdOperateCarouselItemExtraDisplayInfo redact(InnerAdOperateCarouselItemExtraDisplayInfo value) {
            Builder builder = value.newBuilder();
            // No field here is marked for redaction, so redact removes only the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public InnerAdOperateCarouselItemExtraDisplayInfo(String rank_icon_url, String rank_num, String rank_num_color, String theme_color) {
        // Builds a message with no unknown fields.
        this(rank_icon_url, rank_num, rank_num_color, theme_color, ByteString.EMPTY);
    }

    public InnerAdOperateCarouselItemExtraDisplayInfo(String rank_icon_url, String rank_num, String rank_num_color, String theme_color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rank_icon_url = rank_icon_url;
        this.rank_num = rank_num;
        this.rank_num_color = rank_num_color;
        this.theme_color = theme_color;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rank_icon_url = this.rank_icon_url;
        builder.rank_num = this.rank_num;
        builder.rank_num_color = this.rank_num_color;
        builder.theme_color = this.theme_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof InnerAdOperateCarouselItemExtraDisplayInfo)) {
            return false;
        }
        InnerAdOperateCarouselItemExtraDisplayInfo o = (InnerAdOperateCarouselItemExtraDisplayInfo) other;
        // Internal.equals treats two nulls as equal, and unknown fields are compared too. Two
        // messages with the same known values but different extra bytes are therefore not equal.
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.rank_icon_url, o.rank_icon_url) && Internal.equals(this.rank_num, o.rank_num) && Internal.equals(this.rank_num_color, o.rank_num_color) && Internal.equals(this.theme_color, o.theme_color);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and a stored 0 means it has not been
        // computed yet. A hash that really is 0 is recomputed on every call, which gives the same
        // result because the fields are final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        // Combines the unknown fields and then the four strings in tag order, multiplying by 37
        // before each addition; a null string adds 0.
        int hashCode2 = ((((((unknownFields().hashCode() * 37) + (this.rank_icon_url != null ? this.rank_icon_url.hashCode() : 0)) * 37) + (this.rank_num != null ? this.rank_num.hashCode() : 0)) * 37) + (this.rank_num_color != null ? this.rank_num_color.hashCode() : 0)) * 37;
        if (this.theme_color != null) {
            i = this.theme_color.hashCode();
        } else {
            i = 0;
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a ", " prefix. The replace below swaps the first two
        // characters for the class name and brace; when nothing was appended it only inserts that
        // prefix, which gives InnerAdOperateCarouselItemExtraDisplayInfo{}.
        StringBuilder builder = new StringBuilder();
        if (this.rank_icon_url != null) {
            builder.append(", rank_icon_url=").append(this.rank_icon_url);
        }
        if (this.rank_num != null) {
            builder.append(", rank_num=").append(this.rank_num);
        }
        if (this.rank_num_color != null) {
            builder.append(", rank_num_color=").append(this.rank_num_color);
        }
        if (this.theme_color != null) {
            builder.append(", theme_color=").append(this.theme_color);
        }
        return builder.replace(0, 2, "InnerAdOperateCarouselItemExtraDisplayInfo{").append('}').toString();
    }

    /**
     * The builder is mutable and does no checking: its setters accept null, and build passes the
     * current values plus any unknown fields added through the base builder.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<InnerAdOperateCarouselItemExtraDisplayInfo, Builder> {
        public String rank_icon_url;
        public String rank_num;
        public String rank_num_color;
        public String theme_color;

        public Builder rank_icon_url(String rank_icon_url) {
            this.rank_icon_url = rank_icon_url;
            return this;
        }

        public Builder rank_num(String rank_num) {
            this.rank_num = rank_num;
            return this;
        }

        public Builder rank_num_color(String rank_num_color) {
            this.rank_num_color = rank_num_color;
            return this;
        }

        public Builder theme_color(String theme_color) {
            this.theme_color = theme_color;
            return this;
        }

        @Override
        public InnerAdOperateCarouselItemExtraDisplayInfo build() {
            return new InnerAdOperateCarouselItemExtraDisplayInfo(this.rank_icon_url, this.rank_num, this.rank_num_color, this.theme_color, super.buildUnknownFields());
        }
    }
}
