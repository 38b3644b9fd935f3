/*
 * Holds one optional URL as an immutable protobuf message and converts it to and from Wire's
 * binary format. Instances come from the Builder or from ADAPTER.decode, and newBuilder copies an
 * instance back into a mutable Builder for edits. The adapter's encodedSize and encode apply the
 * same null check, so their byte counts agree, and field numbers this class does not know are kept
 * as raw bytes and written back unchanged.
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

public final class AdJumpAction extends Message<AdJumpAction, AdJumpAction.Builder> {
    public static final ProtoAdapter<AdJumpAction> ADAPTER = new ProtoAdapter_AdJumpAction();
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Field number 1; null means absent, and encode skips it.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public static final class Builder extends Message.Builder<AdJumpAction, Builder> {
        public String url;

        public Builder url(String str) {
            this.url = str;
            return this;
        }

        @Override
        public AdJumpAction build() {
            // A url never set stays null, and buildUnknownFields attaches whatever unknown fields
            // were added to the builder.
            return new AdJumpAction(this.url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdJumpAction extends ProtoAdapter<AdJumpAction> {
        ProtoAdapter_AdJumpAction() {
            super(FieldEncoding.LENGTH_DELIMITED, AdJumpAction.class);
        }

        @Override
        public int encodedSize(AdJumpAction adJumpAction) {
            // Must equal the bytes encode writes: the tagged url when present, plus the raw length
            // of the kept unknown fields.
            return (adJumpAction.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, adJumpAction.url) : 0) + adJumpAction.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdJumpAction adJumpAction) throws IOException {
            if (adJumpAction.url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, adJumpAction.url);
            }
            // Unknown fields go last and unchanged, so data from fields this class does not define
            // survives a decode and re-encode.
            writer.writeBytes(adJumpAction.unknownFields());
        }

        @Override
        public AdJumpAction decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 when this message ends, and endMessage then closes the scope
                // opened by beginMessage; if tag 1 repeats, the later url overwrites the earlier
                // one.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.url(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any other tag is read with its own wire encoding and stored as an
                            // unknown field instead of being dropped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public AdJumpAction redact(AdJumpAction adJumpAction) {
            Builder newBuilder = adJumpAction.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AdJumpAction(String str) {
        this(str, ByteString.EMPTY);
    }

    public AdJumpAction(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.url = str;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdJumpAction)) {
            return false;
        }
        AdJumpAction adJumpAction = (AdJumpAction) obj;
        if (!unknownFields().equals(adJumpAction.unknownFields()) || !Internal.equals(this.url, adJumpAction.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really is 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.url != null ? this.url.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", " and replace swaps the first two
        // characters for the class name, so url "a" gives ", url=a" and then
        // "AdJumpAction{url=a}"; with url null the builder is empty and the result is
        // "AdJumpAction{}".
        StringBuilder sb = new StringBuilder();
        if (this.url != null) {
            sb.append(", url=");
            sb.append(this.url);
        }
        StringBuilder replace = sb.replace(0, 2, "AdJumpAction{");
        replace.append('}');
        return replace.toString();
    }
}
