/*
 * Immutable Wire protobuf message with an optional complain flag (tag 1), an optional complain URL
 * (tag 2), and any unrecognised fields kept as raw bytes. The nested adapter writes each non-null
 * field with its tag and then appends the unknown bytes. Decoding reads tags into a Builder until
 * the end of the message and then calls build(). newBuilder() copies every field back into a
 * Builder, so a changed copy is made by rebuilding. equals and hashCode include the unknown
 * fields.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class AdFeedBackInfo extends Message<AdFeedBackInfo, AdFeedBackInfo.Builder> {
    public static final ProtoAdapter<AdFeedBackInfo> ADAPTER = new ProtoAdapter_AdFeedBackInfo();
    /**
     * Neither the constructors nor decode apply these defaults, so a field missing from the input
     * stays null.
     */
    public static final Boolean DEFAULT_CAN_COMPLAIN = false;
    public static final String DEFAULT_COMPLAIN_URL = "";
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean can_complain;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String complain_url;

    /**
     * Same as the three-argument form, with no unknown fields.
     */
    public AdFeedBackInfo(Boolean bool, String str) {
        this(bool, str, ByteString.EMPTY);
    }

    public AdFeedBackInfo(Boolean bool, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.can_complain = bool;
        this.complain_url = str;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.can_complain = this.can_complain;
        builder.complain_url = this.complain_url;
        // Copying the unknown fields lets a rebuilt message re-encode tags this class does not
        // read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AdFeedBackInfo)) {
            return false;
        }
        AdFeedBackInfo o = (AdFeedBackInfo) other;
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.can_complain, o.can_complain) && Internal.equals(this.complain_url, o.complain_url);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
        // yet. A message whose real hash is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int urlHash;
        // With unknown-field hash u, can_complain true (Boolean hash 1231) and a null URL, the
        // result is (u*37+1231)*37+0.
        int partial = (unknownFields().hashCode() * 37) + (this.can_complain != null ? this.can_complain.hashCode() : 0);
        if (this.complain_url != null) {
            urlHash = this.complain_url.hashCode();
        } else {
            urlHash = 0;
        }
        result = (partial * 37) + urlHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.can_complain != null) {
            builder.append(", can_complain=").append(this.can_complain);
        }
        if (this.complain_url != null) {
            builder.append(", complain_url=").append(this.complain_url);
        }
        // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first prefix
        // for the class name. With no fields set the buffer is empty and the result is
        // "AdFeedBackInfo{}".
        return builder.replace(0, 2, "AdFeedBackInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedBackInfo extends ProtoAdapter<AdFeedBackInfo> {
        ProtoAdapter_AdFeedBackInfo() {
            // LENGTH_DELIMITED means this message is written as a length-prefixed byte block when
            // it is nested in another message.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AdFeedBackInfo.class);
        }

        @Override
        public int encodedSize(AdFeedBackInfo value) {
            int canComplainSize;
            int complainUrlSize = 0;
            if (value.can_complain != null) {
                canComplainSize = BOOL.encodedSizeWithTag(1, value.can_complain);
            } else {
                canComplainSize = 0;
            }
            if (value.complain_url != null) {
                complainUrlSize = STRING.encodedSizeWithTag(2, value.complain_url);
            }
            // This must equal the number of bytes encode writes, because the length prefix of an
            // enclosing message is computed from it.
            return complainUrlSize + (canComplainSize + 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFeedBackInfo value) throws IOException {
            if (value.can_complain != null) {
                BOOL.encodeWithTag(writer, 1, value.can_complain);
            }
            if (value.complain_url != null) {
                STRING.encodeWithTag(writer, 2, value.complain_url);
            }
            // Unknown fields go after the known ones, in the order they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFeedBackInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of the message, and endMessage must then receive
                // the token from beginMessage.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // If a tag repeats in the input, the later value overwrites the earlier
                        // one.
                        builder.can_complain(BOOL.decode(reader));
                        break;
                    case 2:
                        builder.complain_url(STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept together with their wire encoding, so
                        // re-encoding the message returns them unchanged.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public AdFeedBackInfo redact(AdFeedBackInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are removed, and both known fields are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder whose setters return this for chaining. Any field left unset is passed to
     * the message as null.
     */
    public static final class Builder extends Message.Builder<AdFeedBackInfo, Builder> {
        public Boolean can_complain;
        public String complain_url;

        public Builder can_complain(Boolean can_complain) {
            this.can_complain = can_complain;
            return this;
        }

        public Builder complain_url(String complain_url) {
            this.complain_url = complain_url;
            return this;
        }

        @Override
        public AdFeedBackInfo build() {
            return new AdFeedBackInfo(this.can_complain, this.complain_url, super.buildUnknownFields());
        }
    }
}
