/*
 * Maps the protobuf user-status numbers 0 to 2 to enum constants for the Wire runtime.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserStatus implements WireEnum {
    USER_STATUS_UNSPECIFIED(0),
    USER_STATUS_NORMAL(1),
    USER_STATUS_VIP(2);
    
    public static final ProtoAdapter<UserStatus> ADAPTER = ProtoAdapter.newEnumAdapter(UserStatus.class);
    private final int value;

    private UserStatus(int i) {
        this.value = i;
    }

    /**
     * Reverse of getValue, used when decoding; any number outside 0 to 2, such as 3 or -1, gives
     * null instead of an exception.
     */
    public static UserStatus fromValue(int i) {
        if (i == 0) {
            return USER_STATUS_UNSPECIFIED;
        }
        if (i == 1) {
            return USER_STATUS_NORMAL;
        }
        if (i != 2) {
            return null;
        }
        return USER_STATUS_VIP;
    }

    public int getValue() {
        return this.value;
    }
}
