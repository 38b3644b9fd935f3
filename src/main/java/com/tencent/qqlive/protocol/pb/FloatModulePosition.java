/*
 * Enumerates where a floating module sits: unspecified, top or bottom, with wire numbers 0, 1 and
 * 2. getValue and fromValue convert between constants and numbers, and ADAPTER serializes the enum
 * as a varint.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FloatModulePosition implements WireEnum {
    FLOAT_MODULE_POSITION_UNSPECIFIED(0),
    FLOAT_MODULE_POSITION_TOP(1),
    FLOAT_MODULE_POSITION_BOTTOM(2);
    
    public static final ProtoAdapter<FloatModulePosition> ADAPTER = ProtoAdapter.newEnumAdapter(FloatModulePosition.class);
    private final int value;

    private FloatModulePosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any other number, e.g. 3 or -1, yields null rather than an exception.
     */
    public static FloatModulePosition fromValue(int value) {
        switch (value) {
            case 0:
                return FLOAT_MODULE_POSITION_UNSPECIFIED;
            case 1:
                return FLOAT_MODULE_POSITION_TOP;
            case 2:
                return FLOAT_MODULE_POSITION_BOTTOM;
            default:
                return null;
        }
    }
}
