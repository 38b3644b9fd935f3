/*
 * Lists the resource categories as a Wire protobuf enum, each constant tied to its wire number
 * from 0 to 4, with 0 meaning unknown.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ResourceItemType implements WireEnum {
    RESOURCE_ITEM_TYPE_UNKNOWN(0),

    /**
     * 文学
     */
    RESOURCE_ITEM_TYPE_LITERATURE(1),

    /**
     * 漫画
     */
    RESOURCE_ITEM_TYPE_COMIC(2),

    /**
     * 游戏
     */
    RESOURCE_ITEM_TYPE_GAME(3),

    /**
     * 商城
     */
    RESOURCE_ITEM_TYPE_STORE(4);

    /**
     * The adapter maps constants to and from numbers through getValue and fromValue. When decoding
     * a number it does not know, it throws EnumConstantNotFoundException instead of returning a
     * constant.
     */
    public static final ProtoAdapter<ResourceItemType> ADAPTER = ProtoAdapter.newEnumAdapter(ResourceItemType.class);

    private final int value;

    ResourceItemType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ResourceItemType fromValue(int value) {
        switch (value) {
            case 0: return RESOURCE_ITEM_TYPE_UNKNOWN;
            case 1: return RESOURCE_ITEM_TYPE_LITERATURE;
            case 2: return RESOURCE_ITEM_TYPE_COMIC;
            case 3: return RESOURCE_ITEM_TYPE_GAME;
            case 4: return RESOURCE_ITEM_TYPE_STORE;
            // Any number outside 0–4 yields null, so callers must handle a null result.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
