/*
 * Lists the keys of user extra data with their wire numbers 0 to 5, read and written as a protobuf
 * enum through ADAPTER. fromValue maps a number to its constant, and getValue maps a constant back
 * to its number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserInfoExtraKey implements WireEnum {
    USER_INFO_EXTRA_KEY_UNSPECIFIED(0),
    USER_INFO_EXTRA_KEY_DESCRIPTION(1),
    USER_INFO_EXTRA_KEY_RELATION(2),
    USER_INFO_EXTRA_KEY_LABEL_TAG_LIST(3),
    USER_INFO_EXTRA_KEY_OPERATION(4),
    USER_INFO_EXTRA_KEY_CP_LIVE(5);
    public static final ProtoAdapter<UserInfoExtraKey> ADAPTER = ProtoAdapter.newEnumAdapter(UserInfoExtraKey.class);
    private final int value;

    private UserInfoExtraKey(int value) {
        this.value = value;
    }

    /**
     * Numbers outside 0 to 5, such as 6 or -1, give null rather than throwing, so a caller must
     * check the result before using it.
     */
    public static UserInfoExtraKey fromValue(int value) {
        if (value == 0) {
            return USER_INFO_EXTRA_KEY_UNSPECIFIED;
        }
        if (value == 1) {
            return USER_INFO_EXTRA_KEY_DESCRIPTION;
        }
        if (value == 2) {
            return USER_INFO_EXTRA_KEY_RELATION;
        }
        if (value == 3) {
            return USER_INFO_EXTRA_KEY_LABEL_TAG_LIST;
        }
        if (value == 4) {
            return USER_INFO_EXTRA_KEY_OPERATION;
        }
        if (value != 5) {
            return null;
        }
        return USER_INFO_EXTRA_KEY_CP_LIVE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
