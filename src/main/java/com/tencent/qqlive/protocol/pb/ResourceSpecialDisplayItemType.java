/*
 * Lists the special display slot kinds as a Wire protobuf enum, numbered 0 to 2, with 0 meaning
 * unknown.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ResourceSpecialDisplayItemType implements WireEnum {
    RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_UNKNOWN(0),

    /**
     * 运营卡位
     */
    RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_OPERATE_CAROUSEL(1),

    /**
     * 下拉刷新
     */
    RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_PULL_REFRESH(2);

    /**
     * The adapter relies on getValue and fromValue; a wire number missing from fromValue makes
     * decoding throw EnumConstantNotFoundException.
     */
    public static final ProtoAdapter<ResourceSpecialDisplayItemType> ADAPTER = ProtoAdapter.newEnumAdapter(ResourceSpecialDisplayItemType.class);

    private final int value;

    ResourceSpecialDisplayItemType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ResourceSpecialDisplayItemType fromValue(int value) {
        switch (value) {
            case 0: return RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_UNKNOWN;
            case 1: return RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_OPERATE_CAROUSEL;
            case 2: return RESOURCE_SPECIAL_DISPLAY_ITEM_TYPE_PULL_REFRESH;
            // Numbers other than 0, 1 and 2 return null rather than a default constant.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
