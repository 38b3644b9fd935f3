/*
 * An immutable protobuf message with four optional string fields, url, title, title_color and
 * bg_image_url, on tags 1 to 4, built and serialized through the Wire library. A Builder collects
 * values, and build() hands them, plus any retained unknown fields, to the full constructor. The
 * nested adapter writes each non-null field in tag order and then the raw unknown bytes. Decoding
 * fills a fresh Builder tag by tag, and any unrecognized tag is kept as an unknown field so it
 * survives re-encoding and copying through newBuilder().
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

public final class ResourceActionBarInfo extends Message<ResourceActionBarInfo, ResourceActionBarInfo.Builder> {
    public static final ProtoAdapter<ResourceActionBarInfo> ADAPTER = new ProtoAdapter_ResourceActionBarInfo();
    /**
     * Neither the constructor nor the Builder applies these defaults, so an unset field stays null
     * and is left out of encoding, hashing and toString.
     */
    public static final String DEFAULT_BG_IMAGE_URL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TITLE_COLOR = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared in a different order from their tags, and the tag numbers alone fix
     * the wire order that the adapter follows.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String bg_image_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title_color;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public ResourceActionBarInfo(String url, String title, String title_color, String bg_image_url) {
        // Messages created this way carry no unknown fields.
        this(url, title, title_color, bg_image_url, ByteString.EMPTY);
    }

    public ResourceActionBarInfo(String url, String title, String title_color, String bg_image_url, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown bytes, and equals, hashCode,
        // encodedSize and encode all read those bytes back.
        super(ADAPTER, unknownFields);
        this.url = url;
        this.title = title;
        this.title_color = title_color;
        this.bg_image_url = bg_image_url;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.title = this.title;
        builder.title_color = this.title_color;
        builder.bg_image_url = this.bg_image_url;
        // Copying the unknown fields lets a message be modified and rebuilt without losing tags
        // this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResourceActionBarInfo)) {
            return false;
        }
        ResourceActionBarInfo resourceActionBarInfo = (ResourceActionBarInfo) obj;
        // Unknown fields take part in equality, so two messages with identical strings but
        // different retained bytes are unequal, and Internal.equals treats two nulls as equal.
        return unknownFields().equals(resourceActionBarInfo.unknownFields()) && Internal.equals(this.url, resourceActionBarInfo.url) && Internal.equals(this.title, resourceActionBarInfo.title) && Internal.equals(this.title_color, resourceActionBarInfo.title_color) && Internal.equals(this.bg_image_url, resourceActionBarInfo.bg_image_url);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash really is 0 is simply recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash folds h = h*37 + part in the order unknown fields, url, title, title_color,
        // bg_image_url, with a null field adding 0. With unknown hash U and only url "a" set (hash
        // 97), it is ((U*37+97)*37)*37*37.
        int hashCode = (((((((unknownFields().hashCode() * 37) + (this.url != null ? this.url.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.title_color != null ? this.title_color.hashCode() : 0)) * 37) + (this.bg_image_url != null ? this.bg_image_url.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field is prefixed with ", ", and the replace below turns the leading ", "
        // into the class name. For example, url="x" alone gives ", url=x" and then
        // "ResourceActionBarInfo{url=x}", while all-null fields give "ResourceActionBarInfo{}"
        // because replace clamps its end to the empty length.
        if (this.url != null) {
            sb.append(", url=");
            sb.append(this.url);
        }
        if (this.title != null) {
            sb.append(", title=");
            sb.append(this.title);
        }
        if (this.title_color != null) {
            sb.append(", title_color=");
            sb.append(this.title_color);
        }
        if (this.bg_image_url != null) {
            sb.append(", bg_image_url=");
            sb.append(this.bg_image_url);
        }
        StringBuilder replace = sb.replace(0, 2, "ResourceActionBarInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ResourceActionBarInfo extends ProtoAdapter<ResourceActionBarInfo> {
        ProtoAdapter_ResourceActionBarInfo() {
            // LENGTH_DELIMITED is used because the message is written as a length-prefixed byte
            // block when nested.
            super(FieldEncoding.LENGTH_DELIMITED, ResourceActionBarInfo.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(ResourceActionBarInfo resourceActionBarInfo) {
            // The size is the sum of tag, length and bytes for each non-null field plus the raw
            // unknown bytes, and it has to match exactly what encode writes.
            return (resourceActionBarInfo.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, resourceActionBarInfo.url) : 0) + (resourceActionBarInfo.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, resourceActionBarInfo.title) : 0) + (resourceActionBarInfo.title_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, resourceActionBarInfo.title_color) : 0) + (resourceActionBarInfo.bg_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, resourceActionBarInfo.bg_image_url) : 0) + resourceActionBarInfo.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, ResourceActionBarInfo resourceActionBarInfo) throws IOException {
            if (resourceActionBarInfo.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, resourceActionBarInfo.url);
            }
            if (resourceActionBarInfo.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, resourceActionBarInfo.title);
            }
            if (resourceActionBarInfo.title_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, resourceActionBarInfo.title_color);
            }
            if (resourceActionBarInfo.bg_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, resourceActionBarInfo.bg_image_url);
            }
            // The unknown bytes already include their own tags, so they are appended as they are
            // after the known fields.
            writer.writeBytes(resourceActionBarInfo.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public ResourceActionBarInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag returns -1 at the end of this message's bounds, and endMessage then closes
            // it with the token from beginMessage.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last occurrence wins.
                    builder.url(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.title(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 3) {
                    builder.title_color(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 4) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.bg_image_url(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public ResourceActionBarInfo redact(ResourceActionBarInfo resourceActionBarInfo) {
            // Redaction drops only the unknown fields, because none of the four strings is marked
            // as redacted.
            Builder newBuilder = resourceActionBarInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * The Builder's fields are public and may be null, and build() does no required-field check,
     * so it can be called repeatedly on the same Builder.
     */
    public static final class Builder extends Message.Builder<ResourceActionBarInfo, Builder> {
        public String bg_image_url;
        public String title;
        public String title_color;
        public String url;

        public Builder bg_image_url(String bg_image_url) {
            this.bg_image_url = bg_image_url;
            return this;
        }

        @Override
        public ResourceActionBarInfo build() {
            // buildUnknownFields packs whatever addUnknownField or addUnknownFields collected,
            // either from decode or from newBuilder.
            return new ResourceActionBarInfo(this.url, this.title, this.title_color, this.bg_image_url, super.buildUnknownFields());
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title_color(String title_color) {
            this.title_color = title_color;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }
    }
}
