/*
 * Wire enum of launch kinds; each constant stores its wire number, ADAPTER encodes it through
 * getValue, and fromValue maps numbers back to constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LaunchType implements WireEnum {
    LaunchType_Unknown(0),
    LaunchType_Icon(1),
    LaunchType_Push(2),
    LaunchType_ExternalPull(3),
    LaunchType_HapticTouch(4);
    
    public static final ProtoAdapter<LaunchType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(LaunchType.class);
    }

    private LaunchType(int i) {
        this.value = i;
    }

    /**
     * Example: 3 returns LaunchType_ExternalPull; numbers outside 0 to 4, such as a value added on
     * the sending side later, come back as null, which callers must handle.
     */
    public static LaunchType fromValue(int i) {
        switch (i) {
            case 0:
                return LaunchType_Unknown;
            case 1:
                return LaunchType_Icon;
            case 2:
                return LaunchType_Push;
            case 3:
                return LaunchType_ExternalPull;
            case 4:
                return LaunchType_HapticTouch;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
