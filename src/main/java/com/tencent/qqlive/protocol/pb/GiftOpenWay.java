/*
 * Maps the wire integers 0, 1 and 2 to three enum constants and back; ADAPTER encodes a constant
 * as its getValue() number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GiftOpenWay implements WireEnum {
    GIFT_OPEN_WAY_NONE(0),
    GIFT_OPEN_WAY_NATIVE(1),
    GIFT_OPEN_WAY_H5(2);
    
    public static final ProtoAdapter<GiftOpenWay> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(GiftOpenWay.class);
    }

    private GiftOpenWay(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number other than 0 to 2, so callers must handle values they do not
     * recognize.
     */
    public static GiftOpenWay fromValue(int value) {
        switch (value) {
            case 0:
                return GIFT_OPEN_WAY_NONE;
            case 1:
                return GIFT_OPEN_WAY_NATIVE;
            case 2:
                return GIFT_OPEN_WAY_H5;
            default:
                return null;
        }
    }
}
