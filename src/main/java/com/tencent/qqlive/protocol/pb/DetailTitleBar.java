/*
 * Defines an immutable Wire protobuf message holding three optional strings under tags 1, 2 and 3,
 * plus any fields it does not recognize, kept as raw bytes. Instances come from the Builder or the
 * constructors. The nested adapter decodes wire data into a Builder, writes the set fields in tag
 * order followed by the kept unknown bytes, and computes the size of that same output. A null
 * field means absent: encode skips it, toString leaves it out and hashCode counts it as 0. equals
 * and hashCode both include the unknown bytes.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class DetailTitleBar extends Message<DetailTitleBar, DetailTitleBar.Builder> {
    /**
     * The one adapter for this type; the constructor hands it to Message, and it does all
     * encoding, decoding, sizing and redaction.
     */
    public static final ProtoAdapter<DetailTitleBar> ADAPTER = new ProtoAdapter_DetailTitleBar();

    /**
     * The fields are declared in the order 3, 2, 1, but encode and encodedSize work in tag order
     * 1, 2, 3, so declaration order has no effect on the output.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String describe_title;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_title;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    private static final long serialVersionUID = 0;
    /**
     * Neither the Builder nor the decoder applies these constants; a field missing from the input
     * stays null.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SUB_TITLE = "";
    public static final String DEFAULT_DESCRIBE_TITLE = "";

    /**
     * Mutable collector whose fields start as null. Each setter returns this so calls can be
     * chained, and the last value set for a field wins.
     */
    public static final class Builder extends Message.Builder<DetailTitleBar, Builder> {
        public String describe_title;
        public String sub_title;
        public String title;

        @Override // com.squareup.wire.Message.Builder
        public DetailTitleBar build() {
            // The arguments follow tag order (title, sub_title, describe_title), not the
            // declaration order of the Builder's fields; unknown fields collected so far are
            // attached to the result.
            return new DetailTitleBar(this.title, this.sub_title, this.describe_title, super.buildUnknownFields());
        }

        public Builder describe_title(String str) {
            this.describe_title = str;
            return this;
        }

        public Builder sub_title(String str) {
            this.sub_title = str;
            return this;
        }

        public Builder title(String str) {
            this.title = str;
            return this;
        }
    }

    private static final class ProtoAdapter_DetailTitleBar extends ProtoAdapter<DetailTitleBar> {
        ProtoAdapter_DetailTitleBar() {
            // LENGTH_DELIMITED is the wire type a message has when it is nested in another message
            // as a length-prefixed field.
            super(FieldEncoding.LENGTH_DELIMITED, DetailTitleBar.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DetailTitleBar decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage so the reader can close this
            // message's bounds; nextTag returns -1 once those bounds are reached.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.title(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.sub_title(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Because of the negated test above, only tag 3 reaches this branch.
                    builder.describe_title(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, DetailTitleBar detailTitleBar) throws IOException {
            String str = detailTitleBar.title;
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, str);
            }
            String str2 = detailTitleBar.sub_title;
            if (str2 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, str2);
            }
            String str3 = detailTitleBar.describe_title;
            if (str3 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, str3);
            }
            // Unknown bytes always come after the known fields, so a round trip keeps them but may
            // place them after fields they preceded in the input.
            writer.writeBytes(detailTitleBar.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(DetailTitleBar detailTitleBar) {
            String str = detailTitleBar.title;
            // The result must equal the byte count encode writes. For example, title "abc" alone
            // takes 1 key byte ((1<<3)|2 = 10), 1 length byte and 3 data bytes, for 5 bytes.
            int encodedSizeWithTag = str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0;
            String str2 = detailTitleBar.sub_title;
            if (str2 != null) {
                encodedSizeWithTag += ProtoAdapter.STRING.encodedSizeWithTag(2, str2);
            }
            String str3 = detailTitleBar.describe_title;
            return encodedSizeWithTag + (str3 != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, str3) : 0) + detailTitleBar.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public DetailTitleBar redact(DetailTitleBar detailTitleBar) {
            // Only the unknown fields are dropped; all three strings are copied unchanged into the
            // result.
            Builder newBuilder = detailTitleBar.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public DetailTitleBar(String str, String str2, String str3) {
        // ByteString.EMPTY stands for a message with no unknown fields.
        this(str, str2, str3, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailTitleBar)) {
            return false;
        }
        DetailTitleBar detailTitleBar = (DetailTitleBar) obj;
        // Internal.equals treats two nulls as equal. Because unknown bytes are compared first,
        // messages with the same strings but different unknown fields are not equal.
        return unknownFields().equals(detailTitleBar.unknownFields()) && Internal.equals(this.title, detailTitleBar.title) && Internal.equals(this.sub_title, detailTitleBar.sub_title) && Internal.equals(this.describe_title, detailTitleBar.describe_title);
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public int hashCode() {
        // The cache field comes from Message, and 0 means not yet computed, so a message whose
        // hash comes out as 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Hashes are combined with multiplier 37, starting from the unknown fields' hash, with 0
        // for each null string.
        int hashCode = (((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.sub_title != null ? this.sub_title.hashCode() : 0)) * 37) + (this.describe_title != null ? this.describe_title.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.describe_title = this.describe_title;
        // Copying the unknown fields lets build() on this Builder keep them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.sub_title != null) {
            sb.append(", sub_title=");
            sb.append(this.sub_title);
        }
        if (this.describe_title != null) {
            sb.append(", describe_title=");
            sb.append(this.describe_title);
        }
        // Each part starts with ", ", and those first two characters are replaced by the class
        // name. With every field null the buffer is empty, replace clamps its end to 0, and the
        // result is "DetailTitleBar{}".
        StringBuilder replace = sb.replace(0, 2, "DetailTitleBar{");
        replace.append('}');
        return replace.toString();
    }

    public DetailTitleBar(String str, String str2, String str3, ByteString byteString) {
        // Message keeps the adapter and the unknown bytes; unknownFields() returns those bytes.
        super(ADAPTER, byteString);
        this.title = str;
        this.sub_title = str2;
        this.describe_title = str3;
    }
}
