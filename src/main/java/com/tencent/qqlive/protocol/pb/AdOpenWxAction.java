/*
 * Defines an immutable Wire protobuf message holding an optional URL string under tag 1 and an
 * optional nested AdWebAction under tag 2. Decoding runs through the nested adapter into a Builder
 * and hands tag 2 to AdWebAction's own adapter; encoding writes the fields in the same tag order.
 * Unrecognised fields travel along as raw bytes and count in equality and hashing.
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

public final class AdOpenWxAction extends Message<AdOpenWxAction, AdOpenWxAction.Builder> {
    public static final ProtoAdapter<AdOpenWxAction> ADAPTER = new ProtoAdapter_AdOpenWxAction();
    public static final String DEFAULT_OPEN_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Handled through AdWebAction.ADAPTER for decoding, encoding, sizing and redaction; null means
     * the field is absent.
     */
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.AdWebAction#ADAPTER")
    public final AdWebAction failed_web_action;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String open_url;

    private static final class ProtoAdapter_AdOpenWxAction extends ProtoAdapter<AdOpenWxAction> {
        public AdOpenWxAction decode(ProtoReader protoReader) throws IOException {
            long j;
            Builder builder = new Builder();
            // The token returned here is passed to endMessage once tag -1 ends the loop, closing
            // this message's bounds.
            j = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.open_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        // The nested message is decoded whole by its own adapter. If tag 2 appears
                        // again, the later value replaces the earlier one rather than being merged
                        // with it.
                        builder.failed_web_action(AdWebAction.ADAPTER.decode(protoReader));
                        break;
                    default:
                        // Unknown tags keep their peeked wire encoding, so encode can write the
                        // raw value back unchanged.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(j);
            return builder.build();
        }

        ProtoAdapter_AdOpenWxAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdOpenWxAction.class);
        }

        /**
         * On the wire, open_url comes first, then the nested action, then any preserved unknown
         * bytes; null fields emit nothing.
         */
        public void encode(ProtoWriter protoWriter, AdOpenWxAction adOpenWxAction) throws IOException {
            if (adOpenWxAction.open_url != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, adOpenWxAction.open_url);
            }
            if (adOpenWxAction.failed_web_action != null) {
                AdWebAction.ADAPTER.encodeWithTag(protoWriter, 2, adOpenWxAction.failed_web_action);
            }
            protoWriter.writeBytes(adOpenWxAction.unknownFields());
        }

        /**
         * Mirrors encode: the nested size comes from AdWebAction.ADAPTER and includes its tag and
         * length prefix, and unknown bytes add their raw length.
         */
        public int encodedSize(AdOpenWxAction adOpenWxAction) {
            int encodedSizeWithTag = (adOpenWxAction.open_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, adOpenWxAction.open_url) : 0) + (adOpenWxAction.failed_web_action != null ? AdWebAction.ADAPTER.encodedSizeWithTag(2, adOpenWxAction.failed_web_action) : 0);
            return encodedSizeWithTag + adOpenWxAction.unknownFields().size();
        }

        /**
         * Redaction recurses into the nested action through its own adapter before unknown fields
         * are cleared here, so the nested part follows that adapter's rules. open_url is kept.
         */
        public AdOpenWxAction redact(AdOpenWxAction adOpenWxAction) {
            Builder newBuilder = adOpenWxAction.newBuilder();
            if (newBuilder.failed_web_action != null) {
                newBuilder.failed_web_action = AdWebAction.ADAPTER.redact(newBuilder.failed_web_action);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdOpenWxAction, Builder> {
        public AdWebAction failed_web_action;
        public String open_url;

        public Builder open_url(String str) {
            this.open_url = str;
            return this;
        }

        public Builder failed_web_action(AdWebAction adWebAction) {
            this.failed_web_action = adWebAction;
            return this;
        }

        /**
         * The Builder fields are public, so redact can replace failed_web_action directly before
         * this call.
         */
        public AdOpenWxAction build() {
            return new AdOpenWxAction(this.open_url, this.failed_web_action, super.buildUnknownFields());
        }
    }

    /**
     * Takes the URL first and the nested action second; unknown fields start empty.
     */
    public AdOpenWxAction(String str, AdWebAction adWebAction) {
        this(str, adWebAction, ByteString.EMPTY);
    }

    public AdOpenWxAction(String str, AdWebAction adWebAction, ByteString byteString) {
        super(ADAPTER, byteString);
        this.open_url = str;
        this.failed_web_action = adWebAction;
    }

    /**
     * The builder gets the same nested action object as this message rather than a copy of it.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.open_url = this.open_url;
        builder.failed_web_action = this.failed_web_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdOpenWxAction)) {
            return false;
        }
        AdOpenWxAction adOpenWxAction = (AdOpenWxAction) obj;
        // The nested action is compared through Internal.equals, which uses AdWebAction's equals
        // when both are non-null; unknown fields must match too.
        if (unknownFields().equals(adOpenWxAction.unknownFields()) && Internal.equals(this.open_url, adOpenWxAction.open_url) && Internal.equals(this.failed_web_action, adOpenWxAction.failed_web_action)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Zero means the hash is not yet cached, so a message whose hash really is zero recomputes
        // it on every call.
        if (i2 != 0) {
            return i2;
        }
        // The result is (u*37 + o)*37 + f, where u, o and f are the hashes of the unknown fields,
        // open_url and the nested action, with 0 for a null field.
        i2 = ((unknownFields().hashCode() * 37) + (this.open_url != null ? this.open_url.hashCode() : 0)) * 37;
        if (this.failed_web_action != null) {
            i = this.failed_web_action.hashCode();
        }
        i = i2 + i;
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.open_url != null) {
            stringBuilder.append(", open_url=").append(this.open_url);
        }
        if (this.failed_web_action != null) {
            stringBuilder.append(", failed_web_action=").append(this.failed_web_action);
        }
        // Replace turns the leading ", " of the first present field into the class name and brace;
        // the nested action appears through its own toString.
        return stringBuilder.replace(0, 2, "AdOpenWxAction{").append('}').toString();
    }
}
