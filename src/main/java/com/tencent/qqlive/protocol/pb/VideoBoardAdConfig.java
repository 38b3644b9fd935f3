/*
 * Holds ad settings for a board as a protobuf message: two strings, channel_id and page, and an
 * int32 style, each of which may be null. The nested adapter writes them under tags 1, 2 and 3 and
 * then appends unknown fields kept from decoding. It reads them back through the Builder, whose
 * build produces the immutable instance. VideoBoard embeds one under its tag 3 and reaches this
 * codec through ADAPTER. Redaction only strips unknown fields, since none of the three fields is
 * marked as redacted.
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

public final class VideoBoardAdConfig extends Message<VideoBoardAdConfig, VideoBoardAdConfig.Builder> {
    public static final ProtoAdapter<VideoBoardAdConfig> ADAPTER = new ProtoAdapter_VideoBoardAdConfig();
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final String DEFAULT_PAGE = "";
    /**
     * Neither the builder nor the decoder applies these defaults; an unset field stays null, and a
     * null style is not encoded at all.
     */
    public static final Integer DEFAULT_STYLE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers here must match the switch in decode and the calls in encode and encodedSize.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String channel_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String page;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer style;

    /**
     * Starts with no unknown fields.
     */
    public VideoBoardAdConfig(String channel_id, String page, Integer style) {
        this(channel_id, page, style, ByteString.EMPTY);
    }

    public VideoBoardAdConfig(String channel_id, String page, Integer style, ByteString byteString) {
        super(ADAPTER, byteString);
        this.channel_id = channel_id;
        this.page = page;
        this.style = style;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.channel_id = this.channel_id;
        builder.page = this.page;
        builder.style = this.style;
        // Unknown fields are carried into the builder, so calling build on an unchanged builder
        // yields an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoBoardAdConfig)) {
            return false;
        }
        VideoBoardAdConfig videoBoardAdConfig = (VideoBoardAdConfig) obj;
        // Fields are compared by value through Internal.equals, which accepts nulls; differing
        // unknown bytes alone make two configs unequal.
        if (!unknownFields().equals(videoBoardAdConfig.unknownFields()) || !com.squareup.wire.internal.Internal.equals(this.channel_id, videoBoardAdConfig.channel_id) || !com.squareup.wire.internal.Internal.equals(this.page, videoBoardAdConfig.page) || !com.squareup.wire.internal.Internal.equals(this.style, videoBoardAdConfig.style)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the base class field, where 0 means not cached, so a config whose hash is 0
        // recomputes it on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Combines as ((unknown*37 + channel_id)*37 + page)*37 + style, using 0 for null; for
            // example, a style of 5 adds 5 to the final sum.
            int unknownFieldsHash = unknownFields().hashCode() * 37;
            String channelId = this.channel_id;
            int styleHash = 0;
            int channelIdHash = (unknownFieldsHash + (channelId != null ? channelId.hashCode() : 0)) * 37;
            String page = this.page;
            int pageHash = (channelIdHash + (page != null ? page.hashCode() : 0)) * 37;
            Integer style = this.style;
            if (style != null) {
                styleHash = style.hashCode();
            }
            result = pageHash + styleHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.channel_id != null) {
            sb.append(", channel_id=");
            sb.append(this.channel_id);
        }
        if (this.page != null) {
            sb.append(", page=");
            sb.append(this.page);
        }
        if (this.style != null) {
            sb.append(", style=");
            sb.append(this.style);
        }
        // Replaces the leading ", " with the class name. A config with only style 2 prints
        // VideoBoardAdConfig{style=2}, and one with nothing set prints VideoBoardAdConfig{}.
        StringBuilder replace = sb.replace(0, 2, "VideoBoardAdConfig{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_VideoBoardAdConfig extends ProtoAdapter<VideoBoardAdConfig> {
        ProtoAdapter_VideoBoardAdConfig() {
            // Length-delimited, which is how VideoBoard embeds it under tag 3.
            super(FieldEncoding.LENGTH_DELIMITED, VideoBoardAdConfig.class);
        }

        /**
         * Must match encode byte for byte. For page "ab" the cost is one key byte for tag 2, one
         * length byte and two UTF-8 bytes, 4 in total. A negative style takes the ten-byte INT32
         * varint plus its key.
         */
        @Override
        public int encodedSize(VideoBoardAdConfig videoBoardAdConfig) {
            int channelIdSize;
            int pageSize;
            String channelId = videoBoardAdConfig.channel_id;
            int styleSize = 0;
            if (channelId != null) {
                channelIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, channelId);
            } else {
                channelIdSize = 0;
            }
            String page = videoBoardAdConfig.page;
            if (page != null) {
                pageSize = ProtoAdapter.STRING.encodedSizeWithTag(2, page);
            } else {
                pageSize = 0;
            }
            int subtotal = channelIdSize + pageSize;
            Integer style = videoBoardAdConfig.style;
            if (style != null) {
                styleSize = ProtoAdapter.INT32.encodedSizeWithTag(3, style);
            }
            // Unknown fields add their raw length, since encode writes them unchanged.
            return subtotal + styleSize + videoBoardAdConfig.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoBoardAdConfig videoBoardAdConfig) throws IOException {
            String channelId = videoBoardAdConfig.channel_id;
            if (channelId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, channelId);
            }
            String page = videoBoardAdConfig.page;
            if (page != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, page);
            }
            Integer style = videoBoardAdConfig.style;
            if (style != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, style);
            }
            // Unknown bytes follow the known fields.
            writer.writeBytes(videoBoardAdConfig.unknownFields());
        }

        @Override
        public VideoBoardAdConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties endMessage to this message's bounds, so reads do not run into the
            // enclosing message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // A later occurrence of a tag overwrites the earlier value.
                            builder.channel_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.page(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.style(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 3 are kept as unknown fields in their original
                            // wire type, so re-encoding preserves them.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // Reached when nextTag returns -1; endMessage closes this message before the
                    // builder runs.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public VideoBoardAdConfig redact(VideoBoardAdConfig videoBoardAdConfig) {
            // Copies into a fresh builder, so the original message is not modified; channel_id,
            // page and style pass through unchanged and only unknown fields are cleared.
            Builder newBuilder = videoBoardAdConfig.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Each setter returns the builder for chaining. No field is required, so build accepts any
     * combination, including all null.
     */
    public static final class Builder extends Message.Builder<VideoBoardAdConfig, Builder> {
        public String channel_id;
        public String page;
        public Integer style;

        public Builder channel_id(String channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        public Builder style(Integer style) {
            this.style = style;
            return this;
        }

        @Override
        public VideoBoardAdConfig build() {
            // Merges everything added as unknown fields into the ByteString held by the new
            // message.
            return new VideoBoardAdConfig(this.channel_id, this.page, this.style, super.buildUnknownFields());
        }
    }
}
