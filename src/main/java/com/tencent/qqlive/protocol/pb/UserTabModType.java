/*
 * Lists the protobuf tab-module types 0 to 6 and lets the Wire runtime convert between each
 * constant and its wire number through ADAPTER, fromValue and getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserTabModType implements WireEnum {
    USER_TAB_MOD_TYPE_UNSPECIFIED(0),
    USER_TAB_MOD_TYPE_ALL(1),
    USER_TAB_MOD_TYPE_VIDEO(2),
    USER_TAB_MOD_TYPE_GRAPHIC(3),
    USER_TAB_MOD_TYPE_FOLLOW(4),
    USER_TAB_MOD_TYPE_DOKI(5),
    USER_TAB_MOD_TYPE_RANK_TYPE(6);
    
    public static final ProtoAdapter<UserTabModType> ADAPTER = ProtoAdapter.newEnumAdapter(UserTabModType.class);
    private final int value;

    private UserTabModType(int i) {
        this.value = i;
    }

    /**
     * Checks each known number in turn; any other number, for example 7 or -1, fails the final
     * test and returns null, so callers must handle a missing constant.
     */
    public static UserTabModType fromValue(int i) {
        if (i == 0) {
            return USER_TAB_MOD_TYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return USER_TAB_MOD_TYPE_ALL;
        }
        if (i == 2) {
            return USER_TAB_MOD_TYPE_VIDEO;
        }
        if (i == 3) {
            return USER_TAB_MOD_TYPE_GRAPHIC;
        }
        if (i == 4) {
            return USER_TAB_MOD_TYPE_FOLLOW;
        }
        if (i == 5) {
            return USER_TAB_MOD_TYPE_DOKI;
        }
        if (i != 6) {
            return null;
        }
        return USER_TAB_MOD_TYPE_RANK_TYPE;
    }

    public int getValue() {
        return this.value;
    }
}
