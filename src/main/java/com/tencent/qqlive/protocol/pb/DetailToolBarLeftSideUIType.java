/*
 * Maps the wire numbers 0, 1 and 2 to the three left-side UI choices read from tag 3 of
 * DetailToolBarInfo, and back again through getValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailToolBarLeftSideUIType implements WireEnum {
    DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_UNSPECIFIED(0),
    DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_SHOW_PRAISE(1),
    DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_SHOW_COMMENT(2);
    
    /**
     * DetailToolBarInfo's decoder catches the EnumConstantNotFoundException this adapter throws
     * for an unlisted number.
     */
    public static final ProtoAdapter<DetailToolBarLeftSideUIType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailToolBarLeftSideUIType.class);
    /**
     * The number written on the wire for this constant.
     */
    private final int value;

    private DetailToolBarLeftSideUIType(int i) {
        this.value = i;
    }

    /**
     * Any number other than 0, 1 or 2 returns null; for example, 3 or -1 gives null.
     */
    public static DetailToolBarLeftSideUIType fromValue(int i) {
        if (i == 0) {
            return DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_SHOW_PRAISE;
        }
        if (i != 2) {
            return null;
        }
        return DETAIL_TOOLBAR_LEFT_SIDE_UI_TYPE_SHOW_COMMENT;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
