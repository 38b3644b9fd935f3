/*
 * Lists eight protobuf enum constants numbered 0 through 7 for the ui_type field at tag 5 of
 * VideoBoardTagText. It offers a Wire adapter and a lookup by number.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Value 0 is the constant VideoBoardTagText names as DEFAULT_UI_TYPE. Each wire number is set by
 * the constructor argument.
 */
public enum VideoBoardTagUIType implements WireEnum {
    VIDEO_BOARD_TAG_UI_TYPE_CP(0),
    VIDEO_BOARD_TAG_UI_TYPE_SHORT_ICON(1),
    VIDEO_BOARD_TAG_UI_TYPE_YOO(2),
    VIDEO_BOARD_TAG_UI_TYPE_DOKI(3),
    VIDEO_BOARD_TAG_UI_TYPE_SQUARE(4),
    VIDEO_BOARD_TAG_UI_TYPE_CIRCULAR(5),
    VIDEO_BOARD_TAG_UI_TYPE_HOWTO(6),
    VIDEO_BOARD_TAG_UI_TYPE_HOWTO_TEXT(7);
    
    public static final ProtoAdapter<VideoBoardTagUIType> ADAPTER = ProtoAdapter.newEnumAdapter(VideoBoardTagUIType.class);
    private final int value;

    private VideoBoardTagUIType(int i) {
        this.value = i;
    }

    public static VideoBoardTagUIType fromValue(int i) {
        // Numbers outside 0 to 7, such as 8, return null. The adapter then reports an unknown enum
        // constant, which the decoder stores as an unknown field.
        switch (i) {
            case 0:
                return VIDEO_BOARD_TAG_UI_TYPE_CP;
            case 1:
                return VIDEO_BOARD_TAG_UI_TYPE_SHORT_ICON;
            case 2:
                return VIDEO_BOARD_TAG_UI_TYPE_YOO;
            case 3:
                return VIDEO_BOARD_TAG_UI_TYPE_DOKI;
            case 4:
                return VIDEO_BOARD_TAG_UI_TYPE_SQUARE;
            case 5:
                return VIDEO_BOARD_TAG_UI_TYPE_CIRCULAR;
            case 6:
                return VIDEO_BOARD_TAG_UI_TYPE_HOWTO;
            case 7:
                return VIDEO_BOARD_TAG_UI_TYPE_HOWTO_TEXT;
            default:
                return null;
        }
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }
}
