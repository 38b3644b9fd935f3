/*
 * Wire enum of interact trigger kinds; each constant carries the number written on the wire,
 * ADAPTER encodes through getValue, and fromValue maps numbers back.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum InteractTriggerType implements WireEnum {
    INTERACT_TRIGGER_TYPE_NONE(0),
    INTERACT_TRIGGER_TYPE_SCROLL(1),
    INTERACT_TRIGGER_TYPE_IDLE(2);
    
    public static final ProtoAdapter<InteractTriggerType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(InteractTriggerType.class);
    }

    private InteractTriggerType(int i) {
        this.value = i;
    }

    /**
     * Turns a wire number back into its constant, for example 1 gives
     * INTERACT_TRIGGER_TYPE_SCROLL; any number outside 0 to 2 returns null, so callers must check.
     */
    public static InteractTriggerType fromValue(int i) {
        switch (i) {
            case 0:
                return INTERACT_TRIGGER_TYPE_NONE;
            case 1:
                return INTERACT_TRIGGER_TYPE_SCROLL;
            case 2:
                return INTERACT_TRIGGER_TYPE_IDLE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
