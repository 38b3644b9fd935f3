/*
 * Maps the wire numbers 0 through 7 to eight button kinds, and back again through getValue; the
 * ADAPTER serializes each constant as a varint of its number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DetailToolBtnType implements WireEnum {
    DETAIL_TOOL_BTN_TYPE_HOLDER(0),
    DETAIL_TOOL_BTN_TYPE_PRAISE(1),
    DETAIL_TOOL_BTN_TYPE_DISLIKE(2),
    DETAIL_TOOL_BTN_TYPE_POWER(3),
    DETAIL_TOOL_BTN_TYPE_SHARE(4),
    DETAIL_TOOL_BTN_TYPE_COMMENT(5),
    DETAIL_TOOL_BTN_TYPE_ATTENT(6),
    DETAIL_TOOL_BTN_TYPE_DOWNLOAD(7);
    
    /**
     * The enum adapter reads and writes these constants by their numbers, so reordering the
     * constants does not change the wire format, but changing a number does.
     */
    public static final ProtoAdapter<DetailToolBtnType> ADAPTER = ProtoAdapter.newEnumAdapter(DetailToolBtnType.class);
    /**
     * The number written on the wire; the constants use each of 0 to 7 exactly once.
     */
    private final int value;

    private DetailToolBtnType(int i) {
        this.value = i;
    }

    /**
     * The cases cover the contiguous range 0 to 7; any other number, such as 8 or -1, returns
     * null.
     */
    public static DetailToolBtnType fromValue(int i) {
        switch (i) {
            case 0:
                return DETAIL_TOOL_BTN_TYPE_HOLDER;
            case 1:
                return DETAIL_TOOL_BTN_TYPE_PRAISE;
            case 2:
                return DETAIL_TOOL_BTN_TYPE_DISLIKE;
            case 3:
                return DETAIL_TOOL_BTN_TYPE_POWER;
            case 4:
                return DETAIL_TOOL_BTN_TYPE_SHARE;
            case 5:
                return DETAIL_TOOL_BTN_TYPE_COMMENT;
            case 6:
                return DETAIL_TOOL_BTN_TYPE_ATTENT;
            case 7:
                return DETAIL_TOOL_BTN_TYPE_DOWNLOAD;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
