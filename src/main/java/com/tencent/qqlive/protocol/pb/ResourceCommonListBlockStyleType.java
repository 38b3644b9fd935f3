/*
 * Enumerates the style codes a list block can take and maps each constant to its wire integer.
 * ADAPTER encodes the code as a varint, and fromValue maps a received number back.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ResourceCommonListBlockStyleType implements WireEnum {
    RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_UNKNOWN(0),
    RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_DETAIL_CONTENT_AREA(1),
    RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_RECOMMEND_CONTENT_AREA(2),
    RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_GAME(3),
    RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_RIM_RECOMMEND(4);

    public static final ProtoAdapter<ResourceCommonListBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(ResourceCommonListBlockStyleType.class);
    private final int value;

    private ResourceCommonListBlockStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 4, which Wire's enum adapter reports as an
     * unrecognised constant during decoding.
     */
    public static ResourceCommonListBlockStyleType fromValue(int value) {
        switch (value) {
            case 0:
                return RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_UNKNOWN;
            case 1:
                return RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_DETAIL_CONTENT_AREA;
            case 2:
                return RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_RECOMMEND_CONTENT_AREA;
            case 3:
                return RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_GAME;
            case 4:
                return RESOURCE_COMMON_LIST_BLOCK_STYLE_TYPE_RIM_RECOMMEND;
            default:
                return null;
        }
    }
}
