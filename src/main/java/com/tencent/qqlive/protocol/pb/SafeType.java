/*
 * A Wire enum that maps four safety-type constants to the protobuf integers 0 to 3. ADAPTER
 * encodes a constant through getValue, and fromValue maps an integer back to its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SafeType implements WireEnum {
    SafeType_Unknown(0),
    SafeType_Authcode(1),
    SafeType_VipAuthcode(2),
    SafeType_VipSafeVerify(3);

    public static final ProtoAdapter<SafeType> ADAPTER = ProtoAdapter.newEnumAdapter(SafeType.class);

    private final int value;

    SafeType(int value) {
        this.value = value;
    }

    /**
     * Any value outside 0–3 yields null, for example fromValue(4).
     */
    public static SafeType fromValue(int value) {
        switch (value) {
            case 0: return SafeType_Unknown;
            case 1: return SafeType_Authcode;
            case 2: return SafeType_VipAuthcode;
            case 3: return SafeType_VipSafeVerify;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
