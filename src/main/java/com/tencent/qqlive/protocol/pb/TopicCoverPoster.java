/*
 * Describes a topic cover poster, a title, three image URLs and a count text, as an immutable
 * protobuf message of five optional string fields. Values go into a Builder and are frozen by
 * build(); newBuilder() copies them back for edits. ProtoAdapter_TopicCoverPoster, exposed as
 * ADAPTER, encodes each non-null field under tags 1 to 5 followed by any preserved unknown bytes,
 * and decodes by feeding each tag to the matching Builder setter. equals, hashCode and toString
 * treat null as an absent field, and unknown bytes count toward equality and hashing.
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

public final class TopicCoverPoster extends Message<TopicCoverPoster, TopicCoverPoster.Builder> {
    public static final ProtoAdapter<TopicCoverPoster> ADAPTER = new ProtoAdapter_TopicCoverPoster();
    /**
     * Decode and build never apply these defaults, so an absent field reads as null and callers
     * pick the fallback.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_SUB_IMAGE_URL = "";
    public static final String DEFAULT_THIRD_IMAGE_URL = "";
    public static final String DEFAULT_COUNT_TEXT = "";
    private static final long serialVersionUID = 0;
    /**
     * Tags 1 to 5 must stay identical in these annotations, the adapter's encode, decode and
     * encodedSize; renumbering in one place alone makes the message unreadable to other encoders.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String sub_image_url;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String third_image_url;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String count_text;

    public TopicCoverPoster(String title, String image_url, String sub_image_url, String third_image_url, String count_text) {
        // Starts with no unknown fields; pass bytes through the six-argument form to keep them.
        this(title, image_url, sub_image_url, third_image_url, count_text, ByteString.EMPTY);
    }

    public TopicCoverPoster(String title, String image_url, String sub_image_url, String third_image_url, String count_text, ByteString byteString) {
        super(ADAPTER, byteString);
        this.title = title;
        this.image_url = image_url;
        this.sub_image_url = sub_image_url;
        this.third_image_url = third_image_url;
        this.count_text = count_text;
    }

    /**
     * Unknown field bytes are copied too, so building the returned Builder without changes gives
     * an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.image_url = this.image_url;
        builder.sub_image_url = this.sub_image_url;
        builder.third_image_url = this.third_image_url;
        builder.count_text = this.count_text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        // Compares unknown bytes first and then the five strings, with Internal.equals counting
        // two nulls as equal.
        return obj == this || ((obj instanceof TopicCoverPoster) && unknownFields().equals(((TopicCoverPoster) obj).unknownFields()) && Internal.equals(this.title, ((TopicCoverPoster) obj).title) && Internal.equals(this.image_url, ((TopicCoverPoster) obj).image_url) && Internal.equals(this.sub_image_url, ((TopicCoverPoster) obj).sub_image_url) && Internal.equals(this.third_image_url, ((TopicCoverPoster) obj).third_image_url) && Internal.equals(this.count_text, ((TopicCoverPoster) obj).count_text));
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash is truly 0
        // recomputes it each call; the result is stable because the fields are final.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds unknown fields, title, image_url, sub_image_url, third_image_url and count_text in
        // that order, multiplying by 37 before each add and using 0 for null; with all five null
        // the result is the unknown-field hash times 37 to the fifth power, wrapping on overflow.
        hashCode = (((((((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.image_url != null ? this.image_url.hashCode() : 0)) * 37) + (this.sub_image_url != null ? this.sub_image_url.hashCode() : 0)) * 37) + (this.third_image_url != null ? this.third_image_url.hashCode() : 0)) * 37) + (this.count_text != null ? this.count_text.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.title != null) {
            stringBuilder.append(", title=").append(this.title);
        }
        if (this.image_url != null) {
            stringBuilder.append(", image_url=").append(this.image_url);
        }
        if (this.sub_image_url != null) {
            stringBuilder.append(", sub_image_url=").append(this.sub_image_url);
        }
        if (this.third_image_url != null) {
            stringBuilder.append(", third_image_url=").append(this.third_image_url);
        }
        if (this.count_text != null) {
            stringBuilder.append(", count_text=").append(this.count_text);
        }
        // Each present field was added with a leading ", ", which the replace turns into the class
        // prefix: title "t" and count_text "3" give "TopicCoverPoster{title=t, count_text=3}", and
        // all null gives "TopicCoverPoster{}".
        return stringBuilder.replace(0, 2, "TopicCoverPoster{").append('}').toString();
    }

    private static final class ProtoAdapter_TopicCoverPoster extends ProtoAdapter<TopicCoverPoster> {
        ProtoAdapter_TopicCoverPoster() {
            super(FieldEncoding.LENGTH_DELIMITED, TopicCoverPoster.class);
        }

        @Override
        public int encodedSize(TopicCoverPoster value) {
            // Must match encode byte for byte, unknown fields included, because the library uses
            // this size for the length prefix when this message is nested; null fields add 0.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                    + (value.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url) : 0)
                    + (value.sub_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_image_url) : 0)
                    + (value.third_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.third_image_url) : 0)
                    + (value.count_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.count_text) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TopicCoverPoster value) throws IOException {
            // Null fields are left off the wire rather than written as defaults; the unknown bytes
            // go last.
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            }
            if (value.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url);
            }
            if (value.sub_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_image_url);
            }
            if (value.third_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.third_image_url);
            }
            if (value.count_text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.count_text);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TopicCoverPoster decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to close this nested
            // message; nextTag returns -1 once its bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A tag that appears twice keeps only the last value read.
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.sub_image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.third_image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.count_text(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Tags this message does not define are read with the encoding the wire
                    // reports and kept as raw bytes, so re-encoding writes them back.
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
        public TopicCoverPoster redact(TopicCoverPoster value) {
            // Only the unknown fields are cleared; all five strings, the image URLs included, are
            // copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Setters store their argument as given, null included, and return this for chaining; the
     * public fields may also be assigned directly.
     */
    public static final class Builder extends Message.Builder<TopicCoverPoster, Builder> {
        public String count_text;
        public String image_url;
        public String sub_image_url;
        public String third_image_url;
        public String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder sub_image_url(String sub_image_url) {
            this.sub_image_url = sub_image_url;
            return this;
        }

        public Builder third_image_url(String third_image_url) {
            this.third_image_url = third_image_url;
            return this;
        }

        public Builder count_text(String count_text) {
            this.count_text = count_text;
            return this;
        }

        @Override
        public TopicCoverPoster build() {
            // No checks run here; any field left unset is null in the message, and unknown bytes
            // from decode or newBuilder are attached.
            return new TopicCoverPoster(this.title, this.image_url, this.sub_image_url, this.third_image_url, this.count_text, super.buildUnknownFields());
        }
    }
}
