/*
 * Lists the tab kinds as constants, each tied to the integer written on the wire, and maps
 * integers back to constants.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AiInteractTabType implements WireEnum {
    AI_INTERACT_TAB_TYPE_UNKNOWN(0),
    AI_INTERACT_TAB_TYPE_PEN(1),
    AI_INTERACT_TAB_TYPE_STAR_DATA(2);

    /**
     * Reads and writes getValue(). Decoding a number with no constant throws
     * EnumConstantNotFoundException, which the message adapters catch.
     */
    public static final ProtoAdapter<AiInteractTabType> ADAPTER = ProtoAdapter.newEnumAdapter(AiInteractTabType.class);
    private final int value;

    AiInteractTabType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null, not an exception, for anything but 0, 1 or 2.
     */
    public static AiInteractTabType fromValue(int value) {
        switch (value) {
            case 0:
                return AI_INTERACT_TAB_TYPE_UNKNOWN;
            case 1:
                return AI_INTERACT_TAB_TYPE_PEN;
            case 2:
                return AI_INTERACT_TAB_TYPE_STAR_DATA;
            default:
                return null;
        }
    }
}
