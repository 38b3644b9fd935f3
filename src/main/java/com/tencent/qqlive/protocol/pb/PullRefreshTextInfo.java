/*
 * Holds three optional strings, text on tag 1, textColor on tag 2 and iconUrl on tag 3, and turns
 * them into protobuf bytes and back through the Wire library. Values are gathered in the mutable
 * Builder and frozen into the immutable message. The nested adapter in ADAPTER decodes bytes into
 * a Builder and encodes only the fields that are set. Tags it does not recognise are kept as raw
 * bytes and written out again, so they survive a decode and re-encode.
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

public final class PullRefreshTextInfo extends Message<PullRefreshTextInfo, PullRefreshTextInfo.Builder> {
    public static final ProtoAdapter<PullRefreshTextInfo> ADAPTER = new ProtoAdapter_PullRefreshTextInfo();
    /**
     * The builder never applies these empty defaults, so a field left unset stays null and is left
     * out of the encoding.
     */
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_TEXT = "";
    public static final String DEFAULT_TEXTCOLOR = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String iconUrl;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String text;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String textColor;

    /**
     * Setters return the same builder so calls can be chained; build() can be called more than
     * once and each call makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<PullRefreshTextInfo, Builder> {
        public String iconUrl;
        public String text;
        public String textColor;

        @Override
        public PullRefreshTextInfo build() {
            // The constructor takes values in tag order (text, textColor, iconUrl), not in the
            // order the fields are declared, so arguments must follow that order.
            return new PullRefreshTextInfo(this.text, this.textColor, this.iconUrl, super.buildUnknownFields());
        }

        public Builder iconUrl(String str) {
            this.iconUrl = str;
            return this;
        }

        public Builder text(String str) {
            this.text = str;
            return this;
        }

        public Builder textColor(String str) {
            this.textColor = str;
            return this;
        }
    }

    private static final class ProtoAdapter_PullRefreshTextInfo extends ProtoAdapter<PullRefreshTextInfo> {
        ProtoAdapter_PullRefreshTextInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another
            // one.
            super(FieldEncoding.LENGTH_DELIMITED, PullRefreshTextInfo.class);
        }

        /**
         * Each set string costs a one-byte key, a varint length and its UTF-8 bytes; for example
         * text "abc" adds 1 + 1 + 3 = 5 bytes, and a null field adds nothing.
         */
        public int encodedSize(PullRefreshTextInfo pullRefreshTextInfo) {
            return (pullRefreshTextInfo.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, pullRefreshTextInfo.text) : 0) + (pullRefreshTextInfo.textColor != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, pullRefreshTextInfo.textColor) : 0) + (pullRefreshTextInfo.iconUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, pullRefreshTextInfo.iconUrl) : 0) + pullRefreshTextInfo.unknownFields().size();
        }

        /**
         * Known fields are written in tag order 1, 2, 3, and the preserved unknown bytes go last,
         * which keeps the output in step with encodedSize.
         */
        public void encode(ProtoWriter writer, PullRefreshTextInfo pullRefreshTextInfo) throws IOException {
            if (pullRefreshTextInfo.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, pullRefreshTextInfo.text);
            }
            if (pullRefreshTextInfo.textColor != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, pullRefreshTextInfo.textColor);
            }
            if (pullRefreshTextInfo.iconUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, pullRefreshTextInfo.iconUrl);
            }
            writer.writeBytes(pullRefreshTextInfo.unknownFields());
        }

        public PullRefreshTextInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once the loop ends so
            // the reader leaves this nested message's bounds.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                // If a tag repeats, the later value replaces the earlier one because each setter
                // overwrites the builder field.
                switch (nextTag) {
                    case 1:
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.textColor(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.iconUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    // Any other tag is read with the raw adapter for its wire type and stored, so
                    // encode can write it back unchanged.
                    default:
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Only the unknown fields are dropped; none of the three strings is marked for redaction,
         * so all are kept.
         */
        public PullRefreshTextInfo redact(PullRefreshTextInfo pullRefreshTextInfo) {
            Builder newBuilder = pullRefreshTextInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PullRefreshTextInfo(String str, String str2, String str3) {
        this(str, str2, str3, ByteString.EMPTY);
    }

    /**
     * The ByteString holds unknown fields that were read earlier; the three-argument form passes
     * ByteString.EMPTY for a message built from scratch.
     */
    public PullRefreshTextInfo(String str, String str2, String str3, ByteString byteString) {
        super(ADAPTER, byteString);
        this.text = str;
        this.textColor = str2;
        this.iconUrl = str3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PullRefreshTextInfo)) {
            return false;
        }
        PullRefreshTextInfo pullRefreshTextInfo = (PullRefreshTextInfo) obj;
        // Unknown fields take part in equality, so two messages with the same strings but
        // different preserved bytes are not equal.
        if (!(unknownFields().equals(pullRefreshTextInfo.unknownFields()) && Internal.equals(this.text, pullRefreshTextInfo.text) && Internal.equals(this.textColor, pullRefreshTextInfo.textColor) && Internal.equals(this.iconUrl, pullRefreshTextInfo.iconUrl))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.text;
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.textColor;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
        String str3 = this.iconUrl;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        i = hashCode3 + i2;
        this.hashCode = i;
        return i;
    }

    /**
     * Each set field adds a leading ", " and replace(0, 2, ...) swaps the first of these for the
     * header; text "a" alone gives "PullRefreshTextInfo{text=a}", and with no fields set it gives
     * "PullRefreshTextInfo{}".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.text != null) {
            stringBuilder.append(", text=");
            stringBuilder.append(this.text);
        }
        if (this.textColor != null) {
            stringBuilder.append(", textColor=");
            stringBuilder.append(this.textColor);
        }
        if (this.iconUrl != null) {
            stringBuilder.append(", iconUrl=");
            stringBuilder.append(this.iconUrl);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "PullRefreshTextInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Copies the fields and unknown bytes into a new Builder, so a changed copy can be made
     * without touching this immutable message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = this.text;
        builder.textColor = this.textColor;
        builder.iconUrl = this.iconUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
