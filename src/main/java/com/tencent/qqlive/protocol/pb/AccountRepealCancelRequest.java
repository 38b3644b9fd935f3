/*
 * Defines an immutable protobuf message with one optional 64-bit field, vuid, together with a Wire
 * adapter that turns it into wire bytes and back. Callers either set vuid on a Builder and call
 * build(), or call a constructor directly. The adapter's decode fills a Builder tag by tag. Its
 * encode writes vuid first and then any unknown fields kept from an earlier decode. newBuilder
 * copies an instance back into a Builder, and redact uses that copy to drop the unknown fields.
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

public final class AccountRepealCancelRequest extends Message<AccountRepealCancelRequest, AccountRepealCancelRequest.Builder> {
    public static final ProtoAdapter<AccountRepealCancelRequest> ADAPTER = new ProtoAdapter_AccountRepealCancelRequest();
    public static final String PB_METHOD_NAME = "doAccountRepealCancel";
    public static final String PB_PACKAGE_NAME = "com.tencent.qqlive.protocol.pb";
    public static final String PB_SERVICE_NAME = "LoginService";
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_VUID = Long.valueOf(0);
    /**
     * Tag 1, written as a varint. A null value means the field was absent, and encode and
     * encodedSize then leave it out.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long vuid;

    public static final class Builder extends Message.Builder<AccountRepealCancelRequest, Builder> {
        public Long vuid;

        @Override
        public AccountRepealCancelRequest build() {
            // buildUnknownFields packs every unknown field gathered by decode or addUnknownFields
            // into the ByteString that the message keeps.
            return new AccountRepealCancelRequest(this.vuid, super.buildUnknownFields());
        }

        public Builder vuid(Long l) {
            this.vuid = l;
            return this;
        }
    }

    private static final class ProtoAdapter_AccountRepealCancelRequest extends ProtoAdapter<AccountRepealCancelRequest> {
        ProtoAdapter_AccountRepealCancelRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AccountRepealCancelRequest.class);
        }

        @Override
        public AccountRepealCancelRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive once nextTag reports -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears more than once, each decode overwrites the earlier value,
                    // so the last one wins.
                    builder.vuid(INT64.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, AccountRepealCancelRequest accountRepealCancelRequest) throws IOException {
            Long l = accountRepealCancelRequest.vuid;
            // For vuid 1 this writes two bytes: the key 0x08 (tag 1 shifted left three bits, wire
            // type 0), then the varint 0x01. A negative value takes ten bytes as a varint.
            if (l != null) {
                INT64.encodeWithTag(writer, 1, l);
            }
            // Unknown fields always come after the known one. A decode-then-encode round trip
            // keeps their bytes, but they may move position.
            writer.writeBytes(accountRepealCancelRequest.unknownFields());
        }

        @Override
        public int encodedSize(AccountRepealCancelRequest accountRepealCancelRequest) {
            Long l = accountRepealCancelRequest.vuid;
            // This must agree with what encode writes. For vuid 1 with no unknown fields it
            // returns 2.
            return (l != null ? INT64.encodedSizeWithTag(1, l) : 0) + accountRepealCancelRequest.unknownFields().size();
        }

        @Override
        public AccountRepealCancelRequest redact(AccountRepealCancelRequest accountRepealCancelRequest) {
            Builder newBuilder = accountRepealCancelRequest.newBuilder();
            // Only the unknown fields are stripped. vuid is kept because its WireField is not
            // marked redacted.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public AccountRepealCancelRequest(Long l) {
        this(l, ByteString.EMPTY);
    }

    public AccountRepealCancelRequest(Long l, ByteString byteString) {
        // The superclass keeps the adapter and the unknown-field bytes that unknownFields() later
        // returns.
        super(ADAPTER, byteString);
        this.vuid = l;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountRepealCancelRequest)) {
            return false;
        }
        AccountRepealCancelRequest accountRepealCancelRequest = (AccountRepealCancelRequest) obj;
        // Internal.equals treats two nulls as equal. Two messages with the same vuid but different
        // unknown fields are not equal.
        if (unknownFields().equals(accountRepealCancelRequest.unknownFields()) && Internal.equals(this.vuid, accountRepealCancelRequest.vuid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        // A cached 0 means the hash has not been computed yet, so a hash that really is 0 is
        // recomputed on every call.
        if (i != 0) {
            return i;
        }
        // For vuid 5 the result is unknownFields().hashCode() * 37 + 5, because Long.hashCode of a
        // small non-negative value is the value itself.
        int hashCode = (unknownFields().hashCode() * 37) + (this.vuid != null ? this.vuid.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vuid = this.vuid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.vuid != null) {
            stringBuilder.append(", vuid=");
            stringBuilder.append(this.vuid);
        }
        // Each present field adds a leading ", ", and replacing the first two characters turns ",
        // vuid=5" into "AccountRepealCancelRequest{vuid=5". With vuid null the builder is empty,
        // so replace only inserts the prefix and the result is "AccountRepealCancelRequest{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "AccountRepealCancelRequest{");
        replace.append('}');
        return replace.toString();
    }
}
