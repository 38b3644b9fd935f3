/*
 * Wire enum of four block style constants numbered 0 to 3. getValue gives the integer written on
 * the wire and fromValue maps an integer back, returning null for anything else, which Wire's enum
 * adapter reports as an unknown constant when decoding.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NavigationItemBlockStyleType implements WireEnum {
    NAVIGATION_ITEM_BLOCK_STYLE_TYPE_FANCY(0),
    NAVIGATION_ITEM_BLOCK_STYLE_TYPE_ORDINARY(1),
    NAVIGATION_ITEM_BLOCK_STYLE_TYPE_TEXT_WITHOUT_FRAME(2),
    NAVIGATION_ITEM_BLOCK_STYLE_TYPE_TEXT_WITH_FRAME(3);

    public static final ProtoAdapter<NavigationItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(NavigationItemBlockStyleType.class);
    private final int value;

    private NavigationItemBlockStyleType(int i) {
        this.value = i;
    }

    public static NavigationItemBlockStyleType fromValue(int i) {
        if (i == 0) {
            return NAVIGATION_ITEM_BLOCK_STYLE_TYPE_FANCY;
        }
        if (i == 1) {
            return NAVIGATION_ITEM_BLOCK_STYLE_TYPE_ORDINARY;
        }
        if (i == 2) {
            return NAVIGATION_ITEM_BLOCK_STYLE_TYPE_TEXT_WITHOUT_FRAME;
        }
        // Every number other than 0 to 3 ends here with null; only 3 reaches the final return.
        if (i != 3) {
            return null;
        }
        return NAVIGATION_ITEM_BLOCK_STYLE_TYPE_TEXT_WITH_FRAME;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
