/*
 * Defines an immutable protobuf message carrying one optional text field, error_msg, together with
 * a Wire adapter that converts it to and from wire bytes. A Builder or a constructor creates
 * instances. The adapter's decode fills a Builder, keeping unrecognised tags as unknown fields.
 * encode writes error_msg and then those unknown fields, and encodedSize must report exactly that
 * many bytes. newBuilder copies an instance into a Builder, which redact uses to return a copy
 * without unknown fields.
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

public final class AccountRepealCancelResponse extends Message<AccountRepealCancelResponse, AccountRepealCancelResponse.Builder> {
    public static final ProtoAdapter<AccountRepealCancelResponse> ADAPTER = new ProtoAdapter_AccountRepealCancelResponse();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    /**
     * Tag 1, a length-delimited UTF-8 string. A null value means the field is absent and is
     * skipped when encoding, sizing and printing. An empty string is not null, so it is still
     * sent.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String error_msg;

    public static final class Builder extends Message.Builder<AccountRepealCancelResponse, Builder> {
        public String error_msg;

        @Override
        public AccountRepealCancelResponse build() {
            // The builder's collected unknown fields become the ByteString stored in the message.
            return new AccountRepealCancelResponse(this.error_msg, super.buildUnknownFields());
        }

        public Builder error_msg(String str) {
            this.error_msg = str;
            return this;
        }
    }

    private static final class ProtoAdapter_AccountRepealCancelResponse extends ProtoAdapter<AccountRepealCancelResponse> {
        ProtoAdapter_AccountRepealCancelResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, AccountRepealCancelResponse.class);
        }

        @Override
        public AccountRepealCancelResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage after nextTag returns -1 at
            // the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // A repeated tag 1 overwrites the earlier string.
                    builder.error_msg(STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, AccountRepealCancelResponse accountRepealCancelResponse) throws IOException {
            String str = accountRepealCancelResponse.error_msg;
            if (str != null) {
                // "ok" is written as the key 0x0A (tag 1, wire type 2), the length 0x02, then its
                // two UTF-8 bytes. An empty string takes two bytes: the key and a zero length.
                STRING.encodeWithTag(writer, 1, str);
            }
            // Unknown fields are appended after error_msg, whatever their original position was.
            writer.writeBytes(accountRepealCancelResponse.unknownFields());
        }

        @Override
        public int encodedSize(AccountRepealCancelResponse accountRepealCancelResponse) {
            String str = accountRepealCancelResponse.error_msg;
            // This matches encode byte for byte. "ok" with no unknown fields gives 4, and a null
            // error_msg with no unknown fields gives 0.
            return (str != null ? STRING.encodedSizeWithTag(1, str) : 0) + accountRepealCancelResponse.unknownFields().size();
        }

        @Override
        public AccountRepealCancelResponse redact(AccountRepealCancelResponse accountRepealCancelResponse) {
            Builder newBuilder = accountRepealCancelResponse.newBuilder();
            // error_msg is kept because it is not marked redacted; only the unknown fields are
            // cleared.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AccountRepealCancelResponse(String str) {
        this(str, ByteString.EMPTY);
    }

    public AccountRepealCancelResponse(String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.error_msg = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountRepealCancelResponse)) {
            return false;
        }
        AccountRepealCancelResponse accountRepealCancelResponse = (AccountRepealCancelResponse) obj;
        // Both error_msg and the unknown fields must match. Internal.equals accepts two nulls.
        if (unknownFields().equals(accountRepealCancelResponse.unknownFields()) && Internal.equals(this.error_msg, accountRepealCancelResponse.error_msg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // 0 doubles as "not yet computed", so a hash that is truly 0 is recomputed each time.
        if (i != 0) {
            return i;
        }
        // The result is the unknown fields' hash times 37, plus the string's hash, or plus 0 when
        // error_msg is null.
        int hashCode = (unknownFields().hashCode() * 37) + (this.error_msg != null ? this.error_msg.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.error_msg = this.error_msg;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.error_msg != null) {
            stringBuilder.append(", error_msg=");
            stringBuilder.append(this.error_msg);
        }
        // The prefix replaces the leading ", " of the first field. With error_msg null the builder
        // is empty and the output is "AccountRepealCancelResponse{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "AccountRepealCancelResponse{");
        replace.append('}');
        return replace.toString();
    }
}
