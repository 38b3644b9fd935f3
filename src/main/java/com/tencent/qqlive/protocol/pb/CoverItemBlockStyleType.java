/*
 * Maps three block style choices to the protobuf numbers 0, 1 and 2 so they can be carried in Wire
 * messages. fromValue turns a number back into its constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CoverItemBlockStyleType implements WireEnum {
    COVER_ITEM_BLOCK_STYLE_TYPE_TOP_PIC(0),
    COVER_ITEM_BLOCK_STYLE_TYPE_LEFT_PIC(1),
    COVER_ITEM_BLOCK_STYLE_TYPE_RANK(2);
    
    public static final ProtoAdapter<CoverItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(CoverItemBlockStyleType.class);
    private final int value;

    private CoverItemBlockStyleType(int i) {
        this.value = i;
    }

    public static CoverItemBlockStyleType fromValue(int i) {
        switch (i) {
            case 0:
                return COVER_ITEM_BLOCK_STYLE_TYPE_TOP_PIC;
            case 1:
                return COVER_ITEM_BLOCK_STYLE_TYPE_LEFT_PIC;
            case 2:
                return COVER_ITEM_BLOCK_STYLE_TYPE_RANK;
            default:
                // Any number outside 0 to 2 yields null, so callers must check the result before
                // using it.
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
