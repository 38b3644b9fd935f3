/*
 * Enum of single-block layout types, used as a protobuf enum through WireEnum. It has two
 * constants, with wire values 0 and 1, and fromValue maps a number back to its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SingleBlockLayoutType implements WireEnum {
    SINGLE_BLOCK_LAYOUT_TYPE_DEFAULT(0),
    SINGLE_BLOCK_LAYOUT_TYPE_RIGHT_FIX(1);
    
    public static final ProtoAdapter<SingleBlockLayoutType> ADAPTER = ProtoAdapter.newEnumAdapter(SingleBlockLayoutType.class);
    private final int value;

    private SingleBlockLayoutType(int i) {
        this.value = i;
    }

    /**
     * 0 gives the default layout and 1 gives RIGHT_FIX. Any other number, for example 2, returns
     * null.
     */
    public static SingleBlockLayoutType fromValue(int i) {
        switch (i) {
            case 0:
                return SINGLE_BLOCK_LAYOUT_TYPE_DEFAULT;
            case 1:
                return SINGLE_BLOCK_LAYOUT_TYPE_RIGHT_FIX;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
