/*
 * Holds a user's account info, user type, name, image URL, label URL and extra data as an
 * immutable protobuf message, and turns it into wire bytes and back through the nested adapter.
 * Decoding reads tags into a Builder until the reader reports -1, then builds the message.
 * Encoding writes each non-null field under its tag, followed by any unknown fields kept from an
 * earlier decode. Unknown fields travel with the message through newBuilder, equals, hashCode and
 * encoding, so fields this class does not know survive a round trip. The nested UserType enum maps
 * the wire numbers 0 to 2 onto constants.
 */
package com.tencent.qqlive.protocol.pb;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Any field may be null, which means the field is absent; encode, encodedSize and toString then
 * skip it.
 */
public final class UserInfo extends Message<UserInfo, UserInfo.Builder> {
    /**
     * One shared adapter instance; every constructor call hands it to the superclass along with
     * the unknown-field bytes.
     */
    public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();
    private static final long serialVersionUID = 0;
    public static final UserType DEFAULT_USER_TYPE = UserType.USER_TYPE_UNSPECIFIED;
    public static final String DEFAULT_USER_NAME = "";
    public static final String DEFAULT_USER_IMAGE_URL = "";
    public static final String DEFAULT_USER_LABEL_URL = "";

    @WireField(adapter = "com.tencent.qqlive.protocol.pb.AccountInfo#ADAPTER", tag = 1)
    public final AccountInfo account_info;

    @WireField(adapter = "com.tencent.qqlive.protocol.pb.UserInfo$UserType#ADAPTER", tag = 2)
    public final UserType user_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String user_name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String user_image_url;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String user_label_url;

    @WireField(adapter = "com.tencent.qqlive.protocol.pb.ExtraData#ADAPTER", tag = 6)
    public final ExtraData extra_data;

    public UserInfo(AccountInfo account_info, UserType user_type, String user_name, String user_image_url, String user_label_url, ExtraData extra_data) {
        // Messages created directly in code start with no unknown fields.
        this(account_info, user_type, user_name, user_image_url, user_label_url, extra_data, ByteString.EMPTY);
    }

    public UserInfo(AccountInfo account_info, UserType user_type, String user_name, String user_image_url, String user_label_url, ExtraData extra_data, ByteString unknownFields) {
        // Fields are stored exactly as passed, with no null checks, so a null argument simply
        // means that field is absent.
        super(ADAPTER, unknownFields);
        this.account_info = account_info;
        this.user_type = user_type;
        this.user_name = user_name;
        this.user_image_url = user_image_url;
        this.user_label_url = user_label_url;
        this.extra_data = extra_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.account_info = this.account_info;
        builder.user_type = this.user_type;
        builder.user_name = this.user_name;
        builder.user_image_url = this.user_image_url;
        builder.user_label_url = this.user_label_url;
        builder.extra_data = this.extra_data;
        // Unknown fields are carried into the builder so that calling build() on an unchanged
        // builder gives a message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo o = (UserInfo) other;
        // Unknown fields are part of equality, so two messages with the same named fields but
        // different unknown bytes are not equal.
        return (unknownFields().equals(o.unknownFields())) && (Internal.equals(this.account_info, o.account_info)) && (Internal.equals(this.user_type, o.user_type)) && (Internal.equals(this.user_name, o.user_name)) && (Internal.equals(this.user_image_url, o.user_image_url)) && (Internal.equals(this.user_label_url, o.user_label_url)) && (Internal.equals(this.extra_data, o.extra_data));
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, which works because all fields are
        // final; a hash that happens to come out as 0 looks uncomputed, so that message recomputes
        // it on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for a null field, in
            // the same order that equals compares the fields.
            result = result * 37 + (this.account_info != null ? this.account_info.hashCode() : 0);
            result = result * 37 + (this.user_type != null ? this.user_type.hashCode() : 0);
            result = result * 37 + (this.user_name != null ? this.user_name.hashCode() : 0);
            result = result * 37 + (this.user_image_url != null ? this.user_image_url.hashCode() : 0);
            result = result * 37 + (this.user_label_url != null ? this.user_label_url.hashCode() : 0);
            result = result * 37 + (this.extra_data != null ? this.extra_data.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.account_info != null) {
            builder.append(", account_info=");
            builder.append(this.account_info);
        }
        if (this.user_type != null) {
            builder.append(", user_type=");
            builder.append(this.user_type);
        }
        if (this.user_name != null) {
            builder.append(", user_name=");
            builder.append(this.user_name);
        }
        if (this.user_image_url != null) {
            builder.append(", user_image_url=");
            builder.append(this.user_image_url);
        }
        if (this.user_label_url != null) {
            builder.append(", user_label_url=");
            builder.append(this.user_label_url);
        }
        if (this.extra_data != null) {
            builder.append(", extra_data=");
            builder.append(this.extra_data);
        }
        // Every appended part starts with ", ", so replacing the first two characters with the
        // class name drops the leading separator. For example, only user_name "a" gives ",
        // user_name=a" and then "UserInfo{user_name=a}". With nothing set the buffer is empty,
        // replace clamps its end to length 0, and the result is "UserInfo{}".
        return builder.replace(0, 2, "UserInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
        ProtoAdapter_UserInfo() {
            // Length-delimited encoding is what lets this message be nested inside another message
            // with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
        }

        public int encodedSize(UserInfo value) {
            // Must count the same bytes that encode writes: the tagged size of each non-null field
            // plus the raw length of the unknown fields. If a field is added to one method and not
            // the other, the length prefix of an enclosing message will be wrong.
            return (value.account_info != null ? AccountInfo.ADAPTER.encodedSizeWithTag(1, value.account_info) : 0) + (value.user_type != null ? UserType.ADAPTER.encodedSizeWithTag(2, value.user_type) : 0) + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name) : 0) + (value.user_image_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_image_url) : 0) + (value.user_label_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_label_url) : 0) + (value.extra_data != null ? ExtraData.ADAPTER.encodedSizeWithTag(6, value.extra_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserInfo value) throws IOException {
            if (value.account_info != null) {
                AccountInfo.ADAPTER.encodeWithTag(writer, 1, value.account_info);
            }
            if (value.user_type != null) {
                UserType.ADAPTER.encodeWithTag(writer, 2, value.user_type);
            }
            if (value.user_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
            }
            if (value.user_image_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_image_url);
            }
            if (value.user_label_url != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_label_url);
            }
            if (value.extra_data != null) {
                ExtraData.ADAPTER.encodeWithTag(writer, 6, value.extra_data);
            }
            // Unknown fields are written last as raw bytes that already contain their own tags.
            writer.writeBytes(value.unknownFields());
        }

        public UserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage to close this message's
            // bounds.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up. A tag seen twice goes
                // through its setter again, so the later value replaces the earlier one.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.account_info(AccountInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            // A user_type number with no matching constant makes the enum adapter
                            // throw. The catch stores the raw number as an unknown varint field
                            // under tag 2, so it is re-encoded unchanged instead of being lost.
                            try {
                                builder.user_type(UserType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            builder.user_name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.user_image_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.user_label_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.extra_data(ExtraData.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is read according to its wire encoding and kept as an
                            // unknown field.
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

        /**
         * Redaction recurses into the two nested messages and drops unknown fields; the strings
         * and user_type are copied unchanged.
         */
        public UserInfo redact(UserInfo value) {
            Builder builder = value.newBuilder();
            if (builder.account_info != null) {
                builder.account_info = AccountInfo.ADAPTER.redact(builder.account_info);
            }
            if (builder.extra_data != null) {
                builder.extra_data = ExtraData.ADAPTER.redact(builder.extra_data);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * getValue gives the number written on the wire for each constant.
     */
    public enum UserType implements WireEnum {
        USER_TYPE_UNSPECIFIED(0),
        USER_TYPE_USER(1),
        USER_TYPE_DOKI(2);
        public static final ProtoAdapter<UserType> ADAPTER = ProtoAdapter.newEnumAdapter(UserType.class);
        private final int value;

        UserType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2, for example 3 or -1.
         */
        public static UserType fromValue(int value) {
            if (value == 0) {
                return USER_TYPE_UNSPECIFIED;
            }
            if (value == 1) {
                return USER_TYPE_USER;
            }
            if (value != 2) {
                return null;
            }
            return USER_TYPE_DOKI;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Fields start as null, so building without calling any setter gives a message with every
     * field absent. Setters store values as given and return this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<UserInfo, Builder> {
        public AccountInfo account_info;
        public ExtraData extra_data;
        public String user_image_url;
        public String user_label_url;
        public String user_name;
        public UserType user_type;

        public Builder account_info(AccountInfo account_info) {
            this.account_info = account_info;
            return this;
        }

        public Builder user_type(UserType user_type) {
            this.user_type = user_type;
            return this;
        }

        public Builder user_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder user_image_url(String user_image_url) {
            this.user_image_url = user_image_url;
            return this;
        }

        public Builder user_label_url(String user_label_url) {
            this.user_label_url = user_label_url;
            return this;
        }

        public Builder extra_data(ExtraData extra_data) {
            this.extra_data = extra_data;
            return this;
        }

        public UserInfo build() {
            // buildUnknownFields gathers whatever addUnknownField and addUnknownFields collected,
            // whether during decode or from newBuilder.
            return new UserInfo(this.account_info, this.user_type, this.user_name, this.user_image_url, this.user_label_url, this.extra_data, super.buildUnknownFields());
        }
    }
}
