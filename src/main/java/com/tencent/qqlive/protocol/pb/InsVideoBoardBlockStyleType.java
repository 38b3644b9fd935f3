/*
 * Defines the board block style types with their protobuf numbers, 0 for default and 1 for normal
 * feed, and maps a number back to its constant through fromValue.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 后面板展示样式类型枚举
 */
public enum InsVideoBoardBlockStyleType implements WireEnum {

    INS_VIDEO_BOARD_BLOCK_STYLE_TYPE_DEFAULT(0),

    INS_VIDEO_BOARD_BLOCK_STYLE_TYPE_NORMAL_FEED(1);

    public static final ProtoAdapter<InsVideoBoardBlockStyleType> ADAPTER = ProtoAdapter.newEnumAdapter(InsVideoBoardBlockStyleType.class);

    /**
     * The number written on the wire; getValue returns it.
     */
    private final int value;

    private InsVideoBoardBlockStyleType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number without a constant, such as 2, so callers must handle an
     * unrecognized style.
     */
    public static InsVideoBoardBlockStyleType fromValue(int value) {
        switch(value) {
            case 0: return INS_VIDEO_BOARD_BLOCK_STYLE_TYPE_DEFAULT;
            case 1: return INS_VIDEO_BOARD_BLOCK_STYLE_TYPE_NORMAL_FEED;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
