/*
 * Holds one optional 32-bit integer, banner_highlight_delay, as an immutable Wire protobuf
 * message, and converts it to and from the wire format at tag 1. Instances are made through the
 * constructors or Builder. ADAPTER does encoding, size calculation, decoding and redaction, and
 * its decode fills a Builder tag by tag before calling build. Tags the code does not know are kept
 * as unknown fields, so they survive a decode and re-encode round trip.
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

public final class AdFeedImageStyleInfo extends Message<AdFeedImageStyleInfo, AdFeedImageStyleInfo.Builder> {
    public static final ProtoAdapter<AdFeedImageStyleInfo> ADAPTER = new ProtoAdapter_AdFeedImageStyleInfo();

    /**
     * The constructor and Builder do not apply this default. A message decoded without tag 1 keeps
     * banner_highlight_delay null, and callers must substitute 0 themselves.
     */
    public static final Integer DEFAULT_BANNER_HIGHLIGHT_DELAY = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer banner_highlight_delay;

    public AdFeedImageStyleInfo(Integer banner_highlight_delay) {
        this(banner_highlight_delay, ByteString.EMPTY);
    }

    public AdFeedImageStyleInfo(Integer banner_highlight_delay, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.banner_highlight_delay = banner_highlight_delay;
    }

    /**
     * Returns a builder pre-filled with this message's value and unknown fields, so calling
     * build() on an untouched builder yields an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.banner_highlight_delay = this.banner_highlight_delay;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AdFeedImageStyleInfo)) {
            return false;
        } else {
            AdFeedImageStyleInfo o = (AdFeedImageStyleInfo) other;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.banner_highlight_delay, o.banner_highlight_delay);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field. A computed value of 0 cannot be told
        // apart from "not yet computed", so such a hash is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            result = result + (this.banner_highlight_delay != null ? this.banner_highlight_delay.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.banner_highlight_delay != null) {
            builder.append(", banner_highlight_delay=").append(this.banner_highlight_delay);
        }

        // Each set field appends with a leading ", ", and replace(0, 2, ...) swaps the first one
        // for the class name. With no value set the builder is empty, replace clamps the end to
        // length 0, and the result is AdFeedImageStyleInfo{}.
        return builder.replace(0, 2, "AdFeedImageStyleInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_AdFeedImageStyleInfo extends ProtoAdapter<AdFeedImageStyleInfo> {
        ProtoAdapter_AdFeedImageStyleInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdFeedImageStyleInfo.class);
        }

        public int encodedSize(AdFeedImageStyleInfo value) {
            // A null field adds nothing. For a value of 5, the INT32 adapter counts one tag byte
            // and one varint byte, giving 2. A negative value is sign-extended to a 10-byte
            // varint.
            return (value.banner_highlight_delay != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.banner_highlight_delay) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, AdFeedImageStyleInfo value) throws IOException {
            if (value.banner_highlight_delay != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.banner_highlight_delay);
            }

            writer.writeBytes(value.unknownFields());
        }

        public AdFeedImageStyleInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message's bytes. endMessage(token) must
                // then close the scope opened by beginMessage before the value is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.banner_highlight_delay(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * No field here is marked redacted, so redaction only drops the unknown fields.
         */
        public AdFeedImageStyleInfo redact(AdFeedImageStyleInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<AdFeedImageStyleInfo, Builder> {
        public Integer banner_highlight_delay;

        public Builder banner_highlight_delay(Integer banner_highlight_delay) {
            this.banner_highlight_delay = banner_highlight_delay;
            return this;
        }

        public AdFeedImageStyleInfo build() {
            return new AdFeedImageStyleInfo(this.banner_highlight_delay, super.buildUnknownFields());
        }
    }
}
