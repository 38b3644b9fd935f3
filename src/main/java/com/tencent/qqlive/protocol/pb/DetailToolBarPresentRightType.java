/*
 * Maps the wire numbers 0, 1 and 2 to the three choices carried by tag 2 of DetailToolBarInfo, and
 * back again through getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailToolBarPresentRightType implements WireEnum {
    DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_UNSPECIFIED(0),
    DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_NONE(1),
    DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_GIFT(2);
    
    /**
     * DetailToolBarInfo's decoder catches the EnumConstantNotFoundException this adapter throws
     * for an unlisted number.
     */
    public static final ProtoAdapter<DetailToolBarPresentRightType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailToolBarPresentRightType.class);
    /**
     * The number written on the wire for this constant.
     */
    private final int value;

    private DetailToolBarPresentRightType(int i) {
        this.value = i;
    }

    /**
     * Any number outside 0 to 2 returns null; for example, 3 gives null.
     */
    public static DetailToolBarPresentRightType fromValue(int i) {
        if (i == 0) {
            return DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_NONE;
        }
        if (i != 2) {
            return null;
        }
        return DETAIL_TOOLBAR_PRESENT_RIGHT_TYPE_GIFT;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
