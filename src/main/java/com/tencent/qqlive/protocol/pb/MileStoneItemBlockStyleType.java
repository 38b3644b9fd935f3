/*
 * Wire enum mapping a milestone item's block style to its wire integer: 0 is unspecified and 1 is
 * DOKI_WORKS_TAB. fromValue returns null for any other number, so callers must handle a null
 * result.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MileStoneItemBlockStyleType implements WireEnum {
    MILE_STONE_ITEM_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    MILE_STONE_ITEM_BLOCK_STYLE_TYPE_DOKI_WORKS_TAB(1);
    
    public static final ProtoAdapter<MileStoneItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(MileStoneItemBlockStyleType.class);
    private final int value;

    private MileStoneItemBlockStyleType(int i) {
        this.value = i;
    }

    public static MileStoneItemBlockStyleType fromValue(int i) {
        if (i == 0) {
            return MILE_STONE_ITEM_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return MILE_STONE_ITEM_BLOCK_STYLE_TYPE_DOKI_WORKS_TAB;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
