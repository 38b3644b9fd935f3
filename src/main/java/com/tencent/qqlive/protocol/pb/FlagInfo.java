/*
 * Immutable protobuf message carrying two optional 32-bit integers, check_flag as field 1 and
 * debug_flag as field 2. Values are gathered in the Builder, frozen by build, and serialized by
 * ADAPTER as varint fields. Decoding collects each tag into a Builder and keeps unrecognized tags
 * as raw bytes that encoding writes back out. Equality and hashing include those bytes, and redact
 * strips them.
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

public final class FlagInfo extends Message<FlagInfo, FlagInfo.Builder> {
    public static final ProtoAdapter<FlagInfo> ADAPTER = new ProtoAdapter_FlagInfo();
    private static final long serialVersionUID = 0;
    /**
     * Although both defaults are 0, decode starts from a Builder whose fields are null, so a flag
     * missing from the input comes out null, not 0.
     */
    public static final Integer DEFAULT_CHECK_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_DEBUG_FLAG = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer check_flag;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer debug_flag;

    public static final class Builder extends Message.Builder<FlagInfo, Builder> {
        public Integer check_flag;
        public Integer debug_flag;

        public Builder check_flag(Integer value) {
            this.check_flag = value;
            return this;
        }

        public Builder debug_flag(Integer value) {
            this.debug_flag = value;
            return this;
        }

        public FlagInfo build() {
            Integer num = this.check_flag;
            Integer num2 = this.debug_flag;
            // Both Integers are passed as they are; a null means the flag is omitted when
            // encoding.
            return new FlagInfo(num, num2, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_FlagInfo extends ProtoAdapter<FlagInfo> {
        ProtoAdapter_FlagInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FlagInfo.class);
        }

        /**
         * INT32 varints vary in length with the value. For example, check_flag 1 costs 2 bytes
         * (key plus one value byte), while -1 costs 11, because negative int32 values are
         * sign-extended to a 10-byte varint.
         */
        public int encodedSize(FlagInfo value) {
            int i;
            int i2 = 0;
            if (value.check_flag != null) {
                i = ProtoAdapter.INT32.encodedSizeWithTag(1, value.check_flag);
            } else {
                i = 0;
            }
            if (value.debug_flag != null) {
                i2 = ProtoAdapter.INT32.encodedSizeWithTag(2, value.debug_flag);
            }
            int i3 = i + i2;
            int unknownSize = value.unknownFields().size();
            return i3 + unknownSize;
        }

        public void encode(ProtoWriter writer, FlagInfo value) throws IOException {
            if (value.check_flag != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.check_flag);
            }
            if (value.debug_flag != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.debug_flag);
            }
            // Raw unknown bytes follow the two known fields, so a round trip keeps them even
            // though their position may move.
            writer.writeBytes(value.unknownFields());
        }

        public FlagInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's fields.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears twice, the later value replaces the earlier one.
                        builder.check_flag(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.debug_flag(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is decoded with the raw adapter for its wire type and kept
                        // as an unknown field instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both flags are kept; only the unrecognized bytes are removed.
         */
        public FlagInfo redact(FlagInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public FlagInfo(Integer check_flag, Integer debug_flag) {
        this(check_flag, debug_flag, ByteString.EMPTY);
    }

    public FlagInfo(Integer check_flag, Integer debug_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.check_flag = check_flag;
        this.debug_flag = debug_flag;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.check_flag = this.check_flag;
        builder.debug_flag = this.debug_flag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FlagInfo)) {
            return false;
        }
        FlagInfo o = (FlagInfo) other;
        // Internal.equals compares the Integers null-safely, and differing unknown bytes alone are
        // enough to make two instances unequal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.check_flag, o.check_flag) || !Internal.equals(this.debug_flag, o.debug_flag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The cached value is reused unless it is 0, so an instance whose hash computes to 0
        // recomputes it on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int hashCode = unknownFields().hashCode() * 37;
        Integer num = this.check_flag;
        if (num != null) {
            i = num.hashCode();
        } else {
            i = 0;
        }
        // Formula: (unknownHash*37 + checkHash)*37 + debugHash, where a null flag counts as 0.
        i = ((hashCode + i) * 37) + (this.debug_flag != null ? this.debug_flag.hashCode() : 0);
        this.hashCode = i;
        return i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.check_flag != null) {
            builder.append(", check_flag=").append(this.check_flag);
        }
        if (this.debug_flag != null) {
            builder.append(", debug_flag=").append(this.debug_flag);
        }
        // The leading ", " of the first present field is swapped for the prefix, e.g. check_flag 1
        // and debug_flag 0 give FlagInfo{check_flag=1, debug_flag=0}.
        return builder.replace(0, 2, "FlagInfo{").append('}').toString();
    }
}
