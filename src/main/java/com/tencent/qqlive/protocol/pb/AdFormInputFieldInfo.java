/*
 * Immutable Wire protobuf message describing one form input field: five strings and an INT32 under
 * tags 1 to 6. Messages are built through the Builder or by the adapter's decode loop, which sets
 * builder fields tag by tag and then calls build. encode and encodedSize walk the same fields in
 * tag order. Unrecognized tags are stored as raw unknown fields, written back on encode, and
 * counted in equals and hashCode.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

/**
 * 表单输入框信息
 */
public final class AdFormInputFieldInfo
        extends Message<AdFormInputFieldInfo, AdFormInputFieldInfo.Builder> {

    /**
     * Shared adapter passed to the superclass constructor; all serialization of this type goes
     * through it.
     */
    public static final ProtoAdapter<AdFormInputFieldInfo> ADAPTER = new ProtoAdapter_AdFormInputFieldInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_HINT = "";

    public static final String DEFAULT_KEY_BOARD_HINT = "";

    public static final String DEFAULT_ERROR_HINT = "";

    public static final String DEFAULT_REGULAR = "";

    public static final Integer DEFAULT_MAX_LENGTH = 0;

    public static final String DEFAULT_INPUT_ID = "";

    /**
     * 底色提示信息，如姓名
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hint;

    /**
     * 键盘提示信息
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key_board_hint;

    /**
     * 失败时弹出提示
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String error_hint;

    /**
     * 正则校验
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String regular;

    /**
     * 最大限制文字数量
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_length;

    /**
     * 输入框id
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String input_id;

    /**
     * Convenience constructor for messages with no unknown data, equivalent to passing
     * ByteString.EMPTY.
     */
    public AdFormInputFieldInfo(String hint, String key_board_hint, String error_hint, String regular, Integer max_length, String input_id) {
        this(hint, key_board_hint, error_hint, regular, max_length, input_id, ByteString.EMPTY);
    }

    public AdFormInputFieldInfo(String hint, String key_board_hint, String error_hint, String regular, Integer max_length, String input_id, ByteString unknownFields) {
        // Stores the adapter and unknown bytes in the Message superclass. The six values are
        // assigned exactly as given, nulls included.
        super(ADAPTER, unknownFields);
        this.hint = hint;
        this.key_board_hint = key_board_hint;
        this.error_hint = error_hint;
        this.regular = regular;
        this.max_length = max_length;
        this.input_id = input_id;
    }

    @Override
    public Builder newBuilder() {
        // Returns an editable copy holding all six values and the unknown bytes, so calling build
        // on an unedited copy gives a message equal to this one.
        Builder builder = new Builder();
        builder.hint = hint;
        builder.key_board_hint = key_board_hint;
        builder.error_hint = error_hint;
        builder.regular = regular;
        builder.max_length = max_length;
        builder.input_id = input_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdFormInputFieldInfo)) return false;
        AdFormInputFieldInfo o = (AdFormInputFieldInfo) other;
        // Compares unknown bytes first, then each field null-safely. A message decoded from input
        // carrying an extra unrecognized tag is therefore unequal to one built with the same six
        // values.
        return unknownFields().equals(o.unknownFields())
                && com.squareup.wire.internal.Internal.equals(hint, o.hint)
                && com.squareup.wire.internal.Internal.equals(key_board_hint, o.key_board_hint)
                && com.squareup.wire.internal.Internal.equals(error_hint, o.error_hint)
                && com.squareup.wire.internal.Internal.equals(regular, o.regular)
                && com.squareup.wire.internal.Internal.equals(max_length, o.max_length)
                && com.squareup.wire.internal.Internal.equals(input_id, o.input_id);
    }

    @Override
    public int hashCode() {
        // Computed lazily and stored in the inherited hashCode field, where 0 marks "not
        // computed", so a true hash of 0 is recalculated each time with the same result. Each
        // combining step multiplies by 37, which makes the order of fields significant.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (hint != null ? hint.hashCode() : 0);
            result = result * 37 + (key_board_hint != null ? key_board_hint.hashCode() : 0);
            result = result * 37 + (error_hint != null ? error_hint.hashCode() : 0);
            result = result * 37 + (regular != null ? regular.hashCode() : 0);
            result = result * 37 + (max_length != null ? max_length.hashCode() : 0);
            result = result * 37 + (input_id != null ? input_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Builds ", name=value" pieces for the non-null fields, then replaces the leading ", "
        // with the class prefix. With only max_length set to 20, the result is
        // "AdFormInputFieldInfo{max_length=20}".
        StringBuilder builder = new StringBuilder();
        if (hint != null) builder.append(", hint=").append(hint);
        if (key_board_hint != null) builder.append(", key_board_hint=").append(key_board_hint);
        if (error_hint != null) builder.append(", error_hint=").append(error_hint);
        if (regular != null) builder.append(", regular=").append(regular);
        if (max_length != null) builder.append(", max_length=").append(max_length);
        if (input_id != null) builder.append(", input_id=").append(input_id);
        return builder.replace(0, 2, "AdFormInputFieldInfo{").append('}').toString();
    }

    /**
     * Mutable builder with public fields and chaining setters that accept any value, null
     * included. No length or pattern checks are made on regular or max_length here.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AdFormInputFieldInfo, Builder> {
        public String hint;

        public String key_board_hint;

        public String error_hint;

        public String regular;

        public Integer max_length;

        public String input_id;

        /**
         * 底色提示信息，如姓名
         */
        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * 键盘提示信息
         */
        public Builder key_board_hint(String key_board_hint) {
            this.key_board_hint = key_board_hint;
            return this;
        }

        /**
         * 失败时弹出提示
         */
        public Builder error_hint(String error_hint) {
            this.error_hint = error_hint;
            return this;
        }

        /**
         * 正则校验
         */
        public Builder regular(String regular) {
            this.regular = regular;
            return this;
        }

        /**
         * 最大限制文字数量
         */
        public Builder max_length(Integer max_length) {
            this.max_length = max_length;
            return this;
        }

        /**
         * 输入框id
         */
        public Builder input_id(String input_id) {
            this.input_id = input_id;
            return this;
        }

        @Override
        public AdFormInputFieldInfo build() {
            // Creates the immutable message from the current values and the unknown fields
            // collected on this builder.
            return new AdFormInputFieldInfo(hint, key_board_hint, error_hint, regular, max_length, input_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdFormInputFieldInfo extends ProtoAdapter<AdFormInputFieldInfo> {
        ProtoAdapter_AdFormInputFieldInfo() {
            // LENGTH_DELIMITED so that this message, when nested, is written as a length-prefixed
            // block.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, AdFormInputFieldInfo.class);
        }

        @Override
        public int encodedSize(AdFormInputFieldInfo value) {
            // Sums the tag-plus-value sizes of the non-null fields and the raw unknown byte count,
            // and must match what encode writes. For example, a message with only max_length set
            // to 20 takes one key byte and one varint byte, size 2. A negative max_length takes
            // ten value bytes, because INT32 varints are sign-extended.
            return (value.hint != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint) : 0)
                    + (value.key_board_hint != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.key_board_hint) : 0)
                    + (value.error_hint != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_hint) : 0)
                    + (value.regular != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.regular) : 0)
                    + (value.max_length != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.max_length) : 0)
                    + (value.input_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.input_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AdFormInputFieldInfo value) throws IOException {
            // Writes only the non-null fields, in tag order 1 to 6, then appends the stored
            // unknown bytes unchanged.
            if (value.hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint);
            if (value.key_board_hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key_board_hint);
            if (value.error_hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_hint);
            if (value.regular != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.regular);
            if (value.max_length != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.max_length);
            if (value.input_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.input_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AdFormInputFieldInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and the matching endMessage bound the read to this message's bytes, and
            // the token ties the two calls together.
            long token = reader.beginMessage();
            // The loop runs until nextTag reports -1 at the end of the message. A repeated tag
            // leaves the last value read.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.hint(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.key_board_hint(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.error_hint(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.regular(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.max_length(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.input_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Tags other than 1 to 6 are decoded according to their wire type and kept
                        // as unknown fields, so encode writes them out again.
                        com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AdFormInputFieldInfo redact(AdFormInputFieldInfo value) {
            // None of the six fields is a nested message, so redaction only removes the unknown
            // fields and copies every value as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
