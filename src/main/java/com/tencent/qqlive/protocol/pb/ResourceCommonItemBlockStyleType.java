/*
 * Enumerates the style codes an item block can take and maps each constant to the integer sent on
 * the wire. ADAPTER reads and writes the code as a varint, and fromValue turns a received number
 * back into a constant.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ResourceCommonItemBlockStyleType implements WireEnum {
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_UNKNOWN(0),
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_TITLE(1),
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_RECOMMEND_BANNER(2),
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_ACTIVITY_PROMOTION(3),
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_OPERATE_CAROUSEL(4),
    RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_INS_BANNER(5);

    public static final ProtoAdapter<ResourceCommonItemBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ResourceCommonItemBlockStyleType.class);
    private final int value;

    private ResourceCommonItemBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 5. Wire's enum adapter treats that null as an
     * unrecognised constant, which a message decoder can keep as an unknown field.
     */
    public static ResourceCommonItemBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_UNKNOWN;
            case 1:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_TITLE;
            case 2:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_RECOMMEND_BANNER;
            case 3:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_ACTIVITY_PROMOTION;
            case 4:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_OPERATE_CAROUSEL;
            case 5:
                return RESOURCE_COMMON_ITEM_BLOCK_STYLE_TYPE_INS_BANNER;
            default:
                return null;
        }
    }
}
