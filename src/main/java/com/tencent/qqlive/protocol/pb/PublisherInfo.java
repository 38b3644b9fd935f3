/*
 * Holds an immutable protobuf message with two optional strings, publisher at tag 1 and icon_url
 * at tag 2, and converts it to and from the wire format. The nested adapter decodes into a Builder
 * and builds the result, while newBuilder copies a message back out for edits. Tags the class does
 * not define are carried as raw unknown-field bytes through equals, hashCode and encode. redact
 * removes them.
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

public final class PublisherInfo extends Message<PublisherInfo, PublisherInfo.Builder> {
    public static final ProtoAdapter<PublisherInfo> ADAPTER = new ProtoAdapter_PublisherInfo();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ICON_URL = "";
    public static final String DEFAULT_PUBLISHER = "";
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon_url;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String publisher;

    /**
     * Arguments go publisher first, then icon_url, which follows the tag numbers rather than the
     * order the fields are declared in. Swapping them still compiles because both are strings.
     */
    public PublisherInfo(String publisher, String icon_url) {
        this(publisher, icon_url, ByteString.EMPTY);
    }

    public PublisherInfo(String publisher, String icon_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.publisher = publisher;
        this.icon_url = icon_url;
    }

    /**
     * Copies both strings and the unknown-field bytes, so an unchanged Builder builds an equal
     * message.
     */
    public Builder newBuilder() {
        PublisherInfo.Builder builder = new PublisherInfo.Builder();
        builder.publisher = this.publisher;
        builder.icon_url = this.icon_url;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PublisherInfo)) {
            return false;
        } else {
            PublisherInfo o = (PublisherInfo)other;
            // Unknown fields are compared before publisher and icon_url, and a null field only
            // matches another null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.publisher, o.publisher) ? false : Internal.equals(this.icon_url, o.icon_url));
        }
    }

    public int hashCode() {
        // The hash is computed lazily and cached in the inherited hashCode field, with 0 as the
        // marker for not yet computed; a real hash of 0 is therefore recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Fields are folded in tag order, multiplying the running value by 37 at each step; a
            // null field adds 0.
            result = result * 37 + (this.publisher != null ? this.publisher.hashCode() : 0);
            result = result * 37 + (this.icon_url != null ? this.icon_url.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.publisher != null) {
            builder.append(", publisher=").append(this.publisher);
        }

        if (this.icon_url != null) {
            builder.append(", icon_url=").append(this.icon_url);
        }

        // Removes the ", " before the first present field. With only icon_url "u" the output is
        // "PublisherInfo{icon_url=u}", and with neither field set it is "PublisherInfo{}".
        return builder.replace(0, 2, "PublisherInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PublisherInfo extends ProtoAdapter<PublisherInfo> {
        ProtoAdapter_PublisherInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PublisherInfo.class);
        }

        public int encodedSize(PublisherInfo value) {
            // Must agree with encode, and absent fields cost nothing. Publisher "ab" and icon_url
            // "x" give (1+1+2)+(1+1+1) = 7 bytes, plus the unknown-field bytes.
            return (value.publisher != null ? STRING.encodedSizeWithTag(1, value.publisher) : 0) + (value.icon_url != null ? STRING.encodedSizeWithTag(2, value.icon_url) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PublisherInfo value) throws IOException {
            if (value.publisher != null) {
                STRING.encodeWithTag(writer, 1, value.publisher);
            }

            if (value.icon_url != null) {
                STRING.encodeWithTag(writer, 2, value.icon_url);
            }

            // Raw unknown-field bytes go after the known fields, so unrecognised tags survive a
            // decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public PublisherInfo decode(ProtoReader reader) throws IOException {
            PublisherInfo.Builder builder = new PublisherInfo.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    // A repeated tag overwrites the earlier value through the builder setter, so
                    // the last occurrence wins.
                    case 1:
                        builder.publisher(STRING.decode(reader));
                        break;
                    case 2:
                        builder.icon_url(STRING.decode(reader));
                        break;
                    // Unknown tags are decoded according to their own wire encoding and stored,
                    // not skipped.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Keeps both strings and drops only the unknown fields.
         */
        public PublisherInfo redact(PublisherInfo value) {
            PublisherInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<PublisherInfo, PublisherInfo.Builder> {
        public String icon_url;
        public String publisher;

        public Builder() {
        }

        public PublisherInfo.Builder publisher(String publisher) {
            this.publisher = publisher;
            return this;
        }

        public PublisherInfo.Builder icon_url(String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        /**
         * Builder fields that were never set become null in the message.
         */
        public PublisherInfo build() {
            return new PublisherInfo(this.publisher, this.icon_url, super.buildUnknownFields());
        }
    }
}
