/*
 * Holds four optional text fields of an entry item (title, title color, background color, image
 * URL) as an immutable protobuf message built on the Wire runtime, and converts it to and from the
 * wire format through the nested ADAPTER. Decoding reads tagged fields into a Builder and then
 * calls build(). Encoding writes each non-null field with its tag, in tag order 1 to 4, and then
 * appends any unknown fields kept from decoding. newBuilder() copies an instance back into a
 * Builder, which is how redact, or a caller, produces a changed copy.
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

public final class VIPActivityEntryItem extends Message<VIPActivityEntryItem, VIPActivityEntryItem.Builder> {
    /**
     * One shared adapter per class; the constructor hands it to the Message superclass, so every
     * instance is sized, encoded and decoded through it.
     */
    public static final ProtoAdapter<VIPActivityEntryItem> ADAPTER = new ProtoAdapter_VIPActivityEntryItem();
    /**
     * build() passes unset fields through as null and does not substitute these empty-string
     * defaults, so null and "" stay distinct.
     */
    public static final String DEFAULT_BACKGROUND_COLOR = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TITLE_COLOR = "";
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers, not the declaration order here, fix the wire layout: title is 1,
     * title_color 2, background_color 3 and image_url 4.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String background_color;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_url;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String title_color;

    /**
     * Mutable staging object whose setters return this so calls can chain; build() takes a
     * snapshot of the current values plus any unknown fields gathered by decode or newBuilder.
     */
    public static final class Builder extends Message.Builder<VIPActivityEntryItem, Builder> {
        public String background_color;
        public String image_url;
        public String title;
        public String title_color;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title_color(String title_color) {
            this.title_color = title_color;
            return this;
        }

        public Builder background_color(String background_color) {
            this.background_color = background_color;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        @Override
        public VIPActivityEntryItem build() {
            // The arguments follow the constructor's order, title first, not the field declaration
            // order; all four are Strings, so a swap here would still compile.
            return new VIPActivityEntryItem(this.title, this.title_color, this.background_color, this.image_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VIPActivityEntryItem extends ProtoAdapter<VIPActivityEntryItem> {
        ProtoAdapter_VIPActivityEntryItem() {
            super(FieldEncoding.LENGTH_DELIMITED, VIPActivityEntryItem.class);
        }

        @Override
        public int encodedSize(VIPActivityEntryItem item) {
            int i;
            int i2 = 0;
            if (item.title != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, item.title);
            } else {
                i = 0;
            }
            if (item.title_color != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(2, item.title_color);
            }
            i = i + i2;
            int encodedSizeWithTag = item.background_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, item.background_color) : 0;
            i2 = item.image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, item.image_url) : 0;
            return (i + encodedSizeWithTag) + i2 + item.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VIPActivityEntryItem item) throws IOException {
            if (item.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, item.title);
            }
            if (item.title_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, item.title_color);
            }
            if (item.background_color != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, item.background_color);
            }
            if (item.image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, item.image_url);
            }
            // Unknown fields go last, written as the raw bytes read earlier, so fields from a
            // newer schema survive a decode and re-encode round trip.
            writer.writeBytes(item.unknownFields());
        }

        @Override
        public VIPActivityEntryItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.title_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.background_color(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Any tag other than 1 to 4 is read with the raw adapter for its wire
                            // encoding and kept on the builder, so encode can write it out again.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                    continue;
                }
                // endMessage closes the scope opened by beginMessage and must receive the same
                // token.
                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public VIPActivityEntryItem redact(VIPActivityEntryItem item) {
            Builder newBuilder = item.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * For messages built in code: no unknown fields.
     */
    public VIPActivityEntryItem(String title, String title_color, String background_color, String image_url) {
        this(title, title_color, background_color, image_url, ByteString.EMPTY);
    }

    public VIPActivityEntryItem(String title, String title_color, String background_color, String image_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.title_color = title_color;
        this.background_color = background_color;
        this.image_url = image_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.title_color = this.title_color;
        builder.background_color = this.background_color;
        builder.image_url = this.image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VIPActivityEntryItem)) {
            return false;
        }
        VIPActivityEntryItem item = (VIPActivityEntryItem) obj;
        if (unknownFields().equals(item.unknownFields()) && Internal.equals(this.title, item.title) && Internal.equals(this.title_color, item.title_color) && Internal.equals(this.background_color, item.background_color) && Internal.equals(this.image_url, item.image_url)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int hashCode = ((((((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.title_color != null ? this.title_color.hashCode() : 0)) * 37) + (this.background_color != null ? this.background_color.hashCode() : 0)) * 37));
            if (this.image_url != null) {
                i = this.image_url.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", name=value", and replacing the first two characters
        // with the class prefix removes the first separator. With only title "A", ", title=A"
        // becomes "VIPActivityEntryItem{title=A}". With all fields null the buffer is empty and
        // the result is "VIPActivityEntryItem{}". Unknown fields are never printed.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.title != null) {
            stringBuilder.append(", title=");
            stringBuilder.append(this.title);
        }
        if (this.title_color != null) {
            stringBuilder.append(", title_color=");
            stringBuilder.append(this.title_color);
        }
        if (this.background_color != null) {
            stringBuilder.append(", background_color=");
            stringBuilder.append(this.background_color);
        }
        if (this.image_url != null) {
            stringBuilder.append(", image_url=");
            stringBuilder.append(this.image_url);
        }
        return stringBuilder.replace(0, 2, "VIPActivityEntryItem{").append('}').toString();
    }
}
