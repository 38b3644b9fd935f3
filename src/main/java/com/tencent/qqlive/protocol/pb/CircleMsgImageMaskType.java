/*
 * Maps the wire integers 0 and 1 to image mask constants, and ADAPTER reads and writes them
 * through Wire's enum support.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CircleMsgImageMaskType implements WireEnum {
    CIRCLE_MSG_IMAGE_MASK_TYPE_NONE(0),
    CIRCLE_MSG_IMAGE_MASK_TYPE_WATER_MARK(1);
    
    public static final ProtoAdapter<CircleMsgImageMaskType> ADAPTER = ProtoAdapter.newEnumAdapter(CircleMsgImageMaskType.class);
    private final int value;

    private CircleMsgImageMaskType(int value) {
        this.value = value;
    }

    /**
     * Any integer other than 0 or 1 returns null rather than throwing, so callers must handle an
     * unmapped value.
     */
    public static CircleMsgImageMaskType fromValue(int value) {
        switch (value) {
            case 0:
                return CIRCLE_MSG_IMAGE_MASK_TYPE_NONE;
            case 1:
                return CIRCLE_MSG_IMAGE_MASK_TYPE_WATER_MARK;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
