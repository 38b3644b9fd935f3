/*
 * Wire enum for trigger visibility; each constant keeps its wire number, ADAPTER writes it through
 * getValue, and fromValue turns the number back into the constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum InteractTriggerVisibility implements WireEnum {
    INTERACT_TRIGGER_VISIBILITY_NONE(0),
    INTERACT_TRIGGER_VISIBILITY_SHOW(1),
    INTERACT_TRIGGER_VISIBILITY_HIDE(2);
    
    public static final ProtoAdapter<InteractTriggerVisibility> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(InteractTriggerVisibility.class);
    }

    private InteractTriggerVisibility(int i) {
        this.value = i;
    }

    /**
     * Example: 2 returns INTERACT_TRIGGER_VISIBILITY_HIDE; any number other than 0, 1 or 2 returns
     * null instead of throwing, so the result needs a null check.
     */
    public static InteractTriggerVisibility fromValue(int i) {
        switch (i) {
            case 0:
                return INTERACT_TRIGGER_VISIBILITY_NONE;
            case 1:
                return INTERACT_TRIGGER_VISIBILITY_SHOW;
            case 2:
                return INTERACT_TRIGGER_VISIBILITY_HIDE;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
