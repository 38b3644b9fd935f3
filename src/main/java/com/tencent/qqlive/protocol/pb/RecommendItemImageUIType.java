/*
 * Lists the five image layouts a recommended item can use, each tied to the integer written on the
 * wire. fromValue maps a number back to a constant, and ADAPTER encodes and decodes the field.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RecommendItemImageUIType implements WireEnum {
    RECOMMEND_ITEM_IMAGE_UI_TYPE_RECTANGLE_HORIZONTAL(0),

    RECOMMEND_ITEM_IMAGE_UI_TYPE_RECTANGLE_VERTICAL(1),

    RECOMMEND_ITEM_IMAGE_UI_TYPE_SQUARE_ROUND(2),

    RECOMMEND_ITEM_IMAGE_UI_TYPE_SHOP(3),

    RECOMMEND_ITEM_IMAGE_UI_TYPE_CIRCLE(4);

    /**
     * Decoding a number with no constant raises EnumConstantNotFoundException, which
     * RecommendItem.decode catches.
     */
    public static final ProtoAdapter<RecommendItemImageUIType> ADAPTER = ProtoAdapter.newEnumAdapter(RecommendItemImageUIType.class);

    private final int value;

    RecommendItemImageUIType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 4; for example, 5 yields null.
     */
    public static RecommendItemImageUIType fromValue(int value) {
        RecommendItemImageUIType result = null;
        switch (value) {
            case 0:
                result = RECOMMEND_ITEM_IMAGE_UI_TYPE_RECTANGLE_HORIZONTAL;
                break;
            case 1:
                result = RECOMMEND_ITEM_IMAGE_UI_TYPE_RECTANGLE_VERTICAL;
                break;
            case 2:
                result = RECOMMEND_ITEM_IMAGE_UI_TYPE_SQUARE_ROUND;
                break;
            case 3:
                result = RECOMMEND_ITEM_IMAGE_UI_TYPE_SHOP;
                break;
            case 4:
                result = RECOMMEND_ITEM_IMAGE_UI_TYPE_CIRCLE;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public int getValue() {
        // This is the number written on the wire, not ordinal(), so reordering the constants does
        // not change encoded data.
        return value;
    }

}
