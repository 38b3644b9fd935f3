/*
 * Maps screen-size classes to the integers used on the wire; ADAPTER encodes each constant as the
 * number returned by getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 屏幕大小设配
 */
public enum ScreenTrait implements WireEnum {
    SCREEN_TRAIL_UNSPECIFIED(0),

    SCREEN_TRAIL_REGULAR(1),

    SCREEN_TRAIL_LARGE(2),

    SCREEN_TRAIL_HUGE(3),

    SCREEN_TRAIL_MAX(4);

    public static final ProtoAdapter<ScreenTrait> ADAPTER = ProtoAdapter.newEnumAdapter(ScreenTrait.class);

    private final int value;

    ScreenTrait(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ScreenTrait fromValue(int value) {
        // This is the reverse of getValue. Any number outside 0 to 4, such as 5 or -1, returns
        // null instead of throwing.
        switch(value) {
            case 0: return SCREEN_TRAIL_UNSPECIFIED;
            case 1: return SCREEN_TRAIL_REGULAR;
            case 2: return SCREEN_TRAIL_LARGE;
            case 3: return SCREEN_TRAIL_HUGE;
            case 4: return SCREEN_TRAIL_MAX;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
