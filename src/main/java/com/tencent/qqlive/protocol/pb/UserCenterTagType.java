/*
 * Maps the four user center tag numbers, 0 to 3, to enum constants for Wire protobuf encoding,
 * with 0 as USER_CENTER_TAG_TYPE_UNKNOW.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserCenterTagType implements WireEnum {
    USER_CENTER_TAG_TYPE_UNKNOW(0),

    USER_CENTER_TAG_TYPE_FOLLOW(1),

    USER_CENTER_TAG_TYPE_FANS(2),

    USER_CENTER_TAG_TYPE_DOKI_CIRCLE(3);

    /**
     * Adapter built from this enum class; it writes each constant's getValue() number.
     */
    public static final ProtoAdapter<UserCenterTagType> ADAPTER = ProtoAdapter.newEnumAdapter(UserCenterTagType.class);

    private final int value;

    UserCenterTagType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static UserCenterTagType fromValue(int value) {
        // Returns null for any number outside 0 to 3, so a caller must check the result before
        // using it.
        switch (value) {
            case 0: return USER_CENTER_TAG_TYPE_UNKNOW;
            case 1: return USER_CENTER_TAG_TYPE_FOLLOW;
            case 2: return USER_CENTER_TAG_TYPE_FANS;
            case 3: return USER_CENTER_TAG_TYPE_DOKI_CIRCLE;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
