/*
 * Defines an immutable protobuf message with three optional fields and any unknown field bytes: an
 * enum status at tag 1, a nested Poster at tag 2 and an int32 key at tag 3. Builder collects
 * values and build() freezes them into an instance, and newBuilder() copies an instance back into
 * a Builder. The nested adapter measures, writes and reads the wire form, skipping null fields and
 * keeping unrecognized tags as unknown bytes. redact returns a copy with the poster redacted and
 * the unknown bytes dropped.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

public final class PullBarUIInfo extends Message<PullBarUIInfo, PullBarUIInfo.Builder> {
    /**
     * The constructor hands this single shared adapter to Message, so every instance serializes
     * through the encode and decode logic below.
     */
    public static final ProtoAdapter<PullBarUIInfo> ADAPTER = new ProtoAdapter_PullBarUIInfo();
    /**
     * Neither build() nor decode applies these defaults; a field absent from the input stays null,
     * so callers needing the protobuf default must read these constants themselves.
     */
    public static final UserStatus DEFAULT_USER_STATUS = UserStatus.USER_STATUS_UNSPECIFIED;
    public static final Integer DEFAULT_OPERATION_KEY = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * These tag numbers must match the ones hard-coded in the adapter below, which writes fields
     * in tag order 1, 2, 3 regardless of declaration order.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer operation_key;
    @WireField(tag = 2, adapter = "com.tencent.qqlive.protocol.pb.Poster#ADAPTER")
    public final Poster poster;
    @WireField(tag = 1, adapter = "com.tencent.qqlive.protocol.pb.UserStatus#ADAPTER")
    public final UserStatus user_status;

    /**
     * Nothing is checked here: any field may be left null, and each setter returns the same
     * Builder so calls can be chained.
     */
    public static final class Builder extends Message.Builder<PullBarUIInfo, Builder> {
        public Integer operation_key;
        public Poster poster;
        public UserStatus user_status;

        public Builder operation_key(Integer num) {
            this.operation_key = num;
            return this;
        }

        public Builder poster(Poster poster) {
            this.poster = poster;
            return this;
        }

        public Builder user_status(UserStatus userStatus) {
            this.user_status = userStatus;
            return this;
        }

        public PullBarUIInfo build() {
            // The constructor takes user_status, poster, operation_key in that order;
            // buildUnknownFields supplies the bytes gathered by decode or newBuilder.
            return new PullBarUIInfo(this.user_status, this.poster, this.operation_key, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PullBarUIInfo extends ProtoAdapter<PullBarUIInfo> {
        ProtoAdapter_PullBarUIInfo() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, PullBarUIInfo.class);
        }

        public int encodedSize(PullBarUIInfo message) {
            int i = 0;
            // A null field adds zero bytes. Example: with only operation_key = 5 set, tag 3 costs
            // one key byte plus one varint value byte, so the total is 2 when there are no unknown
            // bytes.
            int encodedSizeWithTag = (message.user_status != null ? UserStatus.ADAPTER.encodedSizeWithTag(1, message.user_status) : 0) + (message.poster != null ? Poster.ADAPTER.encodedSizeWithTag(2, message.poster) : 0);
            if (message.operation_key != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(3, message.operation_key);
            }
            // Unknown bytes count at their stored size because encode writes them out unchanged
            // after the known fields.
            return (encodedSizeWithTag + i) + message.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PullBarUIInfo message) throws IOException {
            // Known fields go out in tag order and the retained unknown bytes follow, so
            // re-encoding a decoded message keeps tags this class does not define.
            if (message.user_status != null) {
                UserStatus.ADAPTER.encodeWithTag(writer, 1, message.user_status);
            }
            if (message.poster != null) {
                Poster.ADAPTER.encodeWithTag(writer, 2, message.poster);
            }
            if (message.operation_key != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, message.operation_key);
            }
            writer.writeBytes(message.unknownFields());
        }

        public PullBarUIInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1
            // once that region is used up, which ends the loop.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                com.squareup.wire.FieldEncoding fieldEncoding;
                // A tag that appears more than once simply overwrites the builder's earlier value,
                // so the last occurrence wins.
                switch (tag) {
                    case 1:
                        try {
                            builder.user_status(UserStatus.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // An unrecognized enum value is kept as an unknown varint field
                            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 2:
                        builder.poster(Poster.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.operation_key(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Every other tag is read raw according to its wire encoding and stored as
                        // an unknown field, so it survives a later encode.
                        fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public PullBarUIInfo redact(PullBarUIInfo value) {
            Builder newBuilder = value.newBuilder();
            // Only the nested poster goes through its own adapter's redact; user_status and
            // operation_key are kept as they are.
            if (newBuilder.poster != null) {
                newBuilder.poster = Poster.ADAPTER.redact(newBuilder.poster);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public PullBarUIInfo(UserStatus user_status, Poster poster, Integer operation_key) {
        this(user_status, poster, operation_key, ByteString.EMPTY);
    }

    public PullBarUIInfo(UserStatus user_status, Poster poster, Integer operation_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_status = user_status;
        this.poster = poster;
        this.operation_key = operation_key;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_status = this.user_status;
        builder.poster = this.poster;
        builder.operation_key = this.operation_key;
        // Unknown bytes are copied too, so calling build() on an unchanged copy yields a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PullBarUIInfo)) {
            return false;
        }
        PullBarUIInfo o = (PullBarUIInfo) other;
        // Unknown bytes take part in the comparison, so equal known fields with different unknown
        // bytes still compare unequal; Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(o.unknownFields()) && com.squareup.wire.internal.Internal.equals(this.user_status, o.user_status) && com.squareup.wire.internal.Internal.equals(this.poster, o.poster) && com.squareup.wire.internal.Internal.equals(this.operation_key, o.operation_key))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // A cached 0 means the hash has not been computed yet, so a result that happens to be 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            // Fields are folded in tag order with factor 37, and a null field counts as 0.
            // Example: with all three fields null and unknown hash u, the result is u times 50653
            // (37 cubed), wrapping on int overflow.
            result = (unknownFields().hashCode() * 37) + (this.user_status != null ? this.user_status.hashCode() : 0);
            hashCode = ((this.poster != null ? this.poster.hashCode() : 0) + (result * 37)) * 37;
            if (this.operation_key != null) {
                i = this.operation_key.hashCode();
            }
            result = hashCode + i;
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_status != null) {
            builder.append(", user_status=").append(this.user_status);
        }
        if (this.poster != null) {
            builder.append(", poster=").append(this.poster);
        }
        if (this.operation_key != null) {
            builder.append(", operation_key=").append(this.operation_key);
        }
        // Each present field was appended with a leading ", ", and replace swaps those first two
        // characters for the class name and brace. With no fields set the builder is empty, so the
        // result is just PullBarUIInfo{}.
        return builder.replace(0, 2, "PullBarUIInfo{").append('}').toString();
    }
}
