/*
 * Immutable Wire protobuf message that holds two optional nested preload items: a web item at tag
 * 1 and an app-store item at tag 2. Instances come from the constructors, from Builder.build, or
 * from ADAPTER.decode, and ADAPTER also sizes, encodes and redacts them. Tags that decode does not
 * recognize are kept as unknown-field bytes and written back after the known fields on encode, so
 * a decode-encode round trip keeps them. equals, hashCode and toString all treat a null field as
 * absent.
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

public final class AdPreloadItem extends Message<AdPreloadItem, AdPreloadItem.Builder> {
    private static final long serialVersionUID = 0;
    /**
     * Message's constructor receives this single shared codec, so every instance is sized and
     * serialized through this adapter.
     */
    public static final ProtoAdapter<AdPreloadItem> ADAPTER = new ProtoAdapter_AdPreloadItem();

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.AdWebPreloadItem#ADAPTER",
            tag = 1
    )
    public final AdWebPreloadItem webview_preload_item;

    @WireField(
            adapter = "com.tencent.qqlive.protocol.pb.AdAppStorePreloadItem#ADAPTER",
            tag = 2
    )
    public final AdAppStorePreloadItem appstore_preload_item;

    public AdPreloadItem(AdWebPreloadItem webview_preload_item, AdAppStorePreloadItem appstore_preload_item) {
        // An instance built this way equals a decoded one only if the decoded bytes carried no
        // unknown tags, because equals also compares unknownFields.
        this(webview_preload_item, appstore_preload_item, ByteString.EMPTY);
    }

    public AdPreloadItem(AdWebPreloadItem webview_preload_item, AdAppStorePreloadItem appstore_preload_item, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.webview_preload_item = webview_preload_item;
        this.appstore_preload_item = appstore_preload_item;
    }

    /**
     * Copies the field references and the unknown bytes, so build() on an unchanged builder gives
     * an equal message. redact relies on this to start from the current values.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.webview_preload_item = this.webview_preload_item;
        builder.appstore_preload_item = this.appstore_preload_item;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AdPreloadItem)) {
            return false;
        } else {
            AdPreloadItem o = (AdPreloadItem)other;
            // Unknown fields are compared too, so two items with the same preload fields but
            // different retained unknown tags are not equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.webview_preload_item, o.webview_preload_item) && Internal.equals(this.appstore_preload_item, o.appstore_preload_item);
        }
    }

    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed. A hash that really works out to
        // 0 is recomputed on every call but is still correct.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step folds in one field as result*37+fieldHash, and null adds 0. For example,
            // with a prior result h and a null web item, the result becomes 37*h.
            result = result * 37 + (this.webview_preload_item != null ? this.webview_preload_item.hashCode() : 0);
            result = result * 37 + (this.appstore_preload_item != null ? this.appstore_preload_item.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.webview_preload_item != null) {
            builder.append(", webview_preload_item=").append(this.webview_preload_item);
        }

        if (this.appstore_preload_item != null) {
            builder.append(", appstore_preload_item=").append(this.appstore_preload_item);
        }

        // Every appended field begins with ", ", so replacing the first two chars with the prefix
        // removes the leading separator. With both fields null the buffer is empty, the end index
        // is clamped, and the result is AdPreloadItem{}.
        return builder.replace(0, 2, "AdPreloadItem{").append('}').toString();
    }

    private static final class ProtoAdapter_AdPreloadItem extends ProtoAdapter<AdPreloadItem> {
        ProtoAdapter_AdPreloadItem() {
            super(FieldEncoding.LENGTH_DELIMITED, AdPreloadItem.class);
        }

        public int encodedSize(AdPreloadItem value) {
            // This must equal the byte count that encode writes, because an enclosing message uses
            // it as this item's length prefix. Null fields add nothing, and unknown bytes are
            // counted raw since they are written back verbatim.
            return (value.webview_preload_item != null ? AdWebPreloadItem.ADAPTER.encodedSizeWithTag(1, value.webview_preload_item) : 0) + (value.appstore_preload_item != null ? AdAppStorePreloadItem.ADAPTER.encodedSizeWithTag(2, value.appstore_preload_item) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdPreloadItem value) throws IOException {
            if (value.webview_preload_item != null) {
                AdWebPreloadItem.ADAPTER.encodeWithTag(writer, 1, value.webview_preload_item);
            }

            if (value.appstore_preload_item != null) {
                AdAppStorePreloadItem.ADAPTER.encodeWithTag(writer, 2, value.appstore_preload_item);
            }

            // Unknown bytes already carry their own tags and are written after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        public AdPreloadItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag;
                do {
                    // nextTag returns -1 once the bytes bounded by beginMessage are used up.
                    // endMessage then closes that scope before the builder is built.
                    tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // A repeated tag 1 overwrites the earlier value in the builder instead
                            // of merging with it.
                            builder.webview_preload_item(AdWebPreloadItem.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.appstore_preload_item(AdAppStorePreloadItem.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is read with the raw adapter for its wire type
                            // and stored, so encode can write it back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                } while(true);
            }
        }

        public AdPreloadItem redact(AdPreloadItem value) {
            // Starts from a copy, redacts each non-null nested item through its own adapter, and
            // then drops the unknown fields, whose contents are opaque here.
            Builder builder = value.newBuilder();
            if (builder.webview_preload_item != null) {
                builder.webview_preload_item = AdWebPreloadItem.ADAPTER.redact(builder.webview_preload_item);
            }

            if (builder.appstore_preload_item != null) {
                builder.appstore_preload_item = AdAppStorePreloadItem.ADAPTER.redact(builder.appstore_preload_item);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdPreloadItem, Builder> {
        public AdWebPreloadItem webview_preload_item;
        public AdAppStorePreloadItem appstore_preload_item;

        public Builder() {
        }

        public Builder webview_preload_item(AdWebPreloadItem webview_preload_item) {
            this.webview_preload_item = webview_preload_item;
            return this;
        }

        public Builder appstore_preload_item(AdAppStorePreloadItem appstore_preload_item) {
            this.appstore_preload_item = appstore_preload_item;
            return this;
        }

        public AdPreloadItem build() {
            // buildUnknownFields returns the bytes gathered through addUnknownField(s). If none
            // were collected, the message carries an empty unknown-field set.
            return new AdPreloadItem(this.webview_preload_item, this.appstore_preload_item, buildUnknownFields());
        }
    }
}
