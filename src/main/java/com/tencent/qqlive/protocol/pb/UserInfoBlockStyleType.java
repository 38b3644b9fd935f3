/*
 * Lists user info block styles with their wire numbers 0 to 3, read and written as a protobuf enum
 * through the shared ADAPTER. fromValue turns a wire number into its constant, and getValue turns
 * a constant back into its number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserInfoBlockStyleType implements WireEnum {
    USER_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    USER_INFO_BLOCK_STYLE_TYPE_LIVE(1),
    USER_INFO_BLOCK_STYLE_TYPE_BASE(2),
    USER_INFO_BLOCK_STYLE_TYPE_VRSS_Doki(3);
    public static final ProtoAdapter<UserInfoBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(UserInfoBlockStyleType.class);
    private final int value;

    private UserInfoBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0 to 3 gives null, for example 4, so callers must handle the missing
     * case.
     */
    public static UserInfoBlockStyleType fromValue(int value) {
        if (value == 0) {
            return USER_INFO_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (value == 1) {
            return USER_INFO_BLOCK_STYLE_TYPE_LIVE;
        }
        if (value == 2) {
            return USER_INFO_BLOCK_STYLE_TYPE_BASE;
        }
        if (value != 3) {
            return null;
        }
        return USER_INFO_BLOCK_STYLE_TYPE_VRSS_Doki;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
