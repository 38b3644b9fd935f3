/*
 * Wire enum for the style of an optional item list block, mapping unspecified to wire number 0 and
 * expandable list to 1.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OptionalItemListBlockStyleType implements WireEnum {
    OPTIONAL_ITEM_LIST_BLOCK_STYLE_TYPE_UNSPECIFIED(0),
    OPTIONAL_ITEM_LIST_BLOCK_STYLE_TYPE_EXPANDABLE_LIST(1);

    public static final ProtoAdapter<OptionalItemListBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(OptionalItemListBlockStyleType.class);
    private final int value;

    OptionalItemListBlockStyleType(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number other than 0 or 1; for example, fromValue(2) gives null.
     */
    public static OptionalItemListBlockStyleType fromValue(int i) {
        if (i == 0) {
            return OPTIONAL_ITEM_LIST_BLOCK_STYLE_TYPE_UNSPECIFIED;
        }
        if (i != 1) {
            return null;
        }
        return OPTIONAL_ITEM_LIST_BLOCK_STYLE_TYPE_EXPANDABLE_LIST;
    }

    public int getValue() {
        return this.value;
    }
}
