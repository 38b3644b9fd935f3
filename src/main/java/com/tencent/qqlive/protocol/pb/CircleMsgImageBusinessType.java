/*
 * Enumerates the values of CircleMsgImage's business_type field, each constant carrying the number
 * sent on the wire.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CircleMsgImageBusinessType implements WireEnum {
    CIRCLE_MSG_IMAGE_BUSINESS_TYPE_NONE(0),
    CIRCLE_MSG_IMAGE_BUSINESS_TYPE_NORMAL(1),
    CIRCLE_MSG_IMAGE_BUSINESS_TYPE_BACKGROUND(2),
    CIRCLE_MSG_IMAGE_BUSINESS_TYPE_EMOTION(3);
    
    /**
     * Wire builds this adapter from the enum class. It writes getValue() as a varint and maps
     * numbers back through fromValue.
     */
    public static final ProtoAdapter<CircleMsgImageBusinessType> ADAPTER = ProtoAdapter.newEnumAdapter(CircleMsgImageBusinessType.class);
    private final int value;

    private CircleMsgImageBusinessType(int i) {
        this.value = i;
    }

    /**
     * Numbers 0 to 3 map to constants and any other number returns null, which the adapter reports
     * as EnumConstantNotFoundException.
     */
    public static CircleMsgImageBusinessType fromValue(int i) {
        switch (i) {
            case 0:
                return CIRCLE_MSG_IMAGE_BUSINESS_TYPE_NONE;
            case 1:
                return CIRCLE_MSG_IMAGE_BUSINESS_TYPE_NORMAL;
            case 2:
                return CIRCLE_MSG_IMAGE_BUSINESS_TYPE_BACKGROUND;
            case 3:
                return CIRCLE_MSG_IMAGE_BUSINESS_TYPE_EMOTION;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
